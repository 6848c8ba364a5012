/*
 * Binds the row_download_fonts layout, whose root is a CardView holding a MyCardView, a
 * DynamicHeightImageView and a progress bar. inflate inflates the row, attaches it if asked, and
 * then calls bind. bind resolves card, img_bg and progressBar in that order and throws, naming the
 * first one absent. card is looked up among the root's children, so it is a different view from
 * rootView.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.DynamicHeightImageView;
import com.syrino.nameart.flyermaker.postermaker.view.MyCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowDownloadFontsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MyCardView card;

  @NonNull
  public final DynamicHeightImageView imgBg;

  @NonNull
  public final ProgressBar progressBar;

  public RowDownloadFontsBinding(@NonNull CardView rootView, @NonNull MyCardView card,
      @NonNull DynamicHeightImageView imgBg, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.card = card;
    this.imgBg = imgBg;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDownloadFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDownloadFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the row's layout params; when attachToParent is true it must be
    // non-null, because the next line adds the row to it.
    View root = inflater.inflate(R.layout.row_download_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDownloadFontsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // If card and img_bg are found but progressBar is not, id is left as R.id.progressBar and the
    // exception names it.
    missingId: {
      id = R.id.card;
      MyCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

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

      // Casting the root to CardView fails with ClassCastException if the layout's root is another
      // type.
      return new RowDownloadFontsBinding((CardView) rootView, card, imgBg, progressBar);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
