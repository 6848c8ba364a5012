/*
 * Inflates the fragment_crop layout and wraps it in an immutable object holding typed references
 * to its CropImageView, its CustomButton and AppCompatImageButton controls, the back image and the
 * tab strip, so callers reach them without their own lookups. Both inflate overloads funnel into
 * bind, which searches the root for twenty child ids in a fixed order and hands the results to the
 * constructor. If any id is absent, bind throws instead, naming the first one it could not find.
 * The root LinearLayout is returned by getRoot and is also stored as rootTab.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.CropImageView;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CropPanelBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value of getRoot; the same instance is stored in
     * rootTab.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Each CustomButton field is filled from a findChildViewById result cast to CustomButton, so a
     * view with the matching id but another class makes bind fail with ClassCastException.
     */
    @NonNull
    public final CustomButton button1x1;
    @NonNull
    public final CustomButton button16x9;
    @NonNull
    public final CustomButton button3x4;
    @NonNull
    public final CustomButton button4x3;
    @NonNull
    public final CustomButton button9x16;
    @NonNull
    public final CustomButton buttonCircle;
    @NonNull
    public final CustomButton buttonCustom;
    @NonNull
    public final AppCompatImageButton buttonDone;
    @NonNull
    public final CustomButton buttonFitImage;
    @NonNull
    public final CustomButton buttonFree;
    @NonNull
    public final AppCompatImageButton buttonRotateLeft;
    @NonNull
    public final AppCompatImageButton buttonRotateRight;
    @NonNull
    public final CustomButton buttonShowCircleButCropAsSquare;
    @NonNull
    public final CustomButton buttonStandard;
    @NonNull
    public final AppCompatImageButton buttonflipHOrizontal;
    @NonNull
    public final AppCompatImageButton buttonflipVertically;
    /**
     * Typed as the simplecropview library's CropImageView; bind casts the view found under
     * R.id.cropImageView to this type.
     */
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final AppCompatImageView imgBack;
    /**
     * Not a separate child: bind passes the root LinearLayout for both rootView and rootTab, so
     * the two fields always refer to one object.
     */
    @NonNull
    public final LinearLayout rootTab;
    /**
     * Found under R.id.tab_bar after the root cast, and cast to HorizontalScrollView.
     */
    @NonNull
    public final HorizontalScrollView tabBar;
    @NonNull
    public final LinearLayout tabLayout;
    /**
     * Assigns arguments to fields purely by position: the first LinearLayout becomes rootView and
     * the last two LinearLayout arguments become rootTab and tabLayout. The eleven CustomButton
     * and five AppCompatImageButton parameters follow the field order. Because many parameters
     * share a type, swapping two at a call site still compiles but binds the wrong control. bind
     * passes them in field order.
     */
    public CropPanelBinding(@NonNull LinearLayout linearLayout, @NonNull CustomButton customButton, @NonNull CustomButton customButton2, @NonNull CustomButton customButton3, @NonNull CustomButton customButton4, @NonNull CustomButton customButton5, @NonNull CustomButton customButton6, @NonNull CustomButton customButton7, @NonNull AppCompatImageButton appCompatImageButton, @NonNull CustomButton customButton8, @NonNull CustomButton customButton9, @NonNull AppCompatImageButton appCompatImageButton2, @NonNull AppCompatImageButton appCompatImageButton3, @NonNull CustomButton customButton10, @NonNull CustomButton customButton11, @NonNull AppCompatImageButton appCompatImageButton4, @NonNull AppCompatImageButton appCompatImageButton5, @NonNull CropImageView cropImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout2, @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.button1x1 = customButton;
        this.button16x9 = customButton2;
        this.button3x4 = customButton3;
        this.button4x3 = customButton4;
        this.button9x16 = customButton5;
        this.buttonCircle = customButton6;
        this.buttonCustom = customButton7;
        this.buttonDone = appCompatImageButton;
        this.buttonFitImage = customButton8;
        this.buttonFree = customButton9;
        this.buttonRotateLeft = appCompatImageButton2;
        this.buttonRotateRight = appCompatImageButton3;
        this.buttonShowCircleButCropAsSquare = customButton10;
        this.buttonStandard = customButton11;
        this.buttonflipHOrizontal = appCompatImageButton4;
        this.buttonflipVertically = appCompatImageButton5;
        this.cropImageView = cropImageView;
        this.imgBack = appCompatImageView;
        this.rootTab = linearLayout2;
        this.tabBar = horizontalScrollView;
        this.tabLayout = linearLayout3;
    }

    /**
     * Satisfies the ViewBinding contract by returning the layout root, which is the view a caller
     * adds to a hierarchy or returns from a fragment.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
     * and must be added by the caller.
     */
    @NonNull
    public static CropPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. Attaching before bind means the view is already
     * in the parent even if bind then throws for a missing child.
     */
    @NonNull
    public static CropPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // attachToRoot stays false so that any attachment happens explicitly below, and the
        // returned view is the layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_crop, viewGroup, false);
        // With z true the caller must supply a non-null parent. The one-argument overload passes
        // null together with false, so it never reaches addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns a binding only when every required child is found. Each lookup sits inside the
     * previous one's null check, so the first null skips all later lookups and falls through to
     * the throw.
     */
    @NonNull
    public static CropPanelBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress and is updated before each findChildViewById
        // call, so the throw reports the id whose lookup failed. For example, if button1_1 exists
        // but button16_9 does not, i equals R.id.button16_9 when the chain breaks.
        int i = R.id.button1_1;
        CustomButton button1x1 = (CustomButton) ViewBindings.findChildViewById(view, R.id.button1_1);
        if (button1x1 != null) {
            i = R.id.button16_9;
            CustomButton button16x9 = (CustomButton) ViewBindings.findChildViewById(view, R.id.button16_9);
            if (button16x9 != null) {
                i = R.id.button3_4;
                CustomButton button3x4 = (CustomButton) ViewBindings.findChildViewById(view, R.id.button3_4);
                if (button3x4 != null) {
                    i = R.id.button4_3;
                    CustomButton button4x3 = (CustomButton) ViewBindings.findChildViewById(view, R.id.button4_3);
                    if (button4x3 != null) {
                        i = R.id.button9_16;
                        CustomButton button9x16 = (CustomButton) ViewBindings.findChildViewById(view, R.id.button9_16);
                        if (button9x16 != null) {
                            i = R.id.buttonCircle;
                            CustomButton buttonCircle = (CustomButton) ViewBindings.findChildViewById(view, R.id.buttonCircle);
                            if (buttonCircle != null) {
                                i = R.id.buttonCustom;
                                CustomButton buttonCustom = (CustomButton) ViewBindings.findChildViewById(view, R.id.buttonCustom);
                                if (buttonCustom != null) {
                                    i = R.id.buttonDone;
                                    AppCompatImageButton buttonDone = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.buttonDone);
                                    if (buttonDone != null) {
                                        i = R.id.buttonFitImage;
                                        CustomButton buttonFitImage = (CustomButton) ViewBindings.findChildViewById(view, R.id.buttonFitImage);
                                        if (buttonFitImage != null) {
                                            i = R.id.buttonFree;
                                            CustomButton buttonFree = (CustomButton) ViewBindings.findChildViewById(view, R.id.buttonFree);
                                            if (buttonFree != null) {
                                                i = R.id.buttonRotateLeft;
                                                AppCompatImageButton buttonRotateLeft = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.buttonRotateLeft);
                                                if (buttonRotateLeft != null) {
                                                    i = R.id.buttonRotateRight;
                                                    AppCompatImageButton buttonRotateRight = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.buttonRotateRight);
                                                    if (buttonRotateRight != null) {
                                                        i = R.id.buttonShowCircleButCropAsSquare;
                                                        CustomButton buttonShowCircleButCropAsSquare = (CustomButton) ViewBindings.findChildViewById(view, R.id.buttonShowCircleButCropAsSquare);
                                                        if (buttonShowCircleButCropAsSquare != null) {
                                                            i = R.id.buttonStandard;
                                                            CustomButton buttonStandard = (CustomButton) ViewBindings.findChildViewById(view, R.id.buttonStandard);
                                                            if (buttonStandard != null) {
                                                                i = R.id.buttonflipHOrizontal;
                                                                AppCompatImageButton buttonflipHOrizontal = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.buttonflipHOrizontal);
                                                                if (buttonflipHOrizontal != null) {
                                                                    i = R.id.buttonflipVertically;
                                                                    AppCompatImageButton buttonflipVertically = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.buttonflipVertically);
                                                                    if (buttonflipVertically != null) {
                                                                        i = R.id.cropImageView;
                                                                        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view, R.id.cropImageView);
                                                                        if (cropImageView != null) {
                                                                            i = R.id.img_back;
                                                                            AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_back);
                                                                            if (imgBack != null) {
                                                                                // The root itself must be a LinearLayout. Any other
                                                                                // root type fails here with ClassCastException
                                                                                // rather than the missing-view exception, after the
                                                                                // first eighteen lookups have already succeeded.
                                                                                LinearLayout linearLayout = (LinearLayout) view;
                                                                                i = R.id.tab_bar;
                                                                                HorizontalScrollView tabBar = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.tab_bar);
                                                                                if (tabBar != null) {
                                                                                    i = R.id.tab_layout;
                                                                                    LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                                                                    if (tabLayout != null) {
                                                                                        // Reached only when all twenty lookups succeed. The
                                                                                        // cast root is passed twice, for rootView and for
                                                                                        // rootTab.
                                                                                        return new CropPanelBinding(linearLayout, button1x1, button16x9, button3x4, button4x3, button9x16, buttonCircle, buttonCustom, buttonDone, buttonFitImage, buttonFree, buttonRotateLeft, buttonRotateRight, buttonShowCircleButCropAsSquare, buttonStandard, buttonflipHOrizontal, buttonflipVertically, cropImageView, imgBack, linearLayout, tabBar, tabLayout);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when some lookup returned null. getResourceName turns the numeric id held in
        // i into its resource name, so if only tab_layout were absent the message would end with
        // that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
