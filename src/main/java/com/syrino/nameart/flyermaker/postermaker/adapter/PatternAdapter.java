/*
 * Lists one pattern set's thumbnails and tracks a single selected row. Binding loads each
 * thumbnail from baseUrl plus its relative path and shows the marker only on the selected row. A
 * tap updates selectedPosition and rebinds every row so the old marker clears. It then reports the
 * tapped image's full image_url and position to the callback.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.flyermaker.postermaker.binding.RowShapeImageBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.List;

/**
 * The images of one pattern set. A tap marks the row and hands its image path to the callback.
 */
public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternHolder> {
    public final String baseUrl;
    public final List<BackgroundImage> images;
    public final ItemSelectCallback callback;
    /**
     * -1 means no row is marked until the first tap.
     */
    public int selectedPosition = -1;

    public PatternAdapter(String baseUrl, List<BackgroundImage> images, ItemSelectCallback callback) {
        this.baseUrl = baseUrl;
        this.images = images;
        this.callback = callback;
    }

    @NonNull
    @Override
    public PatternHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PatternHolder(RowShapeImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PatternHolder holder, int position) {
        // The row shows the thumbnail, while a tap hands over image_url, a different path.
        PosterImageLoader.loadImage(holder.binding.imgMain, holder.binding.progressBar, baseUrl + images.get(position).getThumb_url());
        holder.binding.viewImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not taken from bind time, so it follows
            // the row if items moved since.
            int pos = holder.getAdapterPosition();
            selectedPosition = pos;
            // Rebinding every row hides the marker on the previous selection and shows it on the
            // new one.
            notifyDataSetChanged();
            callback.onItemSelected(images.get(pos).getImage_url(), pos);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return images == null ? 0 : images.size();
    }

    public static class PatternHolder extends RecyclerView.ViewHolder {
        public final RowShapeImageBinding binding;

        public PatternHolder(RowShapeImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
