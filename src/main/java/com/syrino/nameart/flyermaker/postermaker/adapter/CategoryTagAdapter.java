/*
 * Shows Category names as selectable tags: the tag at selectedPosition gets the selected
 * background and color, and the rest stay plain. A tap records the new selection, passes its index
 * to the IntCallback, then redraws every row so the old tag loses its highlight. Selection starts
 * at 0, so the first tag looks selected before any tap.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.RowSearchCategoryBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.model.Category;

import java.util.List;

public class CategoryTagAdapter extends RecyclerView.Adapter<CategoryTagAdapter.CategoryTagViewHolder> {

    public List<Category> categories;
    public IntCallback listener;
    public int selectedPosition = 0;

    public CategoryTagAdapter(List<Category> list, IntCallback listener) {
        categories = list;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryTagViewHolder holder, int position) {

        holder.binding.txtCategory.setText(categories.get(position).getName());
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
        // The plain style is applied first on every bind, because a recycled holder may still
        // carry the highlight from a row that was selected.
        holder.binding.txtCategory.setBackgroundResource(R.drawable.search_tag_bg);
        holder.binding.txtCategory.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.selectcolor));

        // Only one row matches; with selectedPosition 2, rows 0, 1 and 3 keep the plain style from
        // above.
        if (selectedPosition == position) {
            holder.binding.txtCategory.setBackgroundResource(R.drawable.search_tag_select_bg);
            holder.binding.txtCategory.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.seach_tag_color));
        }
    }

    private void onItemClick(int position, View view) {
        // The selection is stored before the listener runs, so anything reading selectedPosition
        // during the callback sees the new index.
        selectedPosition = position;
        listener.onValue(position);
        // A full refresh is used because both the old and the new selected rows need restyling,
        // and the old index is not kept.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so layout attributes on the row's root element are not
        // applied.
        RowSearchCategoryBinding binding = RowSearchCategoryBinding.inflate(layoutInflater);
        return new CategoryTagViewHolder(binding);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get view type 1 and all others 0; both kinds share the same holder from
        // onCreateViewHolder.
        return (categories.get(position) == null ? 1 : 0);
    }

    public static class CategoryTagViewHolder extends RecyclerView.ViewHolder {
        public RowSearchCategoryBinding binding;

        public CategoryTagViewHolder(RowSearchCategoryBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
