package com.syrino.nameart.photocollagemaker.patternresouce;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syrino.nameart.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ResourceGridAdapter extends BaseAdapter {
    private static final String TAG = "ImageGridAdapter";
    /**
     * Drawable resource ids, one per cell; an empty array gives a grid with no cells.
     */
    private int[] listImage;
    private LayoutInflater inflater;
    private int PW;
    private DisplayImageOptions options;
    private ImageLoadingListener imageListener;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    ProgressBar mProgressBar;

    public ResourceGridAdapter(Activity activity, int[] listImage, int PW) {
        this.listImage = listImage;
        this.inflater = LayoutInflater.from(activity);
        this.PW = PW;
        // Initialises the process-wide ImageLoader with the library's default configuration from
        // the activity, before any displayImage call.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        // Shows the logo drawable for an empty URI, keeps loaded bitmaps in memory and on disc,
        // and applies EXIF orientation.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.logo).cacheInMemory()
                .cacheOnDisc().considerExifParams(true).build();
        imageListener = new ImageDisplayListener();

    }

    /**
     * Swaps the id array and returns this for chaining; the grid shows the new ids only after a
     * redraw request.
     */
    public ResourceGridAdapter setListPatternAdapter(int[] listImage) {
        this.listImage = listImage;
        return this;
    }

    @Override
    public int getCount() {
        return listImage.length;
    }

    @Override
    public Object getItem(int position) {
        return listImage[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        // With no recycled row, a new one is inflated and its holder cached in the tag; otherwise
        // the tag returns the stored holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.resource_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }


        // WRAP_CONTENT is replaced by PW, so PW 150 gives a 150 by 150 view; -1 is
        // RelativeLayout's TRUE value for centring.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = PW;
        layoutParams.width = PW;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        holder.ivIcon.setLayoutParams(layoutParams);
        holder.ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage("drawable://" + listImage[position], holder.ivIcon, options, imageListener);
        return convertView;
    }

    private class MyViewHolder {
        ImageView ivIcon;

        public MyViewHolder(View view) {
            ivIcon = view.findViewById(R.id.image_display);
            mProgressBar= view.findViewById(R.id.progressBar);
        }
    }

    private class ImageDisplayListener extends SimpleImageLoadingListener {

        /**
         * URIs that have already faded in, wrapped as synchronized so concurrent callbacks can
         * test and add safely together.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {

            // A null bitmap leaves both the fade and the progress bar untouched.
            if (loadedBitmap != null) {
                ImageView imageView = (ImageView) view;
                // Only the first completed load of a URI fades in over 500 ms; later loads of it,
                // such as a recycled cell scrolling back, appear at once.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
                // Hides the progress bar held in the adapter field, which is the one found by the
                // most recently created holder.
                mProgressBar.setVisibility(View.GONE);
            }
        }

    }
}
