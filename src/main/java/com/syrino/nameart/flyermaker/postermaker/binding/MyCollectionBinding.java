/*
 * Holds the views of the collection fragment layout. Inflate builds
 * R.layout.fragment_mycollection, and bind finds a nested banner, two linear layouts, two progress
 * bars, a RecyclerView and a title by ID, storing them with the RelativeLayout root. The banner is
 * kept as its own AdBannerBinding rather than as a plain view, so its inner views are reached
 * through that object. Every field is set once in the constructor and never reassigned.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCollectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Wraps the included banner layout; built by AdBannerBinding.bind on the view found under
   * R.id.banner.
   */
  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout noImageLayout;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextViewWithPopinsMedium titleText;

  public MyCollectionBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AdBannerBinding banner, @NonNull final LinearLayout dataLayout,
      @NonNull final LinearLayout noImageLayout, @NonNull final ProgressBar loadMoreProgress,
      @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView,
      @NonNull final CustomTextViewWithPopinsMedium titleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.dataLayout = dataLayout;
    this.noImageLayout = noImageLayout;
    this.loadMoreProgress = loadMoreProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since it receives the root next.
    final View root = inflater.inflate(R.layout.fragment_mycollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      // Only the banner is fetched as a plain View, because its holder is built from it on the
      // next step rather than stored directly.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it raises comes before the
      // checks for lnr_data and the rest.
      AdBannerBinding binding_banner = AdBannerBinding.bind(banner);

      id = R.id.lnr_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.lnr_noimage;
      LinearLayout noImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noImageLayout == null) {
        break missingId;
      }

      id = R.id.loadmore_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_bg;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextViewWithPopinsMedium titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MyCollectionBinding((RelativeLayout) rootView, binding_banner, dataLayout,
          noImageLayout, loadMoreProgress, progressBar, recyclerView, titleText);
    }
    // This is reached only through a break, with id holding the first missing view in lookup
    // order; if every view up to loadmore_progress exists but progressBar does not, the message
    // names progressBar.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
