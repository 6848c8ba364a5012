/*
 * Wraps the row_sticker layout, a RelativeLayout row containing a background image, a progress bar
 * and a card. inflate builds the row and passes it to bind, which finds the three children by id
 * in order. bind throws a NullPointerException naming the first one absent. Otherwise it returns a
 * binding holding references to all four views.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView tagCard;

  public StickerRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ProgressBar progressBar, @NonNull CardView tagCard) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.progressBar = progressBar;
    this.tagCard = tagCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached row with no parent layout params; the three-argument form supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the returned view is the row itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerRowBinding bind(@NonNull View rootView) {
    int id;
    // If img_bg and progressBar resolve but tagItem does not, the break leaves id at tagItem and
    // the thrown message names it.
    missingId: {
      id = R.id.img_bg;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tagItem;
      CardView tagCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      return new StickerRowBinding((RelativeLayout) rootView, backgroundImage, progressBar, tagCard);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
