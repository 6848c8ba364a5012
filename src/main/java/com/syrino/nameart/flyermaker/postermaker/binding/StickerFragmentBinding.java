/*
 * Binds the fragment_sticker layout, a LinearLayout root that must contain a RecyclerView with ID
 * rv_sticker. inflate creates the tree and hands its root to bind. bind looks up that single child
 * and either stores it with the root or throws a NullPointerException naming rv_sticker.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSticker;

  public StickerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSticker) {
    this.rootView = rootView;
    this.rvSticker = rvSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's own root even when a parent is given, and that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerFragmentBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and leaves the block; the error below names it.
    int id;
    missingId: {
      RecyclerView rvSticker = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_sticker);
      if (rvSticker == null) {
        id = R.id.rv_sticker;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new StickerFragmentBinding((LinearLayout) rootView, rvSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
