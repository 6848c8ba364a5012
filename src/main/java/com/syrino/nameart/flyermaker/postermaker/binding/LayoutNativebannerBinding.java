package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ads.TemplateView;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;

/**
 * Holds typed references to the views of layout_nativebanner. Here container and rootView are the
 * same view.
 */
public final class LayoutNativebannerBinding implements b {
  @o0
  public final LinearLayout rootView;

  @o0
  public final LinearLayout container;

  @o0
  public final LinearLayout loadingView;

  @o0
  public final TemplateView myTemplate;

  public LayoutNativebannerBinding(@o0 LinearLayout rootView,
      @o0 LinearLayout container, @o0 LinearLayout loadingView,
      @o0 TemplateView myTemplate) {
    this.rootView = rootView;
    this.container = container;
    this.loadingView = loadingView;
    this.myTemplate = myTemplate;
  }

  @Override
  @o0
  public LinearLayout a() {
    return rootView;
  }

  @o0
  public static LayoutNativebannerBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static LayoutNativebannerBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_nativebanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static LayoutNativebannerBinding bind(@o0 View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // container gets no lookup because it is the root itself. Only loading_view and my_template
    // can be reported missing.
    missingId: {
      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) c.a(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = (TemplateView) c.a(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, and must be a LinearLayout or the
      // cast throws ClassCastException.
      return new LayoutNativebannerBinding((LinearLayout) rootView, (LinearLayout) rootView,
          loadingView, myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
