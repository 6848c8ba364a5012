/*
 * Shows selectable background thumbnails. A null list entry stands for a no-image choice and shows
 * a separate placeholder view instead of a loaded image. A tap passes the row's position to the
 * IntCallback, and the caller maps that index back to its own list.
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

public class BackgroundSelectAdapter extends RecyclerView.Adapter<BackgroundSelectAdapter.BackgroundSelectHolder> {
    public IntCallback listener;
    public List<BackgroundImage> images;
    public String baseUrl;

    public BackgroundSelectAdapter(String baseUrl, List<BackgroundImage> images, IntCallback listener) {
        this.images = images;
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    private void onItemClick(int position, View view) {
        // Only the position reaches the callback; the tapped view is not passed on.
        listener.onValue(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundSelectHolder holder, int position) {
        // Both views are reset before the null check because holders are recycled. Without the
        // reset, a row rebound from a placeholder to a real item could keep its image hidden.
        holder.binding.itemUnimage.setVisibility(View.GONE);
        holder.binding.itemImage.setVisibility(View.VISIBLE);
        if (images.get(position) == null) {
            holder.binding.itemImage.setVisibility(View.GONE);
            holder.binding.itemUnimage.setVisibility(View.VISIBLE);
        } else {
            PosterImageLoader.loadImage(holder.binding.itemImage, holder.binding.progressBar, baseUrl + images.get(position).getThumb_url());
        }
        // The lambda captures the position given at bind time, so the callback gets the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    @NonNull
    public BackgroundSelectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it to the parent here.
        return new BackgroundSelectHolder(
                RowTextGradientBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Null entries get type 1 so they are recycled apart from image rows, even though both
        // types inflate the same layout.
        if (images.get(i) == null) {
            return 1;
        }
        return 0;
    }

    public static class BackgroundSelectHolder extends RecyclerView.ViewHolder {
        public RowTextGradientBinding binding;

        public BackgroundSelectHolder(RowTextGradientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
