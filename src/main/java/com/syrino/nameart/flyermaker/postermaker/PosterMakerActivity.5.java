package com.syrino.nameart.flyermaker.postermaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.FontAdapter;
import com.syrino.nameart.flyermaker.postermaker.asset.AssetUtils;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.config.ConfigManager;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.font.FontFamily;
import com.syrino.nameart.flyermaker.postermaker.font.FontFile;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.FileUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterManager;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundInfo;
import com.syrino.nameart.flyermaker.postermaker.model.Colors;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.model.StickerInfo;
import com.syrino.nameart.flyermaker.postermaker.model.TextInfo;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.b;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Poster editor screen. Stickers live in binding.centerRel, and several edits end in
 * saveDraftPoster so the draft follows the latest state.
 */
public class PosterMakerActivity extends AppCompatActivity implements AdCallback {

    public ImageStickerJson selectedStickerJson;
    public StickerView stickerView;
    public File outputFile;
    public PosterMakerBinding binding;
    public Colors colors;
    public b currentSticker;
    public float currentRotation;
    public float posterWidth;
    public BackgroundInfo backgroundInfo;
    public float posterHeight;
    public JsonParser gson;
    public boolean comeFromDb;
    public FontAdapter colorAdapter;
    public String fontName;
    public Bitmap posterBitmap;
    public AppUtils appUtils;
    public ShapeDrawable shapeBackground;
    public Bitmap backgroundBitmap2;
    public String backgroundPath2;
    public PosterDatabase fontManager;
    public int draftCount;
    public ColorAdapter colorAdapter2;
    public File outputFile2;
    public String posterName;
    public PosterDetails posterDetails;
    public Drawable backgroundDrawable;
    public Bitmap backgroundBitmap3;
    public float backgroundScaleY;
    public float backgroundScaleX;
    public int stickerCount;
    public boolean hasOverlay;
    public String overlayName;
    public String posterId;
    public ArrayList<String> fontPaths;
    public float canvasRatio;
    public String lastSavedPath;
    public boolean cropPending;
    public boolean isAlternateMode;
    public float customWidth;
    public float customHeight;
    public String bgOptionKey;
    public boolean isDraft;
    public int pendingRequest;
    public ArrayList<String> fontNames;
    public boolean isBackgroundColorMode;
    public int editMode;

