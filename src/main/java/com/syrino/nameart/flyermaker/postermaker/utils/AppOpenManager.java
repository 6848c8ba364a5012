/*
 * Keeps one app-open ad cached and shows it when the whole app comes back to the foreground. The
 * constructor registers for per-activity callbacks, which keep the started or resumed activity in
 * currentActivity, and for process lifecycle events, whose ON_START calls showAdIfAvailable. A
 * show attempt that finds the ad missing, expired or already on screen starts a load instead. A
 * successful load stores the ad and its load time, and dismissing a shown ad clears it and loads
 * the next. The showing flag is static, so every instance shares it.
 */
package com.syrino.nameart.flyermaker.postermaker.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.syrino.nameart.flyermaker.postermaker.App;
import com.syrino.nameart.flyermaker.postermaker.SplashActivity;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Fallback unit id, used when nothing is stored under AdManager.appOpenAdsKey.
     */
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
    public static final String TAG = "AppOpenManager";
    /**
     * Cached ad: null until a load succeeds, and null again after the ad is dismissed.
     */
    public AppOpenAd appOpenAd;
    @Nullable
    public Activity currentActivity;
    public final App application;
    /**
     * Epoch milliseconds when appOpenAd was stored; zero until the first load succeeds.
     */
    public long loadTime;
    /**
     * Set true once the ad reports it is on screen and false on dismissal; while it is true, no
     * second show starts.
     */
    public static boolean isShowingAd;

    public  AppOpenManager(App app) {
        this.appOpenAd = null;
        this.loadTime = 0L;
        this.application = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Static accessors let the anonymous callbacks read and write this manager's state; each
     * setter returns the value it stores.
     */
    public static AppOpenAd getAppOpenAd(AppOpenManager appOpenManager) {
        return appOpenManager.appOpenAd;
    }

    public static long setLoadTime(AppOpenManager appOpenManager, long time) {
        appOpenManager.loadTime = time;
        return time;
    }

    public static AppOpenAd setAppOpenAd(AppOpenManager appOpenManager, AppOpenAd appOpenAd) {
        appOpenManager.appOpenAd = appOpenAd;
        return appOpenAd;
    }

    public static boolean setShowingAd(boolean showing) {
        isShowingAd = showing;
        return showing;
    }

    public void loadAd() {
        // Returning while a fresh ad is cached keeps it from being replaced; an expired ad fails
        // this check and is loaded again.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded( AppOpenAd appOpenAd) {
                super.onAdLoaded(AppOpenManager.getAppOpenAd(AppOpenManager.this));
                AppOpenManager.setAppOpenAd(AppOpenManager.this, appOpenAd);
                AppOpenManager.setLoadTime(AppOpenManager.this, new Date().getTime());
            }

            @Override
            public void onAdFailedToLoad( LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        };
        AdRequest createAdRequest = createAdRequest();
        // The unit id lookup passes currentActivity to AppUtils.getString, while the load itself
        // uses the application.
        String ad_unit_id = AppUtils.getString(this.currentActivity, AdManager.appOpenAdsKey, AD_UNIT_ID);
        AppOpenAd.load(this.application, ad_unit_id, createAdRequest, 1, loadCallback);
    }

    public final AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Splash and crop screens are skipped, so coming back to either shows no ad and starts no
        // load from here.
        if ((this.currentActivity instanceof SplashActivity) || (this.currentActivity instanceof CropActivity)) {
            return;
        }
        showAdIfAvailable();
        Log.d(TAG, "onStart");
    }

    public void showAdIfAvailable() {
        // While an ad is on screen appOpenAd is still set, so loadAd returns at once unless the ad
        // has gone stale; a missing or stale ad is loaded again.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(TAG, "Can not show ad.");
            loadAd();
            return;
        }
        Log.d(TAG, "Will show ad.");
        FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is cleared before loadAd runs, because loadAd returns early while
                // isAdAvailable still sees the old ad.
                AppOpenManager.setAppOpenAd(AppOpenManager.this, null);
                AppOpenManager.setShowingAd(false);
                AppOpenManager.this.loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.setShowingAd(true);
            }
        };
        this.appOpenAd.setFullScreenContentCallback(contentCallback);
        this.appOpenAd.show(this.currentActivity);
    }

    // A loaded ad is treated as usable for four hours.
    public final boolean wasLoadTimeLessThanNHoursAgo() {
        // 14400000 ms is 4 × 60 × 60 × 1000; while loadTime is still zero the difference is the
        // full current time, so this returns false.
        return new Date().getTime() - this.loadTime < 14400000;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any activity's destruction clears the reference, and the next started or resumed
        // activity sets it again.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState( Activity activity,  Bundle bundle) {
    }

    @Override
    public void onActivityStarted( Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped( Activity activity) {
    }
}
