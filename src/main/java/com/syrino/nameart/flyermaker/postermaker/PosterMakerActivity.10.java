package com.syrino.nameart.flyermaker.postermaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.annotations.NonNull;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.editor.EditorController;
import com.syrino.nameart.flyermaker.postermaker.fragment.FontManager;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundInfo;
import com.syrino.nameart.flyermaker.postermaker.model.FrameJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.b;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class PosterMakerActivity extends AppCompatActivity implements AdCallback {
    public static final float SCALE_FACTOR = 2.0F;

    public String assetsDir;
    public PosterMakerBinding binding;

    public boolean comeFromDb;
    public PosterDetails posterDetails;
    public Bitmap posterBitmap;
    public PosterDatabase PosterDBHelper;
    public JsonParser gson;
    public String posterId;
    public BackgroundInfo backgroundInfo;
    public float customWidth;
    public float customHeight;
    public FrameJson frameJson;
    public float posterWidth;
    public float posterHeight;
    public FontManager colorPicker;
    public float canvasScale, canvasRatio;
    public int backgroundColor;
    public float canvasPadding;
    public String backgroundPath, posterName;
    public boolean isDragging;
    public boolean isDraft;
    public String fontName;
    public boolean isEditing;
    public Drawable backgroundDrawable;
    public int editMode;
    public b currentSticker;
    public boolean isFirstLaunch;
    public Runnable pendingAction;
    public String lastSavedPath;
    public String posterDir2;
    public StickerView stickerView;
    public String bgOptionKey;
    public AppUtils appUtils;
    public EditorController editorController;
    public ShapeDrawable backgroundShape;
    public BitmapDrawable textBackgroundDrawable;
    public Bitmap textBackgroundBitmap;
    public File outputFile;
    public File posterFolder;
    public boolean hasChanges;
    public ArrayList<String> pathList;
    public String tempPath;
    public ArrayList<String> imageList;

    public final int maxStickers;
    public int stickerCount;
    public boolean colorPickerOpen;

    /**
     * Applies a font to currentSticker, which must be a TextSticker or the cast throws and the
     * exception is only printed. It keeps the sticker's background colour, background image and
     * alignment anchor.
     */
    public void applyFont(String fontPath) {
        try {
            // The "Get More" entry opens the more-fonts screen instead of being applied as a font.
            if (fontPath.equalsIgnoreCase("Get More")) {
                binding.stickerEdit.moreFontsButton.performClick();
            } else {
                fontName = fontPath;
                binding.centerRel.n0(currentSticker, stickerView);
                refreshView();
                TextSticker textSticker = (TextSticker) currentSticker;
                float oldWidth = textSticker.p();
                Typeface typeface = Typeface.DEFAULT;
                // "default", or a path that does not exist on disk, falls back to Typeface.DEFAULT
                // instead of failing in createFromFile.
                if (!fontName.equalsIgnoreCase("default") && new File(fontPath).exists()) {
                    typeface = Typeface.createFromFile(new File(fontPath));
                }
                textSticker.setTextTypeface(typeface);
                // setTextTypeface above replaced any bold or italic style, so it is applied again
                // on top of the new base typeface.
                if (textSticker.isBold() && textSticker.isItalic()) {
                    textSticker.setTextTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
                } else if (textSticker.isItalic()) {
                    textSticker.setTextTypeface(Typeface.create(typeface, Typeface.ITALIC));
                } else if (textSticker.isBold()) {
                    textSticker.setTextTypeface(Typeface.create(typeface, Typeface.BOLD));
                }
                int bgColor = textSticker.getBgColor();
                String bgImagePath = textSticker.getBgImagePath();
                // The background colour is cleared before the font change and restored below only
                // when it was non-zero. If anything in this block throws, the outer catch leaves
                // the sticker with colour 0 and whatever other state was reached.
                textSticker.setBgColor(0);
                textSticker.setFontName(fontName);
                textSticker.resizeText();
                textSticker.resizeText();
                // Rebuild the text background at the new text size
                if (bgColor != 0) {
                    // The size adds half of each padding to the text measurements. For example, a
                    // padding of 40 adds 20 pixels. Bitmap.createBitmap throws if either side ends
                    // up zero or negative.
                    textBackgroundBitmap = Bitmap.createBitmap(
                            textSticker.N() + textSticker.getBgPaddingX() * 50 / 100,
                            textSticker.t() + textSticker.getBgPaddingY() * 50 / 100,
                            Bitmap.Config.ARGB_8888);
                    textBackgroundBitmap.eraseColor(bgColor);
                    textBackgroundDrawable = new BitmapDrawable(getResources(), textBackgroundBitmap);
                    textBackgroundDrawable.setAlpha(textSticker.getBgAlpha());
                    textSticker.setBgColor(bgColor);
                    textSticker.Z(textBackgroundDrawable);
                    textSticker.resizeText();
                }
                // An image background is decoded again at the new size so it matches the resized
                // text. An empty path is treated the same as null.
                if (bgImagePath != null && !bgImagePath.equalsIgnoreCase("")) {
                    int width = Math.round(textSticker.N()) + textSticker.getBgPaddingX() * 50 / 100;
                    int height = Math.round(textSticker.t()) + textSticker.getBgPaddingY() * 50 / 100;
                    textBackgroundBitmap = AppUtils.decodeSampledBitmap(this, Uri.fromFile(new File(bgImagePath)), width, height);
                    textBackgroundDrawable = new BitmapDrawable(getResources(), textBackgroundBitmap);
                    textBackgroundDrawable.setAlpha(textSticker.getBgAlpha());
                    textSticker.setBgImagePath(bgImagePath);
                    textSticker.Z(textBackgroundDrawable);
                    textSticker.resizeText();
                }
                // Keep right or center aligned text anchored after the width changes
                if (textSticker.getAlignment() == 3) {
                    float offset = oldWidth - textSticker.p();
                    Matrix matrix = textSticker.A();
                    matrix.postTranslate(offset, 0.0F);
                    textSticker.j0(matrix);
                } else if (textSticker.getAlignment() == 2) {
                    float offset = (oldWidth - textSticker.p()) / 2.0F;
                    Matrix matrix = textSticker.A();
                    matrix.postTranslate(offset, 0.0F);
                    textSticker.j0(matrix);
                }
                textSticker.resizeText();
                textSticker.resizeText();
                binding.centerRel.k0(textSticker);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void toggleLeftPanel() {
        if (binding.lnrLeave.getVisibility() == View.GONE) {
            binding.lnrLeave.setVisibility(View.VISIBLE);
            // The canvas stays locked while the left panel is open and is unlocked as the panel
            // slides away.
            binding.centerRel.setLocked(true);

            binding.lnrLeave.animate()
                    .translationX(binding.lnrLeave.getLeft())
                    .setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();

            // Giving the panel a click listener makes it clickable, so taps on it are consumed
            // instead of reaching the views below.
            binding.lnrLeave.setOnClickListener(PosterMakerActivity::noOpView);
        } else {
            binding.centerRel.setLocked(false);

            binding.lnrLeave.animate()
                    .translationX(-binding.lnrLeave.getRight())
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            // hideSearchBar is delayed 200 ms to match the slide-out animation, so the panel is
            // not hidden mid-slide.
            new Handler().postDelayed(this::hideSearchBar, 200L);
        }
    }

    public void toggleBottomPanel() {
        // The selection is cleared when there is no stickerView or when its d() is false.
        if (stickerView == null || !stickerView.d()) {
            clearStickerSelection();
        }

        if (binding.layContainer.getVisibility() == View.GONE) {
            // The fragment's views are bound before the panel becomes visible.
            colorPicker.bindViews(binding.centerRel, binding.layContainer);
            binding.layContainer.setVisibility(View.VISIBLE);

            binding.layContainer.animate()
                    .translationX(binding.layContainer.getLeft())
                    .setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            binding.layContainer.setVisibility(View.VISIBLE);

            binding.layContainer.animate()
                    .translationX(-binding.layContainer.getRight())
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator()).start();

            // The 200 ms delay matches the slide-out animation before hideToolbar runs.
            new Handler().postDelayed(this::hideToolbar, 200L);
        }
    }


    public final void addBottomFragment() {
        // Only one FontManager is ever added, under the tag "fragment". Later calls do nothing
        // while colorPicker is set.
        if (colorPicker == null) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().u();
                colorPicker = new FontManager();
                transaction.g(binding.layContainer.getId(), colorPicker, "fragment");
                transaction.q();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void redrawStickers() {
        // Nothing is redrawn when there is no stickerView or when its X() is true.
        if (stickerView != null && !stickerView.X()) {
            stickerView.B0();
            stickerView.invalidate();
        }
    }


    public Bitmap captureBitmap() {
        // This must run after the layout callback has set posterWidth and posterHeight. With 0 for
        // either, createBitmap throws. Each call replaces posterBitmap.
        posterBitmap = Bitmap.createBitmap((int) posterWidth, (int) posterHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(posterBitmap);
        binding.layScroll.draw(canvas);
        return posterBitmap;
    }

    public void initialize() {
        appUtils = new AppUtils(this);
        bgOptionKey = appUtils.getStringOrDefault(this, "bg_option", "bg_option_1");
        gson = new JsonParser();
        PosterDBHelper = new PosterDatabase(this);
        binding.stickerEdit.emptyView.setVisibility(View.GONE);
        setupViews();
        setupClickListeners();
        setupRotationAndOpacityListeners();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        canvasRatio = displayMetrics.widthPixels;
        // canvasScale is the screen height minus AppUtils.dpToPx(104). For a 2340-pixel screen
        // where that call gives 312, it is 2028.
        canvasScale = displayMetrics.heightPixels - AppUtils.dpToPx(104.0F);
        isDragging = getIntent().getBooleanExtra("isposter", false);
        comeFromDb = getIntent().getBooleanExtra("isComeFromDb", false);
        isEditing = getIntent().getBooleanExtra("isSavePoster", false);
        isDraft = getIntent().getBooleanExtra("isDraft", false);
        // The "draft_not_now" setting is reset to "0" every time the editor opens.
        AppUtils.putString(this, "draft_not_now", "0");
        isFirstLaunch = getIntent().getBooleanExtra("istranspranet", false);
        // isDragging comes from the "isposter" extra. When it is set, the poster is rebuilt from
        // the JSON saved under "poster"; otherwise it uses the size, colour and data URI passed in
        // the intent.
        if (isDragging) {
            String posterJson = AppUtils.getString(this, "poster");
            posterDetails = new JsonParser().fromJson(posterJson, PosterDetails.class);
            posterId = getIntent().getStringExtra("posterId");
            backgroundPath = getIntent().getStringExtra("filepath");
            assetsDir = getIntent().getStringExtra("frameImage");
            frameJson = new FrameJson();
            this.frameJson.setFrameImage(assetsDir);
            this.backgroundInfo = this.posterDetails.getBackgroundInfo();
            customWidth = this.posterDetails.getWidth();
            customHeight = this.posterDetails.getHeight();
            // For any option other than bg_option_1, the size stored under that key as "W*H"
            // overrides the poster size. For example, "1080*1350" gives 1080 by 1350. The asterisk
            // is escaped because split takes a regex. A missing key or bad JSON is caught and
            // printed.
            if (!bgOptionKey.equalsIgnoreCase("bg_option_1") && posterDetails.getBgOptionSize() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(posterDetails.getBgOptionSize());
                    String bgOptionSize2 = jsonObject.getString(bgOptionKey);
                    String[] split = bgOptionSize2.split("\\*");
                    customWidth = Float.parseFloat(split[0]);
                    customHeight = Float.parseFloat(split[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ViewTreeObserver viewTreeObserver = binding.layScroll.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so it runs only once. Width and height
                        // are read here because they are 0 until layout has happened.
                        binding.layScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        posterWidth = binding.layScroll.getWidth();
                        posterHeight = binding.layScroll.getHeight();
                        updateCanvasSize();
                    }
                });
            }

        } else {
            final Uri uri = this.getIntent().getData();
            // Missing width and height default to 0, and a missing colour defaults to -1, which is
            // opaque white as an ARGB int.
            customWidth = this.getIntent().getIntExtra("width", 0);
            customHeight = this.getIntent().getIntExtra("height", 0);
            backgroundColor = this.getIntent().getIntExtra("color", -1);
            ViewTreeObserver vto = this.binding.layScroll.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs once after the first layout, when the real size of layScroll is
                        // known, and only then applies the background.
                        PosterMakerActivity.this.binding.layScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        PosterMakerActivity.this.posterWidth = PosterMakerActivity.this.binding.layScroll.getWidth();
                        PosterMakerActivity.this.posterHeight = PosterMakerActivity.this.binding.layScroll.getHeight();
                        PosterMakerActivity.this.applyBackground(uri);
                    }
                });
            }

        }
        this.binding.centerRel.setOnStickerOperationListener(new StickerView.c() {
            @Override
            public void a(@NonNull b currentSticker) {
                PosterMakerActivity.this.binding.centerRel.n0(PosterMakerActivity.this.currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.refreshView();
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.binding.centerRel.U();
                PosterMakerActivity.this.binding.centerRel.v0();
            }

            @Override
            public void b(@NonNull b currentSticker) {
                PosterMakerActivity.this.binding.centerRel.n0(PosterMakerActivity.this.currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.refreshView();
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.binding.centerRel.U();
                PosterMakerActivity.this.binding.centerRel.v0();
            }

            @Override
            public void c(@NonNull b currentSticker) {
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
            }

            @Override
            public void d(@NonNull b currentSticker) {
                PosterMakerActivity.this.currentSticker = currentSticker;
                // Same one-shot suppression as in i(): colorPickerOpen skips the refresh, and it
                // is always reset to false.
                if (!PosterMakerActivity.this.colorPickerOpen) {
                    PosterMakerActivity.this.backgroundDrawable = currentSticker.q();

                    PosterMakerActivity.this.binding.stickerEdit.optionsScroll.smoothScrollTo(0, 0);
                    if (currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        textSticker.setTextInfoFrom(textSticker);
                    } else if (currentSticker instanceof ImageSticker) {
                        ImageSticker imageSticker = (ImageSticker) currentSticker;
                        imageSticker.attachTo(imageSticker, PosterMakerActivity.this.binding.centerRel.V(PosterMakerActivity.this.currentSticker));
                    }
                    PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                }
                PosterMakerActivity.this.colorPickerOpen = false;
            }

            @Override
            public void e(@NonNull b currentSticker) {
                // stickerCount goes down only for image stickers, and only when stickerView.d() is
                // false.
                if (!PosterMakerActivity.this.stickerView.d()) {
                    PosterMakerActivity.this.binding.centerRel.n0(PosterMakerActivity.this.currentSticker, PosterMakerActivity.this.binding.centerRel);
                    PosterMakerActivity.this.refreshView();
                    if (currentSticker instanceof ImageSticker) {
                        stickerCount--;
                    }
                }
                // After a removal nothing is selected, so the sticker controls hide and the main
                // menu returns.
                PosterMakerActivity.this.currentSticker = null;
                PosterMakerActivity.this.binding.stickerEdit.stickerControls.setVisibility(View.GONE);
                PosterMakerActivity.this.binding.mainMenu.menuContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void f(boolean isLocked) {
            }

            @Override
            public void g(@NonNull b currentSticker) {
                // stickerView is pointed at centerRel before editing, so later calls act on this
                // canvas.
                PosterMakerActivity.this.stickerView = PosterMakerActivity.this.binding.centerRel;
                PosterMakerActivity.this.currentSticker = currentSticker;
                if (currentSticker instanceof ImageSticker) {
                    PosterMakerActivity.this.binding.stickerEdit.imageEditButton.performClick();
                } else if (currentSticker instanceof TextSticker) {
                    PosterMakerActivity.this.showUpdateDialog((TextSticker) currentSticker);
                }
            }

            @Override
            public void h(@NonNull b currentSticker) {
                PosterMakerActivity.this.binding.centerRel.n0(PosterMakerActivity.this.currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.refreshView();
                PosterMakerActivity.this.binding.centerRel.U();
                PosterMakerActivity.this.binding.centerRel.v0();
            }

            @Override
            public void i(@NonNull b currentSticker) {
                // The UI refresh is skipped once while colorPickerOpen is set. The flag is always
                // cleared afterwards, so it suppresses exactly one callback.
                if (!PosterMakerActivity.this.colorPickerOpen) {
                    PosterMakerActivity.this.currentSticker = currentSticker;
                    PosterMakerActivity.this.binding.stickerEdit.optionsScroll.smoothScrollTo(0, 0);
                    if (currentSticker instanceof ImageSticker) {
                        PosterMakerActivity.this.backgroundDrawable = currentSticker.q();
                        ImageSticker imageSticker = (ImageSticker) currentSticker;
                        imageSticker.attachTo(imageSticker, PosterMakerActivity.this.binding.centerRel.V(PosterMakerActivity.this.currentSticker));
                    } else if (currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        textSticker.setTextInfoFrom(textSticker);
                    }
                    PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                }
                PosterMakerActivity.this.colorPickerOpen = false;
            }

            @Override
            public void j(@NonNull b currentSticker) {
                PosterMakerActivity.this.binding.centerRel.U();
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.binding.centerRel.v0();
            }
        });

        binding.frameImageView.setOnTouchListener((view, motionEvent) -> handleTouchDown(view, motionEvent));
        binding.backgroundImage.setOnTouchListener((view, motionEvent) -> handleTouchUp(view, motionEvent));

        // The help button appears only when the stored "is_show_help_center" value is exactly "1";
        // it defaults to "0".
        if (appUtils.getStringOrDefault(this, "is_show_help_center", "0").equals("1")) {
            binding.btnHelp.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.raw.help_gif).into(binding.btnHelp);
            binding.btnHelp.setColorFilter(ContextColorResolver.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }

}
