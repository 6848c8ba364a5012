package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;

/**
 * Holds the views of fragment_collection; the root must be a RelativeLayout holding a progressBar,
 * a tab_category TabLayout and a viewpager ViewPager.
 */
public final class CollectionFragmentBinding implements b {
  @o0
  public final RelativeLayout rootView;

  @o0
  public final ProgressBar progressBar;

  @o0
  public final TabLayout tabLayout;

  @o0
  public final ViewPager viewPager;

  public CollectionFragmentBinding(@o0 RelativeLayout rootView,
      @o0 ProgressBar progressBar, @o0 TabLayout tabLayout,
      @o0 ViewPager viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @o0
  public RelativeLayout a() {
    return rootView;
  }

  @o0
  public static CollectionFragmentBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static CollectionFragmentBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind rather than parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static CollectionFragmentBinding bind(@o0 View rootView) {
    int id;
    // Each id is set before its lookup; a null result breaks here and the exception below names
    // that id.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) c.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_category;
      TabLayout tabLayout = (TabLayout) c.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) c.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CollectionFragmentBinding((RelativeLayout) rootView, progressBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
