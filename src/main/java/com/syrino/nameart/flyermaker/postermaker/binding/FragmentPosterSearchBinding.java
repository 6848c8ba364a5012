/*
 * Gives typed access to the views of the fragment_poster_search layout: a search field, a close
 * icon, two LinearLayout containers, three progress bars, four RecyclerViews and an included error
 * layout. inflate creates the tree and delegates to bind, which resolves every required view by id
 * in declaration order. The object is built only after all twelve lookups succeed. The included
 * error layout is wrapped in its own ErrorLayoutBinding, so its inner views are reached through
 * the error field. If any id is absent, bind throws a NullPointerException naming that resource,
 * so callers never receive an instance with a null field.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPosterSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout lnrCategory;

  @NonNull
  public final LinearLayout lnrPoster;

  @NonNull
  public final ProgressBar loadmoreProgress;

  /**
   * progress and progressBar are different views bound from the separate ids R.id.progress and
   * R.id.progressBar, and loadmoreProgress is a third one.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final RecyclerView rvPoster;

  @NonNull
  public final RecyclerView rvPosterCate;

  @NonNull
  public final RecyclerView rvSearchtag;

  @NonNull
  public final AppCompatAutoCompleteTextView searchView;

  public FragmentPosterSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout lnrCategory, @NonNull LinearLayout lnrPoster,
      @NonNull ProgressBar loadmoreProgress, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCate, @NonNull RecyclerView rvPoster,
      @NonNull RecyclerView rvPosterCate, @NonNull RecyclerView rvSearchtag,
      @NonNull AppCompatAutoCompleteTextView searchView) {
    this.rootView = rootView;
    this.error = error;
    this.imgClose = imgClose;
    this.lnrCategory = lnrCategory;
    this.lnrPoster = lnrPoster;
    this.loadmoreProgress = loadmoreProgress;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rvCate = rvCate;
    this.rvPoster = rvPoster;
    this.rvPosterCate = rvPosterCate;
    this.rvSearchtag = rvSearchtag;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_poster_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterSearchBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it has already been called on the
      // error view even if a later id turns out to be missing.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lnr_category;
      LinearLayout lnrCategory = ViewBindings.findChildViewById(rootView, id);
      if (lnrCategory == null) {
        break missingId;
      }

      id = R.id.lnr_poster;
      LinearLayout lnrPoster = ViewBindings.findChildViewById(rootView, id);
      if (lnrPoster == null) {
        break missingId;
      }

      id = R.id.loadmore_progress;
      ProgressBar loadmoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cate;
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_poster;
      RecyclerView rvPoster = ViewBindings.findChildViewById(rootView, id);
      if (rvPoster == null) {
        break missingId;
      }

      id = R.id.rv_poster_cate;
      RecyclerView rvPosterCate = ViewBindings.findChildViewById(rootView, id);
      if (rvPosterCate == null) {
        break missingId;
      }

      id = R.id.rv_searchtag;
      RecyclerView rvSearchtag = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchtag == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatAutoCompleteTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new FragmentPosterSearchBinding((LinearLayout) rootView, binding_error, imgClose,
          lnrCategory, lnrPoster, loadmoreProgress, progress, progressBar, rvCate, rvPoster,
          rvPosterCate, rvSearchtag, searchView);
    }
    // The lookups run in a fixed sequence, so id names the earliest gap: if rv_poster and
    // search_view are both missing, the message names rv_poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
