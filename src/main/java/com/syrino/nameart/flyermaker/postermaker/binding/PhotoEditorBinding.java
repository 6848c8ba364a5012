/*
 * Exposes typed references to each view of the photo editor screen: the GL image surface, the
 * history panel's labels, list and done row, two tool lists, several RelativeLayout containers and
 * spacer views, and a nested binding for the app bar. inflate builds the layout and hands its root
 * to bind. bind looks up all sixteen children in a fixed order, wraps the app bar subtree in its
 * own binding, and constructs the instance only if every lookup succeeds. All fields are final and
 * set once, so a binding keeps the references found at bind time.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.wysaid.view.ImageGLSurfaceView;

public final class PhotoEditorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is a nested binding rather than a raw view, so the app bar's own children are reached
   * through it; it is built by passing the found app bar view to that binding's bind.
   */
  @NonNull
  public final AppbarMainBinding appbar;

  /**
   * Typed as the GL surface view class, so callers can use it without casting.
   */
  @NonNull
  public final ImageGLSurfaceView imgMain;

  @NonNull
  public final TextView lblHistoryContent;

  @NonNull
  public final TextView lblHistoryTitle;

  @NonNull
  public final LinearLayout lnlHistoryDone;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final RecyclerView rcvToolMain;

  @NonNull
  public final RelativeLayout relHistory;

  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final RelativeLayout relToolEdit;

  @NonNull
  public final RelativeLayout relTransparentHome;

  @NonNull
  public final RelativeLayout viewFilterGroup;

  @NonNull
  public final View viewMargin;

  @NonNull
  public final View viewMarginToolChild;

  @NonNull
  public final View viewToolChild;

  @NonNull
  public final View viewTransparentTool;

  /**
   * Stores the given references without checking them. bind is the path that guarantees every
   * argument was found in the same view tree.
   */
  public PhotoEditorBinding(@NonNull RelativeLayout rootView, @NonNull AppbarMainBinding appbar,
      @NonNull ImageGLSurfaceView imgMain, @NonNull TextView lblHistoryContent,
      @NonNull TextView lblHistoryTitle, @NonNull LinearLayout lnlHistoryDone,
      @NonNull RecyclerView rcvHistory, @NonNull RecyclerView rcvToolMain,
      @NonNull RelativeLayout relHistory, @NonNull RelativeLayout relMain,
      @NonNull RelativeLayout relToolEdit, @NonNull RelativeLayout relTransparentHome,
      @NonNull RelativeLayout viewFilterGroup, @NonNull View viewMargin,
      @NonNull View viewMarginToolChild, @NonNull View viewToolChild,
      @NonNull View viewTransparentTool) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgMain = imgMain;
    this.lblHistoryContent = lblHistoryContent;
    this.lblHistoryTitle = lblHistoryTitle;
    this.lnlHistoryDone = lnlHistoryDone;
    this.rcvHistory = rcvHistory;
    this.rcvToolMain = rcvToolMain;
    this.relHistory = relHistory;
    this.relMain = relMain;
    this.relToolEdit = relToolEdit;
    this.relTransparentHome = relTransparentHome;
    this.viewFilterGroup = viewFilterGroup;
    this.viewMargin = viewMargin;
    this.viewMarginToolChild = viewMarginToolChild;
    this.viewToolChild = viewToolChild;
    this.viewTransparentTool = viewTransparentTool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params; false keeps the inflater from
    // attaching the view.
    View root = inflater.inflate(R.layout.activity_photo_editor, parent, false);
    if (attachToParent) {
      // Attaching by hand, rather than letting the inflater attach, keeps root equal to the
      // layout's own root view, which bind casts and searches. A true flag therefore needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names the
      // earliest. For example, with both img_main and rcv_history missing, the block breaks at
      // img_main.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so a failure later in this
      // sequence discards it along with everything else.
      AppbarMainBinding binding_appbar = AppbarMainBinding.bind(appbar);

      id = R.id.img_main;
      ImageGLSurfaceView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.lbl_history_content;
      TextView lblHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (lblHistoryContent == null) {
        break missingId;
      }

      id = R.id.lbl_history_title;
      TextView lblHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblHistoryTitle == null) {
        break missingId;
      }

      id = R.id.lnl_history_done;
      LinearLayout lnlHistoryDone = ViewBindings.findChildViewById(rootView, id);
      if (lnlHistoryDone == null) {
        break missingId;
      }

      id = R.id.rcv_history;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.rcv_tool_main;
      RecyclerView rcvToolMain = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolMain == null) {
        break missingId;
      }

      id = R.id.rel_history;
      RelativeLayout relHistory = ViewBindings.findChildViewById(rootView, id);
      if (relHistory == null) {
        break missingId;
      }

      id = R.id.rel_main;
      RelativeLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      id = R.id.rel_tool_edit;
      RelativeLayout relToolEdit = ViewBindings.findChildViewById(rootView, id);
      if (relToolEdit == null) {
        break missingId;
      }

      id = R.id.rel_transparent_home;
      RelativeLayout relTransparentHome = ViewBindings.findChildViewById(rootView, id);
      if (relTransparentHome == null) {
        break missingId;
      }

      id = R.id.view_filter_group;
      RelativeLayout viewFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterGroup == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      id = R.id.view_margin_tool_child;
      View viewMarginToolChild = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginToolChild == null) {
        break missingId;
      }

      id = R.id.view_tool_child;
      View viewToolChild = ViewBindings.findChildViewById(rootView, id);
      if (viewToolChild == null) {
        break missingId;
      }

      id = R.id.view_transparent_tool;
      View viewTransparentTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparentTool == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new PhotoEditorBinding((RelativeLayout) rootView, binding_appbar, imgMain,
          lblHistoryContent, lblHistoryTitle, lnlHistoryDone, rcvHistory, rcvToolMain, relHistory,
          relMain, relToolEdit, relTransparentHome, viewFilterGroup, viewMargin,
          viewMarginToolChild, viewToolChild, viewTransparentTool);
    }
    // id still holds the last value assigned before the break, which is the view that failed.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
