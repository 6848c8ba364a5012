/*
 * Shows a three-column grid of pattern images and sends a tap on one of them to the hosting
 * activity. onCreateView picks the source once: first the "images" argument that newInstance
 * writes, then the "patternData" preference, and otherwise a server request whose reply arrives in
 * onResult. Each source that succeeds ends in showImages. showImages refills the list the adapter
 * shares and switches between the progress bar and the error panel, so binding must exist before
 * any source runs.
 */
package com.syrino.nameart.flyermaker.postermaker.backgroundsources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageAdapter;
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentPatternBinding;
import com.syrino.nameart.flyermaker.postermaker.featured.PatternBgActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.syrino.nameart.flyermaker.postermaker.pattern.PatternItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A grid of pattern images. Given the images of one pattern set (argument "images", JSON) it shows
 * those; otherwise it shows every set's images from the "patternData" cache, or asks the server. A
 * tap hands the image to the host: the background picker downloads it into ".Shapes", the pattern
 * screen downloads and crops it.
 */
public class PatternFragment extends Fragment implements ResultCallback {
    /**
     * Set in onCreateView and null until then, so onResult drops a reply that arrives while it is
     * still null.
     */
    public FragmentPatternBinding binding;
    /**
     * Final and shared with the adapter built in onCreateView, so showImages refills it in place
     * and then notifies the adapter. Tap positions index into this list.
     */
    public final ArrayList<BackgroundImage> images = new ArrayList<>();

    /**
     * A Bundle holds strings, so the list travels as Gson JSON and onCreateView parses it back. An
     * empty list still gives a non-null string, so the fragment shows an empty grid with the error
     * panel instead of loading patterns.
     */
    public static PatternFragment newInstance(List<BackgroundImage> images) {
        PatternFragment fragment = new PatternFragment();
        Bundle bundle = new Bundle();
        bundle.putString("images", new Gson().toJson(images));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires the grid before a source is chosen, because showImages uses the adapter and the
     * progress and error views. The baseUrl read here is captured by the tap listener for as long
     * as this view lives.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPatternBinding.inflate(inflater, container, false);
        String baseUrl = AppUtils.getBaseUrl(requireContext());
        binding.rvSearchImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvSearchImage.setAdapter(new BackgroundImageAdapter(baseUrl, images));
        binding.rvSearchImage.addOnItemTouchListener(new RecyclerTapDetector(getContext(), (view, position) -> onImageClick(baseUrl, position)));
        binding.error.btnRefresh.setOnClickListener(v -> fetchPatterns());
        // Starts hidden. showImages or a failed reply shows it again, and its refresh button
        // reruns fetchPatterns.
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        // An argument list takes priority over the cache and the server. The TypeToken makes Gson
        // build BackgroundImage objects rather than maps.
        if (getArguments() != null && getArguments().getString("images") != null) {
            List<BackgroundImage> list = new Gson().fromJson(getArguments().getString("images"), new TypeToken<List<BackgroundImage>>() {
            }.getType());
            showImages(list);
        } else {
            String patternData = AppUtils.getPreference(requireContext(), "patternData");
            // An empty stored value means nothing usable has been kept, so the server is asked.
            // Any other value is shown without a request.
            if (patternData.equalsIgnoreCase("")) {
                fetchPatterns();
            } else {
                showPatterns(patternData);
            }
        }
        return binding.getRoot();
    }

    /**
     * Shows the progress bar and passes this fragment as ConfigFetcher's callback, so the reply
     * comes back through onResult. onResult ignores the request code.
     */
    public void fetchPatterns() {
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("patterns", "1");
        ConfigFetcher.requestConfig(requireActivity(), this, "tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", params, 3);
    }

    /**
     * A missing "pattern_data" key or JSON that Gson cannot read throws into the catch. The catch
     * swaps the progress bar for the error panel and leaves the shown images and the cache
     * unchanged.
     */
    @Override
    public void onResult(JSONObject response, int requestCode) {
        if (binding == null) {
            return;
        }
        try {
            String patternData = response.getString("pattern_data");
            showPatterns(patternData);
            // Kept only once it has shown images, so a reply with none is asked for again.
            if (!images.isEmpty()) {
                AppUtils.savePreference(requireContext(), "patternData", patternData);
            }
        } catch (Exception e) {
            binding.progressBar.setVisibility(View.GONE);
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flattens the sets in order. For example, sets holding 3 and 2 images give 5 cells, with the
     * first set's 3 coming first. A set whose image list is null adds nothing.
     */
    public void showPatterns(String patternData) {
        List<PatternItem> patterns = new Gson().fromJson(patternData, new TypeToken<List<PatternItem>>() {
        }.getType());
        ArrayList<BackgroundImage> all = new ArrayList<>();
        for (PatternItem item : patterns) {
            if (item.getImages() != null) {
                all.addAll(item.getImages());
            }
        }
        showImages(all);
    }

    public void showImages(List<BackgroundImage> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        binding.progressBar.setVisibility(View.GONE);
        // An empty result shows the error panel and its refresh button.
        binding.error.rootErrorLayout.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvSearchImage.getAdapter().notifyDataSetChanged();
    }

    public void onImageClick(String baseUrl, int position) {
        // The two hosts take different inputs. The background picker gets the full URL and the
        // .Shapes folder to download into, while the pattern screen gets only the relative path.
        // Under any other host a tap does nothing.
        BackgroundImage image = images.get(position);
        if (getActivity() instanceof BackgroundActivity) {
            ((BackgroundActivity) getActivity()).downloadImage(baseUrl + image.getImage_url(), AppUtils.getFolderPath(requireContext(), ".Shapes"));
        } else if (getActivity() instanceof PatternBgActivity) {
            ((PatternBgActivity) getActivity()).downloadPattern(image.getImage_url());
        }
    }
}
