/*
 * Wraps the fragment_pattern layout: an error include bound through its own binding, a progress
 * bar and a RecyclerView, all under a RelativeLayout root. inflate creates the view tree and
 * passes it to bind, which finds the three children in order and throws naming the first missing
 * id.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPatternBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout root;

   @NonNull
   public final ErrorLayoutBinding error;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView rvSearchImage;

   /**
    * Keeps the passed views without checking them; use bind or inflate to get an instance tied to
    * one layout.
    */
   public FragmentPatternBinding(@NonNull RelativeLayout root, @NonNull ErrorLayoutBinding error,
       @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSearchImage) {
     this.root = root;
     this.error = error;
     this.progressBar = progressBar;
     this.rvSearchImage = rvSearchImage;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return root;
   }

   @NonNull
   public static FragmentPatternBinding bind(@NonNull View rootView) {
     // Updated before every lookup so it holds the failing id when the block is left early.
     int id;
     // A break skips the remaining lookups and the return and jumps to the throw below.
     missingId: {
       id = R.id.error;
       View error = ViewBindings.findChildViewById(rootView, id);
       if (error == null) {
         break missingId;
       }
       // The error include is bound first; a view missing inside it throws from
       // ErrorLayoutBinding.bind before progressBar is looked up.
       ErrorLayoutBinding bindingerror = ErrorLayoutBinding.bind(error);
       id = R.id.progressBar;
       ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }
       id = R.id.rv_search_image;
       RecyclerView rvSearchImage = ViewBindings.findChildViewById(rootView, id);
       if (rvSearchImage == null) {
         break missingId;
       }
       // A root that is not a RelativeLayout makes this cast throw ClassCastException.
       return new FragmentPatternBinding((RelativeLayout) rootView, bindingerror, progressBar,
           rvSearchImage);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentPatternBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * attachToParent true with a null parent throws NullPointerException at addView.
    */
   @NonNull
   public static FragmentPatternBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with attachToRoot false returns the layout root itself, not the parent.
     View root = inflater.inflate(R.layout.fragment_pattern, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
}
