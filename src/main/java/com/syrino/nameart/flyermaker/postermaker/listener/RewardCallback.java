/*
 * Receives whether an AdManager rewarded flow ended with a reward earned.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

public interface RewardCallback {

    void onResult(boolean rewardStatus);
}
