/*
 * Binds the fragment_new_create layout: a RelativeLayout root with seven LinearLayout options, a
 * progress bar, a featured RecyclerView, a NestedScrollView and a view-all text. Both inflate
 * overloads end in bind. bind resolves the eleven children one after another and passes them, with
 * the root, to the constructor in the same order. It throws a NullPointerException naming the
 * first id it cannot resolve. Because the seven LinearLayouts share one type, only their order
 * across bind and the constructor decides which field receives which view.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewCreateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout lnrColor;

    @NonNull
    public final LinearLayout lnrCustom;

    @NonNull
    public final LinearLayout lnrGradient;

    @NonNull
    public final LinearLayout lnrImage;

    @NonNull
    public final LinearLayout lnrPattern;

    @NonNull
    public final LinearLayout lnrRemoveBg;

    @NonNull
    public final LinearLayout lnrTransparent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvFeaturedLayout;

    /**
     * Holds the view whose id is scrollable; the id does not match the field name.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CustomTextViewWithPopinsSemi txtViewAll;

    /**
     * Parameter order must match the call in bind. linearLayout through linearLayout7 become
     * lnrColor, lnrCustom, lnrGradient, lnrImage, lnrPattern, lnrRemoveBg and lnrTransparent. They
     * are followed by the progress bar, rvFeaturedLayout, scrollView and txtViewAll.
     */
    public FragmentNewCreateBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull CustomTextViewWithPopinsSemi customTextViewWithPopinsSemi) {
        this.rootView = relativeLayout;
        this.lnrColor = linearLayout;
        this.lnrCustom = linearLayout2;
        this.lnrGradient = linearLayout3;
        this.lnrImage = linearLayout4;
        this.lnrPattern = linearLayout5;
        this.lnrRemoveBg = linearLayout6;
        this.lnrTransparent = linearLayout7;
        this.progressBar = progressBar2;
        this.rvFeaturedLayout = recyclerView;
        this.scrollView = nestedScrollView;
        this.txtViewAll = customTextViewWithPopinsSemi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNewCreateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent and does not attach, so the caller has to place the root
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentNewCreateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout params. Attaching happens
        // below, so bind receives the inflated root whether or not z is set. When z is true,
        // viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_new_create, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentNewCreateBinding bind(@NonNull View view) {
        // i tracks the id being resolved. When any lookup returns null, the nesting falls through
        // to the throw, which reads i. For example, if lnr_color through lnr_remove_bg resolve but
        // lnr_transparent does not, i is R.id.lnr_transparent and that name appears in the
        // message.
        int i = R.id.lnr_color;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnr_color);
        if (linearLayout != null) {
            i = R.id.lnr_custom;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnr_custom);
            if (linearLayout2 != null) {
                i = R.id.lnr_gradient;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnr_gradient);
                if (linearLayout3 != null) {
                    i = R.id.lnr_image;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnr_image);
                    if (linearLayout4 != null) {
                        i = R.id.lnr_pattern;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnr_pattern);
                        if (linearLayout5 != null) {
                            i = R.id.lnr_remove_bg;
                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnr_remove_bg);
                            if (linearLayout6 != null) {
                                i = R.id.lnr_transparent;
                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnr_transparent);
                                if (linearLayout7 != null) {
                                    i = R.id.progressBar;
                                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (progressBar2 != null) {
                                        i = R.id.rv_featured_layout;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_featured_layout);
                                        if (recyclerView != null) {
                                            i = R.id.scrollable;
                                            // Looked up by R.id.scrollable and later stored in the
                                            // scrollView field.
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollable);
                                            if (nestedScrollView != null) {
                                                i = R.id.txt_viewall;
                                                CustomTextViewWithPopinsSemi customTextViewWithPopinsSemi = (CustomTextViewWithPopinsSemi) ViewBindings.findChildViewById(view, R.id.txt_viewall);
                                                if (customTextViewWithPopinsSemi != null) {
                                                    // The root view is cast to RelativeLayout. It is not
                                                    // looked up by id, so only its type matters.
                                                    return new FragmentNewCreateBinding((RelativeLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, progressBar2, recyclerView, nestedScrollView, customTextViewWithPopinsSemi);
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
        // Reached only when a lookup returned null. The message gives the resource name of the id
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
