/*
 * Lists tool shortcuts as icon-and-label cells and forwards taps to a ToolClickListener. There is
 * no selection state: a tap rebinds every row and then passes the position, the item's key and its
 * component to onToolClicked.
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
import com.syrino.nameart.flyermaker.postermaker.model.ToolItem;
import com.syrino.nameart.flyermaker.postermaker.listener.ToolClickListener;

import java.util.List;

public class ToolExpandAdapter extends RecyclerView.Adapter<ToolExpandAdapter.ToolExpandViewHolder> {

    public final List<ToolItem> items;
    /**
     * Applied only when greater than 10; smaller values leave the width from the layout.
     */
    public final int itemWidth;
    public Context context;
    public final ToolClickListener listener;

    public ToolExpandAdapter(Context context, int itemWidth, List<ToolItem> items, ToolClickListener listener) {
        this.items = items;
        this.itemWidth = itemWidth;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ToolExpandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_tool_expand, parent, false);
        return new ToolExpandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolExpandViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ToolExpandViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView iconView;
        public final TextView labelView;

        public ToolExpandViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_edit);
            labelView = itemView.findViewById(R.id.lbl_edit);
            container = itemView.findViewById(R.id.lnl_edit_text);
        }

        public final void bind(int position, ToolItem item) {
            if(itemWidth>10){
                container.getLayoutParams().width = itemWidth;
            }
            labelView.setText(item.getTitle());
            iconView.setImageDrawable(ContextColorResolver.getDrawable(context,item.getIconRes()));
            // Every icon gets the same white tint, so no cell looks selected.
            iconView.setColorFilter(ContextColorResolver.getColor(context, R.color.white));
            container.setOnClickListener(v -> onItemClicked(position, item, v));
        }

        private void onItemClicked(int position, ToolItem item, View v) {
            // Rebinding happens even when no listener is set, and it runs before the listener
            // call.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onToolClicked(position, item.getKey(), item.getComponent());
            }
        }
    }
}
