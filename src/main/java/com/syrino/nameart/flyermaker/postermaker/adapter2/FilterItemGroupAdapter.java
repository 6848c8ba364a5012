/*
 * Displays a list of effect groups as text rows, highlights one of them as selected, and reports
 * taps to an EffectComponent. The adapter holds one selectedPosition that every view holder reads.
 * During bind, each row compares its position with it to choose the highlighted or plain style.
 * Tapping a row or calling selectByKey changes that value and then redraws every row. The first
 * row is highlighted until something else is chosen.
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
import com.syrino.nameart.flyermaker.postermaker.listener.EffectComponent;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;

import java.util.List;

public class FilterItemGroupAdapter extends RecyclerView.Adapter<FilterItemGroupAdapter.FilterItemGroupViewHolder> {
    private final EffectComponent listener;
    private final List<EffectItem> items;
    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first group is highlighted before any
     * tap or selectByKey call.
     */
    private int selectedPosition = 0;

    public FilterItemGroupAdapter(Context context, List<EffectItem> items,
                                  EffectComponent listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterItemGroupAdapter.FilterItemGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_group, parent, false);
        return new FilterItemGroupAdapter.FilterItemGroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterItemGroupViewHolder holder, int position) {
        EffectItem item = items.get(position);
        holder.bind(position, item);
    }
    /**
     * Highlights the first item whose name equals key exactly; if no name matches, the previous
     * selection is kept, but all rows are still redrawn.
     */
    public void selectByKey(String key) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName().equals(key)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than causing a failure.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class FilterItemGroupViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rootLayout;
        private final TextView labelView;

        public FilterItemGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.rel_filter_group);
            this.labelView = itemView.findViewById(R.id.lbl_filter_group);
        }

        public void bind(int position, EffectItem item) {
            labelView.setText(item.getName());

            // Selected rows get the header background with black text, and other rows clear the
            // background and use white text. Both branches set both properties so a recycled
            // holder does not keep an earlier row's highlight.
            if (selectedPosition == position) {
                labelView.setBackground(ContextColorResolver.getDrawable(context, R.drawable.bgr_header_selected));
                labelView.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                labelView.setBackground(null);
                labelView.setTextColor(context.getResources().getColor(R.color.white));
            }

            // The position is captured when the row is bound; each selection change calls
            // notifyDataSetChanged, which rebinds rows with current positions.
            rootLayout.setOnClickListener(view -> onRowClicked(position, item, view));
        }

        private void onRowClicked(int position, EffectItem item, View view) {
            selectGroup(position, item.getName());
        }

        /**
         * The selection moves only when a listener is present: the listener is told first, then
         * the highlight changes and all rows redraw. With a null listener a tap does nothing.
         */
        public void selectGroup(int position, String item) {
            if (listener != null) {
                listener.onEffectGroupSelected(position, item);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
