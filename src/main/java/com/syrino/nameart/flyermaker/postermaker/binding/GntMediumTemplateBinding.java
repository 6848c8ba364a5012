/*
 * Holds typed references to the views of a medium native ad template, including the NativeAdView,
 * MediaView, call-to-action button and text fields. Unlike the other bindings here, inflate places
 * the layout's content straight into a required parent and then binds against that parent, so
 * rootView is the parent itself. bind looks up thirteen child views by id in a fixed order and
 * casts each one before passing them to the constructor. If any lookup fails, it throws an
 * exception naming the first id it could not find.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * rootView is typed as a plain View because bind may be given whatever container the template was
 * inflated into, not a fixed layout class.
 */
public final class GntMediumTemplateBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView adNotificationView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final TextView body;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatButton cta;

    /**
     * headline is typed as a LinearLayout container, so the cast in bind fails if the layout gives
     * this id to a text widget instead.
     */
    @NonNull
    public final LinearLayout headline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final ConstraintLayout middle;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView primary;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final TextView secondary;

    /**
     * Stores each argument as given, in order. Swapping same-typed arguments such as body and
     * primary would compile but would bind the wrong views.
     */
    public GntMediumTemplateBinding(@NonNull View rootView, @NonNull TextView adNotificationView,
            @NonNull ConstraintLayout background, @NonNull TextView body,
            @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
            @NonNull LinearLayout headline, @NonNull ImageView icon,
            @NonNull MediaView mediaView, @NonNull ConstraintLayout middle,
            @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
            @NonNull LinearLayout rowTwo, @NonNull TextView secondary) {
        this.rootView = rootView;
        this.adNotificationView = adNotificationView;
        this.background = background;
        this.body = body;
        this.content = content;
        this.cta = cta;
        this.headline = headline;
        this.icon = icon;
        this.mediaView = mediaView;
        this.middle = middle;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.rowTwo = rowTwo;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the binding was built through inflate, this returns the parent container, not a
        // view created from the template.
        return rootView;
    }

    @NonNull
    public static GntMediumTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This explicit check makes a null parent fail at once with the message "parent". The
        // @NonNull annotation alone is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the inflated layout to it.
        // There is no separate addView step, and the returned view is not used.
        inflater.inflate(R.layout.gnt_medium_template_view, parent);
        // Binds against parent rather than the inflated layout, so the lookups search parent's
        // descendants and getRoot later returns parent.
        return bind(parent);
    }

    @NonNull
    public static GntMediumTemplateBinding bind(@NonNull View rootView) {
        // Records the id of the first required view that is missing.
        int id;
        // Labeled block with one exit for failure. Each found view leads one level deeper, and the
        // innermost level returns the binding. The first lookup that returns null records its id
        // and breaks out to the throw below.
        missingId: {
            // Lookups run in a fixed order, so the error names the earliest missing id. For
            // example, if both cta and secondary were absent, the message would name cta, because
            // it is fifth and secondary is thirteenth.
            View adNotificationView = ViewBindings.findChildViewById(rootView, R.id.ad_notification_view);
            if (adNotificationView != null) {
                View background = ViewBindings.findChildViewById(rootView, R.id.background);
                if (background != null) {
                    View body = ViewBindings.findChildViewById(rootView, R.id.body);
                    if (body != null) {
                        View content = ViewBindings.findChildViewById(rootView, R.id.content);
                        if (content != null) {
                            View cta = ViewBindings.findChildViewById(rootView, R.id.cta);
                            if (cta != null) {
                                View headline = ViewBindings.findChildViewById(rootView, R.id.headline);
                                if (headline != null) {
                                    View icon = ViewBindings.findChildViewById(rootView, R.id.icon);
                                    if (icon != null) {
                                        View mediaView = ViewBindings.findChildViewById(rootView, R.id.media_view);
                                        if (mediaView != null) {
                                            View middle = ViewBindings.findChildViewById(rootView, R.id.middle);
                                            if (middle != null) {
                                                View nativeAdView = ViewBindings.findChildViewById(rootView, R.id.native_ad_view);
                                                if (nativeAdView != null) {
                                                    View primary = ViewBindings.findChildViewById(rootView, R.id.primary);
                                                    if (primary != null) {
                                                        View rowTwo = ViewBindings.findChildViewById(rootView, R.id.row_two);
                                                        if (rowTwo != null) {
                                                            View secondary = ViewBindings.findChildViewById(rootView, R.id.secondary);
                                                            if (secondary != null) {
                                                                // Reached only when all thirteen lookups have
                                                                // succeeded. Each cast assumes the layout declares
                                                                // that widget type for the id, and a mismatch throws
                                                                // ClassCastException here.
                                                                return new GntMediumTemplateBinding(rootView, (TextView) adNotificationView,
                                                                        (ConstraintLayout) background, (TextView) body, (ConstraintLayout) content,
                                                                        (AppCompatButton) cta, (LinearLayout) headline, (ImageView) icon,
                                                                        (MediaView) mediaView, (ConstraintLayout) middle, (NativeAdView) nativeAdView,
                                                                        (TextView) primary, (LinearLayout) rowTwo, (TextView) secondary);
                                                            }
                                                            // Each assignment sits at the same depth as the
                                                            // lookup that just failed, so the id always matches
                                                            // the missing view. The break jumps past the block.
                                                            id = R.id.secondary;
                                                            break missingId;
                                                        }
                                                        id = R.id.row_two;
                                                        break missingId;
                                                    }
                                                    id = R.id.primary;
                                                    break missingId;
                                                }
                                                id = R.id.native_ad_view;
                                                break missingId;
                                            }
                                            id = R.id.middle;
                                            break missingId;
                                        }
                                        id = R.id.media_view;
                                        break missingId;
                                    }
                                    id = R.id.icon;
                                    break missingId;
                                }
                                id = R.id.headline;
                                break missingId;
                            }
                            id = R.id.cta;
                            break missingId;
                        }
                        id = R.id.content;
                        break missingId;
                    }
                    id = R.id.body;
                    break missingId;
                }
                id = R.id.background;
                break missingId;
            }
            // This outermost failure is the last statement in the block, so it needs no break.
            id = R.id.ad_notification_view;
        }
        // id is always set by this point. getResourceName gives a name of the form
        // package:id/entry, for example ending in id/media_view when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a binding with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
