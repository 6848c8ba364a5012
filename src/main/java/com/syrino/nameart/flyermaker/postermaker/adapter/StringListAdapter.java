/*
 * Shows plain strings as rows from row_search_cate and reports the tapped row's index through the
 * IntCallback. There is one view type, each position doubles as its item id, and no selection
 * state is kept.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

    public List<String> items;
    public IntCallback listener;


    public StringListAdapter(List<String> list, IntCallback listener) {
        items = list;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {

        holder.txtCategory.setText(items.get(position));
        // The lambda keeps the position from bind time, so inserting or removing items needs a
        // rebind before taps report the new index.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onItemClick(int position, View view) {
        // Only the index goes out; the listener maps it back to the string.
        listener.onValue(position);
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot false, the RecyclerView adds the row itself, while the layout params
        // still come from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_cate, parent, false);
        return new StringViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCategory;

        public StringViewHolder(View view) {
            super(view);
            txtCategory = view.findViewById(R.id.txt_category);
        }
    }
}
