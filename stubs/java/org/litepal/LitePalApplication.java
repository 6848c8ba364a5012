// Stand-in for org.litepal.LitePalApplication (LitePal ORM, not served): an Application that hands
// its context to LitePal.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }

    public static Context getContext() {
        // Gives null before initialize has run, where LitePal throws a GlobalException.
        return LitePal.getContext();
    }
}
