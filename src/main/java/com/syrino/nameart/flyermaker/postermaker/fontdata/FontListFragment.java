/*
 * One class serves both pages, chosen by the "downloaded" argument. On every resume loadFonts
 * refills fonts; filter copies the matches for the search box into shown, and FontRowAdapter reads
 * only shown. For the free page the list may come later through onResult. A tap goes back to
 * FontsActivity, either to return a file path or to start a download.
 */
package com.syrino.nameart.flyermaker.postermaker.fontdata;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrino.nameart.flyermaker.postermaker.binding.FontRowBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentFontsDownloadBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontFamily;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontsActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A searchable list of fonts. The downloaded page lists tbl_font and returns the tapped font's file;
 * the free page lists the "font_list" of the server config (asking the server again when the held
 * config has none) and downloads the tapped font.
 */
public class FontListFragment extends Fragment implements ResultCallback {
    public FragmentFontsDownloadBinding binding;
    /**
     * Every font loaded for this page; filter reads from it and never changes it.
     */
    public ArrayList<FontFamily> fonts = new ArrayList<>();
    /**
     * The matches for the current search text, and the adapter's only data.
     */
    public ArrayList<FontFamily> shown = new ArrayList<>();
    public boolean downloaded;
    /**
     * Font file names are resolved against this folder, both for row previews and for the path
     * that is returned.
     */
    public String fontsDir;

    public static FontListFragment newInstance(boolean downloaded) {
        FontListFragment fragment = new FontListFragment();
        Bundle bundle = new Bundle();
        // Put in the arguments so the page type survives the fragment being recreated.
        bundle.putBoolean("downloaded", downloaded);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFontsDownloadBinding.inflate(inflater, container, false);
        // With no arguments the fragment acts as the free page.
        downloaded = getArguments() != null && getArguments().getBoolean("downloaded");
        fontsDir = AppUtils.getFolderPath(requireContext(), "fonts");
        binding.rvFonts.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFonts.setAdapter(new FontRowAdapter());
        // Clearing the text fires the watcher, so filter("") shows the full list again.
        binding.imgClose.setOnClickListener(v -> binding.searchView.setText(""));
        binding.searchView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { filter(s.toString()); }
            public void afterTextChanged(Editable s) { }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the lists are refreshed when the page comes back into view.
        loadFonts();
    }

    public void loadFonts() {
        binding.progressBar.setVisibility(View.VISIBLE);
        fonts.clear();
        try {
            if (downloaded) {
                fonts.addAll(new PosterDatabase(getContext()).getFonts());
            } else if (ConfigFetcher.config != null && ConfigFetcher.config.has("font_list")) {
                addServerFonts(ConfigFetcher.config);
            } else {
                // Asks the server with request code 1 and no extra parameters, then returns early:
                // the progress bar stays visible until onResult fills the list.
                ConfigFetcher.requestConfig(requireActivity(), this, "5SoidsWb4SUqJh40OISfZ5TimTWGsBCg86x8Pc0uBiq+qGWcoy0lt0h306RlUNT6", new HashMap<>(), 1);
                return;
            }
        } catch (Exception e) {
            // A failure still falls through to hide the progress bar and show what was added,
            // which may be nothing.
            e.printStackTrace();
        }
        binding.progressBar.setVisibility(View.GONE);
        // Runs the current search again, so the reloaded list keeps the user's query.
        filter(binding.searchView.getText() == null ? "" : binding.searchView.getText().toString());
    }

    /**
     * Gson parses the JSON text of "font_list" as a list of FontFamily. JSONObject.get throws when
     * the key is missing, so both callers check has("font_list") first.
     */
    public void addServerFonts(JSONObject config) throws Exception {
        List<FontFamily> list = new Gson().fromJson(config.get("font_list").toString(),
                new TypeToken<List<FontFamily>>() { }.getType());
        fonts.addAll(list);
    }

    @Override
    public void onResult(JSONObject response, int requestCode) {
        // Returns if no view has been built yet, since binding is set only in onCreateView.
        if (binding == null) {
            return;
        }
        fonts.clear();
        try {
            if (response != null && response.has("font_list")) {
                addServerFonts(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.progressBar.setVisibility(View.GONE);
        filter(binding.searchView.getText() == null ? "" : binding.searchView.getText().toString());
    }

    /**
     * A case-insensitive substring match: "sans" matches "Open Sans". Empty text matches every
     * font that has a name, and fonts with a null name are never shown.
     */
    public void filter(String text) {
        shown.clear();
        for (FontFamily font : fonts) {
            if (font.getName() != null && font.getName().toLowerCase().contains(text.toLowerCase())) {
                shown.add(font);
            }
        }
        binding.linearNoFonts.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvFonts.getAdapter().notifyDataSetChanged();
    }

    public void onFontClick(FontFamily font) {
        FontsActivity activity = (FontsActivity) getActivity();
        // getActivity is null once the fragment is detached, so a late tap does nothing.
        if (activity == null) {
            return;
        }
        if (downloaded) {
            // The downloaded page returns the absolute path of the file in the fonts folder.
            activity.finishWithFont(new File(fontsDir, font.getFileName()).getAbsolutePath());
        } else {
            // The free page passes the font and its premium flag to the activity's download.
            activity.downloadFont(font, font.getIsPremium());
        }
    }

    public class FontRowAdapter extends RecyclerView.Adapter<FontRowAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(FontRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FontFamily font = shown.get(position);
            holder.binding.gridText.setText(font.getName());
            File file = font.getFileName() == null ? null : new File(fontsDir, font.getFileName());
            // A row uses the font's own typeface once its file is on disk and the default typeface
            // until then, so free fonts preview only after download.
            holder.binding.gridText.setTypeface(file != null && file.exists() ? Typeface.createFromFile(file) : Typeface.DEFAULT);
            // The listener captures the font bound at this position, so a recycled row always
            // opens its current font.
            holder.itemView.setOnClickListener(v -> onFontClick(font));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final FontRowBinding binding;

            public Holder(FontRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
