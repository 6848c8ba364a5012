/*
 * Single-method callback that AdManager calls when an interstitial flow ends, whether or not an ad
 * was shown.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

public interface AdCallback {

    void onComplete();
}
