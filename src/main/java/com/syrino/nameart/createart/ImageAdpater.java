/*
 * Shows a grid of BackgroundImage entries, drawing each cell from image bytes stored in the local
 * database for that entry's id, or from the entry's large-icon source via Glide when the database
 * has none. Tapping a cell resolves the same two sources into a Bitmap, stores it in the static
 * Share.bitmap and finishes the hosting activity, which hands the chosen image over through Share.
 * The constructor prepares the DBHandler and interstitial that getView and its click listener
 * reuse. The display path and the click path each query the database again on every call.
 */
package com.syrino.nameart.createart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.R;
import com.syrino.nameart.database.DBHandler;
import com.syrino.nameart.model.BackgroundImage;
import com.syrino.nameart.share.Share;

import java.util.ArrayList;

public class ImageAdpater extends BaseAdapter {
    /**
     * List supplied by the caller and read by index only; getCount and getView call into it
     * directly, so it must be non-null.
     */
    ArrayList<BackgroundImage> backgrounds;
    LayoutInflater inflater;
    Activity activity;

    /**
     * Created once per adapter and queried with an entry id on every getView and every click.
     */
    DBHandler db;
    /**
     * The click paths only check isLoaded and attach a listener to it; when it is not loaded the
     * activity closes at once.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Takes an Activity rather than a plain Context because clicks call finish on it and Glide is
     * bound to it.
     */
    public ImageAdpater(Activity a, ArrayList<BackgroundImage> list) {
        this.backgrounds = list;
        this.activity = a;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        db = new DBHandler(activity);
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

    /**
     * Returns the position itself, not the BackgroundImage, so callers must index backgrounds to
     * reach the entry.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled cell keeps its ViewHolder, and one of the two Glide loads below runs on every
     * call, replacing whatever the recycled cell showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // First use of this cell: inflate it and cache its child views in the tag so later
        // recycles skip findViewById.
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
        final BackgroundImage background = backgrounds.get(position);

        // A non-empty cursor means the entry has a locally stored copy, whose bytes take priority
        // over the remote icon.
        Cursor cur = db.checkImages(background.getId());

        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                // Each matching row starts a load into the same ImageView; Glide replaces an
                // earlier request on the same target, so with two rows for one id the second row's
                // image is the one shown.
                do {

                    byte[] imageBytes = cur
                            .getBlob(cur
                                    .getColumnIndex("photo_url"));

                    // Downsampled to 300x300 for the small grid cell, with gallery1 shown until
                    // decoding finishes.
                    Glide.with(activity).asBitmap().load(imageBytes)
                            .override(300, 300)
                            .placeholder(R.drawable.gallery1).fitCenter()
                            .into(holder.img_bg);

                } while (cur.moveToNext());
            }
        } else {
            // No stored copy: load the entry's large-icon source instead, showing gallery1 while
            // loading and on failure.
            Glide.with(activity).load(background.getLg_icon())
                    .centerCrop()
                    .placeholder(R.drawable.gallery1)
                    .error(R.drawable.gallery1).into(holder.img_bg);
        }

        // Closed before the listener is attached, so the click handler opens its own cursor.
        cur.close();

        holder.p_bar.setVisibility(View.GONE);

        holder.img_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Re-queried at click time instead of reusing the getView result, so a copy saved
                // after the cell was drawn is still found.
                Cursor cur = db.checkImages(background.getId());

                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {

                            byte[] imageBytes = cur
                                    .getBlob(cur
                                            .getColumnIndex("photo_url"));

                            // Decoded at full size; with several rows the last row decoded is what
                            // remains in Share.bitmap.
                            Share.bitmap = BitmapFactory.decodeByteArray(imageBytes, 0,
                                    imageBytes.length);

                            // When the interstitial is loaded, finishing is deferred to
                            // onAdClosed; otherwise the activity finishes immediately with
                            // Share.bitmap already set.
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

                        } while (cur.moveToNext());
                    }
                } else {

                    // Remote path: the dialog stays up while the bitmap downloads and is dismissed
                    // in onResourceReady.
                    final ProgressDialog pd = new ProgressDialog(activity);
                    pd.setMessage("Please wait...");
                    pd.show();

                    // A 700x700 SimpleTarget delivers the Bitmap to code instead of into a view,
                    // at a larger size than the 300x300 thumbnail.
                    Glide.with(activity)
                            .asBitmap()
                            .load(background.getLg_icon())
                            .into(new SimpleTarget<Bitmap>(700, 700) {
                                @Override
                                public void onResourceReady(Bitmap bitmap,
                                                            Transition<? super Bitmap> anim) {

                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }

                                    // Assigned before finish is reached on either branch below, so
                                    // the bitmap is in place when the activity closes.
                                    Share.bitmap = bitmap;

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
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the two child views looked up once per inflated row_image cell.
     */
    public static class ViewHolder {
        public ImageView img_bg;
        public ProgressBar p_bar;

    }

}
