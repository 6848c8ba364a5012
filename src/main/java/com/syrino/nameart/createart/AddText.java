/*
 * Lets the user type a name, preview it in a chosen asset font and color, and turn it into a text
 * sticker. Typing is copied into the title view, a grid click swaps the title's typeface, and the
 * color dialog sets the title color and the shared cl value. Saving copies the title's text and
 * typeface into fields, then a background task builds a TextSticker from them, stores it in
 * Share's static fields and finishes the activity. When an interstitial is loaded, closing and
 * saving run from its close listener instead of at once.
 */
package com.syrino.nameart.createart;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Pinkamena;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.R;
import com.syrino.nameart.share.ListAdapter;
import com.syrino.nameart.share.Share;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;

import yuku.ambilwarna.AmbilWarnaDialog;

public class AddText extends AppCompatActivity {

    Toolbar toolbar;
    TextView txt_title;
    EditText edt_name;
    GridView grid_view;
    ImageView img_color;
    /**
     * Asset font file names. The grid adapter receives the same array, so a clicked grid position
     * indexes straight into it, and entry 0 is the title's starting typeface.
     */
    String[] font = {"Brushstrike trial.ttf","AbandoN.ttf","Adine Kirnberg.ttf","AlexBrush-Regular.ttf","AllCrackedOut.ttf","Alpenkreuzer.ttf","amydor.ttf","ANTFGC__.TTF","Arabella.ttf","Arizonia-Regular.ttf","Badinerie-LoveDemo.otf","barbatrick.ttf","BARBJSH_.TTF","Beyond Wonderland.ttf","Big Lou.ttf","BoringLesson.ttf","2PROT___.TTF","burnstown dam.ttf","Carybe.otf","casa sans.ttf","cenobyte.ttf","CHLORINR.TTF","Chocolate Bar Demo.otf","DeadBitch-Regular.otf","Distant_Stroke.otf","DoubleFeature20.ttf","edosz.ttf","ElectionTime.ttf","ENDEAVOURFOREVER.TTF","Eutemia.ttf","fighting spirit TBS.ttf","Firecat-Medium.ttf","fofbb_reg.otf","gnyrwn971.ttf","good times rg.ttf","Hapshash.otf","JUNEBUG.TTF","kilsonburg.ttf","KRAZYNIGHTS.TTF","LeviReBrushed.ttf","Love Letters.ttf","LowerEastSideRegular.ttf","mathilde.otf","MrDafoe-Regular.ttf","NEILN___.TTF","new brilliant.ttf","Overdrive Sunset.otf","plasdrpe.ttf","Prida65.otf","PW Curvy regular script.ttf","rabiohead.ttf","ReasontoseeEvil.ttf","ReliefGrotesk.ttf","Rockmaker.ttf","Ruthie-Regular.ttf","SansPlateCaps.ttf","SCRATCHMYBACK.TTF","SCRIPTIN.ttf","SFGushingMeadowSC.ttf","sofachrome rg it.ttf","TOY SOLDIERS.ttf","vaporizedbb_ital.ttf","Wedgie Regular.ttf","youmurdererbb_reg.ttf","Fontdinerdotcom.ttf","FancySignature.ttf","blackjack.otf","AlexBrush-Regular.ttf","Milton_One_Bold.otf","KRHeartBalloons.ttf","KRBirthdayLetters.ttf","Kingthings Annexx.ttf","KaushanScript-Regular.otf","h20.ttf","bunga melati putih.ttf","font9.ttf","LobsterTwo-Italic.otf","croissant sandwich.ttf","DancingScript-Regular.otf","Lydia Puente).ttf","StephenType.otf","saman.ttf","Allura-Regular.otf","beyondwonderland.ttf","arabellademo.ttf","PrologueScriptLite-Regular.otf","Roselina Script.ttf","font24.ttf","font20.ttf","font13.ttf","h2.ttf","h3.ttf","m.TTF","youmurdererbb_reg.ttf","h8.ttf","h9.ttf","h12.ttf","h13.ttf","h16.otf","h17.ttf","h18.ttf","i.TTF","h.TTF","c.ttf","n.OTF","o.TTF","Bodega Script.otf","michael.otf","font6.ttf","font7.ttf","font11.ttf","font12.ttf","font15.ttf","1.ttf"};
    ProgressDialog progressDialog;
    String str = "";
    Typeface tf = null;
    private int currentBackgroundColor = 0xffffffff;
    private int maincolor = 0xff000000;
    InterstitialAd mInterstitialAd;
    /**
     * Current text color. It seeds the color dialog, and the sticker built on save uses it.
     */
    int cl = Color.parseColor("#000000");


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addtext);

        // A builder with no detect calls yields a VM policy with no checks, so this replaces any
        // existing process-wide VM policy with an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(builder.build());

        progressDialog = new ProgressDialog(this);

        txt_title = findViewById(R.id.txt_title);

        edt_name = findViewById(R.id.edt_name);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Text");

        Typeface typeface = Typeface.createFromAsset(getAssets(), font[0]);
        txt_title.setTypeface(typeface);

        grid_view = findViewById(R.id.grid_view);
        grid_view.setAdapter(new ListAdapter(this,font));
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // A font is only applied once some text has been typed. With an empty field the
                // tap only shows a toast and the typeface stays as it was.
                if (edt_name.getText().toString().equals(""))
                {
                    Toast.makeText(AddText.this, "Add Text", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Each tap loads the typeface from assets again rather than reusing an earlier
                    // one.
                    Typeface pickedTypeface = Typeface.createFromAsset(getAssets(), font[position]);
                    txt_title.setTypeface(pickedTypeface);
                }

            }
        });

        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field on every change, so the title always matches the input.
                // This is also why the save check can test the title instead of the field.
                txt_title.setText(edt_name.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        img_color = findViewById(R.id.img_color);
        img_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                colorpicker();

            }
        });


        // Called here and again after each interstitial closes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen));
        requestFullScreen();


    }

    private void requestFullScreen() {

        AdRequest adRequest = new AdRequest.Builder().build();
        Pinkamena.DianePie();
    }

    protected void colorpicker()
    {
        // The dialog opens on the last confirmed color because cl is updated in onOk. Cancel
        // leaves both the title and cl unchanged.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, cl,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {

                        txt_title.setTextColor(color);
                        txt_title.setHintTextColor(color);
                        cl = color;

                        maincolor = color;

                    }

                });
        dialog.show();
    }

    private void changeBackgroundColor(int color) {
        currentBackgroundColor = color;
        txt_title.setTextColor(currentBackgroundColor);
        maincolor = color;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.save_text,menu);

        return true;
    }

    /**
     * Close and save have different ids, so at most one branch runs. True is returned for every
     * item, including ones neither branch handles.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id==R.id.action_close)
        {
            // With a loaded ad, finishing waits for the ad's close callback. Otherwise the
            // activity finishes at once.
            if (mInterstitialAd.isLoaded()) {
                Pinkamena.DianePie();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                        requestFullScreen();
                    }
                });
            } else {
                finish();
            }
        }

        if (id==R.id.action_save)
        {

            if (txt_title.getText().toString().equals("") )
            {
                Toast.makeText(this, "Add Text", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // The text and typeface are copied into fields now because the background task
                // reads str and tf rather than the views.
                str = txt_title.getText().toString();
                tf = txt_title.getTypeface();

                // Hides the keyboard before the progress dialog or ad appears.
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(edt_name.getWindowToken(), 0);

                if (mInterstitialAd.isLoaded()) {
                    Pinkamena.DianePie();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Starting the task from onAdClosed delays building the sticker until
                            // the ad is dismissed.
                            new AsyncTaskNextActivity().execute("");
                            requestFullScreen();
                        }
                    });
                } else {

                    new AsyncTaskNextActivity().execute("");
                }
            }
        }

        return true;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
     * thread, so the dialog is shown before the sticker is built and dismissed after it. The
     * String parameter and result are not used.
     */
    public class AsyncTaskNextActivity extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The flag is set before the sticker is assigned, so code reading Share could briefly
            // see the flag true while textSticker still holds an earlier value.
            Share.chk_textSticker = true;
            TextSticker sticker = new TextSticker(AddText.this);
            sticker.setDrawable(getResources().getDrawable(R.drawable.bg_text));
            sticker.setText(str);
            sticker.setTypeface(tf);
            sticker.setTextColor(cl);
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // resizeText runs after the text, typeface and alignment are set, so the fit is
            // computed from the final settings.
            sticker.resizeText();
            Share.textSticker = sticker;

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The activity finishes before the dialog is dismissed. The null check guards the
            // dismiss call.
            finish();

            if(progressDialog != null)
                progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the banner is set up again each time the screen returns to the
        // foreground.
        LinearLayout lnr_banner = findViewById(R.id.lnr_adview);
        Share.adBanner(AddText.this,lnr_banner);

        if (!isNetworkConnected())
        {
            lnr_banner.setVisibility(View.GONE);
        }

    }

    private boolean isNetworkConnected()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Any non-null active network info counts as connected. Its connection state is not
        // checked.
        return cm.getActiveNetworkInfo() != null;
    }

    void setApp() {}
}
