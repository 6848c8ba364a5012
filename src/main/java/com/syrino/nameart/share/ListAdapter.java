/*
 * Each cell is a text_raw_item view showing the same sample text in a different font. getItem
 * returns the font's asset path, and the item id is the position.
 */
package com.syrino.nameart.share;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrino.nameart.R;

/** Font grid of the AddText screens: cell i shows a sample in the asset font fonts[i]. */
public class ListAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fonts;

    public ListAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, so only the text and typeface are reset for each position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.text_raw_item, parent, false);
        TextView text = view.findViewById(R.id.txtFont);
        text.setText("Abc");
        // A new Typeface is loaded from assets on every bind. A path missing from assets makes
        // createFromAsset throw.
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        return view;
    }
}
