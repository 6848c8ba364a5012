/*
 * Binds the native banner layout, whose root LinearLayout serves as both the binding root and the
 * container field. inflate builds the tree and passes it to bind. bind looks up the loading view
 * and then the template view by id, and throws naming the first one that is missing.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ads.TemplateView;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNativebannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TemplateView myTemplate;

  public LayoutNativebannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout loadingView,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.container = container;
    this.loadingView = loadingView;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativebannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativebannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nativebanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativebannerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Only the two children are looked up; the container needs no lookup because it is the root
      // itself.
      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // The root and container arguments both get the same cast root, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new LayoutNativebannerBinding((LinearLayout) rootView, (LinearLayout) rootView,
          loadingView, myTemplate);
    }
    // For example, if my_template is absent, id still holds R.id.my_template and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
