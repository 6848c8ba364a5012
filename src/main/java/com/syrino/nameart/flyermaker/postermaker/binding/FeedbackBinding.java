/*
 * Gives direct references to the feedback screen's views so callers skip repeated lookups. inflate
 * creates the layout, and bind resolves each required child by id, failing at once with the
 * resource name of the missing id. The instance owns nothing; it only points into the inflated
 * tree, whose root getRoot returns.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to activity_feedback: the name, email and feedback fields, the help link and
 * the submit button.
 */
public final class FeedbackBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText feedbackEdit;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Takes views that were already found; bind is the normal way in, because it checks each one
   * first.
   */
  public FeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatEditText emailEdit, @NonNull AppCompatEditText feedbackEdit,
      @NonNull AppCompatTextView helpText, @NonNull AppCompatEditText nameEdit,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.emailEdit = emailEdit;
    this.feedbackEdit = feedbackEdit;
    this.helpText = helpText;
    this.nameEdit = nameEdit;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params until it is added somewhere.
   */
  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added here only when attachToParent is true,
   * so that case needs a non-null parent.
   */
  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order, and the first missing one ends the search, so the message
   * names only that id even when more views are absent.
   */
  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.edt_email;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      AppCompatEditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.txt_help;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new FeedbackBinding((LinearLayout) rootView, backImage, emailEdit, feedbackEdit,
          helpText, nameEdit, submitButton);
    }
    // id still holds the lookup that failed; getResourceName turns it into the package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
