/*
 * Binds the include_bg_changer_main layout, whose root is a HorizontalScrollView, to typed fields.
 * These are nine LinearLayoutCompat buttons and the LinearLayout under lnr_main_bottombar. inflate
 * inflates the layout and defers to bind. bind looks up each id in turn and throws on the first
 * one it cannot find, so every field of a returned binding is non-null. Unlike BackgroundBinding,
 * no field here is a nested binding; each is the found view itself.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once, so the binding always points at the views of the tree it
 * was built from.
 */
public final class BgChangerMainBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayoutCompat btnAddImage;

  @NonNull
  public final LinearLayoutCompat btnAddText;

  @NonNull
  public final LinearLayoutCompat btnBackgroundImage;

  @NonNull
  public final LinearLayoutCompat btnBlur;

  @NonNull
  public final LinearLayoutCompat btnEffect;

  @NonNull
  public final LinearLayoutCompat btnShapes;

  @NonNull
  public final LinearLayoutCompat btnSticker;

  @NonNull
  public final LinearLayoutCompat btnTextArt;

  @NonNull
  public final LinearLayoutCompat btnlayers;

  @NonNull
  public final LinearLayout lnrMainBottombar;

  /**
   * Keeps the given views with no checks; only bind guarantees that each one was really found in
   * the layout.
   */
  public BgChangerMainBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayoutCompat btnAddImage, @NonNull LinearLayoutCompat btnAddText,
      @NonNull LinearLayoutCompat btnBackgroundImage, @NonNull LinearLayoutCompat btnBlur,
      @NonNull LinearLayoutCompat btnEffect, @NonNull LinearLayoutCompat btnShapes,
      @NonNull LinearLayoutCompat btnSticker, @NonNull LinearLayoutCompat btnTextArt,
      @NonNull LinearLayoutCompat btnlayers, @NonNull LinearLayout lnrMainBottombar) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnAddText = btnAddText;
    this.btnBackgroundImage = btnBackgroundImage;
    this.btnBlur = btnBlur;
    this.btnEffect = btnEffect;
    this.btnShapes = btnShapes;
    this.btnSticker = btnSticker;
    this.btnTextArt = btnTextArt;
    this.btnlayers = btnlayers;
    this.lnrMainBottombar = lnrMainBottombar;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    // Returns the root already narrowed to HorizontalScrollView, so callers need no cast to use
    // scroll-view methods.
    return rootView;
  }

  @NonNull
  public static BgChangerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgChangerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. attachToParent true
    // then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_bg_changer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgChangerMainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup that fails breaks out of this block with id set to the id that failed. The throw
    // after the block reads that id, so reordering the steps changes which id an error names
    // first.
    missingId: {
      id = R.id.btnAddImage;
      LinearLayoutCompat btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnAddText;
      LinearLayoutCompat btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btnBackgroundImage;
      LinearLayoutCompat btnBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundImage == null) {
        break missingId;
      }

      id = R.id.btnBlur;
      LinearLayoutCompat btnBlur = ViewBindings.findChildViewById(rootView, id);
      if (btnBlur == null) {
        break missingId;
      }

      id = R.id.btnEffect;
      LinearLayoutCompat btnEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnEffect == null) {
        break missingId;
      }

      id = R.id.btnShapes;
      LinearLayoutCompat btnShapes = ViewBindings.findChildViewById(rootView, id);
      if (btnShapes == null) {
        break missingId;
      }

      id = R.id.btnSticker;
      LinearLayoutCompat btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = R.id.btnTextArt;
      LinearLayoutCompat btnTextArt = ViewBindings.findChildViewById(rootView, id);
      if (btnTextArt == null) {
        break missingId;
      }

      id = R.id.btnlayers;
      LinearLayoutCompat btnlayers = ViewBindings.findChildViewById(rootView, id);
      if (btnlayers == null) {
        break missingId;
      }

      // This id uses underscores while the button ids are camelCase. The field name
      // lnrMainBottombar is derived from it, so renaming the id in the layout means changing both
      // this lookup and the field.
      id = R.id.lnr_main_bottombar;
      LinearLayout lnrMainBottombar = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainBottombar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a HorizontalScrollView, otherwise
      // ClassCastException is raised.
      return new BgChangerMainBinding((HorizontalScrollView) rootView, btnAddImage, btnAddText,
          btnBackgroundImage, btnBlur, btnEffect, btnShapes, btnSticker, btnTextArt, btnlayers,
          lnrMainBottombar);
    }
    // Turns the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
