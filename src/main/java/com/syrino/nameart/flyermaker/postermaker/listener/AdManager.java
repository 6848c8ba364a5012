/*
 * Loads and shows Google Mobile Ads formats for an activity: interstitials, rewarded ads with a
 * rewarded-interstitial fallback, adaptive banners and native ads. Loaded full-screen ads are
 * cached in static fields shared by every caller, and each show path nulls its field after
 * dismissal so the next request loads a fresh ad. An interstitial request goes from
 * showInterstitial to loadInterstitialAd (progress dialog plus load) when nothing is cached, then
 * to showLoadedInterstitial, and the AdCallback runs when the ad closes, fails to show or fails to
 * load. A rewarded request goes from loadRewardedAd to showRewardedAd, or to
 * loadRewardedInterstitialAd and showRewardedInterstitial if that first load fails, and the
 * RewardCallback receives the shared rewardGranted flag. Ad unit IDs are read through
 * AppUtils.getConfigString under the key fields.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

public class AdManager {
    /**
     * Log tag for load failures and for rewarded-interstitial lifecycle messages.
     */
    public static String adLoadTag = "Ad Load";
    /**
     * Computed on the first loadBannerAd call and reused by every later banner, so it keeps the
     * width and orientation measured that first time.
     */
    public static AdSize bannerAdSize;
    /**
     * Ready-to-show interstitial, or null when none is cached. It is filled by preloadInterstitial
     * or loadInterstitialAd and nulled after each dismissal or show failure.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set by loadRewardedAd on a successful load, and nulled on load failure, dismissal or show
     * failure.
     */
    public static RewardedAd rewardedAd;
    /**
     * Native ad currently bound by showNativeAdInLayout, kept so it can be destroyed when the next
     * one replaces it. Template ads are not stored here.
     */
    public static NativeAd nativeAd;
    /**
     * Config keys passed to AppUtils.getConfigString to fetch each format's ad unit ID. The loads
     * here fall back to an empty ID when a key has no value, except loadNativeAd, which falls back
     * to a string resource.
     */
    public static String bannerAdsKey = "banner_ads";
    public static String fullAdsKey = "full_ads";
    public static String nativeAdsKey = "native_ads";
    public static String rewardsAdsKey = "rewards_ads";
    public static String appOpenAdsKey = "app_open_ads";
    public static String appOpenAds2Key = "app_open_ads_2";
    public static String fullRewardsKey = "full_rewards";
    /**
     * Shared by both rewarded formats. Each show resets it to false, the earn listeners set it
     * true, and dismissal hands the value to the RewardCallback.
     */
    public static boolean rewardGranted;
    /**
     * Set by loadRewardedInterstitialAd on load. showRewardedInterstitial needs it non-null and
     * clears it after dismissal.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Earn listener for rewarded interstitials. It only sets the flag; the reward's type and
     * amount are not read.
     */
    public static void onRewardedInterstitialEarned(RewardItem rewardItem) {
        rewardGranted = true;
    }

    /**
     * Earn listener for rewarded ads. It sets the flag only and leaves the RewardItem unread.
     */
    public static void onRewardedEarned(RewardItem rewardItem) {
        rewardGranted = true;
    }

    /**
     * Shows the cached interstitial when there is one. Otherwise it hands off to
     * loadInterstitialAd, which loads an ad behind a progress dialog and then shows it. Either way
     * the callback runs only after the ad is gone, so callers put their follow-up work in
     * onComplete rather than after this call.
     */
    public static void showInterstitial(Activity activity, AdCallback callback) {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AppUtils.isAdShowing = false;
                    // Dropping the used ad means the next call loads a new one instead of reusing
                    // this object.
                    interstitialAd = null;
                    callback.onComplete();
                }

                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AppUtils.isAdShowing = false;
                    interstitialAd = null;
                    callback.onComplete();
                }
            });
            // Set just before show so the flag covers the whole time the ad is on screen; both
            // callbacks above reset it.
            AppUtils.isAdShowing = true;
            interstitialAd.show(activity);
            // Skips the load path below, which would otherwise open a dialog and fetch a second
            // ad.
            return;
        }
        AppUtils.isAdShowing = false;
        loadInterstitialAd(activity, callback);
    }

    /** Loads an interstitial into the cache for a later showInterstitial, without showing it. */
    public static void preloadInterstitial(Activity activity) {
        // A cached ad is kept, so a preload never replaces an ad that showInterstitial could show
        // at once.
        if (interstitialAd != null) {
            return;
        }
        InterstitialAd.load(activity, AppUtils.getConfigString(activity, fullAdsKey, ""), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                AdManager.interstitialAd = ad;
            }

            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed preload only logs. The cache stays null, so showInterstitial will load
                // on demand.
                Log.i(adLoadTag, loadAdError.getMessage());
            }
        });
    }

    /**
     * The progress dialog opened here is closed by showLoadedInterstitial once an ad is available,
     * or when the load fails.
     */
    public static void loadInterstitialAd(Activity activity, AdCallback callback) {
        // Opened before the cache check so that both branches reach showLoadedInterstitial, which
        // closes it.
        ProgressDialogs.showProgress(activity, "Showing ads...", false);
        if (interstitialAd == null) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            InterstitialAd.load(activity, AppUtils.getConfigString(activity,fullAdsKey,""),adRequest, new InterstitialAdLoadCallback() {
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    AdManager.interstitialAd = ad;
                    // Shows straight from the load callback, so the ad appears as soon as it
                    // arrives.
                    showLoadedInterstitial(activity, callback);
                }

                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i(adLoadTag, loadAdError.getMessage());
                    AdManager.interstitialAd = null;
                    // Closes the dialog and still calls back, so a failed load never leaves the
                    // caller waiting.
                    if (ProgressDialogs.isProgressShowing()) {
                        ProgressDialogs.dismissProgress();
                    }
                    callback.onComplete();
                }
            });
        } else {
            showLoadedInterstitial(activity, callback);
        }
    }

    public static void showLoadedInterstitial(Activity activity, AdCallback callback) {
        // Closing the dialog first keeps it from staying over the ad or the next screen.
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd = null;
                    callback.onComplete();
                }

                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd = null;
                    callback.onComplete();
                }
            });
            interstitialAd.show(activity);
        } else {
            // With nothing to show, the caller continues at once.
            callback.onComplete();
        }
    }

    /**
     * Fallback for when a rewarded ad fails to load. The progress dialog from loadRewardedAd is
     * closed once this load ends, loaded or not.
     */
    public static void loadRewardedInterstitialAd(Activity activity, RewardCallback callback) {
        // Uses the fullRewardsKey unit ID. rewardGranted is not reset here but in
        // showRewardedInterstitial.
        RewardedInterstitialAd.load(activity, AppUtils.getConfigString(activity,fullRewardsKey,""), new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            public void onAdLoaded(@NonNull RewardedInterstitialAd interstitialAd) {
                AdManager.rewardedInterstitialAd = interstitialAd;
                if (ProgressDialogs.isProgressShowing()) {
                    ProgressDialogs.dismissProgress();
                }
                showRewardedInterstitial(activity, callback);
            }

            public void onAdFailedToLoad(@NonNull LoadAdError loadError) {
                // Both rewarded formats have failed, so the caller gets false, the same result as
                // a user who earned nothing.
                AppUtils.isAdShowing = false;
                if (ProgressDialogs.isProgressShowing()) {
                    ProgressDialogs.dismissProgress();
                }
                callback.onResult(false);
            }
        });
    }

    public static void loadRewardedAd(Activity activity, RewardCallback callback) {
        ProgressDialogs.showProgress(activity, "Showing ads...", false);
        // When ads are blocked, no request is made; the dialog closes and the caller gets false at
        // once.
        if (AppUtils.isAdBlocked) {
            if (ProgressDialogs.isProgressShowing()) {
                ProgressDialogs.dismissProgress();
            }
            callback.onResult(false);
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, AppUtils.getConfigString(activity,rewardsAdsKey,""), adRequest, new RewardedAdLoadCallback() {
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                if (ProgressDialogs.isProgressShowing()) {
                    ProgressDialogs.dismissProgress();
                }
                showRewardedAd(activity, callback);
            }

            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d(adLoadTag, adError.getMessage());
                rewardedAd = null;
                // The progress dialog stays open through this second load, and
                // loadRewardedInterstitialAd closes it when that load ends.
                loadRewardedInterstitialAd(activity, callback);
            }
        });
    }

    public static void showRewardedInterstitial(Activity activity, RewardCallback callback) {
        // Reset first so a reward from an earlier ad can't be reported for this one. Example: the
        // user watches to the end, the earn listener sets true, and dismissal reports true; if the
        // user closes early, the flag stays false and false is reported.
        rewardGranted = false;
        ScreenTracker.logEvent(activity, "Video Ad show: " + activity.getLocalClassName());

        // Needs rewardedInterstitialAd non-null; the only caller shown stores it just before
        // calling.
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
                Log.i(adLoadTag, "onAdDismissedFullScreenContent");
                AppUtils.isAdShowing = false;
                callback.onResult(rewardGranted);
                rewardedInterstitialAd = null;
            }

            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AppUtils.isAdShowing = false;
                // A show failure passes the flag, which is still false from the reset unless the
                // earn listener ran.
                callback.onResult(rewardGranted);
            }

            public void onAdShowedFullScreenContent() {
                AppUtils.isAdShowing = true;
                // Code to be executed when an ad showed full screen content.
                Log.i(adLoadTag, "onAdShowedFullScreenContent");
            }
        });

        rewardedInterstitialAd.show(activity, rewardItem -> onRewardedInterstitialEarned(rewardItem));
    }

    public static void showRewardedAd(Activity activity, RewardCallback callback) {
        // Same reset rule as the rewarded interstitial. rewardedAd must be non-null, and
        // loadRewardedAd stores it just before calling.
        rewardGranted = false;

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
                AppUtils.isAdShowing = false;
                rewardedAd = null;
                callback.onResult(rewardGranted);
            }

            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AppUtils.isAdShowing = false;
                rewardedAd = null;
                // A show failure reports false outright, where the rewarded-interstitial path
                // reports the flag.
                callback.onResult(false);
            }

            public void onAdShowedFullScreenContent() {
                AppUtils.isAdShowing = true;
            }
        });

        rewardedAd.show(activity, rewardItem -> onRewardedEarned(rewardItem));
    }

    /**
     * Adaptive banner sized to the full display width in dp.
     */
    public static AdSize getAdaptiveBannerSize(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, not only the app window.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        // Calculate the ad width in pixels.
        int adWidthPixels = displayMetrics.widthPixels;

        // Calculate the ad width in dp, and set the ad width to be the full screen width.
        float density = displayMetrics.density;
        // Example: a 1080 px wide display at density 2.625 gives 411.43, which the int cast
        // truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        AdSize currentOrientationAnchoredAdaptiveBannerAdSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        return currentOrientationAnchoredAdaptiveBannerAdSize;
    }

    public static void loadBannerAd(Activity activity, RelativeLayout adPlaceholder, TextView adsLoading) {
        // Clearing first keeps repeated calls from stacking banners. It also detaches adsLoading
        // if it was already here, because adding a view that still has a parent throws.
        adPlaceholder.removeAllViews();

        if (bannerAdSize == null) {
            bannerAdSize = getAdaptiveBannerSize(activity);
        }
        // Sizes the loading text to the banner's pixel height so the slot has the same height
        // before and after the ad arrives.
        adsLoading.getLayoutParams().height = bannerAdSize.getHeightInPixels(activity);
        adsLoading.requestLayout();
        adsLoading.invalidate();

        adPlaceholder.addView(adsLoading);

        String adMobBannerId = AppUtils.getConfigString(activity,bannerAdsKey,"");
        BaseAdView adView = new AdView(activity);
        // Added after the text, so in this RelativeLayout the banner draws on top of it.
        adPlaceholder.addView(adView);

        adView.setAdUnitId(adMobBannerId);
        adView.setAdSize(bannerAdSize);
        adView.loadAd(new AdRequest.Builder().build());
        // A failed load leaves the loading text showing; only a successful load hides it.
        adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                adsLoading.setVisibility(View.GONE);
            }
        });
    }

    public static void loadNativeAd(Activity activity, RelativeLayout nativeBannerLayout, RelativeLayout nativeAdLayout) {
        // Falls back to R.string.native_ad_unit_id when the config has no native ID, unlike the
        // other loads, which fall back to an empty ID.
        AdLoader.Builder builder = new AdLoader.Builder(activity, AppUtils.getConfigString(activity,nativeAdsKey,activity.getString(R.string.native_ad_unit_id)));

        // A loaded ad is bound by showNativeAdInLayout, and a failure hides nativeAdLayout.
        builder.forNativeAd(ad -> AdManager.showNativeAdInLayout(nativeBannerLayout, activity, nativeAdLayout, ad)).withAdListener(new AdListener() {
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                nativeAdLayout.setVisibility(View.GONE);
            }
        });
        // Video assets start muted.
        VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(true).build();
        NativeAdOptions adOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void showNativeAdInLayout(RelativeLayout layout1, Activity activity, RelativeLayout layout, NativeAd unifiedNativeAd) {
        // Destroys the previously bound ad before replacing it so its resources are released.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        // Hides layout1 and shows the ad container in its place.
        layout1.setVisibility(View.GONE);
        nativeAd = unifiedNativeAd;
        // Inflated without attaching so that layout can be cleared first and then given only this
        // view.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, layout, false);
        populateNativeAdView(unifiedNativeAd, adView);
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        layout.addView(adView);
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Registers each asset view with the NativeAdView before filling it.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // For optional assets, the call to action and the stars go INVISIBLE and keep their space,
        // while a missing icon goes GONE and frees its space.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable((nativeAd.getIcon()).getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating((nativeAd.getStarRating()).floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Bound last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    public static void loadTemplateNativeAd(Activity activity, TemplateView template, LinearLayout nativeBannerLayout) {
        // Defaults to an empty ID, unlike loadNativeAd's resource fallback.
        String adMobNativeId = AppUtils.getConfigString(activity, nativeAdsKey, "");

        AdLoader.Builder builder = new AdLoader.Builder(activity, adMobNativeId);
        builder.forNativeAd(ad -> AdManager.showTemplateNativeAd(nativeBannerLayout, template, ad)).withAdListener(new AdListener() {
            // A failure does nothing beyond the base call, so nativeBannerLayout stays visible and
            // the template stays as it was.
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void showTemplateNativeAd(LinearLayout nativeBannerLayout, TemplateView template, NativeAd ad) {
        nativeBannerLayout.setVisibility(View.GONE);
        template.setVisibility(View.VISIBLE);
        // Built with no with* calls, so every style field keeps its Java default (0 or null).
        TextStyle styles = new TextStyle.Builder().build();
        template.setStyles(styles);
        template.setNativeAd(ad);
    }
}
