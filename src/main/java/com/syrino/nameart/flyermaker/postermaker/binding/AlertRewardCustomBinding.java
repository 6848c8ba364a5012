/*
 * Binds the alert_reward_custom layout, a dialog-style view with cancel, premium, watch-video and
 * close controls plus two text views, to typed final fields. Callers inflate it through inflate,
 * which passes the new root to bind; bind then resolves the six required children in a fixed order
 * and fails on the first one absent. There is no nested binding here, so every field is a plain
 * view found directly under the root.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertRewardCustomBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout root;

   @NonNull
   public final LinearLayout btnCancel;

   @NonNull
   public final LinearLayout btnGoPremium;

   @NonNull
   public final LinearLayout btnWatchVideo;

   @NonNull
   public final AppCompatImageView imgClose;

   @NonNull
   public final CustomTextViewWithPopinsRegular txtRewards;

   @NonNull
   public final CustomTextViewWithPopinsSemi txtWatchvideo;

   /**
    * Assigns fields only; a caller building one directly gets no check that the views belong
    * together.
    */
   public AlertRewardCustomBinding(@NonNull RelativeLayout root, @NonNull LinearLayout btnCancel,
       @NonNull LinearLayout btnGoPremium, @NonNull LinearLayout btnWatchVideo,
       @NonNull AppCompatImageView imgClose,
       @NonNull CustomTextViewWithPopinsRegular txtRewards,
       @NonNull CustomTextViewWithPopinsSemi txtWatchvideo) {
     this.root = root;
     this.btnCancel = btnCancel;
     this.btnGoPremium = btnGoPremium;
     this.btnWatchVideo = btnWatchVideo;
     this.imgClose = imgClose;
     this.txtRewards = txtRewards;
     this.txtWatchvideo = txtWatchvideo;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return root;
   }

   @NonNull
   public static AlertRewardCustomBinding bind(@NonNull View rootView) {
     // Carries the id of the lookup in progress, so the failure path below knows which view to
     // report.
     int id;
     // Leaving this block by break means some required view was missing; falling through to the
     // return means all six were found. With btnCancel and btnGoPremium present but btnWatchVideo
     // absent, the third break fires and the message names btnWatchVideo.
     missingId: {
       id = R.id.btnCancel;
       LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
       if (btnCancel == null) {
         break missingId;
       }
       id = R.id.btnGoPremium;
       LinearLayout btnGoPremium = ViewBindings.findChildViewById(rootView, id);
       if (btnGoPremium == null) {
         break missingId;
       }
       id = R.id.btnWatchVideo;
       LinearLayout btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
       if (btnWatchVideo == null) {
         break missingId;
       }
       id = R.id.img_close;
       AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
       if (imgClose == null) {
         break missingId;
       }
       id = R.id.txt_rewards;
       // The lookup returns the view with the declared type; if the id belongs to a view of
       // another class, a ClassCastException is thrown rather than the null path.
       CustomTextViewWithPopinsRegular txtRewards = ViewBindings.findChildViewById(rootView, id);
       if (txtRewards == null) {
         break missingId;
       }
       id = R.id.txt_watchvideo;
       CustomTextViewWithPopinsSemi txtWatchvideo = ViewBindings.findChildViewById(rootView, id);
       if (txtWatchvideo == null) {
         break missingId;
       }
       // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
       // otherwise.
       return new AlertRewardCustomBinding((RelativeLayout) rootView, btnCancel, btnGoPremium,
           btnWatchVideo, imgClose, txtRewards, txtWatchvideo);
     }
     // Converts the numeric id to its readable resource name so the exception points at the layout
     // entry.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AlertRewardCustomBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the inflated root gets no layout params from a container until it is added
     // somewhere.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static AlertRewardCustomBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false so the value returned is the layout's own root, which bind needs.
     View root = inflater.inflate(R.layout.alert_reward_custom, parent, false);
     if (attachToParent) {
       // parent must be non-null when attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }
}
