/*
 * Lists categories by name on a two-color gradient, with views found by resource id instead of a
 * binding class. Any failure while parsing a color code falls back to a fixed red gradient. The
 * corner radius is read from a dimension resource when a holder is created, and every later bind
 * reuses it.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.model.Category;

import java.util.List;

public class CategoryTextAdapter extends RecyclerView.Adapter<CategoryTextAdapter.CategoryTextHolder> {

    public List<Category> categories;
    public int cornerRadius;
    public IntCallback listener;

    public CategoryTextAdapter(List<Category> categories, IntCallback listener) {
        this.categories = categories;
        this.listener = listener;
    }

    private void onItemClick(int position, View view) {
        listener.onValue(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryTextHolder holder, final int position) {
        holder.titleView.setText(categories.get(position).getName());
        applyGradient(categories.get(position).getColor_code(), holder.container);
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    @NonNull
    public CategoryTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The radius is read here because only the parent supplies a Context; creation always
        // comes before the first bind, so applyGradient sees it set. getDimension returns pixels,
        // and the cast truncates them.
        cornerRadius = (int) parent.getContext().getResources().getDimension(R.dimen._10sdp);
        return new CategoryTextHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_category, parent, false));
    }

    public static class CategoryTextHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView titleView;

        public CategoryTextHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layItem);
            titleView = itemView.findViewById(R.id.txt_category);
        }
    }

    public void applyGradient(String colorCode, LinearLayout layLine) {
        GradientDrawable gradientDrawable;

        try {
            // A null code throws here, and the catch applies the fallback.
            if (colorCode.contains("_")) {
                String[] split = colorCode.split("_");
                // String.split drops trailing empty strings, so "#ff0000_" yields a single
                // element; split[1] then throws, and the catch applies the fallback.
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(split[0]), Color.parseColor(split[1])});
            } else {
                // A code without an underscore gets the fixed pair: "#bb1100", then the same color
                // with alpha 0xaa.
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#bb1100"), Color.parseColor("#aabb1100")});
            }

            gradientDrawable.setCornerRadius(cornerRadius);
            // 0 is GradientDrawable.LINEAR_GRADIENT, so the gradient runs along the given
            // left-to-right orientation.
            gradientDrawable.setGradientType(0);
            layLine.setBackground(gradientDrawable);
        } catch (Exception e) {
            // The error is logged before the fallback, so a bad code shows up in the logs while
            // the row still gets a background.
            ErrorLogger.logError(e);
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#bb1100"), Color.parseColor("#aabb1100")});
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setGradientType(0);
            layLine.setBackground(gradientDrawable);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Null entries get type 1 and all others type 0.
        return categories.get(i) == null ? 1 : 0;
    }
}
