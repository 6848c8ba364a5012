/*
 * Loads the photos passed in the launching intent on a background task, then builds a custom
 * CollageView that draws them either in one of several fixed layouts or as freely movable
 * scrapbook pieces, and lets the user change the layout, background pattern or colour, spacing,
 * aspect ratio, stickers and text before the result is rendered to a PNG file. onCreate starts
 * BitmapWorkerTask, whose onPostExecute creates CollageView and the tab bars, so nothing that
 * touches collageView may run before that task finishes. The bottom tabs set currentState, and
 * showHideFunction reads it to show at most one option panel, while dialog-backed tabs (pattern,
 * icon, text) open dialogs instead. The activity and CollageView share mBitmapList, parameterList,
 * shapeIndex, mulX/mulY and isScrapBook directly, so a reorder or swap done in one is seen by the
 * other at once. Saving renders the current layout off the main thread through saveBitmap and then
 * opens ImageActivity with the written path.
 */
package com.syrino.nameart.photocollagemaker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Pinkamena;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrino.nameart.R;
import com.syrino.nameart.createart.ImageActivity;
import com.syrino.nameart.model.BackgroundImage;
import com.syrino.nameart.photocollagemaker.collageview.Parameter;
import com.syrino.nameart.photocollagemaker.collageview.RotationGestureDetector;
import com.syrino.nameart.photocollagemaker.collageview.Shape;
import com.syrino.nameart.photocollagemaker.collageview.ShapeLayout;
import com.syrino.nameart.photocollagemaker.collageview.UtilityBitmap;
import com.syrino.nameart.photocollagemaker.collageview.pointlist.Collage;
import com.syrino.nameart.photocollagemaker.collageview.pointlist.MaskPair;
import com.syrino.nameart.photocollagemaker.colorpick.LineColorPicker;
import com.syrino.nameart.photocollagemaker.colorpick.OnColorChangedListener;
import com.syrino.nameart.photocollagemaker.dialog.IConfirm;
import com.syrino.nameart.photocollagemaker.insta.FilterHelper;
import com.syrino.nameart.photocollagemaker.insta.InstaFilter;
import com.syrino.nameart.photocollagemaker.mylibs.BaseFragmentActivity;
import com.syrino.nameart.photocollagemaker.mylibs.ConfigLibs;
import com.syrino.nameart.photocollagemaker.patternresouce.ConfigPattern;
import com.syrino.nameart.photocollagemaker.patternresouce.GridAdapter;
import com.syrino.nameart.photocollagemaker.patternresouce.PatternObject;
import com.syrino.nameart.photocollagemaker.patternresouce.ResourceGridAdapter;
import com.syrino.nameart.photocollagemaker.stickey.ItemView;
import com.syrino.nameart.photocollagemaker.stickey.StickerViewEdit;
import com.syrino.nameart.photocollagemaker.util.UtilLibs;
import com.syrino.nameart.photoeffects.filter.crop.CropImageView;
import com.syrino.nameart.share.Share;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Owns the decoded photos, their per-photo Parameter objects, the selected shape index and the
 * aspect-ratio multipliers. The inner CollageView reads and writes these fields directly instead
 * of receiving copies, so every array that is indexed by shape position has to be kept aligned
 * whenever shapes are reordered, swapped or deleted.
 */
public class CollageActivity extends BaseFragmentActivity implements View.OnClickListener
{
    private final String TAG = "CollageActivity";

    /**
     * Upper size bound handed to UtilityBitmap.maxSizeForDimension when photos are decoded and to
     * UtilityBitmap.maxSizeForSave when the collage is written out, so it caps the pixel size both
     * on load and on save.
     */
    private static final float UPPER_SIZE_FOR_LOAD = 1500f;

    /**
     * currentState holds one of these values; each showHide helper compares it with its own state
     * to decide whether its panel is visible. TOOLS swaps the main tab bar for the per-shape tools
     * bar, SELECT is set by unselectShapes and matches no panel so all option panels hide, and
     * BACKGROUND, ICON and TEXT open dialogs rather than panels.
     */
    private enum MenuState
    {
        LAYOUT, BACKGROUND, COLOR, SPACE, ICON, TEXT, RATIO, TOOLS, SELECT
    }

    /**
     * Decoded photos, index-aligned with parameterList and with the shape positions inside every
     * ShapeLayout. Crop and filter dialogs read mBitmapList[shapeIndex] as their source, so they
     * always start from the loaded photo rather than from an earlier crop or filter result held by
     * the shape.
     */
    private Bitmap[] mBitmapList;
    /**
     * Image picked from the gallery in onActivityResult; getNewBitmapBackground hands out copies
     * of it so the blur path can recycle its copy while this one stays available for later reuse.
     */
    private Bitmap bitmapBachGround;
    /**
     * Holds the latest crop or filter output just before it is assigned to the selected shape.
     */
    private Bitmap bitmapTmp;
    private String filePath;
    private int[] pallete;
    /**
     * One Parameter per photo, created in BitmapWorkerTask only after failed decodes have been
     * dropped, so its length matches mBitmapList.
     */
    private Parameter[] parameterList;

    private CollageView collageView;
    private CropImageView cropImageView;
    private RelativeLayout rlMainMirror;
    private LinearLayout llSpace, lineColorPickLL;
    private NinePatchDrawable npd;
    private TabLayout tabsStyle;
    private TabLayout itemTabsTools, tabLayoutMenu;
    private TabLayout tabsRatio, tabsListFont;
    private MenuState currentState;
    private boolean isSave = false;
    private boolean isScrapBook = false;
    private MaterialDialog materialDialogDownload, dialogPattern;

    /**
     * collageSize is the number of photo ids in the intent (1 when there is no id list) and picks
     * which layout icon set addTabStyle shows at start. primaryPreselect is the text colour last
     * chosen in the text dialog, starting at white.
     */
    private int collageSize, primaryPreselect = Color.parseColor("#FFFFFF");
    /**
     * Tab order here must match the case numbers in setRatioSize: tab position i is passed
     * straight in as case i, so for example the tab at position 9 ("16:9") sets mulX to 16 and
     * mulY to 9.
     */
    private String[] RATIO_STYLE =
    {"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7", "16:9", "9:16"};
    /**
     * Width-to-height ratio of the drawing area; getRatio turns it into xscale and yscale, both at
     * most 1, so the area never exceeds the screen width in either direction.
     */
    private float mulX = 1, mulY = 1;
    /**
     * Handle icons for delete and resize, decoded only in scrapbook mode in
     * BitmapWorkerTask.onPostExecute; in collage mode they stay null when passed to each Shape.
     */
    private Bitmap btmDelete = null;
    private Bitmap btmScale = null;
    /**
     * Only the first entry is read, into styleName, when the emoticon dialog is built.
     */
    private String[] listStyleName =
    {"emoticon_smile", "animal_sticker", "foods_sticker"};

    /**
     * Layout variant last picked in the style tabs; deleteBitmap also resets it after the photo
     * count changes.
     */
    private int posStyle = 0;
    private RelativeLayout rlMainSticker;
    private MaterialDialog dialogEmoticon;
    private MaterialDialog dialogText;
    private StickerViewEdit mCurrentView;
    private LinearLayout llListText, llSeekbarBlur;
    /**
     * Background view of the preset text currently highlighted in the text dialog, null until the
     * first preset is tapped.
     */
    private ImageView mViewOLdText;
    private EditText edtMain;
    private Typeface type;
    /**
     * patternList comes from ConfigPattern and gates whether either pattern dialog fills its grid;
     * listsCurrentPattern holds the image ids of the pattern tab shown in buildDialogPattern.
     */
    private List<PatternObject> patternList;
    private int[] listsCurrentPattern;
    private ProgressBar progressBar;
    private TextView txtPercent;

