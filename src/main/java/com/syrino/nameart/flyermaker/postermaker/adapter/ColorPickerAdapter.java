/*
 * Shows a row of color swatches built from color strings, with one selected index. Tapping a
 * different swatch moves the selection, redraws every row and reports the new index to the
 * IntCallback. setSelectedIndex moves the selection without calling the callback, so the owner can
 * sync it without feedback.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.ColorBgRowBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;

import java.util.ArrayList;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorHolder> {
    public IntCallback listener;
    public final ArrayList<String> colors;
    /**
     * Starts at 0, so the first color shows as selected before any tap.
     */
    public int selectedIndex = 0;

    public ColorPickerAdapter(ArrayList<String> arrayList, IntCallback listener) {
        this.colors = arrayList;
        this.listener = listener;
    }

    private void onColorClick(int i, View view) {
        // Tapping the swatch that is already selected does nothing, and the callback does not
        // fire.
        if (selectedIndex != i) {
            selectedIndex = i;
            // A full refresh is used because the previously selected row is not tracked apart from
            // the index.
            notifyDataSetChanged();
            listener.onValue(selectedIndex);
        }
    }

    /**
     * Each call allocates a new 100 by 100 ARGB_8888 bitmap filled with the given color, so each
     * bind creates a fresh bitmap for its swatch.
     */
    public Bitmap makeCircleBitmap(int color) {
        int size = 100;

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, size, size);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(50f, 50f, 50f, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return bitmap;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder colorHolder, final int position) {
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB; any string it cannot parse
        // throws during bind.
        colorHolder.binding.itemImage.setImageBitmap(makeCircleBitmap(Color.parseColor(this.colors.get(position))));
        // Both views are reset first, then swapped only on the selected row.
        colorHolder.binding.viewImage.setVisibility(View.GONE);
        colorHolder.binding.unImage.setVisibility(View.VISIBLE);
        if (this.selectedIndex == position) {
            colorHolder.binding.viewImage.setVisibility(View.VISIBLE);
            colorHolder.binding.unImage.setVisibility(View.GONE);
        }
        colorHolder.itemView.setOnClickListener(view -> onColorClick(position, view));
    }

    @Override
    @NonNull
    public ColorHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorHolder(
                ColorBgRowBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    /**
     * ColorHolder is an inner class, so each holder keeps a reference to its adapter.
     */
    public class ColorHolder extends RecyclerView.ViewHolder {
        public ColorBgRowBinding binding;

        public ColorHolder(ColorBgRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // This is a full refresh with no callback, unlike a tap.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }
}
