/*
 * Shows the poster's stickers as a column of 56 dp image rows, all built in code. bindViews stores
 * the StickerView and refreshes the adapter. Each bind reads the live sticker list, so the rows
 * follow the list as it was at the last refresh. Until bindViews has run, the list reports no
 * rows, so the panel can be shown before any poster is bound. Tapping a row makes that sticker the
 * StickerView's current one.
 */
package com.syrino.nameart.flyermaker.postermaker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.util.List;

/**
 * The editor's layer panel, added once into layContainer. bindViews lists the stickers of the
 * poster's StickerView, top layer first; tapping a row selects that sticker.
 */
public class FontManager extends Fragment {
    /**
     * Made with the fragment rather than the view, so onCreateView can attach it before bindViews
     * runs and the same adapter is kept when the view is rebuilt.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new LayerAdapter();
    private StickerView stickerView;
    private RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    /** Called each time the panel opens, so the rows follow the current stickers. */
    public void bindViews(StickerView stickerView, FrameLayout container) {
        this.stickerView = stickerView;
        // Every row is redrawn, because the stickers may have been added, removed or reordered
        // since the panel last opened.
        adapter.notifyDataSetChanged();
    }

    private List<Sticker> stickers() {
        return stickerView.getStickers();
    }

    private class LayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // 56 dp in pixels: at density 3.0 a row is 168 px high.
            int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rows run from the top layer down, the reverse of the drawing order.
            Sticker sticker = stickers().get(stickers().size() - 1 - position);
            ((ImageView) holder.itemView).setImageDrawable(sticker.getDrawable());
            // With 3 stickers, row 0 shows index 2, the top layer. The listener holds the sticker
            // bound here, so a tap selects what the row shows until the next refresh.
            holder.itemView.setOnClickListener(v -> stickerView.setCurrentSticker(sticker));
        }

        @Override
        public int getItemCount() {
            // Before bindViews the StickerView is null, and stickers() would fail on it, so no
            // rows are reported.
            return stickerView == null ? 0 : stickers().size();
        }
    }
}
