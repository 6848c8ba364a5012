/*
 * Shows words as tags: every word is capitalized and drawn in the selected tag style, and a tapped
 * row's index goes to the IntCallback. setSelectedPosition stores an index and redraws the list,
 * while binding gives every row the same selected look.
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

import java.util.List;

public class WordTagAdapter extends RecyclerView.Adapter<WordTagAdapter.WordTagViewHolder> {

    public final List<String> items;
    public IntCallback listener;

    public int selectedPosition = 0;

    public WordTagAdapter(List<String> items, IntCallback listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull WordTagViewHolder holder, int position) {
            holder.binding.txtCategory.setText(capitalizeWords(items.get(position)));
            // Every row gets the selected background and color, whatever the value of
            // selectedPosition.
            holder.binding.txtCategory.setBackgroundResource(R.drawable.search_tag_select_bg);
            holder.binding.txtCategory.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.seach_tag_color));

        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    public String capitalizeWords(String input) {
        // Splits on single spaces; each piece then gets its first letter uppercased and the rest
        // lowercased.
        String[] words = input.split(" ");
        StringBuilder capitalizedString = new StringBuilder();

        for (String word : words) {
            // Capitalize the first letter, lowercase the rest
            word = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
            // A space follows every word, including the last, so "summer SALE" becomes "Summer
            // Sale " with a trailing space.
            capitalizedString.append(word).append(" ");
        }

        return capitalizedString.toString();
    }

    private void onItemClick(int position, View view) {
        // Only the index is passed on to the listener.
        listener.onValue(position);
    }

    @NonNull
    @Override
    public WordTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowSearchCategoryBinding binding = RowSearchCategoryBinding.inflate(layoutInflater);
        return new WordTagViewHolder(binding);
    }

    public void setSelectedPosition(int i) {
        selectedPosition = i;
        // Redraws all rows after storing the new index.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class WordTagViewHolder extends RecyclerView.ViewHolder {
        public RowSearchCategoryBinding binding;

        public WordTagViewHolder(RowSearchCategoryBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
