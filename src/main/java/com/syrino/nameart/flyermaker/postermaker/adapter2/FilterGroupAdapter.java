/*
 * Shows one header row per filter group and tells the EffectComponent which group was tapped.
 * Every row gets the same selected background and black text whatever its position, so this list
 * does not mark a current group. A tap passes the row position and the item's category to
 * onGroupSelected and then rebinds all rows.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.listener.EffectComponent;

import java.util.List;

public class FilterGroupAdapter extends RecyclerView.Adapter<FilterGroupAdapter.FilterGroupViewHolder> {

    public final EffectComponent listener;
    public Context context;

    public final List<EffectItem> groups;

    public FilterGroupAdapter(Context context, List<EffectItem> groups, EffectComponent listener) {
        this.groups = groups;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_filter_group, parent, false);
        return new FilterGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterGroupViewHolder holder, int position) {
        // The position is captured at bind time and reused by the click handler, so it is the
        // position as of the last bind.
        holder.bind(position, groups.get(position));
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    public class FilterGroupViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final TextView titleView;

        public FilterGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rel_filter_group);
            titleView = itemView.findViewById(R.id.lbl_filter_group);
        }

        public final void bind(int position, EffectItem item) {
            titleView.setText(item.getName());
            titleView.setBackground(ContextColorResolver.getDrawable(context, R.drawable.bgr_header_selected));
            titleView.setTextColor(ContextColorResolver.getColor(context, R.color.black));
            container.setOnClickListener(v -> onGroupClicked(position, item, v));
        }

        private void onGroupClicked(int position, EffectItem item, View v) {
            // The listener receives the item's category, not the name shown in the row.
            selectGroup(position, item.getCategory());
        }

        public void selectGroup(int position, String name) {
            if (listener != null) {
                listener.onGroupSelected(position, name);
                // Without a listener the tap is ignored and nothing is rebound.
                notifyDataSetChanged();
            }
        }
    }
}
