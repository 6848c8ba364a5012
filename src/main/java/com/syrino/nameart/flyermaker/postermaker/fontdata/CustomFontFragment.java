/*
 * The Add button calls requestFontFile on the host, so this page only works inside FontsActivity;
 * the cast fails under any other activity.
 */
package com.syrino.nameart.flyermaker.postermaker.fontdata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syrino.nameart.flyermaker.postermaker.binding.FragmentFontsUploadBinding;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontsActivity;

/**
 * The Custom page of the fonts screen: its button lets the user pick a TTF/OTF file to add.
 */
public class CustomFontFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFontsUploadBinding binding = FragmentFontsUploadBinding.inflate(inflater, container, false);
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        binding.btnAddFont.setOnClickListener(v -> ((FontsActivity) requireActivity()).requestFontFile());
        return binding.getRoot();
    }
}
