package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;

/**
 * Holds typed references to the views of fragment_fonts_upload, built by bind after both ids are
 * found.
 */
public final class FragmentFontsUploadBinding implements b {
  @o0
  public final LinearLayout rootView;

  @o0
  public final RelativeLayout btnAddFont;

  @o0
  public final CustomTextViewWithPopinsRegular imgLock;

  public FragmentFontsUploadBinding(@o0 LinearLayout rootView,
      @o0 RelativeLayout btnAddFont, @o0 CustomTextViewWithPopinsRegular imgLock) {
    this.rootView = rootView;
    this.btnAddFont = btnAddFont;
    this.imgLock = imgLock;
  }

  @Override
  @o0
  public LinearLayout a() {
    return rootView;
  }

  @o0
  public static FragmentFontsUploadBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static FragmentFontsUploadBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fonts_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static FragmentFontsUploadBinding bind(@o0 View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_add_font is checked before img_lock, so when both are missing btn_add_font is the one
      // reported.
      id = R.id.btn_add_font;
      RelativeLayout btnAddFont = (RelativeLayout) c.a(rootView, id);
      if (btnAddFont == null) {
        break missingId;
      }

      id = R.id.img_lock;
      CustomTextViewWithPopinsRegular imgLock = (CustomTextViewWithPopinsRegular) c.a(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFontsUploadBinding((LinearLayout) rootView, btnAddFont, imgLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
