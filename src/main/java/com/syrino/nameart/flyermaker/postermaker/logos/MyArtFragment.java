/*
 * Shows the files in the host AddLogoActivity's photoDirectory as a three-column grid, and sends
 * taps and button presses back to that activity. onPhotoAdded rebuilds two parallel lists, files
 * and images, from a fresh directory listing. The adapter reads images and the tap handler reads
 * files at the same index, so the two must stay in step. The fragment is registered with
 * PhotoAddedNotifier while its view exists.
 */
package com.syrino.nameart.flyermaker.postermaker.logos;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageAdapter;
import com.syrino.nameart.flyermaker.postermaker.addlogo.AddLogoActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentMyArtBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The "My Art" page of the add-logo screen: the photos copied into the logo folder, newest first. A
 * tap crops the photo; the camera and gallery buttons add more.
 */
public class MyArtFragment extends Fragment implements PhotoAddedNotifier.Listener {
    public FragmentMyArtBinding binding;
    /**
     * Parallel to images: entry i is the file shown as image i, and it is used to crop the tapped
     * photo.
     */
    public final ArrayList<File> files = new ArrayList<>();
    public final ArrayList<BackgroundImage> images = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyArtBinding.inflate(inflater, container, false);
        // The cast requires the host to be AddLogoActivity; any other host throws a
        // ClassCastException.
        AddLogoActivity activity = (AddLogoActivity) requireActivity();
        binding.rvImage.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter is given the images list itself, so clearing and refilling it in
        // onPhotoAdded is enough for the grid to pick up changes.
        binding.rvImage.setAdapter(new BackgroundImageAdapter("", images));
        binding.rvImage.addOnItemTouchListener(new RecyclerTapDetector(activity, (view, position) -> activity.cropImage(Uri.fromFile(files.get(position)))));
        binding.lnrCamera.setOnClickListener(v -> activity.requestPermissions());
        binding.floatingActionButton.setOnClickListener(v -> activity.startGalleryPicker());
        binding.floatingActionButton1.setOnClickListener(v -> activity.startGalleryPicker());
        binding.lnrMore.setOnClickListener(v -> activity.startGalleryPicker());
        PhotoAddedNotifier.addListener(this);
        // Called directly for the first load, after binding exists, because it updates the
        // progress bar and the empty-state view.
        onPhotoAdded();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops the notifier from calling onPhotoAdded after the view and
        // binding are gone.
        PhotoAddedNotifier.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPhotoAdded() {
        files.clear();
        images.clear();
        // listFiles returns null when the folder is missing or unreadable; the lists then stay
        // empty and the no-image view is shown.
        File[] list = new File(((AddLogoActivity) requireActivity()).photoDirectory).listFiles();
        if (list != null) {
            // Newest first by modification time, so a photo saved at 10:05 sorts ahead of one
            // saved at 09:40.
            Arrays.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : list) {
                // Subfolders are skipped, so every index points at a regular file.
                if (file.isFile()) {
                    files.add(file);
                    BackgroundImage image = new BackgroundImage();
                    image.thumb_url = file.getAbsolutePath();
                    image.image_url = file.getAbsolutePath();
                    images.add(image);
                }
            }
        }
        binding.progressBar.setVisibility(View.GONE);
        binding.imgNoimage.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvImage.getAdapter().notifyDataSetChanged();
    }
}
