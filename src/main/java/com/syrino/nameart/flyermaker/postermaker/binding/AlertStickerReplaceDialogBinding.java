/*
 * Gives typed access to the views of the alert_sticker_replace_dialog layout: a close icon, a
 * title, a description text and five LinearLayout children. inflate builds the tree and passes it
 * to bind, which looks up each required child by id in a fixed order. The instance is constructed
 * only once all lookups succeed; otherwise bind throws with the name of the first missing id. The
 * lnrRoot field is not looked up but is the root view itself, so rootView and lnrRoot always refer
 * to the same object.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertStickerReplaceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout lnrBg;

  @NonNull
  public final LinearLayout lnrGallery;

  @NonNull
  public final LinearLayout lnrShape;

  @NonNull
  public final LinearLayout lnrSticker;

  @NonNull
  public final LinearLayout lnrTextsticker;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * this field can never be the missing one.
   */
  @NonNull
  public final LinearLayout lnrRoot;

  @NonNull
  public final CustomTextViewWithPopinsSemi permissionDes;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtTitle;

  public AlertStickerReplaceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout lnrBg,
      @NonNull LinearLayout lnrGallery, @NonNull LinearLayout lnrShape,
      @NonNull LinearLayout lnrSticker, @NonNull LinearLayout lnrTextsticker,
      @NonNull LinearLayout lnrRoot, @NonNull CustomTextViewWithPopinsSemi permissionDes,
      @NonNull CustomTextViewWithPopinsMedium txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lnrBg = lnrBg;
    this.lnrGallery = lnrGallery;
    this.lnrShape = lnrShape;
    this.lnrSticker = lnrSticker;
    this.lnrTextsticker = lnrTextsticker;
    this.lnrRoot = lnrRoot;
    this.permissionDes = permissionDes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertStickerReplaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertStickerReplaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater never attaches the root itself; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.alert_sticker_replace_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertStickerReplaceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lnr_bg;
      LinearLayout lnrBg = ViewBindings.findChildViewById(rootView, id);
      if (lnrBg == null) {
        break missingId;
      }

      id = R.id.lnr_gallery;
      LinearLayout lnrGallery = ViewBindings.findChildViewById(rootView, id);
      if (lnrGallery == null) {
        break missingId;
      }

      id = R.id.lnr_shape;
      LinearLayout lnrShape = ViewBindings.findChildViewById(rootView, id);
      if (lnrShape == null) {
        break missingId;
      }

      id = R.id.lnr_sticker;
      LinearLayout lnrSticker = ViewBindings.findChildViewById(rootView, id);
      if (lnrSticker == null) {
        break missingId;
      }

      id = R.id.lnr_textsticker;
      LinearLayout lnrTextsticker = ViewBindings.findChildViewById(rootView, id);
      if (lnrTextsticker == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so this step sets no id and cannot reach
      // the missing-view branch; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout lnrRoot = (LinearLayout) rootView;

      id = R.id.permission_des;
      CustomTextViewWithPopinsSemi permissionDes = ViewBindings.findChildViewById(rootView, id);
      if (permissionDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextViewWithPopinsMedium txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as lnrRoot.
      return new AlertStickerReplaceDialogBinding((LinearLayout) rootView, imgClose, lnrBg,
          lnrGallery, lnrShape, lnrSticker, lnrTextsticker, lnrRoot, permissionDes, txtTitle);
    }
    // id still holds the value set just before the break; if lnr_shape is the first absent view,
    // lnr_sticker and the later ids are never checked, and the message names lnr_shape.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
