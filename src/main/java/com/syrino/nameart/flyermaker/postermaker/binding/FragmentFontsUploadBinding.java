/*
 * Binds the font upload fragment layout to typed fields for its add-font button area and a text
 * view held under the name imgLock. Both inflate overloads end in bind. bind looks each view up by
 * id beneath the root and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;

public final class FragmentFontsUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAddFont;

  @NonNull
  public final CustomTextViewWithPopinsRegular imgLock;

  public FragmentFontsUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAddFont, @NonNull CustomTextViewWithPopinsRegular imgLock) {
    this.rootView = rootView;
    this.btnAddFont = btnAddFont;
    this.imgLock = imgLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fonts_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontsUploadBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_font;
      // The cast trusts the layout's declared class at this id; a different class fails with
      // ClassCastException instead of the missing-view path.
      RelativeLayout btnAddFont = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAddFont == null) {
        break missingId;
      }

      id = R.id.img_lock;
      CustomTextViewWithPopinsRegular imgLock = (CustomTextViewWithPopinsRegular) ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      // The object is built only after every lookup succeeds, which keeps all fields non-null.
      return new FragmentFontsUploadBinding((LinearLayout) rootView, btnAddFont, imgLock);
    }
    // If btn_add_font is absent, the message names that id, and img_lock is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
