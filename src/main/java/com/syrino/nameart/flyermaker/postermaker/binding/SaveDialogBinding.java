/*
 * Binds the save dialog layout: one submit button and five labels of a custom text view type.
 * inflate builds the layout and passes its root to bind. bind looks up the six children in a fixed
 * order and stops at the first id that is absent, throwing NullPointerException that names it.
 * Otherwise it returns an instance holding all of them.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtHd;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtJpg;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtOriginal;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtPdf;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtPng;

  /**
   * Takes the references as given. Callers that skip bind must make sure each view belongs to
   * rootView's tree, since nothing here checks that.
   */
  public SaveDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull CustomTextViewWithPopinsMedium txtHd,
      @NonNull CustomTextViewWithPopinsMedium txtJpg,
      @NonNull CustomTextViewWithPopinsMedium txtOriginal,
      @NonNull CustomTextViewWithPopinsMedium txtPdf,
      @NonNull CustomTextViewWithPopinsMedium txtPng) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.txtHd = txtHd;
    this.txtJpg = txtJpg;
    this.txtOriginal = txtOriginal;
    this.txtPdf = txtPdf;
    this.txtPng = txtPng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the parent's layout params while
    // keeping root as the dialog's own root. Attaching is then done by hand, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.alert_savedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks fixes the error text: with txt_jpg and txt_png both missing, txt_jpg
      // is reported because its lookup runs first.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.txt_hd;
      CustomTextViewWithPopinsMedium txtHd = ViewBindings.findChildViewById(rootView, id);
      if (txtHd == null) {
        break missingId;
      }

      id = R.id.txt_jpg;
      CustomTextViewWithPopinsMedium txtJpg = ViewBindings.findChildViewById(rootView, id);
      if (txtJpg == null) {
        break missingId;
      }

      id = R.id.txt_original;
      CustomTextViewWithPopinsMedium txtOriginal = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginal == null) {
        break missingId;
      }

      id = R.id.txt_pdf;
      CustomTextViewWithPopinsMedium txtPdf = ViewBindings.findChildViewById(rootView, id);
      if (txtPdf == null) {
        break missingId;
      }

      id = R.id.txt_png;
      CustomTextViewWithPopinsMedium txtPng = ViewBindings.findChildViewById(rootView, id);
      if (txtPng == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SaveDialogBinding((LinearLayout) rootView, btnSubmit, txtHd, txtJpg, txtOriginal,
          txtPdf, txtPng);
    }
    // id carries the last assigned value out of the labelled block, so it always identifies the
    // view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
