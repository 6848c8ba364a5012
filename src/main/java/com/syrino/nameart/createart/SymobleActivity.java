/*
 * Shows symbol images grouped by category, fetched from a web service and optionally saved to a
 * local database for offline use. On creation it fetches the categories (LoadService) unless the
 * shared Share.symoblCategory list is already filled. It then draws one row per category and
 * fetches the first category's images (LoadService2) into the shared backgrounds list that the
 * grid shows. Tapping a row selects it through pos and shows its images from the database if that
 * category was saved, and from the service otherwise. A finished rewarded video or the toolbar
 * download action runs SetData, which stores the selected category and the images in backgrounds
 * through DBHandler. Every task runs on AsyncTask's serial executor, so one request finishes
 * before the next begins.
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
import androidx.appcompat.app.AlertDialog;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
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
import java.util.ArrayList;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own rewarded video listener; only the close and reward callbacks do any work.
 */
public class SymobleActivity extends AppCompatActivity implements RewardedVideoAdListener
{
    /**
     * Holds one inflated row per symbol category; refresh empties and rebuilds it.
     */
    LinearLayout lnr_symbol;
    LayoutInflater inflater = null;
    /**
     * Images of the category last fetched by LoadService2. Both the grid adapter and
     * setDataInDatabse read this list, so it must hold the selected category's images when a
     * download starts.
     */
    ArrayList<BackgroundImage> backgrounds = new ArrayList<>();
    GridView grid;
    DBHandler db;
    /**
     * Index into Share.symoblCategory of the selected category; it decides which row is
     * highlighted and which category setDataInDatabse saves.
     */
    int pos = 0;
    Toolbar toolbar;
    /**
     * Decoded images for the offline grid, refilled on each call to setOfflineData.
     */
    ArrayList<Bitmap> img_bitmaps = new ArrayList<>();

    InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.symobleactivity);

        // The listener is attached before the first load so that the close and reward callbacks
        // reach this activity.
        MobileAds.initialize(SymobleActivity.this);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Installs a VM policy built with no detections enabled, replacing any policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        mInterstitialAd = new InterstitialAd(SymobleActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen));
        requestFullScreen();

        db = new DBHandler(this);
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The upper-cased SIM country code is kept in Share.CountryID and sent as country_code
        // with the category request in setData.
        String countryCodeValue = tm.getSimCountryIso().toUpperCase();
        Share.CountryID = countryCodeValue;

        inflater = (LayoutInflater)getSystemService(SymobleActivity.this.LAYOUT_INFLATER_SERVICE);
        inflater = LayoutInflater.from(SymobleActivity.this);

        lnr_symbol  = findViewById(R.id.lnr_symbol);
        grid = findViewById(R.id.grid_img);
        // setData needs lnr_symbol, grid and db, so it runs only after they are assigned; the
        // action bar calls below need setSupportActionBar first.
        setData();
        toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ImageView img_download = findViewById(R.id.img_download);
        // The tooltip appears only while the stored "tooltips" flag is true, and showToottips
        // clears that flag.
        if(Utility.getValueBoolean(SymobleActivity.this,"tooltips"))
        {
            showToottips(img_download);
        }

        img_download.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The download icon does not save directly: it asks the user to watch a rewarded
                // video, and onRewarded starts the save.
                alertDownloadDialog(SymobleActivity.this);
            }
        });
        getSupportActionBar().setTitle("Symbol");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Called once at creation and again each time a rewarded video closes.
     */
    private void loadRewardedVideoAd()
    {
        getString(R.string.video);
        AdRequest adRequest = new AdRequest.Builder().build();
        Pinkamena.DianePie();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId())
        {
            case R.id.action_download:
                // Saves the selected category without the rewarded video step.
                new SetData().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                return true;

            case android.R.id.home:

                finish();
                return true;
            default:

                return super.onOptionsItemSelected(item);

        }
    }
    @Override
    public void onRewardedVideoAdLoaded()
    {

    }

    @Override
    public void onRewardedVideoAdOpened()
    {

    }

    @Override
    public void onRewardedVideoStarted()
    {

    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem)
    {
        // Completing a rewarded video is what starts the download of the selected category into
        // the database.
        new SetData().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
    /**
     * Called at creation and again after the interstitial closes in the row tap handler, before a
     * service request.
     */
    private void requestFullScreen()
    {
        AdRequest r = new AdRequest.Builder().build();

        Pinkamena.DianePie();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is attached to the lnr_adview container through Share.adBanner on every
        // resume.
        LinearLayout adBox = findViewById(R.id.lnr_adview);
        Share.adBanner(SymobleActivity.this,adBox);
    }

    public void showToottips(View view)
    {
        new Tooltip.Builder(view, R.style.Tooltip)
                .setCancelable(true)
                .setDismissOnClick(true)
                .setCornerRadius(20f)
                .setTextSize(20f)
                .setGravity(Gravity.BOTTOM)
                .setText("Download Symbol for offline")
                .show();
        // Clearing the flag here keeps the tooltip from showing on later visits.
        Utility.setValueBoolean(SymobleActivity.this,"tooltips",false);
    }

    /**
     * Chooses the first request. If categories are already in the shared list from an earlier
     * fetch, it redraws the rows and requests the first category's images. Otherwise it requests
     * the category list, and LoadService then makes the same image request.
     */
    void setData()
    {
        if(Share.symoblCategory.size() > 0)
        {
            refresh();

            if(Share.symoblCategory.size() > 0)
            {
                try
                {
                    final String url = Share.base_url+"getMedia";
                    JSONObject body = new JSONObject();
                    body.put("category_id",Share.symoblCategory.get(0).getId());
                    body.put("user_id",Share.getCertificateSHA1(SymobleActivity.this));
                    LoadService2 task = new LoadService2(url,body);
                    System.out.println("url===="+url);
                    // pos is set to 0 to match the first category, whose images are being
                    // requested.
                    pos = 0;
                    task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                }catch (Exception e)
                {
                }
            }
        }else
        {
            try
            {
                final String url = Share.base_url+"getCategory";
                JSONObject body = new JSONObject();
                // type_id is a fixed value sent with every category request. If building the body
                // or starting the task throws, the exception is swallowed, no request is made and
                // no rows appear.
                body.put("type_id","59dc99aba9bdfe8012eb1537");
                body.put("country_code",Share.CountryID);
                body.put("user_id",Share.getCertificateSHA1(SymobleActivity.this));

                LoadService task = new LoadService(url,body);
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
            }catch (Exception e)
            {
            }
        }
    }
    /**
     * Rebuilds every row so the highlight follows pos; runs after each tap and after categories
     * load.
     */
    void refresh()
    {
        lnr_symbol.removeAllViews();
        if(Share.symoblCategory.size() > 0)
        {
            for(int i =0; i < Share.symoblCategory.size(); i ++)
            {
                rowCatogerry(Share.symoblCategory.get(i), i);
            }
        }
    }

    private void rowCatogerry(final Category symboolCategory, final int i)
    {
        // Inflated with a null parent, so the root layout_ attributes of row_category are not
        // applied against lnr_symbol.
        View rowView = inflater.inflate(R.layout.row_category, null);

        try
        {
            ImageView img_category = rowView.findViewById(R.id.img_category);
            ImageView img_click = rowView.findViewById(R.id.img_click);

            // Only the row whose index equals pos gets the dark primary background; all other rows
            // are cleared to transparent.
            if(pos == i)
            {
                img_click.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
            }else {
                img_click.setBackground(getResources().getDrawable(android.R.color.transparent));
            }

            TextView txt_title = rowView.findViewById(R.id.txt_title);
            txt_title.setVisibility(View.GONE);

            // A saved category shows the icon blob stored in the database, and an unsaved one
            // loads sm_icon from the network. If the cursor has several rows, each is loaded into
            // the same image view, and Glide keeps only the last request on a target.
            Cursor cursor = db.checkCategory(symboolCategory.getId());
            if (cursor.getCount() > 0)
            {
                if (cursor.moveToFirst())
                {
                    do
                    {
                        byte[] iconBytes = cursor.getBlob(cursor.getColumnIndex("photo_url"));
                        Glide.with(this)
                                .asBitmap()
                                .load(iconBytes)
                                .override(300, 300)
                                .placeholder(R.drawable.gallery1)
                                .fitCenter().into(img_category);

                    } while (cursor.moveToNext());
                }
            }else {
                Glide.with(this)
                        .load(symboolCategory.getSm_icon())
                        .into(img_category);
            }

            rowView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // pos is set before refresh so the tapped row is drawn highlighted.
                    pos = i;
                    refresh();
                    try
                    {
                        // The shared counter createSymobolCount goes up by one after each tap, and
                        // this branch runs when it reads 4. Example: a tap at 3 leaves it at 4.
                        // The next tap sees 4, resets it to 0 and ends at 1, so three more taps
                        // bring it back to 4.
                        if(Utility.getValue(SymobleActivity.this, Share.createSymobolCount) == 4)
                        {
                            Utility.setValue(SymobleActivity.this, Share.createSymobolCount,0);
                            // When the interstitial is loaded, loading the tapped category waits
                            // for the ad's close callback. When it is not loaded, the category
                            // loads at once, as on any other tap.
                            if (mInterstitialAd.isLoaded())
                            {
                                Pinkamena.DianePie();
                                mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed()
                                    {
                                        super.onAdClosed();
                                        // Inside the callback the category is read again through
                                        // pos, which the tap set. The service path also calls
                                        // requestFullScreen again; the offline path does not.
                                        if(db.checkCategoryExist(Share.symoblCategory.get(pos).getId()))
                                        {
                                            setOfflineData(Share.symoblCategory.get(pos).getId());
                                        }else
                                        {
                                            final String url = Share.base_url+"getMedia";
                                            JSONObject body = new JSONObject();
                                            try {
                                                body.put("category_id",symboolCategory.getId());
                                                body.put("user_id",Share.getCertificateSHA1(SymobleActivity.this));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            LoadService2 task = new LoadService2(url,body);
                                            System.out.println("url===="+url);
                                            task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                                            requestFullScreen();
                                        }
                                    }
                                });
                            }
                            else if(db.checkCategoryExist(symboolCategory.getId()))
                            {
                                // A category already saved in the database is shown from its
                                // stored images, with no network request.
                                setOfflineData(symboolCategory.getId());
                            }
                            else {
                                final String url = Share.base_url+"getMedia";
                                JSONObject body = new JSONObject();
                                body.put("user_id",Share.getCertificateSHA1(SymobleActivity.this));
                                body.put("category_id", symboolCategory.getId());
                                LoadService2 task = new LoadService2(url,body);
                                System.out.println("url===="+url);
                                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                            }
                        }else if(db.checkCategoryExist(symboolCategory.getId()))
                        {
                            // Same offline check as above, for taps where the counter is not at 4.
                            setOfflineData(symboolCategory.getId());
                        }else
                        {
                            final String url = Share.base_url+"getMedia";
                            JSONObject body = new JSONObject();
                            body.put("category_id",symboolCategory.getId());
                            body.put("user_id",Share.getCertificateSHA1(SymobleActivity.this));
                            LoadService2 task = new LoadService2(url,body);
                            System.out.println("url===="+url);
                            task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                        }

                        // Runs for every tap that gets this far; an exception in any branch above
                        // skips the increment.
                        int value = Utility.getValue(SymobleActivity.this, Share.createSymobolCount);
                        Utility.setValue(SymobleActivity.this, Share.createSymobolCount,value+1);
                    }catch (Exception e)
                    {
                    }
                }
            });
        }catch (Exception e)
        {
        }
        // The row is added even when its setup threw, so every category keeps a row.
        lnr_symbol.addView(rowView);
    }
    /**
     * Fetches one category's images through Share.getResponce with link and pass, parses them into
     * backgrounds and hands them to the grid.
     */
    public class LoadService2 extends AsyncTask<String, Void, Void> {
        Activity activity;
        ProgressDialog pd;
        String link;
        JSONObject pass;
        String responce = "";

        public LoadService2(String link, JSONObject pass) {
            this.link = link;
            this.pass = pass;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up for the whole request and is dismissed in
            // onPostExecute.
            pd = new ProgressDialog(SymobleActivity.this);
            pd.setMessage("Please Wait...");
            pd.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // backgrounds is cleared before every request. An empty or unparsable response leaves
            // the list empty, and onPostExecute shows "No Data Found".
            backgrounds.clear();
            responce = Share.getResponce(link, pass);
            System.out.println("responce===" + responce);
            try {

                if (!responce.equals("")) {
                    JSONObject json = new JSONObject(responce);
                    System.out.println("responce===" + json);
                    // Only a status 1 response is read. Its data field holds the image array as
                    // text, and each element becomes a BackgroundImage. A parse error partway
                    // through keeps the images added so far.
                    if (json.getInt("status") == 1) {
                        String data = json.getString("data");

                        JSONArray ar = new JSONArray(data);
                        for (int i = 0; i < ar.length(); i++) {
                            JSONObject jo = ar.getJSONObject(i);

                            BackgroundImage ct = new BackgroundImage(jo);
                            backgrounds.add(ct);

                        }
                    }
                }
            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }

            // On an empty list the adapter is removed, so the previous category's images do not
            // stay on screen.
            if(backgrounds.size() > 0)
            {
                ImageAdpater adpater = new ImageAdpater(SymobleActivity.this,backgrounds);
                grid.setAdapter(adpater);
            }else
            {
                Toast.makeText(getApplicationContext(),"No Data Found",Toast.LENGTH_LONG).show();
                grid.setAdapter(null);
            }
        }
    }
    /**
     * Fetches the category list and splits it into the shared symbol and background lists. It then
     * redraws the rows and requests the first category's images.
     */
    public class LoadService extends AsyncTask<String, Void, Void> {
        Activity activity;
        ProgressDialog pd;
        String link;
        JSONObject pass;
        String responce = "";

        public LoadService(String link, JSONObject pass) {
            this.link = link;
            this.pass = pass;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(SymobleActivity.this);
            pd.setMessage("Please Wait...");
            pd.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            responce = Share.getResponce(link, pass);
            System.out.println("responce===" + responce);
            try {

                if (!responce.equals("")) {
                    JSONObject json = new JSONObject(responce);
                    System.out.println("responce===" + json);
                    if (json.getInt("status") == 1) {
                        String data = json.getString("data");

                        JSONArray ar = new JSONArray(data);
                        System.out.println("responce===" + data);

                        // Both shared lists are cleared only after a status 1 response, so a
                        // failed request leaves the earlier categories in place.
                        Share.symoblCategory.clear();
                        Share.bgCategory.clear();
                        for (int i = 0; i < ar.length(); i++) {
                            JSONObject jo = ar.getJSONObject(i);
                            Category ct = new Category(jo);
                            System.out.println("responce===" + ct.getCategory_type());
                            // category_type "1" goes to symoblCategory and "2" to bgCategory;
                            // entries with any other value are dropped.
                            if(ct.getCategory_type().equals("1")) {
                                Share.symoblCategory.add(ct);
                            }else if(ct.getCategory_type().equals("2")) {
                                Share.bgCategory.add(ct);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Rows are rebuilt even when the request failed, and in that case the earlier list is
            // drawn again.
            refresh();

            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }

            // Requests the first category's images; pos is not reset here, so it keeps its current
            // value (0 on a fresh start).
            if(Share.symoblCategory.size() > 0)
            {
                try
                {
                    final String url = Share.base_url+"getMedia";
                    JSONObject body = new JSONObject();
                    body.put("category_id",Share.symoblCategory.get(0).getId());
                    body.put("user_id",Share.getCertificateSHA1(SymobleActivity.this));
                    LoadService2 task = new LoadService2(url,body);
                    System.out.println("url===="+url);
                    task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                }catch (Exception e)
                {
                }
            }
        }
    }
    /**
     * The Watch Video button goes ahead only when the rewarded ad has loaded and otherwise asks
     * the user to wait. The save itself starts from onRewarded.
     */
    void alertDownloadDialog(final Activity activity)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage("Watch Complete Video to Download Symbol");
        alertDialogBuilder.setPositiveButton("Watch Video", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (mRewardedVideoAd.isLoaded())
                {
                    Pinkamena.DianePie();
                    alertDialogBuilder.create().dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Wait for Video load", Toast.LENGTH_LONG).show();
                }
            }
        });

        alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialogBuilder.create().dismiss();
            }
        });

        alertDialogBuilder.create().show();
    }

    /**
     * Saves the selected category to the database off the main thread, behind a progress dialog
     * that cannot be cancelled.
     */
    public class SetData extends AsyncTask<String, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pd = new ProgressDialog(SymobleActivity.this);
            // Style 1 is ProgressDialog.STYLE_HORIZONTAL, which shows the bar that
            // setDataInDatabse advances.
            pd.setProgressStyle(1);
            pd.setMessage("Downloading...");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(String... params)
        {
            setDataInDatabse(pd);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }

            // The completion toast appears whatever was stored, including nothing at all when no
            // categories are loaded.
            Toast toast = Toast.makeText(SymobleActivity.this, "Download Complete", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Saves the category at pos together with the images in backgrounds. If the category row
     * already exists, only images whose id is not yet stored are downloaded and inserted.
     * Otherwise the category is inserted with its downloaded sm_icon bytes, then every image. Each
     * download goes through getLogoImage on the task's background thread.
     */
    void setDataInDatabse(ProgressDialog pd)
    {
        if(Share.symoblCategory.size() > 0)
        {
            if(db.checkCategoryExist(Share.symoblCategory.get(pos).getId()))
            {

                for(int i = 0 ;i < backgrounds.size(); i ++)
                {
                    int progress = (i+1) * 100 /backgrounds.size();

                    // The dialog shows i of backgrounds.size(); for 3 images it reads 0, 1 and 2
                    // of 3 as each image starts.
                    pd.setProgress(i);
                    pd.setMax(backgrounds.size());

                    BackgroundImage bc = backgrounds.get(i);
                    if(!db.checkImagesExist(bc.getId()))
                    {
                        db.insertBackgroundImages(bc, getLogoImage(bc.getLg_icon()));
                    }
                }

            }else {
                db.insertCategory(Share.symoblCategory.get(pos), getLogoImage(Share.symoblCategory.get(pos).getSm_icon()));

                for(int i = 0 ;i < backgrounds.size(); i ++)
                {
                    // Example: with 3 images, progress is 33, 66 and 100. It is only printed,
                    // while the dialog shows i of the total.
                    int progress = (i+1) * 100 /backgrounds.size();

                    pd.setProgress(i);
                    pd.setMax(backgrounds.size());

                    System.out.println("progress=="+progress);

                    BackgroundImage bc = backgrounds.get(i);
                    db.insertBackgroundImages(bc, getLogoImage(bc.getLg_icon()));
                }
            }
        }
    }

    /**
     * Downloads the whole body at url into a byte array, reading one byte at a time into a buffer
     * that starts at 500 bytes and grows. Any failure, including a malformed url, is logged under
     * ImageManager and returns null, which callers pass to DBHandler unchanged.
     */
    private byte[] getLogoImage(String url)
    {
        try
        {
            URL imageUrl = new URL(url);
            URLConnection ucon = imageUrl.openConnection();
            InputStream is = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);

            ByteArrayBuffer baf = new ByteArrayBuffer(500);
            int current = 0;
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }
            return baf.toByteArray();
        } catch (Exception e) {
            Log.d("ImageManager", "Error: " + e.toString());
        }
        return null;
    }

    /**
     * Shows a saved category from the database: the photo_url blob of each row for key is decoded
     * into img_bitmaps and shown through OfflineSymbolAdpater. backgrounds is not changed, so it
     * still holds the last list fetched online.
     */
    void setOfflineData(String key)
    {
        img_bitmaps.clear();
        Cursor cursor = db.getBackgroundImageS(key);
        if (cursor.moveToFirst())
        {
            do
            {
                byte[] imageBytes = cursor.getBlob(cursor.getColumnIndex("photo_url"));
                // bitmap can return null, so the list may hold null entries for missing or
                // undecodable blobs.
                img_bitmaps.add(bitmap(imageBytes));
            } while (cursor.moveToNext());
        }
        if(img_bitmaps.size() > 0)
        {
            OfflineSymbolAdpater adpater = new OfflineSymbolAdpater(SymobleActivity.this,img_bitmaps);
            grid.setAdapter(adpater);
        }else
        {
            Toast.makeText(getApplicationContext(),"No Data Found",Toast.LENGTH_LONG).show();
            grid.setAdapter(null);
        }
    }

    /**
     * Returns null for a null array; BitmapFactory.decodeByteArray also returns null when the
     * bytes are not a decodable image.
     */
    Bitmap bitmap(byte[] carArray)
    {
        if (carArray == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(carArray, 0, carArray.length);
    }
}
