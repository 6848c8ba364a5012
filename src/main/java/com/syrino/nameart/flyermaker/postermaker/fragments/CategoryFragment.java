/*
 * Shows a searchable list of poster categories and opens the poster screen for the one tapped. On
 * view creation the category JSON is read from preferences. If it is absent, it is fetched over
 * the network, and onResult caches it before calling showCategories. showCategories parses the
 * JSON with Gson into categories, fills the adapter and wires the search field so that each text
 * change refilters. Taps arrive in onValue as positions in filteredCategories, which are mapped
 * back to the full list before the activity starts.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import com.syrino.nameart.flyermaker.postermaker.TabCategoryPosterActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.CategoryTextAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.CategoryListBinding;
import com.google.gson.Gson;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.model.Category;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CategoryFragment extends Fragment implements IntCallback, ResultCallback {
    public HomeActivity activity;
    public CategoryListBinding binding;
    /**
     * Full parsed list; filteredCategories below holds the subset the adapter currently shows,
     * built from the same Category objects, so onValue can match items by indexOf.
     */
    public ArrayList<Category> categories = new ArrayList();
    /**
     * Raw JSON array text, from the "poster_category_all" preference or the network reply.
     */
    public String categoriesJson;
    public ArrayList<Category> filteredCategories = new ArrayList();

    /**
     * Setting the text to empty also fires the search watcher, and the explicit filter with an
     * empty keyword restores the full list before the keyboard is hidden.
     */
    private void clearSearch(View v) {
        binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
        binding.searchView.setText("");
        filterCategories("");
        hideKeyboard();
    }

    @Override
    public void onValue(int pos) {
        try {
            // The tapped item is looked up in the full list, so the extra carries its full-list
            // position. For example, if the filter shows only the category at full index 4, pos 0
            // maps to index 4 and the extra is 5.
            if (this.categories.contains(this.filteredCategories.get(pos))) {
                int index = this.categories.indexOf(this.filteredCategories.get(pos));
                Intent intent = new Intent(this.activity, TabCategoryPosterActivity.class);
                intent.putExtra("pos", index + 1);
                startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResult(JSONObject object, int from) {
        try {
            // Only the reply's "poster_category" string is kept, and caching it means later
            // onCreateView calls skip the request; the from code is not checked.
            this.categoriesJson = object.getString("poster_category");
            AppUtils.setPreference(this.activity, "poster_category_all", this.categoriesJson);
            showCategories();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadCategories() {
        try {
            // The progress bar shown here is hidden only by showCategories once the reply arrives.
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> body = new HashMap();
            ConfigFetcher.requestConfig(this.activity, this, "/veYaCxTZufCnJlr5ikBOQY0DPhjP/JS0gwQ4N82PP05Ei3nbSpcbbZhhgDrMFiC", body, 200);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void filterCategories(String keyword) {
        try {
            // An empty keyword copies the full list. Otherwise the match is a case-insensitive
            // substring test done by upper-casing both sides, so "bir" matches "Birthday".
            if (keyword.length() == 0) {
                this.filteredCategories.clear();
                this.filteredCategories.addAll(this.categories);
            } else {
                this.filteredCategories.clear();
                for (int i = 0; i < this.categories.size(); i++) {
                    if (this.categories.get(i).getName().toUpperCase().contains(keyword.toUpperCase())) {
                        this.filteredCategories.add(this.categories.get(i));
                    }
                }
            }
            // A fresh adapter is built on every filter, so positions passed to onValue always
            // index the current filteredCategories.
            binding.rvBg.setAdapter(new CategoryTextAdapter(this.filteredCategories, this));
            // The icon switches to close whenever filtering runs, even for an empty keyword.
            binding.imgClose.setImageResource(R.drawable.ic_baseline_close_24);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the search field's window; any exception, such as from a null
     * activity, is printed.
     */
    public void hideKeyboard() {
        try {
            ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(binding.searchView.getWindowToken(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CategoryListBinding.inflate(inflater);
        this.activity = (HomeActivity) getActivity();
        ScreenTracker.logScreen(this.activity, "Category Explore");
        // A null or empty cache triggers a network load; otherwise the list is built immediately
        // from the cache.
        this.categoriesJson = AppUtils.getPreference(this.activity, "poster_category_all");
        if (this.categoriesJson == null || this.categoriesJson.equalsIgnoreCase("")) {
            loadCategories();
        } else {
            showCategories();
        }
        binding.rvBg.setItemAnimator(null);
        binding.rvBg.setItemViewCacheSize(10);
        return binding.getRoot();
    }

    public void showCategories() {
        try {
            // Called from both onCreateView and onResult; it does nothing while the fragment has
            // no activity.
            if (this.activity != null) {
                this.categories = (ArrayList) new Gson().fromJson(this.categoriesJson, new TypeToken<List<Category>>() {
                }.getType());
                this.filteredCategories.clear();
                this.filteredCategories.addAll(this.categories);
                binding.rvBg.setLayoutManager(new LinearLayoutManager(this.activity));
                // The first adapter is built on categories itself; it holds the same items as
                // filteredCategories until the first filter runs.
                binding.rvBg.setAdapter(new CategoryTextAdapter(this.categories, this));
                binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
                // A new watcher is added on each call, and every text change reruns the filter
                // with the field's full text.
                binding.searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        CategoryFragment.this.filterCategories(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                binding.imgClose.setOnClickListener(view -> clearSearch(view));
                // Once data is shown, the spinner goes, search becomes visible and the host's
                // navigation is re-enabled.
                binding.progressBar.setVisibility(View.GONE);
                binding.relSearch.setVisibility(View.VISIBLE);
                HomeActivity homeActivity = this.activity;
                if (homeActivity != null) {
                    homeActivity.setNavEnabled(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
