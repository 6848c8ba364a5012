/*
 * Binds one row_featured row into final fields: a LinearLayout root holding a card, an image, a
 * progress bar and a semi-bold title. inflate builds the tree from the layout and passes its root
 * to bind, and bind can also be handed a root that is already inflated. bind finds the four
 * children in order and returns a binding only when each exists. Otherwise it throws with the
 * missing id's resource name.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Found under id img_featured. Field names here do not always match their ids; titleText
   * likewise comes from txt_title.
   */
  @NonNull
  public final AppCompatImageView featuredImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextViewWithPopinsSemi titleText;

  public FeaturedRowBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView featuredImage, @NonNull ProgressBar progressBar,
      @NonNull CustomTextViewWithPopinsSemi titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.featuredImage = featuredImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by inflate itself. It happens below only when attachToParent is
    // true, and then parent must be non-null. A non-null parent still sets the root's layout
    // params either way.
    View root = inflater.inflate(R.layout.row_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Take a row missing only txt_title: the first three lookups succeed and id ends as
    // R.id.txt_title. The message then reads "Missing required view with ID: " followed by that
    // id's name in package:id/txt_title form.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_featured;
      AppCompatImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextViewWithPopinsSemi titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FeaturedRowBinding((LinearLayout) rootView, cardView, featuredImage, progressBar,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
