/*
 * Holds typed references to the views of the activity_home layout so callers can skip repeated id
 * lookups. Both inflate overloads end in bind, and callers can also pass an already inflated tree
 * to bind directly. bind looks up six required children by id in a fixed order and throws on the
 * first one it cannot find, so every field of a built instance is set. The bottom bar is held as
 * its own nested binding, built from the view with id bottom.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind fills it by casting the view it is
   * given.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the child with id bottom, not the raw view, so the bar's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutMainBottombarBinding bottom;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtTitle;

  public ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LayoutMainBottombarBinding bottom,
      @NonNull FrameLayout framelayout, @NonNull AppCompatImageView imgHelp,
      @NonNull AppCompatImageView imgSetting, @NonNull ProgressBar progressBar,
      @NonNull CustomTextViewWithPopinsMedium txtTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.framelayout = framelayout;
    this.imgHelp = imgHelp;
    this.imgSetting = imgSetting;
    this.progressBar = progressBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, then adds the root by
    // hand. A non-null parent still supplies layout params. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id = R.id.bottom;
    missingId: {
      View bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
        break missingId;
      }
      // The nested binding is built here, before framelayout and the other views are looked up.
      LayoutMainBottombarBinding bottomBinding = LayoutMainBottombarBinding.bind(bottom);

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, R.id.framelayout);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, R.id.img_help);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_setting;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, R.id.img_setting);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextViewWithPopinsMedium txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, and it throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, bottomBinding, framelayout, imgHelp,
          imgSetting, progressBar, txtTitle);
    }

    // id holds the last value set before the break. For example, if img_setting is absent, the
    // first three lookups pass and the message ends in <package>:id/img_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
