/*
 * Binds the row_category layout: a LinearLayout root containing an item container and a category
 * label, both required. inflate creates the tree and defers to bind. bind finds the two children
 * by ID, throws naming the first one absent, and otherwise wraps them with the root.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtCategory;

  public CategoryRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layItem,
      @NonNull CustomTextViewWithPopinsMedium txtCategory) {
    this.rootView = rootView;
    this.layItem = layItem;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the row's own root, which bind casts to LinearLayout.
    // Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRowBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and leaves the block; the error below names it.
    int id;
    // layItem is checked before txt_category, so when both are absent the error names only
    // layItem.
    missingId: {
      LinearLayout layItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layItem);
      if (layItem == null) {
        id = R.id.layItem;
        break missingId;
      }

      CustomTextViewWithPopinsMedium txtCategory =
          (CustomTextViewWithPopinsMedium) ViewBindings.findChildViewById(rootView, R.id.txt_category);
      if (txtCategory == null) {
        id = R.id.txt_category;
        break missingId;
      }

      // If the root is not a LinearLayout, this fails with ClassCastException after both lookups
      // succeed.
      return new CategoryRowBinding((LinearLayout) rootView, layItem, txtCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
