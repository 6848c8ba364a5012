/*
 * Binds the row_customposter layout to typed fields for its image, progress bar, color list and
 * premium label. Rows are created through inflate, which defers to bind, or by passing an existing
 * row view to bind. bind checks the four ids in order and throws naming the first absent one, so a
 * returned binding has no null field.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import com.syrino.nameart.flyermaker.postermaker.view.DynamicHeightImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomPosterRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DynamicHeightImageView imgBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final CustomTextViewWithPopinsSemi txtPremium;

  /**
   * Keeps the four views and the root as given, without checking them.
   */
  public CustomPosterRowBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicHeightImageView imgBg, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBgColor, @NonNull CustomTextViewWithPopinsSemi txtPremium) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.progressBar = progressBar;
    this.rvBgColor = rvBgColor;
    this.txtPremium = txtPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPosterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPosterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_customposter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPosterRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Ids are checked as img_bg, progressBar, rv_bg_color, then txt_premium; the first one not
    // found ends the block with id holding it.
    missingId: {
      id = R.id.img_bg;
      DynamicHeightImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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

      id = R.id.txt_premium;
      // The generic lookup is cast on assignment, so the view under txt_premium must really be a
      // CustomTextViewWithPopinsSemi or ClassCastException is raised. The same holds for
      // DynamicHeightImageView above.
      CustomTextViewWithPopinsSemi txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomPosterRowBinding((LinearLayout) rootView, imgBg, progressBar, rvBgColor,
          txtPremium);
    }
    // Reports the failed id by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
