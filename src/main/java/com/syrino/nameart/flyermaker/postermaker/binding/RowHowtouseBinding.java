/*
 * Binds a row of the row_howtouse layout, which holds an image, a progress bar and a title text
 * view under a LinearLayout root. Both inflate overloads hand the new tree to bind. bind resolves
 * the three children by id and either returns a full instance or throws a NullPointerException
 * carrying the resource name of the first id it cannot find.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowHowtouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgUse;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up under id txt_title, with an underscore, not txtTitle.
   */
  @NonNull
  public final CustomTextViewWithPopinsRegular txtTitle;

  /**
   * Assigns the references without checks. Only bind ensures each one is present.
   */
  public RowHowtouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUse,
      @NonNull ProgressBar progressBar, @NonNull CustomTextViewWithPopinsRegular txtTitle) {
    this.rootView = rootView;
    this.imgUse = imgUse;
    this.progressBar = progressBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHowtouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHowtouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_howtouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHowtouseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id = R.id.img_use;
    missingId: {
      ImageView imgUse = ViewBindings.findChildViewById(rootView, R.id.img_use);
      if (imgUse == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextViewWithPopinsRegular txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RowHowtouseBinding((LinearLayout) rootView, imgUse, progressBar, txtTitle);
    }

    // For example, if progressBar is absent, the image lookup passes and the message ends in
    // <package>:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
