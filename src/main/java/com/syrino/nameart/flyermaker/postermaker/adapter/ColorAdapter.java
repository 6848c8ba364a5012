/*
 * Shows a row of colour swatches. Each Color entry is drawn as a filled circle bitmap from its RGB
 * string, and a null entry gets the ic_baseline_not_interested drawable as its background.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.RowColorBinding;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.model.Color;

import java.util.ArrayList;

public class ColorAdapter  extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {


    /**
     * Swatch data; a null entry is bound as the drawable rather than as a colour.
     */
    public final ArrayList<Color> colors;
    /**
     * Stays -1 until setSelectedPosition is called.
     */
    public int selectedPosition = -1;


    public ColorAdapter(ArrayList<Color> colors) {
        this.colors = colors;

    }

    public static class ColorHolder extends RecyclerView.ViewHolder {
        public RowColorBinding binding;


        public ColorHolder(RowColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    // Draws a 100x100 filled circle of the given color
    public Bitmap createCircleBitmap(int color) {
        // Starts fully transparent so only the circle shows; a radius of 50 centred at 50,50
        // touches all four edges.
        Bitmap output = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        output.eraseColor(android.graphics.Color.TRANSPARENT);

        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, 100, 100);
        float radius = 50f;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawCircle(100 / 2, 100 / 2f, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(output, rect, rect, paint);
        return output;
    }


    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        // Clears the recycled bitmap before either branch sets its own image.
        holder.binding.itemImage.setImageBitmap(null);
        if (colors.get(position) == null) {
            holder.binding.itemImage.setBackground(null);
            holder.binding.itemImage.setBackground(ContextColorResolver.getDrawable(holder.binding.itemImage.getContext(), R.drawable.ic_baseline_not_interested));
        } else {
            String rgb = colors.get(position).getRgb();
            // parseColor throws IllegalArgumentException for a string it cannot parse, such as a
            // malformed hex value.
            Bitmap mask = createCircleBitmap(android.graphics.Color.parseColor(rgb));
            holder.binding.itemImage.setImageBitmap(mask);
        }

    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowColorBinding binding = RowColorBinding.inflate(LayoutInflater.from(parent.getContext()));
        ColorHolder holder = new ColorHolder(binding);
        return holder;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Records the index and rebinds only that item, passing the list as the payload.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyItemChanged(position, colors);
    }
}
