/*
 * Lists search suggestions as rows from row_search_cate. Each row shows the tag's English text
 * with only its first letter uppercase, next to a shared icon turned 135 degrees. No click handler
 * is set here. The icon drawable is loaded on the first bind and reused for every row after that.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.model.SearchTag;

import java.util.List;

public class SearchTagAdapter extends RecyclerView.Adapter<SearchTagAdapter.SearchTagViewHolder> {

    public final List<SearchTag.Data> tags;
    /**
     * Holds the text of the last bound row and is overwritten on each bind.
     */
    public String currentText;

    public SearchTagAdapter(List<SearchTag.Data> tags) {
        this.tags = tags;
    }

    public Drawable placeholderDrawable;

    @Override
    public void onBindViewHolder(SearchTagViewHolder holder, int position) {
        currentText = tags.get(position).getEnglishStr();
        // Uppercases the first character and lowercases the rest, so "NEW year" becomes "New
        // year". The text needs at least one character for the first substring.
        currentText = currentText.substring(0, 1).toUpperCase() + currentText.substring(1).toLowerCase();
        holder.txtCategory.setText(currentText);

        // The drawable comes from the first holder's context, and that one instance is set on
        // every later row.
        if (placeholderDrawable == null) {

            placeholderDrawable = ContextColorResolver.getDrawable(holder.imgIcon.getContext(), R.drawable.back);
        }

        holder.imgIcon.setImageDrawable(placeholderDrawable);
        // The same back drawable is turned 135 degrees on every row.
        holder.imgIcon.setRotation(135f);

    }

    @NonNull
    @Override
    public SearchTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_cate, parent, false);
        return new SearchTagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public static class SearchTagViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCategory;
        public ImageView imgIcon;

        public SearchTagViewHolder(View view) {
            super(view);
            txtCategory = view.findViewById(R.id.txt_category);
            imgIcon = view.findViewById(R.id.img_icon);

        }
    }
}
