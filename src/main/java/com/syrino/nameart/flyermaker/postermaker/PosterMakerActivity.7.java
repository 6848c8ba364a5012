package com.syrino.nameart.flyermaker.postermaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.content.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PosterMakerActivity extends AppCompatActivity implements AdCallback {

    public AppUtils appUtils;
    public PosterMakerBinding binding;
    public ArrayList<String> fontNames;
    public Bitmap effectBitmap;
    public StickerView stickerView;
    public float posterWidth;
    public Bitmap posterBitmap;
    public String assetsDir;
    public boolean hasPendingEdit;
    public String posterName;
    public String categoryName;
    public String templatePath;

    @Override
    public void onComplete() {
        // Completion of the ad callback leads straight to the save-success handling.
        onSaveSuccess();
    }

    public boolean hasOverlay;

    public PosterDatabase fontManager;

    public Bitmap backgroundBitmap;
    public String posterId;
    public Sticker currentSticker;

    public ImageStickerJson selectedStickerJson;

    public float currentRotation;

    public HashMap<Integer, StickerView> pageViewMap;

    public int cropMode;


    public boolean isBackgroundMode;
    public void setupBlurListeners() {

        binding.effect.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 75 gives an alpha of 0.75.
                float opacity = progress / 100f;
                binding.transImg.setAlpha(opacity);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        binding.blur.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                try {
                    binding.blur.opacityText.setText("" + progress);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // This receives the progress from before the drag starts.
                binding.centerRel.m0(binding.backgroundImage, binding.blur.opacitySeekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                refreshView();
                // At zero, the stored unblurred bitmap is shown as is, with no blur pass.
                if (binding.blur.opacitySeekBar.getProgress() == 0) {
                    binding.blur.opacityText.setText("0");

                    binding.backgroundImage.setImageBitmap(backgroundBitmap);
                    binding.backgroundImage.setBlur(0);
                    binding.backgroundImage.invalidate();

                } else {

                    binding.blur.opacityText.setText("" + binding.blur.opacitySeekBar.getProgress());
                    // The blur strength is a quarter of the bar value, so progress 40 gives a
                    // sigma of 10. setBlur still receives the raw progress.
                    float sigma = binding.blur.opacitySeekBar.getProgress() / 4f;
                    binding.backgroundImage.setBlur(binding.blur.opacitySeekBar.getProgress());

                    // The blur always starts from backgroundBitmap, not the current drawable, so
                    // repeated drags replace the blur instead of stacking it. backgroundBitmap
                    // must already have been captured by applyBlur.
                    binding.backgroundImage.setImageBitmap(AppUtils.blurBitmap(PosterMakerActivity.this, sigma, backgroundBitmap));
                    binding.backgroundImage.invalidate();


                }
                refreshUndoRedoIcons();


            }
        });
    }

    public void applyBlur() {
        clearStickerSelection();
        binding.centerRel.g0(binding.backgroundImage, binding.blur.opacitySeekBar, binding.blur.opacityText);
        try {
            // The source bitmap is captured only when a drawable exists and the blur option is
            // visible. In every other case, including any exception, the blur option is hidden.
            if (binding.backgroundImage.getDrawable() != null && binding.lnrMain.blurOption.getVisibility() == View.VISIBLE) {
                backgroundBitmap = AppUtils.drawableToBitmap(binding.backgroundImage.getDrawable());
            } else {
                binding.lnrMain.blurOption.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.lnrMain.blurOption.setVisibility(View.GONE);


        }
        refreshUndoRedoIcons();
    }

    public int editMode;

    public void setupRotationAndOpacityListeners() {



        binding.stickerEdit.rotationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's progress is shifted down by 360, so progress 300 gives an angle of -60
                // and progress 420 gives 60. This assumes currentSticker is a TextSticker; any
                // other sticker type throws ClassCastException at the cast below.
                cropMode = binding.stickerEdit.rotationSeekBar.getProgress() - 360;
                // Values just below zero snap to -8
                if (cropMode <= 0 && cropMode >= -8) {
                    cropMode = -8;
                }
                ((TextSticker) currentSticker).setCurveAngle(cropMode);
                binding.centerRel.k0(((TextSticker) currentSticker));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        binding.stickerEdit.zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // The previous zoom progress is kept in currentRotation. H0 gets 5 when the
                    // bar moved below that value and 4 when it moved above it, and it is skipped
                    // entirely at exactly 50.
                    stickerView.B0();
                    if (progress != 50) {
                        if (currentRotation > progress) {
                            stickerView.H0(30, 5);

                        } else {
                            stickerView.H0(30, 4);

                        }
                    }

                    // This is updated even at 50, so the next move is compared against 50.
                    currentRotation = progress;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                redrawStickers();

                // Only the first drag while hasPendingEdit is false calls n0; later drags skip it
                // until the flag is cleared.
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.n0(currentSticker, stickerView);
                    refreshView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                unselectStickerView();

            }
        });
    }

    public void refreshView() {

        refreshUndoRedoIcons();

    }

    public ShapeDrawable shapeBackground;
    public File outputFile2;

    public final void saveFlyer() {
        // Exactly one of the two flags is set, chosen by isDraft. The dialog text follows the same
        // choice.
        AppUtils.isSavingFlyer = true;
        AppUtils.isSavingDraft = false;
        String msg = "Saving flyer...";
        if (isDraft) {
            AppUtils.isSavingFlyer = false;
            AppUtils.isSavingDraft = true;
            msg = "Saving draft...";
        }

        ProgressDialogs.showProgress(this, msg, false);
        binding.guideLayout.setVisibility(View.GONE);
        binding.centerRel.j0();
        for (Integer key : pageViewMap.keySet()) {
            pageViewMap.get(key).j0();
        }
        // HD output doubles both target dimensions before the scale is computed.
        if (fontFamily.equalsIgnoreCase("hd")) {
            customWidth *= 2;
            customHeight *= 2;

        }
        // The scale maps on-screen poster pixels to output pixels. For example, a width of 1080
        // doubled to 2160 for HD, over a posterWidth of 540, gives 4.
        float posterMultiplySize = customWidth / posterWidth;


        try {
            // If renderFlyer returns false or throws, the poster falls back to a snapshot of
            // layScroll at the same scale and size.
            if (!renderFlyer(posterMultiplySize)) {

                posterBitmap = AppUtils.getViewBitmap(binding.layScroll, posterMultiplySize, (int) customWidth, (int) customHeight);
            }

        } catch (Exception e) {
            e.printStackTrace();
            posterBitmap = AppUtils.getViewBitmap(binding.layScroll, posterMultiplySize, (int) customWidth, (int) customHeight);

        }


        customWidth /= 2;
        customHeight /= 2;

        // finishWithSave runs on a new background looper rather than on the UI thread, after
        // posterBitmap has been set above.
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());

        handler.post(() -> finishWithSave());

    }

    public boolean isDraft;

    public boolean renderFlyer(float scale) {
        try {
            Bitmap bitmap;

            // In color mode getFile() holds a color string for Color.parseColor. Otherwise it
            // holds a file path.
            if (binding.backgroundImage.isColorMode()) {
                bitmap = Bitmap.createBitmap((int) (customWidth), (int) (customHeight), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.parseColor(binding.backgroundImage.getFile()));
            } else {
                String backgroundPath = binding.backgroundImage.getFile();
                bitmap = AppUtils.loadBitmapFromUri(PosterMakerActivity.this, Uri.fromFile(new File(backgroundPath)), (int) (customWidth), (int) (customHeight));
            }

            // Canvas needs a mutable bitmap, so the loaded background is copied as mutable
            // ARGB_8888.
            posterBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            // The same progress/4 sigma as the preview is used, so the saved poster matches what
            // is on screen.
            if (binding.blur.opacitySeekBar.getProgress() != 0) {
                float sigma = binding.blur.opacitySeekBar.getProgress() / 4f;
                posterBitmap = AppUtils.blurBitmap(PosterMakerActivity.this, sigma, posterBitmap);
            }

            if (hasOverlay) {
                // transImg briefly shows the opacity-adjusted overlay so it can be captured at
                // output size. It is then reset to effectBitmap.
                Bitmap alteredBitmap = effectBitmap;
                Bitmap overlayBitmap = appUtils.adjustOpacity(alteredBitmap, binding.effect.opacitySeekBar.getProgress());
                binding.transImg.setImageBitmap(overlayBitmap);
                Bitmap scaledOverlay = AppUtils.getViewBitmap(binding.transImg, scale, (int) (customWidth), (int) (customHeight));

                posterBitmap = AppUtils.overlayBitmaps(posterBitmap, scaledOverlay);
                binding.transImg.setImageBitmap(effectBitmap);
            }

            Canvas canvas = new Canvas(posterBitmap);

            // Stickers are drawn after the background, blur and overlay, so they sit on top. Their
            // positions from v() and w() are multiplied by the same scale as the output.
            for (Integer key : pageViewMap.keySet()) {
                pageViewMap.get(key).j0();

                for (int i = 0; i < pageViewMap.get(key).getStickers().size(); i++) {
                    Sticker sticker = (Sticker) pageViewMap.get(key).getStickers().get(i);
                    // Null entries in a page's sticker list are skipped.
                    if (sticker != null) {
                        pageViewMap.get(key).y(canvas, sticker, scale, (sticker.v() * scale), sticker.w() * scale);
                    }
                }
            }

            // A non-empty assetsDir is loaded at full output size and drawn at the origin over the
            // stickers.
            if (this.assetsDir != null && !this.assetsDir.equalsIgnoreCase("")) {
                Bitmap utilsBitmap = AppUtils.loadBitmapFromUri(PosterMakerActivity.this, Uri.fromFile(new File(this.assetsDir)), (int) customWidth, (int) customHeight);
                canvas.drawBitmap(utilsBitmap, 0, 0, null);
            }

            // centerRel draws last, on top of everything else.
            binding.centerRel.o0(canvas, scale);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public String fontFamily;
    public float customHeight;
    public float customWidth;
    public String backgroundUrl;
    public String bgOptionKey;

    /**
     * All 17 tabs are reset to the unselected look before tvtab is highlighted.
     */
    public void selectTab(TextView tvtab, LinearLayout panel) {
        binding.stickerEdit.tab1.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab2.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab3.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab4.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab5.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab6.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab7.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab8.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab9.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab10.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab11.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab12.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab13.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab14.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab15.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab16.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.tab17.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));


        binding.stickerEdit.tab1.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab2.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab3.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab4.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab5.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab6.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab7.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab8.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab9.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab10.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab11.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab12.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab13.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab14.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab15.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab16.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.tab17.setBackgroundResource(R.drawable.bg_text_unselect);


        tvtab.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_selected));
        tvtab.setBackgroundResource(R.drawable.bg_text_select);


        // A null panel changes only the tab highlight and leaves the panels as they are. Otherwise
        // all 18 panels are hidden and only the given one is shown.
        if (panel != null) {
            binding.stickerEdit.panel1.setVisibility(View.GONE);
            binding.stickerEdit.panel2.setVisibility(View.GONE);
            binding.stickerEdit.panel3.setVisibility(View.GONE);
            binding.stickerEdit.panel4.setVisibility(View.GONE);
            binding.stickerEdit.panel5.setVisibility(View.GONE);
            binding.stickerEdit.panel6.setVisibility(View.GONE);
            binding.stickerEdit.panel7.setVisibility(View.GONE);
            binding.stickerEdit.panel8.setVisibility(View.GONE);
            binding.stickerEdit.panel9.setVisibility(View.GONE);
            binding.stickerEdit.panel10.setVisibility(View.GONE);
            binding.stickerEdit.panel11.setVisibility(View.GONE);
            binding.stickerEdit.panel12.setVisibility(View.GONE);
            binding.stickerEdit.panel13.setVisibility(View.GONE);
            binding.stickerEdit.panel14.setVisibility(View.GONE);
            binding.stickerEdit.panel15.setVisibility(View.GONE);
            binding.stickerEdit.panel16.setVisibility(View.GONE);
            binding.stickerEdit.panel17.setVisibility(View.GONE);
            binding.stickerEdit.panel18.setVisibility(View.GONE);

            panel.setVisibility(View.VISIBLE);
        }
    }


}
