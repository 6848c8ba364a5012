package com.syrino.nameart.flyermaker.postermaker;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.annotations.NonNull;
import com.syrino.nameart.flyermaker.postermaker.annotations.Nullable2;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.FontAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.FrameAdapter;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.FileUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.model.BGOption;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundInfo;
import com.syrino.nameart.flyermaker.postermaker.model.Colors;
import com.syrino.nameart.flyermaker.postermaker.model.FrameJson;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.y7.p;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.b;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Poster editor screen. Each added sticker is keyed by the same integer id in stickerJsonHashMap
 * (its layout data) and hashMap (its view). backgroundScaleY holds the width scale and
 * backgroundScaleX the height scale; canvasScale and lastX are set to copies of them.
 */
public class PosterMakerActivity extends AppCompatActivity implements AdCallback {
    public static final float SCALE_FACTOR = 2.0F;
    public StickerView defaultStickerView;
    public StickerView stickerView;
    public Bitmap bmp;
    public PosterMakerBinding binding;
    public Colors colors;
    public b mCurrentSticker;
    public String editorTarget;
    public float mPosX;
    public float mPosY;
    public float posterwidth;
    public BackgroundInfo backgroundInfo;
    public float posterheight;
    public FrameJson frameJson;
    public boolean comeFromDb;
    public boolean isBackgroundMode;
    public FontAdapter fontAdapter;
    public String bgPath;
    public FrameAdapter frameAdapter;
    public int backgroundColor;
    public ShapeDrawable shapeDrawable;
    public Bitmap scaledBgBitmap;
    public String bgImagePath;
    public PosterDetails posterDetails;
    public Drawable img_default;
    public final int requestCodePickImage;
    public final int requestCodePickBackground;
    public final int requestCodePickSticker;
    public final int requestCodeCrop;
    public int selectRatio;
    public float backgroundScaleX;
    public float backgroundScaleY;
    public float lastX;
    public float canvasScale;
    public int stickerCount;
    public boolean showColor;
    public ArrayList<String> fontPaths;
    public String fontFamily;
    public String bgSideBorder;
    public boolean fromRestore;
    public int imagePickReq;
    public boolean skipStickerSelect;
    public float customWidth;
    public float customHeight;
    public HashMap<Integer, ImageStickerJson> stickerJsonHashMap;
    public HashMap<Integer, StickerView> hashMap;
    public int activeIndex;
    public String bg_option_key;
    public int pendingOperation;
    public ArrayList<String> fontNames;
    public int currentIndex;

