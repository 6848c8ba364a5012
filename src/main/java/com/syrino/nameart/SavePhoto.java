/*
 * Lets the user type a name, render it as a styled bitmap and place it with sticker bitmaps as
 * layers over a frame, then save, share or attach a capture of the whole frame. onCreate wires the
 * toolbar layouts to onClick, fills the font, style and sticker strips, and opens the name prompt.
 * AddText turns the text into a bitmap and records it under a new id in names and images; the font
 * list, the style list and setTypeStyle then redraw the bitmap whose id is in tag, using the
 * shared fields number, stylename and textColor. Saving captures lay_mainframe and writes a PNG
 * that image_file then points to, so a save must come before galleryAddPic or before any
 * FileProvider URI is built. Menu actions check storage permissions first and, when they are
 * missing, request them with code 0, 1 or 2, which onRequestPermissionsResult maps back to save,
 * share or attach.
 */
package com.syrino.nameart;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.share.Share;
import com.syrino.nameart.ambilwarna.widget.PhotoShort;
import com.syrino.nameart.ambilwarna.widget.PhotoShortTextview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Serves as the click listener for the toolbar layouts and for both layer containers registered in
 * onCreate; sticker buttons, font rows and style rows use their own listeners instead.
 */
public class SavePhoto extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate, and its listener shows the ad as soon as a load finishes; loads are
     * only requested after a save, a share or an attach, so each of those actions leads to an ad
     * once one is ready.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The lay_* layouts act as toolbar buttons handled in onClick; lnr_font_list, lnr_font_style
     * and lay_stiker_bar are the strips filled during onCreate and swapped in and out of view by
     * the tab buttons.
     */
    LinearLayout lay_text, lay_remove, lay_save, lay_share, lay_sticker, lay_stiker_bar,
            lay_font, lnr_font_list, lay_font_style, lnr_font_style;
    ImageView img_font, img_art, img_font_style;
    /**
     * Holds the most recent capture of lay_mainframe; every call to CaptureImage() overwrites it.
     */
    Bitmap capturebmp;
    HorizontalScrollView hsv_stickerbar;
    /**
     * Reassigned on each pass of the loop in SetStickerBarView, so once setup ends it refers only
     * to the last sticker button.
     */
    Button btn_dsticker;
    EditText editAddText;
    LinearLayout lay_vertical;
    AdView adView;
    private ProgressDialog dialog;
    PhotoShort photoShort;
    /**
     * Text layers are added to photosortr123 and sticker layers to photosortr1234; disableall
     * walks the children of both containers.
     */
    RelativeLayout photosortr123, photosortr1234;
    /**
     * Asset file names passed to Typeface.createFromAsset; a text layer's font is chosen by its
     * index in this array, and that index is kept in number.
     */
    String[] font = {"h20.ttf", "Fancy Signature.ttf", "StephenType.otf",
            "alegance.ttf",
            "arabellademo.ttf",
            "Ardina Script.ttf",
            "PrologueScriptLite-Regular.otf",
            "Roselina Script.ttf",
            "Shinthia script.ttf",
            "WildYouth-Regular.otf",
            "playlistscript.otf",
            "risthi2.ttf",
            "font24.ttf",
            "font20.ttf",

            "font13.ttf", "variane.ttf",
            "font10.ttf", "h21.ttf", "h1.ttf", "h2.ttf", "h3.ttf", "h4.ttf", "m.TTF",
            "h5.ttf", "h6.ttf", "h7.ttf", "h8.ttf", "h9.ttf", "h10.ttf", "h11.ttf",
            "h12.ttf", "h13.ttf", "h14.ttf", "h15.ttf", "h16.otf", "h17.ttf", "h18.ttf",
            "h19.ttf", "i.TTF", "a.ttf", "e.TTF", "g.TTF", "h.TTF",
            "c.ttf", "n.OTF", "o.TTF", "Bodega Script.otf", "michael.otf",
            "font3.ttf", "font6.ttf", "font7.ttf",
            "font11.ttf", "font12.ttf",
            "font15.ttf", "font16.ttf", "font21.ttf",
            "1.ttf", "6.ttf"};
    String[] fontLabels = {"Precious", "playlistscript", "risthi2", "Star Lit Night",
            "Sweet Hearts", "Simplesnails", "variane", "PrologueScriptLite Regular",
            "Roselina Script", "Shinthia script", "WildYouth-Regular", "Xiomara",
            "Words Of Love", "Old English",
            "HighSocietyNFW01", "GIlgmaeshBook", "Sofia", "Miama",
            "alegance", "arabellademo", "Ardina Script", "Ellipse ITC", "Pacifico",
            "ManuScript", "Great Vibes", "ELegantDragon", "KGEyesWide",
            "Arizonia", "Lovely Sofia", "Adine Kirnberg", "A Yummy Apology", "Bonbon",
            "Boutiques", "Cardinal", "Janda Apple", "Spumante", "Chillar",
            "Chempaka Ranting", "Brush Script", "Harlow", "Lucida",

            "Anal-probe", "RoseWood", "Viner Hand", "Bodega Script",
            "michael", "Freebooter", "Fairydust", "Dancing Script", "LoveNessThree",
            "LainieDyaSH", "Architext", "Tribal", "Fancy Signature",
            "StephenType", "Rechtman", "Victorian", "Lilly"};
    /**
     * Set by saveImageToExternalStorage to the file about to be written, then read by
     * galleryAddPic, shareImages and setprofilePhoto; it stays null until a save attempt reaches
     * that assignment.
     */
    File image_file = null;
    /**
     * Drawables shown on the sticker buttons. SetStickerBarView tags button j as "frame" plus (j +
     * 1), and a tap decodes the drawable with that name, which is a different resource name from
     * the thumbnail shown.
     */
    int[] stickerimages = {R.drawable.thumb1,
            R.drawable.thumb2,
            R.drawable.thumb3,
            R.drawable.thumb4,
            R.drawable.thumb5,
            R.drawable.thumb6,
            R.drawable.thumb7,
            R.drawable.thumb8,
            R.drawable.thumb9,
            R.drawable.thumb10,
            R.drawable.thumb11,
            R.drawable.thumb12,
            R.drawable.thumb13,
            R.drawable.thumb14,
            R.drawable.thumb15,
            R.drawable.thumb16,
            R.drawable.thumb17,
            R.drawable.thumb18,
            R.drawable.thumb19,
            R.drawable.thumb20,
            R.drawable.thumb21,
            R.drawable.thumb22,
            R.drawable.thumb23,
            R.drawable.thumb24,
            R.drawable.thumb25,
            R.drawable.thumb26,
            R.drawable.thumb27,
            R.drawable.thumb28,
            R.drawable.thumb29,
            R.drawable.thumb30,
            R.drawable.thumb31,
            R.drawable.thumb32,
            R.drawable.thumb33,
            R.drawable.thumb34,
            R.drawable.thumb35,
            R.drawable.thumb36};
    /**
     * Folder appended to the external storage root when saving; onCreate replaces this default
     * with the app name wrapped in slashes before any save can run.
     */
    public static String APP_PATH_SD_CARD = "/Rose Photo Frames/";
    /**
     * Every text and sticker layer in the order it was added; lay_remove pops the last entry, so
     * removal is last-in-first-out across both containers.
     */
    ArrayList<View> viewStack = new ArrayList<View>();
    /**
     * Id passed to showDialog and removeDialog around the save task.
     */
    private static final int PROGRESS_DIALOG = 0;
    /**
     * Expected to be one of the four entries of name; getTypeface maps it to a Typeface style and
     * returns null for any other string.
     */
    public String stylename = "ITALIC";
    /**
     * Starts black; the colour picker's OK button replaces it, and only renders made afterwards
     * use the new colour.
     */
    int textColor = Color.parseColor("#000000");
    /**
     * Incremented before each use, so the first layer gets id 1; text and sticker layers draw from
     * this same counter.
     */
    int nextViewId = 0;
    ImageView img_stickertext, bcolor;
    FrameLayout lay_mainframe;
    /**
     * Empty until AddText runs; the font list ignores taps while it is empty.
     */
    String currentText = "";
    /**
     * Id of the most recently added text layer, and the only layer the font list and setTypeStyle
     * redraw. It is static, so it starts at 0 and is shared by every instance of the activity.
     */
    public static int tag = 0;
    /**
     * Style names listed in lnr_font_style and matched as strings by getTypeface and rowsetStyle.
     */
    String name[] = new String[]{"ITALIC", "BOLD", "BOLD_ITALIC", "NORMAL",
    };
    /**
     * Index into font of the font last applied; setTypeStyle and the next AddText reuse it.
     */
    int number = 0;
    int type = 0;
    /**
     * Text of each text layer, keyed by the layer's view id.
     */
    HashMap<Integer, String> names = new HashMap<Integer, String>();
    /**
     * Image view showing each text layer's bitmap, keyed by the same id as names; sticker ids
     * never appear here.
     */
    HashMap<Integer, ImageView> images = new HashMap<Integer, ImageView>();
    ArrayList<PhotoShortTextview> textviewArrayList = new ArrayList<>();
    private Rect textRect = new Rect();

    /**
     * Builds a smart banner for the given activity with the banner unit id from resources and
     * starts its load before returning; the caller must still add the view to a layout for it to
     * appear. The request marks the emulator and one listed device as test devices.
     */
    public static AdView adView(final Activity activity) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C")
                .build();
        mAdView.loadAd(adRequest);
        return mAdView;
    }

    /**
     * Scales the paint's text size linearly so that the text's bounds width matches desiredWidth.
     * It measures at size 100, then sets the size to 100 * desiredWidth / measured width; text 400
     * px wide at size 100 with desiredWidth 800 gets size 200. Text whose bounds have zero width,
     * such as an empty string, divides by zero and gives an infinite size.
     */
    private static void setTextSizeForWidth(Paint paint, float desiredWidth,
                                            String text) {

        // Pick a reasonably large value for the test.
        final float testTextSize = 100f;
        paint.setTextSize(testTextSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // Calculate the desired size as a proportion of our testTextSize.
        float desiredTextSize = testTextSize * desiredWidth / bounds.width();

        System.out.println("desiredTextSize===" + desiredTextSize);
        // Set the paint for that size.
        paint.setTextSize(desiredTextSize);
    }

    /**
     * Draws the view into a new ARGB bitmap sized from its layout params, so the params must hold
     * explicit pixel sizes; MATCH_PARENT and WRAP_CONTENT are negative constants, and
     * Bitmap.createBitmap throws on them.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // Re-applies the view's current bounds so that draw uses them.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * The views must be found before setfont, SetStickerBarView and setfontStyle fill the strips,
     * and addtext runs last so that the activity opens with the name prompt.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_photo);

        APP_PATH_SD_CARD = "/" + getString(R.string.app_name) + "/";
        lay_mainframe = findViewById(R.id.lay_mainframe);
        img_stickertext = findViewById(R.id.img_stickertext);

        photosortr123 = findViewById(R.id.photosortr123);
        photosortr1234 = findViewById(R.id.photosortr1234);
        // Only configured here; the listener below shows each interstitial as soon as it loads,
        // and loads are started by save, share and attach.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.full_screen));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("", "Ad Load");
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "Ad fail");
            }
        });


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

        hsv_stickerbar = findViewById(R.id.hsv_stickerbar);
        lay_text.setOnClickListener(this);
        lay_remove.setOnClickListener(this);
        lay_save.setOnClickListener(this);
        lay_share.setOnClickListener(this);
        lay_sticker.setOnClickListener(this);
        lay_font.setOnClickListener(this);
        lay_font_style.setOnClickListener(this);

        // Tapping an empty part of the text container clears every layer's selection through
        // onClick and disableall.
        photosortr123.setOnClickListener(this);
        photosortr123.setVisibility(View.VISIBLE);

        img_font = findViewById(R.id.img_font);
        img_art = findViewById(R.id.img_art);

        img_font_style = findViewById(R.id.img_font_style);
        setfont();
        SetStickerBarView(stickerimages);
        // Opens the name prompt at startup. Cancelling it leaves no layer and an empty
        // currentText, so font taps do nothing until a name is added through lay_text.
        addtext();
        setfontStyle();

    }

    /**
     * Adds one row per style name to lnr_font_style, in the order of name.
     */
    void setfontStyle() {
        for (int i = 0; i < name.length; i++) {
            rowsetStyle(name[i], i);
        }

    }

    /**
     * Shows a non-cancellable dialog with a text field. OK with non-empty text calls AddText with
     * the current number, so a new name reuses the font last chosen; empty text shows a toast, and
     * the dialog closes without adding a layer.
     */
    private void addtext() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Enter Name");

            final EditText input = new EditText(this);
            builder.setView(input);
            builder.setCancelable(false);
            input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            builder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            String newCateg = input.getText().toString();
                            if (newCateg.equals("")) {
                                Toast.makeText(getApplicationContext(), "Please Enter Name", Toast.LENGTH_SHORT).show();
                            } else {
                                AddText(newCateg, number);
                            }

                        }
                    });
            builder.setNegativeButton("Cancel", null);
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Clears lnr_font_list and refills it with one row per entry of font, so calling it again
     * doesn't duplicate rows.
     */
    public void setfont() {
        lnr_font_list.removeAllViews();
        for (int i = 0; i < font.length; i++) {
            rowsetFont(font[i], i);
        }
    }


    /**
     * Opens a colour picker seeded with textColor. OK stores the chosen colour for later renders,
     * but existing layers keep the colour they were drawn with.
     */
    protected void colorpicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        editAddText.setTextColor(color);

                        textColor = color;
                        loadAds();

                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                });


        dialog.show();

    }

    /**
     * Builds one list row labelled "Name n" (pos + 1, so the first row reads "Name 1") and
     * previewed in this font. Tapping the row re-renders the latest text layer, the one whose id
     * is in tag, in this font at a width-fitted size with the current style and colour, and
     * records pos in number.
     */
    void rowsetFont(final String font, final int pos) {

        View rowView = getLayoutInflater().inflate(
                R.layout.text_raw_item, null);
        try {


            TextView text = rowView.findViewById(R.id.txtFont);

            text.setText("Name " + (pos + 1));
            // If the asset can't be loaded, createFromAsset throws, and the catch skips the
            // listener below; the row is still added, but it can't be tapped.
            text.setTypeface(Typeface.createFromAsset(getAssets(), font));

            rowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // currentText stays empty only until the first AddText, so this check skips
                    // taps until a text layer exists.
                    if (!currentText.equals("")) {

                        number = pos;
                        // tag changes only in AddText, so the text and image picked here are
                        // always those of the most recently added text layer.
                        currentText = names.get(tag);

                        Typeface typ = Typeface.createFromAsset(getAssets(),
                                font);
                        Paint paint = new Paint();
                        // Fits the text to 800 px wide instead of the fixed size 120 used by
                        // AddText and setTypeStyle, so choosing a font also resizes the layer; a
                        // name measuring 400 px at size 100 is drawn at size 200.
                        setTextSizeForWidth(paint, 800, currentText);

                        paint.setTypeface(getTypeface(stylename, typ));
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setColor(textColor);
                        // ascent() is negative, so -ascent() is the height above the baseline, and
                        // the baseline sits 20 px below the top of the tallest glyph; an ascent of
                        // -90 gives a baseline of 110.
                        float baseline = (int) (-paint.ascent() + 20);
                        // The bitmap is the text width plus 70 wide, and the baseline plus descent
                        // plus 70 tall, which leaves a margin around text drawn at x = 12; a width
                        // of 500, a baseline of 110 and a descent of 25 give a 570 x 205 bitmap.
                        Bitmap image = Bitmap.createBitmap(
                                (int) (paint.measureText(currentText) + 70),
                                (int) (baseline + paint.descent() + 70),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(image);
                        canvas.drawText(currentText, 12, baseline, paint);
                        new Canvas(image).drawText(currentText, 12, baseline,
                                paint);
                        new Canvas(image).drawText(currentText, 12, baseline,
                                paint);
                        new Canvas(image).drawText(currentText, 12, baseline,
                                paint);
                        new Canvas(image).drawText(currentText, 12, baseline,
                                paint);
                        new Canvas(image).drawText(currentText, 12, baseline,
                                paint);
                        Drawable d = new BitmapDrawable(getResources(), image);

                        images.get(tag).setImageDrawable(d);


                    }

                }
            });

        } catch (Exception e) {
        }

        // The row is added even if the setup in the try block threw.
        lnr_font_list.addView(rowView);
    }

    /**
     * Derives a styled variant of the given typeface from a style name. Any name other than the
     * four cases returns null, which Paint.setTypeface accepts by clearing to the default
     * typeface.
     */
    Typeface getTypeface(String stylename, Typeface finaltypeface) {
        Typeface typeface = null;
        switch (stylename) {
            case "NORMAL":
                typeface = Typeface.create(finaltypeface, Typeface.NORMAL);

                break;

            case "BOLD":
                typeface = Typeface.create(finaltypeface, Typeface.BOLD);
                break;
            case "ITALIC":
                typeface = Typeface.create(finaltypeface, Typeface.ITALIC);
                break;
            case "BOLD_ITALIC":
                typeface = Typeface.create(finaltypeface, Typeface.BOLD_ITALIC);
                break;

            default:
                break;
        }
        return typeface;
    }

    /**
     * Handles the toolbar layouts and both layer containers. Most branches call disableall so that
     * no layer stays selected while a strip changes or the frame is captured.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping either empty container deselects every layer.
            case R.id.photosortr123:
                disableall();
                loadAds();
                break;
            case R.id.photosortr1234:
                disableall();
                loadAds();
                break;
            // Font tab: highlights its icon, shows the font list inside the scroll strip and hides
            // the sticker and style strips.
            case R.id.lay_font:
                System.out.println("jiii===");
                loadAds();

                disableall();

                img_font.setBackgroundColor(getResources().getColor(R.color.tab));
                img_art.setBackgroundColor(Color.TRANSPARENT);
                img_font_style.setBackgroundColor(Color.TRANSPARENT);

                lay_stiker_bar.setVisibility(View.GONE);
                lnr_font_style.setVisibility(View.GONE);
                hsv_stickerbar.setVisibility(View.VISIBLE);
                if (photosortr123.getVisibility() == View.GONE) {
                    photosortr123.setVisibility(View.VISIBLE);
                }
                lnr_font_list.setVisibility(View.VISIBLE);

                break;

            case R.id.lay_text:

                disableall();

                if (photosortr123.getVisibility() == View.GONE) {
                    photosortr123.setVisibility(View.VISIBLE);
                }
                addtext();
                loadAds();
                break;
            // Hides every strip and deselects the layers, then captures and saves through
            // AsyncTaskNextActivity, which shows the result in a toast.
            case R.id.lay_save: {
                hsv_stickerbar.setVisibility(View.GONE);
                lay_stiker_bar.setVisibility(View.GONE);
                lnr_font_list.setVisibility(View.GONE);
                lnr_font_style.setVisibility(View.GONE);

                disableall();
                AsyncTaskNextActivity task = new AsyncTaskNextActivity();
                task.execute();
                loadAds();
            }


            break;

            case R.id.lay_share: {
                hsv_stickerbar.setVisibility(View.GONE);
                lay_stiker_bar.setVisibility(View.GONE);
                lnr_font_list.setVisibility(View.GONE);
                lnr_font_style.setVisibility(View.GONE);
                disableall();

                // Captures the frame and hands it to shareImages, which returns without sharing if
                // the save fails.
                capturebmp = CaptureImage();
                shareImages(capturebmp);
                loadAds();
            }

            break;

            // Removes the newest layer from whichever container holds it, going through its
            // parent, then drops it from viewStack; with no layers nothing happens. names and
            // images keep their entries, so tag can still hold the id of a removed layer.
            case R.id.lay_remove:
                disableall();
                if (!viewStack.isEmpty()) {
                    View last = viewStack.get(viewStack.size() - 1);
                    ((ViewGroup) last.getParent()).removeView(last);
                    viewStack.remove(viewStack.size() - 1);
                }
                loadAds();
                break;
            // Sticker tab: shows the sticker buttons, hides the font and style lists and
            // highlights the sticker icon.
            case R.id.lay_sticker:
                loadAds();
                lnr_font_list.setVisibility(View.GONE);
                lnr_font_style.setVisibility(View.GONE);
                hsv_stickerbar.setVisibility(View.VISIBLE);
                lay_stiker_bar.setVisibility(View.VISIBLE);
                lnr_font_list.setVisibility(View.GONE);
                img_font.setBackgroundColor(Color.TRANSPARENT);
                img_art.setBackgroundColor(getResources().getColor(R.color.tab));
                img_font_style.setBackgroundColor(Color.TRANSPARENT);
                disableall();
                if (photosortr123.getVisibility() == View.GONE) {
                    photosortr123.setVisibility(View.VISIBLE);
                }
                break;

            // Style tab: shows the style list and highlights its icon, hiding the font list and
            // the sticker buttons.
            case R.id.lay_font_style:
                loadAds();
                disableall();
                img_font.setBackgroundColor(Color.TRANSPARENT);
                img_art.setBackgroundColor(Color.TRANSPARENT);
                img_font_style.setBackgroundColor(getResources().getColor(R.color.tab));
                lnr_font_list.setVisibility(View.GONE);
                lay_stiker_bar.setVisibility(View.GONE);
                hsv_stickerbar.setVisibility(View.VISIBLE);

                lnr_font_list.setVisibility(View.GONE);

                if (photosortr123.getVisibility() == View.GONE) {
                    photosortr123.setVisibility(View.VISIBLE);
                }
                lnr_font_style.setVisibility(View.VISIBLE);
                break;


            default:
                break;
        }


    }

    /**
     * Steps the text size up by 1 from 1 until the measured width reaches maxWidth, then returns
     * that size, the first one whose width is at least maxWidth; a maxWidth of 0 or less returns 1
     * after a single pass.
     */
    private int determineMaxTextSize(String str, float maxWidth) {
        int size = 0;
        Paint paint = new Paint();

        do {
            paint.setTextSize(++size);
        } while (paint.measureText(str) < maxWidth);
        System.out.println("size======" + size);
        return size;
    }

    /**
     * Renders text at size 120 in font[fontPos], with the current style and colour, into a new
     * bitmap, then wraps it in a new text layer on photosortr123. The layer is recorded under a
     * fresh id in names and images, and that id goes into tag, so later font and style taps target
     * this layer. An out-of-range fontPos or a missing asset throws before anything is added, and
     * the catch drops the whole add.
     */
    private void AddText(String text, int fontPos) {
        try {

            currentText = text;

            Typeface typ = Typeface.createFromAsset(getAssets(), font[fontPos]);
            Paint paint = new Paint();

            paint.setTextSize((120));

            paint.setTypeface(getTypeface(stylename, typ));
            paint.setTextAlign(Paint.Align.LEFT);
            number = fontPos;

            paint.setColor(textColor);

            // Uses the same baseline offset and 70 px margins as the other render paths, so a
            // layer keeps its padding when it is redrawn.
            float baseline = (int) (-paint.ascent() + 20);
            Bitmap image = Bitmap.createBitmap(
                    (int) (paint.measureText(text) + 70),
                    (int) (baseline + paint.descent() + 70),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            canvas.drawText(text, 12, baseline, paint);
            Drawable d = new BitmapDrawable(getResources(), image);
            PhotoShortTextview photoShort1 = new PhotoShortTextview(this);
            // The bitmap goes to the view referenced by PhotoShortTextview.image, and that same
            // reference is stored in images below under this layer's id.
            PhotoShortTextview.image.setImageDrawable(d);

            photosortr123.addView(photoShort1);
            viewStack.add(photoShort1);

            textviewArrayList.add(photoShort1);
            // The counter is bumped before use, so ids start at 1, and tag, which starts at 0,
            // matches no layer until this assignment.
            nextViewId++;

            tag = nextViewId;
            photoShort1.setId(nextViewId);
            images.put(nextViewId, PhotoShortTextview.image);
            names.put(nextViewId, currentText);


            // Tapping a text layer deselects every layer, this one included.
            photoShort1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    disableall();
                }

            });

            // After adding, switches to the font tab so the user can pick a font for the new name
            // right away.
            lay_stiker_bar.setVisibility(View.GONE);
            lnr_font_style.setVisibility(View.GONE);
            hsv_stickerbar.setVisibility(View.VISIBLE);
            if (photosortr123.getVisibility() == View.GONE) {
                photosortr123.setVisibility(View.VISIBLE);
            }
            lnr_font_list.setVisibility(View.VISIBLE);
            img_font.setBackgroundColor(getResources().getColor(R.color.tab));
            img_art.setBackgroundColor(Color.TRANSPARENT);
            img_font_style.setBackgroundColor(Color.TRANSPARENT);

        } catch (Exception e) {
        }
    }

    /**
     * Wraps a sticker bitmap in a new layer on photosortr1234 and gives it the next shared id.
     * Sticker ids never go into names or images, so font and style taps never reach stickers,
     * while lay_remove does.
     */
    private void AddImage(Bitmap image) {
        try {

            hsv_stickerbar.setVisibility(View.GONE);
            Drawable d = new BitmapDrawable(getResources(), image);
            PhotoShort photoShort = new PhotoShort(this);
            PhotoShort.image.setImageDrawable(d);

            disableall();

            photosortr1234.addView(photoShort);
            viewStack.add(photoShort);
            nextViewId++;
            photoShort.setId(nextViewId);
            PhotoShort.image.setId(nextViewId);

            photoShort.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Share.total_click is a counter held outside this class; each tap on a
                    // sticker adds one.
                    Share.total_click++;

                    disableall();
                }

            });


        } catch (Exception e) {
        }
    }

    /**
     * Calls disableAll on each child of both containers that is a PhotoShort or
     * PhotoShortTextview, and skips children of any other type. The tab changes, the menu actions
     * and the toolbar save and share all call it first.
     */
    public void disableall() {
        for (int i = 0; i < photosortr123.getChildCount(); i++) {
            if (photosortr123.getChildAt(i) instanceof PhotoShort) {
                ((PhotoShort) photosortr123.getChildAt(i)).disableAll();
            }
            if (photosortr123.getChildAt(i) instanceof PhotoShortTextview) {
                ((PhotoShortTextview) photosortr123.getChildAt(i)).disableAll();
            }
        }
        for (int i = 0; i < photosortr1234.getChildCount(); i++) {
            if (photosortr1234.getChildAt(i) instanceof PhotoShort) {
                ((PhotoShort) photosortr1234.getChildAt(i)).disableAll();
            }
            if (photosortr1234.getChildAt(i) instanceof PhotoShortTextview) {
                ((PhotoShortTextview) photosortr1234.getChildAt(i)).disableAll();
            }
        }


    }

    /**
     * Copies the view's drawing cache into a new bitmap, then destroys the cache, so only the copy
     * is kept.
     */
    public Bitmap CaptureImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap capturebmp = Bitmap.createBitmap(view.getDrawingCache(true));
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(false);

        return capturebmp;
    }

    /**
     * Does the same capture for lay_mainframe and also stores the result in capturebmp.
     */
    public Bitmap CaptureImage() {

        lay_mainframe.setDrawingCacheEnabled(true);
        lay_mainframe.buildDrawingCache();
        capturebmp = Bitmap.createBitmap(lay_mainframe.getDrawingCache(true));
        lay_mainframe.destroyDrawingCache();
        lay_mainframe.setWillNotCacheDrawing(false);

        return capturebmp;
    }

    /**
     * Writes the bitmap as a PNG under APP_PATH_SD_CARD on external storage, with a timestamped
     * name, and asks the media scanner to index it. Returns true only if every step runs without
     * throwing; on failure it logs and returns false, and image_file may already point at the file
     * that was not written.
     */
    public boolean saveImageToExternalStorage(Bitmap image) {
        boolean saveImageStatus = false;
        // The name has one-second resolution, so two saves in the same second share one name;
        // createNewFile then leaves the existing file in place, and the stream overwrites it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());
        String fullPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + APP_PATH_SD_CARD;
        try {
            File dir = new File(fullPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            image_file = new File(fullPath, "IMG_" + currentDateandTime + ".png");
            image_file.createNewFile();
            OutputStream fOut = new FileOutputStream(image_file);
            // The quality value is ignored for PNG, which is lossless.
            image.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            galleryAddPic();
            saveImageStatus = true;
        } catch (Exception e) {
            Log.e("saveToExternalStorage()", e.getMessage());
        }
        return saveImageStatus;
    }

    /**
     * Broadcasts a media-scan request with a file URI for image_file so the gallery indexes the
     * new picture; it must follow a save that has set image_file.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = Uri.fromFile(image_file);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Saves first and stops if that fails. Otherwise it shares the file through a FileProvider
     * content URI with read access granted, adds invite text with a store link, and then starts an
     * interstitial load, which the listener shows once ready.
     */
    public void shareImages(Bitmap bmpshare) {
        if (!saveImageToExternalStorage(bmpshare)) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image_file));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(
                Intent.EXTRA_TEXT,
                "Try this awesome app to Write your name using Name art application different social media plateforms like instagram,facebook,whatsapp,twitter and many more."
                        + "\n" + "http://play.google.com/store/apps/details?id="
                        + getPackageName());

        // A failed chooser launch is swallowed, and the ad load below still runs.
        try {
            startActivity(Intent.createChooser(share, "Share photo"));
        } catch (Exception e) {
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Adds one 70 x 70 px button per drawable, with 10 px side margins. Button j gets id j and the
     * tag "frame" plus (j + 1), so the first button is tagged frame1 and the click handler later
     * resolves that name.
     */
    public void SetStickerBarView(int[] stickers) {
        for (int j = 0; j < stickers.length; j++) {

            btn_dsticker = new Button(getApplicationContext());
            btn_dsticker.setId(j);
            btn_dsticker
                    .setOnClickListener(onStickerBtnclick);
            btn_dsticker.setBackgroundResource(stickers[j]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            params.gravity = Gravity.CENTER;
            params.height = 70;
            params.width = 70;
            btn_dsticker.setLayoutParams(params);
            btn_dsticker.setTag("frame" + (j + 1));
            lay_stiker_bar.addView(btn_dsticker);

        }

    }

    /**
     * Looks up the drawable named by the tapped button's tag and decodes it as the sticker, so the
     * image added is the resource with that name rather than the thumbnail on the button;
     * getIdentifier returns 0 when no drawable has that name.
     */
    private View.OnClickListener onStickerBtnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadAds();
            String name = v.getTag().toString();
            Log.d("tag", name);
            Resources rr = v.getResources();
            final int drawableId = rr.getIdentifier(name, "drawable",
                    getPackageName());
            Log.d("jigo", "" + drawableId);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), drawableId);
            AddImage(icon);
        }
    };


    /**
     * Shows the interstitial only once a load has completed; the ad listener calls it from
     * onAdLoaded, so each finished load is shown right away.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

    protected void loadAds() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        loadAds();
    }


    /**
     * Adds a row to lnr_font_style labelled with the style name and previewed in the default
     * typeface of that style. Tapping the row sets stylename and redraws the latest text layer
     * through setTypeStyle.
     */
    void rowsetStyle(final String font, final int pos) {

        View rowView = getLayoutInflater().inflate(
                R.layout.raw_item, null);
        try {


            TextView text = rowView.findViewById(R.id.txtFont);
            int styletype = 0;
            // Maps the name to a local index, then to the Typeface style constant: ITALIC to 2,
            // BOLD to 1, BOLD_ITALIC to 3 and NORMAL to 0, which are the values of
            // Typeface.ITALIC, BOLD, BOLD_ITALIC and NORMAL. An unknown name leaves the row in its
            // default typeface.
            switch (font) {
                case "ITALIC":

                    styletype = 0;
                    break;
                case "BOLD":

                    styletype = 1;
                    break;
                case "BOLD_ITALIC":

                    styletype = 2;
                    break;
                case "NORMAL":

                    styletype = 3;
                    break;

                default:
                    styletype = -1;
                    break;
            }
            switch (styletype) {
                case 0:

                    text.setTypeface(Typeface.defaultFromStyle(2));
                    break;
                case 1:

                    text.setTypeface(Typeface.defaultFromStyle(1));
                    break;
                case 2:

                    text.setTypeface(Typeface.defaultFromStyle(3));
                    break;
                case 3:

                    text.setTypeface(Typeface.defaultFromStyle(0));
                    break;

                default:
                    break;
            }
            text.setText(font);

            rowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    disableall();
                    stylename = font;
                    setTypeStyle();

                }

            });

        } catch (Exception e) {
        }

        lnr_font_style.addView(rowView);
    }

    void setTypeStyle() {
        // Does nothing until AddText has run at least once; before that, tag is 0 and neither map
        // holds that key. font[number] reuses the font last picked in the list or passed to AddText.
        if (!names.containsKey(tag) || images.get(tag) == null) {
            return;
        }
        currentText = names.get(tag);


        Typeface typ = Typeface.createFromAsset(getAssets(),
                font[number]);
        Paint paint = new Paint();
        // The plain typeface set here is replaced two lines down by its styled variant from
        // getTypeface.
        paint.setTypeface(typ);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(getTypeface(stylename, typ));
        // Fixed size 120, as in AddText, so applying a style after a font pick drops the width
        // fitting done by the font list.
        paint.setTextSize((120));
        paint.setColor(textColor);
        float baseline = (int) (-paint.ascent() + 20);
        Bitmap image = Bitmap.createBitmap(
                (int) (paint.measureText(currentText) + 70),
                (int) (baseline + paint.descent() + 70),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(currentText, 12, baseline, paint);

        Drawable d = new BitmapDrawable(getResources(), image);
        images.get(tag).setImageDrawable(d);
    }


    /**
     * Inflates the save, share and attach actions that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_card, menu);

        return true;

    }

    /**
     * Each action deselects the layers and hides the scroll strip, then goes ahead only when both
     * storage permissions are granted. Otherwise it requests both with code 0 (save), 1 (share) or
     * 2 (attach), which onRequestPermissionsResult uses to resume the same action. Share and
     * attach also need a network that is present, available and connected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_save) {
            type = 0;
            disableall();
            hsv_stickerbar.setVisibility(View.GONE);

            if (checkPermission(SavePhoto.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && checkPermission(SavePhoto.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // The save task runs 1500 ms later, right after the progress dialog is dismissed.
                final ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage("loading");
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

                // When the system reports that a rationale should be shown for both permissions,
                // nothing is shown and no request is made, so the tap has no further effect.
                if (ActivityCompat.shouldShowRequestPermissionRationale(SavePhoto.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(SavePhoto.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                } else {
                    ActivityCompat.requestPermissions(SavePhoto.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }


            }


            return true;
        }
        if (id == R.id.action_share) {
            disableall();
            type = 1;
            hsv_stickerbar.setVisibility(View.GONE);

            if (checkPermission(SavePhoto.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && checkPermission(SavePhoto.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Without a network that is present, available and connected, only a toast appears
                // and nothing is shared.
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {

                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("loading");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            shareImages(CaptureImage());
                        }
                    }, 1500);

                } else {
                    Toast.makeText(getApplicationContext(), "Data-Connection unavailable..!", Toast.LENGTH_SHORT).show();
                }

            } else {

                if (ActivityCompat.shouldShowRequestPermissionRationale(SavePhoto.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(SavePhoto.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                } else {
                    ActivityCompat.requestPermissions(SavePhoto.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }


            }


            return true;
        }
        if (id == R.id.action_dp) {
            disableall();
            type = 2;
            hsv_stickerbar.setVisibility(View.GONE);
            if (checkPermission(SavePhoto.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && checkPermission(SavePhoto.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {

                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("loading");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            setprofilePhoto();
                        }
                    }, 1500);
                } else {
                    Toast.makeText(getApplicationContext(), "Data-Connection unavailable..!", Toast.LENGTH_SHORT).show();
                }

            } else {

                if (ActivityCompat.shouldShowRequestPermissionRationale(SavePhoto.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(SavePhoto.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                } else {
                    ActivityCompat.requestPermissions(SavePhoto.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }


            }

            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when the permission is currently granted to this app.
     */
    private boolean checkPermission(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resumes the action whose request code was passed to requestPermissions. Codes 0 and 1 need
     * the first two entries of grantResults granted; code 2 leaves that check to
     * Share.permissionDenied and then repeats the network test before attaching.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("loading");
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
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("loading");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            shareImages(CaptureImage());
                            pd.dismiss();
                        }
                    }, 1500);

                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                if (Share.permissionDenied(getApplicationContext(), grantResults)) return;
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {

                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("loading");
                    pd.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            setprofilePhoto();
                        }
                    }, 1500);
                } else {
                    Toast.makeText(getApplicationContext(), "Data-Connection unavailable..!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    /**
     * Loads the layout's banner on every resume and makes it visible only when a load succeeds;
     * when no active network exists, the banner is hidden right away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        // isNetworkConnected only checks that an active network exists, not that it is connected.
        if (!isNetworkConnected())
        {
            mAdView.setVisibility(View.GONE);
        }
    }

    public class TestView extends View {
        public TestView(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }@Override
        protected void onDraw(Canvas canvas) {
            Paint paint = new Paint();
            paint.setTextSize(100.0f);
            Rect bounds = new Rect();
            paint.getTextBounds(currentText, 0, currentText.length(), bounds);

            // Sizes the text so that its width scales to about 1000 px: 100 * 1000 / width at size
            // 100. A name 250 px wide at size 100 gets size 400.
            float desiredTextSize = 100000.0f / bounds.width();
            paint.setColor(Color.BLACK);
            paint.setTextSize(desiredTextSize);
            Typeface typ = Typeface.createFromAsset(getAssets(),
                    font[0]);
            paint.setTypeface(typ);


            // With the baseline at 60 plus the text size, the glyph tops sit roughly 60 px below
            // the view's top edge.
            canvas.drawText(currentText, 30, 60.0f + desiredTextSize, paint);
            super.onDraw(canvas);
        }
    }

    /**
     * Saves a capture of the frame and reports the result. The capture and the file write run in
     * onPreExecute on the main thread, before doInBackground, which returns null; onPostExecute
     * then reads saved to choose the toast.
     */
    public class AsyncTaskNextActivity extends AsyncTask<String, Void, String> {
        private boolean saved;

        @Override
        protected void onPreExecute() {
            showDialog(PROGRESS_DIALOG);
            saved = saveImageToExternalStorage(CaptureImage());
        }

        @Override
        protected String doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPostExecute(String filename) {
            if (dialog != null) {
                removeDialog(PROGRESS_DIALOG);
            }

            // An interstitial load is requested whether or not the save worked; the listener shows
            // the ad once it is ready.
            AdRequest adRequest1 = new AdRequest.Builder()
                    .addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C")
                    .build();
            mInterstitialAd.loadAd(adRequest1);

            if (!saved) {
                Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_SHORT).show();
            alertAfterSave();
        }
    }

    /**
     * After a successful save, offers three buttons: share a text invite with a store link, open
     * the app's store page, or close. Each button dismisses the dialog after acting.
     */
    void alertAfterSave() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.alertdialog, null);
        dialogBuilder.setView(dialogView);

        Button btn_share = dialogView.findViewById(R.id.btn_share);
        Button btn_rate = dialogView.findViewById(R.id.btn_rate);
        Button btn_later = dialogView.findViewById(R.id.btn_later);

        final AlertDialog alertDialog = dialogBuilder.create();

        btn_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent share = new Intent(android.content.Intent.ACTION_SEND);

                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                share.putExtra(Intent.EXTRA_SUBJECT, "Name Art");
                share.putExtra(Intent.EXTRA_TEXT, "Try this awesome app to Write your name using Name art application." +
                        "Name art app provide 50+ famous unique font style and imogies to make your name" +
                        " on different social media Display Picture that are the latest trend to make you unique on different social media plateforms like" +
                        " instagram,facebook,whatsapp,twitter and many more." +
                        "\n" + "http://play.google.com/store/apps/details?id="
                        + getPackageName());

                startActivity(Intent.createChooser(share, "Share App!"));
                alertDialog.dismiss();
            }
        });
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                // Tries the store app's URI scheme first and falls back to the web page when no
                // activity handles it.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                alertDialog.dismiss();
            }
        });
        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        alertDialog.show();
    }

    /**
     * Returns true whenever an active network exists, even if it isn't connected yet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null);
    }

    /**
     * Saves a fresh capture, then passes the file through ACTION_ATTACH_DATA and starts an
     * interstitial load. If the save fails, it returns before building the URI, so image_file from
     * an older save is never sent.
     */
    void setprofilePhoto() {
        if (!saveImageToExternalStorage(CaptureImage())) {
            return;
        }
        Uri sendUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image_file);
        // ACTION_ATTACH_DATA is limited to one app by setPackage; the image just saved is passed
        // as a content URI that app may read.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(sendUri, "image/jpg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("mimeType", "image/jpg");
        intent.setPackage("com.whatsapp");
        startActivityForResult(intent, 200);
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C")
                .build();
        mInterstitialAd.loadAd(adRequest1);
    }

    /**
     * Returns the height of the text's tight bounds at the paint's current size; bounds from -70
     * to 20 give 90.
     */
    private float getTextHeight(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * Copies the view into a new bitmap through its drawing cache with a transparent cache
     * background, then restores the view's cache flag and background colour. If no cache can be
     * built, it logs and returns null, and that early return leaves caching enabled and the
     * background at 0.
     */
    private Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);

        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);

        // A cache built with a non-zero background is discarded so that the rebuild uses the
        // transparent one.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            Log.e("", "failed getViewBitmap(" + v + ")", new RuntimeException());
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    /**
     * Decodes a drawable, copies it into a mutable bitmap and draws gText centred on it in dark
     * grey with a white shadow.
     */
    public Bitmap drawTextToBitmap(Context gContext, int gResId, String gText) {
        Resources resources = gContext.getResources();
        // density converts the 14 dp text size to pixels; on a screen with density 2.0 the text is
        // 28 px.
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);


        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable, 
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // text color - #3D3D3D
        paint.setColor(Color.rgb(61, 61, 61));
        // text size in pixels
        paint.setTextSize((int) (14 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

        // draw text to the Canvas center
        Rect bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        // x centres the text's bounds width; y adds half the bounds height so the baseline sits
        // below the centre line. A 200 px tall bitmap with 20 px tall text gives y = 110.
        int x = (bitmap.getWidth() - bounds.width()) / 2;
        int y = (bitmap.getHeight() + bounds.height()) / 2;

        canvas.drawText(gText, x, y, paint);

        return bitmap;
    }
}
