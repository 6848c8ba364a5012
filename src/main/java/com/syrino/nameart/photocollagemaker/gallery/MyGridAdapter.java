package com.syrino.nameart.photocollagemaker.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrino.nameart.R;

import java.util.List;

/**
 * Square cells of albums or photos; GalleryActivity swaps items between the album list and one
 * album's photos.
 */
public class MyGridAdapter extends BaseAdapter {
    public List<GridViewItem> items;
    private final Activity activity;
    private final int size;

    public MyGridAdapter(Activity activity, List<GridViewItem> items, int size) {
        this.activity = activity;
        this.items = items;
        this.size = size;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.gallery_grid_item, parent, false);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        GridViewItem item = items.get(position);
        ((ImageView) view.findViewById(R.id.imgThumb)).setImageBitmap(
                GalleryUtility.getThumbnailBitmap(activity, item.imageIdForThumb, item.orientation));
        TextView name = view.findViewById(R.id.txtFolderName);
        name.setText(item.isDirectory ? item.folderName + " (" + item.imageCount + ")" : "");
        name.setVisibility(item.isDirectory ? View.VISIBLE : View.GONE);
        TextView count = view.findViewById(R.id.tvSelectedItemCount);
        count.setText(String.valueOf(item.selectedItemCount));
        count.setVisibility(item.selectedItemCount > 0 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
