package com.syrino.nameart.flyermaker.postermaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageListAdapter;
import com.syrino.nameart.flyermaker.postermaker.binding.LayoutStickerBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader2;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.syrino.nameart.flyermaker.postermaker.model.FrameJson;
import com.syrino.nameart.flyermaker.postermaker.reflect.TypeToken;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.PosterTextSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class PosterMakerActivity extends AppCompatActivity implements AdCallback {

    public StickerView activeStickerView;
    public StickerView stickerView;
    public PosterMakerBinding binding;
    public Sticker currentSticker;
    public float posterWidth;
    public float posterHeight;
    public FrameJson frameJson;
    public String assetsDir;
    public BackgroundImageListAdapter backgroundAdapter2;
    public String basePath;
    public ShapeDrawable shapeBackground;
    public BitmapDrawable bitmapDrawable;
    public Bitmap backgroundBitmap2;
    public Bitmap effectBitmap;
    public String backgroundUrl;
    public String fontName;
    public Runnable pendingAction;
    public Bitmap backgroundBitmap3;
    public String backgroundPath2;
    public float backgroundScaleX;
    public float backgroundScaleY;
    public boolean hasUnsavedChanges;
    public boolean hasOverlay;
    public String overlayName;
    public float customWidth;
    public float customHeight;
    public boolean isLocked;
    public int editMode;

    /**
     * Shows the edit tools that match the selected sticker and its view. activeSticker must be
     * non-null because it is dereferenced below. A null sticker leaves only the resets above in
     * effect.
     */
    public void selectSticker(Sticker sticker, StickerView activeSticker) {
        hasUnsavedChanges = false;
        editMode = 0;

        // Reset all UI visibility
        binding.stickerEdit.imgReplace.setVisibility(View.GONE);
        binding.stickerEdit.txtStickerColor.setVisibility(View.GONE);
        binding.stickerEdit.txtStickerCrop.setVisibility(View.GONE);
        binding.stickerEdit.imgDuplicate.setVisibility(View.GONE);
        binding.layContainer.setVisibility(View.GONE);
        binding.stickerEdit.lnrMulti.setVisibility(View.GONE);
        binding.stickerEdit.txtStickerMultiple.setVisibility(View.GONE);
        binding.stickerEdit.txtStickerPosition.setVisibility(View.GONE);

        if (stickerView != null) {
            // The previously active view is handled before the field is pointed at the new one.
            stickerView.U();
        }
        stickerView = activeSticker;
        // activeStickerView tracks only views other than the main one. Selecting the main view
        // leaves the last other view in place.
        if (activeSticker != binding.stickerView) {
            this.activeStickerView = activeSticker;
        }

        // This check comes first. When it is true, the sticker argument is not looked at and no
        // edit panel opens.
        if (activeSticker.d()) {
            binding.stickerEdit.txtStickerPosition.setVisibility(View.VISIBLE);
        }
        else if (sticker != null && sticker.Q()) {
            stickerView.setLocked(true);
            stickerView.j0();
            stickerView.setLocked(false);
            currentSticker = null;
        }
        else if (sticker != null) {

            // The replace, color, crop, duplicate, hue, flip, eraser and multiple tools appear
            // only for stickers on the main view.
            if (stickerView == binding.stickerView) {
                binding.stickerEdit.imgReplace.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerColor.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerCrop.setVisibility(View.VISIBLE);
                binding.stickerEdit.imgDuplicate.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerHue.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerFlip.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerEraser.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerMultiple.setVisibility(View.VISIBLE);

                binding.layFrameStickerBorder.setVisibility(View.GONE);
                binding.stickerEdit.txtStickerPosition.setVisibility(View.VISIBLE);
            }

            currentSticker = stickerView.getCurrentSticker();
            binding.effect.controls.setVisibility(View.GONE);
            binding.lnrMain.contentView.setVisibility(View.INVISIBLE);

            binding.stickerEdit.lnrShadow.setVisibility(View.GONE);
            binding.stickerEdit.lnrMulti.setVisibility(View.GONE);

            if (sticker instanceof ImageSticker) {
                ImageSticker imageSticker = (ImageSticker) sticker;

                binding.stickerEdit.txtTextStyle.setVisibility(View.GONE);
                binding.stickerEdit.txtFontsControl.setVisibility(View.GONE);
                binding.stickerEdit.txtLetterSpacing.setVisibility(View.GONE);
                binding.stickerEdit.txtLineSpacing.setVisibility(View.GONE);
                binding.stickerEdit.txtShadow.setVisibility(View.GONE);
                binding.stickerEdit.txtBg.setVisibility(View.GONE);
                binding.stickerEdit.txtStroke.setVisibility(View.GONE);
                binding.stickerEdit.txtCurve.setVisibility(View.GONE);
                binding.stickerEdit.txtStickerCrop.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerAlignment.setVisibility(View.GONE);
                binding.stickerEdit.toggleMultiple.setChecked(false);

                // When K() returns 1, the replace button is made INVISIBLE rather than GONE, so it
                // keeps its place in the toolbar row.
                if (currentSticker.K() == 1) {
                    binding.stickerEdit.imgReplace.setVisibility(View.INVISIBLE);
                    binding.stickerEdit.txtStickerHue.setVisibility(View.GONE);
                    binding.stickerEdit.txtStickerFlip.setVisibility(View.GONE);
                    binding.stickerEdit.txtStickerEraser.setVisibility(View.GONE);
                }

                else {
                    binding.stickerEdit.imgReplace.setImageResource(R.drawable.ic_replace);
                    binding.stickerEdit.txtStickerFlip.setVisibility(View.VISIBLE);
                    binding.stickerEdit.txtStickerEraser.setVisibility(View.VISIBLE);
                    binding.stickerEdit.txtStickerHue.setVisibility(View.VISIBLE);
                }
                imageSticker.setStickerBitmap(imageSticker, stickerView.V(currentSticker));
            }
            else if (sticker instanceof PosterTextSticker) {
                PosterTextSticker textSticker = (PosterTextSticker) sticker;

                textSticker.setTextInfoFrom(textSticker);

                binding.stickerEdit.txtTextStyle.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtFontsControl.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtLetterSpacing.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtLineSpacing.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtShadow.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtBg.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStroke.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerMultiple.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerAlignment.setVisibility(View.GONE);
                binding.stickerEdit.toggleMultiple.setChecked(false);
                binding.stickerEdit.txtStickerCrop.setVisibility(View.GONE);

                binding.stickerEdit.txtStickerFlip.setVisibility(View.GONE);
                binding.stickerEdit.txtStickerEraser.setVisibility(View.GONE);
                binding.stickerEdit.txtStickerHue.setVisibility(View.GONE);

                binding.stickerEdit.imgReplace.setImageResource(R.drawable.ic_mode_edit);
                textSticker.setTextInfoFrom(textSticker);
            }

            // Every selection reopens the panel scrolled to the start and on the control tab.
            binding.stickerEdit.hsvSticker.smoothScrollTo(0, 0);
            LayoutStickerBinding panel = binding.stickerEdit;
            selectTab(panel.txtStickerControl, panel.lnrControl);

            if (binding.stickerEdit.contentLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            binding.stickerEdit.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all edit panels, brings back the main content view and saves a draft, even when no
     * sticker view was active.
     */
    public void clearStickerSelection() {

        if (stickerView != null) {
            stickerView.s0();
            stickerView.setLocked(true);
            stickerView.setLocked(false);
        }
        binding.stickerEdit.contentLayout.setVisibility(View.GONE);
        binding.blur.panel.setVisibility(View.GONE);
        binding.effect.controls.setVisibility(View.GONE);
        binding.lnrMain.contentView.setVisibility(View.VISIBLE);
        if (binding.layContainer.getVisibility() == View.VISIBLE) {
            binding.layContainer.setVisibility(View.GONE);
        }
        saveDraftPoster();
    }


    /**
     * The height, width and opacity tabs and itemUnimage come back only while isLocked is true.
     * The other rows listed here stay hidden.
     */
    public void updateTabVisibility() {
        binding.stickerEdit.rvShapes.setVisibility(View.GONE);
        binding.stickerEdit.lnrBgHeight.setVisibility(View.GONE);
        binding.stickerEdit.lnrBgOpacity.setVisibility(View.GONE);
        binding.stickerEdit.lnrSolidColor.setVisibility(View.GONE);
        binding.stickerEdit.lnrShadowPosition.setVisibility(View.GONE);
        binding.stickerEdit.lnrShadowSize.setVisibility(View.GONE);
        binding.stickerEdit.txtBgHeight.setVisibility(View.GONE);
        binding.stickerEdit.txtBgWidth.setVisibility(View.GONE);
        binding.stickerEdit.txtBgOpacity.setVisibility(View.GONE);
        binding.stickerEdit.itemUnimage.setVisibility(View.GONE);
        if (isLocked) {
            binding.stickerEdit.txtBgHeight.setVisibility(View.VISIBLE);
            binding.stickerEdit.txtBgWidth.setVisibility(View.VISIBLE);
            binding.stickerEdit.txtBgOpacity.setVisibility(View.VISIBLE);
            binding.stickerEdit.itemUnimage.setVisibility(View.VISIBLE);
        }
    }


    public void highlightTextTab(TextView selectedTab) {

        binding.stickerEdit.txtSolidColor.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtGradient.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtPattern.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtBgHeight.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtBgWidth.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtBgOpacity.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );

        // All six tabs are reset before the selected one is highlighted. Reversing the order would
        // leave nothing highlighted.
        binding.stickerEdit.txtSolidColor.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtGradient.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtPattern.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtBgHeight.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtBgWidth.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtBgOpacity.setBackgroundResource(R.drawable.bg_text_unselect);


        selectedTab.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_selected)
        );
        selectedTab.setBackgroundResource(R.drawable.bg_text_select);
    }


    public void highlightStyleTab(TextView selectedTab) {

        binding.stickerEdit.txtShadowOff.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowColor.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowSize.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowPosition.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowBlur.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowOpacity.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );

        // Same rule as the background tabs: reset all six shadow tabs first, then highlight the
        // selected one.
        binding.stickerEdit.txtShadowOff.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowColor.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowSize.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowPosition.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowBlur.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowOpacity.setBackgroundResource(R.drawable.bg_text_unselect);

        selectedTab.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_selected)
        );
        selectedTab.setBackgroundResource(R.drawable.bg_text_select);
    }

    /**
     * Fits the poster first to the bitmap and then to the canvas size. It then stores the scales
     * and resizes every layer to the result.
     */
    public void fitBackgroundToBitmap(Bitmap bitmap) {
        float imgRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        float viewRatio = posterWidth / posterHeight;

        if (imgRatio >= viewRatio) {
            // Aspect-fit the poster box to the bitmap. A 1000x500 bitmap (ratio 2.0) in a
            // 1080x1920 box keeps width 1080 and gets height 540. The int cast truncates, so both
            // floats hold whole numbers afterwards.
            posterHeight = (int) (posterWidth / imgRatio);
        } else {
            posterWidth = (int) (posterHeight * imgRatio);
        }

        // ✅ initially set canvas size = bitmap size
        if (customWidth == 0) customWidth = bitmap.getWidth();
        if (customHeight == 0) customHeight = bitmap.getHeight();

        // ✅ if requested, override with custom size
        if (AppUtils.isCustomSizeRequested) {
            AppUtils.isCustomSizeRequested = false;
            customWidth = 900f;
            customHeight = 1163f;
        }

        // ✅ recalc scaling for new size
        float canvasRatio = customWidth / customHeight;
        float viewRatio1 = posterWidth / posterHeight;

        if (canvasRatio >= viewRatio1) {
            posterHeight = (int) (posterWidth / canvasRatio);
        } else {
            posterWidth = (int) (posterHeight * canvasRatio);
        }

        // ✅ save scale
        backgroundScaleY = posterWidth / customWidth;
        backgroundScaleX = posterHeight / customHeight;

        // Apply sizes
        binding.layScroll.getLayoutParams().width = (int) posterWidth;
        binding.layScroll.getLayoutParams().height = (int) posterHeight;
        binding.layScroll.invalidate();
        binding.layScroll.requestLayout();

        resizeCanvas(bitmap);
    }


    public void loadBackgroundEffect() {
        String effectPath = AppUtils.getStorageRoot(this) + "bgeffect/" + overlayName + ".jpg";
        // These four overlays are stored as PNG, and every other overlay name maps to a JPG.
        // overlayName must be non-null here.
        if (overlayName.equalsIgnoreCase("o30") || overlayName.equalsIgnoreCase("o32") || overlayName.equalsIgnoreCase("o33") || overlayName.equalsIgnoreCase("o34")) {
            effectPath = AppUtils.getStorageRoot(this) + "bgeffect/" + overlayName + ".png";
        }

       loadEffectFile(effectPath);
    }

    public void resizeCanvas(Bitmap bitmap){

        // The sticker layer, frame and background image get identical sizes so stickers drawn over
        // the background stay aligned with it.
        binding.stickerView.getLayoutParams().width = (int) posterWidth;
        binding.stickerView.getLayoutParams().height = (int) posterHeight;
        binding.stickerView.invalidate();
        binding.stickerView.requestLayout();

        binding.frameImageView.getLayoutParams().width = (int) posterWidth;
        binding.frameImageView.getLayoutParams().height = (int) posterHeight;
        binding.frameImageView.invalidate();
        binding.frameImageView.requestLayout();

        binding.backgroundImage.getLayoutParams().width = (int) posterWidth;
        binding.backgroundImage.getLayoutParams().height = (int) posterHeight;
        binding.backgroundImage.invalidate();
        binding.backgroundImage.requestLayout();

        backgroundBitmap3 = bitmap;
    }


    public void loadEffectFile(String effectUrl) {
        assetsDir = AppUtils.getEffectsDir(this, "bgeffects");
        // An empty overlay name yields a path ending in "bgeffect/.jpg" or "bgeffect/.png"
        if (effectUrl.contains("/files/storysrc/effects/bgeffect/.jpg") || effectUrl.contains("/files/storysrc/effects/bgeffect/.png")) {
            return;
        }
        // This is set before the file is found or downloaded, so it is true as soon as a download
        // has started.
        hasOverlay = true;
        // The effect is looked up in assetsDir under the last path segment of effectUrl. A hit
        // skips the download.
        String fileName = effectUrl.substring(effectUrl.lastIndexOf('/') + 1);
        File localFile = new File(assetsDir, fileName);

        if (localFile.exists()) {
            // fontName receives the effect file path here.
            fontName = localFile.getAbsolutePath();
            effectBitmap = AppUtils.loadBitmapFromUri(PosterMakerActivity.this, Uri.fromFile(localFile));

            binding.transImg.setVisibility(View.VISIBLE);
            binding.transImg.setImageBitmap(effectBitmap);
            // Opacity follows the effect seek bar, so a progress of 60 gives alpha 0.6.
            binding.transImg.setAlpha((float) binding.effect.opacitySeekBar.getProgress() / 100f);
        } else {
            ProgressDialogs.showProgress(PosterMakerActivity.this, "Downloading Effect...", false);

            // On a cache miss a progress dialog is shown, and the download result goes to
            // loadPreviewOnUi.
            ImageDownloader2.download(this.basePath, effectUrl, assetsDir, result -> loadPreviewOnUi(result));
        }
    }


    public void loadShapeList(String shapeUrl) {
        String outputDir = AppUtils.getEffectsDir(this, ".Shapes");

        Type listShape = new TypeToken<List<BackgroundImage>>() {
        }.getType();
        // The argument is parsed as JSON text. The resulting list must be mutable for the insert
        // below.
        List<BackgroundImage> shapeList = (List<BackgroundImage>) new JsonParser().fromJson(shapeUrl, listShape);
        // A null entry is inserted at position 0, so the adapter gets a leading empty slot.
        // Positions passed to applyBackgroundTemplate index this shifted list, where position 1 is
        // the first parsed shape.
        shapeList.add(0,null);

        backgroundAdapter2 = new BackgroundImageListAdapter(this.basePath, shapeList, position -> applyBackgroundTemplate(shapeList, outputDir, position));

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the list is not reversed.
        binding.stickerEdit.rvShapes.setLayoutManager(new LinearLayoutManager(PosterMakerActivity.this, 0, false));
        binding.stickerEdit.rvShapes.setAdapter(backgroundAdapter2);
    }

    /**
     * Applies a new letter spacing to the selected text sticker and rebuilds its background to
     * match the new text size.
     */
    public void applyStickerSize(float value) {
        PosterTextSticker textSticker = null;
        int bgColor = 0;
        // Only text stickers are changed. Any other sticker, or none, leaves everything untouched.
        if (currentSticker instanceof PosterTextSticker) {

            textSticker = (PosterTextSticker) this.currentSticker;
            bgColor = textSticker.getTextMode();
            String bgAbsolutePath = textSticker.getResourceName();

            // The text mode holds the background color, where 0 means none. It is read into
            // bgColor above before being cleared, so the text can be re-measured without its old
            // background.
            textSticker.setTextMode(0);

            textSticker.setLetterSpacing(value);
            textSticker.fitTextToBounds();

            // A transparent placeholder sized to the re-measured content lets the sticker fit its
            // bounds before the real background is rebuilt at the new size.
            shapeBackground = new ShapeDrawable(new RectShape());
            shapeBackground.setIntrinsicWidth(Math.round(textSticker.getContentWidth()));
            shapeBackground.setIntrinsicHeight(Math.round(textSticker.getContentHeight()));
            shapeBackground.getPaint().setColor(0);
            textSticker.setDrawable(shapeBackground);
            textSticker.fitTextToBounds();

            if (bgColor != 0) {
                // The background grows by half the outline alpha in width and half the bias in
                // height, using integer division. Content of 200x80 with outline alpha 40 and bias
                // 30 gives a 220x95 bitmap. Bitmap.createBitmap throws if either side comes out as
                // zero.
                this.backgroundBitmap2 = Bitmap.createBitmap(Math.round(textSticker.getContentWidth()) + ((textSticker.getOutlineAlpha() * 50) / 100), Math.round(textSticker.getContentHeight()) + ((textSticker.getBias() * 50) / 100), Bitmap.Config.ARGB_8888);
                this.backgroundBitmap2.eraseColor(bgColor);
                this.bitmapDrawable = new BitmapDrawable(getResources(), this.backgroundBitmap2);
                this.bitmapDrawable.setAlpha(textSticker.getFillAlpha());
                textSticker.setTextMode(bgColor);
                textSticker.setDrawable(this.bitmapDrawable);
                textSticker.fitTextToBounds();
            }
            // The image background is applied after the solid color, so when both are set the
            // image drawable is the one left on the sticker. It uses the same padded size as the
            // solid bitmap.
            if (bgAbsolutePath != null && !bgAbsolutePath.equalsIgnoreCase("")) {
                int desWidth = Math.round(textSticker.getContentWidth()) + ((textSticker.getOutlineAlpha() * 50) / 100);
                int desHeight = Math.round(textSticker.getContentHeight()) + ((textSticker.getBias() * 50) / 100);

                backgroundBitmap2 = AppUtils.loadScaledBitmapFromUri(this, Uri.fromFile(new File(bgAbsolutePath)), desWidth, desHeight);
                this.bitmapDrawable = new BitmapDrawable(getResources(), this.backgroundBitmap2);
                this.bitmapDrawable.setAlpha(textSticker.getFillAlpha());
                textSticker.setResourceName(bgAbsolutePath);
                textSticker.setDrawable(this.bitmapDrawable);
                textSticker.fitTextToBounds();
            }
            textSticker.fitTextToBounds();
            binding.stickerView.k0(textSticker);
        }
    }

    /**
     * This is the same rebuild as applyStickerSize, but for line spacing. Any exception, including
     * the cast failing when the selection is not a text sticker, is caught and only printed.
     */
    public void applyStickerSizeSafe(float value) {
        try {
            PosterTextSticker textSticker = (PosterTextSticker) currentSticker;

            textSticker.setLineSpacingMultiplier(value);

            int bgColor = textSticker.getTextMode();
            String bgPath = textSticker.getResourceName();

            textSticker.setTextMode(0);
            textSticker.fitTextToBounds();

            shapeBackground = new ShapeDrawable(new RectShape());
            shapeBackground.setIntrinsicWidth(textSticker.getContentWidth());
            shapeBackground.setIntrinsicHeight(textSticker.getContentHeight());
            shapeBackground.getPaint().setColor(Color.TRANSPARENT);
            textSticker.setDrawable(shapeBackground);
            textSticker.fitTextToBounds();

            if (bgColor != 0) {
                int width = textSticker.getContentWidth() + (textSticker.getOutlineAlpha() * 50) / 100;
                int height = textSticker.getContentHeight() + (textSticker.getBias() * 50) / 100;

                backgroundBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                backgroundBitmap2.eraseColor(bgColor);

                bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
                bitmapDrawable.setAlpha(textSticker.getFillAlpha());

                textSticker.setTextMode(bgColor);
                textSticker.setDrawable(bitmapDrawable);
                textSticker.fitTextToBounds();
            }

            if (bgPath != null && !bgPath.equalsIgnoreCase("")) {
                int desWidth = Math.round(textSticker.getContentWidth()) + (textSticker.getOutlineAlpha() * 50) / 100;
                int desHeight = Math.round(textSticker.getContentHeight()) + (textSticker.getBias() * 50) / 100;

                backgroundBitmap2 = AppUtils.loadScaledBitmapFromUri(this, Uri.fromFile(new File(bgPath)), desWidth, desHeight);
                bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
                bitmapDrawable.setAlpha(textSticker.getFillAlpha());

                textSticker.setResourceName(bgPath);
                textSticker.setDrawable(bitmapDrawable);
                textSticker.fitTextToBounds();
            }

            textSticker.fitTextToBounds();
            binding.stickerView.k0(textSticker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
