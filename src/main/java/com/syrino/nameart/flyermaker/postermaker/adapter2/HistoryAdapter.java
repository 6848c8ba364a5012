/*
 * Lists the filters applied so far, each with an icon, a name and a dimming overlay while it is
 * switched off, and lets the user toggle them. setFilters copies the values of a key-to-filter map
 * into the displayed list, behind a leading "Reset all" entry. A tap calls toggleFilter, which
 * flips the filter's selected flag, keeps the map in step, informs the FilterHistoryListener and
 * redraws. A keyless entry switches every entry at once, while toggling a keyed filter recomputes
 * whether the first entry stays on.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.listener.FilterHistoryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.wysaid.models.ConfigFilter;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>  {

    /**
     * The map given to setFilters, which toggleFilter updates in place; its values are the same
     * objects held in filters, so flag changes show in both.
     */
    private Map<String, ConfigFilter>filterMap;
    private List<ConfigFilter> filters = new ArrayList<>();
    private FilterHistoryListener listener;
    private Context context;

    public HistoryAdapter(Context context, FilterHistoryListener filterListener) {
        this.context = context;
        this.listener = filterListener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    public void setFilters(Map<String, ConfigFilter> filterMap) {
        this.filterMap = filterMap;
        this.filters = new ArrayList<>();
        // A null or empty map gives an empty list with no reset entry, so no rows are shown.
        if (filterMap != null && filterMap.size() > 0) {
            ConfigFilter reset = new ConfigFilter("Reset all", null, null,R.drawable.ic_reset);
            filters.add(reset);

            // Entries follow the map's key iteration order, so their display order depends on the
            // kind of map passed in.
            for (String item : filterMap.keySet()) {
                ConfigFilter filter = filterMap.get(item);
                filters.add(filter);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        ConfigFilter item = filters.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        if (filters != null) {
            return filters.size();
        }
        return 0;
    }

    public void toggleFilter(ConfigFilter filter) {
        // Created on demand so that toggling still works when setFilters was never called or was
        // given null.
        if (filterMap == null) {
            filterMap = new HashMap<>();
        }
        filter.setSelect(!filter.isSelect());

        // A keyless entry acts as a master switch: every entry, itself included, takes its new
        // state, and keyed entries are written back to the map. For example, switching it off
        // while A and B are on also turns A and B off.
        if (filter.getKey() == null) {
            for (ConfigFilter history: filters) {
                history.setSelect(filter.isSelect());
                if (history.getKey() != null) {
                    filterMap.put(history.getKey(), history);
                }
            }
        } else {
            // Before the filter is stored, entry 0 is updated to show whether any keyed filter is
            // still on.
            updateGroupSelection(filter);
            filterMap.put(filter.getKey(), filter);
        }

        if (listener != null) {
            listener.onFilterToggled(filter);
        }
        notifyDataSetChanged();
    }

    // The first ("Reset all") entry stays selected while any keyed filter is still selected.
    private void updateGroupSelection(ConfigFilter filter) {
        if (filters != null && filters.size() > 0) {
            boolean isSelection = filter.isSelect();
            if (!filter.isSelect()) {
                // Example: with [Reset, A on, B on], turning A off finds B still on, so entry 0
                // stays selected; turning B off as well finds none, so entry 0 is cleared. Keyless
                // entries are skipped, so entry 0's own state never counts.
                for (ConfigFilter history: filters) {
                    if (history.getKey() != null) {
                        if (history.isSelect()) {
                            isSelection = true;
                            break;
                        }
                    }
                }
            }
            filters.get(0).setSelect(isSelection);
        }
    }



    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView labelView;
        private RelativeLayout backgroundLayout;
        private View disabledOverlay;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_history);
            labelView = itemView.findViewById(R.id.lbl_history);
            backgroundLayout = itemView.findViewById(R.id.rel_background);
            disabledOverlay = itemView.findViewById(R.id.view_disable);
        }

        public void bind(ConfigFilter item) {
            // A selected filter hides the overlay, and an unselected one shows it over the row.
            disabledOverlay.setVisibility(item.isSelect() ? View.GONE : View.VISIBLE);
            labelView.setText(item.getNameGroup());
            iconView.setImageResource(item.getIdResource());

            backgroundLayout.setOnClickListener(view -> onRowClicked(item, view));
        }

        private void onRowClicked(ConfigFilter item, View view) {
            toggleFilter(item);
        }
    }
}
