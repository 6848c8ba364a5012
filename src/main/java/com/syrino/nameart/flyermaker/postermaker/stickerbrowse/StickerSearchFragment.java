/*
 * Lists the category names for a data type, filters them as the user types, and switches the host
 * activity to the tapped category's tab. loadCategories fills the shared AppUtils.categoryNames
 * from the cached JSON array stored under dataType + "_category". filterStickers builds
 * suggestions from that list and a new StringListAdapter, which reports taps to onValue. The icon
 * button clears the query and restores the full list.
 */
package com.syrino.nameart.flyermaker.postermaker.stickerbrowse;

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
import com.syrino.nameart.flyermaker.postermaker.adapter.StringListAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.SearchFragmentBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.sticker.StickerActivity;
import com.syrino.nameart.flyermaker.postermaker.shape.ShapeStickerActivity;
import com.syrino.nameart.flyermaker.postermaker.textart.TextArtStickerActivity;

import java.util.ArrayList;

import org.json.JSONArray;

public class StickerSearchFragment extends Fragment implements IntCallback {
    public SearchFragmentBinding binding;
    public String dataType;
    public StringListAdapter adapter;
    public ArrayList<String> suggestions = new ArrayList<>();

    /**
     * setText("") also fires onTextChanged, which reloads and filters with an empty query before
     * the explicit calls here run the same steps again.
     */
    private void onSearchButtonClicked(View view) {
        binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
        binding.searchView.setText("");
        loadCategories();
        filterStickers("");
    }

    @Override
    public void onValue(int position) {
        if (getActivity() != null) {
            try {
                ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(binding.searchView.getWindowToken(), 0);
                String categoryName = suggestions.get(position);
                int categoryIndex = AppUtils.categoryNames.contains(categoryName) ? AppUtils.categoryNames.indexOf(categoryName) : position;
                if (getActivity() instanceof StickerActivity) {
                    ((StickerActivity) getActivity()).selectCategory(categoryIndex + 1);
                } else if (getActivity() instanceof ShapeStickerActivity) {
                    ((ShapeStickerActivity) getActivity()).selectTab(categoryIndex + 1);
                } else if (getActivity() instanceof TextArtStickerActivity) {
                    ((TextArtStickerActivity) getActivity()).selectTab(categoryIndex + 1);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
                e.printStackTrace();
            }
        }
    }

    public void setupViews() {
        try {
            ScreenTracker.trackScreen(getActivity(), "Search sticker Fragment");
            // Needs the dataType argument that CategoryPagerAdapter sets; without arguments this
            // throws, and the rest of setup is skipped after logging.
            dataType = getArguments().getString("dataType");
            loadCategories();
            binding.rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
            binding.imgClose.setOnClickListener(view -> onSearchButtonClicked(view));
            binding.searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Categories are reloaded from the cache on every keystroke, and the query is
                    // lowercased to match the lowercased names in filterStickers.
                    loadCategories();
                    filterStickers(binding.searchView.getText().toString().toLowerCase());
                }
            });
            filterStickers("");
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * The shared list is replaced only after the cache parses as a JSON array, so an unreadable
     * cache keeps the previous list. A failure partway through the loop leaves a partial list.
     */
    public final void loadCategories() {
        try {
            String stickerCategories = AppUtils.loadCache(getActivity(), dataType + "_category");
            JSONArray jSONArray = new JSONArray(stickerCategories);
            AppUtils.categoryNames = new ArrayList<>();

            for (int i = 0; i < jSONArray.length(); i++) {
                AppUtils.categoryNames.add(jSONArray.getJSONObject(i).getString("name"));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = SearchFragmentBinding.inflate(layoutInflater);
        binding.searchView.setHint(getString(R.string.search));
        setupViews();
        return binding.getRoot();
    }

    /**
     * A query shorter than 2 characters shows every name with the search icon. From 2 characters
     * on, only names whose lowercase form contains the query are shown, with the close icon: one
     * letter lists everything, while two letters narrow the list. The short branch hands
     * categoryNames itself to the adapter.
     */
    public void filterStickers(String query) {
        try {
            if (query.length() < 2) {
                suggestions.clear();
                suggestions.addAll(AppUtils.categoryNames);
                binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
                binding.rvSearch.removeAllViews();
                adapter = new StringListAdapter(AppUtils.categoryNames, this);
            } else {
                binding.imgClose.setImageResource(R.drawable.ic_baseline_close_24);
                suggestions.clear();
                for (String name : AppUtils.categoryNames) {
                    if (name.toLowerCase().contains(query)) {
                        suggestions.add(name);
                    }
                }
                binding.rvSearch.removeAllViews();
                adapter = new StringListAdapter(suggestions, this);
            }
            binding.rvSearch.setAdapter(adapter);
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

}
