/*
 * Connects Google Mobile Ads to the TPN ad framework, serving banners, interstitials and rewarded
 * videos. Banners are built through the BannerHelper's provider callback. Interstitial and
 * incentivized ads go through an AdObjectStorage with a loader for each kind. Each loader's
 * listener object reports load success or failure to the storage, and later forwards clicks,
 * closes and video start and end to the wrappers. The cache and show methods rely on init having
 * created the storages and loaders, and onDestroy sets them back to null.
 */
package plugin.tpnadxfactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import br.com.tapps.tpnads.AdObject;
import br.com.tapps.tpnads.AdObjectLoadedListener;
import br.com.tapps.tpnads.AdObjectLoader;
import br.com.tapps.tpnads.AdObjectStorage;
import br.com.tapps.tpnads.AdViewCallback;
import br.com.tapps.tpnads.BannerHelper;
import br.com.tapps.tpnads.BannerProvider;
import br.com.tapps.tpnads.BannerWrapper;
import br.com.tapps.tpnads.IncentivizedWrapper;
import br.com.tapps.tpnads.InterstitialWrapper;
import br.com.tapps.tpnads.TPNAdNetwork;
import br.com.tapps.tpnads.TPNIncentivizedNetwork;
import br.com.tapps.tpnads.TPNInterstitialNetwork;
import br.com.tapps.tpnlibrary.TPNEnvironment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.HashMap;

public class TPNAdX extends TPNAdNetwork implements TPNInterstitialNetwork, TPNIncentivizedNetwork
{
    private static final String TAG = "TPNAdX";
    /**
     * Stays false until init reads it. Each ad request takes the value at the moment it is built,
     * so requests made before init are sent without consent.
     */
    boolean hasUserConsent = false;

    @NonNull
    private final BannerHelper bannerHelper = new BannerHelper(new BannerProvider() {
        // BannerHelper calls this with a unit id. It builds a smart-banner AdView on the current
        // activity and starts a load. The result reaches the callback later, through
        // BannerListener.
        public void prepareBannerView(@NonNull String bannerId, @NonNull AdViewCallback callback ) {
            AdView bannerView = new AdView(TPNEnvironment.getActivity());
            bannerView.setAdSize(AdSize.SMART_BANNER);
            bannerView.setAdUnitId(bannerId);
            bannerView.setAdListener(new BannerListener(bannerId, bannerView, callback));
            bannerView.loadAd(AdxUtil.createAdRequest(hasUserConsent));
        }
    });

    /**
     * These stay null until init. Placement ids are the keys the storages are used with.
     */
    private AdObjectStorage interstitialAds = null;
    private InterstitialObjectLoader interstitialObjectLoader = null;
    private AdObjectStorage incentivizedAds = null;
    private IncentivizedObjectLoader incentivizedObjectLoader = null;

    @NonNull
    private final BannerWrapper bannerWrapper = new BannerWrapper(bannerHelper);
    @NonNull
    private final InterstitialWrapper interstitialWrapper = new InterstitialWrapper(this);

    @NonNull
    final IncentivizedWrapper incentivizedWrapper = new IncentivizedWrapper(this);

    TPNAdX() {

    }

    @Override
    protected void init(Bundle params)
    {
        interstitialAds = new AdObjectStorage(interstitialWrapper);
        interstitialObjectLoader = new InterstitialObjectLoader();
        incentivizedAds = new AdObjectStorage(incentivizedWrapper);
        incentivizedObjectLoader = new IncentivizedObjectLoader();

        // The params bundle is expected to carry "appId". A missing "hasUserConsent" key reads as
        // false, which is Bundle's default.
        MobileAds.initialize(TPNEnvironment.getActivity(), params.getString("appId"));
        this.hasUserConsent = params.getBoolean("hasUserConsent");
    }

    @Override
    public boolean hasInterstitialReady(String placementId) {
        return interstitialAds.isLoaded(placementId);
    }

    @Override
    public void showInterstitial(String placementId) {
        // removeForShow takes the loaded object out of storage, and that object posts its own show
        // to the UI thread.
        interstitialAds.removeForShow(placementId).show(TPNEnvironment.getActivity());
    }

    @Override
    public void cacheInterstitial(String placementId) {
        interstitialAds.load(TPNEnvironment.getActivity(), placementId, interstitialObjectLoader);
    }

    @Override
    protected void addWrappers() {
        wrappers.add(bannerWrapper);
        wrappers.add(interstitialWrapper);
        wrappers.add(incentivizedWrapper);
    }

    @Override
    public void cacheIncentivized(@NonNull String placementId) {
        incentivizedAds.load(TPNEnvironment.getActivity(), placementId, incentivizedObjectLoader);
    }

