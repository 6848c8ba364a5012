/*
 * Binds the row_new_customdata layout, a RelativeLayout holding a premium icon, an image view, a
 * frame layout and a progress bar, to typed final fields. inflate builds the row and passes it to
 * bind, which looks up the four children in a fixed order and throws on the first one not found,
 * naming its resource id.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.BoundedFrameLayout;
import com.syrino.nameart.flyermaker.postermaker.view.DynamicHeightImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowNewCustomdataBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout root;

   @NonNull
   public final AppCompatImageView imgPremium;

   @NonNull
   public final DynamicHeightImageView imgSize;

   @NonNull
   public final BoundedFrameLayout myCard;

   @NonNull
   public final ProgressBar progressBar;

   /**
    * Stores the four children and the root with no checking; bind supplies views found in one
    * tree.
    */
   public RowNewCustomdataBinding(@NonNull RelativeLayout root,
       @NonNull AppCompatImageView imgPremium, @NonNull DynamicHeightImageView imgSize,
       @NonNull BoundedFrameLayout myCard, @NonNull ProgressBar progressBar) {
     this.root = root;
     this.imgPremium = imgPremium;
     this.imgSize = imgSize;
     this.myCard = myCard;
     this.progressBar = progressBar;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return root;
   }

   @NonNull
   public static RowNewCustomdataBinding bind(@NonNull View rootView) {
     // Assigned before each lookup so that after a break it identifies the missing view.
     int id;
     // Each null result breaks out, skipping later lookups and the return. If img_premium and
     // img_size exist but my_card does not, the third check breaks and the exception names
     // my_card.
     missingId: {
       id = R.id.img_premium;
       AppCompatImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
       if (imgPremium == null) {
         break missingId;
       }
       id = R.id.img_size;
       DynamicHeightImageView imgSize = ViewBindings.findChildViewById(rootView, id);
       if (imgSize == null) {
         break missingId;
       }
       id = R.id.my_card;
       // The lookup returns the view under its declared type; a view of another class under this
       // id throws ClassCastException rather than taking the null path.
       BoundedFrameLayout myCard = ViewBindings.findChildViewById(rootView, id);
       if (myCard == null) {
         break missingId;
       }
       id = R.id.progressBar;
       ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }
       // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
       return new RowNewCustomdataBinding((RelativeLayout) rootView, imgPremium, imgSize, myCard,
           progressBar);
     }
     // Reached only via a break; it turns the id into its resource name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static RowNewCustomdataBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RowNewCustomdataBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot false makes inflate return the row root, which bind needs instead of the
     // parent.
     View root = inflater.inflate(R.layout.row_new_customdata, parent, false);
     if (attachToParent) {
       // With attachToParent true, parent must not be null or addView throws NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }
}
