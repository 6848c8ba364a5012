/*
 * Holds the views of one row in a swipeable list from the draglistview library. Inflate builds
 * R.layout.row_list_item, and bind finds the back image, three AppCompatImageViews, the item and
 * touch layouts and the sticker text by ID, keeping them with the ListSwipeItem root. The root's
 * type is ListSwipeItem, so the row layout must use that class as its top element or bind fails at
 * the cast.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.woxthebox.draglistview.swipe.ListSwipeItem;

public final class RowListItemBinding implements ViewBinding {
  @NonNull
  public final ListSwipeItem rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatImageView dragImage;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView lockImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RelativeLayout touchLayout;

  @NonNull
  public final AppCompatTextView stickerText;

  /**
   * The constructor parameters put firstImage before dragImage, while the fields are assigned in a
   * different order; callers must pass arguments by position, as bind does on its final step.
   */
  public RowListItemBinding(@NonNull final ListSwipeItem rootView,
      @NonNull final ImageView backImage, @NonNull final AppCompatImageView firstImage,
      @NonNull final AppCompatImageView dragImage, @NonNull final AppCompatImageView lockImage,
      @NonNull final LinearLayout itemLayout, @NonNull final RelativeLayout touchLayout,
      @NonNull final AppCompatTextView stickerText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.dragImage = dragImage;
    this.firstImage = firstImage;
    this.lockImage = lockImage;
    this.itemLayout = itemLayout;
    this.touchLayout = touchLayout;
    this.stickerText = stickerText;
  }

  @Override
  @NonNull
  public ListSwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The row is inflated unattached so the return value is the row itself, with layout params
    // taken from parent; parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.row_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListItemBinding bind(@NonNull final View rootView) {
    int id;
    // Views are searched in a fixed order, backimg through txt_stciker, and the first one absent
    // ends the block with its ID left in id.
    missingId: {
      id = R.id.backimg;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.img_darg;
      AppCompatImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      id = R.id.img_lock;
      AppCompatImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.touch_rel;
      RelativeLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.txt_stciker;
      AppCompatTextView stickerText = ViewBindings.findChildViewById(rootView, id);
      if (stickerText == null) {
        break missingId;
      }

      // Arguments follow constructor order, image1 then img_darg, so firstImage and dragImage land
      // in matching fields; swapping them would still compile because both are AppCompatImageView.
      return new RowListItemBinding((ListSwipeItem) rootView, backImage, firstImage, dragImage,
          lockImage, itemLayout, touchLayout, stickerText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID, such as one ending in
    // :id/img_lock when only the lock image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
