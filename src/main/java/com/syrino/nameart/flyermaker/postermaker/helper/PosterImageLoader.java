/*
 * Loads a poster image URL into an ImageView with Glide, showing the given progress bar while the
 * request runs and hiding it on success or failure. Every load uses the static requestOptions:
 * immediate priority and disk caching of both the source data and the decoded result.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class PosterImageLoader {

    /**
     * The options object is static and public, so any change to it affects every later load.
     */
    public static RequestOptions requestOptions = new RequestOptions()
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * A null URL starts no load and leaves the progress bar as it was.
     */
    public static void loadImage(ImageView imageView, ProgressBar progressBar, String imageUrl) {
        if (imageUrl != null) {
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(imageUrl)
                    .listener(new RequestListener<Drawable>() {

                        // Both callbacks return false, which lets Glide carry on with its default
                        // handling and set the image or error drawable on the target.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }
}
