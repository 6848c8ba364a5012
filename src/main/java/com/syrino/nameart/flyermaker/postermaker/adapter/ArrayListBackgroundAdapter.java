/*
 * Shows background thumbnails in a RecyclerView. Each row hands its image view, its progress bar
 * and a URL to PosterImageLoader, which loads the image into that view. The caller owns the list.
 * addItems swaps in a longer list and reports only the new tail as inserted, so rows already shown
 * keep their views.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.BackgroundRowBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterImageLoader;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.ArrayList;

public class ArrayListBackgroundAdapter extends RecyclerView.Adapter<ArrayListBackgroundAdapter.BackgroundHolder> {
    public ArrayList<BackgroundImage> images;
    public String baseUrl;

    public ArrayListBackgroundAdapter(String baseUrl, ArrayList<BackgroundImage> images) {
        this.images = images;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundHolder holder, int position) {
        // The URL is plain concatenation with no separator added, so baseUrl must end exactly
        // where each thumb path begins.
        PosterImageLoader.loadImage(holder.binding.imgBg, holder.binding.pbProgress, baseUrl + this.images.get(position).getThumb_url());
    }

    @Override
    @NonNull
    public BackgroundHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BackgroundHolder(
                BackgroundRowBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    public static class BackgroundHolder extends RecyclerView.ViewHolder {
        public BackgroundRowBinding binding;

        public BackgroundHolder(BackgroundRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of failing.
        if (this.images == null) {
            return 0;
        }
        return this.images.size();
    }

    /**
     * The list is the one the adapter shows, grown in place; items from start on are new.
     */
    public void addItems(int start, ArrayList<BackgroundImage> list) {
        images = list;
        // The count is the new size minus start, so a list grown from 20 to 30 items with start 20
        // inserts positions 20 to 29.
        notifyItemRangeInserted(start, list.size() - start);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Using the position as the view type gives every row its own type, so RecyclerView reuses
        // a holder only for the same position.
        return i;
    }
}
