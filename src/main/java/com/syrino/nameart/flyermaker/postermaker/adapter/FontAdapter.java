/*
 * Lists font files as sample text drawn in each font, plus a "Get More" entry that shows a button
 * instead of text. Every other entry is treated as a font file path: the file is loaded with
 * Typeface.createFromFile, and its formatted name is shown in that typeface. The row at
 * selectedPosition is styled as selected. A tap updates the selection, redraws the grid, and hands
 * the chosen entry to the FontSelectListener.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.binding.RowFontsTextGridBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.FontSelectListener;

import java.io.File;
import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    public final ArrayList<String> items;
    /**
     * Overwritten on each bind of a font row, so it holds the file of the last bound row, not the
     * tapped one.
     */
    public File selectedFile;
    public FontSelectListener listener;


    /**
     * Starts at -1, so no row is highlighted until a tap or a setSelectedPosition call.
     */
    public int selectedPosition = -1; // Track the currently selected position

    public FontAdapter(ArrayList<String> items, FontSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowFontsTextGridBinding binding = RowFontsTextGridBinding.inflate(layoutInflater);
        return new FontViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        try {
            // The label check ignores case, so an entry such as "get more" also becomes the button
            // row.
            if (items.get(position).equalsIgnoreCase("Get More")) {
                holder.binding.gridText.setVisibility(View.GONE);
                holder.binding.moreButton.setVisibility(View.VISIBLE);
            } else {
                try {

                    // Both visibilities are set in each branch, because a recycled holder may have
                    // come from the other kind of row.
                    holder.binding.gridText.setVisibility(View.VISIBLE);
                    holder.binding.moreButton.setVisibility(View.GONE);

                    holder.binding.moreButton.setVisibility(View.GONE);
                    selectedFile = new File(items.get(position));
                    // A missing or unreadable font file throws here. The catch only logs it, and
                    // the row keeps whatever typeface and text its holder last showed.
                    Typeface myTypeFace_Regular = Typeface.createFromFile(selectedFile);
                    holder.binding.gridText.setTypeface(myTypeFace_Regular);
                    holder.binding.gridText.setText(AppUtils.formatFileName(selectedFile.getName()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Every row, including the Get More row, gets the unselected colors before the selection
        // check, so recycled holders lose stale highlights.
        holder.binding.gridText.setTextColor(ContextColorResolver.getColor(holder.itemView.getContext(), R.color.unselectcolor));
        holder.binding.gridText.setBackgroundResource(R.drawable.bg_text_unselect);
        // Set text color and background based on selection
        // Check if this item is the selected one and update styles accordingly
        if (selectedPosition >= 0 && position == selectedPosition) {
            holder.binding.gridText.setTextColor(ContextColorResolver.getColor(holder.itemView.getContext(), R.color.selectcolor));
            holder.binding.gridText.setBackgroundResource(R.drawable.bg_font_select);
        }

        // Set click listener to handle item click
        holder.binding.getRoot().setOnClickListener(view -> onItemClick(position, view));
    }

    private void onItemClick(int position, View view) {

        // The highlight is updated before the listener hears of the tap. The listener gets the raw
        // entry string, which for the button row is the label itself.
        setSelectedPosition(position);

        listener.onFontSelected(items.get(position));

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // All rows are redrawn because the previously selected index is not kept, so only a full
        // refresh clears its style.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public RowFontsTextGridBinding binding;

        public FontViewHolder(RowFontsTextGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