    /**
     * Wraps one layout entry in its own StickerView under id firstUndo, replacing any earlier
     * entry with that id in both maps.
     */
    public void addSticker(ImageStickerJson details, int firstUndo) {
        details.setId(firstUndo);
        this.stickerJsonHashMap.put(Integer.valueOf(firstUndo), details);

        StickerView stickerview = new StickerView(this);
        stickerview.setId(firstUndo);
        stickerview.setOnStickerOperationListener(new StickerView.c() {

            @Override
            public void e(@NonNull b imageSticker) {
                // Only image stickers count toward stickerCount, so other sticker types leave it
                // unchanged.
                if (imageSticker instanceof ImageSticker) {
                    stickerCount--;
                }
                // History is pushed while mCurrentSticker still holds the sticker, before it is
                // cleared below.
                binding.centerRel.pushHistory(mCurrentSticker, stickerview);
                refreshView();
                mCurrentSticker = null;
                binding.stickerEdit.layEditOptions.setVisibility(View.GONE);
                binding.lnrMain.layMainOptions.setVisibility(View.VISIBLE);

            }

            @Override
            public void c(@NonNull b imageSticker) {
                refreshView();
                selectSticker(imageSticker, stickerview);
            }

            // Makes this sticker current and moves the selection border onto it. The i callback
            // below does the same steps.
            @Override
            public void d(@NonNull b imageSticker) {

                mCurrentSticker = imageSticker;
                defaultStickerView = stickerview;
                // skipStickerSelect suppresses one selection call and is then reset, so it covers
                // a single callback only.
                if (!skipStickerSelect)
                    selectSticker(imageSticker, stickerview);
                if (imageSticker instanceof ImageSticker) {
                    img_default = imageSticker.q();
                    ImageSticker image = (ImageSticker) imageSticker;
                    image.bindState(image, stickerview.V(mCurrentSticker));
                    editorTarget = image.getEditorTarget();
                }
                skipStickerSelect = false;

                activeIndex = imageSticker.G();
                // The border is 4px larger than the sticker and offset by -2px, leaving a 2px
                // margin on every side.
                binding.layFrameStickerBorder.getLayoutParams().width = (imageSticker.N() + 4);
                binding.layFrameStickerBorder.getLayoutParams().height = (imageSticker.t() + 4);
                // The rotation comes from the angle stored when the sticker was added, not from
                // the sticker's current state.
                binding.layFrameStickerBorder.animate().rotation(details.getAngle()).setDuration(0);
                binding.layFrameStickerBorder.animate().x(((int) imageSticker.v()) - 2).y(((int) imageSticker.w()) - 2).setDuration(0);
                binding.layFrameStickerBorder.setVisibility(View.VISIBLE);
            }

            @Override
            public void a(@NonNull b imageSticker) {
                binding.centerRel.pushHistory(mCurrentSticker, stickerview);
                defaultStickerView = stickerview;
                refreshView();
                selectSticker(imageSticker, stickerview);
            }


            @Override
            public void i(@NonNull b imageSticker) {
                mCurrentSticker = imageSticker;
                defaultStickerView = stickerview;
                if (!skipStickerSelect)
                    selectSticker(imageSticker, stickerview);
                if (imageSticker instanceof ImageSticker) {
                    img_default = imageSticker.q();
                    ImageSticker image = (ImageSticker) imageSticker;
                    image.bindState(image, stickerview.V(mCurrentSticker));
                    editorTarget = image.getEditorTarget();
                }

                skipStickerSelect = false;
                activeIndex = imageSticker.G();
                binding.layFrameStickerBorder.getLayoutParams().width = (imageSticker.N() + 4);
                binding.layFrameStickerBorder.getLayoutParams().height = (imageSticker.t() + 4);
                binding.layFrameStickerBorder.animate().rotation(details.getAngle()).setDuration(0);
                binding.layFrameStickerBorder.animate().x(((int) imageSticker.v()) - 2).y(((int) imageSticker.w()) - 2).setDuration(0);
                binding.layFrameStickerBorder.setVisibility(View.VISIBLE);

            }

            @Override
            public void h(@NonNull b imageSticker) {
                binding.centerRel.pushHistory(mCurrentSticker, stickerview);
                refreshView();
                selectSticker(imageSticker, stickerview);
            }

            @Override
            public void j(@NonNull b imageSticker) {
                refreshView();
                selectSticker(imageSticker, stickerview);
            }

            @Override
            public void b(@NonNull b imageSticker) {
                binding.centerRel.pushHistory(mCurrentSticker, stickerview);
                refreshView();
                selectSticker(imageSticker, stickerview);
            }

            @Override
            public void g(@NonNull b imageSticker) {
                // The view and sticker are stored before the click so that the edit button's
                // handler acts on this sticker.
                stickerView = stickerview;
                mCurrentSticker = imageSticker;
                binding.stickerEdit.btnEdit.performClick();
            }

            @Override
            public void f(boolean z) {


            }
        });
        // Image stickers are laid out with the background scale, all others with the canvas scale
        int width = Math.round(details.getWidth() * canvasScale) + 2;
        // Example: width 500 and canvasScale 0.5 give 252, including the 2px allowance that
        // matches the -2 offset used when positioning.
        int height = Math.round(details.getHeight() * lastX) + 2;
        int x = Math.round(details.getXPos() * canvasScale);
        int y = Math.round(details.getYPos() * lastX);

        if (details.getImageStickerImage() != null && !details.getImageStickerImage().equalsIgnoreCase("")) {
            width = Math.round(details.getWidth() * backgroundScaleY) + 2;
            height = Math.round(details.getHeight() * backgroundScaleX) + 2;
            x = Math.round(details.getXPos() * backgroundScaleY);
            y = Math.round(details.getYPos() * backgroundScaleX);
        }
        // When colour option 1 is used and the background option is not the first one, the layout
        // stored for the current option key takes priority.
        if (details.getColor_option() == 1 && !bg_option_key.equalsIgnoreCase("bg_option_1")) {
            try {
                if (details.getBgOption() != null) {
                    JSONObject object = new JSONObject(details.getBgOption());

                    // A missing key throws here. The catch then keeps the sizes computed above.
                    String bgOptionData = object.getString(bg_option_key);
                    BGOption jsonObject = new JsonParser().fromJson(bgOptionData, BGOption.class);
                    if (jsonObject != null) {
                        x = Math.round(jsonObject.getxPos() * canvasScale);
                        y = Math.round(jsonObject.getyPos() * lastX);
                        width = Math.round(jsonObject.getWidth() * canvasScale) + 2;
                        height = Math.round(jsonObject.getHeight() * lastX) + 2;
                        // Image stickers keep their own size and position even when an option
                        // entry exists, so the JSON only moves other stickers.
                        if (details.getImageStickerImage() != null && !details.getImageStickerImage().equalsIgnoreCase("")) {
                            width = Math.round(details.getWidth() * backgroundScaleY) + 2;
                            height = Math.round(details.getHeight() * backgroundScaleX) + 2;
                            x = Math.round(details.getXPos() * backgroundScaleY);
                            y = Math.round(details.getYPos() * backgroundScaleX);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AppCompatImageView selectButton = new AppCompatImageView(this);
        selectButton.setId(firstUndo);
        selectButton.setMaxWidth(width);
        selectButton.setMaxHeight(height);

        // The padding centres the add icon in a 60px box. For example, width 252 gives 96px on
        // each side.
        int paddingwidth = (width / 2) - 30;
        int paddingHeight = (height / 2) - 30;
        selectButton.setPadding(paddingwidth, paddingHeight, paddingwidth, paddingHeight);
        selectButton.postInvalidate();
        selectButton.requestLayout();
        selectButton.setBackgroundColor(Color.GRAY);
        selectButton.setImageResource(R.drawable.ic_baseline_add);
        selectButton.setVisibility(View.VISIBLE);
        stickerview.addView(selectButton);
        selectButton.setOnClickListener(view -> {
            selectStickerView(details, view);
        });
        // A zero-duration animation places the view immediately at the 2px-adjusted position.
        stickerview.animate().x(x - 2).y(y - 2).setDuration(0);
        hashMap.put(firstUndo, stickerview);
        stickerview.animate().rotation(details.getAngle()).setDuration(0);
        binding.relMainImage.addView(stickerview, width, height);

        // isBackgroundMode is set first so that loadStickerView skips saving a draft while it
        // restores from storage.
        if (comeFromDb) {
            isBackgroundMode = true;
            if (details.getImageStickerImage() != null && !details.getImageStickerImage().equalsIgnoreCase(""))
                loadStickerView(details, firstUndo, stickerview);
        }
    }


    /**
     * Loads the sticker content with the current scales. A draft is saved only outside restore
     * mode.
     */
    public void loadStickerView(ImageStickerJson details, int id, StickerView stickerview) {
        try {
            stickerview.N(details, id, canvasScale, lastX, backgroundScaleY, backgroundScaleX, bg_option_key, isBackgroundMode, comeFromDb);
            if (!isBackgroundMode)
                saveDraftPoster();
            stickerview.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is reset on every call, even after an exception, so the next load saves again.
        isBackgroundMode = false;
    }

    /**
     * Fits the customWidth x customHeight ratio inside the current poster box. Both must be
     * positive. Example: a 1080x1920 custom size in a 1000x1000 box gives 562x1000.
     */
    public void updateCanvasSize() {
        float customWidth = this.customWidth;
        float customHeight = this.customHeight;
        float ratio = customWidth / customHeight;
        // A ratio wider than the box keeps the width and shrinks the height. Otherwise the height
        // is kept and the width shrinks.
        if (ratio >= this.posterwidth / this.posterheight) {
            this.posterheight = (int) (this.posterwidth / ratio);
        } else {
            this.posterwidth = (int) (this.posterheight * ratio);
        }

        // The scales use the int-truncated poster size, so width and height scales can differ
        // slightly, as in 562/1080 and 1000/1920.
        this.backgroundScaleY = this.posterwidth / customWidth;
        this.backgroundScaleX = this.posterheight / customHeight;
        this.canvasScale = this.backgroundScaleY;
        this.lastX = this.backgroundScaleX;
        this.binding.layScroll.getLayoutParams().width = (int) this.posterwidth;
        this.binding.layScroll.getLayoutParams().height = (int) this.posterheight;
        this.binding.layScroll.invalidate();
        this.binding.layScroll.requestLayout();
        ViewTreeObserver viewTreeObserver = this.binding.layScroll.getViewTreeObserver();
        // Adding a listener to an observer that is no longer alive throws, so that case is
        // skipped.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so that it runs only once per call.
                    PosterMakerActivity.this.binding.layScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The measured size can differ from the requested layout params, so the real
                    // size is read back before setData.
                    PosterMakerActivity.this.posterwidth = PosterMakerActivity.this.binding.layScroll.getWidth();
                    PosterMakerActivity.this.posterheight = PosterMakerActivity.this.binding.layScroll.getHeight();
                    PosterMakerActivity.this.setData();
                }
            });
        }

    }

    /**
     * A non-null uri loads an image background. A null uri applies backgroundColor and sizes the
     * canvas from the custom ratio.
     */
    public void applyBackground(Uri uri) {
        try {
            if (uri != null) {
                com.syrino.nameart.flyermaker.postermaker.x7.i backgroundImgRequestOptions = new com.syrino.nameart.flyermaker.postermaker.x7.i()
                        .u(com.syrino.nameart.flyermaker.postermaker.g7.j.b).O0(true);
                String backgroundPath = FileUtils.getPath(this, uri);
                binding.backgroundImage.setFile(backgroundPath);
                Glide.with(this).u().load(uri).d(backgroundImgRequestOptions).a1(new com.syrino.nameart.flyermaker.postermaker.x7.h<Bitmap>() {
                    @Override
                    public boolean b(@Nullable2 GlideException e, Object model, p<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself. onBackgroundLoaded
                        // is not called.
                        return false;
                    }

                    @Override
                    public boolean a(Bitmap resource, Object model, p<Bitmap> target,
                            com.syrino.nameart.flyermaker.postermaker.d7.a dataSource, boolean isFirstResource) {
                        runOnUiThread(() -> onBackgroundLoaded(resource));
                        // Returning false still lets Glide put the bitmap into the view. The
                        // callback is posted to the UI thread.
                        return false;
                    }
                }).into(binding.backgroundImage);
            } else {
                // The alpha byte comes first and the result is always nine characters. For
                // example, -1 gives "#FFFFFFFF" and 0 gives "#00000000".
                String html = String.format("#%08X", 0xFFFFFFFF & backgroundColor);
                binding.backgroundImage.setColor(html);
                binding.backgroundImage.setBackgroundColor(backgroundColor);

                float cropReqAspectRatio = customWidth / customHeight;
                float scrollLayoutAspectRatio = posterwidth / posterheight;
                if (cropReqAspectRatio >= scrollLayoutAspectRatio) {
                    int height = (int) (posterwidth / cropReqAspectRatio);
                    posterheight = height;
                } else {
                    int width = (int) (posterheight * cropReqAspectRatio);
                    posterwidth = width;
                }
                // A transparent color shows the checkered background
                if (html.length() > 8 && html.contains("#00")) {
                    binding.imgTransparent.setVisibility(View.VISIBLE);
                    binding.imgTransparent.getLayoutParams().width = (int) posterwidth;
                    binding.imgTransparent.getLayoutParams().height = (int) posterheight;
                    binding.imgTransparent.invalidate();
                    binding.imgTransparent.requestLayout();
                }
                // These scales are set from the requested size only. Unlike updateCanvasSize, the
                // laid-out size is never re-read.
                backgroundScaleY = posterwidth / customWidth;
                backgroundScaleX = posterheight / customHeight;
                canvasScale = backgroundScaleY;
                lastX = backgroundScaleX;
                binding.layScroll.getLayoutParams().width = (int) posterwidth;
                binding.layScroll.getLayoutParams().height = (int) posterheight;
                binding.layScroll.invalidate();
                binding.layScroll.requestLayout();

            }
            // This runs right after the Glide request starts, before the image arrives. The font
            // adapter is rebuilt on every call.
            binding.progressBar.setVisibility(View.GONE);
            fontAdapter = new FontAdapter(fontPaths, this::applyFont);
            binding.stickerEdit.rvFonts.setAdapter(fontAdapter);
            binding.stickerEdit.rvColors.setAdapter(new ColorAdapter(colors.getColors()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindMenuClicks() {
        binding.stickerEdit.btnSpacing.setOnClickListener(this::showSpacingPanel);
        binding.stickerEdit.btnStyleEleven.setOnClickListener(this::applyStickerStyleEleven);
        binding.stickerEdit.btnStyleNine.setOnClickListener(this::applyStickerStyleNine);
        binding.stickerEdit.btnStyleTwelve.setOnClickListener(this::applyStickerStyleTwelve);
        binding.stickerEdit.btnStyleThirteen.setOnClickListener(this::applyStickerStyleThirteen);
        binding.stickerEdit.btnStyleEight.setOnClickListener(this::applyStickerStyleEight);
        binding.stickerEdit.btnStyleTen.setOnClickListener(this::applyStickerStyleTen);
    }

    /**
     * Deselection runs only when a sticker view exists and X() returns false.
     */
    public void unselectStickerView() {
        StickerView stickerView = this.stickerView;
        if (stickerView != null && !stickerView.X()) {
            this.stickerView.U();
            this.stickerView.invalidate();
        }


    }

    public void bindToolbarClicks() {
        binding.stickerEdit.btnAction17.setOnClickListener(this::onStickerAction17);
        binding.stickerEdit.btnAction15.setOnClickListener(this::onStickerAction15);
        binding.stickerEdit.btnStyleEighteen.setOnClickListener(this::applyStickerStyleEighteen);
        binding.stickerEdit.btnStyleNineteen.setOnClickListener(this::applyStickerStyleNineteen);
        binding.stickerEdit.btnAction14.setOnClickListener(this::onStickerAction14);
        binding.stickerEdit.btnAction16.setOnClickListener(this::onStickerAction16);
    }

    public void refreshUndoRedoIcons() {
        if (binding.centerRel.canUndo()) {
            binding.btnUndo.setImageResource(R.drawable.ic_editor_undo_arrow);
        } else {
            binding.btnUndo.setImageResource(R.drawable.ic_editor_undo_arrow_disable);
        }
        if (binding.centerRel.canRedo()) {
            binding.btnRedo.setImageResource(R.drawable.ic_editor_redo_arrow);
        } else {
            binding.btnRedo.setImageResource(R.drawable.ic_editor_redo_arrow_disable);
        }
        // Every icon refresh also saves a draft. A save failure is caught so the icons stay
        // updated.
        try {
            saveDraftPoster();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void bindTouchListeners() {
        binding.stickerEdit.btnZoom1.setOnTouchListener(this::onZoomTouch1);
        binding.stickerEdit.btnZoom0.setOnTouchListener(this::onZoomTouch0);
        binding.stickerEdit.btnZoom2.setOnTouchListener(this::onZoomTouch2);
        binding.stickerEdit.btnZoom3.setOnTouchListener(this::onZoomTouch3);
    }

    public final void setupFrameList() {
        frameAdapter = new FrameAdapter();
        binding.effect.rvFrames.setLayoutManager(new LinearLayoutManager(PosterMakerActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.effect.rvFrames.setHasFixedSize(true);
        binding.effect.rvFrames.setAdapter(frameAdapter);
        // Taps on a frame list item are passed to selectOverlayOption with the tapped position.
        binding.effect.rvFrames.s(new RecyclerTapDetector(PosterMakerActivity.this, (view, position) -> selectOverlayOption(view, position)));

    }

    public void startRestore() {
        // Both fields are set before the dialog appears, so they stay set even if the dialog is
        // dismissed or fails.
        pendingOperation = imagePickReq;
        fromRestore = true;
        try {
            AppUtils.showOptionsDialog(this, selectedRatio -> {
                openDraftScreen(selectedRatio);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value chosen in the options dialog is used as the export quality.
     */
    public void saveImages() {
        AppUtils.showOptionsDialog(this, quality -> {
            exportWithQuality(quality);
        });
    }
}
