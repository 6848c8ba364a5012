/*
 * Wraps the activity_draft layout, a LinearLayout root with a frame, a back icon and a title text.
 * inflate produces the view tree and bind resolves the three children by id. bind returns a
 * binding only when all three are present; otherwise it throws a NullPointerException naming the
 * first id it failed to find. getRoot hands back the same root that bind received.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;

public final class DraftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final CustomTextViewWithPopinsMedium titleText;

  public DraftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView backImage,
      @NonNull CustomTextViewWithPopinsMedium titleText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add the returned
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. When attachToParent is true the root is
    // appended with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order framelayout, img_back, txt_title. For example, if only txt_title is
    // missing, the first two succeed and id ends as txt_title when the block is left.
    missingId: {
      id = R.id.framelayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextViewWithPopinsMedium titleText = (CustomTextViewWithPopinsMedium) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DraftBinding((LinearLayout) rootView, frameLayout, backImage, titleText);
    }
    // The labelled block is only left without returning via break, so this line runs only when a
    // required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
