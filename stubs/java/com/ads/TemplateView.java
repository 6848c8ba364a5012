// Stand-in for com.ads.TemplateView (Google's native-ad templates view, relocated; not served): takes
// the styles and the native ad it is given. No native ad ever loads here, so it stays empty.
package com.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.syrino.nameart.flyermaker.postermaker.listener.TextStyle;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyles(TextStyle styles) {
    }

    /**
     * Ignores the ad here, while the library's templates view fills its headline, icon and media
     * from it.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
