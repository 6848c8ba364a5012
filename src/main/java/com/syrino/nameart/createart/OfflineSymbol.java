/*
 * Lists locally stored symbol images by category, keeping only category rows whose category_type
 * is 1. setData collects each such category's id and decoded thumbnail once; refresh then draws
 * one strip entry per category in lnr_symbol and fills the grid with the images of the category at
 * index pos. Tapping a strip entry sets pos and calls refresh again, which rebuilds the whole
 * strip and queries the database anew. Grid images are decoded to Bitmap here before
 * OfflineSymbolAdpater receives them.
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
import com.syrino.nameart.R;
import com.syrino.nameart.database.DBHandler;
import com.syrino.nameart.model.BackgroundImage;
import com.syrino.nameart.share.Share;

import java.util.ArrayList;

public class OfflineSymbol extends AppCompatActivity {

    Toolbar toolbar;
    DBHandler db;
    LayoutInflater inflater;

    LinearLayout lnr_symbol;
    GridView grid;

    ArrayList<BackgroundImage> backgrounds = new ArrayList<BackgroundImage>();

    /**
     * Index into cat_ids of the selected category; starts at the first and changes only on strip
     * taps.
     */
    int pos = 0;
    /**
     * Parallel to bitmaps: entry i of both comes from the same category row, and refresh pairs
     * them by index.
     */
    ArrayList<String> cat_ids = new ArrayList<String>();
    ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Decoded images of the selected category; a blob that fails to decode is stored as null, so
     * the adapter can receive null entries.
     */
    ArrayList<Bitmap> img_bitmaps = new ArrayList<Bitmap>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.symobleactivity);

        // A VM policy with no detections enabled turns off StrictMode's VM checks for the process.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(vmPolicy);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = LayoutInflater.from(this);

        db = new DBHandler(this);

        lnr_symbol = findViewById(R.id.lnr_symbol);

        grid = findViewById(R.id.grid_img);

        // Called before the toolbar is set up; it needs only lnr_symbol and grid, which are
        // already bound.
        setData();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Symbol");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView img_download = findViewById(R.id.img_download);
        img_download.setVisibility(View.GONE);

    }

    /**
     * The banner is hidden once an ad load completes, and also whenever Share.isNetworkConnected
     * reports no connection on resume.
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

        if (!Share.isNetworkConnected(OfflineSymbol.this)) {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * The up arrow finishes the screen without placing any bitmap in Share.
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
     * Reads every category row once; a null blob adds a null thumbnail, so cat_ids and bitmaps
     * always stay the same length.
     */
    void setData() {

        Cursor cursor = db.getCategory();

        if (cursor.moveToFirst()) {
            do {

                int categoryType = cursor.getInt(cursor
                        .getColumnIndex("category_type"));

                System.out.println("b============" + categoryType);

                // Type 1 selects symbol categories; OfflineBackground reads type 2 from the same
                // query.
                if (categoryType == 1) {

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
     * Rebuilds the strip so the highlight follows pos, then reloads the grid for cat_ids.get(pos).
     */
    void refresh() {

        System.out.println("cat_ids=======" + cat_ids);

        // With no type 1 categories nothing is drawn and cat_ids.get(pos) is never called on an
        // empty list.
        if (cat_ids.size() < 1) {
            return;
        }

        lnr_symbol.removeAllViews();

        for (int i = 0; i < cat_ids.size(); i++) {

            rowCatogerry(cat_ids.get(i), bitmaps.get(i), i);

        }
        img_bitmaps.clear();

        // Example: with four categories and the third tapped, pos is 2 and the grid shows the rows
        // returned for cat_ids.get(2).
        Cursor cursor = db.getBackgroundImageS(cat_ids.get(pos));

        if (cursor.moveToFirst()) {
            do {

                byte[] imageBytes = cursor.getBlob(cursor
                        .getColumnIndex("photo_url"));

                // Every image of the selected category is decoded at full size up front and held
                // in memory while it stays selected.
                img_bitmaps.add(bitmap(imageBytes));

            } while (cursor.moveToNext());
        }

        // A new adapter per refresh; with no rows the grid's adapter is set to null so old images
        // disappear.
        if (img_bitmaps.size() > 0) {

            OfflineSymbolAdpater sa = new OfflineSymbolAdpater(
                    OfflineSymbol.this, img_bitmaps);
            grid.setAdapter(sa);

        } else {
            Toast.makeText(getApplicationContext(), "No Data Found",
                    Toast.LENGTH_LONG).show();

            grid.setAdapter(null);

        }

    }

    /**
     * The click handler captures position, so a tap sets pos and triggers a full rebuild through
     * refresh.
     */
    private void rowCatogerry(String cat_id, Bitmap bitmap,
                              final int position) {

        View rowView = inflater.inflate(R.layout.row_category, null);
        try {
            ImageView img_category = (ImageView) rowView
                    .findViewById(R.id.img_category);

            ImageView img_click = (ImageView) rowView
                    .findViewById(R.id.img_click);

            // Only the entry at pos is highlighted; all others are reset to transparent on every
            // rebuild.
            if (pos == position)
                img_click.setBackground(getResources().getDrawable(
                        R.color.colorPrimaryDark));
            else
                img_click.setBackground(getResources().getDrawable(
                        android.R.color.transparent));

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
        // Added even when setup above threw, keeping one strip entry per category.
        lnr_symbol.addView(rowView);
    }

    /**
     * Returns null for null bytes and for bytes BitmapFactory cannot decode.
     */
    Bitmap bitmap(byte[] imageBytes) {
        if (imageBytes == null) {
            return null;
        } else {
            return BitmapFactory.decodeByteArray(imageBytes, 0,
                    imageBytes.length);

        }
    }
}
