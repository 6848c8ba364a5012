// Stand-in for org.wysaid.view.ImageGLThumbnailView (CGE off-screen thumbnail renderer, fork). It
// renders nothing: the result bitmap is the given bitmap drawn unchanged, and the surface counts
// as created once the view is attached.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLThumbnailView extends ImageView {

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    private Bitmap imageBitmap;
    private String filterConfig;

    public ImageGLThumbnailView(Context context) {
        super(context);
    }

    public ImageGLThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        if (callback != null) {
            post(callback::surfaceCreated);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.imageBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setFilterWithConfig(String config) {
        this.filterConfig = config;
    }

    public void onResume() {
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        Bitmap result = null;
        if (imageBitmap != null) {
            result = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(result).drawBitmap(imageBitmap, 0, 0, null);
        }
        callback.get(result);
    }
}
