/*
 * Shows the main row of editing tools, each an icon above a title in a container of fixed width,
 * and forwards taps to a ToolClickListener with the tool's position, key and component. Non-action
 * tools form a single-choice group: the tool at selectedPosition is tinted with the select color,
 * and the others are white. Tapping a non-action tool moves the highlight to it. Action tools are
 * always drawn white and never take the highlight. saveSelectedKey lets a caller report the first
 * tool's component without a tap.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter2;

import android.content.Context;
import android.graphics.PorterDuff;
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
import com.syrino.nameart.flyermaker.postermaker.listener.ToolClickListener;
import com.syrino.nameart.flyermaker.postermaker.model.ToolItem;

import java.util.List;

public class ToolMainAdapter extends RecyclerView.Adapter<ToolMainAdapter.ToolMainViewHolder> {
    private final List<ToolItem> tools;
    private final ToolClickListener listener;
    private Context context;
    private int selectedPosition = 0;
    /**
     * Value written to each row container's layout-params width on every bind, so all tools take
     * the same width.
     */
    private final int itemWidth;

    public ToolMainAdapter(Context context,
                           int iconWidth,
                           List<ToolItem> toolNames,
                           ToolClickListener clickListener) {
        this.itemWidth = iconWidth;
        this.tools = toolNames;
        this.context = context;
        this.listener = clickListener;
    }

    /**
     * Sends the listener position 1, the fixed key "KEY_FILTER" and the first tool's component,
     * without changing selectedPosition. Nothing is sent for a null or empty list.
     */
    public void saveSelectedKey() {
        if (tools != null && tools.size() > 0) {
            listener.onToolClicked(1, "KEY_FILTER", tools.get(0).getComponent());
        }
    }

    /**
     * The flag is never read; every call redraws all rows.
     */
    public void refresh (boolean isRefresh) {
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ToolMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_tool_main, parent, false);
        return new ToolMainViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolMainViewHolder holder, int position) {
        ToolItem item = tools.get(position);
        holder.bind(position, item);
    }

    @Override
    public int getItemCount() {
        if (tools != null) {
            return tools.size();
        }
        return 0;
    }

    public class ToolMainViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView labelView;
        private final LinearLayout container;
        public ToolMainViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_edit);
            labelView = itemView.findViewById(R.id.lbl_edit);
            container = itemView.findViewById(R.id.lnl_edit_text);
        }
        public void bind(int position, ToolItem item) {
            // The width is reassigned on each bind because recycled rows reuse their layout
            // params.
            container.getLayoutParams().width = itemWidth;
            labelView.setText(item.getTitle());
            // The tint applied below uses SRC_ATOP, which keeps the icon's shape and replaces its
            // colors.
            iconView.setImageDrawable(ContextColorResolver.getDrawable(context,item.getIconRes()));

            // Exceptions from the color lookups are caught and ignored, so the click listener
            // below is still attached.
            try {
                if (!item.isAction()) {
                    if (position == selectedPosition) {
                        labelView.setTextColor(context.getResources().getColor(R.color.selectcolor));
                        iconView.setColorFilter(ContextColorResolver.getColor(context,R.color.selectcolor), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        labelView.setTextColor(context.getResources().getColor(R.color.white));
                        iconView.setColorFilter(ContextColorResolver.getColor(context,R.color.white), PorterDuff.Mode.SRC_ATOP);
                    }
                } else{
                    labelView.setTextColor(context.getResources().getColor(R.color.white));
                    iconView.setColorFilter(ContextColorResolver.getColor(context,R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }catch (Exception e){

            }

            // The position is captured at bind time; notifyDataSetChanged after each selection
            // change rebinds the rows with current values.
            container.setOnClickListener(view -> onRowClicked(position, item, view));
        }

        private void onRowClicked(int position, ToolItem item, View view) {
            // The listener hears about every tap, action or not, before any highlight change.
            listener.onToolClicked(position, item.getKey(), item.getComponent());
            // Action-only tools do not move the selection highlight.
            if (!item.isAction()) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
