/*
 * Binds remote background thumbnails into RecyclerView rows: each row's image address is baseUrl
 * joined to the item's thumbnail path and handed to PosterImageLoader together with the row's
 * progress bar. The caller keeps one list, grows it in place and then calls addItems, so
 * RecyclerView is told only about the new tail.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.StickerRowBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.ArrayList;

public class BackgroundImageAdapter2 extends RecyclerView.Adapter<BackgroundImageAdapter2.BackgroundViewHolder> {
    public ArrayList<BackgroundImage> backgrounds;
    public String baseUrl;

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across insertions before a row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    public BackgroundImageAdapter2(String baseUrl, ArrayList<BackgroundImage> backgrounds) {
        this.backgrounds = backgrounds;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return backgrounds == null ? 0 : backgrounds.size();
    }

    /**
     * The list is the one the adapter shows, grown in place; items from start on are new.
     */
    public void addItems(int start, ArrayList<BackgroundImage> list) {
        backgrounds = list;
        // Example: the list grew from 20 to 30 items and start is 20, so 10 rows are inserted at
        // positions 20 to 29; start equal to the size inserts nothing.
        notifyItemRangeInserted(start, list.size() - start);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        // Combine baseUrl with the thumbnail path to create the full image URL
        String imageUrl = baseUrl + backgrounds.get(position).getThumb_url();

        // Load the image using PosterImageLoader
        PosterImageLoader.loadImage(holder.binding.backgroundImage, holder.binding.progressBar, imageUrl);
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the row's root element are not applied.
        StickerRowBinding binding = StickerRowBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new BackgroundViewHolder(binding);
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public StickerRowBinding binding;

        public BackgroundViewHolder(StickerRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
