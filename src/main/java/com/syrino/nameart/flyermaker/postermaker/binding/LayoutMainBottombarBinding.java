/*
 * Binds the layout_main_bottombar layout, a row of five entries, each made of a container and an
 * icon: category, create, home, my design and search. Callers get it from an inflate overload,
 * which loads the layout and calls bind, or by calling bind on an existing root. bind resolves the
 * five icons first and then the five containers. It throws on the first id it cannot find, so a
 * returned binding has all ten fields set.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMainBottombarBinding implements ViewBinding {
  /**
   * Root of the bar; getRoot returns it, and it is the view bind was called on.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCategory;

  @NonNull
  public final AppCompatImageView imgCreate;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgMydesign;

  @NonNull
  public final AppCompatImageView imgSearch;

  /**
   * The field is lnrCate while the matching icon field is imgCategory; they are bound from ids
   * lnr_cate and img_category.
   */
  @NonNull
  public final LinearLayoutCompat lnrCate;

  @NonNull
  public final LinearLayoutCompat lnrCreate;

  @NonNull
  public final LinearLayoutCompat lnrHome;

  @NonNull
  public final LinearLayoutCompat lnrMydesign;

  @NonNull
  public final LinearLayoutCompat lnrSearch;

  public LayoutMainBottombarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCategory, @NonNull AppCompatImageView imgCreate,
      @NonNull AppCompatImageView imgHome, @NonNull AppCompatImageView imgMydesign,
      @NonNull AppCompatImageView imgSearch, @NonNull LinearLayoutCompat lnrCate,
      @NonNull LinearLayoutCompat lnrCreate, @NonNull LinearLayoutCompat lnrHome,
      @NonNull LinearLayoutCompat lnrMydesign, @NonNull LinearLayoutCompat lnrSearch) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.imgCreate = imgCreate;
    this.imgHome = imgHome;
    this.imgMydesign = imgMydesign;
    this.imgSearch = imgSearch;
    this.lnrCate = lnrCate;
    this.lnrCreate = lnrCreate;
    this.lnrHome = lnrHome;
    this.lnrMydesign = lnrMydesign;
    this.lnrSearch = lnrSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true; in
    // that case the parent must not be null.
    View root = inflater.inflate(R.layout.layout_main_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottombarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress; for example, if all five icons resolve but lnr_home is
    // absent, the break leaves id at R.id.lnr_home and that name is reported, even if lnr_mydesign
    // is also missing.
    missingId: {
      id = R.id.img_category;
      AppCompatImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.img_create;
      AppCompatImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.img_home;
      AppCompatImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_mydesign;
      AppCompatImageView imgMydesign = ViewBindings.findChildViewById(rootView, id);
      if (imgMydesign == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lnr_cate;
      LinearLayoutCompat lnrCate = ViewBindings.findChildViewById(rootView, id);
      if (lnrCate == null) {
        break missingId;
      }

      id = R.id.lnr_create;
      LinearLayoutCompat lnrCreate = ViewBindings.findChildViewById(rootView, id);
      if (lnrCreate == null) {
        break missingId;
      }

      id = R.id.lnr_home;
      LinearLayoutCompat lnrHome = ViewBindings.findChildViewById(rootView, id);
      if (lnrHome == null) {
        break missingId;
      }

      id = R.id.lnr_mydesign;
      LinearLayoutCompat lnrMydesign = ViewBindings.findChildViewById(rootView, id);
      if (lnrMydesign == null) {
        break missingId;
      }

      id = R.id.lnr_search;
      LinearLayoutCompat lnrSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnrSearch == null) {
        break missingId;
      }

      // The root view itself is not looked up, only cast, so it must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutMainBottombarBinding((LinearLayout) rootView, imgCategory, imgCreate, imgHome,
          imgMydesign, imgSearch, lnrCate, lnrCreate, lnrHome, lnrMydesign, lnrSearch);
    }
    // getResourceName gives the full package:type/entry name of the missing id; the exception type
    // is NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
