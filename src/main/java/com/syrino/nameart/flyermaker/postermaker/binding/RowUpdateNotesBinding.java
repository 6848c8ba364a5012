/*
 * Binds the update notes row, whose root LinearLayout holds a single text view for the notes.
 * inflate builds the row from its layout and passes it to bind. bind looks up that one text view
 * by id and either wraps it together with the root or throws naming the missing id.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;

public final class RowUpdateNotesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtUpdateNotes;

  public RowUpdateNotesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewWithPopinsRegular txtUpdateNotes) {
    this.rootView = rootView;
    this.txtUpdateNotes = txtUpdateNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUpdateNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUpdateNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, when asked for, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_update_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUpdateNotesBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_update_notes;
      CustomTextViewWithPopinsRegular txtUpdateNotes =
          (CustomTextViewWithPopinsRegular) ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, any break here means txt_update_notes is the id reported below.
      if (txtUpdateNotes == null) {
        break missingId;
      }

      return new RowUpdateNotesBinding((LinearLayout) rootView, txtUpdateNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
