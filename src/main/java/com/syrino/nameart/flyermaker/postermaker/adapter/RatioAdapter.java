/*
 * Shows a strip of W:H size labels, with an icon for each of the first three positions, and keeps
 * one selected index. Tapping a different item moves the highlight, redraws every row and reports
 * the new index through the callback.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;

import java.util.ArrayList;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioHolder> {

    /**
     * Labels in W:H form, each parsed when it is bound.
     */
    public final ArrayList<String> labels;
    /**
     * These three fields hold the split parts and numbers of the most recently bound label only.
     */
    public String[] ratioParts;
    public float ratioWidth;
    public float ratioHeight;
    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    public int selectedIndex = 0;
    public IntCallback listener;


    public RatioAdapter(ArrayList<String> pagerContents, IntCallback listener) {
        this.labels = pagerContents;
        this.listener = listener;
    }

    public static class RatioHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView sizeLabel;

        public RatioHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.item_image);
            sizeLabel = v.findViewById(R.id.txt_size);
        }
    }


    private void onItemSelected(int position, View v) {
        // Tapping the item that is already selected does nothing and fires no callback.
        if (selectedIndex != position) {
            selectedIndex = position;
            // A full refresh makes the old item lose its highlight; the callback runs after the
            // index has changed.
            notifyDataSetChanged();
            listener.onValue(selectedIndex);
        }

    }



    @Override
    public void onBindViewHolder(@NonNull RatioHolder holder, int position) {

        // The label needs a colon and two numbers, otherwise the index or parseFloat throws.
        ratioParts = labels.get(position).split(":");
        ratioWidth = Float.parseFloat(ratioParts[0]);
        ratioHeight = Float.parseFloat(ratioParts[1]);


        holder.sizeLabel.setText(labels.get(position));

        // Only positions 0, 1 and 2 get icons, each with a selected variant.
        if (position == 0) {
            holder.iconView.setImageResource(R.drawable.size_ratio_4);
            if (selectedIndex == position)
                holder.iconView.setImageResource(R.drawable.size_ratio_4_select);
        } else if (position == 1) {
            holder.iconView.setImageResource(R.drawable.size_ratio_1);
            if (selectedIndex == position)
                holder.iconView.setImageResource(R.drawable.size_ratio_1_select);
        } else if (position == 2) {
            holder.iconView.setImageResource(R.drawable.size_ratio_9);
            if (selectedIndex == position)
                holder.iconView.setImageResource(R.drawable.size_ratio_9_select);
        }
        holder.iconView.invalidate();
        holder.itemView.setOnClickListener(v -> {
            onItemSelected(position, v);
        });

    }

    @Override
    @NonNull
    public RatioHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RatioHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_size_bg, viewGroup, false));
    }



    /**
     * Sets the highlight without calling the listener.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
