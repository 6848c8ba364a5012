/*
 * Gives typed access to the views of the layout_adbanner layout: a RelativeLayout container and a
 * text view. The root view is exposed twice, as rootView and as linearRoot. Other bindings call
 * bind on an included banner view. inflate serves callers that build the banner on its own. bind
 * needs both children to be present and otherwise throws, naming the missing ID.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout lnrAdview;
    /**
     * Refers to the same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout linearRoot;
    @NonNull
    public final CustomTextViewWithPopinsRegular txtAdload;

    public AdBannerBinding(@NonNull LinearLayout linearLayout, @NonNull RelativeLayout lnrAdView, @NonNull LinearLayout linear_root, @NonNull CustomTextViewWithPopinsRegular customTextViewWithPopinsRegular) {
        rootView = linearLayout;
        this.lnrAdview = lnrAdView;
        this.linearRoot = linear_root;
        this.txtAdload = customTextViewWithPopinsRegular;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a true attachToParent relies on a non-null parent for
        // the manual addView.
        View root = layoutInflater.inflate(R.layout.layout_adbanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdBannerBinding bind(@NonNull View rootView2) {
        // Two lookups only; id stays lnr_adview unless the container was found and the text view
        // was not, in which case it becomes txt_adload.
        int id = R.id.lnr_adview;
        RelativeLayout lnr_adview = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.lnr_adview);
        if (lnr_adview != null) {
            // The cast assumes the banner's top-level view is a LinearLayout.
            LinearLayout linear_root = (LinearLayout) rootView2;
            CustomTextViewWithPopinsRegular customTextViewWithPopinsRegular = (CustomTextViewWithPopinsRegular) ViewBindings.findChildViewById(rootView2, R.id.txt_adload);
            if (customTextViewWithPopinsRegular != null) {
                return new AdBannerBinding(linear_root, lnr_adview, linear_root, customTextViewWithPopinsRegular);
            }
            id = R.id.txt_adload;
        }
        // getResourceName turns the failed ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
