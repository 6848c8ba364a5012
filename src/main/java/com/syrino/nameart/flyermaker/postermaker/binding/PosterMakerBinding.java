/*
 * Gives typed access to the activity_poster_maker layout's buttons, image layers, containers,
 * progress bar and sticker canvas from one object. The inflate overloads create the
 * RelativeLayout-rooted tree and pass it to bind. bind resolves twenty-nine IDs one after another
 * and builds this object only when every lookup succeeds. Four of the IDs point at included
 * layouts, each wrapped in its own binding, so their contents are reached through blur, effect,
 * lnrMain and stickerEdit. A missing ID aborts the whole bind with a NullPointerException naming
 * that resource, and no partial binding is returned.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomImageView;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xiaopo.flying.sticker.StickerView;

public final class PosterMakerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomImageView backgroundImg;

  /**
   * Binding of the included layout with ID blur, created by BlurBackgroundBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final BlurBackgroundBinding blur;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final AppCompatImageView btnFrameClose;

  @NonNull
  public final AppCompatImageView btnFrameEdit;

  @NonNull
  public final AppCompatImageView btnHelp;

  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final AppCompatImageView btnRefresh;

  @NonNull
  public final AppCompatImageView btnReplace;

  @NonNull
  public final CustomTextViewWithPopinsSemi btnSave;

  @NonNull
  public final AppCompatImageView btnUndo;

  @NonNull
  public final LinearLayout btndraft;

  /**
   * Typed as StickerView, so the view with ID center_rel must be that class or a subclass, or bind
   * fails its cast.
   */
  @NonNull
  public final StickerView centerRel;

  /**
   * Binding of the included layout with ID effect, built by LayoutBgeffectBinding.bind.
   */
  @NonNull
  public final LayoutBgeffectBinding effect;

  @NonNull
  public final AppCompatImageView frameImageView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgTransprent;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final FrameLayout layFrameStickerBorder;

  @NonNull
  public final RelativeLayout layScroll;

  @NonNull
  public final RelativeLayout lnrBottombar;

  @NonNull
  public final LinearLayout lnrLeave;

  /**
   * Binding of the included layout with ID lnr_main, built by BgChangerMainBinding.bind, not the
   * raw view.
   */
  @NonNull
  public final BgChangerMainBinding lnrMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relMainImage;

  /**
   * Binding of the included layout with ID sticker_edit, built by LayoutStickerBinding.bind.
   */
  @NonNull
  public final LayoutStickerBinding stickerEdit;

  @NonNull
  public final ImageView strokeImg;

  @NonNull
  public final AppCompatImageView transImg;

  public PosterMakerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView backgroundImg, @NonNull BlurBackgroundBinding blur,
      @NonNull LinearLayout btnDelete, @NonNull AppCompatImageView btnFrameClose,
      @NonNull AppCompatImageView btnFrameEdit, @NonNull AppCompatImageView btnHelp,
      @NonNull AppCompatImageView btnLayer, @NonNull AppCompatImageView btnRedo,
      @NonNull AppCompatImageView btnRefresh, @NonNull AppCompatImageView btnReplace,
      @NonNull CustomTextViewWithPopinsSemi btnSave, @NonNull AppCompatImageView btnUndo,
      @NonNull LinearLayout btndraft, @NonNull StickerView centerRel,
      @NonNull LayoutBgeffectBinding effect, @NonNull AppCompatImageView frameImageView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgTransprent,
      @NonNull FrameLayout layContainer, @NonNull FrameLayout layFrameStickerBorder,
      @NonNull RelativeLayout layScroll, @NonNull RelativeLayout lnrBottombar,
      @NonNull LinearLayout lnrLeave, @NonNull BgChangerMainBinding lnrMain,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relMainImage,
      @NonNull LayoutStickerBinding stickerEdit, @NonNull ImageView strokeImg,
      @NonNull AppCompatImageView transImg) {
    this.root = rootView;
    this.backgroundImg = backgroundImg;
    this.blur = blur;
    this.btnDelete = btnDelete;
    this.btnFrameClose = btnFrameClose;
    this.btnFrameEdit = btnFrameEdit;
    this.btnHelp = btnHelp;
    this.btnLayer = btnLayer;
    this.btnRedo = btnRedo;
    this.btnRefresh = btnRefresh;
    this.btnReplace = btnReplace;
    this.btnSave = btnSave;
    this.btnUndo = btnUndo;
    this.btndraft = btndraft;
    this.centerRel = centerRel;
    this.effect = effect;
    this.frameImageView = frameImageView;
    this.imgBack = imgBack;
    this.imgTransprent = imgTransprent;
    this.layContainer = layContainer;
    this.layFrameStickerBorder = layFrameStickerBorder;
    this.layScroll = layScroll;
    this.lnrBottombar = lnrBottombar;
    this.lnrLeave = lnrLeave;
    this.lnrMain = lnrMain;
    this.progressBar = progressBar;
    this.relMainImage = relMainImage;
    this.stickerEdit = stickerEdit;
    this.strokeImg = strokeImg;
    this.transImg = transImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PosterMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root's layout params
    // against that parent while leaving the attach step to the branch below.
    View root = inflater.inflate(R.layout.activity_poster_maker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and the parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterMakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The lookup order below fixes which ID is reported when several are absent. Each step
    // overwrites id before searching, so a break leaves id on the first failure. For example, if
    // both btn_help and trans_img are missing, the message names btn_help.
    missingId: {
      id = R.id.background_img;
      CustomImageView backgroundImg = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.blur;
      // Included layouts are found as plain View, since only their own binding knows the inner
      // structure.
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }
      // Binds the include immediately: a required view missing inside it throws from
      // BlurBackgroundBinding.bind before btnDelete and the later IDs are checked.
      BlurBackgroundBinding blur_binding = BlurBackgroundBinding.bind(blur);

      id = R.id.btnDelete;
      LinearLayout btnDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnFrameClose;
      AppCompatImageView btnFrameClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFrameClose == null) {
        break missingId;
      }

      id = R.id.btnFrameEdit;
      AppCompatImageView btnFrameEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFrameEdit == null) {
        break missingId;
      }

      id = R.id.btn_help;
      AppCompatImageView btnHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_layer;
      AppCompatImageView btnLayer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      AppCompatImageView btnRedo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      AppCompatImageView btnRefresh = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      AppCompatImageView btnReplace = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // btn_save is expected to be a CustomTextViewWithPopinsSemi rather than an image view like
      // the buttons around it; a view of another type there fails the cast.
      CustomTextViewWithPopinsSemi btnSave = (CustomTextViewWithPopinsSemi) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      AppCompatImageView btnUndo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btndraft;
      LinearLayout btndraft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btndraft == null) {
        break missingId;
      }

      id = R.id.center_rel;
      StickerView centerRel = (StickerView) ViewBindings.findChildViewById(rootView, id);
      if (centerRel == null) {
        break missingId;
      }

      id = R.id.effect;
      View effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }
      // Same pattern as blur: effect is checked for presence, then handed to
      // LayoutBgeffectBinding, whose own failures surface before frameImageView is looked up.
      LayoutBgeffectBinding effect_binding = LayoutBgeffectBinding.bind(effect);

      id = R.id.frameImageView;
      AppCompatImageView frameImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (frameImageView == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_transprent;
      AppCompatImageView imgTransprent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTransprent == null) {
        break missingId;
      }

      id = R.id.lay_container;
      FrameLayout layContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.layFrameStickerBorder;
      FrameLayout layFrameStickerBorder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layFrameStickerBorder == null) {
        break missingId;
      }

      id = R.id.lay_scroll;
      RelativeLayout layScroll = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layScroll == null) {
        break missingId;
      }

      id = R.id.lnr_bottombar;
      RelativeLayout lnrBottombar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBottombar == null) {
        break missingId;
      }

      id = R.id.lnr_leave;
      LinearLayout lnrLeave = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrLeave == null) {
        break missingId;
      }

      id = R.id.lnr_main;
      View lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }
      // The lnr_main include is bound here, so a fault inside it is reported before progressBar
      // and the later IDs are checked.
      BgChangerMainBinding lnrMain_binding = BgChangerMainBinding.bind(lnrMain);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_main_image;
      RelativeLayout relMainImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relMainImage == null) {
        break missingId;
      }

      id = R.id.sticker_edit;
      View stickerEdit = ViewBindings.findChildViewById(rootView, id);
      if (stickerEdit == null) {
        break missingId;
      }
      // The sticker_edit include is bound before strokeImg and trans_img are searched, so an error
      // inside it takes precedence over those two.
      LayoutStickerBinding stickerEdit_binding = LayoutStickerBinding.bind(stickerEdit);

      id = R.id.strokeImg;
      // Cast to plain ImageView, so any ImageView subclass with this ID satisfies it.
      ImageView strokeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (strokeImg == null) {
        break missingId;
      }

      id = R.id.trans_img;
      AppCompatImageView transImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (transImg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the four included layouts are
      // passed as their bindings, not as the raw views found above.
      return new PosterMakerBinding((RelativeLayout) rootView, backgroundImg, blur_binding,
          btnDelete, btnFrameClose, btnFrameEdit, btnHelp, btnLayer, btnRedo, btnRefresh,
          btnReplace, btnSave, btnUndo, btndraft, centerRel, effect_binding, frameImageView,
          imgBack, imgTransprent, layContainer, layFrameStickerBorder, layScroll, lnrBottombar,
          lnrLeave, lnrMain_binding, progressBar, relMainImage, stickerEdit_binding, strokeImg,
          transImg);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, for example a name ending in id/lay_scroll if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and inflate need no throws clause, and a layout missing
    // a required view fails at inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
