// Stand-in for com.tooltip.Tooltip (tooltip library, not served): a PopupWindow with the text,
// shown below or above its anchor view.
package com.tooltip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Any gravity other than Gravity.TOP puts the text below the anchor, whereas the library can also
 * place it at the start, end, left or right.
 */
public class Tooltip {
    private final PopupWindow popup;
    private final View anchor;
    private final int gravity;

    private Tooltip(Builder b) {
        anchor = b.anchor;
        gravity = b.gravity;
        TextView text = new TextView(anchor.getContext());
        text.setText(b.text);
        text.setTextSize(b.textSize);
        text.setTextColor(Color.WHITE);
        text.setPadding(24, 16, 24, 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.DKGRAY);
        bg.setCornerRadius(b.cornerRadius);
        text.setBackground(bg);
        popup = new PopupWindow(text, -2, -2, false);
        popup.setOutsideTouchable(b.cancelable);
        if (b.dismissOnClick) {
            text.setOnClickListener(v -> popup.dismiss());
        }
    }

    public void show() {
        popup.getContentView().measure(0, 0);
        int y = gravity == Gravity.TOP ? -anchor.getHeight() - popup.getContentView().getMeasuredHeight() : 0;
        popup.showAsDropDown(anchor, 0, y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final View anchor;
        private CharSequence text = "";
        private float textSize = 14f;
        private float cornerRadius;
        private int gravity = Gravity.BOTTOM;
        private boolean cancelable;
        private boolean dismissOnClick;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        /**
         * styleRes is ignored here, while the library reads the tooltip's look from that style.
         */
        public Builder(View anchor, int styleRes) {
            this.anchor = anchor;
        }

        public Builder setText(CharSequence text) { this.text = text; return this; }
        public Builder setTextSize(float textSize) { this.textSize = textSize; return this; }
        public Builder setCornerRadius(float cornerRadius) { this.cornerRadius = cornerRadius; return this; }
        public Builder setGravity(int gravity) { this.gravity = gravity; return this; }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder setDismissOnClick(boolean dismissOnClick) { this.dismissOnClick = dismissOnClick; return this; }

        public Tooltip build() {
            return new Tooltip(this);
        }

        public Tooltip show() {
            Tooltip t = build();
            t.show();
            return t;
        }
    }
}