    public void applyColorToSticker(int color) {
        // In background colour mode, the colour goes to the background at full alpha (255) and
        // currentSticker is not recoloured.
        if (isBackgroundColorMode) {
            binding.centerRel.n0(currentSticker, stickerView);
            applyBackgroundColor(color, 255);
            refreshView();
        } else {
            try {
                binding.centerRel.n0(currentSticker, stickerView);
                if (stickerView != null && stickerView != binding.centerRel) {
                    binding.layFrameStickerBorder.setVisibility(View.VISIBLE);
                }
                refreshView();
                if (currentSticker instanceof ImageSticker && backgroundDrawable != null) {
                    if (isAlternateMode) {
                        currentSticker.f0(color);
                        // A sticker whose M() is 1 or 3 moves to 3, and any other moves to 2. The
                        // non-alternate branch always sets 1.
                        if (currentSticker.M() != 1 && currentSticker.M() != 3) {
                            currentSticker.u0(2);
                        } else {
                            currentSticker.u0(3);
                        }
                        // Both branches start from backgroundDrawable, the last picked image,
                        // rather than the sticker's tinted drawable. A new colour therefore
                        // replaces the previous one instead of stacking on it.
                        posterBitmap = AppUtils.applyColorOverlay(AppUtils.drawableToBitmap(backgroundDrawable), color);
                    } else {
                        currentSticker.u0(1);
                        currentSticker.Y(color);
                        posterBitmap = AppUtils.applyColorFilter(AppUtils.drawableToBitmap(backgroundDrawable), color);
                    }
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), posterBitmap);
                    currentSticker.Z(drawable);
                    currentSticker.W(((ImageSticker) currentSticker).getStickerMatrix());
                    stickerView.k0(currentSticker);
                } else if (currentSticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) currentSticker;
                    // Text stickers with null or empty text are not recoloured.
                    if (textSticker.getText() != null && !textSticker.getText().isEmpty()) {
                        // the edit mode decides which colour of the text is changed
                        if (editMode == 1) {
                            textSticker.applyOutlineColor(color);
                        } else if (editMode == 2) {
                            textSticker.applyShadowTint(color);
                        } else {
                            textSticker.applyTextColor(color);
                        }
                        textSticker.W(textSticker.getStickerMatrix());
                        textSticker.refreshLayout();
                        textSticker.refreshLayout();
                        stickerView.k0(textSticker);
                    }
                }
                // Reached only when colouring succeeded, since any exception skips the draft save.
                saveDraftPoster();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setupViews() {
        binding.blur.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int i, boolean b) {
                try {
                    binding.blur.valueText.setText("" + i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onStartTrackingTouch(SeekBar s) {
                // m0 receives the progress as it stands before the drag changes it.
                binding.centerRel.m0(binding.backgroundImage, binding.blur.seekBar.getProgress());
                refreshView();

            }

            public void onStopTrackingTouch(SeekBar s) {
                // Zero restores backgroundBitmap3, the unblurred image, instead of blurring by
                // nothing. Every blur also starts from backgroundBitmap3, so blurs never compound.
                if (binding.blur.seekBar.getProgress() == 0) {
                    binding.blur.valueText.setText("0");
                    binding.backgroundImage.setImageBitmap(backgroundBitmap3);
                    binding.backgroundImage.setBlur(0);
                    binding.backgroundImage.invalidate();
                } else {
                    binding.blur.valueText.setText("" + binding.blur.seekBar.getProgress());


                    // The bitmap blur radius is a quarter of the seek value: progress 40 gives
                    // 10f. setBlur still receives the raw 40.
                    float ss = binding.blur.seekBar.getProgress() / 4f;

                    binding.backgroundImage.setBlur(binding.blur.seekBar.getProgress());
                    binding.backgroundImage.setImageBitmap(AppUtils.blurBitmap(PosterMakerActivity.this, ss, backgroundBitmap3));
                    binding.backgroundImage.invalidate();

                }
                refreshUndoRedoIcons();
            }
        });
        loadFontList();


        addBottomFragment();
        setupFrameList();
        String result = AssetUtils.readAsset(this, "rgbcolors.json");
        colors = new JsonParser().fromJson(result, Colors.class);

        // same palette with an empty first entry
        Colors colorsNoTransparent = new JsonParser().fromJson(result, Colors.class);
        colorsNoTransparent.getColors().add(0, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.stickerEdit.colorList.setLayoutManager(layoutManager);
        binding.stickerEdit.swatchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ColorAdapter colorAdapter1 = new ColorAdapter(colorsNoTransparent.getColors());
        binding.stickerEdit.colorList.setAdapter(colorAdapter1);
        binding.stickerEdit.colorList.s(
                new RecyclerTapDetector(this, (v, position) -> selectColorSwatch(colorsNoTransparent, v, position)));
        binding.stickerEdit.swatchList.s(
                new RecyclerTapDetector(this, (v, position) -> applyPaletteColor(v, position)));
        bindTouchListeners();
        bindToolbarClicks();

        bindMenuClicks();
        setupBlurListeners();

    }


    /**
     * Stores the poster as a database row, and for a non-draft also as an image or PDF file.
     * draftCount receives the insert result.
     */
    public void savePoster() {
        int isOverlay = hasOverlay ? 100001 : 100000;
        // A zero custom width or height means none was chosen. Both then take the poster's own
        // size, truncated to whole pixels.
        if (customWidth == 0.0f || customHeight == 0.0f) {
            customHeight = (int) posterHeight;
            customWidth = (int) posterWidth;
        }

        saveDraftPoster();
        DBPosterBackgroud model = new DBPosterBackgroud();
        model.setHeight((int) posterHeight);
        model.setWidth((int) posterWidth);
        model.setIsOverlay(isOverlay);
        model.setOverlayNo(overlayName);
        model.setSavewidth((int) customWidth);
        model.setSaveheight((int) customHeight);
        model.setOverlayopacity(binding.effect.opacitySeekBar.getProgress());
        model.setPosterId(posterId);
        model.setBgImage(gson.toJson(posterDetails));
        String i = appUtils.getSavedString(this, "order", "0");
        int asInt = 0;
        try {
            asInt = Integer.parseInt(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored counter is advanced before the model takes the old value. A stored "4" gives
        // this poster order 4 and leaves "5" for the next save. A value that cannot be parsed
        // counts as 0.
        AppUtils.setPreference(this, "order", "" + (asInt + 1));
        model.setOrder(asInt);

        // Only a real save writes an image file; a draft keeps just the sample image. For "pdf", a
        // null path from the PDF write falls back to a bitmap file.
        if (!isDraft) {
            if (lastSavedPath.equalsIgnoreCase("pdf")) {
                String filePath = PosterManager.saveAsPdf(posterBitmap);
                if (filePath != null) {
                    outputFile = new File(filePath);
                    model.setImagepath(outputFile.getAbsolutePath());
                    AppUtils.notifyPdfSaved(outputFile, this);
                } else {
                    saveBitmapToFile(posterBitmap);
                    model.setImagepath(outputFile2.getAbsolutePath());
                    AppUtils.notifyImageSaved(outputFile2, this);
                }
            } else {
                saveBitmapToFile(posterBitmap);
                model.setImagepath(outputFile2.getAbsolutePath());
                AppUtils.notifyImageSaved(outputFile2, this);
            }
        }
        try {
            model.setSampleiImage(AppUtils.createSampleImage(this, posterBitmap));
            model.setDraft(0);
            if (isDraft) model.setDraft(1);
            draftCount = (int) fontManager.insertPoster(model);

            // A poster loaded from a row (dbId not -1) and saved for real has its old row removed,
            // so the insert above takes its place. When saving a draft, the old row is removed
            // only if it was itself a draft.
            if (posterDetails == null || posterDetails.getDbId() == -1 || isDraft) {
                if (posterDetails.getDraft() == 1) {
                    AppUtils.posterListChanged = true;
                    PosterManager.deletePoster(this, posterDetails.getDbId());

                }
            } else {
                AppUtils.posterListChanged = true;
                PosterManager.deletePoster(this, posterDetails.getDbId());


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the font lists from the database families, then adds the remaining files of the
     * fonts folder in sorted order.
     */
    public void loadFontList() {

        ArrayList<FontFamily> fontFamilies = fontManager.getFontFamilies();
        // fontPaths and fontNames are cleared and filled together, so one index names the same
        // font in both.
        fontPaths.clear();
        String dir = AppUtils.getStoragePath(this, "");

        fontNames.clear();
        for (FontFamily fontFamily : fontFamilies) {
            File file1 = new File(dir, fontFamily.getFileName());
            // Each file is tried under its stored name and then, if the path differs, under its
            // lower-case name. Names are always recorded as "fonts/" plus the lower-case file
            // name.
            if (file1.exists()) {
                // A family's own file is skipped when its name is already listed. The per-style
                // files below are added without that check.
                if (!fontNames.contains("fonts/" + file1.getName().toLowerCase())) {
                    fontPaths.add(file1.getAbsolutePath());
                    fontNames.add("fonts/" + file1.getName().toLowerCase());
                }
            }

            File file = new File(dir, fontFamily.getFileName().toLowerCase());
            if (!file.getAbsolutePath().equals(file1.getAbsolutePath())) {
                if (file.exists()) {
                    if (!fontNames.contains("fonts/" + file.getName())) {
                        fontPaths.add(file.getAbsolutePath());
                        fontNames.add("fonts/" + file.getName().toLowerCase());
                    }
                }
            }
            if (fontFamily.getFontFiles() != null) {
                for (FontFile fontFile : fontFamily.getFontFiles()) {
                    if (fontFile.getFileName() != null) {
                        File file3 = new File(dir, fontFile.getFileName());
                        if (file3.exists()) {
                            fontPaths.add(file3.getAbsolutePath());
                            fontNames.add("fonts/" + file3.getName().toLowerCase());
                        }
                        File file4 = new File(dir, fontFile.getFileName().toLowerCase());
                        if (!file4.getAbsolutePath().equals(file3.getAbsolutePath())) {
                            if (file4.exists()) {
                                fontPaths.add(file4.getAbsolutePath());
                                fontNames.add("fonts/" + file4.getName().toLowerCase());
                            }
                        }
                    }

                }
            }
        }

        File rootsDir = new File(dir, "fonts");
        File[] files = rootsDir.listFiles();
        if (files != null && files.length > 1) {
            Arrays.sort(files, (file11, file22) -> compareFileNames(file11, file22));
            for (File file1 : files) {
                // Files already added from the database are left out. So is
                // HelloValentina-Regular.ttf, matched case-insensitively.
                if (!fontPaths.contains(file1.getAbsolutePath())) {
                    if (!file1.getAbsolutePath().toUpperCase().contains("HelloValentina-Regular.ttf".toUpperCase())) {
                        fontPaths.add(file1.getAbsolutePath());
                        fontNames.add("fonts/" + file1.getName().toLowerCase());
                    }
                }
            }
        }

        // "Get More" is a trailing entry that is not a file path. It is added only when at least
        // one font was found, and is paired with "fonts/" so fontPaths and fontNames keep the same
        // length and indices.
        if (fontPaths.size() > 0) {
            fontPaths.add("Get More");
            fontNames.add("fonts/");
        }
    }

    public void showColorPicker() {
        final com.azeesoft.lib.colorpicker.b colorPicker = com.azeesoft.lib.colorpicker.b.m(this);
        colorPicker.u();

        // The picker opens on black, and the chosen value goes to applyColorCode.
        colorPicker.N(Color.BLACK);
        colorPicker.V((color, colorCode) -> applyColorCode(color, colorCode));
        colorPicker.show();

    }

    public final void loadBackgroundImage(Uri uri) {
        try {
            // m0 runs before the seek bar is reset, so it still gets the old progress.
            binding.centerRel.m0(binding.backgroundImage, binding.blur.seekBar.getProgress());
            refreshView();
            binding.lnrMain.loadingView.setVisibility(View.VISIBLE);
            // The new image starts unblurred, and backgroundBitmap3 becomes the source for every
            // later blur.
            binding.blur.seekBar.setProgress(0);

            backgroundBitmap3 = AppUtils.getBitmapFromUri(this, uri);
            String selectedImagePath = FileUtils.getPath(this, uri);
            binding.backgroundImage.setFile(selectedImagePath);
            binding.backgroundImage.setImageBitmap(backgroundBitmap3);
            saveDraftPoster();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Please try again" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void flipSticker(b sticker, boolean flipX, boolean flipY) {
        binding.centerRel.n0(currentSticker, stickerView);
        refreshView();

        // The X and Y flips are independent. Requesting both toggles each current flag and
        // notifies M with 1, then with 2.
        if (flipX) {
            sticker.w0(!sticker.T());
            stickerView.M(sticker, 1);
        }
        if (flipY) {
            sticker.x0(!sticker.U());
            stickerView.M(sticker, 2);
        }
    }

    public final void addImageSticker(Uri uri) {
        try {

            final String imagePath = FileUtils.getPath(this, uri);
            posterBitmap = AppUtils.getBitmapFromUri(this, uri);
            try {

                // posterBitmap was decoded before the file is rewritten as WEBP at quality 80, so
                // the in-memory image does not change. A failure here is reported and the sticker
                // is still added.
                boolean shouldCompress = AppUtils.shouldCompress(new File(imagePath));

                if (shouldCompress) {

                    // rewrites the picked file as WEBP
                    FileOutputStream out = new FileOutputStream(imagePath);
                    posterBitmap.compress(Bitmap.CompressFormat.WEBP, 80, out);
                }
            } catch (Exception e) {
                ConfigManager.getInstance().reportError();
            }
            backgroundDrawable = new BitmapDrawable(getResources(), posterBitmap);
            BitmapDrawable stickerOverlay1 = (BitmapDrawable) backgroundDrawable;


            final ImageSticker imageSticker = new ImageSticker(stickerOverlay1);
            // Serials come from the shared AppUtils.stickerSerial counter, which is advanced after
            // each use, so no two stickers made here share one.
            imageSticker.r0(AppUtils.stickerSerial);
            AppUtils.stickerSerial++;
            imageSticker.setImagePath(imagePath);
            stickerCount = 0;
            // The new sticker's index equals the number of image stickers already present. With
            // two image stickers and three text stickers, it goes in at index 2.
            for (int i = 0; i < binding.centerRel.getStickerCount(); i++) {
                if (binding.centerRel.getStickers().get(i) instanceof ImageSticker) {
                    stickerCount++;
                }
            }

            imageSticker.setLayerIndex(imageSticker, stickerCount);

            binding.centerRel.k(imageSticker, stickerCount);

            refreshView();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Places the stored image stickers, stickers and texts for the selected background option,
     * then sets up the font and swatch lists.
     */
    public final void applyPosterDetails() {
        if (posterDetails.getImageStickerJson() != null && posterDetails.getImageStickerJson().size() > 0) {
            binding.lnrMain.loadingView.setVisibility(View.GONE);
            binding.lnrMain.frameView.setVisibility(View.GONE);
            binding.lnrMain.borderView.setVisibility(View.GONE);
        }
        if (comeFromDb) {
            backgroundScaleX = 1;
            backgroundScaleY = 1;
        }
        // items tagged with the selected background option, or with no option, are added
        try {
            for (int i = 0; i < posterDetails.getImageStickerJson().size(); i++) {
                // The value of getDropShadowDistance serves as the option tag here. With
                // bgOptionKey "bg_option_2", items tagged 2 or 0 are added and the rest are
                // skipped. The same rule uses getStrokeSize and getArcRadius below.
                if (bgOptionKey.equalsIgnoreCase("bg_option_" + posterDetails.getImageStickerJson().get(i).getDropShadowDistance())) {
                    addSticker(posterDetails.getImageStickerJson().get(i), i);
                } else {
                    if (posterDetails.getImageStickerJson().get(i).getDropShadowDistance() == 0) {
                        addSticker(posterDetails.getImageStickerJson().get(i), i);

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each list has its own try, so a failure stops only the rest of that list. The lists
        // after it are still loaded.
        try {
            for (int i = 0; i < posterDetails.getStickerInfo().size(); i++) {
                if (bgOptionKey.equalsIgnoreCase("bg_option_" + posterDetails.getStickerInfo().get(i).getStrokeSize())) {
                    addStickerInfo(posterDetails.getStickerInfo().get(i));
                } else {
                    if (posterDetails.getStickerInfo().get(i).getStrokeSize() == 0) {
                        addStickerInfo(posterDetails.getStickerInfo().get(i));

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            for (int i = 0; i < posterDetails.getTextInfo().size(); i++) {
                if (bgOptionKey.equalsIgnoreCase("bg_option_" + posterDetails.getTextInfo().get(i).getArcRadius())) {
                    addTextInfo(posterDetails.getTextInfo().get(i));
                } else {
                    if (posterDetails.getTextInfo().get(i).getArcRadius() == 0) {
                        addTextInfo(posterDetails.getTextInfo().get(i));
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            binding.lnrMain.panelView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);


            // Built only after the stickers are placed. The adapter receives fontPaths, including
            // the trailing "Get More" entry.
            colorAdapter = new FontAdapter(fontPaths, position -> {
                applyFont(position);
            });
            binding.stickerEdit.frameList.setAdapter(colorAdapter);
            binding.stickerEdit.swatchList.setAdapter(new ColorAdapter(colors.getColors()));

            binding.centerRel.invalidate();
            saveDraftPoster();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a newly picked image into currentSticker, which is cast to ImageSticker in both
     * branches.
     */
    public final void replaceStickerImage(Uri uri) {
        // Cleared first, whatever the outcome of the replacement.
        cropPending = false;
        try {
            final String imagePath = FileUtils.getPath(this, uri);
            posterBitmap = AppUtils.getBitmapFromUri(this, uri);

            try {

                boolean shouldCompress = AppUtils.shouldCompress(new File(imagePath));

                if (shouldCompress) {

                    // rewrites the picked file as WEBP
                    FileOutputStream out = new FileOutputStream(imagePath);
                    posterBitmap.compress(Bitmap.CompressFormat.WEBP, 80, out);
                }
            } catch (Exception e) {
                ConfigManager.getInstance().reportError();
            }

            backgroundDrawable = new BitmapDrawable(getResources(), posterBitmap);
            String colorOverlay = AppUtils.getPreference(this, "change_ratio", "false");
            boolean isSquare = colorOverlay.equalsIgnoreCase("true");

            // A "change_ratio" value of "true" makes this a one-shot full replacement. A new
            // sticker copies the matrix, A(), K(), H() and serial J() from the old one, and the
            // flag is reset to "false" at once. Otherwise only the current sticker's drawable is
            // swapped.
            if (isSquare) {
                try {
                    binding.centerRel.n0(currentSticker, stickerView);

                    AppUtils.setPreference(this, "change_ratio", "false");
                    ImageSticker his = (ImageSticker) currentSticker;

                    final ImageSticker imageSticker = new ImageSticker(backgroundDrawable);

                    imageSticker.W(his.getStickerMatrix());
                    imageSticker.j0(his.A());

                    imageSticker.a0(0f);
                    imageSticker.c0(0f);

                    imageSticker.s0(his.K());
                    imageSticker.m0(his.H());
                    imageSticker.n0(1f);
                    imageSticker.setImagePath(imagePath);
                    imageSticker.r0(currentSticker.J());

                    if (stickerView != binding.centerRel) {
                        // The border is 4 px larger than the sticker and shifted 2 px up and left,
                        // leaving a 2 px margin on each side. A 100×60 sticker at (50, 30) gets a
                        // 104×64 border at (48, 28).
                        binding.layFrameStickerBorder.getLayoutParams().width = currentSticker.N() + 4;

                        binding.layFrameStickerBorder.getLayoutParams().height = currentSticker.t() + 4;
                        binding.layFrameStickerBorder.animate().rotation(selectedStickerJson.getAngle()).setDuration(0);

                        binding.layFrameStickerBorder.animate().x((int) currentSticker.v() - 2).y((int) currentSticker.w() - 2).setDuration(0);
                        binding.layFrameStickerBorder.setVisibility(View.VISIBLE);
                    }
                    stickerView.setReplace(true);
                    currentSticker = imageSticker;
                    stickerView.l0(imageSticker, true);
                    refreshView();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    binding.centerRel.n0(currentSticker, stickerView);

                    currentSticker.Z(backgroundDrawable);

                    ImageSticker his = (ImageSticker) currentSticker;
                    his.setImagePath(imagePath);
                    his.W(((ImageSticker) currentSticker).getStickerMatrix());

                    his.r0(currentSticker.J());
                    stickerView.k0(his);
                    currentSticker = his;
                    refreshView();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
        }
        // This sits outside the try, so it is cleared after every outcome, failures included.
        AppUtils.imagePickPending = false;
    }

}
