/*
 * Lists the background category names and filters them as the user types, then moves the hosting
 * activity's pager to the chosen category. Names come from the JSON array stored under
 * "bg_category" and are kept in the shared AppUtils.categoryNames list, which loadCategories
 * rebuilds before every filter. filteredNames holds what the list shows and maps a tapped row back
 * to a name. The setup runs about 100 ms after the view is created.
 */
package com.syrino.nameart.flyermaker.postermaker.backgroundfragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.SearchFragmentBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.BGCategory;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public class SearchFragment extends Fragment implements IntCallback {
    public StringListAdapter adapter;
    public BGCategory category;
    public SearchFragmentBinding binding;
    /**
     * Either points at AppUtils.categoryNames itself (with fewer than two characters typed) or is
     * this fragment's own filtered list.
     */
    public ArrayList<String> filteredNames = new ArrayList<>();

    /**
     * Resets the icon and text, then rebuilds the full list. setText("") also fires onTextChanged,
     * so the list is rebuilt twice.
     */
    private void onClearClick(View view) {
        this.binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
        this.binding.searchView.setText("");
        loadCategories();
        filterCategories("");
    }

    @Override // com.syrino.nameart.flyermaker.postermaker.helper.IntCallback
    public void onValue(final int position) {
        if (getActivity() != null) {
            try {
                InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(this.binding.searchView.getWindowToken(), 0);
                String name = this.filteredNames.get(position);
                // Falls back to the row position when the name is not found; indexOf picks the
                // first match when names repeat. Example: row 1 shows "Nature" at index 5 of
                // categoryNames, so moveToPage gets 9.
                int categoryIndex = position;
                if (AppUtils.categoryNames.contains(name)) {
                    int similarCategoryIndex = AppUtils.categoryNames.indexOf(name);
                    categoryIndex = similarCategoryIndex;
                }
                if (getActivity() instanceof BackgroundActivity) {
                    BackgroundActivity categoryActivity = (BackgroundActivity) getActivity();
                    // The category index is shifted by 4 to get the pager page.
                    categoryActivity.moveToPage(categoryIndex + 4);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs from the delayed handler in onCreateView, so every view it touches already exists; any
     * exception, such as a detached activity, is logged.
     */
    public void setupSearch() {
        try {
            ScreenTracker.trackScreen(getActivity(), "SearchFragment");
            getActivity().getWindow().setSoftInputMode(3);
            loadCategories();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            this.binding.rvSearch.setLayoutManager(linearLayoutManager);
            this.binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
            this.binding.imgClose.setOnClickListener(view -> onClearClick(view));
            this.binding.searchView.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reloading before filtering hands filterCategories a fresh categoryNames
                    // list, so the clear in its filter branch empties only the list filteredNames
                    // held before, never the new one.
                    SearchFragment.this.loadCategories();
                    SearchFragment.this.filterCategories(s.toString().toLowerCase());
                }

                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable s) {
                }
            });
            filterCategories("");
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * this.category ends up holding the last parsed element. An empty or invalid stored string
     * throws before the reassignment, so categoryNames keeps its earlier contents; a failure
     * partway through leaves the names parsed so far.
     */
    public final void loadCategories() {
        try {
            JSONArray jSONArray = new JSONArray(AppUtils.getStoredString(getActivity(), "bg_category"));
            AppUtils.categoryNames = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                this.category = new JsonParser().parse(jSONArray.getJSONObject(i).toString(), BGCategory.class);
                AppUtils.categoryNames.add(this.category.getName());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = SearchFragmentBinding.inflate(inflater);
        this.binding.searchView.setHint(getString(R.string.search));
        // new Handler() uses the main thread's looper here, so setupSearch runs on the UI thread
        // after this method returns the view.
        new Handler().postDelayed(() -> {
            setupSearch();
        }, 100L);
        View binView = this.binding.getRoot();
        return binView;
    }

    public void filterCategories(String text) {
        try {
            // Below two characters the full list is shown and the search icon is restored. Callers
            // pass lower-cased text, and names are lower-cased here, so "NA" typed matches
            // "Nature".
            if (text.length() < 2) {
                this.filteredNames = AppUtils.categoryNames;
                this.binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
                // Old rows are removed before a new adapter is set on every call, rather than the
                // existing adapter being updated.
                this.binding.rvSearch.removeAllViews();
                StringListAdapter stringListAdapter = new StringListAdapter(AppUtils.categoryNames, this);
                this.adapter = stringListAdapter;
                this.binding.rvSearch.setAdapter(stringListAdapter);
            } else {
                this.binding.imgClose.setImageResource(R.drawable.ic_baseline_close_24);
                this.filteredNames.clear();
                Iterator<String> it = AppUtils.categoryNames.iterator();
                while (it.hasNext()) {
                    String name = it.next();
                    if (name.toLowerCase().contains(text)) {
                        this.filteredNames.add(name);
                    }
                }
                this.binding.rvSearch.removeAllViews();
                StringListAdapter stringListAdapter = new StringListAdapter(this.filteredNames, this);
                this.adapter = stringListAdapter;
                this.binding.rvSearch.setAdapter(stringListAdapter);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }
}
