/*
 * Binds the fragment_myart layout, holding its buttons, containers, progress bar and image list as
 * fields. Inflation goes through bind, which resolves the eight children by id one after another.
 * It either builds the binding from all of them or throws naming the first id it could not find.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyArtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Typed as CustomButton, not FloatingActionButton. bind's assignment casts the found view to
   * this type, so a different view type under this id throws ClassCastException.
   */
  @NonNull
  public final CustomButton floatingActionButton1;

  @NonNull
  public final LinearLayout imgNoimage;

  @NonNull
  public final LinearLayout lnrCamera;

  @NonNull
  public final LinearLayout lnrHeader;

  @NonNull
  public final LinearLayout lnrMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImage;

  public FragmentMyArtBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull CustomButton floatingActionButton1, @NonNull LinearLayout imgNoimage,
      @NonNull LinearLayout lnrCamera, @NonNull LinearLayout lnrHeader,
      @NonNull LinearLayout lnrMore, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButton1 = floatingActionButton1;
    this.imgNoimage = imgNoimage;
    this.lnrCamera = lnrCamera;
    this.lnrHeader = lnrHeader;
    this.lnrMore = lnrMore;
    this.progressBar = progressBar;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyArtBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the layout root. The manual addView that follows
    // is what attaches it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_myart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyArtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id. If the result is null the block is left early, so id
      // names the view that stopped binding.
      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floating_action_button1;
      CustomButton floatingActionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton1 == null) {
        break missingId;
      }

      id = R.id.img_noimage;
      LinearLayout imgNoimage = ViewBindings.findChildViewById(rootView, id);
      if (imgNoimage == null) {
        break missingId;
      }

      id = R.id.lnr_camera;
      LinearLayout lnrCamera = ViewBindings.findChildViewById(rootView, id);
      if (lnrCamera == null) {
        break missingId;
      }

      id = R.id.lnr_header;
      LinearLayout lnrHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrHeader == null) {
        break missingId;
      }

      id = R.id.lnr_more;
      LinearLayout lnrMore = ViewBindings.findChildViewById(rootView, id);
      if (lnrMore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The root itself is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new FragmentMyArtBinding((LinearLayout) rootView, floatingActionButton,
          floatingActionButton1, imgNoimage, lnrCamera, lnrHeader, lnrMore, progressBar, rvImage);
    }
    // Example: if lnr_camera and rv_image are both absent, the break occurs at lnr_camera, the
    // fourth lookup, so only lnr_camera appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
