/*
 * Shows background thumbnails with the gradient row layout. Each row loads baseUrl joined with the
 * item's thumb URL through PosterImageLoader, and all rows share one view type.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.RowGradientBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.List;

public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.ImageHolder> {
    public List<BackgroundImage> images;
    public String baseUrl;

    public BackgroundImageAdapter(String baseUrl, List<BackgroundImage> images) {
        this.images = images;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // No separator is added between baseUrl and the thumb path, so baseUrl must end where the
        // path starts.
        PosterImageLoader.loadImage(holder.binding.imgBg, holder.binding.progressBar, baseUrl + images.get(position).getThumb_url());
    }

    @Override
    @NonNull
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageHolder(
                RowGradientBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public RowGradientBinding binding;

        public ImageHolder(RowGradientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so an adapter built before data arrives shows nothing
        // rather than failing.
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has type 0, so any recycled holder can be rebound to any item.
        return 0;
    }
}
