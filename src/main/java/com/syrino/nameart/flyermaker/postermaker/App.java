/*
 * Runs once when the app process starts, after LitePal's own setup in the base class. It relaxes
 * main-thread policy checks, runs the startup routine, and stores the base URL used for sharing.
 * It then initialises the Mobile Ads SDK and registers a fixed list of test device ids. Last, it
 * creates the app-open ad manager unless the user is ad-free.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.os.StrictMode;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.startup.Starter;
import com.syrino.nameart.flyermaker.postermaker.utils.AppOpenManager;
import com.syrino.nameart.share.Share;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // permitAll turns off every thread-policy check, so disk or network work on the main
        // thread is neither flagged nor penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Starter.start(this);
        Share.base_url = AppUtils.getBaseUrl(this);

        MobileAds.initialize(this);

        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add(AppUtils.firstTestDeviceId);
        testDeviceIds.add(AppUtils.secondTestDeviceId);
        testDeviceIds.add(AppUtils.thirdTestDeviceId);
        testDeviceIds.add(AppUtils.fourthTestDeviceId);
        testDeviceIds.add(AppUtils.fifthTestDeviceId);

        // The configuration covers every later ad request, so devices in this list get test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // App open ads are only shown when the user is not ad-free
        if (!AppUtils.isAdFree) {
            new AppOpenManager(this);
        }
    }
}
