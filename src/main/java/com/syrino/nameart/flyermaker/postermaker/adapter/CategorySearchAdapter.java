/*
 * Feeds a filterable dropdown of categories matched by name. It holds two copies of the input:
 * originalItems is the fixed source the filter searches, and items is what getCount, getItem and
 * getView expose and what publishResults rewrites. The Filter does a case-insensitive substring
 * match in performFiltering, off the UI thread as Android's Filter does, then publishResults
 * refills items on the UI thread; convertResultToString puts the picked category's name into the
 * text field.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchAdapter extends ArrayAdapter<Category> {
    public final Context context;
    public final int layoutResource;
    public final List<Category> items;
    public final List<Category> originalItems;

    public CategorySearchAdapter(Context context, int resource, List<Category> items) {
        super(context, resource, items);
        this.context = context;
        this.layoutResource = resource;
        // Both are copies, so filtering never changes the caller's list; the list given to super
        // is not read by the overridden getCount and getItem.
        this.items = new ArrayList<>(items);
        this.originalItems = new ArrayList<>(items);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        try {
            if (convertView == null) {
                // Requires the context to be an Activity; any exception in this block is printed
                // and the method returns convertView as it stands.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(layoutResource, parent, false);
            }

            Category item = getItem(position);
            // The row layout must contain a TextView with id autoText.
            TextView storeView = convertView.findViewById(R.id.autoText);
            storeView.setText(item.getName());
        }catch (Exception e){
          e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Category getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                return ((Category) resultValue).getName();
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<Category> suggestions = new ArrayList<>();

                // A null constraint leaves the results at count 0 with no values; otherwise, for
                // example, "ar" matches both "Party" and "Art" because both sides are lower-cased.
                if (constraint != null) {
                    for (Category item : originalItems) {
                        if (item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(item);
                        }
                    }

                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // items is emptied before either branch, so it only ever holds the latest matches
                // or the restored originals.
                items.clear();

                // Any match count above zero makes items exactly the suggestion list.
                if (results != null && results.count > 0) {
                    List<?> filteredList = (List<?>) results.values;
                    for (Object item : filteredList) {
                        if (item instanceof Category) {
                            items.add((Category) item);
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    // No constraint: revert to the original data
                    if (constraint == null) {
                        items.addAll(originalItems);
                        // Invalidated rather than changed, so the dropdown treats the data as
                        // reset.
                        notifyDataSetInvalidated();
                    }
                }
            }
        };
    }
}
