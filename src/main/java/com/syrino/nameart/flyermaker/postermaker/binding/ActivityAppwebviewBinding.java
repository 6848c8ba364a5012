/*
 * Wraps the activity_appwebview layout so callers reach its LinearLayout root and its WebView as
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up the
 * WebView and, when it is absent, throws with that ID's resource name.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;

public final class ActivityAppwebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  public ActivityAppwebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so bind gets the layout's own root rather than the
    // parent. Attaching happens afterwards only when attachToParent is true, and then it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_appwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppwebviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webView == null) {
        missingId = rootView.getResources().getResourceName(R.id.webview);
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAppwebviewBinding((LinearLayout) rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
