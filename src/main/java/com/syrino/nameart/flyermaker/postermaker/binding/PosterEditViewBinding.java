/*
 * Binds every view the template preview screen uses. Three includes, the ad banner, the preview
 * card and the error layout, are wrapped in their own bindings; the rest are plain views. bind
 * walks the ids in a fixed order and stops at the first missing one, throwing with its resource
 * name. Because of the nesting, a caller reaches for example the loading view through
 * card.loadingView and the refresh button through the error binding.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to activity_poster_edit_view, the template preview screen. banner, card and
 * error are included layouts wrapped in their own bindings.
 */
public final class PosterEditViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the include found under the banner id.
   */
  @NonNull
  public final AdBannerBinding banner;

  /**
   * The preview card; its own bind resolves card_content and loading_view inside it.
   */
  @NonNull
  public final PosterEditCardBinding card;

  /**
   * The error layout include; its refresh button and root layout are reached through this nested
   * binding.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout lnrDiscover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relBottom;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtSearch;

  /**
   * Takes parts that were already bound; bind is the path that builds and checks them.
   */
  public PosterEditViewBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull PosterEditCardBinding card, @NonNull ErrorLayoutBinding error,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayout lnrDiscover,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relBottom,
      @NonNull CustomTextViewWithPopinsMedium txtSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.card = card;
    this.error = error;
    this.imgBack = imgBack;
    this.lnrDiscover = lnrDiscover;
    this.progressBar = progressBar;
    this.relBottom = relBottom;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the root is added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poster_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each include is bound in place as soon as it is found, so the card's nested lookup runs before
   * img_back and the later ids are checked.
   */
  @NonNull
  public static PosterEditViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      AdBannerBinding binding_banner = AdBannerBinding.bind(banner);

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      PosterEditCardBinding binding_card = PosterEditCardBinding.bind(card);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_discover;
      LinearLayout lnrDiscover = ViewBindings.findChildViewById(rootView, id);
      if (lnrDiscover == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      LinearLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.txt_search;
      CustomTextViewWithPopinsMedium txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new PosterEditViewBinding((LinearLayout) rootView, binding_banner, binding_card,
          binding_error, imgBack, lnrDiscover, progressBar, relBottom, txtSearch);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
