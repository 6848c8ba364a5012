/*
 * Shows gradient thumbnails and marks one row. Each bind loads baseUrl plus the row's thumbnail
 * path with Glide. It shows the marker view only on the row equal to selectedPosition. The adapter
 * takes no taps itself, so whatever changes the selection must also tell it to rebind.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrino.nameart.flyermaker.postermaker.binding.RowShapeColorBinding;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.List;

/**
 * Gradient fills of the shape screen; -1 in selectedPosition means no gradient is selected.
 */
public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientHolder> {
    public final String baseUrl;
    public final List<BackgroundImage> gradients;
    /**
     * Only binding reads this field; after changing it, call a notify method or visible rows keep
     * their old marker.
     */
    public int selectedPosition = -1;

    public GradientAdapter(String baseUrl, List<BackgroundImage> gradients) {
        this.baseUrl = baseUrl;
        this.gradients = gradients;
    }

    @NonNull
    @Override
    public GradientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradientHolder(RowShapeColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GradientHolder holder, int position) {
        Glide.with(holder.binding.itemImage).load(baseUrl + gradients.get(position).getThumb_url()).into(holder.binding.itemImage);
        // Visibility is set both ways on every bind, so a recycled row never keeps a stale marker;
        // -1 matches no row.
        holder.binding.viewImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return gradients == null ? 0 : gradients.size();
    }

    public static class GradientHolder extends RecyclerView.ViewHolder {
        public final RowShapeColorBinding binding;

        public GradientHolder(RowShapeColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
