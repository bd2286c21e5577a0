// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.reward;

public class RewardItem
{
    /**
     * Fixed, unlike the SDK's configured reward.
     */
    public String getType() {
        return "reward";
    }

    public int getAmount() {
        return 1;
    }
}
