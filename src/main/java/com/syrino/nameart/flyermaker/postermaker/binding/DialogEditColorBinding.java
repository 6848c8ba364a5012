/*
 * Holds typed references to the views of the dialog_edit_color layout: three name labels, three
 * suffix labels, three EditText values, a footer, and cancel and done buttons. The inflate
 * overloads create the tree and route it to bind. bind checks the twelve required children one by
 * one, stops at the first that is absent and throws with its resource name. A binding is returned
 * only once all twelve are found, so every field of a constructed instance came from a successful
 * lookup.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;

public final class DialogEditColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the view with ID cancelEditing, and doneButton from doneEditing, so field names and
   * IDs differ here.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView suffix1;

  @NonNull
  public final TextView suffix2;

  @NonNull
  public final TextView suffix3;

  /**
   * Bound from ID val1; value2 and value3 likewise come from val2 and val3.
   */
  @NonNull
  public final EditText value1;

  @NonNull
  public final EditText value2;

  @NonNull
  public final EditText value3;

  public DialogEditColorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton doneButton,
      @NonNull RelativeLayout footer, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull TextView name3, @NonNull TextView suffix1, @NonNull TextView suffix2,
      @NonNull TextView suffix3, @NonNull EditText value1, @NonNull EditText value2,
      @NonNull EditText value3) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.footer = footer;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.suffix1 = suffix1;
    this.suffix2 = suffix2;
    this.suffix3 = suffix3;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind searches the layout's root and not the parent. A
    // true attachToParent then calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditColorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Lookups run in a fixed order, and id is reassigned just before each search. On a break, id
    // therefore still names the view that was not found, and views later in the order are never
    // searched.
    missingId: {
      id = R.id.cancelEditing;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type on assignment, so a view with the right ID but an unrelated
      // class fails with ClassCastException instead of the missing-ID error.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneEditing;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.suffix1;
      TextView suffix1 = ViewBindings.findChildViewById(rootView, id);
      if (suffix1 == null) {
        break missingId;
      }

      id = R.id.suffix2;
      TextView suffix2 = ViewBindings.findChildViewById(rootView, id);
      if (suffix2 == null) {
        break missingId;
      }

      id = R.id.suffix3;
      TextView suffix3 = ViewBindings.findChildViewById(rootView, id);
      if (suffix3 == null) {
        break missingId;
      }

      id = R.id.val1;
      EditText value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.val2;
      EditText value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.val3;
      EditText value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new DialogEditColorBinding((RelativeLayout) rootView, cancelButton, doneButton, footer,
          name1, name2, name3, suffix1, suffix2, suffix3, value1, value2, value3);
    }
    // Example: if cancelEditing through name1 exist but name2 does not, id holds R.id.name2 here
    // and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
