/*
 * Gives typed, ready-made references to the views of the activity_pattern layout. The inflate
 * methods build the layout and hand its root to bind, which finds each required view by id, wraps
 * the banner and error includes in their own bindings, and builds an instance only when all are
 * found. The fields are final and set once, so an instance keeps pointing at the tree it was bound
 * from.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPatternBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final AdBannerBinding banner;

   @NonNull
   public final ErrorLayoutBinding error;

   @NonNull
   public final AppCompatImageView imgBack;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TabLayout tabCategory;

   @NonNull
   public final ViewPager viewpager;

   /**
    * Stores the views as given and checks nothing; bind is the path that ensures they come from
    * one tree.
    */
   public ActivityPatternBinding(@NonNull LinearLayout root, @NonNull AdBannerBinding banner,
       @NonNull ErrorLayoutBinding error, @NonNull AppCompatImageView imgBack,
       @NonNull ProgressBar progressBar, @NonNull TabLayout tabCategory,
       @NonNull ViewPager viewpager) {
     this.root = root;
     this.banner = banner;
     this.error = error;
     this.imgBack = imgBack;
     this.progressBar = progressBar;
     this.tabCategory = tabCategory;
     this.viewpager = viewpager;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return root;
   }

   @NonNull
   public static ActivityPatternBinding bind(@NonNull View rootView) {
     // Set before each lookup so that, after an early exit, it still names the view that was not
     // found.
     int id;
     // A failed lookup breaks out of this labeled block and skips the rest. For example, if
     // img_back is absent, the banner and error bindings already built are dropped and the message
     // names img_back.
     missingId: {
       id = R.id.banner;
       View banner = ViewBindings.findChildViewById(rootView, id);
       if (banner == null) {
         break missingId;
       }
       // The nested bind does its own lookups and can throw for a view missing inside the banner
       // before any later id here is checked.
       AdBannerBinding bindingbanner = AdBannerBinding.bind(banner);
       id = R.id.error;
       View error = ViewBindings.findChildViewById(rootView, id);
       if (error == null) {
         break missingId;
       }
       ErrorLayoutBinding bindingerror = ErrorLayoutBinding.bind(error);
       id = R.id.img_back;
       AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
       if (imgBack == null) {
         break missingId;
       }
       id = R.id.progressBar;
       ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }
       id = R.id.tab_category;
       TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
       if (tabCategory == null) {
         break missingId;
       }
       id = R.id.viewpager;
       ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
       if (viewpager == null) {
         break missingId;
       }
       // Throws ClassCastException if rootView is not a LinearLayout.
       return new ActivityPatternBinding((LinearLayout) rootView, bindingbanner, bindingerror,
           imgBack, progressBar, tabCategory, viewpager);
     }
     // Reached only through a break; getResourceName gives the id's package:type/name form for the
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPatternBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so inflate returns the layout root itself rather than the parent;
     // attaching is done by hand below.
     View root = inflater.inflate(R.layout.activity_pattern, parent, false);
     if (attachToParent) {
       // A null parent with attachToParent true throws NullPointerException here, despite the
       // @Nullable mark.
       parent.addView(root);
     }
     return bind(root);
   }
}
