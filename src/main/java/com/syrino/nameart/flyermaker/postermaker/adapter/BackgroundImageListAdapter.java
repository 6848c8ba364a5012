/*
 * Lists background thumbnails in which a null entry stands for a "no image" row, shown through the
 * itemUnimage view instead of a loaded picture. Other entries load baseUrl plus their thumbnail
 * path through PosterImageLoader. A click on any row, including the null one, passes its adapter
 * position to the IntCallback, so the caller maps that index back to its own list.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.RowTextGradientBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.List;

public class BackgroundImageListAdapter extends RecyclerView.Adapter<BackgroundImageListAdapter.BackgroundImageViewHolder> {

    public List<BackgroundImage> images;
    public String baseUrl; // Base URL to prepend
    public IntCallback listener;

    public BackgroundImageListAdapter(String baseUrl, List<BackgroundImage> images, IntCallback listener) {
        this.images = images;
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get type 1 and images type 0; onCreateViewHolder uses the same layout for
        // both, so the types only keep their holders apart.
        return images.get(position) == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundImageViewHolder holder, int position) {
        // Visibility is reset on every bind because holders are reused; without it a holder last
        // bound to the null row would keep its image hidden.
        holder.binding.itemUnimage.setVisibility(View.GONE);
        holder.binding.itemImage.setVisibility(View.VISIBLE);

        // The null entry skips image loading entirely and shows only the placeholder view.
        if (images.get(position) == null) {
            holder.binding.itemImage.setVisibility(View.GONE);
            holder.binding.itemUnimage.setVisibility(View.VISIBLE);
        } else {
            // Combine baseUrl with the thumbnail path to create the full image URL
            String imageUrl = baseUrl + images.get(position).getThumb_url();

            // Load the image using PosterImageLoader
            PosterImageLoader.loadImage(holder.binding.itemImage, holder.binding.progressBar, imageUrl);
        }

        // The listener receives the position this row was bound at.
        holder.itemView.setOnClickListener(v -> listener.onValue(position));
    }

    @NonNull
    @Override
    public BackgroundImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's own layout params apply.
        RowTextGradientBinding binding = RowTextGradientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BackgroundImageViewHolder(binding);
    }

    public static class BackgroundImageViewHolder extends RecyclerView.ViewHolder {
        public RowTextGradientBinding binding;

        public BackgroundImageViewHolder(RowTextGradientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
