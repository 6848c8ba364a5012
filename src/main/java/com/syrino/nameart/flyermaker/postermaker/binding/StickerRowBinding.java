package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;

/**
 * Holds the views of row_sticker; the root must be a RelativeLayout, checked only by the cast when
 * the binding is built.
 */
public final class StickerRowBinding implements b {
  @o0
  public final RelativeLayout rootView;

  @o0
  public final ImageView backgroundImage;

  @o0
  public final ProgressBar progressBar;

  @o0
  public final CardView tagCard;

  public StickerRowBinding(@o0 RelativeLayout rootView, @o0 ImageView backgroundImage,
      @o0 ProgressBar progressBar, @o0 CardView tagCard) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.progressBar = progressBar;
    this.tagCard = tagCard;
  }

  @Override
  @o0
  public RelativeLayout a() {
    return rootView;
  }

  @o0
  public static StickerRowBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static StickerRowBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attaching happens after, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.row_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static StickerRowBinding bind(@o0 View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block can name whichever required
    // view came back null.
    missingId: {
      id = R.id.img_bg;
      ImageView backgroundImage = (ImageView) c.a(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) c.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tagItem;
      CardView tagCard = (CardView) c.a(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new StickerRowBinding((RelativeLayout) rootView, backgroundImage, progressBar, tagCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
