// Stand-in for the old com.google.android.gms.ads.reward.RewardItem (Google Mobile Ads SDK before 20,
// not served).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
