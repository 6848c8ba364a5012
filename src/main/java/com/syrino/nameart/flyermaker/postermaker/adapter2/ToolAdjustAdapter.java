/*
 * Lists adjustment tools as icon-and-label cells, highlights the one last tapped and keeps each
 * AdjustItem's current value. A tap goes to the ToolAdjustListener first; then selectedPosition
 * moves and every row is rebound, so the old cell turns back to white and the new one takes the
 * select color. resetValues and updateValue change only item values and do not rebind any row.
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
import com.syrino.nameart.flyermaker.postermaker.model.AdjustItem;
import com.syrino.nameart.flyermaker.postermaker.listener.ToolAdjustListener;

import java.util.List;

public class ToolAdjustAdapter extends RecyclerView.Adapter<ToolAdjustAdapter.ToolAdjustViewHolder> {

    public final List<AdjustItem> items;
    public final int itemWidth;
    /**
     * -1 means no cell is highlighted; it changes only on a tap while a listener is set.
     */
    public int selectedPosition = -1;
    public Context context;
    public final ToolAdjustListener listener;

    public ToolAdjustAdapter(Context context, int itemWidth, List<AdjustItem> items, ToolAdjustListener listener) {
        this.items = items;
        this.itemWidth = itemWidth;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ToolAdjustViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_tool_adjust, parent, false);
        return new ToolAdjustViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolAdjustViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ToolAdjustViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView iconView;
        public final TextView labelView;

        public ToolAdjustViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_edit);
            labelView = itemView.findViewById(R.id.lbl_edit);
            container = itemView.findViewById(R.id.lnl_edit_text);
        }

        public final void bind(int position, AdjustItem item) {
            // A width of 10 or less is ignored, leaving the width from the layout in place.
            if (itemWidth > 10) {
                container.getLayoutParams().width = itemWidth;
            }
            labelView.setText(item.getLabel());
            iconView.setImageDrawable(ContextColorResolver.getDrawable(context, item.getIconRes()));
            // Label color and icon tint are set in both branches so a reused holder drops its
            // previous highlight.
            if (position == selectedPosition) {
                labelView.setTextColor(context.getResources().getColor(R.color.selectcolor));
                iconView.setColorFilter(ContextColorResolver.getColor(context, R.color.selectcolor));
            } else {
                labelView.setTextColor(context.getResources().getColor(R.color.white));
                iconView.setColorFilter(ContextColorResolver.getColor(context, R.color.white));
            }

            container.setOnClickListener(v -> onItemClicked(position, item, v));
        }

        private void onItemClicked(int position, AdjustItem item, View v) {
            if (listener != null) {
                listener.onAdjustItemSelected(position, item);
                // Without a listener the tap neither changes the selection nor rebinds.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }

    public void resetValues() {
        for (AdjustItem item : items) {
            // Each item goes back to its own default value; the rows are not refreshed here, so
            // the caller must rebind if values are shown.
            item.setValue(item.getDefaultValue());
        }
    }

    /**
     * Only the first item with a matching key is updated, and an unknown key changes nothing.
     * getConfigFormat must not return null.
     */
    public void updateValue(String identifier, int value) {
        for (AdjustItem item : items) {
            if (item.getConfigFormat().equals(identifier)) {
                item.setValue(value);
                break;
            }
        }
    }
}
