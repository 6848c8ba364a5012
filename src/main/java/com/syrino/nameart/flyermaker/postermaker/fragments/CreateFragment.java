/*
 * Shows the create screen's five entry buttons and routes each one onward. Picking a gallery image
 * and choosing a solid colour both end in HomeActivity's crop step. The background, design and
 * custom-size buttons open other screens. A chosen colour is painted into a fixed 1080×1920 bitmap
 * and written to a temp PNG, and its file Uri then goes through handleImageUri to the crop call.
 * Listeners are wired once from onCreateView, after the binding is inflated.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.azeesoft.lib.colorpicker.ColorPickerDialog;
import com.syrino.nameart.flyermaker.postermaker.CustomSizeActivity;
import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentCreateBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

import java.io.File;
import java.io.FileOutputStream;

public class CreateFragment extends Fragment {
    public FragmentCreateBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // The binding must exist before setupListeners runs, because every listener is attached to
        // one of its views.
        binding = FragmentCreateBinding.inflate(layoutInflater);
        setupListeners();
        return binding.getRoot();
    }

    public void setupListeners() {
        try {
            // A detached fragment gets no listeners and no screen log, and the method returns
            // quietly.
            if (!isAdded() || getActivity() == null) {
                return;
            }
            ScreenTracker.logScreen(getActivity(), "CreateFragment");
            binding.gallery.setOnClickListener(this::onHomeClick);
            binding.background.setOnClickListener(this::onBackgroundClick);
            binding.colorpicker.setOnClickListener(this::onColorClick);
            binding.cate.setOnClickListener(this::onDesignClick);
            binding.customsize.setOnClickListener(this::onSizeClick);

            // getActivity() was already checked above, so a host that is not a HomeActivity fails
            // this cast and the exception lands in the catch below. The nav bar is switched back
            // on here because the list fragments turn it off while they load.
            HomeActivity activity = (HomeActivity) getActivity();
            if (activity != null) {
                activity.setNavEnabled(true);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    private void onHomeClick(View view) {
        // The instanceof test is also false for a null activity, so a click after detach does
        // nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).pickImage();
        }
    }

    private void onBackgroundClick(View view) {
        Intent intent = new Intent(getActivity(), BackgroundActivity.class);
        intent.putExtra("IsStart", true);
        startActivity(intent);
    }

    private void onColorClick(View view) {
        showColorPicker();
    }

    private void onDesignClick(View view) {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openTabCategoryPoster(0);
        }
    }

    private void onSizeClick(View view) {
        startActivity(new Intent(getActivity(), CustomSizeActivity.class));
    }

    public void showColorPicker() {
        ColorPickerDialog colorPicker = ColorPickerDialog.create(getActivity());
        colorPicker.applyDefaults();
        colorPicker.setInitialColor(Color.BLACK);
        // Only the int colour is used when a colour is picked; the hex string passed alongside it
        // is ignored in onColorSelected.
        colorPicker.setOnColorPickedListener(this::onColorSelected);
        colorPicker.show();
    }

    private void onColorSelected(int color, String hex) {
        saveColorImage(color);
    }

    /**
     * A null Uri only shows a toast. A non-null one is handed to HomeActivity.startCrop, and any
     * exception thrown there is logged rather than propagated.
     */
    public final void handleImageUri(Uri imageUri) {
        try {
            if (imageUri != null) {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).startCrop(imageUri);
                }
            } else {
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    public void saveColorImage(int color) {
        // ARGB_8888 uses 4 bytes per pixel, so this bitmap holds 1080 × 1920 × 4 = 8,294,400 bytes
        // in memory.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);

        String directory = AppUtils.getFolderPath(getActivity(), ".Create");
        // The name is fixed, so each colour pick overwrites the previous temp.png before the crop
        // step reads it.
        File file = new File(directory, "temp.png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // The stream is flushed and closed before the Uri is built, so the crop step reads a
            // complete PNG. If compress or the write throws, the crop is never started and the
            // error is only logged.
            fos.flush();
            fos.close();
            Uri fileUri = Uri.fromFile(file);
            handleImageUri(fileUri);
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }
}
