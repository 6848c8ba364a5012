/*
 * Wraps the ad_unified layout, whose root is a NativeAdView, and exposes its nine required child
 * views as final fields. Both inflate overloads build the view tree and then hand it to bind. bind
 * looks up each child by id in a fixed order. It either returns a fully populated binding or
 * throws, naming the first id it could not find. Callers reach the tree through getRoot or the
 * public fields, and no field changes after construction.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdUnifiedBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RatingBar starsRating;

  @NonNull
  public final TextView storeText;

  /**
   * Only stores references and does no lookups, so callers using it directly must supply the views
   * themselves; bind is the path that checks the layout actually contains them.
   */
  public AdUnifiedBinding(@NonNull NativeAdView rootView, @NonNull TextView advertiserText,
      @NonNull AppCompatImageView appIcon, @NonNull TextView bodyText,
      @NonNull Button callToActionButton, @NonNull TextView headlineText,
      @NonNull MediaView mediaView, @NonNull TextView priceText, @NonNull RatingBar starsRating,
      @NonNull TextView storeText) {
    this.rootView = rootView;
    this.advertiserText = advertiserText;
    this.appIcon = appIcon;
    this.bodyText = bodyText;
    this.callToActionButton = callToActionButton;
    this.headlineText = headlineText;
    this.mediaView = mediaView;
    this.priceText = priceText;
    this.starsRating = starsRating;
    this.storeText = storeText;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root, so the root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // always false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was absent. For example, if ad_advertiser and ad_app_icon are found but ad_body is not, the
    // exception names the ad_body resource and later ids are never checked.
    missingId: {
      id = R.id.ad_advertiser;
      TextView advertiserText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      AppCompatImageView appIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar starsRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (starsRating == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView storeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      // The root is cast to NativeAdView, so binding any other root type fails with
      // ClassCastException even when all nine children exist.
      return new AdUnifiedBinding((NativeAdView) rootView, advertiserText, appIcon, bodyText,
          callToActionButton, headlineText, mediaView, priceText, starsRating, storeText);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
