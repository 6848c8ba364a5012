/*
 * Binds the dialog_root layout, whose root is itself a ColorPickerRootView from the colorpicker
 * library. bind looks up the cancel button, footer, pick button and scroll view by id, throwing on
 * the first one missing. It fills pickerRoot with the root itself rather than a child, so rootView
 * and pickerRoot refer to the same object.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.azeesoft.lib.colorpicker.ColorPickerCompatScrollView;
import com.azeesoft.lib.colorpicker.ColorPickerRootView;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRootBinding implements ViewBinding {
  @NonNull
  public final ColorPickerRootView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * The same instance as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ColorPickerRootView pickerRoot;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final AppCompatButton pickButton;

  @NonNull
  public final ColorPickerCompatScrollView scrollView;

  public DialogRootBinding(@NonNull ColorPickerRootView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull ColorPickerRootView pickerRoot,
      @NonNull RelativeLayout footer, @NonNull AppCompatButton pickButton,
      @NonNull ColorPickerCompatScrollView scrollView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.pickerRoot = pickerRoot;
    this.footer = footer;
    this.pickButton = pickButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ColorPickerRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens on the next line and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup here, so this view cannot be reported missing. The cast throws
      // ClassCastException if the root is another type, and it runs before footer is checked.
      ColorPickerRootView pickerRoot = (ColorPickerRootView) rootView;

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.pickButton;
      AppCompatButton pickButton = ViewBindings.findChildViewById(rootView, id);
      if (pickButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ColorPickerCompatScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast again here; this yields the same reference already stored in pickerRoot.
      return new DialogRootBinding((ColorPickerRootView) rootView, cancelButton, pickerRoot, footer,
          pickButton, scrollView);
    }
    // Reached only through a break, with id left at the lookup that failed, for example
    // R.id.footer when only the cancel button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
