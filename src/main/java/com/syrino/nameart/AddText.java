/*
 * Lets the user type a name, preview it in a chosen asset font and colour, and turn it into a text
 * sticker for the next screen. Typing is copied into the preview by a text watcher, a grid of font
 * files sets the preview typeface, and a colour dialog sets the text colour and the cl field.
 * Saving copies the preview text and typeface into str and tf, then starts AsyncTaskNextActivity,
 * which builds a TextSticker from str, tf and cl and publishes it through static fields on Share.
 * The activity then opens SavePhotoNew when Share.first_time is set, or simply finishes.
 */
package com.syrino.nameart;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.syrino.nameart.share.ListAdapter;
import com.syrino.nameart.share.Share;

import yuku.ambilwarna.AmbilWarnaDialog;

public class AddText extends AppCompatActivity {
    EditText edt_name;
    TextView txt_title;
    GridView grid_view;
    ImageView img_color;
    ProgressDialog progressDialog;
    /**
     * Asset file names of the selectable fonts; a grid position indexes this array directly, so
     * the adapter and the click handler must see the same array in the same order, and entry 0 is
     * the starting preview font.
     */
    String[] font = {
            "CoventryGardenNF.ttf",
            "h20.ttf",
            "CookieMonster.ttf",
            "bunga melati putih.ttf",
            "Fancy Signature.ttf",
            "font9.ttf",
            "GrandHotel-Regular.otf",
            "LearningCurve_OT.otf",

            "LobsterTwo-Italic.otf",
            "Sofia-Regular.otf",
            "croissant sandwich.ttf",
            "DancingScript-Regular.otf",
            "DirtyDarren.ttf",
            "fiddumsfamily.ttf",
            "font2.ttf",

            "font5.ttf",
            "font17.ttf",
            "font22.otf",
            "GrandHotel-Regular.otf",

            "LearningCurveDashed_OT.otf",
            "Lydia Puente).ttf",
            "StephenType.otf",

            "saman.ttf",
            "Allura-Regular.otf",
            "Android Insomnia Regular.ttf",
            "ANGEL___.otf",
            "beyondwonderland.ttf",
            "CANDY___.ttf",
            "alegance.ttf",
            "arabellademo.ttf",
            "Ardina Script.ttf",
            "PrologueScriptLite-Regular.otf",
            "Roselina Script.ttf",
            "Shinthia script.ttf",
            "WildYouth-Regular.otf",
            "playlistscript.otf",
            "BillionStars_PersonalUse.ttf",
            "risthi2.ttf",
            "font24.ttf",
            "font20.ttf",
            "font13.ttf",
            "variane.ttf",
            "font10.ttf",
            "h21.ttf",



            "h1.ttf",
            "h2.ttf",
            "h3.ttf",
            "h4.ttf",
            "m.TTF",
            "youmurdererbb_reg.ttf",
            "black_jack.ttf",
            "h5.ttf",
            "h6.ttf",
            "h7.ttf",
            "h8.ttf",
            "h9.ttf",
            "h10.ttf",
            "h11.ttf",
            "h12.ttf",
            "h13.ttf",
            "h14.ttf",
            "h15.ttf",
            "h16.otf",
            "h17.ttf",
            "h18.ttf",
            "h19.ttf",
            "i.TTF",
            "a.ttf",
            "e.TTF",
            "g.TTF",
            "h.TTF",
            "c.ttf",
            "n.OTF",
            "o.TTF",
            "Bodega Script.otf",
            "michael.otf",
            "font3.ttf",
            "font6.ttf",
            "font7.ttf",
            "font11.ttf",
            "font12.ttf",
            "font15.ttf",
            "font16.ttf",
            "font21.ttf",
            "1.ttf",
            "6.ttf",

    };
    /**
     * Text and typeface captured at save time; they must be set before the task is executed
     * because doInBackground reads them instead of the views.
     */
    String str = "";
    Typeface tf = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.addtext);

        progressDialog = new ProgressDialog(AddText.this);

        txt_title = findViewById(R.id.txt_title);
        edt_name = findViewById(R.id.edt_name);
        getSupportActionBar().setTitle("Add Text");

        Typeface typ = Typeface.createFromAsset(getAssets(), font[0]);
        txt_title.setTypeface(typ);

        grid_view = findViewById(R.id.grid_view);

        // The adapter receives the same array the click handler indexes, so a tapped position maps
        // straight to a font file.
        grid_view.setAdapter(new ListAdapter(AddText.this, font));
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A font can only be applied once there is text; with an empty box, tapping any
                // cell shows a toast and leaves the preview typeface unchanged.
                if (edt_name.getText().toString().equals("")) {
                    Toast.makeText(AddText.this, "Add Text", Toast.LENGTH_SHORT).show();
                } else {
                    Typeface typ = Typeface.createFromAsset(getAssets(), font[position]);
                    txt_title.setTypeface(typ);
                }
            }
        });
        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole edit box into the preview on every change rather than splicing
                // in the changed range, so the preview always equals the field.
                txt_title.setText(edt_name.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        img_color = findViewById(R.id.img_color);
        img_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorpicker();
            }
        });

    }

    private int currentBackgroundColor = 0xffffffff;
    private int maincolor = Color.BLACK;
    /**
     * Current text colour, starting black; it seeds the colour dialog and is the colour the
     * background task gives the sticker.
     */
    int cl = Color.parseColor("#000000");

    protected void colorpicker() {

        // Opening at cl means the dialog starts from the last confirmed colour rather than black
        // each time.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(AddText.this, cl,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // OK colours both the preview text and its hint, and stores the colour in
                        // cl so the saved sticker matches what was previewed; cancel leaves
                        // everything as it was.
                        txt_title.setTextColor(color);
                        txt_title.setHintTextColor(color);
                        cl = color;
                        maincolor = color;
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        // cancel was selected by the user
                    }
                });

        dialog.show();
    }

    /**
     * Recolours the preview text and records the colour in currentBackgroundColor and maincolor;
     * cl is not changed, so the sticker colour stays whatever the dialog last set.
     */
    private void changeBackgroundColor(int selectedColor) {
        currentBackgroundColor = selectedColor;
        txt_title.setTextColor(selectedColor);
        maincolor = selectedColor;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_text, menu);

        return true;
    }

    /**
     * Handles close and save, and returns true for every item, so any selection counts as
     * consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_close) {

            // On the first pass, close goes on to SavePhotoNew and clears the flag, so later
            // closes only finish this screen; onPostExecute repeats the same branch.
            if (Share.first_time == true){
                Intent intent = new Intent(getApplicationContext(), SavePhotoNew.class);
                startActivity(intent);
                finish();
                Share.first_time = false;
            } else {
                finish();
            }
        }
        if (id == R.id.action_save) {
            // Checks the preview rather than the edit box; the watcher keeps them equal, so an
            // empty name stops the save with a toast.
            if (txt_title.getText().toString().equals("")) {
                Toast.makeText(AddText.this, "Add Text", Toast.LENGTH_SHORT).show();
            } else {
                str = txt_title.getText().toString();
                tf = txt_title.getTypeface();

                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                // The keyboard is dismissed before the progress dialog appears and the screen is
                // left.
                inputManager.hideSoftInputFromWindow(edt_name.getWindowToken(), 0);

                // The string argument is never read by doInBackground.
                new AsyncTaskNextActivity().execute("");
            }
        }
        return true;
    }

    //Ad Method
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds and loads a banner request; the listener shows the banner once an ad
        // arrives, and with no active network it is hidden at once.
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        if (!isNetworkConnected()) {
            mAdView.setVisibility(View.GONE);
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as connected, whether or not it can reach the ad service.
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Shows a progress dialog on the UI thread, builds the sticker in doInBackground, then
     * navigates and dismisses the dialog in onPostExecute; the result string is always null.
     */
    public class AsyncTaskNextActivity extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The next screen gets the sticker through these static Share fields, with
            // chk_textSticker marking that one is waiting.
            Share.chk_textSticker = true;
            TextSticker sticker = new TextSticker(AddText.this);
            Drawable bit = getResources().getDrawable(R.drawable.bg_text);
            sticker.setDrawable(bit);
            sticker.setText(str);
            sticker.setTypeface(tf);
            sticker.setTextColor(cl);
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // The size cap is set first so that resizeText fits the text within it.
            sticker.setMaxTextSize(20.0F);
            sticker.resizeText();
            Share.textSticker = sticker;
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            if (Share.first_time == true){
                Intent intent = new Intent(getApplicationContext(), SavePhotoNew.class);
                startActivity(intent);
                finish();
                Share.first_time = false;
            } else {
                finish();
            }
            // Dismissed after finish(), so the dialog is closed while the activity is shutting
            // down.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    void setApp() {
    }

    /**
     * Builds an outline drawable: both gradient stops are fully transparent, so only the one-pixel
     * black stroke shows, with an intrinsic size of w by h; both values are also printed to
     * standard output.
     */
    Drawable getThumb(int w, int h) {
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#00000000"), Color.parseColor("#00000000")});
        d.setShape(GradientDrawable.RECTANGLE);
        d.setStroke(1, Color.parseColor("#000000"));
        d.setBounds(0, 0, 4, 4);
        System.out.println("width==" + w);
        System.out.println("width==" + h);
        d.setSize(w, h);
        return d;
    }
}
