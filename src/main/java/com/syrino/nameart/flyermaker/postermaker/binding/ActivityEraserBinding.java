/*
 * Holds typed references to the views of the activity_eraser layout so an activity can reach them
 * without doing its own lookups. A caller gets an instance through inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a view tree that is already
 * inflated. bind finds each required child by id, wraps the banner child in its own nested
 * binding, and passes the results to the constructor, which only stores them. If a required view
 * is absent, bind throws a NullPointerException naming the missing id rather than returning a
 * partly filled binding.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.cutout.utils.BrushView;
import com.syrino.nameart.flyermaker.postermaker.cutout.utils.TouchImageView;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEraserBinding implements ViewBinding {
  /**
   * The top of the inflated layout. bind casts the view it receives to LinearLayout before storing
   * it here, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Holds a nested binding rather than a plain View. bind builds it from the child with id banner,
   * so the banner's inner views are reached through this object.
   */
  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final BrushView brush;

  /**
   * The btn, img and txt fields form parallel sets for the same names: Auto, AutoAdavance, Eraser,
   * Lasso, Restore and Zoom. Each set has a LinearLayoutCompat, an AppCompatImageView and a
   * CustomTextViewWithPopinsMedium, and each member is looked up separately in bind.
   */
  @NonNull
  public final LinearLayoutCompat btnAuto;

  @NonNull
  public final LinearLayoutCompat btnAutoAdavance;

  @NonNull
  public final LinearLayoutCompat btnEraser;

  @NonNull
  public final LinearLayoutCompat btnLasso;

  @NonNull
  public final LinearLayoutCompat btnRestore;

  @NonNull
  public final LinearLayoutCompat btnZoom;

  @NonNull
  public final TouchImageView drawingImageView;

  @NonNull
  public final AppCompatImageView fitBtn;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final AppCompatImageView imgAuto;

  @NonNull
  public final AppCompatImageView imgAutoAdavance;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgEraser;

  @NonNull
  public final AppCompatImageView imgLasso;

  @NonNull
  public final AppCompatImageView imgRestore;

  @NonNull
  public final AppCompatImageView imgZoom;

  /**
   * This is declared as a plain SeekBar, while widthSeekBar is an AppCompatSeekBar. Each field
   * type has to match, or be a supertype of, the class the layout actually creates for that id.
   */
  @NonNull
  public final SeekBar offsetSeekBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView redoBtn;

  @NonNull
  public final AppCompatImageView resetBtn;

  @NonNull
  public final AppCompatImageView shareBtn;

  /**
   * threshold, thresholdContainer and thresholdSeekBar come from three separate ids. Likewise
   * widthText, widthContainer and widthSeekBar. Holding the container and the controls inside it
   * are separate references.
   */
  @NonNull
  public final CustomTextViewWithPopinsRegular threshold;

  @NonNull
  public final LinearLayout thresholdContainer;

  @NonNull
  public final SeekBar thresholdSeekBar;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtAuto;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtAutoAdavance;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtEraser;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtLasso;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtRestore;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtZoom;

  @NonNull
  public final AppCompatImageView undoBtn;

  @NonNull
  public final LinearLayout widthContainer;

  @NonNull
  public final AppCompatSeekBar widthSeekBar;

  @NonNull
  public final CustomTextViewWithPopinsRegular widthText;

  /**
   * Only assigns references; it does no lookup and no null check. The argument order must match
   * the call at the end of bind. Swapping two arguments of the same type, such as imgAuto and
   * imgBack, would still compile but would store each view in the other's field.
   */
  public ActivityEraserBinding(@NonNull LinearLayout root, @NonNull AdBannerBinding banner,
      @NonNull BrushView brush, @NonNull LinearLayoutCompat btnAuto,
      @NonNull LinearLayoutCompat btnAutoAdavance, @NonNull LinearLayoutCompat btnEraser,
      @NonNull LinearLayoutCompat btnLasso, @NonNull LinearLayoutCompat btnRestore,
      @NonNull LinearLayoutCompat btnZoom, @NonNull TouchImageView drawingImageView,
      @NonNull AppCompatImageView fitBtn, @NonNull RelativeLayout imageViewContainer,
      @NonNull AppCompatImageView imgAuto, @NonNull AppCompatImageView imgAutoAdavance,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgEraser,
      @NonNull AppCompatImageView imgLasso, @NonNull AppCompatImageView imgRestore,
      @NonNull AppCompatImageView imgZoom, @NonNull SeekBar offsetSeekBar,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView redoBtn,
      @NonNull AppCompatImageView resetBtn, @NonNull AppCompatImageView shareBtn,
      @NonNull CustomTextViewWithPopinsRegular threshold, @NonNull LinearLayout thresholdContainer,
      @NonNull SeekBar thresholdSeekBar, @NonNull CustomTextViewWithPopinsMedium txtAuto,
      @NonNull CustomTextViewWithPopinsMedium txtAutoAdavance,
      @NonNull CustomTextViewWithPopinsMedium txtEraser,
      @NonNull CustomTextViewWithPopinsMedium txtLasso,
      @NonNull CustomTextViewWithPopinsMedium txtRestore,
      @NonNull CustomTextViewWithPopinsMedium txtZoom, @NonNull AppCompatImageView undoBtn,
      @NonNull LinearLayout widthContainer, @NonNull AppCompatSeekBar widthSeekBar,
      @NonNull CustomTextViewWithPopinsRegular widthText) {
    this.root = root;
    this.banner = banner;
    this.brush = brush;
    this.btnAuto = btnAuto;
    this.btnAutoAdavance = btnAutoAdavance;
    this.btnEraser = btnEraser;
    this.btnLasso = btnLasso;
    this.btnRestore = btnRestore;
    this.btnZoom = btnZoom;
    this.drawingImageView = drawingImageView;
    this.fitBtn = fitBtn;
    this.imageViewContainer = imageViewContainer;
    this.imgAuto = imgAuto;
    this.imgAutoAdavance = imgAutoAdavance;
    this.imgBack = imgBack;
    this.imgEraser = imgEraser;
    this.imgLasso = imgLasso;
    this.imgRestore = imgRestore;
    this.imgZoom = imgZoom;
    this.offsetSeekBar = offsetSeekBar;
    this.progressBar = progressBar;
    this.redoBtn = redoBtn;
    this.resetBtn = resetBtn;
    this.shareBtn = shareBtn;
    this.threshold = threshold;
    this.thresholdContainer = thresholdContainer;
    this.thresholdSeekBar = thresholdSeekBar;
    this.txtAuto = txtAuto;
    this.txtAutoAdavance = txtAutoAdavance;
    this.txtEraser = txtEraser;
    this.txtLasso = txtLasso;
    this.txtRestore = txtRestore;
    this.txtZoom = txtZoom;
    this.undoBtn = undoBtn;
    this.widthContainer = widthContainer;
    this.widthSeekBar = widthSeekBar;
    this.widthText = widthText;
  }

  /**
   * Fulfils the ViewBinding contract. It narrows the return type to LinearLayout, so callers can
   * use the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attaching. The inflated root therefore gets no layout
   * parameters from a parent, and the caller must add it somewhere, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false, even when attaching is requested.
    // LayoutInflater then returns the layout's own root instead of the parent, and a non-null
    // parent still supplies matching layout parameters. That is what bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_eraser, parent, false);
    // The view is attached by hand after inflating, so the returned binding always wraps the
    // layout root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups and the missing-view check happen in bind, so inflate fails in the same way
    // as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityEraserBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first one missing ends the search and is reported.
    int id;
    // id is declared outside the labeled block so it still holds the last attempted id after a
    // break. Only the code after the block reads it. A normal run never reaches that code, because
    // the block ends with a return.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, the error names
      // the earliest one. For example, if both btn_lasso and txt_zoom are absent, the message
      // names btn_lasso.
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The banner child is only checked for presence here. Its inner views are resolved by
      // AdBannerBinding.bind before the remaining lookups run.
      AdBannerBinding bindingBanner = AdBannerBinding.bind(banner);

      id = R.id.brush;
      // findChildViewById is generic, so the cast to the declared local type happens at this
      // assignment. A view of an incompatible class under this id would throw ClassCastException
      // here instead of breaking to the missing-id report.
      BrushView brush = ViewBindings.findChildViewById(rootView, id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.btn_auto;
      LinearLayoutCompat btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btn_auto_adavance;
      LinearLayoutCompat btnAutoAdavance = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoAdavance == null) {
        break missingId;
      }

      id = R.id.btn_eraser;
      LinearLayoutCompat btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btn_lasso;
      LinearLayoutCompat btnLasso = ViewBindings.findChildViewById(rootView, id);
      if (btnLasso == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      LinearLayoutCompat btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_zoom;
      LinearLayoutCompat btnZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.drawingImageView;
      TouchImageView drawingImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawingImageView == null) {
        break missingId;
      }

      id = R.id.fitBtn;
      AppCompatImageView fitBtn = ViewBindings.findChildViewById(rootView, id);
      if (fitBtn == null) {
        break missingId;
      }

      id = R.id.imageViewContainer;
      RelativeLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.img_auto;
      AppCompatImageView imgAuto = ViewBindings.findChildViewById(rootView, id);
      if (imgAuto == null) {
        break missingId;
      }

      id = R.id.img_auto_adavance;
      AppCompatImageView imgAutoAdavance = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoAdavance == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_eraser;
      AppCompatImageView imgEraser = ViewBindings.findChildViewById(rootView, id);
      if (imgEraser == null) {
        break missingId;
      }

      id = R.id.img_lasso;
      AppCompatImageView imgLasso = ViewBindings.findChildViewById(rootView, id);
      if (imgLasso == null) {
        break missingId;
      }

      id = R.id.img_restore;
      AppCompatImageView imgRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgRestore == null) {
        break missingId;
      }

      id = R.id.img_zoom;
      AppCompatImageView imgZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgZoom == null) {
        break missingId;
      }

      id = R.id.offsetSeekBar;
      SeekBar offsetSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (offsetSeekBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redoBtn;
      AppCompatImageView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      AppCompatImageView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      AppCompatImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.threshold;
      CustomTextViewWithPopinsRegular threshold = ViewBindings.findChildViewById(rootView, id);
      if (threshold == null) {
        break missingId;
      }

      id = R.id.threshold_container;
      LinearLayout thresholdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thresholdContainer == null) {
        break missingId;
      }

      id = R.id.thresholdSeekBar;
      SeekBar thresholdSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thresholdSeekBar == null) {
        break missingId;
      }

      id = R.id.txt_auto;
      CustomTextViewWithPopinsMedium txtAuto = ViewBindings.findChildViewById(rootView, id);
      if (txtAuto == null) {
        break missingId;
      }

      id = R.id.txt_auto_adavance;
      CustomTextViewWithPopinsMedium txtAutoAdavance = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoAdavance == null) {
        break missingId;
      }

      id = R.id.txt_eraser;
      CustomTextViewWithPopinsMedium txtEraser = ViewBindings.findChildViewById(rootView, id);
      if (txtEraser == null) {
        break missingId;
      }

      id = R.id.txt_lasso;
      CustomTextViewWithPopinsMedium txtLasso = ViewBindings.findChildViewById(rootView, id);
      if (txtLasso == null) {
        break missingId;
      }

      id = R.id.txt_restore;
      CustomTextViewWithPopinsMedium txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txt_zoom;
      CustomTextViewWithPopinsMedium txtZoom = ViewBindings.findChildViewById(rootView, id);
      if (txtZoom == null) {
        break missingId;
      }

      id = R.id.undoBtn;
      AppCompatImageView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      id = R.id.width_container;
      LinearLayout widthContainer = ViewBindings.findChildViewById(rootView, id);
      if (widthContainer == null) {
        break missingId;
      }

      id = R.id.widthSeekBar;
      AppCompatSeekBar widthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (widthSeekBar == null) {
        break missingId;
      }

      id = R.id.widthText;
      CustomTextViewWithPopinsRegular widthText = ViewBindings.findChildViewById(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      // This point is reached only after every lookup above has returned non-null. The cast of
      // rootView throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityEraserBinding((LinearLayout) rootView, bindingBanner, brush, btnAuto,
          btnAutoAdavance, btnEraser, btnLasso, btnRestore, btnZoom, drawingImageView, fitBtn,
          imageViewContainer, imgAuto, imgAutoAdavance, imgBack, imgEraser, imgLasso, imgRestore,
          imgZoom, offsetSeekBar, progressBar, redoBtn, resetBtn, shareBtn, threshold,
          thresholdContainer, thresholdSeekBar, txtAuto, txtAutoAdavance, txtEraser, txtLasso,
          txtRestore, txtZoom, undoBtn, widthContainer, widthSeekBar, widthText);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the guarantee that every stored field is
    // non-null. Callers therefore see a missing layout element at bind time, not later as a null
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
