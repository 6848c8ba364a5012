// Stand-in for org.wysaid.nativePort.CGENativeLibrary (CGE native renderer): takes the image-load
// callback the renderer would use for textures named in filter scripts; there is no native code, so
// nothing calls it.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
    }
}
