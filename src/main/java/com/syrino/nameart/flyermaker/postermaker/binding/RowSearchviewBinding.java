/*
 * Binds the row_searchview layout, whose only bound child is a CustomTextViewWithPopinsMedium with
 * ID autoText under a LinearLayout root. inflate builds the tree detached and attaches it to
 * parent only on request. bind then looks up the child and throws with its resource name if it is
 * absent.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;

public final class RowSearchviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextViewWithPopinsMedium autoText;

  public RowSearchviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewWithPopinsMedium autoText) {
    this.rootView = rootView;
    this.autoText = autoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchviewBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the missing name is resolved inside the block, so the throw below is
    // reached only when autoText was not found.
    missingId: {
      CustomTextViewWithPopinsMedium autoText = ViewBindings.findChildViewById(rootView, R.id.autoText);
      if (autoText == null) {
        missingId = rootView.getResources().getResourceName(R.id.autoText);
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new RowSearchviewBinding((LinearLayout) rootView, autoText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
