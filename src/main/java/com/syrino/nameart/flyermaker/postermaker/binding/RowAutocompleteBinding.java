/*
 * Binds the row_autocomplete layout, whose root view is itself the only text view, so no child
 * lookup is done and both fields refer to the same object.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;

public final class RowAutocompleteBinding implements ViewBinding {
   @NonNull
   public final CustomTextViewWithPopinsSemi root;

   @NonNull
   public final CustomTextViewWithPopinsSemi text;

   public RowAutocompleteBinding(@NonNull CustomTextViewWithPopinsSemi root,
       @NonNull CustomTextViewWithPopinsSemi text) {
     this.root = root;
     this.text = text;
   }

   @Override
   @NonNull
   public CustomTextViewWithPopinsSemi getRoot() {
     return root;
   }

   /**
    * The root is the text view, so bind only casts it, and the cast throws ClassCastException for
    * any other view type.
    */
   @NonNull
   public static RowAutocompleteBinding bind(@NonNull View rootView) {
     // Explicit check, because the annotation alone does not stop a null argument at runtime.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // text and root are the same view instance, so a change made through either field shows in
     // the other.
     CustomTextViewWithPopinsSemi text = (CustomTextViewWithPopinsSemi) rootView;
     return new RowAutocompleteBinding((CustomTextViewWithPopinsSemi) rootView, text);
   }

   @NonNull
   public static RowAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RowAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the returned view is the row itself; passing parent still lets it
     // get matching layout params.
     View root = inflater.inflate(R.layout.row_autocomplete, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
}
