/*
 * Supplies grid cells for a list of BackgroundImage items, each cell showing that item's lg_icon
 * loaded by Glide into a square image view. getView reuses rows through a holder kept in the view
 * tag, sizes the icon to PW by PW centred in its parent, then starts the load.
 * setListPatternAdapter swaps the list, and the grid must then be told to redraw.
 */
package com.syrino.nameart.photocollagemaker.patternresouce;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrino.nameart.R;
import com.syrino.nameart.model.BackgroundImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {
    private static final String TAG = "ImageGridAdapter";
    private ArrayList<BackgroundImage> listImage;
    private LayoutInflater inflater;
    /**
     * Side length in pixels, used as both width and height of every icon view.
     */
    private int PW;
    private DisplayImageOptions options;
    private ImageLoadingListener imageListener;
    Activity activity;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    ProgressBar mProgressBar;

    public GridAdapter(Activity activity, ArrayList<BackgroundImage> listImage, int PW) {
        this.listImage = listImage;
        this.inflater = LayoutInflater.from(activity);
        this.activity=activity;
        this.PW = PW;
    }

    /**
     * Replaces the backing list and returns this so calls can chain.
     */
    public GridAdapter setListPatternAdapter(ArrayList<BackgroundImage> listImage) {
        this.listImage = listImage;
        return this;
    }

    @Override
    public int getCount() {
        return listImage.size();
    }

    @Override
    public Object getItem(int position) {
        return listImage.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        // With no recycled row, a new one is inflated and its holder cached in the tag; otherwise
        // the tag returns the holder stored earlier.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.resource_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }


        // WRAP_CONTENT is overwritten at once, so PW 200 gives a 200 by 200 view; -1 is
        // RelativeLayout's TRUE value for the centre rule.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = PW;
        layoutParams.width = PW;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        holder.ivIcon.setLayoutParams(layoutParams);
        holder.ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final MyViewHolder mViewHolder=holder;
        // The bitmap is requested at 400 by 400 whatever PW is, and CENTER_CROP then fills the
        // square.
        Glide.with(activity).asBitmap().load(listImage.get(position).getLg_icon()).apply(new RequestOptions().override(400,400)).into(mViewHolder.ivIcon);
        return convertView;
    }

    private class MyViewHolder {
        ImageView ivIcon;

        public MyViewHolder(View view) {
            ivIcon = view.findViewById(R.id.image_display);
            mProgressBar= view.findViewById(R.id.progressBar);
        }
    }

}
