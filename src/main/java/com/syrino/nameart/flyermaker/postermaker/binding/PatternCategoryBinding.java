/*
 * Holds typed references into the row_pattern_cate layout: a LinearLayout root holding a text
 * view, an image view and an inner LinearLayout. inflate builds the tree and hands it to bind.
 * bind looks up grid_text, img_cate and layItem in that order and throws NullPointerException
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatternCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomTextViewWithPopinsMedium gridText;

  @NonNull
  public final AppCompatImageView imgCate;

  @NonNull
  public final LinearLayout layitem;

  public PatternCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewWithPopinsMedium gridText, @NonNull AppCompatImageView imgCate,
      @NonNull LinearLayout layitem) {
    this.root = rootView;
    this.gridText = gridText;
    this.imgCate = imgCate;
    this.layitem = layitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PatternCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView below attaches only when attachToParent is true,
    // so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.row_pattern_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that
      // failed. For example, if only img_cate is absent, grid_text passes and the message names
      // img_cate's resource.
      id = R.id.grid_text;
      CustomTextViewWithPopinsMedium gridText = (CustomTextViewWithPopinsMedium) ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      id = R.id.img_cate;
      AppCompatImageView imgCate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCate == null) {
        break missingId;
      }

      id = R.id.layItem;
      LinearLayout layitem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layitem == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new PatternCategoryBinding((LinearLayout) rootView, gridText, imgCate, layitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
