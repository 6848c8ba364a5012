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
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;

/**
 * Holds the views of ad_unified, whose root must be a NativeAdView; all nine child views are
 * required, so a layout lacking any one, even price or store, fails bind.
 */
public final class AdUnifiedBinding implements b {
  @o0
  public final NativeAdView rootView;

  @o0
  public final TextView advertiserText;

  @o0
  public final AppCompatImageView appIcon;

  @o0
  public final TextView bodyText;

  @o0
  public final Button callToActionButton;

  @o0
  public final TextView headlineText;

  @o0
  public final MediaView mediaView;

  @o0
  public final TextView priceText;

  @o0
  public final RatingBar starsRating;

  @o0
  public final TextView storeText;

  public AdUnifiedBinding(@o0 NativeAdView rootView, @o0 TextView advertiserText,
      @o0 AppCompatImageView appIcon, @o0 TextView bodyText,
      @o0 Button callToActionButton, @o0 TextView headlineText,
      @o0 MediaView mediaView, @o0 TextView priceText, @o0 RatingBar starsRating,
      @o0 TextView storeText) {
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
  @o0
  public NativeAdView a() {
    return rootView;
  }

  @o0
  public static AdUnifiedBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static AdUnifiedBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the NativeAdView itself rather than the parent, which the cast
    // in bind relies on; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static AdUnifiedBinding bind(@o0 View rootView) {
    int id;
    // Nine lookups in a fixed order; id is reassigned before each, so the first null exits with
    // that view's id for the message.
    missingId: {
      id = R.id.ad_advertiser;
      TextView advertiserText = (TextView) c.a(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      AppCompatImageView appIcon = (AppCompatImageView) c.a(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView bodyText = (TextView) c.a(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToActionButton = (Button) c.a(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headlineText = (TextView) c.a(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // ad_media must be a MediaView; another view type under this id throws ClassCastException,
      // skipping the missing-view message.
      MediaView mediaView = (MediaView) c.a(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView priceText = (TextView) c.a(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar starsRating = (RatingBar) c.a(rootView, id);
      if (starsRating == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView storeText = (TextView) c.a(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      return new AdUnifiedBinding((NativeAdView) rootView, advertiserText, appIcon, bodyText,
          callToActionButton, headlineText, mediaView, priceText, starsRating, storeText);
    }
    // getResourceName gives the full resource name of the missing id, so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
