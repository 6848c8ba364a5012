/*
 * Shows locally stored background images grouped by category, keeping only category rows whose
 * category_type is 2. setData fills the parallel cat_ids and bitmaps lists once; refresh then
 * draws one strip entry per category into lnr_symbol and fills the grid with the images of the
 * category at index pos. Tapping a strip entry sets pos and calls refresh again, rebuilding both
 * from scratch. A tap on a grid image is handled by OfflineBackgroundAdpater, which receives raw
 * bytes rather than decoded bitmaps.
 */
package com.syrino.nameart.createart;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Pinkamena;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.R;
import com.syrino.nameart.database.DBHandler;
import com.syrino.nameart.share.Share;

import java.util.ArrayList;

public class OfflineBackground extends AppCompatActivity {

    DBHandler db;

    LinearLayout lnr_symbol;
    LayoutInflater inflater;
    GridView grid_img;

    /**
     * Index into cat_ids of the selected category; starts at the first category and changes only
     * when a strip entry is tapped.
     */
    int pos = 0;
    /**
     * cat_ids and bitmaps are parallel: entry i of each comes from the same category row, and
     * refresh pairs them by that index.
     */
    ArrayList<String> cat_ids = new ArrayList<String>();
    ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Raw bytes of the selected category's images, cleared and refilled on every refresh and
     * handed to the grid adapter undecoded.
     */
    ArrayList<byte[]> img_bitmaps = new ArrayList<byte[]>();
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.background);

        // A VM policy built with no detections enabled turns off StrictMode's VM checks for the
        // process.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(vmPolicy);

        // Stores the SIM's country code, upper-cased, in the static Share.CountryID.
        Share.CountryID = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = LayoutInflater.from(this);

        db = new DBHandler(this);

        lnr_symbol = findViewById(R.id.lnr_symbol);
        grid_img = findViewById(R.id.grid_img);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Background");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView img_download = findViewById(R.id.img_download);
        img_download.setVisibility(View.GONE);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen));

        requestFullScreen();

        // Runs after lnr_symbol and grid_img are bound, because refresh writes into both.
        setData();

    }

    private void requestFullScreen() {

        new AdRequest.Builder().build();
        Pinkamena.DianePie();

    }

    /**
     * Reads every category row once; a null blob gives a null thumbnail, so cat_ids and bitmaps
     * always grow together and stay the same length.
     */
    void setData() {

        Cursor cursor = db.getCategory();

        if (cursor.moveToFirst()) {
            do {

                int categoryType = cursor.getInt(cursor
                        .getColumnIndex("category_type"));

                System.out.println("b============" + categoryType);

                // Type 2 selects background categories; OfflineSymbol reads type 1 from the same
                // getCategory query.
                if (categoryType == 2) {

                    String cat_id = cursor.getString(cursor
                            .getColumnIndex("cat_id"));

                    cat_ids.add(cat_id);

                    byte[] imageBytes = cursor
                            .getBlob(cursor
                                    .getColumnIndex("photo_url"));

                    System.out.println("b============" + imageBytes);

                    bitmaps.add(bitmap(imageBytes));
                }

            } while (cursor.moveToNext());
        }

        cursor.close();

        refresh();

    }

    /**
     * Rebuilds the whole strip so the highlight follows the current pos, then loads the images for
     * cat_ids.get(pos).
     */
    void refresh() {

        System.out.println("cat_ids=======" + cat_ids);

        // With no type 2 categories nothing is drawn, and the cat_ids.get(pos) call below is never
        // reached on an empty list.
        if (cat_ids.size() < 1) {
            return;
        }

        lnr_symbol.removeAllViews();

        for (int i = 0; i < cat_ids.size(); i++) {

            rowCatogerry(cat_ids.get(i), bitmaps.get(i), i);

        }
        img_bitmaps.clear();

        // Example: with three categories and the second tapped, pos is 1 and only the rows
        // returned for cat_ids.get(1) fill the grid.
        Cursor cursor = db.getBackgroundImageS(cat_ids.get(pos));

        if (cursor.moveToFirst()) {
            do {

                byte[] imageBytes = cursor.getBlob(cursor
                        .getColumnIndex("photo_url"));

                img_bitmaps.add(imageBytes);

            } while (cursor.moveToNext());
        }

        // A new adapter is made on each refresh; an empty result sets a null adapter so the
        // previous category's images do not remain.
        if (img_bitmaps.size() > 0) {

            OfflineBackgroundAdpater sa = new OfflineBackgroundAdpater(OfflineBackground.this,
                    img_bitmaps);
            grid_img.setAdapter(sa);

        } else {
            Toast.makeText(getApplicationContext(), "No Data Found",
                    Toast.LENGTH_LONG).show();

            grid_img.setAdapter(null);

        }
    }

    /**
     * Inflates one strip entry; its click handler captures position, so a tap sets pos and
     * triggers a refresh that rebuilds every entry.
     */
    private void rowCatogerry(String cat_id, Bitmap bitmap,
                              final int position) {

        View rowView = inflater.inflate(R.layout.row_category, null);

        try {

            ImageView img_category = (ImageView) rowView
                    .findViewById(R.id.img_category);

            ImageView img_click = (ImageView) rowView
                    .findViewById(R.id.img_click);

            // Only the entry at pos gets colorPrimaryDark; every other entry is set transparent,
            // which clears the old highlight on each rebuild.
            if (pos == position) {
                img_click.setBackground(getResources().getDrawable(
                        R.color.colorPrimaryDark));
            } else {

                img_click.setBackground(getResources().getDrawable(
                        android.R.color.transparent));
            }

            TextView txt_title = (TextView) rowView
                    .findViewById(R.id.txt_title);

            img_category.setImageBitmap(bitmap);
            System.out.println("b==========" + bitmap);
            txt_title.setVisibility(View.GONE);

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    pos = position;

                    refresh();
                }
            });

        } catch (Exception e) {

        }
        // Added even if the setup above threw, so the strip keeps one entry per category.
        lnr_symbol.addView(rowView);
    }


    /**
     * Runs on every return to the screen; the banner is hidden when an ad load completes and also
     * when Share.isNetworkConnected reports no connection.
     */
    @Override
    protected void onResume() {

        super.onResume();

        final AdView mAdView = findViewById(R.id.adView);

        new AdRequest.Builder().addTestDevice("A05411475E638079E1859BDB1FE2BF54").build();
        Pinkamena.DianePie();


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.GONE);
            }
        });

        if (!Share.isNetworkConnected(OfflineBackground.this)) {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar's up arrow closes the screen without placing any bitmap in Share.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Full-size decode; null bytes give null, and BitmapFactory also returns null for bytes it
     * cannot decode.
     */
    Bitmap bitmap(byte[] imageBytes) {
        if (imageBytes == null) {
            return null;
        } else {
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        }
    }

}
