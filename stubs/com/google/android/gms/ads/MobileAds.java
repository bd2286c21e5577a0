// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds
{
    private static final String TAG = "MobileAds";

    public static void initialize(Context context, String appId) {
        Log.i(TAG, "initialize " + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /**
     * Both load methods exist only here; SDK loads answer asynchronously, while these return the
     * result before the call ends.
     */
    public static boolean load(String adUnitId, AdRequest request) {
        Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
        boolean nonPersonalized = extras != null && "1".equals(extras.getString("npa"));
        Log.i(TAG, "load " + adUnitId + (nonPersonalized ? " non-personalized" : " personalized"));
        return !TextUtils.isEmpty(adUnitId);
    }

    static void load(String adUnitId, AdRequest request, AdListener listener) {
        if (load(adUnitId, request)) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }
}
