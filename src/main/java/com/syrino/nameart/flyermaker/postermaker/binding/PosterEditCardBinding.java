/*
 * Binds the template preview card: one included poster row, which gets its own binding, and the
 * loading view. bind finds each by id and fails on the first one missing, naming its resource.
 * Callers reach the row's views through cardContent rather than through this class.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to poster_edit_card, the template preview card of PosterEditViewActivity:
 * the poster row (included, wrapped in its own binding) and the loading view shown while the
 * template's files are fetched.
 */
public final class PosterEditCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included row's own binding, built from the view found under card_content; the row's
   * children are reached through it.
   */
  @NonNull
  public final RowViewAspectRatioCatMyimgBinding cardContent;

  @NonNull
  public final LinearLayout loadingView;

  public PosterEditCardBinding(@NonNull LinearLayout rootView,
      @NonNull RowViewAspectRatioCatMyimgBinding cardContent, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poster_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterEditCardBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the message after the block names whichever view was missing.
    int id;
    missingId: {
      id = R.id.card_content;
      View cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before loading_view is checked, so anything
      // the row's own bind raises comes first.
      RowViewAspectRatioCatMyimgBinding binding_cardContent =
          RowViewAspectRatioCatMyimgBinding.bind(cardContent);

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when both children are present; the cast requires the root to be a
      // LinearLayout.
      return new PosterEditCardBinding((LinearLayout) rootView, binding_cardContent, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
