/*
 * Binds the row_search_cate layout: a LinearLayout root with an icon, an item container and a
 * category label. Both inflate overloads create the tree and pass its root to bind. bind requires
 * all three children and otherwise throws naming the missing one. It shares the layItem and
 * txt_category IDs with CategoryRowBinding and adds img_icon, which is checked first.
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

public final class SearchCateRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.img_icon; if it is absent, that is reported before any other missing child.
   */
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtCategory;

  public SearchCateRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull LinearLayout layItem,
      @NonNull CustomTextViewWithPopinsMedium txtCategory) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layItem = layItem;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCateRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, returning a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because of the false, this returns the row root itself. When attachToParent is true, the
    // root is added to parent afterwards.
    View root = inflater.inflate(R.layout.row_search_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCateRowBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and leaves the block; the error below names it.
    int id;
    missingId: {
      AppCompatImageView imgIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        id = R.id.img_icon;
        break missingId;
      }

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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SearchCateRowBinding((LinearLayout) rootView, imgIcon, layItem, txtCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
