/*
 * Shows category names as a single-selection list. selectedPosition, given at construction,
 * decides which row gets a rounded flat background; a click reports the index to the listener,
 * moves the selection and rebinds every row so the old highlight is cleared and the new one drawn.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.CategoryRowBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.model.Category;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    public List<Category> categories;
    public IntCallback listener;
    /**
     * Index of the highlighted row; any value outside 0 to size-1, such as -1, leaves no row
     * highlighted.
     */
    public int selectedPosition;

    public CategoryListAdapter(List<Category> categories, IntCallback listener, int selectedPosition ) {
        this.categories = categories;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Both types inflate the same row layout, so the split only separates holders.
        return categories.get(position) == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.binding.txtCategory.setText(categories.get(position).getName());

        holder.itemView.setOnClickListener(v -> {
            // The listener runs before selectedPosition changes, so inside the callback the field
            // still holds the previous index.
            listener.onValue(position);
            selectedPosition = position;
            // A full refresh is used because the previously highlighted row can be anywhere in the
            // list and must lose its background.
            notifyDataSetChanged();
        });

        // Cleared first because reused holders may still carry the highlight from another
        // position.
        holder.binding.layItem.setBackground(null);

        if (selectedPosition == position) {
            applySelectedBackground(holder.binding.layItem);
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryRowBinding binding = CategoryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryRowBinding binding;

        public CategoryViewHolder(CategoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void applySelectedBackground(LinearLayout layout) {
        // Both gradient colors are the same, so the orientation has no visible effect and the
        // result is a flat fill with 20 px rounded corners.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                new int[]{Color.parseColor("#60ffffff"), Color.parseColor("#60ffffff")}
        );

        gradientDrawable.setCornerRadius(20f);
        layout.setBackground(gradientDrawable);
    }
}
