/*
 * Lists categories as name labels on a two-color, left-to-right gradient built from each
 * category's color code. A tap passes the row position to the IntCallback. insertCategories swaps
 * in a longer list and announces only the new tail as inserted.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.CategoryRowBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.model.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    public List<Category> categories;

    public IntCallback listener;

    public CategoryAdapter(List<Category> categories, IntCallback listener) {
        this.categories = categories;
        this.listener = listener;
    }

    private void onItemClick(int position, View view) {
        listener.onValue(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, final int position) {
        holder.binding.txtCategory.setText(categories.get(position).getName());
        // The gradient is applied on every bind, since a recycled row still holds the background
        // of the item it showed before.
        applyGradient(categories.get(position).getColor_code(), holder.binding.layItem);
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    @NonNull
    public CategoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryHolder(
                CategoryRowBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public CategoryRowBinding binding;

        public CategoryHolder(CategoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Only a code containing an underscore is used. It is split into two color strings, so
     * "#112233_#445566" gives a gradient from #112233 to #445566, and any parts after the second
     * are ignored. A code without an underscore leaves the background as it was. Color.parseColor
     * throws on an unparsable part, and nothing here catches it.
     */
    public void applyGradient(String colorCode, LinearLayout layLine) {
        if (colorCode.contains("_")) {
            String[] split = colorCode.split("_");
            GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(split[0]), Color.parseColor(split[1])});
            // setCornerRadius takes pixels, so this radius is a fixed 10 px whatever the screen
            // density.
            gradientDrawable1.setCornerRadius(10.0f);
            layLine.setBackground(gradientDrawable1);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so categories must be set before the RecyclerView asks for
        // a count.
        return categories.size();
    }

    public void insertCategories(int start, List<Category> list) {
        categories = list;
        // Growing from 10 to 25 categories with start 10 announces 15 new rows at positions 10 to
        // 24.
        notifyItemRangeInserted(start, list.size() - start);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return i;
    }
}
