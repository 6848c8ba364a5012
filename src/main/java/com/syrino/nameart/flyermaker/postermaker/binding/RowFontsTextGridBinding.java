/*
 * Binds the font grid row, giving direct access to its preview text and its button. inflate builds
 * the row, and bind checks both children and throws with the resource name of the first one
 * missing.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;

/**
 * Holds the views of the row_fonts_text_grid layout: a font preview text and a "Get More" button.
 */
public final class RowFontsTextGridBinding implements ViewBinding {
  /**
   * bind casts the row's root to LinearLayout; a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gridText;

  @NonNull
  public final Button moreButton;

  public RowFontsTextGridBinding(@NonNull LinearLayout rootView, @NonNull TextView gridText,
      @NonNull Button moreButton) {
    this.rootView = rootView;
    this.gridText = gridText;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFontsTextGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFontsTextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the row its parent's layout params but leaves it
    // free to be added later, for example by a RecyclerView; attachToParent adds it at once.
    View root = inflater.inflate(R.layout.row_fonts_text_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFontsTextGridBinding bind(@NonNull View rootView) {
    int id;
    // id carries the failing lookup out of the block, so only the first missing view of the two is
    // reported.
    missingId: {
      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      id = R.id.more_button;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      return new RowFontsTextGridBinding((LinearLayout) rootView, gridText, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
