/*
 * Lists preset poster sizes, each with a name, an optional bundled drawable looked up by resource
 * name, an optional background colour and a W:H ratio that sets the preview's height. Binding
 * first resets the optional views, then picks one of four looks based on the name and image. It
 * then applies the colour unless the name is one of three Instagram presets, and finally sizes the
 * preview.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.RowCustomdataBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.model.CustomData;

import java.util.ArrayList;

public class CustomDataAdapter extends RecyclerView.Adapter<CustomDataAdapter.CustomDataHolder> {

    public ArrayList<CustomData> items;
    /**
     * The activity passed to the constructor; used for resources, the package name and Glide.
     */
    public Context context;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public CustomDataAdapter(Activity activity, ArrayList<CustomData> items) {
        context = activity;
        this.items = items;
    }


    public static class CustomDataHolder extends RecyclerView.ViewHolder {
        public RowCustomdataBinding binding;

        public CustomDataHolder(RowCustomdataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull CustomDataHolder holder, int position) {
        // Hides the size label and both images, and resets the text size, so a recycled row starts
        // plain.
        holder.binding.txtSize.setVisibility(View.GONE);
        holder.binding.imgBg.setVisibility(View.GONE);
        holder.binding.imgBg1.setVisibility(View.GONE);
        holder.binding.txtName.setText(items.get(position).getName());
        holder.binding.txtName.setTextSize(AppUtils.toTextSize(context.getResources().getDimension(R.dimen._3sdp)));

        // Snapchat Geofilter rows use the second image view and black text; the name check is a
        // substring match.
        if (items.get(position).getName().contains("Snapchat Geofilter") && items.get(position).getImage() != null) {
            // getIdentifier returns 0 when this package has no drawable of that name.
            int id = context.getResources().getIdentifier(items.get(position).getImage(), "drawable", context.getPackageName());
            com.bumptech.glide.Glide.with(context)
                    .load(id)
                    .into(holder.binding.imgBg1);
            holder.binding.imgBg1.setVisibility(View.VISIBLE);
            holder.binding.txtName.setTextColor(Color.BLACK);
            holder.binding.txtSize.setTextColor(Color.BLACK);
            holder.binding.txtSize.setText(items.get(position).getRatio());
            holder.binding.txtSize.setVisibility(View.VISIBLE);
        } else if (items.get(position).getImage() != null && !items.get(position).getImage().equals("")) {

            holder.binding.imgBg1.setVisibility(View.GONE);
            holder.binding.imgBg.setVisibility(View.VISIBLE);
            int id = context.getResources().getIdentifier(items.get(position).getImage(), "drawable", context.getPackageName());
            com.bumptech.glide.Glide.with(context)
                    .load(id)
                    .into(holder.binding.imgBg);
            holder.binding.txtSize.setText(items.get(position).getRatio());
            holder.binding.txtSize.setVisibility(View.VISIBLE);
            holder.binding.txtName.setTextColor(Color.WHITE);
            holder.binding.txtSize.setTextColor(Color.WHITE);
            // A ratio of "any" hides the size label; getRatio is dereferenced here, so it cannot
            // be null on this path.
            if (items.get(position).getRatio().equals("any")) {
                holder.binding.txtSize.setVisibility(View.GONE);
            }
        } else if (items.get(position).getName().equalsIgnoreCase("Business Card")) {
            holder.binding.txtSize.setText(items.get(position).getRatio());
            holder.binding.txtSize.setVisibility(View.VISIBLE);
        } else {
            // Rows with no image and no special name get the larger text size.
            holder.binding.txtName.setTextSize(AppUtils.toTextSize(context.getResources().getDimension(R.dimen._7sdp)));
        }
        holder.binding.imgBack.setBackground(null);
        holder.binding.imgBack.setImageBitmap(null);
        // Instagram Story, Square and Portrait never get the colour fill. Any other row with a
        // non-empty colour string fills both the preview and the row container.
        if (!items.get(position).getName().equals("Instagram Story")) {
            if (items.get(position).getName().equals("Instagram Square")) {
                holder.binding.imgBack.setBackground(null);
            } else if (items.get(position).getName().equals("Instagram Portrait")) {
                holder.binding.imgBack.setBackground(null);
            } else if (items.get(position).getColor() != null && !items.get(position).getColor().equals("")) {
                holder.binding.imgBack.setBackground(null);
                holder.binding.imgBack.setBackgroundColor(Color.parseColor(items.get(position).getColor()));
                holder.binding.relData.setBackgroundColor(Color.parseColor(items.get(position).getColor()));
            }
        }
        // showratio must be in W:H form, and the height ratio is H divided by W, so 4:5 gives 1.25
        // and 16:9 gives 0.5625. Without a colon the second index does not exist and the code
        // throws ArrayIndexOutOfBoundsException.
        String[] ratioParts = items.get(position).getShowratio().split(":");
        float ratio = Float.parseFloat(ratioParts[1]) / Float.parseFloat(ratioParts[0]);
        holder.binding.imgBack.setHeightRatio(ratio);
    }


    @Override
    @NonNull
    public CustomDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowCustomdataBinding binding = RowCustomdataBinding.inflate(LayoutInflater.from(parent.getContext()));
        CustomDataHolder holder = new CustomDataHolder(binding);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (items == null)
            return 0;
        return items.size();
    }

}
