package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;

/**
 * Holds typed references to the views of row_update_notes. bind checks that each one exists before
 * building an instance.
 */
public final class RowUpdateNotesBinding implements b {
  @o0
  public final LinearLayout rootView;

  @o0
  public final CustomTextViewWithPopinsRegular txtUpdateNotes;

  public RowUpdateNotesBinding(@o0 LinearLayout rootView,
      @o0 CustomTextViewWithPopinsRegular txtUpdateNotes) {
    this.rootView = rootView;
    this.txtUpdateNotes = txtUpdateNotes;
  }

  @Override
  @o0
  public LinearLayout a() {
    return rootView;
  }

  @o0
  public static RowUpdateNotesBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static RowUpdateNotesBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching happens below, and
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_update_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static RowUpdateNotesBinding bind(@o0 View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_update_notes;
      CustomTextViewWithPopinsRegular txtUpdateNotes =
          (CustomTextViewWithPopinsRegular) c.a(rootView, id);
      if (txtUpdateNotes == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new RowUpdateNotesBinding((LinearLayout) rootView, txtUpdateNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
