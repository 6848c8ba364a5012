/*
 * Lists pattern sets, one row each, showing the set's name. When the set has images, Glide loads
 * baseUrl plus the first image's thumbnail path into the row's picture. The adapter wires no taps
 * itself.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrino.nameart.flyermaker.postermaker.binding.PatternCategoryBinding;
import com.syrino.nameart.flyermaker.postermaker.pattern.PatternItem;

import java.util.List;

/**
 * Pattern sets of the shape screen: the set's name over its first image.
 */
public class TextureAdapter extends RecyclerView.Adapter<TextureAdapter.TextureHolder> {
    public final String baseUrl;
    public final List<PatternItem> patterns;

    public TextureAdapter(String baseUrl, List<PatternItem> patterns) {
        this.baseUrl = baseUrl;
        this.patterns = patterns;
    }

    @NonNull
    @Override
    public TextureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextureHolder(PatternCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextureHolder holder, int position) {
        PatternItem item = patterns.get(position);
        holder.binding.gridText.setText(item.getName());
        // A set with a null or empty image list gets its name but no image load.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            // Only the first image of the set stands for it.
            Glide.with(holder.binding.imgCate).load(baseUrl + item.getImages().get(0).getThumb_url()).into(holder.binding.imgCate);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return patterns == null ? 0 : patterns.size();
    }

    public static class TextureHolder extends RecyclerView.ViewHolder {
        public final PatternCategoryBinding binding;

        public TextureHolder(PatternCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
