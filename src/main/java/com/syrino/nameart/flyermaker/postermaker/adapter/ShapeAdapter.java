/*
 * Lists shape masks over one shared preview bitmap and marks one row. Each row draws the preview
 * in imgMain and loads the shape thumbnail from baseUrl plus its relative path into imgShape. Only
 * the row equal to selectedPosition shows its marker. Nothing in the adapter changes the
 * selection, so a caller that does must also tell it to rebind.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.flyermaker.postermaker.binding.RowShapeBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.List;

/**
 * Shape masks of the shape screen: each row shows the preview of the source image under the shape
 * thumbnail, and marks the selected row.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeHolder> {
    public final String baseUrl;
    public final List<BackgroundImage> shapes;
    /**
     * The same bitmap object is set into every row.
     */
    public final Bitmap preview;
    /**
     * Starts at 0, so the first shape is marked before any choice is made.
     */
    public int selectedPosition = 0;

    public ShapeAdapter(String baseUrl, List<BackgroundImage> shapes, Bitmap preview) {
        this.baseUrl = baseUrl;
        this.shapes = shapes;
        this.preview = preview;
    }

    @NonNull
    @Override
    public ShapeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShapeHolder(RowShapeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShapeHolder holder, int position) {
        holder.binding.imgMain.setImageBitmap(preview);
        PosterImageLoader.loadImage(holder.binding.imgShape, holder.binding.progressBar, baseUrl + shapes.get(position).getThumb_url());
        // Set on every bind so recycled rows drop a stale marker.
        holder.binding.viewImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return shapes == null ? 0 : shapes.size();
    }

    public static class ShapeHolder extends RecyclerView.ViewHolder {
        public final RowShapeBinding binding;

        public ShapeHolder(RowShapeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
