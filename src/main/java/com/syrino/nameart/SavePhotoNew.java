/*
 * Runs the editing screen where a square canvas is built from a background and stickers, then
 * saved, shared or handed to another app as a picture. The background is a cropped photo, a
 * drawable from the bar, or a solid color. Touches on stickers keep the static Share.textSticker
 * pointing at the text sticker last touched, and the font list and text color picker act on that
 * sticker. Static Share flags carry results between this screen and the screens it opens, and
 * onResume reads them back. Saving, sharing and the profile action all call CaptureImage before
 * saveImageToExternalStorage, which writes capturebmp to image_file, and storage permission
 * requests carry a code that onRequestPermissionsResult uses to resume the matching action.
 */
package com.syrino.nameart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.createart.ImageActivity;
import com.syrino.nameart.createart.SymobleActivity;
import com.syrino.nameart.ambilwarna.widget.PhotoShort;
import com.syrino.nameart.ambilwarna.widget.PhotoShortTextview;
import com.syrino.nameart.share.Share;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The activity is the shared click listener for the toolbar views wired in onCreate, and onClick
 * tells them apart by view id. A view registered with this listener needs a case there, or its
 * click does nothing beyond scrolling the sticker bar back to the start.
 */
public class SavePhotoNew extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = SavePhotoNew.class.getSimpleName();
    /**
     * Default folder name. onCreate replaces it with the app name between slashes before any save
     * can run. The leading and trailing slash matter because saveImageToExternalStorage appends it
     * directly to the storage root path.
     */
    public static String APP_PATH_SD_CARD = "/Rose Photo Frames/";
    /**
     * Key into names and images for setTypeStyle. It starts at 0 and no method of this class
     * assigns it, so both maps are read at that key.
     */
    public static int tag = 0;
    /**
     * Last file written by saveImageToExternalStorage. galleryAddPic registers it, and shareImages
     * and setprofilePhoto read it right after a save. Being static, it outlives this activity
     * instance.
     */
    public static File image_file = null;

    /**
     * Request codes checked in onActivityResult. displayGallery starts its picker under
     * SELECT_FILE, and a successful result under REQUEST_CAMERA is sent to the same cropper.
     */
    private static int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    FrameLayout lay_mainframe;
    RelativeLayout photosortr123, photosortr1234;
    LinearLayout lay_text, lay_remove, lay_save, lay_sticker, lay_share, lay_gallery,
            lay_stiker_bar, lnr_font_list, lay_font, lnr_font_style, lay_font_style, lnr_fontlist,
            lnr_edit_text;
    ImageView img_art, img_font, img_text, img_bg, img_bg1, img_stickertext, img_color, img_font_style;
    HorizontalScrollView hsv_stickerbar;
    Button btn_dsticker;
    private ProgressDialog dialog;
    StickerView stickerView;
    TextView txt_addnewtext;

    /**
     * Style name passed to getTypeface by setTypeStyle. It must be one of the four entries in
     * name, or getTypeface returns null.
     */
    public String stylename = "ITALIC";
    /**
     * Shared by both color pickers: each opens with this value as its start and stores the chosen
     * color back. So picking a background color also becomes the starting color of the next text
     * color picker.
     */
    int textColor = Color.parseColor("#000000");
    int index = 0;
    /**
     * Asset font file names, in display order. setfont makes one row per entry labeled by its
     * 1-based position, so inserting a name shifts the label of every later row. fontIndex indexes
     * this array in setTypeStyle. A repeated name simply yields two rows with the same face.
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
            "6.ttf"};

    /**
     * Thumbnails for the background bar, one 180-pixel button each, in this order. Position i also
     * fixes the drawable loaded on click, "bg" plus i+1. This list and those drawable names must
     * stay aligned, or a thumbnail loads a different picture.
     */
    int[] stickerimages = {R.drawable.bgt1, R.drawable.bgt2, R.drawable.bgt3, R.drawable.bgt4,
            R.drawable.bgt5,
            R.drawable.bgt6,
            R.drawable.bgt7,
            R.drawable.bgt8,
            R.drawable.bgt9,
            R.drawable.bgt10,
            R.drawable.bgt11,
            R.drawable.bgt12,
            R.drawable.bgt13,
            R.drawable.bgt14,
            R.drawable.bgt15,
            R.drawable.bgt16,
            R.drawable.bgt17,
            R.drawable.bgt18,
            R.drawable.bgt19,
            R.drawable.bgt20,
            R.drawable.bgt21,
            R.drawable.bgt22,
            R.drawable.bgt23,
            R.drawable.bgt24,
            R.drawable.bgt25,
            R.drawable.bgt26,
            R.drawable.bgt27,
            R.drawable.bgt28,
            R.drawable.bgt29,
            R.drawable.bgt30,
            R.drawable.bgt31,
            R.drawable.bgt32,
            R.drawable.bgt33,
            R.drawable.bgt34,
            R.drawable.bgt35,
            R.drawable.bgt36,
            R.drawable.bgt37,
            R.drawable.bgt38,
            R.drawable.bgt39,
            R.drawable.bgt40,
            R.drawable.bgt41,
            R.drawable.bgt42,
            R.drawable.bgt43,
            R.drawable.bgt44,
            R.drawable.bgt45,
            R.drawable.bgt46,
            R.drawable.bgt47,
            R.drawable.bgt48,
            R.drawable.bgt49,
            R.drawable.bgt50,
            R.drawable.bgt51,
            R.drawable.bgt52,
            R.drawable.bgt53,
            R.drawable.bgt54,
            R.drawable.bgt55,
            R.drawable.bgt56,
            R.drawable.bgt57,
            R.drawable.bgt58,
            R.drawable.bgt59,
            R.drawable.bgt60,
            R.drawable.bgt61,
            R.drawable.bgt62,
            R.drawable.bgt63,
            R.drawable.bgt64,
            R.drawable.bgt65,
            R.drawable.bgt66,
            R.drawable.bgt67};


    /**
     * Color resources for the solid-background swatches, in display order. setfontStyle adds one
     * swatch per entry, 22 here, to lnr_font_style.
     */
    int[] color = {R.color.c20, R.color.c19, R.color.c18, R.color.c17, R.color.c16, R.color.c15,
            R.color.c14,
            R.color.c13,
            R.color.c12,
            R.color.tab,
            R.color.c1,
            R.color.colorAccent,
            R.color.c2,
            R.color.c3,
            R.color.c4,
            R.color.c5,
            R.color.c6,
            R.color.c7,
            R.color.c8,
            R.color.c9,
            R.color.c10,
            R.color.c11};

    /**
     * Bitmap from the last CaptureImage call. saveImageToExternalStorage compresses this field, so
     * every save path must capture first.
     */
    Bitmap capturebmp;

    LinearLayout lnr_draw;

    /**
     * Interstitial slot. shareImages and setprofilePhoto load a request into it only when it is
     * non-null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Builds a banner for any activity, using the SMART_BANNER size and the unit id from the
     * banner_ad_unit_id string. Requests from the emulator and from one listed device id are
     * served test ads. The load starts here, before the caller places the returned view in a
     * layout.
     */
    public static AdView adView(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").build();
        adView.loadAd(adRequest);
        return adView;
    }

    ArrayList<View> array = new ArrayList<>();
    String styleText = "";
    int fontIndex = 0;
    boolean textMode = true;
    /**
     * The four style names recognised both by the switch in rowsetStyle and by getTypeface. A new
     * style needs a case in both.
     */
    String[] name = {"ITALIC", "BOLD", "BOLD_ITALIC", "NORMAL"};
    /**
     * names holds the text and images holds the target view for each key. setTypeStyle reads both
     * at the current tag, so both must hold that key.
     */
    HashMap<Integer, String> names = new HashMap<>();
    HashMap<Integer, ImageView> images = new HashMap<>();
    String[] pallete = {"#19d2b2", "#93ca76", "#abcf53", "#c8dc69", "#e0ebaf", "#1d50a3", "#1673ff", "#27caff",
            "#84a2d4", "#a0d8ef", "#a7eee6", "#c1e4e8", "#ebf7f7", "#986ef2", "#bc54ef", "#cd77fe", "#a37bb8",
            "#a69abe", "#cba6bf", "#d0c0d7", "#e5e6fa", "#6f4b3d", "#b38c6f", "#928179", "#a68f87", "#b3adac",
            "#d3ccc6", "#000000", "#9da1a4", "#c1c6ca", "#e5e5e7", "#ffffff"};
    String[] pallete1 = {"#b90000", "#a52141", "#ff0000", "#e80030", "#e85464", "#fe4f88", "#e95295", "#eb6fa5",
            "#eb6d71", "#ee827d", "#e597b1", "#f2a0a2", "#f8beba", "#f7d5d3", "#feeff2", "#e0aa12", "#f7b500",
            "#ffd900", "#ffeb01", "#f7511a", "#eb5606", "#ed6801", "#ef7800", "#fc9314", "#f6ac94", "#f6b978",
            "#fcd675", "#f9e58c", "#f2f2b0", "#006e55", "#00a381", "#00a597"};
    private Rect r = new Rect();

    /**
     * Finds the views and registers this activity as their click listener before setfont,
     * SetStickerBarView and setfontStyle run. Those three fill lnr_fontlist, lay_stiker_bar and
     * lnr_font_style, so those views must already be looked up. The sticker listener is registered
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_photo_new);

        // Overwrites the static default so every save in this process goes to a folder named after
        // the app. For an app named X, files land in "/X/" under the external storage root.
        APP_PATH_SD_CARD = "/" + getString(R.string.app_name) + "/";

        lay_mainframe = findViewById(R.id.lay_mainframe);

        img_stickertext = findViewById(R.id.img_stickertext);

        photosortr123 = findViewById(R.id.photosortr123);
        photosortr1234 = findViewById(R.id.photosortr1234);
        lnr_draw = findViewById(R.id.lnr_draw);
        txt_addnewtext = findViewById(R.id.txt_addnewtext);
        txt_addnewtext.setOnClickListener(this);
        lay_text = findViewById(R.id.lay_text);
        lay_remove = findViewById(R.id.lay_remove);
        lay_save = findViewById(R.id.lay_save);
        lay_share = findViewById(R.id.lay_share);
        lay_sticker = findViewById(R.id.lay_sticker);
        lay_stiker_bar = findViewById(R.id.lay_stiker_bar);
        lnr_font_list = findViewById(R.id.lnr_font_list);
        lay_font = findViewById(R.id.lay_font);
        lnr_font_style = findViewById(R.id.lnr_font_style);
        lay_font_style = findViewById(R.id.lay_font_style);
        lay_gallery = findViewById(R.id.lay_gallery);
        lnr_edit_text = findViewById(R.id.lnr_edit_text);
        lnr_fontlist = findViewById(R.id.lnr_fontlist);
        img_color = findViewById(R.id.img_color);
        img_color.setOnClickListener(this);

        img_text = findViewById(R.id.img_text);
        hsv_stickerbar = findViewById(R.id.hsv_stickerbar);
        lay_text.setOnClickListener(this);
        lay_remove.setOnClickListener(this);
        lay_save.setOnClickListener(this);
        lay_share.setOnClickListener(this);
        lay_sticker.setOnClickListener(this);
        lay_font.setOnClickListener(this);
        lay_font_style.setOnClickListener(this);
        photosortr123.setOnClickListener(this);
        lay_gallery.setOnClickListener(this);
        photosortr123.setVisibility(View.VISIBLE);

        img_font = findViewById(R.id.img_font);
        img_art = findViewById(R.id.img_art);
        img_font_style = findViewById(R.id.img_font_style);
        stickerView = findViewById(R.id.sticker_view);

        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // square editing area: height follows the screen width
        stickerView.getLayoutParams().height = width;


        img_bg = findViewById(R.id.img_bg);
        img_bg1 = findViewById(R.id.img_bg1);
        setfont();
        SetStickerBarView(stickerimages);
        setfontStyle();

        // Every callback except deletion first clears Share.textSticker, then sets it again only
        // for a TextSticker. Touching an image sticker therefore deselects the text, and the font
        // rows and text color button then toast "Please select text first". Deletion clears the
        // selection whenever the removed sticker is text, whichever text sticker was selected.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Share.textSticker = null;
                // The instanceof test filters out the DrawableSticker images that onResume adds
                // from Share.bitmap.
                if (sticker instanceof TextSticker) {
                    Share.textSticker = (TextSticker) sticker;
                }
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                if (sticker instanceof TextSticker) {
                    Share.textSticker = null;
                }
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
                Share.textSticker = null;
                if (sticker instanceof TextSticker) {
                    Share.textSticker = (TextSticker) sticker;
                }
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
                Share.textSticker = null;
                if (sticker instanceof TextSticker) {
                    Share.textSticker = (TextSticker) sticker;
                }
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
                Share.textSticker = null;
                if (sticker instanceof TextSticker) {
                    Share.textSticker = (TextSticker) sticker;
                }
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                Share.textSticker = null;
                if (sticker instanceof TextSticker) {
                    Share.textSticker = (TextSticker) sticker;
                }
            }
        });
    }

    /**
     * Fills lnr_font_style with one swatch per color resource, in array order. The 1-based second
     * argument is passed, but rowBgColor does not read it.
     */
    void setfontStyle() {
        for (int i = 0; i < color.length; i++) {
            rowBgColor(color[i], (i + 1));
        }
    }


    /**
     * Clears lnr_fontlist first, so calling this again rebuilds the list instead of appending a
     * second copy. Rows keep the order of font.
     */
    public void setfont() {
        lnr_fontlist.removeAllViews();
        for (int i = 0; i < font.length; i++) {
            rowsetFont(font[i], i);
        }
    }

    /**
     * Text color picker, opened from onClick only while a text sticker is selected. OK stores the
     * color and recolors the selected sticker, and stickerView.replace swaps it in place so the
     * canvas redraws. The null check covers OK being pressed with no selection, and cancel keeps
     * the previous color.
     */
    protected void colorpicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        textColor = color;
                        loadAds();
                        if (Share.textSticker != null) {
                            Share.textSticker.setTextColor(textColor);
                            stickerView.replace(Share.textSticker);
                        }


                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                });

        dialog.show();
    }

    /**
     * Background color picker. OK hides the image background and shows img_bg1 filled with the
     * color, the same switch a swatch tap makes in rowBgColor. It also overwrites textColor, which
     * the text picker then uses as its start.
     */
    protected void colorpicker2() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        textColor = color;
                        loadAds();

                        img_bg.setVisibility(View.GONE);
                        img_bg1.setVisibility(View.VISIBLE);
                        img_bg1.setBackgroundColor(color);


                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                });

        dialog.show();
    }

    /**
     * Builds one font row, labeled "Name N" and drawn in the font itself; pos 0 gives "Name 1" in
     * the first asset font. A tap reloads the typeface from the asset and applies it to the
     * selected text sticker, or toasts when none is selected. If the asset fails to load, the
     * exception is swallowed after the label is set, so that row keeps the default face, gets no
     * click handler, and is still added.
     */
    void rowsetFont(final String font, final int pos) {
        LayoutInflater li;
        li = getLayoutInflater();
        View view = li.inflate(R.layout.text_raw_item, null);

        try {
            TextView text = view.findViewById(R.id.txtFont);
            text.setText("Name " + (pos + 1));
            Typeface tf = Typeface.createFromAsset(getAssets(), font);
            text.setTypeface(tf);

            view.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    if (Share.textSticker == null) {
                        Toast.makeText(getApplication(), "Please select text first", Toast.LENGTH_LONG).
                                show();
                    } else {
                        Typeface typ = Typeface.createFromAsset(getAssets(), font);
                        Share.textSticker.setTypeface(typ);
                        stickerView.replace(Share.textSticker);
                    }
                }
            });
        } catch (Exception e) {
        }
        lnr_fontlist.addView(view);
    }


    @Override
    public void onClick(View v) {

        // Every click first scrolls the sticker bar back to its start, before the per-view case
        // runs.
        hsv_stickerbar.smoothScrollTo(0, 0);
        switch (v.getId()) {


            case R.id.img_color:

                if (Share.textSticker != null) {

                    colorpicker();

                } else {
                    Toast.makeText(getApplication(), "Please select text first", Toast.LENGTH_LONG).
                            show();
                }

                break;


            // A tap on either canvas container only runs disableall.
            case R.id.photosortr123:
                disableall();
                loadAds();
                break;

            case R.id.photosortr1234:
                disableall();
                loadAds();
                break;

            // Clears Share.bitmap and raises Share.chk_sticker before opening SymobleActivity.
            // onResume adds a sticker only when the flag is set and a bitmap is present. Clearing
            // the bitmap here keeps one from an earlier round from being added again when nothing
            // new is chosen.
            case R.id.lay_font:


                loadAds();
                disableall();
                textMode = true;
                Share.bitmap = null;
                Share.chk_sticker = true;
                Intent symbolIntent = new Intent(getApplicationContext(), SymobleActivity.class);
                startActivity(symbolIntent);
                break;

            // Shows the background bar and highlights its tab. Each tab case sets the tab color on
            // its own icon and 0, transparent, on the other three. A new tab must reset all four
            // icons the same way, or two icons stay highlighted.
            case R.id.lay_sticker:
                lnr_edit_text.setVisibility(View.GONE);

                loadAds();
                lnr_font_list.setVisibility(View.GONE);
                lnr_font_style.setVisibility(View.GONE);
                hsv_stickerbar.setVisibility(View.VISIBLE);
                lay_stiker_bar.setVisibility(View.VISIBLE);
                lnr_font_list.setVisibility(View.GONE);
                img_font.setBackgroundColor(0);
                img_art.setBackgroundColor(getResources().getColor(R.color.tab));
                img_font_style.setBackgroundColor(0);
                img_text.setBackgroundColor(0);

                disableall();

                if (photosortr123.getVisibility() == View.GONE) {
                    photosortr123.setVisibility(View.VISIBLE);
                }

                break;

            // Hides the other panels, highlights the style tab, and opens the background color
            // picker directly rather than a panel.
            case R.id.lay_font_style:
                loadAds();
                disableall();
                lnr_edit_text.setVisibility(View.GONE);
                img_font.setBackgroundColor(0);
                img_art.setBackgroundColor(0);
                img_font_style.setBackgroundColor(getResources().getColor(R.color.tab));
                lnr_font_list.setVisibility(View.GONE);
                img_text.setBackgroundColor(0);
                lay_stiker_bar.setVisibility(View.GONE);
                lnr_font_list.setVisibility(View.GONE);
                colorpicker2();
                break;

            // Shows the text editing panel and highlights its tab. The canvas container is made
            // visible again if it was gone.
            case R.id.lay_text:
                disableall();
                if (photosortr123.getVisibility() == View.GONE) {
                    photosortr123.setVisibility(View.VISIBLE);
                }


                loadAds();
                textMode = true;

                lay_stiker_bar.setVisibility(View.GONE);
                lnr_font_list.setVisibility(View.GONE);
                lnr_font_style.setVisibility(View.GONE);


                hsv_stickerbar.setVisibility(View.VISIBLE);
                lnr_edit_text.setVisibility(View.VISIBLE);
                img_text.setBackgroundColor(getResources().getColor(R.color.tab));
                img_font.setBackgroundColor(0);
                img_art.setBackgroundColor(0);
                img_font_style.setBackgroundColor(0);


                break;

            case R.id.lay_remove:
                disableall();
                // Only the last sticker added is dropped. An empty list is left as it
                // is.
                if (stickerView.getStickerCount() > 0) {
                    stickerView.remove(stickerView.getStickers().get(stickerView.getStickerCount() - 1));
                }
                loadAds();
                break;

            // Hides the editing panels and starts AsyncTaskNextActivity. That task captures and
            // saves immediately in onPreExecute, and opens ImageActivity when the save succeeds.
            case R.id.lay_save:
                lnr_edit_text.setVisibility(View.GONE);
                hsv_stickerbar.setVisibility(View.GONE);
                lay_stiker_bar.setVisibility(View.GONE);
                lnr_font_list.setVisibility(View.GONE);
                lnr_font_style.setVisibility(View.GONE);
                disableall();
                AsyncTaskNextActivity task = new AsyncTaskNextActivity();
                task.execute();
                loadAds();
                break;

            // Hides the same panels, then shareImages captures, saves, and opens the share
            // chooser. It returns early, with no intent, when the save fails.
            case R.id.lay_share:
                lnr_edit_text.setVisibility(View.GONE);
                hsv_stickerbar.setVisibility(View.GONE);
                lay_stiker_bar.setVisibility(View.GONE);
                lnr_font_list.setVisibility(View.GONE);
                lnr_font_style.setVisibility(View.GONE);
                disableall();
                shareImages();
                loadAds();
                break;

            case R.id.txt_addnewtext:


                // Opens AddText. When Share.chk_textSticker is set on return, onResume adds
                // Share.textSticker to the canvas.
                Intent addTextIntent = new Intent(getApplicationContext(), AddText.class);
                startActivity(addTextIntent);
                break;

            // Opens the gallery at once when read access is held. Otherwise
            // checkAndRequestPermissions asks under code 123, and onRequestPermissionsResult opens
            // it once both results are granted.
            case R.id.lay_gallery:
                lnr_edit_text.setVisibility(View.GONE);
                if (checkAndRequestPermissions(123)) {
                    displayGallery();
                }
                break;
        }
    }

    /**
     * Starts the image picker under SELECT_FILE. onActivityResult passes the chosen image on to
     * the cropper.
     */
    private void displayGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(intent, "Choose a Photo"), SELECT_FILE);
    }

    /**
     * Walks the direct children of both containers and calls disableAll() on each PhotoShort or
     * PhotoShortTextview. Other child types are skipped, and grandchildren are not visited.
     */
    public void disableall() {
        for (int i = 0; i < photosortr123.getChildCount(); i++) {
            if (photosortr123.getChildAt(i) instanceof PhotoShort) {
                PhotoShort per = (PhotoShort) photosortr123.getChildAt(i);
                per.disableAll();
            }
            if (photosortr123.getChildAt(i) instanceof PhotoShortTextview) {
                PhotoShortTextview per = (PhotoShortTextview) photosortr123.getChildAt(i);
                per.disableAll();
            }
        }

        for (int i = 0; i < photosortr1234.getChildCount(); i++) {
            if (photosortr1234.getChildAt(i) instanceof PhotoShort) {
                PhotoShort per = (PhotoShort) photosortr1234.getChildAt(i);
                per.disableAll();
            }

            if (photosortr1234.getChildAt(i) instanceof PhotoShortTextview) {
                PhotoShortTextview per = (PhotoShortTextview) photosortr1234.getChildAt(i);
                per.disableAll();
            }


        }
    }

    /**
     * Renders lnr_draw through its drawing cache and copies the result with createBitmap. The copy
     * is needed because destroyDrawingCache right after frees the cache bitmap itself. The copy is
     * kept in capturebmp for saveImageToExternalStorage and also returned.
     */
    public Bitmap CaptureImage() {
        lnr_draw.setDrawingCacheEnabled(true);
        lnr_draw.buildDrawingCache();
        capturebmp = null;
        capturebmp =
                Bitmap.createBitmap(lnr_draw.getDrawingCache(true));
        lnr_draw.destroyDrawingCache();
        lnr_draw.setWillNotCacheDrawing(false);
        return capturebmp;
    }


    /**
     * Writes capturebmp as a PNG into the external storage root plus APP_PATH_SD_CARD, creating
     * the folder first if needed. The name is "IMG_" plus an eight-digit date, an underscore and a
     * six-digit time. Two saves within the same second get the same name, and the second
     * overwrites the first. Returns false when any step before the write completes throws.
     */
    public boolean saveImageToExternalStorage() {
        boolean isSave = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String currentDateandTime = sdf.format(new Date());
            String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    APP_PATH_SD_CARD;
            try {
                File dir = new File(fullPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                image_file = new File(fullPath, "IMG" + "_" + currentDateandTime + ".png");
                image_file.createNewFile();
                OutputStream fOut = new FileOutputStream(image_file);
                capturebmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                // The file is written once this is reached. A failure of the media registration
                // after it is logged and the save still counts; every other failure returns false.
                isSave = true;
                galleryAddPic();
            } catch (Exception e) {
                Log.e("saveToExternalStorage()", e.getMessage());
            }
        } catch (Exception e) {
            Log.e("saveToExternalStorage()", e.getMessage());
        }
        return isSave;
    }


    /**
     * Announces image_file twice: a media-scanner broadcast for its file URI, and a direct
     * MediaStore insert carrying its path and a MIME type. Both read the static image_file, so a
     * save must have set it first.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(image_file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);


        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, image_file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Captures and saves, then builds a send intent carrying a FileProvider URI for image_file,
     * with read access granted to the receiver. The intent also carries a promotional text ending
     * with a store address for this package. The authority is the package name plus
     * ".fileprovider". A failed save returns before any intent is built, and a failed chooser
     * launch is ignored.
     */
    public void shareImages() {

        CaptureImage();
        if (!saveImageToExternalStorage()) {
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image_file));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(
                Intent.EXTRA_TEXT,

                "Try this awesome app to Write your name using Name art application different social media plateforms like instagram,facebook,whatsapp,twitter and many more.\n"+"http://play.google.com/store/apps/details?id=" + getPackageName());
        try {
            startActivity(Intent.createChooser(share, "Share photo"));

        } catch (Exception e) {

        }
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").
                build();
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(adRequest1);
        }


    }

    /**
     * Shared by every button in the background bar. The button's tag, for example "bg3", is
     * resolved as a drawable name at run time and decoded into img_bg. That image view is then
     * shown in place of the solid-color img_bg1. getIdentifier returns 0 when no drawable has that
     * name.
     */
    private View.OnClickListener onStickerBtnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            loadAds();

            String tagname = v.getTag().toString();
            Log.d("tag", tagname);
            Resources rr = v.getResources();
            final int drawableId = rr.getIdentifier(tagname, "drawable", getPackageName());
            Log.d("jigo", "" + drawableId);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), drawableId);

            img_bg.setVisibility(View.VISIBLE);
            img_bg1.setVisibility(View.GONE);
            img_bg.setImageBitmap(icon);
        }
    };


    /**
     * Builds one swatch filled with the color resource and adds it to lnr_font_style. Tapping it
     * shows img_bg1 in that color and hides the image background. The second parameter is not
     * read.
     */
    void rowBgColor(final int color, int i) {
        LayoutInflater li;
        li = getLayoutInflater();
        View view = li.inflate(R.layout.row_image, null);

        try {

            final ImageView img_show = view.findViewById(R.id.img_show);
            img_show.setBackgroundColor(getResources().getColor(color));

            view.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {

                    img_bg.setVisibility(View.GONE);
                    img_bg1.setVisibility(View.VISIBLE);


                    img_bg1.setBackgroundColor(getResources().getColor(color));

                }
            });


        } catch (Exception e) {
        }
        lnr_font_style.addView(view);
    }

    /**
     * Adds one button per image to lay_stiker_bar, sized 180 by 180 with 10-pixel side margins,
     * all raw pixels rather than dp. Ids run from 0, and the tag number is 1-based: index 0 gets
     * "bg1", index 66 gets "bg67". The buttons use onStickerBtnclick, not this activity, so their
     * ids never reach onClick.
     */
    public void SetStickerBarView(int[] Images) {
        for (int i = 0; i < Images.length; i++) {
            btn_dsticker = new Button(getApplicationContext());
            btn_dsticker.setId(i);
            btn_dsticker.setOnClickListener(onStickerBtnclick);
            btn_dsticker.setBackgroundResource(Images[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            params.gravity = Gravity.CENTER;
            params.height = 180;
            params.width = 180;
            btn_dsticker.setLayoutParams(params);
            // the tag names the drawable looked up when the button is clicked
            btn_dsticker.setTag("bg" + (i + 1));
            lay_stiker_bar.addView(btn_dsticker);

        }
    }

    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Dialog id that the save task passes to showDialog and removeDialog.
     */
    private static final int PROGRESS_DIALOG = 0;

    /**
     * Save task. All its work runs in onPreExecute on the main thread: it shows the progress
     * dialog, captures and saves. doInBackground has nothing left to do, and saved is final before
     * onPostExecute reads it. On success it opens ImageActivity and toasts; on failure it only
     * toasts.
     */
    public class AsyncTaskNextActivity extends AsyncTask<String, Void, String> {

        private boolean saved;

        @Override
        protected void onPreExecute() {
            showDialog(PROGRESS_DIALOG);
            CaptureImage();
            saved = saveImageToExternalStorage();
        }

        @Override
        protected String doInBackground(String... params) {
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            if (dialog != null) {
                removeDialog(PROGRESS_DIALOG);
            }
            if (!saved) {
                Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // After a successful save, control moves to ImageActivity.
            Intent intent = new Intent(getApplicationContext(), ImageActivity.class);
            startActivity(intent);
            Toast.makeText(getApplicationContext(), "Image saved Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    protected void loadAds() {
    }

    /**
     * Checks only read access. When read access is missing, it requests both read and write
     * together under the given code and returns false, so the caller must resume its action in
     * onRequestPermissionsResult. Codes in use are 0 for the menu save and 123 for the gallery.
     * When read access is held, write access is not checked.
     */
    private boolean checkAndRequestPermissions(int requestCode) {

        int permissionSendMessage = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionSendMessage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new
                    String[listPermissionsNeeded.size()]), requestCode);
            return false;
        } else
            return true;
    }

    /**
     * Builds a style row that shows its own name in the default face with that style. A tap runs
     * disableall, stores the name in stylename, and redraws through setTypeStyle. A name outside
     * the four cases keeps the default face on the label.
     */
    void rowsetStyle(final String font, final int pos) {
        LayoutInflater li;
        li = getLayoutInflater();
        View view = li.inflate(R.layout.raw_item, null);

        try {
            TextView text = view.findViewById(R.id.txtFont);
            switch (font) {
                case "ITALIC":
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    break;
                case "BOLD":
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "BOLD_ITALIC":
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                    break;
                case "NORMAL":
                    text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
            }
            text.setText(font);

            view.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    disableall();
                    stylename = font;
                    setTypeStyle();
                }
            });
        } catch (Exception e) {
        }
        lnr_font_style.addView(view);
    }

    /**
     * Renders names[tag] into a bitmap using font[fontIndex] in stylename, size 120 and textColor,
     * and sets it on images[tag]. The baseline sits 20 pixels below the ascent, and the bitmap
     * adds 70 pixels to both width and height. Example: ascent -111, descent 29 and text width 400
     * give baseline 131 and a 470 by 230 bitmap.
     */
    void setTypeStyle() {
        styleText = names.get(tag);
        Typeface typ = Typeface.createFromAsset(getAssets(), font[fontIndex]);
        Paint paint = new Paint();

        paint.setTypeface(typ);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(getTypeface(stylename, typ));
        paint.setTextSize(120);
        paint.setColor(textColor);
        float baseline = (int) (-paint.ascent() + 20); // ascent() is negative

        Bitmap image = Bitmap.createBitmap(
                (int) (paint.measureText(styleText) + 70),
                (int) (baseline + paint.descent() + 70), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Text starts 12 pixels in from the left, inside the 70 extra pixels of width.
        canvas.drawText(styleText, 12, baseline, paint);
        Drawable d = new BitmapDrawable(getResources(), image);
        images.get(tag).setImageDrawable(d);
    }

    /**
     * Maps a style name to a styled copy of typeface. Any name other than the four returns null,
     * which Paint.setTypeface accepts as the default face.
     */
    Typeface getTypeface(String name, Typeface typeface) {
        Typeface tf = null;
        switch (name) {
            case "ITALIC":
                tf = Typeface.create(typeface, Typeface.ITALIC);
                break;
            case "BOLD":
                tf = Typeface.create(typeface, Typeface.BOLD);
                break;
            case "BOLD_ITALIC":
                tf = Typeface.create(typeface, Typeface.BOLD_ITALIC);
                break;
            case "NORMAL":
                tf = Typeface.create(typeface, Typeface.NORMAL);
                break;
        }
        return tf;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_image, menu);
        return true;
    }

    /**
     * Last menu action chosen: 0 save, 1 share, 2 profile photo. Set in onOptionsItemSelected, and
     * no method here reads it.
     */
    int type = 0;

    /**
     * Handles the four menu actions, each returning true. Save requires Share.set_somtthing, which
     * a cropped photo or an added sticker sets and Clear resets. Share and profile photo require
     * both storage permissions and an active connection. Each action runs after a "Loading..."
     * dialog shown for 1.5 seconds.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean iscall = true;
        int id = item.getItemId();

        if (id == R.id.action_save) {
            type = 0;
            if (Share.set_somtthing == false) {
                Toast.makeText(getApplicationContext(), "Sorry!, You are not doing anything.",
                        Toast.LENGTH_LONG).show();
            } else {
                // Permission code 0. When access is not yet granted, case 0 of
                // onRequestPermissionsResult starts the same delayed save after the grant.
                if (checkAndRequestPermissions(0)) {

                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");
                    pd.show();
                    Handler handler = new Handler();
                    // The Handler is created on the main thread, so run() executes there, as
                    // AsyncTask.execute requires.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            AsyncTaskNextActivity task = new AsyncTaskNextActivity();
                            task.execute();
                        }
                    }, 1500);
                }


            }


            return iscall;
        }
        if (id == R.id.action_share) {
            type = 1;
            // Both permissions are checked here, unlike checkAndRequestPermissions. Sharing also
            // waits for an active, available and connected network.
            if (checkPermission(SavePhotoNew.this, READ_EXTERNAL_STORAGE) &&
                    checkPermission(SavePhotoNew.this, WRITE_EXTERNAL_STORAGE)) {

                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm.getActiveNetworkInfo() != null &&
                        cm.getActiveNetworkInfo().isAvailable() &&
                        cm.getActiveNetworkInfo().isConnected()) {

                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            shareImages();
                        }
                    }, 1500);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Data-Connection unavailable..!",
                            Toast.LENGTH_SHORT).show();
                }


            } else {


                // The request is made when the system would show no rationale for at least one of
                // the two permissions. When it would show one for both, nothing is requested and
                // the tap has no further effect.
                if (!ActivityCompat.
                        shouldShowRequestPermissionRationale(SavePhotoNew.this,
                                READ_EXTERNAL_STORAGE) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(SavePhotoNew.this,
                                WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(SavePhotoNew.this,
                            new String[]{READ_EXTERNAL_STORAGE,
                                    WRITE_EXTERNAL_STORAGE}, 1);
                }
            }

            return iscall;
        }
        if (id == R.id.action_dp) {
            type = 2;
            if (checkPermission(SavePhotoNew.this, READ_EXTERNAL_STORAGE) &&
                    checkPermission(SavePhotoNew.this, WRITE_EXTERNAL_STORAGE)) {

                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() &&
                        cm.getActiveNetworkInfo().isConnected()) {
                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            setprofilePhoto();
                        }
                    }, 1500);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Data-Connection unavailable..!",
                            Toast.LENGTH_SHORT).show();
                }


            } else {


                // Same rule as the share path, but under code 2, which case 2 of
                // onRequestPermissionsResult resumes.
                if (!ActivityCompat
                        .shouldShowRequestPermissionRationale(SavePhotoNew.this,
                                READ_EXTERNAL_STORAGE) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(SavePhotoNew.this,
                                WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(SavePhotoNew.this,
                            new String[]{READ_EXTERNAL_STORAGE,
                                    WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
            return iscall;
        }

        // After confirmation, Clear resets to a white solid background, drops every sticker, and
        // clears both the selection and Share.set_somtthing. The menu save then refuses until
        // something is added again.
        if (id == R.id.action_clear) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Clear");
            builder.setMessage("Are you sure you?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            img_bg.setVisibility(View.GONE);
                            img_bg1.setVisibility(View.VISIBLE);
                            Share.textSticker = null;
                            Share.set_somtthing = false;
                            img_bg1.setBackgroundColor(Color.WHITE);
                            stickerView.removeAllStickers();

                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

            return iscall;
        } else {
            // Items not handled above go to the superclass, whose result is returned.
            iscall = super.onOptionsItemSelected(item);
        }

        return iscall;
    }


    private boolean checkPermission(Context context, String permissionName) {
        /* Here context is our current class from which we are asking permission */
        /* Here permissionName is permission that we check that it is allow or not. */
        /* Here PERMISSION_GRANTED specify that permission is allowed or permit by user*/
        int result = ContextCompat.checkSelfPermission(context, permissionName);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resumes the action whose request code came back. Cases 0, 1 and 123 read two results and
     * need both granted, matching the two permissions each request asks for. Any other code is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] ==
                        PackageManager.PERMISSION_GRANTED) {
                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            AsyncTaskNextActivity task = new AsyncTaskNextActivity();
                            task.execute();
                        }
                    }, 1500);

                } else {

                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Share request from the menu. On grant no connection check is made, unlike the menu
            // path, and the share runs before the dialog is dismissed.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] ==
                        PackageManager.PERMISSION_GRANTED) {
                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shareImages();
                            pd.dismiss();
                        }
                    }, 1500);

                } else {

                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                // Returns early when Share.permissionDenied reports true for these results. The
                // connection check of the menu path is then repeated before the profile action
                // runs.
                if (Share.permissionDenied(getApplicationContext(), grantResults)) return;
                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() &&
                        cm.getActiveNetworkInfo().isConnected()
                        ) {
                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            setprofilePhoto();
                        }
                    }, 1500);
                }
                else {
                    Toast.makeText(getApplicationContext(), "Data-Connection unavailable..!",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // Gallery request from lay_gallery. On denial nothing is shown, and the picker simply
            // does not open.
            case 123:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] ==
                        PackageManager.PERMISSION_GRANTED) {
                    displayGallery();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                Uri selectedImage = data.getData();
                // Fixed cache file name, so each crop overwrites the previous one.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "croppedImage.png"));
                UCrop uCrop = UCrop.of(selectedImage, destinationUri);
                uCrop.withOptions(getUcropOptions());
                uCrop.start(SavePhotoNew.this);
            } else if (requestCode == REQUEST_CAMERA) {
                if (data.getData() == null) {
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                } else {
                    Uri selectedImage = data.getData();
                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "croppedImage.png"));
                    UCrop uCrop = UCrop.of(selectedImage, destinationUri);
                    uCrop.withOptions(getUcropOptions());
                    uCrop.start(SavePhotoNew.this);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri imageUri = UCrop.getOutput(data);
                // Only a file-scheme output is decoded. It replaces the solid background and sets
                // Share.set_somtthing, which unlocks the menu save.
                if (imageUri != null && imageUri.getScheme().equals("file")) {
                    try {
                        Bitmap bitmapmy = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                imageUri);

                        img_bg.setVisibility(View.VISIBLE);
                        img_bg1.setVisibility(View.GONE);
                        img_bg.setImageBitmap(bitmapmy);

                        Share.set_somtthing = true;
                    } catch (Exception e) {
                        Log.e("ERROS - uCrop", imageUri.toString(), e);
                    }
                }
            }
        }

    }

    /**
     * Cropper settings: PNG at quality 90 and the theme colors. The crop starts at 1:1, matching
     * the square canvas, while free-style cropping still lets the user reshape the frame.
     */
    public UCrop.Options getUcropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(90);
        options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setCropFrameColor(getResources().getColor(R.color.colorAccent));
        options.setFreeStyleCropEnabled(true);
        options.withAspectRatio(1, 1);
        return options;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdView

                mAdView = findViewById(R.id.adView);
        // A fresh banner request is loaded each time the screen returns to the foreground.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").
                build();
        mAdView.loadAd(adRequest);

        // Consumes the hand-off flags in Share. Each flag is lowered before its sticker is added,
        // so a later resume does not add the same sticker twice. Share.set_somtthing is raised so
        // the menu save accepts the canvas. The added text sticker stays as Share.textSticker, so
        // it is already selected.
        if (Share.chk_sticker && Share.bitmap != null) {
            Share.chk_sticker = false;
            Share.set_somtthing = true;
            stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), Share.bitmap)));

        }
        if (Share.chk_textSticker) {
            Share.chk_textSticker = false;
            Share.set_somtthing = true;
            textSticker = Share.textSticker;
            stickerView.addSticker(Share.textSticker);

        }


    }

    /**
     * The text sticker most recently added through onResume.
     */
    TextSticker textSticker = null;

    /**
     * Captures and saves exactly as shareImages does, returning early on a failed save. It then
     * sends an ATTACH_DATA intent for image_file, restricted to one package named in the code,
     * with read access granted on the FileProvider URI. The intent is started under request code
     * 200.
     */
    void setprofilePhoto() {
        CaptureImage();
        if (!saveImageToExternalStorage()) {
            return;
        }
        Uri sendUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image_file);
        Intent i = new Intent("android.intent.action.ATTACH_DATA");
        i.setDataAndType(sendUri, "image/jpg");
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra("mimeType", "image/jpg");
        i.setPackage("com.whatsapp");
        startActivityForResult(i, 200);

        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").
                build();
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(adRequest1);
        }
    }

    /**
     * Back asks for confirmation first: Yes finishes this activity, No only closes the dialog.
     */
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit App");
        builder.setMessage("Are you sure?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        SavePhotoNew.this.finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }

}
