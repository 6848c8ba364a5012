/*
 * Wraps an inflated row_card_cat_img layout, whose root is a LinearLayout, and holds typed
 * references to three views inside it. The inflate overloads build the view tree and pass it to
 * bind. bind resolves each ID in a fixed order and throws on the first one that is absent.
 * dataView is itself a binding of an included layout, built by that layout's own bind.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RowViewAspectRatioCatMyimgBinding dataView;

  @NonNull
  public final LinearLayout lnrPosterview;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtSearchNoResult;

  public CardCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RowViewAspectRatioCatMyimgBinding dataView,
      @NonNull LinearLayout lnrPosterview,
      @NonNull CustomTextViewWithPopinsMedium txtSearchNoResult) {
    this.root = rootView;
    this.dataView = dataView;
    this.lnrPosterview = lnrPosterview;
    this.txtSearchNoResult = txtSearchNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is left to the branch below; attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_card_cat_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      View dataView;
      id = R.id.dataView;
      dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }
      // The include is bound at once, so a view missing inside it throws from there before
      // lnr_posterview is checked.
      RowViewAspectRatioCatMyimgBinding dataView_binding = RowViewAspectRatioCatMyimgBinding.bind(dataView);

      id = R.id.lnr_posterview;
      LinearLayout lnrPosterview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPosterview == null) {
        break missingId;
      }

      id = R.id.txt_search_no_result;
      CustomTextViewWithPopinsMedium txtSearchNoResult = (CustomTextViewWithPopinsMedium) ViewBindings.findChildViewById(rootView, id);
      if (txtSearchNoResult == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast expects bind to receive this
      // layout's root.
      return new CardCategoryBinding((LinearLayout) rootView, dataView_binding, lnrPosterview,
          txtSearchNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
