/*
 * Displays plain string filter-group names, highlights one of them and forwards taps to a
 * FilterListener. Every view holder reads the single selectedPosition during bind to decide which
 * row gets the selected background. Tapping a row or calling selectItem changes that value and
 * redraws all rows, and getSelectedIndex returns it. The first row is highlighted until something
 * else is chosen.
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
import com.syrino.nameart.flyermaker.postermaker.listener.FilterListener;

import java.util.List;

public class StringFilterGroupAdapter extends RecyclerView.Adapter<StringFilterGroupAdapter.StringFilterGroupViewHolder> {
    private final FilterListener listener;
    private final List<String> items;
    private  Context context;
    private int selectedPosition = 0;

    public StringFilterGroupAdapter(Context context, List<String> nameGroups, FilterListener filterListener) {
        this.items = nameGroups;
        this.context = context;
        this.listener = filterListener;
    }

    @NonNull
    @Override
    public StringFilterGroupAdapter.StringFilterGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_group, parent, false);
        return new StringFilterGroupAdapter.StringFilterGroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StringFilterGroupViewHolder holder, int position) {
        String item = items.get(position);
        holder.bind(position, item);
    }
    /**
     * This can return -1 after selectItem was given a name that is not in the list.
     */
    public int getSelectedIndex() {
        return selectedPosition;
    }
    /**
     * Uses the first equal entry; if key is absent, indexOf returns -1, so no row matches during
     * bind and nothing is highlighted.
     */
    public void selectItem(String key) {
        int idx = items.indexOf(key);
        this.selectedPosition = idx;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class StringFilterGroupViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rootLayout;
        private final TextView labelView;

        public StringFilterGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.rel_filter_group);
            this.labelView = itemView.findViewById(R.id.lbl_filter_group);
        }

        public void bind(int position, String item) {
            labelView.setText(item);

            // Every bind sets both the background and the text color so a recycled row does not
            // keep an old highlight; colors are resolved through ContextColorResolver.
            if (selectedPosition == position) {
                labelView.setBackground(ContextColorResolver.getDrawable(context, R.drawable.bgr_header_selected));
                labelView.setTextColor(ContextColorResolver.getColor(context,R.color.black));
            } else {
                labelView.setBackground(null);
                labelView.setTextColor(ContextColorResolver.getColor(context,R.color.white));
            }

            rootLayout.setOnClickListener(view -> onRowClicked(position, item, view));
        }

        private void onRowClicked(int position, String item, View view) {
            selectGroup(position, item);
        }

        /**
         * The listener is told before the selection changes; with a null listener the tap is
         * ignored and the highlight stays where it was.
         */
        public void selectGroup(int position, String item) {
            if (listener != null) {
                listener.onFilterGroupSelected(position, item);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
