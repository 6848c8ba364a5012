/*
 * Shows Category names as single-text rows inflated from row_search_cate, and reports the index of
 * a tapped row through the IntCallback. Every row has view type 0, and its position doubles as its
 * item id.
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
import com.syrino.nameart.flyermaker.postermaker.model.Category;

import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {

    public List<Category> categories;
    public IntCallback listener;


    public CategoryAdapter2(List<Category> list, IntCallback listener) {
        categories = list;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        // The click lambda keeps the position from bind time, so rows must be rebound after the
        // list changes for taps to report current indices.
        holder.txtCategory.setText(categories.get(position).getName());
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onItemClick(int position, View view) {
        // Only the index is passed on; the listener has to map it back to the category at that
        // position.
        listener.onValue(position);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_cate, parent, false);
        return new CategoryViewHolder(view);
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
        return 0;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCategory;

        public CategoryViewHolder(View view) {
            super(view);
            // The text view is looked up once here, so each bind reuses it instead of searching
            // the row again.
            txtCategory = view.findViewById(R.id.txt_category);
        }
    }
}
