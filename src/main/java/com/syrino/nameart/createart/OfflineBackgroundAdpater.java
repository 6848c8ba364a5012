/*
 * Grid adapter over raw image bytes for one category. Each cell decodes its bytes through Glide as
 * a 300x300 thumbnail, and a tap decodes the same bytes at full size into the static Share.bitmap
 * and closes the hosting activity. Closing waits for the interstitial's onAdClosed when isLoaded
 * reports true, and happens at once otherwise.
 */
package com.syrino.nameart.createart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.Pinkamena;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.R;
import com.syrino.nameart.share.Share;

import java.util.ArrayList;

public class OfflineBackgroundAdpater extends BaseAdapter {
    ArrayList<byte[]> backgrounds;
    LayoutInflater inflater;
    Activity activity;
    InterstitialAd mInterstitialAd;


    /**
     * Takes an Activity because a tap calls finish on it and Glide is bound to it.
     */
    public OfflineBackgroundAdpater(Activity a, ArrayList<byte[]> list) {
        this.backgrounds = list;
        this.activity = a;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getString(R.string.full_screen));

        requestFullScreen();
    }

    private void requestFullScreen() {

        new AdRequest.Builder().build();
        Pinkamena.DianePie();

    }

    @Override
    public int getCount() {
        return backgrounds.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled cell keeps its ViewHolder, and the Glide load always runs, so the cell never
     * keeps an earlier position's image.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_image, null);

            holder = new ViewHolder();
            holder.img_bg = (ImageView) convertView
                    .findViewById(R.id.img_bg);

            holder.p_bar = (ProgressBar) convertView
                    .findViewById(R.id.p_bar);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured as final for the click listener; rebinding a recycled cell installs a new
        // listener holding that position's bytes.
        final byte[] background = backgrounds.get(position);

        Glide.with(activity).asBitmap().load(background)
                .override(300, 300)
                .placeholder(R.drawable.gallery1).fitCenter()
                .into(holder.img_bg);

        holder.p_bar.setVisibility(View.GONE);

        holder.img_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Full-size decode, unlike the 300x300 thumbnail; Share.bitmap becomes null if the
                // bytes do not decode.
                Share.bitmap = bitmap(background);

                // With a loaded interstitial, finishing waits for onAdClosed; otherwise the
                // activity closes now with Share.bitmap already set.
                if (mInterstitialAd.isLoaded()) {
                    Pinkamena.DianePie();
                    mInterstitialAd
                            .setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    activity.finish();
                                    requestFullScreen();
                                }
                            });

                } else {
                    activity.finish();
                }

            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public ImageView img_bg;
        public ProgressBar p_bar;
    }

    /**
     * Returns null for null input and for bytes BitmapFactory cannot decode.
     */
    Bitmap bitmap(byte[] imageBytes) {
        if (imageBytes == null) {
            return null;
        } else {
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        }
    }

}
