/*
 * Looks up the views of the activity_welbetix layout once and keeps them as typed final fields, so
 * callers reach them without repeated findViewById calls. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout and hands its root to bind. bind looks up each
 * id in a fixed order, wraps the two included layouts in their own bindings, and passes everything
 * to the constructor in one call. bind either returns a fully populated object or throws, naming
 * the first id it could not find, so no half-filled instance leaves it. The object holds no state
 * beyond these references.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import com.syrino.nameart.flyermaker.postermaker.view.MyCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welbetix.zoomview.ZoomImageView;

/**
 * Holds every view with an id from the activity_welbetix layout that this screen uses. When built
 * through bind or inflate, each field is non-null. The included banner and error layouts are
 * exposed as their own binding objects, not as raw views.
 */
public final class WelbeTixBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or a subclass of it; otherwise bind fails with a
   * ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by passing the view found under R.id.banner to AdBannerBinding.bind. That view is not
   * kept as a field of its own, so code here reaches it only through this nested binding.
   */
  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final AppCompatImageView bgTrans;

  @NonNull
  public final AppCompatImageView bgimage;

  @NonNull
  public final LinearLayoutCompat btnBlur;

  @NonNull
  public final LinearLayoutCompat btnShapes;

  @NonNull
  public final AppCompatImageView btnStickerpickcolor;

  @NonNull
  public final LinearLayoutCompat btnbackground;

  @NonNull
  public final LinearLayoutCompat btncolor;

  @NonNull
  public final LinearLayoutCompat btngradient;

  @NonNull
  public final AppCompatImageButton buttonDone;

  @NonNull
  public final AppCompatImageView buttontrans;

  /**
   * Like banner, this wraps the view found under R.id.error through ErrorLayoutBinding.bind rather
   * than storing that view directly.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final MyCardView frameMycardview;

  @NonNull
  public final ZoomImageView image;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgBlur;

  @NonNull
  public final AppCompatImageView imgColor;

  @NonNull
  public final AppCompatImageView imgGradient;

  @NonNull
  public final AppCompatImageView imgSahpe;

  @NonNull
  public final AppCompatImageView ivClosePattern;

  @NonNull
  public final LinearLayout layBlur;

  @NonNull
  public final LinearLayout layPattern;

  @NonNull
  public final LinearLayout layoutBlurView;

  /**
   * Field names are the ids in camel case, so R.id.lnr_main_bottombar becomes lnrMainBottombar.
   * Ids that are already camel case, such as R.id.btnBlur, keep their name unchanged.
   */
  @NonNull
  public final LinearLayout lnrMainBottombar;

  @NonNull
  public final LinearLayout lnrRv;

  @NonNull
  public final LinearLayout lnrShapecolor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relData;

  @NonNull
  public final RecyclerView rvGradient;

  @NonNull
  public final RecyclerView rvPattern;

  @NonNull
  public final RecyclerView rvPatternCate;

  @NonNull
  public final RecyclerView rvShapecolor;

  @NonNull
  public final RecyclerView rvWelbetix;

  @NonNull
  public final RecyclerView rvShapegradient;

  @NonNull
  public final AppCompatSeekBar skBlurOpacity;

  /**
   * This is the only field typed as CustomTextViewWithPopinsMedium, while the five txt fields
   * below use CustomTextViewWithPopinsRegular. The class declared in the layout for each id has to
   * fit the field type checked in bind.
   */
  @NonNull
  public final CustomTextViewWithPopinsMedium tvBlurOpacity;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtBg;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtBlur;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtColor;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtGradient;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtSahpe;

  public WelbeTixBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull AppCompatImageView bgTrans, @NonNull AppCompatImageView bgimage,
      @NonNull LinearLayoutCompat btnBlur, @NonNull LinearLayoutCompat btnShapes,
      @NonNull AppCompatImageView btnStickerpickcolor, @NonNull LinearLayoutCompat btnbackground,
      @NonNull LinearLayoutCompat btncolor, @NonNull LinearLayoutCompat btngradient,
      @NonNull AppCompatImageButton buttonDone, @NonNull AppCompatImageView buttontrans,
      @NonNull ErrorLayoutBinding error, @NonNull MyCardView frameMycardview,
      @NonNull ZoomImageView image, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgBlur,
      @NonNull AppCompatImageView imgColor, @NonNull AppCompatImageView imgGradient,
      @NonNull AppCompatImageView imgSahpe, @NonNull AppCompatImageView ivClosePattern,
      @NonNull LinearLayout layBlur, @NonNull LinearLayout layPattern,
      @NonNull LinearLayout layoutBlurView, @NonNull LinearLayout lnrMainBottombar,
      @NonNull LinearLayout lnrRv, @NonNull LinearLayout lnrShapecolor,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relData,
      @NonNull RecyclerView rvGradient, @NonNull RecyclerView rvPattern,
      @NonNull RecyclerView rvPatternCate, @NonNull RecyclerView rvShapecolor,
      @NonNull RecyclerView rvWelbetix, @NonNull RecyclerView rvShapegradient,
      @NonNull AppCompatSeekBar skBlurOpacity, @NonNull CustomTextViewWithPopinsMedium tvBlurOpacity,
      @NonNull CustomTextViewWithPopinsRegular txtBg, @NonNull CustomTextViewWithPopinsRegular txtBlur,
      @NonNull CustomTextViewWithPopinsRegular txtColor,
      @NonNull CustomTextViewWithPopinsRegular txtGradient,
      @NonNull CustomTextViewWithPopinsRegular txtSahpe) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgTrans = bgTrans;
    this.bgimage = bgimage;
    this.btnBlur = btnBlur;
    this.btnShapes = btnShapes;
    this.btnStickerpickcolor = btnStickerpickcolor;
    this.btnbackground = btnbackground;
    this.btncolor = btncolor;
    this.btngradient = btngradient;
    this.buttonDone = buttonDone;
    this.buttontrans = buttontrans;
    this.error = error;
    this.frameMycardview = frameMycardview;
    this.image = image;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgBlur = imgBlur;
    this.imgColor = imgColor;
    this.imgGradient = imgGradient;
    this.imgSahpe = imgSahpe;
    this.ivClosePattern = ivClosePattern;
    this.layBlur = layBlur;
    this.layPattern = layPattern;
    this.layoutBlurView = layoutBlurView;
    this.lnrMainBottombar = lnrMainBottombar;
    this.lnrRv = lnrRv;
    this.lnrShapecolor = lnrShapecolor;
    this.progressBar = progressBar;
    this.relData = relData;
    this.rvGradient = rvGradient;
    this.rvPattern = rvPattern;
    this.rvPatternCate = rvPatternCate;
    this.rvShapecolor = rvShapecolor;
    this.rvWelbetix = rvWelbetix;
    this.rvShapegradient = rvShapegradient;
    this.skBlurOpacity = skBlurOpacity;
    this.tvBlurOpacity = tvBlurOpacity;
    this.txtBg = txtBg;
    this.txtBlur = txtBlur;
    this.txtColor = txtColor;
    this.txtGradient = txtGradient;
    this.txtSahpe = txtSahpe;
  }

  /**
   * Returns the very LinearLayout that bind received, not a copy. Whatever container the caller
   * adds it to therefore shows the same views these fields point at.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root element's layout_width and layout_height are then not
   * turned into LayoutParams here, and the container that getRoot is later added to has to supply
   * them.
   */
  @NonNull
  public static WelbeTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards. Passing parent still
   * lets LayoutInflater give the root LayoutParams of the parent's type. Doing the addView
   * separately keeps the inflated root, not the parent, as the view handed to bind, because
   * LayoutInflater returns the parent when it attaches by itself.
   */
  @NonNull
  public static WelbeTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welbetix, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a lookup fails, the root is already a child
    // of parent when the exception propagates.
    return bind(root);
  }

  /**
   * Does no inflating and works on any view whose subtree holds the layout. Lookups follow the
   * field order, and the first missing one ends the search. For example, if both R.id.bg_trans and
   * R.id.txt_sahpe are absent, only bg_trans is named, because the first break skips every later
   * lookup.
   */
  @NonNull
  public static WelbeTixBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id so the error can name it.
    int id;
    // id is reassigned just before each lookup, so at a break it still holds the id of the lookup
    // that failed. Moving an assignment below its lookup would make the error name the previous
    // view instead. The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding at once. Only the resulting
      // bannerBinding, not this raw view, reaches the constructor.
      AdBannerBinding bannerBinding = AdBannerBinding.bind(banner);

      id = R.id.bg_trans;
      // The lookup's return type is inferred from the variable it is assigned to. A view of an
      // unrelated class under this id therefore throws ClassCastException at this assignment
      // instead of yielding null. Only an id absent from the subtree reaches the break and the
      // named error.
      AppCompatImageView bgTrans = ViewBindings.findChildViewById(rootView, id);
      if (bgTrans == null) {
        break missingId;
      }

      id = R.id.bgimage;
      AppCompatImageView bgimage = ViewBindings.findChildViewById(rootView, id);
      if (bgimage == null) {
        break missingId;
      }

      id = R.id.btnBlur;
      LinearLayoutCompat btnBlur = ViewBindings.findChildViewById(rootView, id);
      if (btnBlur == null) {
        break missingId;
      }

      id = R.id.btnShapes;
      LinearLayoutCompat btnShapes = ViewBindings.findChildViewById(rootView, id);
      if (btnShapes == null) {
        break missingId;
      }

      id = R.id.btnStickerpickcolor;
      AppCompatImageView btnStickerpickcolor = ViewBindings.findChildViewById(rootView, id);
      if (btnStickerpickcolor == null) {
        break missingId;
      }

      id = R.id.btnbackground;
      LinearLayoutCompat btnbackground = ViewBindings.findChildViewById(rootView, id);
      if (btnbackground == null) {
        break missingId;
      }

      id = R.id.btncolor;
      LinearLayoutCompat btncolor = ViewBindings.findChildViewById(rootView, id);
      if (btncolor == null) {
        break missingId;
      }

      id = R.id.btngradient;
      LinearLayoutCompat btngradient = ViewBindings.findChildViewById(rootView, id);
      if (btngradient == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      AppCompatImageButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttontrans;
      AppCompatImageView buttontrans = ViewBindings.findChildViewById(rootView, id);
      if (buttontrans == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Same pattern as the banner include: only errorBinding, built from the view under
      // R.id.error, is passed on to the constructor.
      ErrorLayoutBinding errorBinding = ErrorLayoutBinding.bind(error);

      id = R.id.frame_mycardview;
      MyCardView frameMycardview = ViewBindings.findChildViewById(rootView, id);
      if (frameMycardview == null) {
        break missingId;
      }

      id = R.id.image;
      // This field is typed as the zoomable image view from the welbetix library, so the layout
      // must declare that exact class under this id.
      ZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_blur;
      AppCompatImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.img_color;
      AppCompatImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.img_gradient;
      AppCompatImageView imgGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgGradient == null) {
        break missingId;
      }

      id = R.id.img_sahpe;
      AppCompatImageView imgSahpe = ViewBindings.findChildViewById(rootView, id);
      if (imgSahpe == null) {
        break missingId;
      }

      id = R.id.iv_close_pattern;
      AppCompatImageView ivClosePattern = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePattern == null) {
        break missingId;
      }

      id = R.id.lay_blur;
      LinearLayout layBlur = ViewBindings.findChildViewById(rootView, id);
      if (layBlur == null) {
        break missingId;
      }

      id = R.id.lay_pattern;
      LinearLayout layPattern = ViewBindings.findChildViewById(rootView, id);
      if (layPattern == null) {
        break missingId;
      }

      id = R.id.layoutBlurView;
      LinearLayout layoutBlurView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurView == null) {
        break missingId;
      }

      id = R.id.lnr_main_bottombar;
      LinearLayout lnrMainBottombar = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainBottombar == null) {
        break missingId;
      }

      id = R.id.lnr_rv;
      LinearLayout lnrRv = ViewBindings.findChildViewById(rootView, id);
      if (lnrRv == null) {
        break missingId;
      }

      id = R.id.lnr_shapecolor;
      LinearLayout lnrShapecolor = ViewBindings.findChildViewById(rootView, id);
      if (lnrShapecolor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_data;
      RelativeLayout relData = ViewBindings.findChildViewById(rootView, id);
      if (relData == null) {
        break missingId;
      }

      id = R.id.rv_gradient;
      RecyclerView rvGradient = ViewBindings.findChildViewById(rootView, id);
      if (rvGradient == null) {
        break missingId;
      }

      id = R.id.rv_pattern;
      RecyclerView rvPattern = ViewBindings.findChildViewById(rootView, id);
      if (rvPattern == null) {
        break missingId;
      }

      id = R.id.rv_pattern_cate;
      RecyclerView rvPatternCate = ViewBindings.findChildViewById(rootView, id);
      if (rvPatternCate == null) {
        break missingId;
      }

      id = R.id.rv_shapecolor;
      RecyclerView rvShapecolor = ViewBindings.findChildViewById(rootView, id);
      if (rvShapecolor == null) {
        break missingId;
      }

      id = R.id.rv_welbetix;
      RecyclerView rvWelbetix = ViewBindings.findChildViewById(rootView, id);
      if (rvWelbetix == null) {
        break missingId;
      }

      id = R.id.rv_shapegradient;
      RecyclerView rvShapegradient = ViewBindings.findChildViewById(rootView, id);
      if (rvShapegradient == null) {
        break missingId;
      }

      id = R.id.sk_blur_opacity;
      AppCompatSeekBar skBlurOpacity = ViewBindings.findChildViewById(rootView, id);
      if (skBlurOpacity == null) {
        break missingId;
      }

      // Inferred as CustomTextViewWithPopinsMedium, unlike the txt lookups that follow, which are
      // inferred as CustomTextViewWithPopinsRegular.
      id = R.id.tv_blur_opacity;
      CustomTextViewWithPopinsMedium tvBlurOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurOpacity == null) {
        break missingId;
      }

      id = R.id.txt_bg;
      CustomTextViewWithPopinsRegular txtBg = ViewBindings.findChildViewById(rootView, id);
      if (txtBg == null) {
        break missingId;
      }

      id = R.id.txt_blur;
      CustomTextViewWithPopinsRegular txtBlur = ViewBindings.findChildViewById(rootView, id);
      if (txtBlur == null) {
        break missingId;
      }

      id = R.id.txt_color;
      CustomTextViewWithPopinsRegular txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_gradient;
      CustomTextViewWithPopinsRegular txtGradient = ViewBindings.findChildViewById(rootView, id);
      if (txtGradient == null) {
        break missingId;
      }

      id = R.id.txt_sahpe;
      CustomTextViewWithPopinsRegular txtSahpe = ViewBindings.findChildViewById(rootView, id);
      if (txtSahpe == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so the root is cast last. A root of the wrong
      // class fails here with ClassCastException, not with the missing-view message. bannerBinding
      // and errorBinding stand in the slots of the two include views.
      return new WelbeTixBinding((LinearLayout) rootView, bannerBinding, bgTrans, bgimage,
          btnBlur, btnShapes, btnStickerpickcolor, btnbackground, btncolor, btngradient,
          buttonDone, buttontrans, errorBinding, frameMycardview, image, imgBack, imgBg, imgBlur,
          imgColor, imgGradient, imgSahpe, ivClosePattern, layBlur, layPattern, layoutBlurView,
          lnrMainBottombar, lnrRv, lnrShapecolor, progressBar, relData, rvGradient, rvPattern,
          rvPatternCate, rvShapecolor, rvWelbetix, rvShapegradient, skBlurOpacity, tvBlurOpacity,
          txtBg, txtBlur, txtColor, txtGradient, txtSahpe);
    }
    // Reached only through a break. getResourceName turns the int into a full name of the form
    // package:id/entry, so a missing R.id.lay_blur is reported with a name ending in id/lay_blur.
    // getResourceName throws Resources.NotFoundException if the id is not found in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind true. A caller that
    // wants to recover from a layout without one of these ids has to catch this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
