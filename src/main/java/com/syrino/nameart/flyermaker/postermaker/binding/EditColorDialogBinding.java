/*
 * Binds the dialog_edit_color_root layout, whose root is a RelativeLayout, together with the color
 * picker scroll view found under R.id.scrollView. inflate defers to bind. bind exposes the root
 * twice, as rootView and as container, and needs only one looked-up id.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.azeesoft.lib.colorpicker.ColorPickerCompatScrollView;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditColorDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ColorPickerCompatScrollView colorScrollView;

  public EditColorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ColorPickerCompatScrollView colorScrollView) {
    this.rootView = rootView;
    this.container = container;
    this.colorScrollView = colorScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching happens only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_color_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditColorDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // container is the root itself, not a found child. container and rootView are therefore the
      // same object and no id is checked for it. A root that is not a RelativeLayout fails here
      // with ClassCastException before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      // The field is named colorScrollView while the id is scrollView, so searching the layout for
      // the field name will not find it.
      id = R.id.scrollView;
      ColorPickerCompatScrollView colorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (colorScrollView == null) {
        break missingId;
      }

      return new EditColorDialogBinding((RelativeLayout) rootView, container, colorScrollView);
    }
    // This point is reached only when the scrollView lookup failed, and id names it in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
