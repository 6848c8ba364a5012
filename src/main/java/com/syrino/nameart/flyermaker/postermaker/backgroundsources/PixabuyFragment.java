/*
 * Runs a keyword image search over HTTP and shows the hits in a three-column grid. The keyboard's
 * search or done action, or Enter, calls search. search checks the query, the configured key and
 * the network before sending one GET. The response handler rebuilds the shared images list and
 * then calls showResult or showError. The adapter holds that same list and gets an empty base URL,
 * because every hit already carries its full URL.
 */
package com.syrino.nameart.flyermaker.postermaker.backgroundsources;

import com.syrino.nameart.R;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageAdapter;
import com.syrino.nameart.flyermaker.postermaker.addlogo.AddLogoActivity;
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.PixabayImageBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

/**
 * Searches Pixabay-shaped photos (at the setting pixabay_url) for the typed words, with the API
 * key the app config gives under
 * "pixabay_key". A tapped photo is downloaded into ".Images" and handed to the host screen
 * (background picker or add-logo) like its other downloads.
 */
public class PixabuyFragment extends Fragment {
    /**
     * Null until onCreateView runs; showResult and showError return early while it is null.
     */
    public PixabayImageBinding binding;
    /**
     * Owned here and read by the grid's adapter; cleared and refilled in place on each successful
     * search.
     */
    public final ArrayList<BackgroundImage> images = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PixabayImageBinding.inflate(inflater, container, false);
        // Results go to rvImage; this second list stays hidden throughout this fragment.
        binding.rvSearchImage.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        binding.rvImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvImage.setAdapter(new BackgroundImageAdapter("", images));
        binding.rvImage.addOnItemTouchListener(new RecyclerTapDetector(getContext(), (view, position) -> onImageClick(position)));
        // Clearing the text starts no search and leaves the current results on screen.
        binding.imgClose.setOnClickListener(v -> binding.searchView.setText(""));
        binding.error.btnRefresh.setOnClickListener(v -> search());
        // The event is null for soft-keyboard actions, hence the null check before reading a key
        // code. Returning false for any other action leaves it to the default handling.
        binding.searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }

    /**
     * The order of checks matters. A blank query returns silently and touches nothing on screen. A
     * missing key or no network shows the error view without sending a request, and its refresh
     * button retries the same text.
     */
    public void search() {
        // Trimmed, so a query of only spaces counts as blank.
        String query = binding.searchView.getText() == null ? "" : binding.searchView.getText().toString().trim();
        String key = AppUtils.getConfigString(requireContext(), "pixabay_key", "");
        if (query.isEmpty()) {
            return;
        }
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        if (key.isEmpty() || !AppUtils.isNetworkAvailable(requireContext())) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("key", key);
        params.put("q", query);
        params.put("image_type", "photo");
        // Asks for a single page of up to 60 photo results; no further pages are requested.
        params.put("per_page", "60");
        new AsyncHttpClient().get(getString(R.string.pixabay_url), params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Old results are dropped only on success; after a failure they stay in the list
                // behind the error view.
                images.clear();
                JSONArray hits = response.optJSONArray("hits");
                // A response with no hits array leaves the list empty, which showResult turns into
                // the error view.
                for (int i = 0; hits != null && i < hits.length(); i++) {
                    JSONObject hit = hits.optJSONObject(i);
                    BackgroundImage image = new BackgroundImage();
                    // The preview URL is what the grid draws; the larger webformat URL goes into
                    // image_url and is what a tap downloads.
                    image.thumb_url = hit.optString("previewURL");
                    image.image_url = hit.optString("webformatURL");
                    images.add(image);
                }
                showResult();
            }

            // This overload and the plain-text one below both end in the same error view.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                showError();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError();
            }
        });
    }

    /**
     * Runs after the list is rebuilt; an empty result shows the error view instead of a blank
     * grid.
     */
    public void showResult() {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.error.rootErrorLayout.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvImage.getAdapter().notifyDataSetChanged();
    }

    public void showError() {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Both hosts get the same full URL and target folder; in any other activity a tap does
     * nothing.
     */
    public void onImageClick(int position) {
        String url = images.get(position).getImage_url();
        String folder = AppUtils.getFolderPath(requireContext(), ".Images");
        if (getActivity() instanceof BackgroundActivity) {
            ((BackgroundActivity) getActivity()).downloadImage(url, folder);
        } else if (getActivity() instanceof AddLogoActivity) {
            ((AddLogoActivity) getActivity()).downloadImage(url, folder);
        }
    }
}
