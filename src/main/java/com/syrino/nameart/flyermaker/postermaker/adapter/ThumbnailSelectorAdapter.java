/*
 * Shows the images in AppUtils.thumbnails with a marker view over the selected one. A tap moves
 * the marker by refreshing only the old and new rows. There is no callback; the owner reads
 * selectedIndex or sets it through setSelectedIndex.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.RowOverlayAdapterBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;

public class ThumbnailSelectorAdapter extends RecyclerView.Adapter<ThumbnailSelectorAdapter.ThumbnailHolder> {

    /**
     * A row shows the marker only when its position equals this value, so until a tap or
     * setSelectedIndex, a row is marked only if there are more than 500 thumbnails.
     */
    public int selectedIndex = 500;

    private void onItemClick(int position, View view) {
        // The old row is refreshed before the index changes, so it rebinds without the marker; the
        // new row then rebinds with it.
        notifyItemChanged(selectedIndex);
        selectedIndex = position;
        notifyItemChanged(selectedIndex);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder thumbnailHolder, final int position) {
        // Glide loads whatever AppUtils.thumbnails holds at this position; the array length also
        // sets the row count.
        com.bumptech.glide.Glide.with(thumbnailHolder.binding.itemImage).load(AppUtils.thumbnails[position]).into(thumbnailHolder.binding.itemImage);
        if (selectedIndex == position) {
            thumbnailHolder.binding.viewImage.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the marker's space in the layout, so the row keeps its size when
            // selection changes.
            thumbnailHolder.binding.viewImage.setVisibility(View.INVISIBLE);
        }

        thumbnailHolder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    @NonNull
    public ThumbnailHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ThumbnailHolder(
                RowOverlayAdapterBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return AppUtils.thumbnails.length;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return i;
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        public RowOverlayAdapterBinding binding;

        public ThumbnailHolder(RowOverlayAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