    /**
     * Called from onCreate and again after an interstitial closes in onOptionsItemSelected.
     */
    private void requestFullScreen()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        Pinkamena.DianePie();
    }

    // ads.
    InterstitialAd mInterstitialAd;

    /**
     * ConfigLibs.init is called before ConfigLibs.SCREENWIDTH and SCREENHEIGHT are read below;
     * those two values become mainWidth and mainHeight, from which all collage geometry is
     * derived.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        ConfigLibs.init(CollageActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);

        // heightMenu is the shared height of every tab bar and tab cell; calculateOffset also
        // subtracts it twice so the drawing area is centred between the top and bottom bars.
        heightMenu = dp(60);
        mainWidth = ConfigLibs.SCREENWIDTH;
        mainHeight = ConfigLibs.SCREENHEIGHT;
        // Reads the same extras the worker task will read, but on the main thread, so the layout
        // icon set is chosen from the requested count even before decoding finishes.
        collageSize = getCollageSize(getIntent().getExtras());

        // The task runs asynchronously, so initView below runs before any photo is decoded;
        // everything that needs collageView is therefore done in the task's onPostExecute rather
        // than here.
        new BitmapWorkerTask().execute(getIntent().getExtras());

        // Fetches the background list used by the pattern dialog. Both tasks run on the serial
        // executor (plain execute() uses it too), so this request starts only after photo decoding
        // ends; any exception while building the request is swallowed and backgrounds then stays
        // empty.
        if (Share.isNetworkConnected(CollageActivity.this)) {
            try {
                String url = Share.base_url+"getMedia";
                JSONObject param = new JSONObject();
                param.put("category_id", "5aa906c7ae0b62970f30ac09");
                param.put("user_id", Share.getCertificateSHA1(CollageActivity.this));
                LoadService loadService = new LoadService(url, param);
                loadService.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
            } catch (Exception e) {
            }
        }
        // instant full screen
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen));
        requestFullScreen();

        initView();
    }

    /**
     * Builds the toolbar, colour picker, seekbars, ratio tabs and the three dialogs once, before
     * collageView exists. The listeners registered here reach collageView when they fire, which is
     * only valid after BitmapWorkerTask has finished and created it.
     */
    private void initView() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Collage Maker");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.btnSaveMain).setOnClickListener(this);
        findViewById(R.id.btnbackMain).setOnClickListener(this);

        tabsStyle = findViewById(R.id.tabsStyle);
        tabsStyle.getLayoutParams().height = heightMenu;

        // The same palette feeds the background picker here and the text colour picker in
        // buildDialogText; index 1 is preselected here and index 0 there, so the array must hold
        // at least two colours.
        pallete = getResources().getIntArray(R.array.color_items);
        lineColorPickLL = findViewById(R.id.lineColorPickLL);
        LineColorPicker lineColorPick = lineColorPickLL.findViewById(R.id.lineColorPick);
        lineColorPick.setColors(pallete);
        lineColorPick.setSelectedColor(pallete[1]);
        lineColorPick.setOnColorChangedListener(new PatternColorListener());


        llSpace = findViewById(R.id.llSpace);
        SeekBar sbPadding = findViewById(R.id.sb_padding);
        sbPadding.setOnSeekBarChangeListener(mSeekBarListener);
        SeekBar sbCornerRound = findViewById(R.id.sb_round);
        sbCornerRound.setOnSeekBarChangeListener(mSeekBarListener);
        seekbarSize = findViewById(R.id.sb_size);
        seekbarSize.setOnSeekBarChangeListener(mSeekBarListener);

        tabsRatio = findViewById(R.id.tabsRatio);
        // One LayoutParams object is shared by every ratio tab, giving each a square cell of
        // heightMenu by heightMenu with a 3-pixel margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = heightMenu;
        layoutParams.width = heightMenu;
        layoutParams.setMargins(3, 3, 3, 3);

        // Each ratio string becomes a text-only custom tab, added in RATIO_STYLE order, which is
        // the order setRatioSize relies on.
        if (tabsRatio != null) {
            for (String anIconArray : RATIO_STYLE) {
                TabLayout.Tab tab = tabsRatio.newTab();
                View view = View.inflate(CollageActivity.this, R.layout.custom_tab_style, null);
                RelativeLayout rlTab = view.findViewById(R.id.tab);
                rlTab.setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimary));
                rlTab.setLayoutParams(layoutParams);
                TextView txtRatio = new TextView(CollageActivity.this);
                txtRatio.setTextColor(ContextCompat.getColor(CollageActivity.this, R.color.textColorPrimary));
                txtRatio.setText(anIconArray);
                rlTab.addView(txtRatio);
                tab.setCustomView(view);
                tabsRatio.addTab(tab);
            }
        }
        // RatioTabListener acts only on selection, so tapping the ratio that is already selected
        // does nothing.
        tabsRatio.setOnTabSelectedListener(new RatioTabListener());
        llSeekbarBlur = findViewById(R.id.llSeekbarBlur);
        SeekBar seekbarBlur = llSeekbarBlur.findViewById(R.id.seekbarBlur);
        seekbarBlur.setOnSeekBarChangeListener(onBlurChangeListener);
        lineColorPick.getLayoutParams().height = heightMenu;
        tabsRatio.getLayoutParams().height = heightMenu;

        // mMainView is forced to the full screen size; saveBitmap later draws this whole container
        // to capture the stickers that sit on top of the collage.
        mMainView = findViewById(R.id.rlMainALl);
        if (mMainView != null) {
            mMainView.getLayoutParams().width = mainWidth;
            mMainView.getLayoutParams().height = mainHeight;
        }
        rlMainSticker = findViewById(R.id.rlMainSticker);
        rlMainMirror = findViewById(R.id.rlMainMirror);

        // All three dialogs are built once and reused. The pattern grid is given the backgrounds
        // list itself, the same list object LoadService clears and refills later.
        buildDialogPattern1();
        buildDialogText();
        buildDialogEmotion();
    }

    /**
     * Scrapbook mode gets five tabs and collage mode seven, because scrapbook has no LAYOUT or
     * SPACE tab; the tab order in each branch must match the case numbers in
     * checkStateClickButton. The initial state is RATIO for scrapbook and LAYOUT for collage.
     */
    private void addTabLayoutMenu() {
        if (isScrapBook) {
            currentState = MenuState.RATIO;
            tabLayoutMenu = findViewById(R.id.tabs);
            tabLayoutMenu.getLayoutParams().height = heightMenu;
            tabLayoutMenu.setPadding(5, 5, 5, 5);
            if (tabLayoutMenu != null) {
                tabLayoutMenu.setTabTextColors(ContextCompat.getColor(CollageActivity.this, R.color.textColorPrimary),
                        ContextCompat.getColor(CollageActivity.this, R.color.textColorPrimary));
                tabLayoutMenu.setSelectedTabIndicatorHeight(0);
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("PATTERN").setIcon(R.drawable.ic_pattern_while));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("COLOR").setIcon(R.drawable.ic_palette_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("RATIO").setIcon(R.drawable.ic_ratio_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("ICON").setIcon(R.drawable.ic_emoticon_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("TEXT").setIcon(R.drawable.ic_text_white));

            }
        }
        else {
            currentState = MenuState.LAYOUT;
            tabLayoutMenu = findViewById(R.id.tabs);
            tabLayoutMenu.getLayoutParams().height = heightMenu;
            tabLayoutMenu.setPadding(5, 5, 5, 5);
            if (tabLayoutMenu != null) {
                tabLayoutMenu.setTabTextColors(ContextCompat.getColor(CollageActivity.this, R.color.textColorPrimary),
                        ContextCompat.getColor(CollageActivity.this, R.color.textColorPrimary));
                tabLayoutMenu.setSelectedTabIndicatorHeight(0);
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("LAYOUT").setIcon(R.drawable.ic_collage_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("PATTERN").setIcon(R.drawable.ic_pattern_while));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("COLOR").setIcon(R.drawable.ic_palette_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("SPACE").setIcon(R.drawable.ic_tune_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("RATIO").setIcon(R.drawable.ic_ratio_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("ICON").setIcon(R.drawable.ic_emoticon_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText("TEXT").setIcon(R.drawable.ic_text_white));
            }
        }
        // One listener serves both modes; it branches on isScrapBook when a tab is tapped.
        tabLayoutMenu.setOnTabSelectedListener(new MenuTabListener());
    }

    /**
     * Selection and reselection both call checkStateClickButton, so tapping the current tab again
     * reopens its dialog or panel, for example the icon dialog after it has been dismissed.
     */
    class MenuTabListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            checkStateClickButton(tab.getPosition());
            if (count == 3) {
                count = 0;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            checkStateClickButton(tab.getPosition());
        }
    }

    int count = 0;

    /**
     * Maps a tab position to a state and action. Positions differ between modes: in scrapbook
     * position 0 is the pattern tab and 2 is ratio, while in collage mode these are positions 1
     * and 4. Dialog-backed states do not call showHideFunction, so whichever option panel was
     * visible stays visible behind the dialog.
     */
    private void checkStateClickButton(int position) {
        if (isScrapBook) {
            switch (position) {
                case 0:
                    currentState = MenuState.BACKGROUND;
                    // The scrapbook pattern tab fetches again when the list is empty. The fetch
                    // runs asynchronously, so showDialogPattern right after it may still find the
                    // list empty and show the toast; a later tap then opens the dialog.
                    if (backgrounds.size() == 0) if (Share.isNetworkConnected(CollageActivity.this)) {
                        try {
                            String url = Share.base_url + "getMedia";
                            JSONObject param = new JSONObject();
                            param.put("category_id", "5a337329df569e506ba8bbfc");
                            LoadService loadService = new LoadService(url, param);
                            // Adding user_id after the service is constructed still reaches the
                            // request, because LoadService keeps a reference to this same
                            // JSONObject and reads it only when it runs.
                            param.put("user_id", Share.getCertificateSHA1(CollageActivity.this));
                            loadService.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, "");
                        } catch (Exception e) {
                        }
                    }
                    showDialogPattern();
                    break;
                case 1:
                    currentState = MenuState.COLOR;
                    showHideFunction();
                    break;
                case 2:
                    currentState = MenuState.RATIO;
                    showHideFunction();
                    break;
                case 3:
                    currentState = MenuState.ICON;
                    showDialogEmotion();
                    break;
                case 4:
                    currentState = MenuState.TEXT;
                    showDialogText();
                    break;
            }
        }
        else {
            switch (position) {
                case 0:
                    currentState = MenuState.LAYOUT;
                    showHideFunction();
                    break;
                case 1:
                    currentState = MenuState.BACKGROUND;
                    showDialogPattern();
                    break;
                case 2:
                    currentState = MenuState.COLOR;
                    showHideFunction();
                    break;
                case 3:
                    currentState = MenuState.SPACE;
                    showHideFunction();
                    break;
                case 4:
                    currentState = MenuState.RATIO;
                    showHideFunction();
                    break;
                case 5:
                    currentState = MenuState.ICON;
                    showDialogEmotion();
                    break;
                case 6:
                    currentState = MenuState.TEXT;
                    showDialogText();
                    break;
            }
        }
    }

    /**
     * Builds the bar of actions for the selected shape. Scrapbook lacks Delete, Swap, Fill, Inside
     * and Crop; deleting there goes through the cross handle checked in onTouchEvent instead. Tab
     * order in each branch must match the case numbers in checkStateClickButtonItemTools.
     */
    private void addtabTools() {
        if (isScrapBook) {
            itemTabsTools = findViewById(R.id.itemTabsTools);
            if (itemTabsTools != null) {
                itemTabsTools.setTabTextColors(ContextCompat.getColor(CollageActivity.this, R.color.white),
                        ContextCompat.getColor(CollageActivity.this, R.color.white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Filter").setIcon(R.drawable.ic_filter_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Left").setIcon(R.drawable.ic_rotate_left_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Right").setIcon(R.drawable.ic_rotate_right_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("horizontal").setIcon(R.drawable.ic_flip_h_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Vertical").setIcon(R.drawable.ic_flip_v_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Zoom In").setIcon(R.drawable.ic_plus_circle_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Zoom Out").setIcon(R.drawable.ic_minus_circle_white));
            }
        }
        else {
            itemTabsTools = findViewById(R.id.itemTabsTools);
            itemTabsTools.getLayoutParams().height = heightMenu;
            itemTabsTools.setSelectedTabIndicatorHeight(0);
            if (itemTabsTools != null) {
                itemTabsTools.setTabTextColors(ContextCompat.getColor(CollageActivity.this, R.color.white),
                        ContextCompat.getColor(CollageActivity.this, R.color.white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Delete").setIcon(R.drawable.ic_delete_forever_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Swap").setIcon(R.drawable.ic_swap_horizontal_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Fill").setIcon(R.drawable.ic_fullscreen_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Inside").setIcon(R.drawable.ic_fullscreen_exit_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Filter").setIcon(R.drawable.ic_filter_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Crop").setIcon(R.drawable.ic_crop_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Left").setIcon(R.drawable.ic_rotate_left_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Right").setIcon(R.drawable.ic_rotate_right_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("horizontal").setIcon(R.drawable.ic_flip_h_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Vertical").setIcon(R.drawable.ic_flip_v_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Zoom In").setIcon(R.drawable.ic_plus_circle_white));
                itemTabsTools.addTab(itemTabsTools.newTab().setText("Zoom Out").setIcon(R.drawable.ic_minus_circle_white));
            }
        }
        itemTabsTools.setOnTabSelectedListener(new ItemToolTabListener());
    }

    /**
     * Reselection repeats the action, so tapping Left three times rotates the shape three times
     * and Zoom In can be tapped repeatedly.
     */
    class ItemToolTabListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            checkStateClickButtonItemTools(tab.getPosition());
            if (count == 3) {
                count = 0;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            checkStateClickButtonItemTools(tab.getPosition());
        }
    }

    /**
     * Both branches send the same mode codes to Shape.setScaleMatrix for the same labels (Left 3,
     * Right 2, horizontal 4, Vertical 5, Zoom In 8, Zoom Out 9); only their tab positions differ.
     * Collage mode adds Fill as code 1 and Inside as code 0.
     */
    private void checkStateClickButtonItemTools(int position) {
        if (isScrapBook) {
            switch (position) {
                case 0:
                    collageView.showDialogFilter();
                    break;
                case 1:
                    collageView.setShapeScaleMatrix(3);
                    break;
                case 2:
                    collageView.setShapeScaleMatrix(2);
                    break;
                case 3:
                    collageView.setShapeScaleMatrix(4);
                    break;
                case 4:
                    collageView.setShapeScaleMatrix(5);
                    break;
                case 5:
                    collageView.setShapeScaleMatrix(8);
                    break;
                case 6:
                    collageView.setShapeScaleMatrix(9);
                    break;
            }
        }
        else {
            switch (position) {
                case 0:
                    createDeleteDialog();
                    break;
                case 1:
                    // With exactly two shapes in the current layout the swap happens at once.
                    // Otherwise swapMode is armed, and the next tap handled by
                    // selectCurrentShapeCollage swaps the shape tapped with the one selected now.
                    if (collageView.shapeLayoutList.get(collageView.currentCollageIndex).shapeArr.length == 2) {
                        collageView.swapBitmaps(0, 1);
                    } else {
                        showToastCenter(getResources().getString(R.string.strSWAP));
                        swapMode = true;
                    }
                    break;
                case 2:
                    collageView.setShapeScaleMatrix(1);
                    break;
                case 3:
                    collageView.setShapeScaleMatrix(0);
                    break;
                case 4:
                    collageView.showDialogFilter();
                    break;
                case 5:
                    showDialogCrop();
                    break;
                case 6:
                    collageView.setShapeScaleMatrix(3);
                    break;
                case 7:
                    collageView.setShapeScaleMatrix(2);
                    break;
                case 8:
                    collageView.setShapeScaleMatrix(4);
                    break;
                case 9:
                    collageView.setShapeScaleMatrix(5);
                    break;
                case 10:
                    collageView.setShapeScaleMatrix(8);
                    break;
                case 11:
                    collageView.setShapeScaleMatrix(9);
                    break;
            }
        }
    }

    /**
     * Both a picked pattern image and a plain colour are carried by patternPaint, and onDraw fills
     * the drawing area with that paint only in BACKGROUND_PATTERN mode, so both paths switch to it
     * first.
     */
    private void setBackgroundMode() {
        collageView.backgroundMode = CollageView.BACKGROUND_PATTERN;
    }

    /**
     * Back is routed to Share.alertExitDialog and super is not called, so the back key alone never
     * finishes the activity here.
     */
    @Override
    public void onBackPressed() {
        Share.alertExitDialog(CollageActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSaveMain:
                savePhoto();
                break;
            case R.id.btnbackMain:
                onBackPressed();
                break;
        }
    }

    /**
     * Adds one icon tab per layout variant. A tab's position is passed as the CollageView layout
     * index, so icon order must match the order of layouts Collage produces for that photo count.
     * deleteBitmap clears the tabs and calls this again with the icon set for the new count.
     */
    private void addTabStyle(int[] iconArray) {

        if (tabsStyle != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = heightMenu;
            layoutParams.width = heightMenu;
            layoutParams.setMargins(5, 5, 5, 5);

            for (int anIconArray : iconArray) {
                TabLayout.Tab tab = tabsStyle.newTab();
                View view = View.inflate(CollageActivity.this, R.layout.custom_tab_style, null);

                RelativeLayout rlTab = view.findViewById(R.id.tab);
                rlTab.setLayoutParams(layoutParams);
                ImageView mImageView = new ImageView(CollageActivity.this);
                mImageView.setImageResource(anIconArray);
                rlTab.addView(mImageView);
                tab.setCustomView(view);
                tabsStyle.addTab(tab);
            }
            tabsStyle.setOnTabSelectedListener(new StyleTabListener());
            tabsStyle.invalidate();
        }
    }

    /**
     * Picking a style tab switches which ShapeLayout onDraw paints; setCurrentCollageIndex also
     * reapplies corner radius and padding, which are set only on the current layout.
     */
    class StyleTabListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            posStyle = tab.getPosition();
            collageView.setCurrentCollageIndex(posStyle);

            if (count == 3) {
                count = 0;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Sets the ratio multipliers and reflows every layout using the full screen size;
     * updateShapeListForRatio derives the real drawing size through getRatio. For case 3 (3:2)
     * yscale becomes 2/3 and xscale 1, giving mainWidth by two thirds of mainWidth; for case 4
     * (2:3) yscale 1.5 is above 1, so xscale becomes 1/1.5 and yscale 1. A position outside 0 to
     * 10 changes nothing.
     */
    private void setRatioSize(int sizecase) {
        switch (sizecase) {
            case 0:
                mulX = 1;
                mulY = 1;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 1:
                mulX = 2;
                mulY = 1;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 2:
                mulX = 1;
                mulY = 2;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 3:
                mulX = 3;
                mulY = 2;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 4:
                mulX = 2;
                mulY = 3;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 5:
                mulX = 4;
                mulY = 3;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 6:
                mulX = 3;
                mulY = 4;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 7:
                mulX = 4;
                mulY = 5;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 8:
                mulX = 5;
                mulY = 7;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 9:
                mulX = 16;
                mulY = 9;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 10:
                mulX = 9;
                mulY = 16;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
        }
    }

    /**
     * Only selection is handled, which is why setRatioSize is never re-run by tapping the current
     * ratio.
     */
    class RatioTabListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setRatioSize(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Shows the text dialog and registers the listener that asks for the soft keyboard on edtMain
     * when the dialog is shown.
     */
    private void showDialogText() {
        dialogText.show();
        dialogText.setOnShowListener(new ShowSoftInputListener());
    }

    /**
     * Each helper shows its panel only when currentState matches its own state and hides it
     * otherwise, so at most one of the ratio, layout, colour and space panels is visible after
     * this runs.
     */
    private void showHideFunction() {
        showHideRatio();
        showHideStyle();
        showHideColor();
        showHideSpace();
        showSeekBlur();
    }

    private void showSeekBlur() {
    }

    private void showDialogEmotion() {
        if (!dialogEmoticon.isShowing()) {
            dialogEmoticon.show();
        }
    }

    private void showDialogPattern() {
        // The dialog opens only when the fetch supplied at least one background.
        if (backgrounds.size() > 0)
            dialogPattern.show();
        else {
            showToastCenter("Please connect internet to load more Pattern!");
        }
    }


    /**
     * Swaps the main tab bar and the tools bar based on whether currentState is TOOLS; INVISIBLE
     * rather than GONE keeps their layout space. The trailing showHideFunction then hides every
     * option panel while TOOLS or SELECT is current, since no panel matches those states.
     */
    private void showHideItemTools() {
        if (currentState == MenuState.TOOLS) {
            if (itemTabsTools.getVisibility() != View.VISIBLE) {
                itemTabsTools.setVisibility(View.VISIBLE);
            }
            if (tabLayoutMenu.getVisibility() != View.INVISIBLE) {
                tabLayoutMenu.setVisibility(View.INVISIBLE);
            }
            itemTabsTools.bringToFront();
        } else {
            if (tabLayoutMenu.getVisibility() != View.VISIBLE) {
                tabLayoutMenu.setVisibility(View.VISIBLE);
            }

            if (itemTabsTools.getVisibility() != View.INVISIBLE) {
                itemTabsTools.setVisibility(View.INVISIBLE);
            }
            tabLayoutMenu.bringToFront();
        }
        showHideFunction();
    }

    /**
     * Counts shapes in layout 0; a collage with a single photo cannot lose it, so only a toast
     * appears. Otherwise confirmation leads to DeleteConfirmListener, which deletes the shape at
     * shapeIndex. In scrapbook mode this is also reached by lifting a finger on a shape's cross
     * handle.
     */
    private void createDeleteDialog() {
        if (collageView.shapeLayoutList.get(0).shapeArr.length == 1) {
            showToastCenter(getString(R.string.strCanNotDel));
        } else {
            new MaterialDialog.Builder(CollageActivity.this)
                    .title(R.string.strDeleteShape)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .onPositive(new DeleteConfirmListener())
                    .onNegative(new DeleteCancelListener())
                    .show();
        }
    }

    /**
     * Layout tabs appear only in LAYOUT state. Scrapbook mode sets them GONE in onPostExecute and
     * never enters LAYOUT, so this method leaves them hidden there.
     */
    private void showHideStyle() {
        if (currentState == MenuState.LAYOUT) {
            if (tabsStyle.getVisibility() != View.VISIBLE) {
                tabsStyle.setVisibility(View.VISIBLE);
            }
            tabsStyle.bringToFront();
        } else {
            if (tabsStyle.getVisibility() != View.INVISIBLE) {
                tabsStyle.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The background colour picker is shown only in COLOR state and brought above sibling panels.
     */
    private void showHideColor() {
        if (currentState == MenuState.COLOR) {
            if (lineColorPickLL.getVisibility() != View.VISIBLE) {
                lineColorPickLL.setVisibility(View.VISIBLE);
            }
            lineColorPickLL.bringToFront();
        } else {
            if (lineColorPickLL.getVisibility() != View.INVISIBLE) {
                lineColorPickLL.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The padding, corner and size seekbars are shown only in SPACE state, which exists only in
     * collage mode.
     */
    private void showHideSpace() {
        if (currentState == MenuState.SPACE) {
            if (llSpace.getVisibility() != View.VISIBLE) {
                llSpace.setVisibility(View.VISIBLE);
            }
            llSpace.bringToFront();
        } else {
            if (llSpace.getVisibility() != View.INVISIBLE) {
                llSpace.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Ratio tabs are shown only in RATIO state, which is also the state scrapbook mode starts in.
     */
    private void showHideRatio() {
        if (currentState == MenuState.RATIO) {
            if (tabsRatio.getVisibility() != View.VISIBLE) {
                tabsRatio.setVisibility(View.VISIBLE);
            }
            tabsRatio.bringToFront();
        } else {
            if (tabsRatio.getVisibility() != View.INVISIBLE) {
                tabsRatio.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Without a blur background the user is sent to pick a photo first; once one exists, blur mode
     * is entered unless already active, using setNoBlurBitmap when the stored progress is zero or
     * less.
     */
    private void showHideBlur() {
        if (collageView.blurBitmap == null) {
            pickPhoto("/DCIM/PHOTO_COLLAGE/");
        } else {

            if (collageView.backgroundMode != CollageView.BACKGROUND_BLUR) {
                if (progressBlur <= 0) {
                    collageView.setNoBlurBitmap(false);
                } else {
                    collageView.setBlurBitmap(progressBlur, false);
                }
            }

            showHideFunction();
        }
    }

    /**
     * Last value of the blur seekbar, read when blur mode is entered; starts at 50.
     */
    private int progressBlur = 50;

    /**
     * OK turns the typed text into a sticker through addSaveText, the colour picker recolours both
     * the text and its hint, and the size seekbar sets the text size in pixels.
     */
    private void buildDialogText() {
        dialogText = new MaterialDialog.Builder(this)
                .title(R.string.strTitleTextDialog)
                .customView(R.layout.layout_text, false)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        addSaveText();
                        dialogText.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // Default typeface, used for the preset labels and reapplied when a preset is tapped;
        // choosing a font tab replaces it.
        type = Typeface.createFromAsset(getAssets(), "font/UVNBaiSau.TTF");
        View view = dialogText.getCustomView();
        if (view != null) {
            tabsListFont = view.findViewById(R.id.tabsStyle);
            edtMain = view.findViewById(R.id.edtMain);
            llListText = view.findViewById(R.id.llListText);
            LineColorPicker lineColorPick = view.findViewById(R.id.lineColorPick);
            lineColorPick.setColors(pallete);
            lineColorPick.setSelectedColor(pallete[0]);
            lineColorPick.setOnColorChangedListener(new OnColorChangedListener() {
                @Override
                public void onColorChanged(int selectedColor) {

                    Log.d(TAG, "Selected color " + Integer.toHexString(selectedColor));
                    primaryPreselect = selectedColor;
                    edtMain.setTextColor(primaryPreselect);
                    edtMain.setHintTextColor(primaryPreselect);
                }
            });
            SeekBar sbTextSize = view.findViewById(R.id.sbTextSize);
            // The seekbar starts at edtMain's current size in pixels, so slider and text agree;
            // progress maps one-to-one to pixel size.
            sbTextSize.setProgress((int) edtMain.getTextSize());
            sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    edtMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                }
            });
        }
        addFont();
        addText();
    }

    /**
     * Each font file name in the array becomes a tab that shows a sample string in that font; on
     * selection the tab position indexes the same array, so tab order and array order always
     * match.
     */
    private void addFont() {
        tabsListFont.getLayoutParams().height = heightMenu / 2;
        final String[] listsFont;
        listsFont = getResources().getStringArray(R.array.fonts_items);

        if (listsFont != null) {
            for (String anIconArray : listsFont) {
                TabLayout.Tab tab = tabsListFont.newTab();
                TextView mTextView = (TextView) View.inflate(this, R.layout.col_typeface, null);
                mTextView.setText(getResources().getString(R.string.strFont));
                Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + anIconArray);
                mTextView.setTypeface(typeface);
                tab.setCustomView(mTextView);
                tabsListFont.addTab(tab);
            }
        }

        tabsListFont.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listsFont != null && listsFont.length != 0) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + listsFont[tab.getPosition()]);
                    type = typeface;
                    edtMain.setTypeface(typeface);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the preset strings shown under the text field. On the first tap the tapped item
     * becomes the old one and is then highlighted; tapping the highlighted item again returns
     * early; tapping another item restores the old background, highlights the new one and copies
     * its text into edtMain.
     */
    private void addText() {
        final String[] listText = loadText();
        for (int i = 0; i < listText.length; i++) {
            View view = View.inflate(CollageActivity.this, R.layout.item_text, null);
            final ImageView imgBg = view.findViewById(R.id.imgBg);
            imgBg.getLayoutParams().height = heightMenu * 2 / 3;
            TextView txtNumber = view.findViewById(R.id.txtNumber);
            txtNumber.setText(listText[i]);
            final int finalI = i;
            txtNumber.setTypeface(type);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mViewOLdText == null) {
                        mViewOLdText = imgBg;
                    } else if (mViewOLdText == imgBg) {
                        return;
                    }
                    mViewOLdText.findViewById(R.id.imgBg).setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimaryDark));
                    mViewOLdText = imgBg;
                    mViewOLdText.findViewById(R.id.imgBg).setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimary));
                    edtMain.setText(listText[finalI]);
                    edtMain.setTypeface(type);
                }
            });
            llListText.addView(view);
        }
    }

    String DATE_D = "dd/MM/yyyy";
    String DATE_US1 = "MMMM dd, yyyy";

    /**
     * Returns two fixed tags followed by today's date in two formats, numeric day/month/year and
     * full month name with day and year.
     */
    private String[] loadText() {
        Date now = new Date(System.currentTimeMillis());
        String[] s = {"#Ahihi", "#Happy", DateFormat.format(DATE_D, now).toString(), DateFormat.format(DATE_US1, now).toString()};
        return s;
    }

    /**
     * Empty text is ignored. Background, cursor, selection, error and composing text are cleared
     * first so the snapshot shows only the text; edtMain is drawn into a bitmap of its own size
     * and placed on rlMainSticker as a sticker; afterwards the translucent background and cursor
     * are restored for the next edit. edtMain needs a non-zero size, since Bitmap.createBitmap
     * rejects zero dimensions.
     */
    private void addSaveText() {
        if (edtMain.getText().toString().length() != 0) {
            edtMain.setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.colorTranparent));
            edtMain.setCursorVisible(false);
            edtMain.setSelectAllOnFocus(false);
            edtMain.setError(null);
            edtMain.setSelected(false);
            edtMain.clearComposingText();

            //save view to image
            Bitmap b = Bitmap.createBitmap(edtMain.getWidth(),
                    edtMain.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);

            edtMain.layout(0, 0, edtMain.getWidth(), edtMain.getHeight());
            edtMain.draw(c);

            //display image on mainview
            final StickerViewEdit stickerView = new StickerViewEdit(CollageActivity.this, false);
            stickerView.setBitmap(b);

            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlMainSticker.addView(stickerView, layoutParams);
            final ItemView itemView = new ItemView(stickerView, b);
            setCurrentEdit(stickerView);

            // Delete removes this sticker's view. Edit moves edit state to the tapped sticker and
            // clears the collage selection, so only one item is editable. Top removes and re-adds
            // the view, which puts it last in child order and so draws it above the other
            // stickers.
            stickerView.setOperationListener(new StickerViewEdit.OperationListener() {
                @Override
                public void onDeleteClick() {
                    rlMainSticker.removeView(itemView.view);
                }

                @Override
                public void onEdit(StickerViewEdit view) {
                    mCurrentView.setInEdit(false);
                    mCurrentView = view;
                    mCurrentView.setInEdit(true);
                    collageView.unselectShapes();
                }

                @Override
                public void onTop(StickerViewEdit view) {
                    rlMainSticker.removeView(itemView.view);
                    rlMainSticker.addView(view, layoutParams);
                }
            });

            edtMain.setBackgroundColor(ContextCompat.getColor(CollageActivity.this, R.color.colorTranparent80));
            edtMain.setCursorVisible(true);
            edtMain.setSelectAllOnFocus(true);
        }
    }


    /**
     * Sticker picker with a four-column grid of 65 items per category. Tab i maps to asset folder
     * i + 1 and symbols supplies the tab icons. Column width is the screen width minus five dp(2f)
     * gaps, split four ways: if dp(2f) is 6 on a 1080-pixel screen, (1080 - 30) / 4 gives 262.
     */
    private void buildDialogEmotion() {
        dialogEmoticon = new MaterialDialog.Builder(this)
                .title(R.string.strTitleEmoticonDialog)
                .titleColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimary))
                .customView(R.layout.layout_emoticon, false)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        styleName = listStyleName[0];

        View view = dialogEmoticon.getCustomView();
        System.out.println("buildDialogEmotion=====" + view);
        if (view != null) {
            System.out.println("buildDialogEmotion=====" + view);
            final GridView grid = view.findViewById(R.id.gridPageFragment);
            int widthGrid = ConfigLibs.SCREENWIDTH - dp(2f) * 5;
            int itemWidth = widthGrid / 4;
            System.out.println("itemWidth=====" + ConfigLibs.SCREENWIDTH);
            System.out.println("itemWidth=====" + itemWidth);
            grid.setNumColumns(4);
            grid.setColumnWidth(itemWidth);
            TabLayout tabs = view.findViewById(R.id.tabsEmoticon);
            tabs.getLayoutParams().height = heightMenu;
            // The grid starts on category 1, which matches pos = 0 and the first tab.
            grid.setAdapter(new MyAdapter(CollageActivity.this, 65, 1));
            for (int i = 0; i < symbols.length; i++) {
                TabLayout.Tab tt = tabs.newTab();
                ImageView imageView = new ImageView(CollageActivity.this);
                imageView.setImageResource(symbols[i]);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
                tt.setCustomView(imageView);
                tabs.addTab(tt);
            }

            tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // pos is kept in a field because the grid click handler builds the asset path
                    // from it; it must stay in step with the adapter's category, which is pos + 1.
                    pos = tab.getPosition();
                    MyAdapter myAdapter = new MyAdapter(CollageActivity.this, 65, pos + 1);
                    grid.setAdapter(myAdapter);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The asset path repeats the grid's naming, for example pos 0 and position 7
                    // give "1/7.png". A missing asset leaves the bitmap null; any exception while
                    // building the sticker is logged, and the dialog is dismissed in every case.
                    final Bitmap bitmap = getBitmapFromAsset(getApplicationContext(), (pos + 1) + "/" + position + ".png");
                    StickerViewEdit stickerView = new StickerViewEdit(CollageActivity.this);

                    try {
                        stickerView.setBitmap(bitmap);
                        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        rlMainSticker.addView(stickerView, layoutParams);
                        final ItemView itemView = new ItemView(stickerView, bitmap);
                        setCurrentEdit(stickerView);

                        stickerView.setOperationListener(new StickerViewEdit.OperationListener() {
                            @Override
                            public void onDeleteClick() {
                                rlMainSticker.removeView(itemView.view);
                            }

                            @Override
                            public void onEdit(StickerViewEdit view) {
                                mCurrentView.setInEdit(false);
                                mCurrentView = view;
                                mCurrentView.setInEdit(true);
                                collageView.unselectShapes();
                            }

                            @Override
                            public void onTop(StickerViewEdit view) {
                                rlMainSticker.removeView(itemView.view);
                                rlMainSticker.addView(view, layoutParams);
                            }
                        });
                    } catch (Exception e) {
                        Log.d(TAG, "-- error resize bitmap  in addStickerView function");
                    }
                    dialogEmoticon.dismiss();
                }
            });
        }
    }

    /**
     * Returns null when the asset cannot be opened; otherwise whatever BitmapFactory decodes from
     * the stream.
     */
    public Bitmap getBitmapFromAsset(Context context, String fileName) {
        Bitmap bitmap = null;
        Log.e("getBitmapFromAsset", fileName);
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        try {
            istr = assetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
        }

        return bitmap;
    }

    /**
     * Copies the asset "ecoticon/" + path + (pos + 1) to the temp file, decodes it, resamples it
     * and adds it as an editable sticker with the same delete, edit and bring-to-top handling as
     * the other sticker paths.
     */
    public void addStickerView(String path, int pos) {
        StickerViewEdit stickerView = new StickerViewEdit(CollageActivity.this);
        try {
            Bitmap bitmap = UtilLibs.resampleImage(
                    getBitmapFromFileAsset(copyFileFromAssets("ecoticon/", path + (pos + 1))),
                    Math.max(ConfigLibs.SCREENHEIGHT, ConfigLibs.SCREENHEIGHT));
            stickerView.setBitmap(bitmap);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlMainSticker.addView(stickerView, layoutParams);

            final ItemView itemView = new ItemView(stickerView, bitmap);
            setCurrentEdit(stickerView);

            stickerView.setOperationListener(new StickerViewEdit.OperationListener() {
                @Override
                public void onDeleteClick() {
                    rlMainSticker.removeView(itemView.view);
                }

                @Override
                public void onEdit(StickerViewEdit view) {
                    mCurrentView.setInEdit(false);
                    mCurrentView = view;
                    mCurrentView.setInEdit(true);
                    collageView.unselectShapes();
                }

                @Override
                public void onTop(StickerViewEdit view) {
                    rlMainSticker.removeView(itemView.view);
                    rlMainSticker.addView(view, layoutParams);
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "-- error resize bitmap  in addStickerView function");
        }
    }

    /**
     * Copies an asset byte-for-byte through a 1 KB buffer into a single fixed temp.png in the
     * app's data folder, overwriting it on every call. The returned path is "" only when the asset
     * cannot be opened; a failure after that still returns the temp path.
     */
    private String copyFileFromAssets(String path, String namefile) {
        String newFileName = "";
        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(path + namefile);
            newFileName = "/data/data/" + getPackageName() + "/temp.png";
            System.out.println("newFileName=======" + newFileName);
            out = new FileOutputStream(newFileName);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            out.flush();
            out.close();
            out = null;
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
        return newFileName;
    }

    /**
     * Fixed-size sticker grid: getItem returns the count rather than an item, and the click
     * handler builds its own path instead of asking the adapter.
     */
    private class MyAdapter extends BaseAdapter {

        LayoutInflater inflater;
        int itemCount;
        int categoryId;
        Context context;

        MyAdapter(Context context, int itemCount, int categoryId) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.itemCount = itemCount;
            this.categoryId = categoryId;
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public Object getItem(int position) {
            return itemCount;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        int correctPosition;

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.sticker_category_item_view, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.imageView = view.findViewById(R.id.imgSticker);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Positions start at 0, so the grid shows files 0.png to itemCount - 1.png of the
            // category folder, the same names the click handler loads; correctPosition only feeds
            // the log line below.
            Glide.with(getApplicationContext()).load("file:///android_asset/" + categoryId + "/" + position + ".png").into(viewHolder.imageView);
            Log.e("path", "file:///android_asset/" + categoryId + "/" + (++correctPosition) + ".png");

            return view;
        }

        private class ViewHolder {
            ImageView imageView;
        }
    }

    /**
     * Decodes the file at full size in ARGB_8888; BitmapFactory returns null when the file cannot
     * be decoded.
     */
    private Bitmap getBitmapFromFileAsset(String fileName) {
        Bitmap bitmap = null;
        File file = new File(fileName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return bitmap;
    }

    /**
     * Keeps exactly one sticker in edit state: the previous one is switched off before the new one
     * is switched on.
     */
    private void setCurrentEdit(StickerViewEdit stickerView) {
        if (this.mCurrentView != null)
            mCurrentView.setInEdit(false);
        this.mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }

    private RelativeLayout mMainView;

    /**
     * Sixteen tab icons for the sticker dialog; tab i reads asset folder i + 1, so folders 1 to 16
     * supply the grids.
     */
    int[] symbols =
            {
                    R.drawable.c1,
                    R.drawable.c2,
                    R.drawable.c3,
                    R.drawable.c4,
                    R.drawable.c5,
                    R.drawable.c6,
                    R.drawable.c7,
                    R.drawable.c8,
                    R.drawable.c9,
                    R.drawable.c10,
                    R.drawable.c11,
                    R.drawable.c12,
                    R.drawable.c13,
                    R.drawable.c14,
                    R.drawable.c15,
                    R.drawable.c16,
            };

    /**
     * Filled on LoadService's background thread and read by the pattern dialog on the UI thread;
     * it is cleared before each refill.
     */
    ArrayList<BackgroundImage> backgrounds = new ArrayList<>();

    /**
     * Pattern dialog backed by the remote backgrounds list; the grid is filled only when
     * ConfigPattern returns at least one entry. A tap dismisses the dialog, shows a loading box
     * and has Glide fetch the large image at 720 by 1080, which becomes the pattern shader. This
     * path does not call setBackgroundMode, so the pattern shows only while backgroundMode is
     * already BACKGROUND_PATTERN, which is its starting value.
     */
    void buildDialogPattern1() {
        patternList = ConfigPattern.mPatternObjectList();
        dialogPattern = new MaterialDialog.Builder(this)
                .title(R.string.strTitlePatternDialog)
                .titleColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimary))
                .customView(R.layout.layout_emoticon, false)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        if (patternList.size() > 0) {
            View view = dialogPattern.getCustomView();
            if (view != null) {
                GridView grid = view.findViewById(R.id.gridPageFragment);
                int widthGrid = ConfigLibs.SCREENWIDTH - dp(2f) * 5;
                int itemWidth = widthGrid / 4;
                grid.setNumColumns(4);
                grid.setColumnWidth(itemWidth);


                TabLayout tabs = view.findViewById(R.id.tabsEmoticon);
                tabs.setTabMode(TabLayout.MODE_FIXED);
                tabs.getLayoutParams().height = heightMenu;
                grid.setAdapter(new GridAdapter(CollageActivity.this, backgrounds, itemWidth));

                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        Log.e("CollageActivity", "ideal" + position);
                        dialogPattern.dismiss();
                        final ProgressDialog pd = new ProgressDialog(CollageActivity.this);
                        pd.setMessage("Loading...");
                        pd.show();
                        Glide.with(CollageActivity.this).asBitmap()
                                .load(backgrounds.get(position).getLg_icon())
                                .into(new SimpleTarget<Bitmap>(720, 1080) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                if (pd.isShowing())
                                    pd.dismiss();
                                collageView.setPatternPaint(0, resource);

                            }
                        });

                    }
                });
            }
        }
    }

    /**
     * Pattern dialog backed by local pattern resources: each tab shows one pattern group's
     * thumbnail, selecting a tab swaps the grid's image list, and tapping an item copies the asset
     * "pattern/ideal" + (position + 1) to the temp file and decodes it as the pattern.
     */
    private void buildDialogPattern() {
        patternList = ConfigPattern.mPatternObjectList();
        dialogPattern = new MaterialDialog.Builder(this)
                .title(R.string.strTitlePatternDialog)
                .titleColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimary))
                .customView(R.layout.layout_emoticon, false)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        if (patternList.size() > 0) {
            listsCurrentPattern = patternList.get(0).getListimages();
            View view = dialogPattern.getCustomView();
            if (view != null) {
                final GridView grid = view.findViewById(R.id.gridPageFragment);
                int widthGrid = ConfigLibs.SCREENWIDTH - dp(2f) * 5;
                int itemWidth = widthGrid / 4;
                grid.setNumColumns(4);
                grid.setColumnWidth(itemWidth);


                TabLayout tabs = view.findViewById(R.id.tabsEmoticon);
                tabs.setTabMode(TabLayout.MODE_FIXED);
                tabs.getLayoutParams().height = heightMenu;
                final ResourceGridAdapter resourceGridAdapter = new ResourceGridAdapter(CollageActivity.this, listsCurrentPattern, itemWidth);
                grid.setAdapter(resourceGridAdapter);
                for (int i = 0; i < patternList.size(); i++) {
                    TabLayout.Tab tt = tabs.newTab();
                    ImageView imageView = new ImageView(CollageActivity.this);
                    imageView.setImageResource(patternList.get(i).getThumbnail());
                    tt.setCustomView(imageView);
                    tabs.addTab(tt);
                }

                tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        listsCurrentPattern = patternList.get(tab.getPosition()).getListimages();
                        resourceGridAdapter.setListPatternAdapter(listsCurrentPattern);
                        resourceGridAdapter.notifyDataSetChanged();
                        grid.setAdapter(resourceGridAdapter);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        Log.e("CollageActivity", "ideal" + position);
                        // Grid position 0 maps to "pattern/ideal1", position 1 to "pattern/ideal2"
                        // and so on.
                        getBitmapFromFileResource(copyFileFromAssets("pattern/", "ideal" + (position + 1)));
                        dialogPattern.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Same copy loop as copyFileFromAssets, but from a raw resource id into the same temp.png, so
     * the two overwrite each other's output.
     */
    private String copyFile(int raw_id) {
        String newFileName = "";
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getResources().openRawResource(raw_id);
            newFileName = "/data/data/" + getPackageName() + "/temp.png";
            out = new FileOutputStream(newFileName);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            out.flush();
            out.close();
            out = null;
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
        return newFileName;
    }

    /**
     * Decodes the temp file, scales it by scaleBitmap to the screen width, switches the background
     * to pattern mode and installs it as the shader, then dismisses the pattern dialog.
     */
    private void getBitmapFromFileResource(String fileName) {
        Bitmap bitmap = null;
        File file = new File(fileName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        bitmap = scaleBitmap(bitmap, ConfigLibs.SCREENWIDTH);

        setBackgroundMode();
        collageView.setPatternPaint(0, bitmap);

        dialogPattern.dismiss();
    }

    /**
     * Posts to the TextView's thread, so it can be called from a background task; a percent of 40
     * shows "40/100%" and sets the bar's secondary progress to 40.
     */
    public void setPercent(final TextView txtPercent, final int percent) {
        txtPercent.post(new Runnable() {
            @Override
            public void run() {
                txtPercent.setText(percent + "/100%");
                progressBar.setSecondaryProgress(percent);
            }
        });
    }

    /**
     * The crop source is the loaded photo, mBitmapList[shapeIndex], and OK replaces the bitmap of
     * that shape in the current layout only. The tools bar that leads here is visible only after a
     * shape has been selected, which keeps shapeIndex non-negative.
     */
    private void showDialogCrop() {
        View view = new MaterialDialog.Builder(CollageActivity.this)
                .title(R.string.strCrop)
                .titleColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimary))
                .customView(R.layout.layout_cropview, false)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        bitmapTmp = cropImageView.getCroppedImage();
                        collageView.shapeLayoutList.get(collageView.currentCollageIndex).shapeArr[shapeIndex].setBitmap(bitmapTmp, isScrapBook);
                        collageView.invalidate();
                    }
                })
                .show()
                .getCustomView();
        if (view != null) {
            cropImageView = view.findViewById(R.id.cropImageView);
            cropImageView.setImageBitmap(mBitmapList[shapeIndex]);
        }
    }

    /**
     * Sticker category index selected in the emoticon dialog's tabs, 0-based.
     */
    int pos = 0;

    class ShowSoftInputListener implements DialogInterface.OnShowListener {
        @Override
        public void onShow(DialogInterface dialog) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtMain, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Custom view holding one ShapeLayout per layout variant for the current photo count, each
     * with one Shape per photo; only currentCollageIndex is drawn. Drawing goes grey fill,
     * background, shapes (scaled by sizeMatrix in collage mode), frame, then scrapbook margins.
     * Touch input goes through the scale, tap and, in scrapbook mode, rotation detectors before
     * the manual drag and handle logic.
     */
    class CollageView extends View {

        private static final int INVALID_POINTER_ID = 1;
        private int mActivePointerId = INVALID_POINTER_ID;
        Shape scaleShape;
        Paint circlePaint;
        private float startAngle = 0.0f;
        Matrix identityMatrix;
        RectF drawingAreaRect;
        Paint patternPaint;
        int screenWidth, screenHeight;

        /**
         * Background modes read by onDraw and saveBitmap: PATTERN fills with patternPaint, BLUR
         * draws the picked photo, CASCADE draws it again in shrinking inset rectangles.
         */
        public static final int BACKGROUND_PATTERN = 0;
        public static final int BACKGROUND_BLUR = 1;
        public static final int BACKGROUND_CASCADE = 2;
        public static final int PATTERN_SENTINEL = -1;

        private ScaleGestureDetector mScaleDetector;
        private GestureDetectorCompat mTouchDetector;

        float mLastTouchX;
        float mLastTouchY;
        Bitmap blurBitmap, frameBitmap;
        RectF frameRect;
        float cornerRadius = 0f;
        float paddingDistance = 0f;
        private static final int UPPER_SIZE_LIMIT = 2048;

        static final float RATIO_CONSTANT = 1.25f;
        float MIN_ZOOM = 0.10f;
        int animSizeSeekbarProgress = 0;
        /**
         * Timing for animSize: with a limit of 31 the half point is 31 / 2 + 1 = 16.
         */
        int animationLimit = 31;
        int animHalfTime = animationLimit / 2 + 1;
        int backgroundMode = BACKGROUND_PATTERN;

        RectF blurRectDst;

        Rect blurRectSrc;
        Paint borderPaint;
        /**
         * Cascade copies are inset by cascadeOffset / (cascadeNumber + 1) per step, so four copies
         * step 120 / 5 = 24 pixels inward on each side; mSeekBarListener changes the count, capped
         * at the array length of four.
         */
        int cascadeNumber = 4;
        float cascadeOffsetX = 120;
        float cascadeOffsetY = 120;
        RectF[] cascadeRectArray = {new RectF(), new RectF(), new RectF(), new RectF()};
        int currentCollageIndex = 0;
        float finalAngle = 0;
        boolean isInCircle = false;
        boolean isOnCross = false;
        float mScaleFactor = 1.f;
        Paint paint;
        Paint paintGray;
        Bitmap patternBitmap;
        /**
         * Thumbnails for the filter tabs; a tab's position is passed as the filter type to
         * FilterHelper.getFilter.
         */
        private int[] IMGFILTER = {R.drawable.idealfilter1, R.drawable.idealfilter2, R.drawable.idealfilter3, R.drawable.idealfilter4, R.drawable.idealfilter5, R.drawable.idealfilter6, R.drawable.idealfilter7, R.drawable.idealfilter8, R.drawable.idealfilter9, R.drawable.idealfilter10, R.drawable.idealfilter11, R.drawable.idealfilter12, R.drawable.idealfilter13, R.drawable.idealfilter14, R.drawable.idealfilter15, R.drawable.idealfilter16, R.drawable.idealfilter17, R.drawable.idealfilter18};
        float[] matrixValues = new float[9];
        boolean move = false;
        int offsetX, offsetY;
        /**
         * Index in this list is the layout variant, equal to the style tab position.
         */
        List<ShapeLayout> shapeLayoutList = new ArrayList<>();
        Matrix sizeMatrix = new Matrix();
        /**
         * sizeScale is 1 - size / 200, so a size of 20 draws the collage at 0.9 of full size.
         */
        float sizeScale = 1f;
        /**
         * One entry per layout: the smallest Shape.smallestDistance among its shapes, used by
         * setPathPadding to scale spacing per layout.
         */
        ArrayList<Float> smallestDistanceList;
        float xscale = 1f, yscale = 1f;
        PointF zoomStart = new PointF();

        /**
         * Mask drawables that layouts may reference by resource id; maskBitmapArray caches their
         * alpha masks at the same indices and is filled lazily the first time a layout uses a
         * mask.
         */
        int[] maskResIdList = new int[]
                {
                        R.drawable.mask_butterfly,
                        R.drawable.mask_cloud,
                        R.drawable.mask_clover,
                        R.drawable.mask_leaf,
                        R.drawable.mask_left_foot,
                        R.drawable.mask_diamond,
                        R.drawable.mask_santa,
                        R.drawable.mask_snowman,
                        R.drawable.mask_paw,
                        R.drawable.mask_egg,
                        R.drawable.mask_twitter,
                        R.drawable.mask_circle,
                        R.drawable.mask_hexagon,
                        R.drawable.mask_heart,
                };
        Bitmap[] maskBitmapArray = new Bitmap[maskResIdList.length];

        /**
         * Applies the change between the last and current detector angles to the selected shape.
         * finalAngle is reset to 0 at the end of every onTouchEvent, so each callback rotates by
         * the negated angle the detector reports for that event. Only scrapbook mode feeds this
         * detector.
         */
        RotationGestureDetector.OnRotationGestureListener rotateListener = new RotationGestureDetector.OnRotationGestureListener() {
            @Override
            public void OnRotation(RotationGestureDetector rotationDetector) {
                if (shapeIndex < 0)
                    return;
                float angle = rotationDetector.getAngle();
                scaleShape = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex];
                scaleShape.bitmapMatrixRotate(finalAngle - angle);
                finalAngle = angle;
                invalidate();
                requestLayout();
            }
        };

        private GPUImageView mImageViewFilter;
        private TabLayout tabFilter;

        /**
         * Sets up paints, quadrant rectangles, the three gesture detectors and the drawing
         * offsets, then builds every layout for the decoded photos. It reads mBitmapList,
         * btmDelete, btmScale and npd, which is why BitmapWorkerTask sets them before constructing
         * this view. The width is passed for both contour sizes because layouts start square and
         * the ratio later reshapes them.
         */
        public CollageView(Context context, int width, final int height) {
            super(context);
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(ContextCompat.getColor(CollageActivity.this, R.color.colorLeanTop));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(10f);
            smallestDistanceList = new ArrayList<>();
            blurRectDst = new RectF();
            blurRectSrc = new Rect();
            screenWidth = width;
            screenHeight = height;
            circlePaint = new Paint();
            circlePaint.setColor(Color.RED);
            identityMatrix = new Matrix();
            identityMatrix.reset();
            paint = new Paint();
            final float mHalfWidth = width * 0.5f, mHeightF = height * 0.5f,
                    mWidthF = width * 1f, mHeight = height * 1f;
            topLeft = new RectF(0, 0, mHalfWidth, mHeightF);
            topRight = new RectF(mHalfWidth, height * 0, mWidthF, mHeightF);
            bottomLeft = new RectF(0, mHeightF, mHalfWidth, mHeight);
            bottomRight = new RectF(mHalfWidth, mHeightF, mWidthF, mHeight);
            Path topLeftPath = new Path();
            Path topRightPath = new Path();
            Path bottomLeftPath = new Path();
            Path bottomRightPath = new Path();

            topLeftPath.addRect(topLeft, Path.Direction.CCW);
            topRightPath.addRect(topRight, Path.Direction.CCW);
            bottomLeftPath.addRect(bottomLeft, Path.Direction.CCW);
            bottomRightPath.addRect(bottomRight, Path.Direction.CCW);

            mTouchDetector = new GestureDetectorCompat(context, new MyGestureListener());
            mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            mRotationDetector = new RotationGestureDetector(rotateListener);

            calculateOffset();
            patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            patternPaint.setColor(Color.WHITE);
            drawingAreaRect = new RectF();
            paintGray = new Paint(Paint.ANTI_ALIAS_FLAG);
            createShapeList(mBitmapList.length, width, width);
            paintGray.setColor(Color.GRAY);
        }

        /**
         * Centres the drawing area horizontally, and vertically between the top and bottom bars;
         * its height is based on the width. With mainWidth 1080, mainHeight 1920, heightMenu 180
         * and ratio 1:1: offsetX = 0 and offsetY = 180 + (1920 - 360 - 1080) / 2 = 420. For 2:1,
         * yscale 0.5 gives offsetY = 180 + (1560 - 540) / 2 = 690.
         */
        private void calculateOffset() {
            PointF ratio = getRatio();
            offsetX = (int) (mainWidth - ratio.x * mainWidth) / 2;
            offsetY = (int) (heightMenu + ((float) mainHeight - heightMenu * 2 - ratio.y * mainWidth) / 2);
        }

        /**
         * Drawing into an ALPHA_8 bitmap keeps only the alpha channel; the source is recycled, so
         * callers must not use it afterwards.
         */
        private Bitmap convertToAlphaMask(Bitmap source) {
            Bitmap alpha = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(alpha);
            canvas.drawBitmap(source, 0.0f, 0.0f, null);
            source.recycle();
            return alpha;
        }

        /**
         * Builds one ShapeLayout per layout that Collage.CreateCollage returns for ln photos. For
         * each photo the last mask pair whose index matches wins; masked shapes receive the cached
         * alpha mask and no exception index, the others receive the layout's exception index. Each
         * shape array is sized from the first layout's shape count and filled for ln photos, so
         * every layout is expected to hold ln shapes. The extra pass at l == collageLength applies
         * default size and padding in collage mode, then stops.
         */
        private void createShapeList(final int ln, int coutourWidth, int coutourHeight) {
            shapeLayoutList.clear();
            smallestDistanceList.clear();
            final Collage collage = Collage.CreateCollage(ln, coutourWidth, coutourWidth, isScrapBook);
            int shapeLength = collage.collageLayoutList.get(0).shapeList.size();
            int collageLength = collage.collageLayoutList.size();
            for (int l = 0; l <= collageLength; l++) {
                if (l < collageLength) {
                    Shape[] shapes = new Shape[shapeLength];
                    for (int i = 0; i < ln; i++) {
                        int maskId = 0;
                        boolean isMask = false;

                        if (collage.collageLayoutList.get(l).maskPairList == null || collage.collageLayoutList.get(l).maskPairList.isEmpty())
                            isMask = false;
                        else {
                            List<MaskPair> maskPairList = collage.collageLayoutList.get(l).maskPairList;
                            for (int j = 0; j < maskPairList.size(); j++) {
                                MaskPair maskPair = maskPairList.get(j);
                                if (i == maskPair.index) {
                                    maskId = maskPair.id;
                                    isMask = true;
                                }
                            }
                        }

                        if (isMask) {
                            int index = getMaskIndex(maskId);
                            Bitmap maskBitmapTemp = null;
                            if (index >= 0) {
                                if (maskBitmapArray == null)
                                    maskBitmapArray = new Bitmap[maskResIdList.length];
                                if (maskBitmapArray[index] == null) {
                                    maskBitmapArray[index] = loadMaskBitmap2(maskId);
                                }
                                maskBitmapTemp = maskBitmapArray[index];
                            }
                            shapes[i] = new Shape(collage.collageLayoutList.get(l).shapeList.get(i), mBitmapList[i], null, offsetX, offsetY, maskBitmapTemp, isScrapBook, i, false, btmDelete, btmScale, screenWidth);
                            if (isScrapBook)
                                shapes[i].initScrapBook(npd);
                        } else {
                            shapes[i] = new Shape(collage.collageLayoutList.get(l).shapeList.get(i), mBitmapList[i], collage.collageLayoutList.get(l).getexceptionIndex(i), offsetX, offsetY, isScrapBook, i, false, btmDelete, btmScale, screenWidth);
                            if (isScrapBook)
                                shapes[i].initScrapBook(npd);
                        }
                    }
                    smallestDistanceList.add(smallestDistance(shapes));
                    ShapeLayout shapeLayout = new ShapeLayout(shapes);
                    shapeLayout.setClearIndex(collage.collageLayoutList.get(l).getClearIndex());
                    shapeLayoutList.add(shapeLayout);
                } else {
                    // Default padding and size apply only in collage mode; padding is skipped for
                    // a single photo, and setPathPadding touches only the current layout until
                    // setCurrentCollageIndex reapplies it.
                    if (!isScrapBook) {
                        collagePaddingSize = getResources().getInteger(R.integer.default_ssize_value);
                        if (ln != 1) {
                            setPathPadding(getResources().getInteger(R.integer.default_space_value));
                            setCollageSize(sizeMatrix, collagePaddingSize);
                        } else {
                            if (mBitmapList.length == 1)
                                setCollageSize(sizeMatrix, collagePaddingSize);
                        }
                    }
                    break;
                }
            }
        }

        /**
         * Removes the photo at index and rebuilds every layout for one photo fewer. The loop
         * copies the surviving shapes' current bitmaps, which keep crop and filter edits, plus the
         * matching loaded photos; when i passes the old count the rebuild runs. With three shapes
         * and index 1: i=0 fills slot 0, i=1 is skipped, i=2 fills slot 1, and i=3 recycles the
         * removed bitmaps and builds layouts for two photos.
         */
        private void deleteBitmap(int index, int coutourWidth, int coutourHeight) {
            Shape[] shapes = shapeLayoutList.get(0).shapeArr;
            if (index >= 0 && index < shapeLayoutList.get(0).shapeArr.length) {
                int ln = shapeLayoutList.get(0).shapeArr.length - 1;
                Bitmap[] arrBitmap = new Bitmap[ln];
                Bitmap[] arrBitmapOrigin = new Bitmap[ln];
                int j = 0;
                for (int i = 0; i <= arrBitmap.length + 1; i++) {
                    if (i >= arrBitmap.length + 1) {

                        mBitmapList[index].recycle();
                        shapeLayoutList.get(0).shapeArr[index].getBitmap().recycle();

                        shapeLayoutList.clear();
                        smallestDistanceList.clear();
                        Collage collage = Collage.CreateCollage(ln, coutourWidth, coutourWidth, isScrapBook);
                        int shapeLength = collage.collageLayoutList.get(0).shapeList.size();
                        mBitmapList = arrBitmapOrigin;
                        int collageLength = collage.collageLayoutList.size();
                        // The extra pass at l == collageLength finishes the delete: it resets to
                        // layout 0, rebuilds the style tabs for the new count, reflows the ratio
                        // in collage mode, clears the selection and redraws; with one photo left
                        // it removes padding and reapplies the default size if size was never
                        // changed.
                        for (int l = 0; l <= collageLength; l++) {
                            if (l == collageLength) {
                                currentCollageIndex = 0;
                                posStyle = ln - 1;
                                tabsStyle.removeAllTabs();
                                addTabStyle(Collage.collageIconArray[ln - 1]);
                                if (!isScrapBook) {
                                    updateShapeListForRatio(coutourWidth, coutourHeight);
                                }
                                unselectShapes();
                                int shapeCount = shapeLayoutList.get(0).shapeArr.length;
                                for (int m = 0; m <= shapeCount; m++) {
                                    if (m >= shapeCount) {
                                        invalidate();
                                        if (ln == 1) {
                                            setPathPadding(0);
                                            if (sizeScale == 1f && !isScrapBook) {
                                                collagePaddingSize = getResources().getInteger(R.integer.default_ssize_value);
                                                setCollageSize(sizeMatrix, collagePaddingSize);
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                            Shape[] newShapes = new Shape[shapeLength];
                            for (int k = 0; k < arrBitmap.length; k++) {
                                boolean isMask = false;
                                int maskId = 0;
                                if (collage.collageLayoutList.get(l).maskPairList == null || collage.collageLayoutList.get(l).maskPairList.isEmpty())
                                    isMask = false;
                                else {
                                    List<MaskPair> maskPairList = collage.collageLayoutList.get(l).maskPairList;
                                    for (int ii = 0; ii < maskPairList.size(); ii++) {
                                        MaskPair maskPair = maskPairList.get(ii);
                                        if (k == maskPair.index) {
                                            maskId = maskPair.id;
                                            isMask = true;
                                        }
                                    }
                                }
                                if (isMask) {
                                    int incompatiableIndex = getMaskIndex(maskId);
                                    Bitmap mask = null;
                                    if (incompatiableIndex >= 0) {
                                        if (maskBitmapArray == null) {
                                            maskBitmapArray = new Bitmap[maskResIdList.length];
                                        }
                                        if (maskBitmapArray[incompatiableIndex] == null) {
                                            maskBitmapArray[incompatiableIndex] = loadMaskBitmap2(maskId);
                                        }
                                        mask = maskBitmapArray[incompatiableIndex];
                                    }
                                    newShapes[k] = new Shape(collage.collageLayoutList.get(l).shapeList.get(k), arrBitmap[k], null, offsetX, offsetY, mask, isScrapBook, k, true, btmDelete, btmScale, screenWidth);
                                    if (isScrapBook)
                                        newShapes[k].initScrapBook(npd);
                                } else {
                                    newShapes[k] = new Shape(collage.collageLayoutList.get(l).shapeList.get(k), arrBitmap[k], collage.collageLayoutList.get(l).getexceptionIndex(k), offsetX, offsetY, isScrapBook, k, true, btmDelete, btmScale, screenWidth);
                                    if (isScrapBook)
                                        newShapes[k].initScrapBook(npd);
                                }
                            }
                            // Scrapbook shapes keep their positions: shapes before index copy
                            // their matrix to the same slot, shapes after it move down one slot,
                            // so the surviving pieces stay where the user left them.
                            if (isScrapBook) {
                                int sl = shapes.length;
                                for (int k = 0; k < sl; k++) {
                                    if (k < index) {
                                        newShapes[k].bitmapMatrix.set(shapes[k].bitmapMatrix);
                                    }
                                    if (k > index) {
                                        newShapes[k - 1].bitmapMatrix.set(shapes[k].bitmapMatrix);
                                    }
                                }
                            }
                            ShapeLayout shapeLayout = new ShapeLayout(newShapes);
                            shapeLayout.setClearIndex(collage.collageLayoutList.get(l).getClearIndex());
                            shapeLayoutList.add(shapeLayout);
                            smallestDistanceList.add(smallestDistance(newShapes));
                        }
                    }
                    if (i != index) {
                        arrBitmap[j] = shapeLayoutList.get(0).shapeArr[i].getBitmap();
                        arrBitmapOrigin[j] = mBitmapList[i];
                        j++;
                    }
                }
            }
        }

        /**
         * Smallest distance over all shapes, starting from the first shape, so the array must hold
         * at least one shape.
         */
        public float smallestDistance(Shape[] shapes) {
            float min = shapes[0].smallestDistance();
            for (Shape shape : shapes) {
                float distance = shape.smallestDistance();
                if (distance < min)
                    min = distance;
            }
            return min;
        }

        /**
         * Shape index captured at ACTION_DOWN, compared when the tap completes so that tapping the
         * selected shape again unselects it.
         */
        int previousIndex;

        private void selectCurrentShape(float currentX, float currentY, boolean isDown) {
            if (isScrapBook) {
                selectCurrentShapeScrapBook(currentX, currentY, isDown);
            } else {
                selectCurrentShapeCollage(currentX, currentY, isDown);
            }
        }

        /**
         * The last shape whose region contains the point wins; if none contains it, shapeIndex
         * keeps its old value. In swap mode the shape tapped swaps with the one selected before
         * the tap. Otherwise a tap that leaves shapeIndex unchanged, whether on the same shape or
         * on empty space, unselects, and a change selects and opens the tools bar while taking
         * edit state away from any sticker.
         */
        private void selectCurrentShapeCollage(float currentX, float currentY, boolean isDown) {
            int index = shapeIndex;
            for (int j = 0; j < shapeLayoutList.get(currentCollageIndex).shapeArr.length; j++) {
                if (shapeLayoutList.get(currentCollageIndex).shapeArr[j].region.contains((int) currentX, (int) currentY)) {
                    shapeIndex = j;
                }
            }
            if (swapMode) {
                if (index != shapeIndex && index > -1 && shapeIndex > -1) {
                    swapBitmaps(shapeIndex, index);
                    swapMode = false;
                }
            } else {
                if (previousIndex == shapeIndex) {
                    unselectShapes();
                } else {
                    if (shapeLayoutList.get(0).shapeArr.length > 0) {
                        currentState = MenuState.TOOLS;
                        showHideItemTools();
                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                    }
                }
            }

            // The selected shape's current x scale is stored as the starting point for later pinch
            // scaling.
            if (shapeIndex >= 0) {
                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixgGetValues(matrixValues);
                mScaleFactor = matrixValues[Matrix.MSCALE_X];
            }
            postInvalidate();
        }

        /**
         * Hit-tests from the last shape down, because later shapes are drawn on top. The chosen
         * shape moves to the end of the array and every later shape shifts down one slot, with
         * mBitmapList and parameterList shifted the same way to keep indices aligned: [A, B, C, D]
         * with B tapped becomes [A, C, D, B] and shapeIndex becomes 3. A tap that hits nothing, or
         * the shape already selected, unselects.
         */
        private void selectCurrentShapeScrapBook(float currentX, float currentY, boolean isDown) {
            boolean find = false;
            int len = shapeLayoutList.get(currentCollageIndex).shapeArr.length;
            int toShape = len - 1;

            for (int j = toShape; j >= 0; j--) {
                if (shapeLayoutList.get(currentCollageIndex).shapeArr[j].isScrapBookSelected(currentX, currentY)) {
                    shapeIndex = j;
                    find = true;
                    break;
                }
            }

            if (previousIndex == shapeIndex) {
                unselectShapes();
            } else {
                if (!find) {
                    unselectShapes();
                } else if (shapeIndex >= 0 && shapeIndex < len) {
                    // move the selected shape to the top of the stack
                    Shape shape = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex];
                    Bitmap bitmap = mBitmapList[shapeIndex];
                    Parameter parameter = parameterList[shapeIndex];
                    for (int j = 0; j < len; j++) {
                        if (j >= shapeIndex) {
                            if (j < toShape) {
                                shapeLayoutList.get(currentCollageIndex).shapeArr[j] = shapeLayoutList.get(currentCollageIndex).shapeArr[j + 1];
                                mBitmapList[j] = mBitmapList[j + 1];
                                parameterList[j] = parameterList[j + 1];
                            } else {
                                shapeLayoutList.get(currentCollageIndex).shapeArr[j] = shape;
                                mBitmapList[j] = bitmap;
                                parameterList[j] = parameter;
                            }
                        }
                    }
                    shapeIndex = toShape;

                    if (shapeLayoutList.get(0).shapeArr.length > 0) {
                        currentState = MenuState.TOOLS;
                        showHideItemTools();
                        if (mCurrentView != null) {
                            mCurrentView.setInEdit(false);
                        }
                    }
                }
            }

            if (shapeIndex >= 0) {
                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixgGetValues(matrixValues);
                mScaleFactor = matrixValues[Matrix.MSCALE_X];
            }
            postInvalidate();
        }

        /**
         * Scales about the centre of the drawing area, offsetX + mainWidth * xscale / 2
         * horizontally and likewise vertically; onDraw applies this matrix only in collage mode.
         */
        private void setCollageSize(Matrix m, int size) {
            m.reset();
            sizeScale = calculateSize(size);
            m.postScale(sizeScale, sizeScale, (offsetX + offsetX + mainWidth * xscale) / 2, (offsetY + offsetY + mainWidth * yscale) / 2);
            invalidate();
        }

        /**
         * Does nothing without a selection; the meaning of each mode code is handled inside
         * Shape.setScaleMatrix.
         */
        private void setShapeScaleMatrix(int mode) {
            if (shapeIndex >= 0) {
                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].setScaleMatrix(mode);
                invalidate();
            }
        }

        /**
         * Takes the displayed bitmaps from layout 0 and sets them into every layout, so switching
         * layouts after a swap shows the same order. The loaded photos and parameters are swapped
         * too, keeping crop and filter sources aligned with the new positions.
         */
        private void swapBitmaps(int first, int second) {
            Bitmap firstBitmap = shapeLayoutList.get(0).shapeArr[first].getBitmap();
            Bitmap secondBitmap = shapeLayoutList.get(0).shapeArr[second].getBitmap();
            for (int i = 0; i < shapeLayoutList.size(); i++) {
                shapeLayoutList.get(i).shapeArr[first].setBitmap(secondBitmap, false);
                shapeLayoutList.get(i).shapeArr[second].setBitmap(firstBitmap, false);
            }
            Bitmap tempBitmap = mBitmapList[first];
            mBitmapList[first] = mBitmapList[second];
            mBitmapList[second] = tempBitmap;
            Parameter tempParameter = parameterList[first];
            parameterList[first] = parameterList[second];
            parameterList[second] = tempParameter;
            unselectShapes();
        }

        /**
         * Generates fresh geometry for the same photo count at the new size and applies it to the
         * existing shapes through changeRatio, keeping their bitmaps. Height is derived from the
         * width: at 16:9 on a 1080-pixel screen the area is 1080 by 607. Distances, radius,
         * padding and the blur source rectangle are then recomputed to match.
         */
        private void updateShapeListForRatio(int width, int height) {
            int ln = shapeLayoutList.get(0).shapeArr.length;
            PointF ratio = getRatio();
            calculateOffset();
            Collage collage = Collage.CreateCollage(ln, (int) (ratio.x * width), (int) (ratio.y * width), isScrapBook);
            smallestDistanceList.clear();
            if (collage != null) {
                for (int l = 0; l < shapeLayoutList.size(); l++) {
                    if (ln == 1) {
                        shapeLayoutList.get(l).shapeArr[0].changeRatio(collage.collageLayoutList.get(l).shapeList.get(0), null, offsetX, offsetY, isScrapBook, 0, (int) (ratio.x * width), (int) (ratio.y * width));
                    } else {
                        for (int i = 0; i < ln; i++) {
                            shapeLayoutList.get(l).shapeArr[i].changeRatio(collage.collageLayoutList.get(l).shapeList.get(i), null, offsetX, offsetY, isScrapBook, i, (int) (ratio.x * width), (int) (ratio.y * width));
                        }
                    }
                    smallestDistanceList.add(smallestDistance(shapeLayoutList.get(l).shapeArr));
                }
                setCornerRadius(cornerRadius);
                setPathPadding(paddingDistance);
                if (blurBitmap != null) {
                    setBlurRect2(blurBitmap.getWidth(), blurBitmap.getHeight());
                }
                postInvalidate();
            }
        }

        /**
         * Copies the picked background, shrinks it to a third and crops the source rectangle to
         * the current ratio. With a valid bitmap the mode always ends as BLUR, even when isAnim
         * first set CASCADE; only the size seekbar change from isAnim remains. A missing
         * background shows the load-failure toast.
         */
        public void setNoBlurBitmap(boolean isAnim) {
            blurBitmap = getScaleBitmap(getNewBitmapBackground());
            if (blurBitmap != null) {
                if (isAnim) {
                    backgroundMode = BACKGROUND_CASCADE;
                    if (!isScrapBook)
                        seekbarSize.setProgress(seekbarSize.getMax());
                }
                if (blurBitmap != null && !blurBitmap.isRecycled()) {
                    if (blurBitmap != null) {
                        setBlurRect2(blurBitmap.getWidth(), blurBitmap.getHeight());
                    }
                    postInvalidate();
                    backgroundMode = BACKGROUND_BLUR;
                }
                showHideFunction();
            } else {
                showToastCenter(getString(R.string.strloadFail));
            }
        }

        /**
         * Shows the selected shape's loaded photo in a GPU preview with one tab per filter; OK
         * captures the preview and makes it the shape's bitmap in the current layout. Dimming is
         * cleared so the collage stays visible behind the dialog.
         */
        public void showDialogFilter() {
            MaterialDialog dialog = new MaterialDialog.Builder(CollageActivity.this)
                    .title(R.string.strFilter)
                    .theme(Theme.LIGHT)
                    .titleColor(ContextCompat.getColor(CollageActivity.this, R.color.colorPrimary))
                    .customView(R.layout.layout_filterdialog, false)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.ok)
                    .onPositive(new FilterApplyListener())
                    .onNegative(new FilterCancelListener())
                    .show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            View view = dialog.getCustomView();
            if (view != null) {
                mImageViewFilter = view.findViewById(R.id.imageFilter);
                initBitmapFilter(mImageViewFilter, mBitmapList[shapeIndex], mainWidth);
                tabFilter = view.findViewById(R.id.tabFilter);
                tabFilter.getLayoutParams().height = heightMenu;
                addTabFilter();
            }
        }

        /**
         * One LayoutParams object sizes both the tab cell and its image to heightMenu square; tab
         * position equals filter type.
         */
        private void addTabFilter() {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
            layoutParams.height = heightMenu;
            layoutParams.width = heightMenu;

            for (int i = 0; i < IMGFILTER.length; i++) {
                TabLayout.Tab tt = tabFilter.newTab();
                View view = View.inflate(CollageActivity.this, R.layout.custom_tab_style, null);
                RelativeLayout rlTab = view.findViewById(R.id.tab);
                rlTab.setLayoutParams(layoutParams);
                ImageView imageView = new ImageView(CollageActivity.this);
                imageView.setLayoutParams(layoutParams);
                rlTab.addView(imageView);
                imageView.setImageResource(IMGFILTER[i]);

                tt.setCustomView(view);
                tabFilter.addTab(tt);
            }
            tabFilter.setOnTabSelectedListener(new FilterTabListener());
        }

        class FilterTabListener implements TabLayout.OnTabSelectedListener {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateFilter(mImageViewFilter, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        }

        /**
         * Wide or square photos get 80% of the screen width and a height that keeps their aspect;
         * tall ones get the given height and a proportional width. With a 1080 screen, 4000x3000
         * becomes 864x648, and 3000x4000 at height 1080 becomes 810x1080. The integer arithmetic
         * runs left to right, so each division truncates.
         */
        private void initBitmapFilter(GPUImageView gpuImageView, Bitmap bitmap, int height) {
            int lw, lh = height;
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                lw = ConfigLibs.SCREENWIDTH * 8 / 10;
                lh = ConfigLibs.SCREENWIDTH * 8 / 10 * bitmap.getHeight() / bitmap.getWidth();
            } else {
                lw = bitmap.getWidth() * lh / bitmap.getHeight();
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, lw, lh, true);
            gpuImageView.getLayoutParams().width = lw;
            gpuImageView.getLayoutParams().height = lh;
            gpuImageView.setImage(bitmap);
        }

        /**
         * A null filter leaves the preview unchanged, and any Throwable from building or applying
         * the filter is printed instead of ending the activity.
         */
        private void updateFilter(GPUImageView imageView, int type) {
            try {
                InstaFilter filter = FilterHelper.getFilter(CollageActivity.this, type);
                if (filter != null)
                    imageView.setFilter(filter);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Rises then falls around the half point: with animHalfTime 16 and limit 31, t = 10 adds
         * 20, t = 15 and t = 16 both add 30, and t = 20 adds 2 * (31 - 20) = 22 to the seekbar
         * base.
         */
        private int animSize(int t) {
            int time = (t >= animHalfTime) ? (animationLimit - t) : t;
            return animSizeSeekbarProgress + Math.round(time * 2);
        }

        /**
         * Mapped centre of the selected scrapbook shape as [x, y], refreshed on ACTION_DOWN and on
         * each handle move.
         */
        float[] pts;

        /**
         * Only the current layout's shapes get the effect; the radius is stored so
         * setCurrentCollageIndex and updateShapeListForRatio can reapply it.
         */
        private void setCornerRadius(float radius) {
            cornerRadius = radius;
            CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
            for (Shape shape : shapeLayoutList.get(currentCollageIndex).shapeArr)
                shape.setRadius(cornerPathEffect);
            postInvalidate();
        }

        /**
         * The padding is scaled by the layout's smallest distance over 250, so gaps look alike
         * across layouts: a smallest distance of 500 with distance 10 shrinks each shape path by
         * 20. The value is stored for reapplication after a layout or ratio change.
         */
        private void setPathPadding(float distance) {
            paddingDistance = distance;
            final Shape[] shapes = shapeLayoutList.get(currentCollageIndex).shapeArr;
            for (Shape shape : shapes)
                shape.scalePath((smallestDistanceList.get(currentCollageIndex) / 250) * distance, screenWidth, screenWidth);
            postInvalidate();
        }

        /**
         * Draws grey over the whole view, then the background inside the drawing rectangle, then
         * shapes. In collage mode the canvas takes sizeMatrix and a layer sized view / sizeScale,
         * whose save count each Shape receives, plus a border around the selected shape when there
         * is more than one. In scrapbook mode shapes draw directly and grey margins are painted
         * afterwards so parts dragged outside the area are hidden.
         */
        @Override
        public void onDraw(Canvas canvas) {
            int viewwidth, viewheight;
            int mToggleButtonSavedCount;
            viewwidth = this.getWidth();
            viewheight = this.getHeight();
            canvas.save();

            // The drawing rectangle's height is the view width times yscale, matching
            // calculateOffset.
            drawingAreaRect.set(offsetX, offsetY, offsetX + xscale * viewwidth, offsetY + yscale * viewwidth);
            canvas.drawPaint(paintGray);
            if (backgroundMode == BACKGROUND_CASCADE) {
                float x = cascadeOffsetX / (cascadeNumber + 1);
                float y = cascadeOffsetY / (cascadeNumber + 1);
                for (int i = 0; i < cascadeNumber; i++) {
                    cascadeRectArray[i].set(offsetX + (i + 1) * x, offsetY + (i + 1) * y, offsetX + xscale * viewwidth - (i + 1) * x, offsetY + yscale * viewwidth - (i + 1) * y);
                }
            }
            if (backgroundMode == BACKGROUND_PATTERN) {
                canvas.drawRect(drawingAreaRect, patternPaint);
            }

            if (blurBitmap != null && !blurBitmap.isRecycled() && backgroundMode == BACKGROUND_BLUR || backgroundMode == BACKGROUND_CASCADE) {
                blurRectDst.set(drawingAreaRect);
                canvas.drawBitmap(blurBitmap, blurRectSrc, blurRectDst, paint);
                if (backgroundMode == BACKGROUND_CASCADE) {
                    for (int i = 0; i < cascadeNumber; i++) {
                        canvas.drawBitmap(blurBitmap, blurRectSrc, cascadeRectArray[i], paint);
                    }
                }
            }

            if (!isScrapBook)
                canvas.setMatrix(sizeMatrix);
            mToggleButtonSavedCount = isScrapBook ? 0 : canvas.saveLayer(0, 0, viewwidth / sizeScale, viewheight / sizeScale, null, Canvas.ALL_SAVE_FLAG);
            for (int i = 0; i < shapeLayoutList.get(currentCollageIndex).shapeArr.length; i++) {
                // The layout's clear index marks the one shape drawn with the plusOne flag.
                boolean plusOne = (i == shapeLayoutList.get(currentCollageIndex).getClearIndex());
                if (isScrapBook) {
                    boolean selected = (i == shapeIndex);
                    shapeLayoutList.get(currentCollageIndex).shapeArr[i].drawShapeForScrapBook(canvas, viewwidth, viewheight, selected);
                } else
                    shapeLayoutList.get(currentCollageIndex).shapeArr[i].drawShape(canvas, viewwidth, viewheight, mToggleButtonSavedCount, plusOne);
            }
            if (!isScrapBook && shapeIndex >= 0 && shapeLayoutList.get(0).shapeArr.length > 1)
            {
                canvas.drawRect(shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bounds, borderPaint);
            }

            if (frameBitmap != null && !frameBitmap.isRecycled()) {
                canvas.drawBitmap(frameBitmap, null, frameRect, paint);
            }


            // Restoring undoes the initial save, so the four grey bands cover everything outside
            // drawingAreaRect in screen coordinates.
            if (isScrapBook) {
                canvas.restore();
                above.set(0, 0, canvas.getWidth(), drawingAreaRect.top);
                left.set(0, drawingAreaRect.top, drawingAreaRect.left, drawingAreaRect.bottom);
                right.set(drawingAreaRect.right, drawingAreaRect.top, canvas.getWidth(), drawingAreaRect.bottom);
                bottom.set(0, drawingAreaRect.bottom, canvas.getWidth(), canvas.getHeight());

                canvas.drawRect(above, paintGray);
                canvas.drawRect(left, paintGray);
                canvas.drawRect(right, paintGray);
                canvas.drawRect(bottom, paintGray);
            }
        }

        RectF topLeft;
        RectF topRight;
        RectF bottomLeft;
        RectF bottomRight;
        RectF above = new RectF();
        RectF bottom = new RectF();
        RectF left = new RectF();
        RectF right = new RectF();

        /**
         * Detectors see every event first, then the manual logic runs. In scrapbook mode a down on
         * the selected shape records the zoom start, the start angle and whether the finger is on
         * the resize circle or the cross. Lifting on the cross opens the delete dialog. A move
         * either rotates and scales through the circle handle or drags the selected shape by the
         * change since the last position; a move with nothing selected first tries to select under
         * the finger.
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            mScaleDetector.onTouchEvent(ev);
            mTouchDetector.onTouchEvent(ev);
            if (isScrapBook)
                mRotationDetector.onTouchEvent(ev);
            final int action = ev.getAction();

            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    previousIndex = shapeIndex;
                    final float x = ev.getX();
                    final float y = ev.getY();
                    mLastTouchX = x;
                    mLastTouchY = y;
                    mActivePointerId = ev.getPointerId(0);
                    if (isScrapBook && shapeIndex >= 0) {
                        zoomStart.set(x, y);
                        pts = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getMappedCenter();
                        if (pts != null)
                            startAngle = -UtilityBitmap.pointToAngle(x, y, pts[0], pts[1]);

                        isInCircle = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].isInCircle(x, y);
                        isOnCross = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].isOnCross(x, y);
                        break;
                    }
                    // without a selected scrapbook shape, ACTION_DOWN needs no further handling
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mActivePointerId = INVALID_POINTER_ID;
                    if (isOnCross)
                        createDeleteDialog();
                    isInCircle = false;
                    isOnCross = false;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!isOnCross)
                        try {
                            final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                            final float x = ev.getX(pointerIndex);
                            final float y = ev.getY(pointerIndex);
                            if (shapeIndex < 0)
                                selectCurrentShape(x, y, false);
                            if (shapeIndex >= 0) {
                                if (isScrapBook && isInCircle) {
                                    pts = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getMappedCenter();
                                    // Both angles are negated pointToAngle values, and startAngle
                                    // moves forward each event, so every move rotates only by the
                                    // change since the previous one.
                                    float endAngle = -(UtilityBitmap.pointToAngle(x, y, pts[0], pts[1]));
                                    float angle = startAngle - endAngle;
                                    shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixRotate(angle);
                                    startAngle = endAngle;

                                    // Scale is the ratio of the finger's current and previous
                                    // distances from the centre: centre (500, 500), start (600,
                                    // 500) and finger at (650, 500) give 150 / 100 = 1.5;
                                    // zoomStart then moves to the finger so the next step is
                                    // relative. Below MIN_ZOOM only growing is allowed.
                                    float distance = (float) Math.sqrt((x - pts[0]) * (x - pts[0]) + (y - pts[1]) * (y - pts[1]));
                                    float startDistance = (float) Math.sqrt((zoomStart.x - pts[0]) * (zoomStart.x - pts[0]) + (zoomStart.y - pts[1]) * (zoomStart.y - pts[1]));
                                    float scale = distance / startDistance;
                                    float scaleFactor = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getScale();
                                    boolean toScale = scaleFactor >= MIN_ZOOM || (scaleFactor < MIN_ZOOM && scale > 1.0f);
                                    if (toScale) {
                                        shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixScaleScrapBook(scale, scale);
                                        zoomStart.set(x, y);
                                    }
                                    invalidate();
                                    return true;
                                } else {
                                    // Dragging moves by the change since the last event, then
                                    // stores the new point so the next move stays incremental.
                                    shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixTranslate(x - mLastTouchX, y - mLastTouchY);
                                    mLastTouchX = x;
                                    mLastTouchY = y;
                                    invalidate();
                                }
                            }
                        } catch (Exception e) {
                        }
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    mActivePointerId = INVALID_POINTER_ID;
                    isInCircle = false;
                    isOnCross = false;
                    break;
                }
            }
            // Runs after every event, so the rotation listener always starts its next callback
            // from angle 0.
            finalAngle = 0;
            // This block runs for every action, not only pointer-up. When only one finger is down,
            // index 1 does not exist and the resulting exception is caught, leaving the last touch
            // point and active id unchanged.
            final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = ev.getPointerId(pointerIndex);
            if (pointerId == mActivePointerId) {
                // This was our active pointer going up. Choose a new
                // active pointer and adjust accordingly.
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                try {
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                } catch (Exception e) {
                }
            }
            return true;
        }

        /**
         * Centre-crop fit: the larger of the two scales makes the bitmap cover the drawing area,
         * then it is centred. For a 1080 square area and a 2000x1000 bitmap, scale is max(0.54,
         * 1.08) = 1.08, giving 2160x1080 shifted 540 pixels left of offsetX.
         */
        private void setMatrixCenterEx(final Matrix matrix, final float bWidth, final float bHeight) {
            matrix.reset();
            final float scale = Math.max(mainWidth * xscale / bWidth, mainWidth * yscale / bHeight);
            final float dx = offsetX + (mainWidth * xscale - bWidth * scale) / 2;
            final float dy = offsetY + (mainWidth * yscale - bHeight * scale) / 2;
            matrix.postScale(scale, scale);
            matrix.postTranslate(dx, dy);
        }

        /**
         * Captures the filtered preview and sets it on the selected shape of the current layout; a
         * failure is logged and the shape keeps its bitmap.
         */
        class FilterApplyListener implements MaterialDialog.SingleButtonCallback {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                try {
                    bitmapTmp = mImageViewFilter.capture();
                    shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].setBitmap(bitmapTmp, false);
                    invalidate();
                } catch (Exception e) {
                    Log.e("CollageActivity", e.getMessage());
                }
            }
        }

        class FilterCancelListener implements MaterialDialog.SingleButtonCallback {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }

        /**
         * frameRect is created once as a screen-width square; any existing frame bitmap is
         * recycled and cleared, and a redraw is requested only for a non-zero id.
         */
        public void setFrame(int resId) {
            if (frameRect == null) {
                frameRect = new RectF(0, 0, screenWidth, screenWidth);
            }
            if ((frameBitmap != null) && !frameBitmap.isRecycled()) {
                frameBitmap.recycle();
                frameBitmap = null;
            }
            if (resId != 0) {
                postInvalidate();
            }
        }

        /**
         * Linear search over the mask list; -1 means the id is unknown, and the shape then gets a
         * null mask bitmap.
         */
        private int getMaskIndex(int mask) {
            for (int i = 0; i < maskResIdList.length; i++) {
                if (mask == maskResIdList[i]) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Decodes the drawable and keeps only its alpha channel, recycling the decoded original.
         */
        private Bitmap loadMaskBitmap2(int resId) {
            return convertToAlphaMask(BitmapFactory.decodeResource(getResources(), resId));
        }

        /**
         * Also writes the xscale and yscale fields that onDraw, saveBitmap and setCollageSize
         * read. 16:9 gives 9 / 16 = 0.5625 for yscale; 2:3 gives 1.5, which is above 1, so xscale
         * becomes 1 / 1.5 and yscale 1.
         */
        private PointF getRatio() {
            yscale = xscale = 1;
            yscale = mulY / mulX;
            if (yscale > 1f) {
                xscale = 1f / yscale;
                yscale = 1f;
            }
            return new PointF(xscale, yscale);
        }

        /**
         * Size 0 gives full scale 1.0, size 100 gives 0.5.
         */
        private float calculateSize(float size) {
            return 1.f - size / 200;
        }

        /**
         * Centre-crops a w by h source to the target ratio: for 900x900 at 16:9, val 1 is below
         * 1.78, so dh = 900 / 1.78 = 506 and y = 197, giving source rectangle (0, 197, 900, 703).
         */
        private void setBlurRect(float w, float h) {
            float dw = w;
            float dh = h;
            final float multiplier = (mulX / mulY);
            final float val = dw / dh;
            if (val > multiplier) {
                dw = multiplier * h;
            } else {
                dh = dw / multiplier;
            }

            int x = ((int) (w - dw)) / 2;
            int y = ((int) (h - dh)) / 2;
            blurRectSrc.set(x, y, ((int) dw) + x, ((int) dh) + y);
        }

        /**
         * Same centre crop tested by comparing heights: for 900x1200 at 1:1, 900 is below 1200, so
         * dh = 900, y = 150 and the source rectangle is (0, 150, 900, 1050).
         */
        private void setBlurRect2(float w, float h) {
            float dw = w;
            float dh = h;
            if ((mulY * w) / mulX < h) {
                dh = (mulY * w) / mulX;
            } else {
                dw = (mulX * h) / mulY;
            }

            int x = ((int) (w - dw)) / 2;
            int y = ((int) (h - dh)) / 2;
            blurRectSrc.set(x, y, ((int) dw) + x, ((int) dh) + y);
        }

        /**
         * Out-of-range indices wrap, too large to 0 and negative to the last layout; radius and
         * padding are reapplied because they were set only on the previously current layout.
         */
        private void setCurrentCollageIndex(int currentCollageIndex) {
            this.currentCollageIndex = currentCollageIndex;
            if (this.currentCollageIndex >= shapeLayoutList.size()) {
                this.currentCollageIndex = 0;
            }
            if (this.currentCollageIndex < 0) {
                this.currentCollageIndex = shapeLayoutList.size() - 1;
            }
            setCornerRadius(cornerRadius);
            setPathPadding(paddingDistance);
        }

        /**
         * An id of -1 restores plain white; any other id installs the bitmap as a CLAMP shader,
         * which repeats edge pixels past the bitmap's bounds and is positioned from the canvas
         * origin rather than from the drawing area's corner.
         */
        private void setPatternPaint(int id, Bitmap bitmap) {

            if (patternPaint == null) {
                patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                patternPaint.setColor(Color.WHITE);
            }
            if (id == -1) {
                patternPaint.setShader(null);
                patternPaint.setColor(Color.WHITE);
            } else {
                patternBitmap = bitmap;
                BitmapShader localBitmapShader2 = new BitmapShader(patternBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                patternPaint.setShader(localBitmapShader2);
            }

            postInvalidate();
        }

        /**
         * The shader is cleared because a paint with a shader ignores its own colour when filling.
         */
        private void setPatternPaintColor(int color) {
            if (patternPaint == null) {
                patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            patternPaint.setShader(null);
            patternPaint.setColor(color);
            postInvalidate();
        }

        /**
         * SELECT matches no panel, so the tools bar hides, the main tab bar returns, all option
         * panels hide, and shapeIndex -1 removes the selection border.
         */
        void unselectShapes() {
            currentState = MenuState.SELECT;
            showHideItemTools();
            shapeIndex = -1;
            postInvalidate();
        }


        /**
         * Renders the current layout off-screen at a whole-number multiple of the on-screen area,
         * whose height is again taken from the width. If maxSizeForSave gave 2400 for a 1080
         * square, maxScale would be 2 and the file 2160x2160. Background is drawn in image
         * coordinates; shapes go through a matrix that scales by sizeScale about the image centre
         * and subtracts the screen offsets; stickers are captured from mMainView and drawn on top.
         */
        private String saveBitmap(int mTempWidth, int mTempHeight) {

            int width = (int) (mTempWidth * xscale);
            int height = (int) (mTempWidth * yscale);

            int maxScale = UtilityBitmap.maxSizeForSave(CollageActivity.this, UPPER_SIZE_FOR_LOAD) / Math.max(width, height);
            int bitmapWidth = width * maxScale;
            int bitmapHeight = height * maxScale;
            if (bitmapWidth <= 0) {
                bitmapWidth = width;
            }
            if (bitmapHeight <= 0) {
                bitmapHeight = height;
            }

            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth,
                    bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ShapeLayout shapeLayout = shapeLayoutList.get(currentCollageIndex);
            Matrix m = new Matrix();
            m.reset();
            m.preScale(maxScale, maxScale);
            canvas.setMatrix(m);
            if (backgroundMode == BACKGROUND_PATTERN) {
                canvas.drawRect(0, 0, width, height, patternPaint);
            }

            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                if (backgroundMode == BACKGROUND_BLUR || backgroundMode == BACKGROUND_CASCADE) {
                    if (backgroundMode == BACKGROUND_CASCADE) {
                        // Saved cascade insets use integer steps of width / 4 / (cascadeNumber +
                        // 1): a 1080-wide image with four copies steps 270 / 5 = 54 pixels, unlike
                        // the on-screen 24.
                        float x = width / 4 / (cascadeNumber + 1);
                        float y = height / 4 / (cascadeNumber + 1);
                        for (int i = 0; i < cascadeNumber; i++) {
                            cascadeRectArray[i].set((i + 1) * x, (i + 1) * y, width - (i + 1) * x, height - (i + 1) * y);
                        }
                    }
                    RectF blurDst = new RectF(0, 0, width, height);
                    if (blurBitmap != null && !blurBitmap.isRecycled()) {
                        canvas.drawBitmap(blurBitmap, blurRectSrc, blurDst, paint);
                    }

                    if (backgroundMode == BACKGROUND_CASCADE) {
                        for (int i = 0; i < cascadeNumber; i++) {
                            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                                canvas.drawBitmap(blurBitmap, blurRectSrc, cascadeRectArray[i], paint);
                            }

                        }
                    }
                }
            }

            m.postScale(sizeScale, sizeScale, bitmapWidth / 2, bitmapHeight / 2);
            m.preTranslate(-offsetX, -offsetY);
            canvas.setMatrix(m);
            int initialCount = canvas.saveLayer(-mTempWidth / sizeScale, -mTempHeight / sizeScale, offsetX + mTempWidth / sizeScale, offsetY + mTempHeight / sizeScale, null, Canvas.ALL_SAVE_FLAG);
            for (int i = 0; i < shapeLayout.shapeArr.length; i++) {
                boolean plusOne = i == shapeLayout.getClearIndex();
                if (isScrapBook)
                    shapeLayout.shapeArr[i].drawShapeForScrapBook(canvas, bitmapWidth, bitmapHeight, false);
                else
                    shapeLayout.shapeArr[i].drawShape(canvas, bitmapWidth, bitmapHeight, initialCount, plusOne);
            }

            // The sticker container is rendered at screen size and drawn at the origin under the
            // shape matrix, so its screen positions pass through the same offset and scale as the
            // shapes.
            if (rlMainSticker != null && rlMainSticker.getChildCount() != 0) {
                Bitmap bitmapTemp = Bitmap.createBitmap(mMainView.getWidth(), mMainView.getHeight()
                        , Bitmap.Config.ARGB_8888);

                Canvas canvasTemp = new Canvas(bitmapTemp);
                mMainView.draw(canvasTemp);

                if (!bitmapTemp.isRecycled())
                    canvas.drawBitmap(bitmapTemp, 0, 0
                            , null);
            }

            // The file name is unique per millisecond under "Name Art"; the bitmap is recycled
            // only after a successful write.
            canvas.restoreToCount(initialCount);
            // The name is unique per millisecond. The folder is made when missing; if writing
            // still fails, "" is returned.
            String fileSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Name Art/" + "/PHOTO_COLLAGE" + System.currentTimeMillis() + ".png";
            new File(fileSavePath).getParentFile().mkdirs();
            try {
                OutputStream outStream = new FileOutputStream(
                        new File(fileSavePath));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
                outStream.close();
                bitmap.recycle();
                return fileSavePath;
            } catch (IOException e) {
                Log.e("CollageActivity", e.getMessage());
            }
            return "";
        }

        public void setBlurBitmap(int progress, boolean isAnim) {
        }
    }

    /**
     * Created in the CollageView constructor and fed events only in scrapbook mode.
     */
    private RotationGestureDetector mRotationDetector;

    /**
     * getScaleFactor is the change since the previous scale event, clamped to 0.1 to 5 and applied
     * incrementally. Scrapbook shapes use their own scaling; collage shapes scale about the centre
     * of their bounds. Nothing happens without a selected shape.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (shapeIndex < 0)
                return true;

            collageView.mScaleFactor = detector.getScaleFactor();
            detector.isInProgress();

            // Don't let the object get too small or too large.
            collageView.mScaleFactor = Math.max(0.1f, Math.min(collageView.mScaleFactor, 5.0f));

            collageView.scaleShape = collageView.shapeLayoutList.get(collageView.currentCollageIndex).shapeArr[shapeIndex];
            if (isScrapBook)
                collageView.scaleShape.bitmapMatrixScaleScrapBook(collageView.mScaleFactor, collageView.mScaleFactor);
            else
                collageView.scaleShape.bitmapMatrixScale(collageView.mScaleFactor, collageView.mScaleFactor, collageView.scaleShape.bounds.centerX(), collageView.scaleShape.bounds.centerY());
            collageView.invalidate();
            collageView.requestLayout();
            return true;
        }
    }

    /**
     * onSingleTapUp drives selection; it is skipped when the touch began on the cross, so the
     * delete dialog is not followed by a selection change.
     */
    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final String DEBUG_TAG = "Gestures";


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d(DEBUG_TAG, "onSingleTapConfirmed: ");
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Log.d(DEBUG_TAG, "onSingleTapUp: ");
            if (!collageView.isOnCross)
                collageView.selectCurrentShape(e.getX(), e.getY(), true);
            return true;
        }
    }

    /**
     * A missing id list means a single image path was passed, counted as one photo.
     */
    private int getCollageSize(Bundle data) {
        long[] photoIdList = data.getLongArray("photo_id_list");
        return photoIdList == null ? 1 : photoIdList.length;
    }

    /**
     * Decodes the photos off the main thread into the activity's fields. A single path passes 3 as
     * the count to maxSizeForDimension, and a list passes at least 3. Failed decodes are removed
     * while keeping order: five ids with two failures leave three bitmaps. parameterList is sized
     * to the final count.
     */
    private class BitmapWorkerTask extends AsyncTask<Bundle, Void, Void> {

        private Bundle data;
        private int arraySize;
        private ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Bundle... params) {
            data = params[0];
            isScrapBook = data.getBoolean("is_scrap_book", false);
            long[] photoIdList = data.getLongArray("photo_id_list");
            int[] photoOrientationList = data.getIntArray("photo_orientation_list");

            arraySize = 0;
            if (photoIdList == null) {
                String imagePath = data.getString("selected_image_path");
                if (imagePath != null) {
                    arraySize = 1;
                    mBitmapList = new Bitmap[arraySize];
                    // arraySize is temporarily 3 only to request the size limit, then reset to 1
                    // or 0 by the decode result.
                    arraySize = 3;
                    int maxSize = UtilityBitmap
                            .maxSizeForDimension(CollageActivity.this, arraySize, UPPER_SIZE_FOR_LOAD);
                    mBitmapList[0] = UtilityBitmap.decodeFile(imagePath, maxSize, isScrapBook);
                    arraySize = mBitmapList[0] == null ? 0 : 1;
                }
            } else {
                arraySize = photoIdList.length;
                mBitmapList = new Bitmap[arraySize];
                int actualArraySize = arraySize < 3 ? 3 : arraySize;
                int maxSize = UtilityBitmap.maxSizeForDimension(CollageActivity.this,
                        actualArraySize, UPPER_SIZE_FOR_LOAD);
                int i;
                int errors = 0;
                for (i = 0; i < arraySize; i++) {
                    Bitmap bitmapTemp = UtilityBitmap
                            .getScaledBitmapFromId(CollageActivity.this, photoIdList[i],
                                    photoOrientationList[i], maxSize, isScrapBook);
                    if (bitmapTemp != null)
                        mBitmapList[i] = bitmapTemp;
                    else {
                        errors++;
                    }
                }

                if (errors > 0) {
                    Bitmap[] bitmapTempArray = new Bitmap[arraySize - errors];
                    int k = 0;
                    for (i = 0; i < arraySize; i++) {
                        if (mBitmapList[i] != null)
                            bitmapTempArray[k++] = mBitmapList[i];
                    }
                    arraySize -= errors;
                    mBitmapList = bitmapTempArray;
                }
            }
            parameterList = new Parameter[arraySize];
            for (int i = 0; i < parameterList.length; i++) {
                parameterList[i] = new Parameter();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With no decoded photo the activity ends after a toast, so no view is built.
            if (arraySize <= 0) {
                showToastCenter(getResources().getString(R.string.strloadFail));
                finish();
                return;
            }

            // Scrapbook assets are loaded before CollageView is constructed because
            // createShapeList passes them to every Shape.
            if (isScrapBook) {
                tabsStyle.setVisibility(View.GONE);
                btmDelete = BitmapFactory.decodeResource(getResources(), R.drawable.icon_delete);
                btmScale = BitmapFactory.decodeResource(getResources(), R.drawable.icon_resize);
                npd = (NinePatchDrawable) ContextCompat.getDrawable(CollageActivity.this, R.drawable.shadow8);
            }

            collageView = new CollageView(CollageActivity.this, mainWidth, mainHeight);
            rlMainMirror.addView(collageView);

            RelativeLayout mainViewEdit = findViewById(R.id.rlMainMainViewEdit);
            mainViewEdit.bringToFront();

            RelativeLayout rlActionbar = findViewById(R.id.actionbarCustom);
            rlActionbar.getLayoutParams().height = heightMenu;
            rlActionbar.bringToFront();

            // Uses the requested photo count to pick the icon set, so the style tabs exist before
            // the menus are added.
            addTabStyle(Collage.collageIconArray[collageSize - 1]);

            AppBarLayout mAppBar1 = findViewById(R.id.appBarLayout);
            mAppBar1.bringToFront();

            addTabLayoutMenu();
            addtabTools();

            View admobBanner = findViewById(R.id.admobBannerEdit);
            admobBanner.bringToFront();

            if (isScrapBook) {
                currentState = MenuState.RATIO;
            } else {
                currentState = MenuState.LAYOUT;
            }
            showHideFunction();
        }
    }

    /**
     * Posts link and the JSON body through Share.getResponce on a background thread. A response
     * with status 1 has its data string parsed as a JSON array into BackgroundImage entries that
     * replace backgrounds; an empty response leaves the list unchanged, and an error during
     * parsing is swallowed, keeping whatever entries were added before it.
     */
    public class LoadService extends AsyncTask<String, Void, Void> {
        String responce = "", link;
        JSONObject pass;
        Activity activity;
        ProgressDialog pd;

        public LoadService(
                String link, JSONObject pass) {
            this.link = link;
            this.pass = pass;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            responce = Share.getResponce(link, pass);
            System.out.println("responce===" + responce);
            try {
                if (!responce.equals("")) {
                    JSONObject json = new JSONObject(responce);
                    System.out.println("responce===" + json);
                    int status = json.getInt("status");
                    if (status == 1) {
                        String data = json.getString("data");
                        System.out.println("responce===" + data);

                        JSONArray array = new JSONArray(data);


                        backgrounds.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            BackgroundImage image = new BackgroundImage(jsonObject);
                            backgrounds.add(image);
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
        }
    }

    Toolbar toolbar;

    /**
     * Request 200 with an OK result loads the picked image and builds the blur background from it;
     * if loading fails the previous background, or none, is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 200) {
            try {
                bitmapBachGround = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
            collageView.setNoBlurBitmap(false);
        }
        Log.e(TAG, "RESULT_CANLCE");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shrinks to one third in each direction with filtering, so 3000x2400 becomes 1000x800, and
     * recycles the source, which callers must not reuse.
     */
    protected Bitmap getScaleBitmap(final Bitmap source) {

        if (source == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(1 / 3f, 1 / 3f);
        Bitmap resizedBitmap = Bitmap.createBitmap(
                source, 0, 0,
                source.getWidth(), source.getHeight(),
                matrix, true
        );

        source.recycle();
        return resizedBitmap;
    }

    /**
     * Blurs the bitmap in place and returns the same object; ScriptIntrinsicBlur accepts radii
     * from above 0 up to 25.
     */
    @TargetApi(17)
    protected Bitmap blurRenderScript(final Bitmap bitmap, final int radius) {
        RenderScript renderScript = RenderScript.create(this);

        final Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, input.getElement());
        script.setInput(input);
        script.setRadius(radius);
        script.forEach(input);
        input.copyTo(bitmap);

        renderScript.destroy();

        return bitmap;
    }

    /**
     * Returns a mutable copy, so the blur path can recycle it while the original stays for later
     * use.
     */
    protected Bitmap getNewBitmapBackground() {
        if (bitmapBachGround == null) {
            return null;
        } else {
            return bitmapBachGround.copy(bitmapBachGround.getConfig(), true);
        }
    }

    /**
     * Loads the banner on every resume and hides its container while the device is offline.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout lnr_adview = findViewById(R.id.lnr_adview);
        Share.adBanner(CollageActivity.this, lnr_adview);
        if (!Share.isNetworkConnected(CollageActivity.this)) {
            lnr_adview.setVisibility(View.GONE);
        }
    }

    /**
     * True when the system reports an active network.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photoeffect, menu);
        return true;
    }

    /**
     * Save waits for an interstitial when one is loaded, saving and requesting a new ad once it
     * closes; otherwise it saves at once. The method returns false even when it handled the save.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_save) {
            if (mInterstitialAd.isLoaded()) {
                Pinkamena.DianePie();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        savePhoto();
                        requestFullScreen();
                    }

                });
            } else {
                savePhoto();
            }
        }
        return false;
    }

    /**
     * The active sticker leaves edit state before capture. Rendering and media update run on a
     * background thread, then ImageActivity opens with the path both as an extra and in
     * Share.image_path; when writing failed that path is "".
     */
    private void savePhoto() {
        showLoading("Saving image ...");
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(CollageActivity.this,
                        "Please wait.",
                        "save image");
            }

            @Override
            protected Void doInBackground(Void... voids) {
                filePath = collageView.saveBitmap(mainWidth, mainHeight);
                isSave = true;
                updateMedia(filePath);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent iSave = new Intent(CollageActivity.this, ImageActivity.class);
                iSave.putExtra("uri_main", filePath);

                Share.image_path = filePath;

                Bundle data = new Bundle();
                data.putString("path", Share.image_path);
                iSave.putExtras(data);
                startActivity(iSave);

                progressDialog.dismiss();
            }
        }.execute();

    }

    /**
     * Routes the three space seekbars to radius, padding or size, storing size in
     * collagePaddingSize. Every seekbar also sets the cascade count to progress + 1, capped at
     * four: progress 2 gives three copies, 3 or more gives four.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener =
            new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    switch (bar.getId()) {
                        case R.id.sb_round:
                            if (collageView != null) {
                                collageView.setCornerRadius(progress);
                            }
                            break;

                        case R.id.sb_padding:
                            if (collageView != null) {
                                collageView.setPathPadding(progress);
                            }
                            break;

                        case R.id.sb_size:
                            if (collageView != null) {
                                collagePaddingSize = progress;
                                collageView.setCollageSize(collageView.sizeMatrix, progress);
                            }
                            break;
                    }

                    collageView.cascadeNumber = Math.min(progress + 1, collageView.cascadeRectArray.length);
                    collageView.invalidate();
                }
            };

    /**
     * Picking a colour switches to pattern mode and replaces any pattern shader with that flat
     * colour.
     */
    class PatternColorListener implements OnColorChangedListener {
        @Override
        public void onColorChanged(int selectedColor) {
            Log.d(TAG, "Selected color " + Integer.toHexString(selectedColor));
            setBackgroundMode();
            collageView.setPatternPaintColor(selectedColor);
        }
    }

    /**
     * collagePaddingSize holds the last size value; swapMode is armed by the Swap tool and cleared
     * after a swap; shapeIndex is the selected shape, -1 for none, shared by CollageView and the
     * dialogs.
     */
    private int collagePaddingSize = 0;
    private boolean swapMode = false;
    private SeekBar seekbarSize;
    private String styleName = "";

    private int shapeIndex = -1;

    /**
     * Acts only when the thumb is released, and not at all until a background photo has been
     * picked.
     */
    private SeekBar.OnSeekBarChangeListener onBlurChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            progressBlur = seekBar.getProgress();
            if (bitmapBachGround == null) return;
            if (progressBlur <= 0) {
                collageView.setNoBlurBitmap(false);
            } else {
                collageView.setBlurBitmap(progressBlur, false);
            }
        }
    };

    /**
     * Deletes the selected shape, passing the screen size; deleteBitmap uses the width for both
     * contour dimensions.
     */
    class DeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            collageView.deleteBitmap(shapeIndex, mainWidth, mainHeight);
            dialog.dismiss();
        }
    }

    class DeleteCancelListener implements MaterialDialog.SingleButtonCallback {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            dialog.dismiss();
        }
    }

    /**
     * Done finishes when a save has already happened and saves first otherwise; onFinish ends the
     * activity directly.
     */
    class ExitConfirmListener implements IConfirm {
        @Override
        public void onDone() {
            if (isSave) {
                finish();
            } else {
                savePhoto();
            }
        }

        @Override
        public void onFinish() {
            finish();
        }
    }

    /**
     * Screen size from ConfigLibs, set in onCreate; all geometry, including the drawing area's
     * height through the ratio, is derived from mainWidth.
     */
    private int mainWidth;
    private int mainHeight;
    private int heightMenu;

}
