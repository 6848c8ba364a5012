/*
 * Binds the item_admob_native_ad layout: a LinearLayout root holding a CardView and a
 * TemplateView. bind finds card_view and then my_templatemedium, throwing with the missing id's
 * name if either is absent. It reuses the root as rootLayout, so getRoot() and rootLayout return
 * the same object.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.ads.TemplateView;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAdmobNativeAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TemplateView myTemplatemedium;

  /**
   * An alias of rootView, set in bind from the root itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ItemAdmobNativeAdBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TemplateView myTemplatemedium, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.myTemplatemedium = myTemplatemedium;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmobNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmobNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_admob_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmobNativeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.my_templatemedium;
      TemplateView myTemplatemedium = ViewBindings.findChildViewById(rootView, id);
      if (myTemplatemedium == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be reported missing; the cast
      // fails only if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemAdmobNativeAdBinding((LinearLayout) rootView, cardView, myTemplatemedium,
          rootLayout);
    }
    // Reached only through a break, so id is R.id.card_view or R.id.my_templatemedium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
