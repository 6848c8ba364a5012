/*
 * Feeds a grid from an in-memory list of bitmaps, one cell per bitmap. Each bind fills the cell's
 * image and hides its progress bar, because nothing is loading. It also sets a click listener that
 * stores that position's bitmap in Share.bitmap and closes the activity, so the screen that
 * resumes can pick it up.
 */
package com.syrino.nameart.createart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syrino.nameart.R;
import com.syrino.nameart.share.Share;

import java.util.ArrayList;

/**
 * Grid adapter over stored symbol bitmaps. Tapping a cell hands its bitmap over in Share.bitmap and
 * finishes the activity.
 */
public class OfflineSymbolAdpater extends BaseAdapter {
    ArrayList<Bitmap> bitmaps;
    Activity activity;

    public OfflineSymbolAdpater(Activity a, ArrayList<Bitmap> list) {
        this.activity = a;
        this.bitmaps = list;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; a fresh one is inflated without a parent.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_image, null);
        }
        ImageView img_bg = convertView.findViewById(R.id.img_bg);
        img_bg.setImageBitmap(bitmaps.get(position));
        convertView.findViewById(R.id.p_bar).setVisibility(View.GONE);
        // The listener is replaced on every bind, so a recycled cell hands over the bitmap of its
        // current position, not of the one it first showed.
        img_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before finish so the resuming screen already sees it in onResume.
                Share.bitmap = bitmaps.get(position);
                activity.finish();
            }
        });
        return convertView;
    }
}
