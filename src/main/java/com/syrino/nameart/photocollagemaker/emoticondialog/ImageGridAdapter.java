package com.syrino.nameart.photocollagemaker.emoticondialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.syrino.nameart.R;
import com.syrino.nameart.photocollagemaker.mylibs.ConfigLibs;
import com.syrino.nameart.photocollagemaker.pagerView.ImageSlideAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageGridAdapter extends BaseAdapter {
	private static final String TAG = "ImageGridAdapter";
	LayoutInflater inflater;
	/**
	 * ImageLoader.getInstance returns a process-wide singleton, so the init call in the
	 * constructor configures the same loader for every user of it.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageLoadingListener imageListener;
	private int[] listEmoticonAdapter;

	public ImageGridAdapter(Activity context, int[] listEmoticonAdapter) {
		this.listEmoticonAdapter = listEmoticonAdapter;
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(context);
		imageLoader.init(config);
		inflater = LayoutInflater.from(context);
		imageListener = new ImageSlideAdapter.ImageDisplayListener();
	}

	/**
	 * Replaces the backing array and returns this for chaining. It does not notify data-set
	 * observers itself.
	 */
	public ImageGridAdapter setListEmoticonAdapter(int[] listEmoticonAdapter) {
		this.listEmoticonAdapter = listEmoticonAdapter;
		return this;
	}

	@Override
	public int getCount() {
		return listEmoticonAdapter.length;
	}

	@Override
	public Object getItem(int position) {
		// The int resource ID is returned autoboxed as an Integer.
		return listEmoticonAdapter[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyViewHolder holder;
		// A view is inflated only when there is none to recycle. Otherwise the holder stored in
		// the recycled view's tag is reused, which avoids calling findViewById again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.viewpager_image, parent, false);
			holder = new MyViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		LinearLayout.LayoutParams params;
		params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The image is square, with each side one sixth of the screen width; for example, a
		// SCREENWIDTH of 1080 gives 180 by 180 pixels. If SCREENWIDTH is still 0, the image gets
		// zero size.
		params.height = ConfigLibs.SCREENWIDTH / 6;
		params.width = ConfigLibs.SCREENWIDTH / 6;
		System.out.println("itemWidth=====" + ConfigLibs.SCREENWIDTH);
		params.gravity = Gravity.CENTER;
		holder.ivIcon.setLayoutParams(params);
		holder.ivIcon.setScaleType(ScaleType.FIT_CENTER);
		imageLoader.displayImage("drawable://" + listEmoticonAdapter[position],
				holder.ivIcon, imageListener);
		return convertView;
	}

	private class MyViewHolder {
		ImageView ivIcon;

		public MyViewHolder(View view) {
			ivIcon = view.findViewById(R.id.image_display);
		}
	}
}
