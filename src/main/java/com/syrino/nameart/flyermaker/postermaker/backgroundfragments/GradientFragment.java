/*
 * Shows a three-column grid of shape images and downloads a tapped one into the ".Shapes" folder.
 * onCreateView calls loadShapeData, which either parses the cached reply and builds the grid or
 * calls fetchShapes; the server reply arrives in onResult, which caches it and builds the grid.
 * shapeData holds the parsed reply, and both the adapter and the tap handler read items from it.
 */
package com.syrino.nameart.flyermaker.postermaker.backgroundfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageAdapter;
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentGradientBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.syrino.nameart.flyermaker.postermaker.shape.ShapeCategory;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Grid of shape images. The server response is cached under the fixed key "welbeTixData", which
 * every instance shares.
 */
public class GradientFragment extends Fragment implements ResultCallback {
    public BackgroundImageAdapter adapter;
    public FragmentGradientBinding binding;
    public ShapeCategory shapeData;

    /**
     * baseUrl is captured when the tap listener is added, while the item is read from shapeData at
     * tap time. The folder path is resolved before the activity null check, and the download is
     * skipped when the fragment has no activity.
     */
    private void onShapeClick(String baseUrl, View view, int position) {
        BackgroundActivity backgroundActivity = (BackgroundActivity) getActivity();
        String shapeFolder = AppUtils.getFolderPath(backgroundActivity, ".Shapes");
        if (backgroundActivity != null) {
            backgroundActivity.downloadImage(baseUrl + this.shapeData.getItems().get(position).getImage_url(), shapeFolder);
        }
    }

    private void onRetryClick(View view) {
        fetchShapes();
    }

    /**
     * requestId is not checked; every reply is parsed as a ShapeCategory.
     */
    @Override // com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback
    public void onResult(JSONObject response, int requestId) {
        try {
            if (response != null) {
                String json = response.toString();
                ShapeCategory shapeCategory = new JsonParser().parse(response.toString(), ShapeCategory.class);
                this.shapeData = shapeCategory;
                // A null result, null items or an empty list shows the error text instead of the
                // grid. Only a reply with items is cached, and a later open takes the cached path.
                if (shapeCategory != null && shapeCategory.getItems() != null && this.shapeData.getItems().size() > 0) {
                    AppUtils.storeString(getActivity(), "welbeTixData", json);
                    setupRecycler();
                } else {
                    this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                    this.binding.progressBar.setVisibility(View.GONE);
                }
            } else {
                this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                this.binding.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The retry listener is bound here, and only when an activity is attached; with no activity
     * nothing loads.
     */
    public void loadShapeData() {
        try {
            if (getActivity() != null) {
                setupListeners();
                String storedString = AppUtils.getStoredString(getActivity(), "welbeTixData");
                if (storedString.equalsIgnoreCase("")) {
                    fetchShapes();
                } else {
                    ShapeCategory shapeCategory = new JsonParser().parse(storedString, ShapeCategory.class);
                    this.shapeData = shapeCategory;
                    // The cached path goes straight to the grid: only a reply that passed the
                    // empty-items check in onResult is cached.
                    setupRecycler();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Hides the error view and shows progress; onResult or the catch below turns progress off
     * again.
     */
    public void fetchShapes() {
        this.binding.error.rootErrorLayout.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(View.VISIBLE);
        try {
            if (getActivity() != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("welbetix", "1");
                params.put("colorgradient", "1");
                params.put("patterns", "1");
                // Only the reply's contents decide what onResult does; the id 1 passed here is not
                // read there.
                ConfigFetcher.requestConfig(getActivity(), this, "tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", params, 1);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Screen tracking runs before loading, and the binding exists before loadShapeData touches its
     * views.
     */
    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentGradientBinding.inflate(inflater);
        ScreenTracker.trackScreen(getActivity(), "GradientBGFragment");
        loadShapeData();
        View binView = this.binding.getRoot();
        return binView;
    }

    /**
     * Each call adds one tap listener. A null shapeData, for instance a cached string that parsed
     * to null, starts a fresh fetch instead of an empty grid.
     */
    public void setupRecycler() {
        try {
            GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(getActivity(), 3);
            this.binding.rvGradient.setLayoutManager(staggeredGridLayoutManager);
            String baseUrl = AppUtils.getBaseUrl(getActivity());
            this.binding.rvGradient.addOnItemTouchListener(new RecyclerTapDetector(getActivity(), (view, position) -> onShapeClick(baseUrl, view, position)));
            if (this.shapeData != null) {
                // The adapter gets the items list directly, so tap positions match shapeData's
                // items.
                BackgroundImageAdapter backgroundImageAdapter = new BackgroundImageAdapter(baseUrl, this.shapeData.getItems());
                this.adapter = backgroundImageAdapter;
                this.binding.rvGradient.setAdapter(backgroundImageAdapter);
                this.binding.progressBar.setVisibility(View.GONE);
            } else {
                fetchShapes();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    public void setupListeners() {
        this.binding.error.btnRefresh.setOnClickListener(view -> onRetryClick(view));
    }
}
