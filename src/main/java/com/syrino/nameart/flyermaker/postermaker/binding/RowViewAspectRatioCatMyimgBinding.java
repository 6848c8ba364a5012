/*
 * Binds one row layout, row_view_aspect_ratio_cat_myimg. It exposes the card, a
 * DynamicHeightImageView, two image views, the lnr_toast LinearLayout, a progress bar, an inner
 * RecyclerView and three custom text views. Both inflate overloads build the tree and hand it to
 * bind, which can also wrap a tree built elsewhere. bind looks up ten child ids one after another
 * and throws on the first that is absent, so a constructed binding always has every field set. The
 * container field is not looked up at all: it is the root itself, cast to LinearLayout.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import com.syrino.nameart.flyermaker.postermaker.view.DynamicHeightImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowViewAspectRatioCatMyimgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DynamicHeightImageView frontCard;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final LinearLayout lnrToast;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtButton;

  @NonNull
  public final CustomTextViewWithPopinsSemi txtMsg;

  @NonNull
  public final CustomTextViewWithPopinsSemi txtPremium;

  /**
   * The constructor takes the views as given and does no checks of its own; only bind ties them to
   * one inflated tree.
   */
  public RowViewAspectRatioCatMyimgBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout container,
      @NonNull DynamicHeightImageView frontCard, @NonNull ImageView imgCollection,
      @NonNull AppCompatImageView imgLike, @NonNull LinearLayout lnrToast,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBgColor,
      @NonNull CustomTextViewWithPopinsMedium txtButton, @NonNull CustomTextViewWithPopinsSemi txtMsg,
      @NonNull CustomTextViewWithPopinsSemi txtPremium) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.frontCard = frontCard;
    this.imgCollection = imgCollection;
    this.imgLike = imgLike;
    this.lnrToast = lnrToast;
    this.progressBar = progressBar;
    this.rvBgColor = rvBgColor;
    this.txtButton = txtButton;
    this.txtMsg = txtMsg;
    this.txtPremium = txtPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewAspectRatioCatMyimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewAspectRatioCatMyimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the row. With attach
    // false here, adding happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_view_aspect_ratio_cat_myimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewAspectRatioCatMyimgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, and a break leaves it at the failing view. For example, if
    // img_like is missing, lnr_toast and the later ids are never searched and the message names
    // img_like.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // container needs no lookup or null check because rootView is non-null by contract. A root
      // that is not a LinearLayout throws ClassCastException here, before frontCard is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.frontCard;
      DynamicHeightImageView frontCard = ViewBindings.findChildViewById(rootView, id);
      if (frontCard == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.lnr_toast;
      LinearLayout lnrToast = ViewBindings.findChildViewById(rootView, id);
      if (lnrToast == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_bg_color;
      RecyclerView rvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = R.id.txt_button;
      CustomTextViewWithPopinsMedium txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      CustomTextViewWithPopinsSemi txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_premium;
      CustomTextViewWithPopinsSemi txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the rootView and container fields hold the
      // same LinearLayout.
      return new RowViewAspectRatioCatMyimgBinding((LinearLayout) rootView, cardView, container,
          frontCard, imgCollection, imgLike, lnrToast, progressBar, rvBgColor, txtButton, txtMsg,
          txtPremium);
    }
    // Reached only through a break; getResourceName resolves the last id tried into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
