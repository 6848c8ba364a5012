/*
 * Shows filter cells with a thumbnail and a name, and reports a tapped filter to the
 * FilterListener before highlighting it. Items with no filter config are drawn as narrow invisible
 * spacers and ignore taps. Each EffectItem's selected flag holds the highlight: updateSelection
 * and clearSelection set the flags and then rebind every row. The list can be swapped through
 * either setItems overload, but only the two-argument one also sets names, which selectByName
 * reads.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.listener.FilterListener;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public final FilterListener listener;
    public final int itemWidth;
    public final Context context;
    public List<EffectItem> items;
    /**
     * Stays null until setItems(items, names) is called, so selectByName must not run before that.
     */
    public List<String> names;
    public String selectedName = "NONE";
    public final int rowHeight;

    public FilterAdapter(Context context, int rowHeight, List<EffectItem> items, FilterListener listener) {
        this.rowHeight = rowHeight;
        // itemWidth is 1.3 times rowHeight, so a rowHeight of 80 gives 104; bind uses itemWidth as
        // the cell height and rowHeight as the width.
        this.itemWidth = (int) (rowHeight * 1.3f);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public List<EffectItem> getItems() {
        return items;
    }

    /**
     * selectedName always becomes currentFilter, and the result is indexOfFilter's position, or -1
     * when no item carries that group name.
     */
    public int selectByName(String currentFilter) {
        int currentIndex = names.indexOf(currentFilter);
        int selectedIndex = names.indexOf(selectedName);
        if (currentIndex > selectedIndex) {
            selectedName = currentFilter;
            return indexOfFilter(currentFilter);
        } else {
            selectedName = currentFilter;
            return indexOfFilter(currentFilter);
        }
    }

    /**
     * Scans from the end, so when several items share a group name the last one wins.
     */
    public final int indexOfFilter(String name) {
        for (int i = items.size() - 1; i > 0; i--) {
            if (items.get(i).getGroupName() != null) {
                if (items.get(i).getGroupName().equals(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns "" unless index is below size minus one, so with 5 items only indexes 0 to 3 give a
     * name; an item without a group name takes the next item's group name.
     */
    public String getFilterName(int index) {
        if (items.size() <= index + 1) {
            return "";
        } else if (items.get(index).getGroupName() != null) {
            return items.get(index).getGroupName();
        } else {
            return items.get(index + 1).getGroupName();
        }
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // items must be non-null here, since the size is read without a null check.
        return items.size();
    }

    public void clearSelection() {
        for (EffectItem item : items) {
            // Marks only items named "NONE" as selected and clears the flag on every other item,
            // spacers included.
            item.setSelected(item.getName() != null && item.getName().equals("NONE"));
        }
        notifyDataSetChanged();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView iconView;
        public TextView labelView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lnl_filter);
            labelView = itemView.findViewById(R.id.lbl_filter_name);
            iconView = itemView.findViewById(R.id.img_filter);
        }

        public final void bind(EffectItem item) {
            container.getLayoutParams().height = itemWidth;
            if (item.getFilterConfig() != null) {
                container.setVisibility(View.VISIBLE);
                container.getLayoutParams().width = rowHeight;
                labelView.setText(item.getName());
                if (item.isSelected()) {
                    container.setBackground(ContextColorResolver.getDrawable(context, R.drawable.bgr_filter_selected));
                    // Both states use black text, so only the background shows which filter is
                    // selected.
                    labelView.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    container.setBackground(ContextColorResolver.getDrawable(context, R.drawable.bgr_filter));
                    labelView.setTextColor(context.getResources().getColor(R.color.black));
                }
                // The icon is replaced only when the item has a thumbnail.
                if (item.getThumbnail() != null) {
                    iconView.setImageBitmap(item.getThumbnail());
                }
            } else {
                container.setVisibility(View.INVISIBLE);
                // Spacers take a fifth of rowHeight, 16 pixels for a rowHeight of 80.
                int newWidth = (int) (rowHeight * 0.2);
                container.getLayoutParams().width = newWidth;
            }
            container.setOnClickListener(v -> onItemClicked(item, v));
        }

        private void onItemClicked(EffectItem item, View v) {
            // Taps on spacers do nothing; the listener is told before the highlight moves to the
            // tapped item.
            if (listener != null && item.getFilterConfig() != null) {
                listener.onFilterSelected(item);
                updateSelection(item);
            }
        }
    }

    public void setItems(List<EffectItem> items, List<String> names) {
        this.items = items;
        this.names = names;
        notifyDataSetChanged();
    }

    /**
     * Replaces the items but keeps the previous names list.
     */
    public void setItems(List<EffectItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Selects items whose name matches and deselects the rest; items with a null name keep their
     * current flag.
     */
    public final void updateSelection(EffectItem item) {
        for (EffectItem effectItem : items) {
            if (effectItem.getName() != null) {
                effectItem.setSelected(effectItem.getName().equals(item.getName()));
            }
        }
        notifyDataSetChanged();
    }
}
