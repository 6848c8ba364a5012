/*
 * Shows a two-column grid of preset flyer sizes read from the custom.json asset and turns a chosen
 * size into a blank single-colour PNG that opens in PosterMakerActivity. Tapping any cell first
 * shows an unlock dialog. Watching a rewarded ad, or pressing the premium button, then creates the
 * flyer at that preset's width and height. For position 1 it instead opens a dialog where the user
 * types a width and height of at least 500 pixels each. The dialog field stops unlock dialogs from
 * stacking, and customSize must be loaded before any tap is handled.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.util.Strings;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.PosterMakerActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.CustomDataAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.AlertCreateCustomBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.AlertRewardCustomBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentCustomBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.CustomData;
import com.syrino.nameart.flyermaker.postermaker.model.CustomSize;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CustomSizeFragment extends Fragment {
    public FragmentCustomBinding binding;
    /**
     * Fill colour used for every flyer created from this screen, both presets and typed sizes.
     */
    public int defaultColor = Color.parseColor("#e4e2e2");
    /**
     * Non-null only while the unlock dialog is open; every close path sets it back to null so the
     * next tap can open a new one.
     */
    public AlertDialog dialog;
    /**
     * Parsed from custom.json in loadCustomSizes; its data list indexes match the grid's adapter
     * positions.
     */
    public CustomSize customSize;
    /**
     * While true, createColorFlyer still writes the PNG but starts no editor; it is set to true
     * only by the premium button and is not reset anywhere in this class.
     */
    public boolean skipLaunch = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomBinding.inflate(layoutInflater);
        loadCustomSizes();
        return binding.getRoot();
    }

    public void showCustomSizeDialog() {
        try {
            if (isAdded() && getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                AlertCreateCustomBinding alertBinding = AlertCreateCustomBinding.inflate(getActivity().getLayoutInflater());
                builder.setView(alertBinding.getRoot());
                AlertDialog alertDialog = builder.create();

                // dismiss is called only on the success branch of validateAndCreate, so the dialog
                // stays open with a field error after any invalid entry.
                alertBinding.btnCreate.setOnClickListener(v -> validateAndCreate(alertBinding, alertDialog, v));

                alertDialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so a width error always shows
     * before any height check. Example: width "600" with height "" passes every width test, then
     * fails the height-empty test because isDigitsOnly("") is true. With height "  " that test is
     * skipped, since "  " is not digits-only, and the next branch reports "only numeric height".
     */
    private void validateAndCreate(AlertCreateCustomBinding alertBinding, AlertDialog alertDialog, View v) {
        String widthString = alertBinding.edtWidth.getText().toString();
        String heightString = alertBinding.edtHeight.getText().toString();

        if (Strings.isEmptyOrWhitespace(widthString)) {
            alertBinding.edtWidth.setError("please enter width");
        } else if (!TextUtils.isDigitsOnly(widthString)) {
            alertBinding.edtWidth.setError("please enter only numeric width");
        } else if (isNotNumeric(widthString)) {
            alertBinding.edtWidth.setError("please enter only numeric width");
        } else if (Integer.parseInt(widthString) < 500) {
            alertBinding.edtWidth.setError("please enter width greater than 500 pixels");
        } else if (Strings.isEmptyOrWhitespace(heightString) && TextUtils.isDigitsOnly(heightString)) {
            alertBinding.edtHeight.setError("please enter height");
        } else if (!TextUtils.isDigitsOnly(heightString)) {
            alertBinding.edtHeight.setError("please enter only numeric height");
        } else if (isNotNumeric(heightString)) {
            alertBinding.edtHeight.setError("please enter only numeric height");
        } else if (Integer.parseInt(heightString) < 500) {
            alertBinding.edtHeight.setError("please enter height greater than 500 pixels");
        } else {
            alertDialog.dismiss();

            int width = Integer.parseInt(widthString);
            int height = Integer.parseInt(heightString);
            createColorFlyer(defaultColor, width, height);
        }
    }

    /**
     * Returns true exactly when Integer.parseInt throws, so it reports ints that overflow as well
     * as non-numbers; here it only ever sees digit-only strings.
     */
    public boolean isNotNumeric(String text) {
        try {
            Integer.parseInt(text);
            return false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return true;
        }
    }

    public void showPremiumDialog(Activity activity, int index) {
        // A second tap while the dialog is open returns here, so the open dialog and its index are
        // not replaced.
        if (this.dialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertRewardCustomBinding alertBinding = AlertRewardCustomBinding.inflate(activity.getLayoutInflater());
        builder.setView(alertBinding.getRoot());
        dialog = builder.create();
        // Back (a cancel) is a close path too.
        dialog.setOnCancelListener(d -> dialog = null);

        // A stored "1" keeps the premium button. Any other value hides it, shows the cancel button
        // and shortens the message to the video-only text.
        boolean isPremium = AppUtils.getStoredValue(activity, "is_show_purchase").equalsIgnoreCase("1");

        alertBinding.btnWatchVideo.setOnClickListener(v -> onWatchVideoClicked(activity, index, v));
        alertBinding.imgClose.setOnClickListener(this::onDismissClicked);

        alertBinding.txtRewards.setText("Go Premium to get unlimited access of everything without ads or watch video to unlock the custom size flyer");
        if (!isPremium) {
            alertBinding.btnGoPremium.setVisibility(View.GONE);
            alertBinding.btnCancel.setVisibility(View.VISIBLE);
            alertBinding.txtRewards.setText("watch video to unlock the custom size flyer");
        }

        alertBinding.btnCancel.setOnClickListener(this::onLaterClicked);
        alertBinding.btnGoPremium.setOnClickListener(v -> onUnlockSizeClicked(index, v));

        dialog.show();
    }

    private void onWatchVideoClicked(Activity activity, int index, View v) {
        // The dialog is closed and cleared before the ad loads, so the reward callback runs with
        // no unlock dialog open.
        dialog.dismiss();
        dialog = null;
        AdManager.loadRewardedAd(activity, success -> onRewardResult(index, activity, success));
    }

    /**
     * Index 1 is the free-form entry and opens the width/height dialog. Any other index reads its
     * preset size from customSize at the same position as the tapped cell. A failed ad shows a
     * toast and unlocks nothing.
     */
    private void onRewardResult(int index, Activity activity, boolean success) {
        if (success) {
            if (index == 1) {
                showCustomSizeDialog();
            } else {
                createColorFlyer(defaultColor,
                        customSize.getData().get(index).getWidth(),
                        customSize.getData().get(index).getHeight()
                );
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.ad_not_load_try_again), Toast.LENGTH_LONG).show();
        }
    }

    private void onDismissClicked(View v) {
        dialog.dismiss();
        dialog = null;
    }

    private void onLaterClicked(View v) {
        dialog.dismiss();
        dialog = null;
    }

    private void onUnlockSizeClicked(int index, View v) {
        // Same size choice as a successful reward, but skipLaunch is set first, so for preset
        // sizes the file is written without starting the editor.
        dialog.dismiss();
        dialog = null;
        skipLaunch = true;
        if (index == 1) {
            showCustomSizeDialog();
        } else {
            createColorFlyer(defaultColor,
                    customSize.getData().get(index).getWidth(),
                    customSize.getData().get(index).getHeight()
            );
        }
    }

    public void loadCustomSizes() {
        try {
            if (isAdded() && getActivity() != null) {
                ScreenTracker.logScreen(getActivity(), "CustomSizeFragment");

                // The asset JSON is parsed into CustomSize. The cast below requires getData() to
                // return an ArrayList, otherwise the ClassCastException is logged and the grid
                // stays empty.
                String json = AppUtils.loadAssetJson("custom.json", getActivity());
                JsonParser jsonParser = new JsonParser();
                customSize = jsonParser.fromJson(json, CustomSize.class);

                // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
                binding.recyclerView.setLayoutManager(layoutManager);

                CustomDataAdapter adapter = new CustomDataAdapter(getActivity(), (ArrayList<CustomData>) customSize.getData());
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setItemAnimator(null);

                // Taps are detected on the RecyclerView itself and delivered with the adapter
                // position, which becomes the index used by the unlock dialog.
                binding.recyclerView.addOnItemTouchListener(new RecyclerTapDetector(getContext(), this::onSizeItemClicked));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    private void onSizeItemClicked(View view, int position) {
        showPremiumDialog(getActivity(), position);
    }

    /**
     * ARGB_4444 stores 2 bytes per pixel, so a 1080×1920 flyer takes 4,147,200 bytes. The
     * millisecond timestamp gives each flyer its own file in .Create. The editor receives the
     * width, height and file Uri with isposter set to false. Errors are only printed, not passed
     * to ErrorLogger.
     */
    public void createColorFlyer(int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        bitmap.eraseColor(color);

        String name = "Color_" + System.currentTimeMillis() + ".png";
        File file = new File(AppUtils.getFolderPath(getActivity(), ".Create"), name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            if (!skipLaunch) {
                Uri fileUri = Uri.fromFile(file);
                Intent intent = new Intent(getActivity(), PosterMakerActivity.class);
                intent.putExtra("isposter", false);
                intent.putExtra("width", w);
                intent.putExtra("height", h);
                intent.setData(fileUri);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
