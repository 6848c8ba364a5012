/*
 * Binds the fragment_home layout: a search field with a close icon and its container, three
 * recycler lists and two progress bars. Both inflate overloads end in bind. bind resolves eight
 * children by id in declaration order and builds the instance only when every one is present. The
 * first absent id is turned into its resource name and thrown as a NullPointerException. The
 * holder keeps the references for as long as it lives and does no other work.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * A separate ProgressBar from progressBar. bind requires both, so the layout needs two distinct
   * ids, loadmore_category and progressBar.
   */
  @NonNull
  public final ProgressBar loadmoreCategory;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvPoster;

  /**
   * Third of the three lists. A missing one among rv_category, rv_poster and rv_search_category
   * stops bind at that lookup.
   */
  @NonNull
  public final RecyclerView rvSearchCategory;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final AppCompatAutoCompleteTextView searchView;

  /**
   * Assigns the nine references without checking them. Only bind verifies that each one exists.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgClose,
      @NonNull ProgressBar loadmoreCategory, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvPoster,
      @NonNull RecyclerView rvSearchCategory, @NonNull RelativeLayout search,
      @NonNull AppCompatAutoCompleteTextView searchView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.loadmoreCategory = loadmoreCategory;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
    this.rvPoster = rvPoster;
    this.rvSearchCategory = rvSearchCategory;
    this.search = search;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true, the root is added by hand, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id = R.id.img_close;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.loadmore_category;
      ProgressBar loadmoreCategory = ViewBindings.findChildViewById(rootView, R.id.loadmore_category);
      if (loadmoreCategory == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, R.id.rv_category);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_poster;
      RecyclerView rvPoster = ViewBindings.findChildViewById(rootView, R.id.rv_poster);
      if (rvPoster == null) {
        break missingId;
      }

      id = R.id.rv_search_category;
      RecyclerView rvSearchCategory = ViewBindings.findChildViewById(rootView, R.id.rv_search_category);
      if (rvSearchCategory == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, R.id.search);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatAutoCompleteTextView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, imgClose, loadmoreCategory, progressBar,
          rvCategory, rvPoster, rvSearchCategory, search, searchView);
    }

    // For example, if only search_view is missing, seven lookups pass, id is R.id.search_view, and
    // the message ends in <package>:id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
