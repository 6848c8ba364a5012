/*
 * Binds the row_list_category layout, a LinearLayoutCompat root holding an item container and a
 * category text view. inflate creates the row and calls bind, which resolves both children by id
 * and throws naming the first one missing.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowListCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtCategory;

  public RowListCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout layItem, @NonNull CustomTextViewWithPopinsMedium txtCategory) {
    this.rootView = rootView;
    this.layItem = layItem;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the row root is returned rather than parent. When attachToParent is
    // true, the following addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so the code after the block can name whichever view was
      // absent.
      id = R.id.layItem;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.txt_category;
      CustomTextViewWithPopinsMedium txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type makes this cast throw
      // ClassCastException.
      return new RowListCategoryBinding((LinearLayoutCompat) rootView, layItem, txtCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
