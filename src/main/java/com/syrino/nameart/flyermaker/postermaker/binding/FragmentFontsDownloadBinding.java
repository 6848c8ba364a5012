/*
 * Binds the views of the fragment_fonts_download layout: a close image, a search area with an edit
 * text, a font list, a progress bar and a layout with id lnr_no_fonts. Each inflate overload loads
 * that layout and hands the root to bind. bind resolves all six children by id, stops at the first
 * missing one and throws an exception naming it; otherwise it builds the binding with every field
 * set.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFontsDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Bound from id lnr_no_fonts, so the field name and the layout id differ; searching the layout
   * for the field name finds nothing.
   */
  @NonNull
  public final LinearLayout linearNoFonts;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final RecyclerView rvFonts;

  /**
   * Its type is AppCompatEditText, bound from id search_view, so its text is read and watched
   * through the EditText API.
   */
  @NonNull
  public final AppCompatEditText searchView;

  public FragmentFontsDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout linearNoFonts,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relSearch,
      @NonNull RecyclerView rvFonts, @NonNull AppCompatEditText searchView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linearNoFonts = linearNoFonts;
    this.progressBar = progressBar;
    this.relSearch = relSearch;
    this.rvFonts = rvFonts;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontsDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params from
    // it; the attach, if asked for, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fonts_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontsDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when the block is left by break, id identifies the
    // view that was not found.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lnr_no_fonts;
      LinearLayout linearNoFonts = ViewBindings.findChildViewById(rootView, id);
      if (linearNoFonts == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.rv_fonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentFontsDownloadBinding((LinearLayout) rootView, imgClose, linearNoFonts,
          progressBar, relSearch, rvFonts, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
