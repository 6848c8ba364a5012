package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;

/**
 * Holds the views of activity_draft; rootView is a LinearLayout and the other three are looked up
 * by id inside it.
 */
public final class DraftBinding implements b {
  @o0
  public final LinearLayout rootView;

  @o0
  public final FrameLayout frameLayout;

  @o0
  public final AppCompatImageView backImage;

  @o0
  public final CustomTextViewWithPopinsMedium titleText;

  public DraftBinding(@o0 LinearLayout rootView, @o0 FrameLayout frameLayout,
      @o0 AppCompatImageView backImage,
      @o0 CustomTextViewWithPopinsMedium titleText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @Override
  @o0
  public LinearLayout a() {
    return rootView;
  }

  @o0
  public static DraftBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static DraftBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout root for bind; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static DraftBinding bind(@o0 View rootView) {
    int id;
    // Breaking out keeps id at the view that failed; getResourceName turns it into the readable
    // name put in the NullPointerException.
    missingId: {
      id = R.id.framelayout;
      FrameLayout frameLayout = (FrameLayout) c.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView backImage = (AppCompatImageView) c.a(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextViewWithPopinsMedium titleText = (CustomTextViewWithPopinsMedium) c.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DraftBinding((LinearLayout) rootView, frameLayout, backImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
