/*
 * Binds the alert_reward layout: a RelativeLayout root holding cancel, premium and watch-video
 * buttons, a close image, a poster image, a progress bar and a text field. Both inflate overloads
 * end in bind. bind resolves the seven children in a fixed order and passes them, with the root,
 * to the constructor. The first child it cannot find stops binding with a NullPointerException
 * that carries that child's resource name. The fields are final, so a binding stays tied to the
 * views it was built from.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertRewardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnCancel;

    @NonNull
    public final LinearLayout btnGoPremium;

    @NonNull
    public final LinearLayout btnWatchVideo;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgPoster;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CustomTextViewWithPopinsRegular txtRewards;

    /**
     * Arguments map by position. The three LinearLayouts go to btnCancel, btnGoPremium and
     * btnWatchVideo in that order, and the two images go to imgClose and imgPoster. Swapping two
     * arguments of the same type still compiles but binds the wrong views.
     */
    public AlertRewardBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ProgressBar progressBar2, @NonNull CustomTextViewWithPopinsRegular customTextViewWithPopinsRegular) {
        this.rootView = relativeLayout;
        this.btnCancel = linearLayout;
        this.btnGoPremium = linearLayout2;
        this.btnWatchVideo = linearLayout3;
        this.imgClose = appCompatImageView;
        this.imgPoster = appCompatImageView2;
        this.progressBar = progressBar2;
        this.txtRewards = customTextViewWithPopinsRegular;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AlertRewardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Behaves the same as the three-argument overload called with a null parent and false, so
        // the returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlertRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here even when z is true. The view is attached afterwards with
        // addView, which needs a non-null viewGroup whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.alert_reward, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AlertRewardBinding bind(@NonNull View view) {
        // Each lookup sets i first, so the final throw reports the id that failed. For example, if
        // btnCancel through img_poster are present and progressBar is absent, the message is built
        // from R.id.progressBar. Lookups stop at the first null, so later ids are not checked.
        int i = R.id.btnCancel;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (linearLayout != null) {
            i = R.id.btnGoPremium;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnGoPremium);
            if (linearLayout2 != null) {
                i = R.id.btnWatchVideo;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnWatchVideo);
                if (linearLayout3 != null) {
                    i = R.id.img_close;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                    if (appCompatImageView != null) {
                        i = R.id.img_poster;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_poster);
                        if (appCompatImageView2 != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                            if (progressBar2 != null) {
                                i = R.id.txt_rewards;
                                CustomTextViewWithPopinsRegular customTextViewWithPopinsRegular = (CustomTextViewWithPopinsRegular) ViewBindings.findChildViewById(view, R.id.txt_rewards);
                                if (customTextViewWithPopinsRegular != null) {
                                    // The given view is cast to RelativeLayout. A root of another
                                    // type ends in a ClassCastException rather than the
                                    // NullPointerException below.
                                    return new AlertRewardBinding((RelativeLayout) view, linearLayout, linearLayout2, linearLayout3, appCompatImageView, appCompatImageView2, progressBar2, customTextViewWithPopinsRegular);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable name instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