    @Override
    public void showIncentivized(@NonNull String placementId) {
        incentivizedAds.removeForShow(placementId).show(TPNEnvironment.getActivity());
    }

    @Override
    public void onDestroy() {
        // Interstitial objects are only dereferenced, while rewarded instances are explicitly
        // destroyed through the loader. The null check covers onDestroy arriving before init, or
        // arriving twice.
        super.onDestroy();
        bannerHelper.onDestroy();
        interstitialObjectLoader = null;
        interstitialAds = null;

        if (incentivizedObjectLoader != null) {
            incentivizedObjectLoader.destroy(TPNEnvironment.getActivity());
        }
        incentivizedObjectLoader = null;
        incentivizedAds = null;
    }

    /**
     * One listener exists for each AdView. It holds the caller's callback until the first
     * successful load.
     */
    private class BannerListener extends AdListener
    {
        @NonNull
        private String adUnit;
        View bannerView;
        AdViewCallback adViewCallback;

        private BannerListener(@NonNull String adUnit, @NonNull View bannerView, AdViewCallback adViewCallback)
        {
            this.adUnit = adUnit;
            this.bannerView = bannerView;
            this.adViewCallback = adViewCallback;
        }

        public void onAdLoaded() {
            super.onAdLoaded();
            Log.d(TAG, "Banner onAdLoaded");
            // The callback is cleared after the first load. The AdView's own later refreshes
            // therefore only log, instead of handing the same view to the helper again.
            if (adViewCallback != null) {
                adViewCallback.onAdViewLoaded(adUnit, bannerView);
                adViewCallback = null;
                bannerWrapper.notifyAvailabilityChanged(adUnit, true);
            } else {
                Log.d(TAG, "Banner onAdLoaded auto-refresh");
            }
        }
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Log.d(TAG, "Banner onAdFailedToLoad: " + errorCode);
            // A failure, including a failed refresh, marks the unit as unavailable. No retry is
            // started here.
            bannerWrapper.notifyAvailabilityChanged(adUnit, false);
        }
        public void onAdOpened() {
            super.onAdOpened();
            Log.d(TAG, "Banner onAdOpened");
            // Opening a banner is reported as a click, and the rest of the interface is told to
            // block input.
            bannerWrapper.notifyClicked();
            notifyBlockInterface();
        }
        public void onAdImpression() {
            super.onAdImpression();
            Log.d(TAG, "Banner onAdImpression");
        }
    }

    /**
     * Each load creates a new InterstitialAd on the UI thread, so every cached placement gets its
     * own instance and listener.
     */
    private class InterstitialObjectLoader implements AdObjectLoader
    {
        @Override
        public void loadAd(final Activity activity, final String placement, final AdObjectLoadedListener resultListener)
        {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InterstitialAd interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdUnitId(placement);
                    interstitialAd.setAdListener(new InterstitialObject(placement, interstitialAd, resultListener));
                    interstitialAd.loadAd(AdxUtil.createAdRequest(hasUserConsent));
                }
            });
        }
    }

    /**
     * Serves as both the SDK listener and the AdObject kept in storage. On load it hands itself to
     * the storage's listener, so later show calls reach this same InterstitialAd.
     */
    private class InterstitialObject extends AdListener implements AdObject
    {
        @NonNull
        private final String placementId;
        @NonNull
        private final InterstitialAd interstitialAd;
        @NonNull
        private final AdObjectLoadedListener resultListener;

        private InterstitialObject(@NonNull String placementId, @NonNull InterstitialAd interstitialAd, @NonNull AdObjectLoadedListener resultListener)
        {
            this.placementId = placementId;
            this.interstitialAd = interstitialAd;
            this.resultListener = resultListener;
        }

        public void onAdLoaded() {
            Log.d(TAG, "Interstitial onAdLoaded");
            resultListener.onAdObjectLoaded(this);
        }
        public void onAdFailedToLoad(int errorCode) {
            Log.d(TAG, "Interstitial onAdFailedToLoad: " + errorCode);
            resultListener.onAdObjectFailedToLoad();
        }
        public void onAdOpened() {
            Log.d(TAG, "Interstitial onAdOpened");
            // For interstitials, opening counts as video start. Closing then reports the close
            // before the video end.
            notifyVideoStarted();
        }
        public void onAdLeftApplication() {
            Log.d(TAG, "Interstitial onAdLeftApplication");
            // A click is only counted when the ad sends the user out of the app.
            interstitialWrapper.notifyClicked(placementId);
        }
        public void onAdClosed() {
            Log.d(TAG, "Interstitial onAdClosed");
            interstitialWrapper.notifyClosed(placementId);
            notifyVideoEnded();
        }

        @Override
        public void show(@NonNull Activity activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.show();
                }
            });
        }
    }

    /**
     * Keeps one RewardedVideoAd per placement and reuses it across loads. For example, the first
     * load of "p1" creates and stores an instance, and every later "p1" load reuses it.
     */
    class IncentivizedObjectLoader implements AdObjectLoader
    {
        @NonNull
        private final HashMap<String, RewardedVideoAd> cachedIncentivizedAds = new HashMap<>();

        private IncentivizedObjectLoader() {
        }

        @NonNull
        private RewardedVideoAd getOrCreateRewardedVideoAd(@NonNull Activity activity, @NonNull String placement) {
            RewardedVideoAd rewardedVideoAd = cachedIncentivizedAds.get(placement);
            if (rewardedVideoAd == null) {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
                cachedIncentivizedAds.put(placement, rewardedVideoAd);
            }
            return rewardedVideoAd;
        }

        /**
         * Destroys each cached instance. The map itself is not cleared.
         */
        void destroy(@NonNull Context context) {
            for (RewardedVideoAd rewardedVideoAd : cachedIncentivizedAds.values()) {
                rewardedVideoAd.destroy(context);
            }
        }

        @Override
        public void loadAd(Activity activity, final String placement, final AdObjectLoadedListener resultListener) {
            // The instance is looked up or created on the calling thread, before the listener and
            // load are posted to the UI thread.
            final RewardedVideoAd rewardedVideoAd = getOrCreateRewardedVideoAd(activity, placement);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new listener replaces the previous one on every load. Callbacks from the
                    // reused instance therefore reach the IncentivizedAd of the latest load.
                    rewardedVideoAd.setRewardedVideoAdListener(new IncentivizedAd(placement, rewardedVideoAd, resultListener, incentivizedWrapper));
                    rewardedVideoAd.loadAd(placement, AdxUtil.createAdRequest(hasUserConsent));
                }
            });
        }
    }

    class IncentivizedAd implements RewardedVideoAdListener, AdObject {
        @NonNull
        private final String placementId;
        @NonNull
        private final RewardedVideoAd rewardedVideoAd;
        @NonNull
        private final AdObjectLoadedListener resultListener;
        @NonNull
        private final IncentivizedWrapper incentivizedWrapper;
        /**
         * Set to true by onRewarded, reset to false at show time, and read on close. Closing
         * before a reward is granted reports false.
         */
        private boolean giveReward;

        /**
         * The wrapper is passed in rather than read from the outer class, so close and click
         * reports go to the wrapper given by the loader.
         */
        IncentivizedAd(@NonNull String placementId, @NonNull RewardedVideoAd rewardedVideoAd, @NonNull AdObjectLoadedListener resultListener, IncentivizedWrapper incentivizedWrapper) {
            this.placementId = placementId;
            this.rewardedVideoAd = rewardedVideoAd;
            this.resultListener = resultListener;
            this.incentivizedWrapper = incentivizedWrapper;
        }

        @Override
        public void onRewarded(RewardItem reward) {
            giveReward = true;
            Log.d(TAG, "onRewarded! currency: " + reward.getType()
                    + "  amount: " + reward.getAmount());
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            Log.d(TAG, "onRewardedVideoAdLeftApplication");
            // A click is counted when the rewarded ad leaves the app.
            incentivizedWrapper.notifyClicked(placementId);
        }

        @Override
        public void onRewardedVideoAdClosed() {
            Log.d(TAG, "onRewardedVideoAdClosed");
            // The reward flag is passed along with the close, so the wrapper learns whether this
            // showing earned a reward.
            incentivizedWrapper.notifyClosed(placementId, giveReward);
            notifyVideoEnded();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            Log.d(TAG, "onRewardedVideoAdFailedToLoad, error: " + errorCode);
            // Only load results go to the storage's listener. Display events go straight to the
            // wrapper or to the video notifications.
            resultListener.onAdObjectFailedToLoad();
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d(TAG, "onRewardedVideoAdLoaded");
            // Passes itself on as the stored object, so the later show uses this object's reward
            // flag and instance.
            resultListener.onAdObjectLoaded(this);
        }

        @Override
        public void onRewardedVideoAdOpened() {
            Log.d(TAG, "onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            Log.d(TAG, "onRewardedVideoStarted");
            // For rewarded ads, video start is signalled when playback starts rather than when the
            // ad opens.
            notifyVideoStarted();
        }

        @Override
        public void onRewardedVideoCompleted() {
            Log.d(TAG, "onRewardedVideoCompleted");
        }

        @Override
        public void show(@NonNull Activity activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The reset runs just before show, on the UI thread, so a reward from an
                    // earlier showing of the same instance is not carried over.
                    giveReward = false;
                    rewardedVideoAd.show();
                }
            });
        }
    }
}
