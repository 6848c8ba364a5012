/*
 * Binds one row of the row_customdata layout: a DynamicHeightImageView, two AppCompatImageViews, a
 * RelativeLayout and three custom text views for name, premium label and size. inflate builds a
 * detached tree, attaches it only on request and hands its root to bind. bind resolves the seven
 * children in a fixed order, throws with the resource name of the first one missing, and otherwise
 * casts the root to LinearLayout and wraps everything. Field names are camel-case forms of the
 * underscore IDs, for example imgBg1 from img_bg1.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import com.syrino.nameart.flyermaker.postermaker.view.DynamicHeightImageView;

public final class RowCustomdataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DynamicHeightImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgBg1;

  @NonNull
  public final RelativeLayout relData;

  /**
   * The declared custom classes must match the layout's views, because findChildViewById's result
   * is cast on assignment. A plain TextView under txt_name would fail with ClassCastException
   * rather than with the missing-ID message.
   */
  @NonNull
  public final CustomTextViewWithPopinsMedium txtName;

  @NonNull
  public final CustomTextViewWithPopinsSemi txtPremium;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtSize;

  public RowCustomdataBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicHeightImageView imgBack, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView imgBg1, @NonNull RelativeLayout relData,
      @NonNull CustomTextViewWithPopinsMedium txtName,
      @NonNull CustomTextViewWithPopinsSemi txtPremium,
      @NonNull CustomTextViewWithPopinsRegular txtSize) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgBg1 = imgBg1;
    this.relData = relData;
    this.txtName = txtName;
    this.txtPremium = txtPremium;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so bind receives the row's own root. Passing parent still lets
    // its layout parameters apply to the root. A true attachToParent then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.row_customdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomdataBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id naming that
    // view, and later children are not looked up.
    missingId: {
      id = R.id.img_back;
      DynamicHeightImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg1;
      AppCompatImageView imgBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.rel_data;
      RelativeLayout relData = ViewBindings.findChildViewById(rootView, id);
      if (relData == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomTextViewWithPopinsMedium txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_premium;
      CustomTextViewWithPopinsSemi txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.txt_size;
      CustomTextViewWithPopinsRegular txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the row's root to be a
      // LinearLayout, or a ClassCastException follows.
      return new RowCustomdataBinding((LinearLayout) rootView, imgBack, imgBg, imgBg1, relData,
          txtName, txtPremium, txtSize);
    }
    // Example: if img_back, img_bg and img_bg1 are found but rel_data is missing, id is
    // R.id.rel_data and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
