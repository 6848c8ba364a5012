/*
 * Shows background-image categories in a horizontal strip and the images of the selected category
 * in a grid, and saves that category and its images into the local database after the user earns a
 * rewarded video. When Share.bgCategory is empty, setData runs LoadService to fetch categories;
 * LoadService sorts them into symbol and background lists, builds the rows and starts LoadService2
 * for the first background category. Otherwise the rows are built at once and LoadService2 runs
 * directly. LoadService2 refills the shared Share.backgrounds list, which both the grid adapter
 * and the database save read. The field pos marks the highlighted row and picks which category
 * SetData stores through setDataInDatabse.
 */
package com.syrino.nameart.createart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Pinkamena;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.syrino.nameart.R;
import com.syrino.nameart.database.DBHandler;
import com.syrino.nameart.model.BackgroundImage;
import com.syrino.nameart.model.Category;
import com.syrino.nameart.share.Share;
import com.syrino.nameart.share.Utility;
import com.tooltip.Tooltip;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Holds one inflated row per background category, in Share.bgCategory order; refresh empties
     * it and fills it again.
     */
    LinearLayout lnr_symbol;
    GridView grid_img;
    LayoutInflater inflater;
    DBHandler db;
    /**
     * Index into Share.bgCategory of the highlighted row, starting at the first category;
     * setDataInDatabse saves the category at this index, so it must stay within that list's
     * bounds.
     */
    int pos = 0;
    InterstitialAd mInterstitialAd;
    /**
     * Rewarded ad whose listener is this activity; its onRewarded callback is the only place that
     * starts SetData.
     */
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background);
// Reward Ad initialize
        MobileAds.initialize(this);
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        // An empty VmPolicy builder installs a VM policy with no detections enabled, replacing
        // whatever policy was in place.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The upper-cased SIM country goes into Share.CountryID, which setData sends as
        // country_code, so it has to be set before setData runs below.
        TelephonyManager tm = (TelephonyManager) BackgroundActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getSimCountryIso();
        Share.CountryID = countryCode.toUpperCase();  //Your current SIM country Code

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This second assignment replaces the inflater taken from the system service; rowCatogerry
        // inflates every row with it.
        inflater = LayoutInflater.from(BackgroundActivity.this);
        db = new DBHandler(this);
        lnr_symbol = findViewById(R.id.lnr_symbol);
        grid_img = findViewById(R.id.grid_img);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Background");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImageView img_download = findViewById(R.id.img_download);
        // The tooltip appears only while the stored "tooltips" flag is true; showToottips writes
        // false, so later launches skip it until something sets the flag again.
        boolean status = Utility.getValueBoolean(BackgroundActivity.this, "tooltips");
        if (status) {
            showToottips(img_download);
        }
        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the watch-video prompt; nothing is saved until the ad reports a
                // reward.
                alertDownloadDialog(BackgroundActivity.this);
            }
        });

        // Banner Ad declare
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("A05411475E638079E1859BDB1FE2BF54")
                .build();
        Pinkamena.DianePie();
        setData();
        // With no network the banner view is hidden here, though onResume still hands lnr_adview
        // to Share.adBanner on every resume.
        if (!Share.isNetworkConnected(BackgroundActivity.this)) {
            adView.setVisibility(View.GONE);
        }

        // Full Screen Ad start

        // Google Admob
        mInterstitialAd = new InterstitialAd(this);
        // The unit id comes from the full_screen string resource.
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen));
        requestFullScreen();
        // Google Admob End

        // Full Screen Ad End

    }

    /**
     * Called from onCreate and again from onRewardedVideoAdClosed after each closed video.
     */
    private void loadRewardedVideoAd() {
        getString(R.string.video);
        new AdRequest.Builder().build();
        Pinkamena.DianePie();
    }

    /**
     * Shows a dismissible tooltip under the given view, then clears the "tooltips" flag that
     * onCreate checks.
     */
    public void showToottips(View view) {
        new Tooltip.Builder(view, R.style.Tooltip)
                .setCancelable(true)
                .setDismissOnClick(true)
                .setCornerRadius(20f)
                .setTextSize(20f)
                .setGravity(Gravity.BOTTOM)
                .setText("Download Symbol for offline")
                .show();
        Utility.setValueBoolean(BackgroundActivity.this, "tooltips", false);
    }

    // Function to Request Full Screen Ad
    private void requestFullScreen() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Pinkamena.DianePie();
    }

    // Function to Request Full Screen Ad End

    @Override
    protected void onResume() {
        super.onResume();
        // Share.adBanner is handed the banner container on every resume, not only on first
        // creation.
        LinearLayout lnr_adview = findViewById(R.id.lnr_adview);
        Share.adBanner(BackgroundActivity.this, lnr_adview);

    }

    /**
     * Binds the grid to whatever Share.backgrounds currently holds, without fetching anything.
     */
    void setBackground() {
        ImageAdpater mAdpater = new ImageAdpater(BackgroundActivity.this, Share.backgrounds);
        grid_img.setAdapter(mAdpater);
    }


    /**
     * With cached categories, rows are built and the first category's media is requested, matching
     * pos starting at 0. With none cached, the server is asked for categories and LoadService does
     * the rest. Any exception while building a request is swallowed, which leaves an empty strip
     * or grid.
     */
    void setData() {
        if (Share.bgCategory.size() > 0) {
            for (int i = 0; i < Share.bgCategory.size(); i++) {
                rowCatogerry(Share.bgCategory.get(i), i);
            }
            if (Share.bgCategory.size() > 0) {
                try {
                    // Requests the media of the first category, the one that row 0, highlighted
                    // while pos is 0, stands for.
                    String url = Share.base_url + "getMedia";
                    JSONObject pass = new JSONObject();
                    pass.put("category_id", Share.bgCategory.get(0).getId());
                    // user_id is whatever Share.getCertificateSHA1 returns for this activity; the
                    // same value is sent by every request here.
                    pass.put("user_id", Share.getCertificateSHA1(BackgroundActivity.this));
                    LoadService2 task = new LoadService2(url, pass);
                    System.out.println("url====" + url);
                    // SERIAL_EXECUTOR runs this task after any task already queued there, such as
                    // a running SetData.
                    task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                } catch (Exception e) {
                }
            }
        } else {
            try {
                String url = Share.base_url + "getCategory";
                JSONObject pass = new JSONObject();
                // The type id is a fixed value; country_code needs Share.CountryID from onCreate.
                pass.put("type_id", "59dc99aba9bdfe8012eb1537");
                pass.put("country_code", Share.CountryID);
                pass.put("user_id", Share.getCertificateSHA1(BackgroundActivity.this));
                LoadService load = new LoadService(url, pass);
                load.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the watch-video prompt; the positive button asks the ad for a video only when
     * isLoaded reports true, and otherwise shows a toast asking the user to wait.
     */
    void alertDownloadDialog(final Activity activity) {
        final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(
                activity);
        alertDialogBuilder
                .setMessage("Watch Complete Video to Download Background");
        alertDialogBuilder
                .setPositiveButton("Watch Video",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                if (mRewardedVideoAd.isLoaded()) {
                                    Pinkamena.DianePie();
                                    alertDialogBuilder.create().dismiss();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Wait for Video load", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        alertDialogBuilder.create().dismiss();
                    }
                });
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the whole strip so that only the row at the current pos is highlighted; each row
     * loads its image again from the database or the network.
     */
    void refresh() {
        lnr_symbol.removeAllViews();
        if (Share.bgCategory.size() > 0) {
            for (int i = 0; i < Share.bgCategory.size(); i++) {
                rowCatogerry(Share.bgCategory.get(i), i);
            }
        }
    }

    /**
     * Inflates one category row and appends it to lnr_symbol. If checkCategory returns rows, the
     * photo_url blob of each is handed to Glide at up to 300 by 300 pixels; otherwise the
     * category's small icon URL is loaded. An exception inside the try is swallowed, and the row
     * is still added.
     */
    private void rowCatogerry(final Category category, final int i) {
        View row = inflater.inflate(R.layout.row_category, null);
        try {
            ImageView img_category = row.findViewById(R.id.img_category);
            TextView txt_title = row.findViewById(R.id.txt_title);
            txt_title.setVisibility(View.GONE);
            // A non-empty cursor means this category was saved earlier by setDataInDatabse.
            Cursor cursor = db.checkCategory(category.getId());
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        byte[] photo = cursor.getBlob(cursor
                                .getColumnIndex("photo_url"));
                        Glide.with(BackgroundActivity.this)
                                .asBitmap()
                                .load(photo)
                                .override(300, 300)
                                .placeholder(R.drawable.gallery1)
                                .fitCenter().into(img_category);
                    } while (cursor.moveToNext());
                }
            } else {
                // No saved entry, so the icon is loaded from the category's small icon URL.
                Glide.with(BackgroundActivity.this)
                        .load(category.getSm_icon())
                        .into(img_category);
            }
            final ImageView img_click = row.findViewById(R.id.img_click);
            // Highlighting uses pos at build time; with pos 2, only the third row gets
            // colorPrimaryDark and every other row is transparent.
            if (pos == i) {
                img_click.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
            } else {
                img_click.setBackground(getResources().getDrawable(android.R.color.transparent));
            }
            // Each listener captures its own category and index i, so a tap always requests the
            // media of the row that was tapped.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // pos changes before refresh so the rebuilt strip highlights the tapped
                        // row, and a later download saves this category.
                        pos = i;
                        refresh();
                        String url = Share.base_url + "getMedia";
                        JSONObject pass = new JSONObject();
                        pass.put("category_id", category.getId());
                        pass.put("user_id", Share.getCertificateSHA1(BackgroundActivity.this));
                        LoadService2 task = new LoadService2(url, pass);
                        System.out.println("url====" + url);
                        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }
        lnr_symbol.addView(row);
    }

    /**
     * Returns null for null input; otherwise decodes the whole array, and BitmapFactory gives null
     * when the bytes are not an image.
     */
    Bitmap bitmap(byte[] data) {
        Bitmap bitmap;
        if (data == null) {
            bitmap = null;
        } else {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return bitmap;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Asks for the next video once the current one closes, so that another download can be
     * offered.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        new SetData().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * Fetches the images of one category, using the request body given in pass, and fills
     * Share.backgrounds on the worker thread. The grid is then rebound on the UI thread. A reply
     * whose status is not 1, an empty reply or a parse error leaves the list empty, and "No Data
     * Found" is shown.
     */
    public class LoadService2 extends AsyncTask<String, Void, Void> {
        String link = "";
        ProgressDialog pd;
        JSONObject pass;
        String responce = "";
        Activity activity;

        public LoadService2(String link, JSONObject pass) {
            this.link = link;
            this.pass = pass;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(BackgroundActivity.this);
            pd.setMessage("Please Wait...");
            pd.show();
            // The grid is detached before the worker thread clears and refills Share.backgrounds,
            // so it is not drawing from a list that is changing.
            grid_img.setAdapter(null);
        }

        @Override
        protected Void doInBackground(String... strings) {
            // The previous category's images go first, so a failed or empty reply leaves none of
            // them in the grid or in a later download. A bad item mid-loop leaves the list
            // partly filled.
            Share.backgrounds.clear();
            // Share.getResponce posts pass to link; an empty string skips parsing entirely.
            responce = Share.getResponce(link, pass);
            System.out.println("responce===" + responce);
            try {
                if (!responce.equals("")) {
                    JSONObject jObject = new JSONObject(responce);
                    System.out.println("responce===" + jObject);
                    // Only status 1 fills the list; e.g. status 0 leaves it empty and the toast
                    // appears.
                    int status = jObject.getInt("status");
                    if (status == 1) {
                        String data = jObject.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            BackgroundImage image = new BackgroundImage(jo);
                            Share.backgrounds.add(image);
                        }
                    }
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // An empty list, from failure or from a category with no images, shows the toast and
            // leaves the grid blank.
            if (Share.backgrounds.size() > 0) {
                ImageAdpater mAdpater = new ImageAdpater(BackgroundActivity.this, Share.backgrounds);
                grid_img.setAdapter(mAdpater);
            } else {
                Toast.makeText(BackgroundActivity.this.getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                grid_img.setAdapter(null);
            }

        }
    }

    /**
     * Fetches all categories and, only when the status is 1, replaces both shared lists: type "1"
     * goes to Share.symoblCategory, type "2" to Share.bgCategory, and other types are dropped.
     * Then it builds the rows and requests the first background category's images.
     */
    public class LoadService extends AsyncTask<String, Void, Void> {
        String link = "";
        ProgressDialog pd;
        JSONObject pass;
        String responce = "";
        Activity activity;

        public LoadService(String link, JSONObject pass) {
            this.link = link;
            this.pass = pass;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(BackgroundActivity.this);
            pd.setMessage("Please Wait...");
            pd.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            responce = Share.getResponce(link, pass);
            System.out.println("responce===" + responce);
            try {
                if (!responce.equals("")) {
                    JSONObject jObject = new JSONObject(responce);
                    System.out.println("responce===" + jObject);
                    int status = jObject.getInt("status");
                    if (status == 1) {
                        String data = jObject.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        System.out.println("responce===" + data);
                        // Both lists are cleared only after a status of 1, so a failed reply keeps
                        // whatever lists already existed.
                        Share.symoblCategory.clear();
                        Share.bgCategory.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            Category category = new Category(jo);
                            System.out.println("responce===" + category.getCategory_type());

                            if (category.getCategory_type().equals("1")) {
                                Share.symoblCategory.add(category);
                            } else if (category.getCategory_type().equals("2")) {
                                Share.bgCategory.add(category);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Rows are appended without removing any views already in lnr_symbol.
            for (int i = 0; i < Share.bgCategory.size(); i++) {
                rowCatogerry(Share.bgCategory.get(i), i);
            }

            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // No background categories means no image request, leaving the grid empty.
            if (Share.bgCategory.size() > 0) {
                try {
                    String url = Share.base_url + "getMedia";
                    JSONObject pass = new JSONObject();
                    pass.put("category_id", Share.bgCategory.get(0).getId());
                    pass.put("user_id", Share.getCertificateSHA1(BackgroundActivity.this));
                    LoadService2 task = new LoadService2(url, pass);
                    System.out.println("url====" + url);
                    // Unlike the other media requests, this one runs on THREAD_POOL_EXECUTOR
                    // instead of the serial queue.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Runs on SetData's worker thread and downloads every image synchronously. If the category at
     * pos is already stored, only images whose ids are absent are inserted. If it is not stored,
     * the category is inserted with its small icon bytes, then every image is inserted without an
     * id check. A failed download passes null bytes to the insert.
     */
    void setDataInDatabse(ProgressDialog pd) {
        if (db.checkCategoryExist(Share.bgCategory.get(pos).getId())) {
            for (int i = 0; i < Share.backgrounds.size(); i++) {
                BackgroundImage img = Share.backgrounds.get(i);
                // Progress is set before max on each pass; with 5 images the bar shows 0 through 4
                // out of 5.
                pd.setProgress(i);
                pd.setMax(Share.backgrounds.size());
                if (!db.checkImagesExist(img.getId())) {
                    db.insertBackgroundImages(img, getLogoImage(img.getLg_icon()));
                }
            }
        } else {
            // The category row is stored first, so a later download of the same category takes the
            // branch above.
            db.insertCategory(Share.bgCategory.get(pos), getLogoImage(Share.bgCategory.get(pos).getSm_icon()));
            for (int i = 0; i < Share.backgrounds.size(); i++) {
                pd.setProgress(i);
                pd.setMax(Share.backgrounds.size());
                BackgroundImage img = Share.backgrounds.get(i);
                db.insertBackgroundImages(img, getLogoImage(img.getLg_icon()));
            }
        }
    }

    /**
     * Reads the URL one byte at a time through a buffered stream into a growable buffer and
     * returns all the bytes. Any exception, such as a malformed URL or an I/O error, is logged
     * under "ImageManager" and gives null.
     */
    private byte[] getLogoImage(String url) {
        try {
            URL imageUrl = new URL(url);
            URLConnection ucon = imageUrl.openConnection();
            InputStream instream = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(instream);
            // 500 is only the starting capacity; the buffer grows as bytes are appended.
            ByteArrayBuffer baf = new ByteArrayBuffer(500);
            int current = 0;
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }
            return baf.toByteArray();
        } catch (Exception e) {
            Log.d("ImageManager", "Error: " + e.toString());
            return null;
        }
    }

    /**
     * Shows a horizontal progress dialog that cannot be cancelled, saves the current category and
     * images on a worker thread, then shows a centered completion toast.
     */
    public class SetData extends AsyncTask<String, Void, Void> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created before doInBackground so setDataInDatabse can update its
            // progress.
            pd = new ProgressDialog(BackgroundActivity.this);
            pd.setMessage("Downloading...");
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        protected Void doInBackground(String... strings) {
            // Saves whatever Share.backgrounds holds when the task runs, which is the grid of the
            // category at pos.
            setDataInDatabse(pd);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // The toast appears once doInBackground returns, including when some downloads gave
            // null bytes.
            Toast toast = Toast.makeText(BackgroundActivity.this, "Download Complete", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
    }
}
