/*
 * Shows one category's images as a three-column grid, pages through them with ConfigLoader, and
 * hands a tapped image to the host activity for download. onCreateView reads categoryId and
 * dataType, then either parses the cached JSON for that category or requests the first page (flag
 * 1). onResult parses each reply and caches a non-empty first page. setupGrid builds the adapter
 * and an endless scroll listener. Scrolling requests the page named by nextPage (flag 1200), whose
 * items are appended to images. isLoading and isFinished gate those requests, and the refresh
 * button retries the page that failed.
 */
package com.syrino.nameart.flyermaker.postermaker.stickerbrowse;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageAdapter2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.BackgroundBinding2;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigLoader;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundCategory;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.syrino.nameart.flyermaker.postermaker.sticker.StickerActivity;
import com.syrino.nameart.flyermaker.postermaker.shape.ShapeStickerActivity;
import com.syrino.nameart.flyermaker.postermaker.textart.TextArtStickerActivity;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BackgroundListFragment extends Fragment implements ResultCallback {
    public BackgroundImageAdapter2 adapter;
    public BackgroundBinding2 binding;
    public BackgroundCategory category;
    public ArrayList<BackgroundImage> images = new ArrayList<>();
    /**
     * The host: StickerActivity, ShapeStickerActivity or TextArtStickerActivity, which all show these
     * pages.
     */
    public AppCompatActivity stickerActivity;
    /**
     * Set true when a next-page request starts, and false when a next-page reply or a failed reply
     * arrives, so scrolling cannot start a second request for the same page.
     */
    public boolean isLoading;
    /**
     * Token from the server's f_next_page, sent back under the same key to fetch the following
     * page.
     */
    public String nextPage = "";
    /**
     * Copied from is_finished; only 0 lets onLoadMore ask for more.
     */
    public int isFinished;

    public String categoryId, dataType;

    /**
     * Builds the full URL by prefixing the base URL to the image path, then dispatches on the host
     * type; any host that is not a shape or text-art activity is cast to StickerActivity.
     */
    private void onImageClicked(View view, int index) {
        String folderPath = AppUtils.getFolderPath(stickerActivity, ".Stickers");
        String url = AppUtils.getBaseUrl(stickerActivity) + images.get(index).getImage_url();
        if (stickerActivity instanceof ShapeStickerActivity) {
            ((ShapeStickerActivity) stickerActivity).downloadAndLoad(url, folderPath);
        } else if (stickerActivity instanceof TextArtStickerActivity) {
            ((TextArtStickerActivity) stickerActivity).downloadAndLoad(url, folderPath);
        } else {
            ((StickerActivity) stickerActivity).downloadFile(url, folderPath);
        }
    }

    /**
     * An attached adapter means the first page already loaded, so the retry fetches the next page;
     * otherwise the first page is requested again.
     */
    private void onRetryClicked(View view) {
        if (binding.rvLayout.rvBg.getAdapter() != null) {
            binding.rvLayout.lnrRefresh.setVisibility(View.GONE);
            binding.rvLayout.progressBar.setVisibility(View.VISIBLE);
            isLoading = true;
            loadNextPage();
        } else {
            loadFirstPage();
        }
    }

    @Override
    public void onResult(JSONObject object, int flag) {
        try {
            if (object != null && flag == 1) {
                category = new JsonParser().fromJson(object.toString(), BackgroundCategory.class);
                if (category != null && category.getCategory_list() != null && category.getCategory_list().size() > 0) {
                    // Only a non-empty first page is cached, so an empty reply is requested again
                    // the next time the fragment is created.
                    AppUtils.saveCache(getActivity(), categoryId, object.toString());
                    setupGrid();
                    return;
                }
                Toast.makeText(getActivity(), category.msg, Toast.LENGTH_LONG).show();
            } else if (object != null && flag == 1200) {
                isLoading = false;
                binding.rvLayout.progressBar.setVisibility(View.GONE);
                category = new JsonParser().fromJson(object.toString(), BackgroundCategory.class);
                isFinished = category.getIs_finished();
                // prev is where the new items start: with 30 images already loaded, prev is 30 and
                // the appended page fills positions 30 onward.
                int prev = images.size();
                images.addAll(category.category_list);
                nextPage = category.f_next_page;

                adapter.addItems(prev, images);
            } else {
                isLoading = false;
                binding.rvLayout.lnrRefresh.setVisibility(View.VISIBLE);
                binding.rvLayout.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            binding.rvLayout.lnrRefresh.setVisibility(View.VISIBLE);
            binding.rvLayout.progressBar.setVisibility(View.GONE);
        }
    }

    public void loadFirstPage() {
        try {
            binding.rvLayout.lnrRefresh.setVisibility(View.GONE);
            binding.rvLayout.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            map.put("category_id", categoryId);
            map.put("data_type", dataType);
            map.put("is_pagination", "1");
            // Flag 1 routes the reply to the first-page branch of onResult.
            new ConfigLoader(getActivity(), this).request("PGUpze9FwSzTbndjlJBoe+dp2vgGtapU+xWx/Vf8px8=", map, 1);
        } catch (Exception e) {
            binding.rvLayout.lnrRefresh.setVisibility(View.VISIBLE);
            binding.rvLayout.progressBar.setVisibility(View.GONE);
        }
    }

    public void loadNextPage() {
        try {
            // Flag 1200 routes the reply to the append branch of onResult.
            ConfigLoader configLoader = new ConfigLoader(this.stickerActivity, this);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("f_next_page", nextPage);
            configLoader.request("XNsE8B4lZr86ulMeAcCSLgeU5PCIYtq3ydnBf8XoXSabBZiqTIH8IvnbMiTqZZMz", hashMap, 1200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = BackgroundBinding2.inflate(layoutInflater);
        setupListeners();

        try {
            stickerActivity = (AppCompatActivity) getActivity();
            BaseBundle arguments = getArguments();

            if (arguments != null) {
                categoryId = arguments.getString("categoryId");
                dataType = arguments.getString("dataType");

                // The cache key is the category id, the same key onResult writes. An empty string
                // means nothing is cached and the first page is fetched.
                String cache = AppUtils.loadCache(stickerActivity, categoryId);
                if (cache.equalsIgnoreCase("")) {
                    loadFirstPage();
                } else {
                    category = new JsonParser().fromJson(cache, BackgroundCategory.class);
                    setupGrid();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    /**
     * Reads isFinished and nextPage from category before the null check below, so category must
     * already be parsed.
     */
    public void setupGrid() {
        binding.rvLayout.lnrRefresh.setVisibility(View.GONE);
        binding.rvLayout.progressBar.setVisibility(View.VISIBLE);

        isFinished = category.getIs_finished();
        nextPage = category.f_next_page;

        binding.rvLayout.rvBg.setLayoutManager(new GridLayoutManager(stickerActivity, 3));
        binding.rvLayout.rvBg.addOnItemTouchListener(new RecyclerTapDetector(stickerActivity, this::onImageClicked));

        if (category != null && category.getCategory_list() != null && category.getCategory_list().size() > 0) {
            images.clear();
            images.addAll(category.category_list);
            adapter = new BackgroundImageAdapter2(AppUtils.getBaseUrl(getActivity()), images);
            binding.rvLayout.rvBg.setAdapter(adapter);
            binding.rvLayout.progressBar.setVisibility(View.GONE);
            binding.rvLayout.rvBg.setVisibility(View.VISIBLE);
        }

        // Requests the next page only when no request is running and the server has not marked the
        // list finished.
        binding.rvLayout.rvBg.addOnScrollListener(new EndlessScrollListener(2) {
            @Override
            public void onLoadMore() {
                if (!isLoading && isFinished == 0) {
                    binding.rvLayout.progressBar.setVisibility(View.VISIBLE);
                    isLoading = true;
                    loadNextPage();
                }
            }
        });
    }

    public void setupListeners() {
        binding.rvLayout.btnRefresh.setOnClickListener(view -> onRetryClicked(view));
    }

}
