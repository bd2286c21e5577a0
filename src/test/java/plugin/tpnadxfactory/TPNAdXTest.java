/*
 * Robolectric tests that judge a network by the log lines it writes under the TPNAds and MobileAds
 * tags, and by the views in the activity's content. Setup builds an activity, registers it with
 * TPNEnvironment and starts the network with app id "app" and consent. Banners can therefore
 * attach to that activity, and loads start personalized.
 */
package plugin.tpnadxfactory;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import br.com.tapps.tpnads.BannerWrapper;
import br.com.tapps.tpnlibrary.TPNEnvironment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TPNAdXTest
{
    private Activity activity;
    private ViewGroup content;
    /**
     * JUnit makes a new instance per test method, so every test starts from a fresh network.
     */
    private TPNAdX network = new TPNAdXFactory().createNetwork();

    @Before
    public void startWithConsent() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        TPNEnvironment.setActivity(activity);
        Bundle params = new Bundle();
        params.putString("appId", "app");
        params.putBoolean("hasUserConsent", true);
        network.start(params);
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Assumes the banner wrapper is the first one the network registered.
     */
    private void requestBanner(String adUnitId) {
        ((BannerWrapper) network.wrappers.get(0)).requestBanner(adUnitId);
    }

    @Test
    public void startPersonalizesOnlyWithConsent() {
        network.cacheIncentivized("video");
        TPNAdX withoutKey = new TPNAdXFactory().createNetwork();
        // With an empty Bundle, appId reads as null and consent as false, hence "initialize null"
        // and a non-personalized load.
        withoutKey.start(new Bundle());
        withoutKey.cacheIncentivized("video");
        assertEquals(asList("initialize app", "load video personalized", "initialize null",
                "load video non-personalized"), log("MobileAds"));
    }

    @Test
    public void bannerIsShownOnceReportedAndClicked() {
        requestBanner("banner");
        ((AdView) content.getChildAt(0)).loadAd(AdxUtil.createAdRequest(true));
        content.getChildAt(0).performClick();
        // An empty id fails to load, so nothing new is attached and the count stays 1. Its log
        // line has two spaces where the id would be.
        requestBanner("");
        assertEquals(1, content.getChildCount());
        assertEquals(asList("BannerHelper shown banner", "BannerWrapper availabilityChanged banner true",
                "BannerWrapper clicked", "blockInterface", "BannerWrapper availabilityChanged  false"), log("TPNAds"));
    }

    @Test
    public void interstitialIsReadyFromLoadToShow() {
        // Fails to load because the id is empty, so it never becomes ready.
        network.cacheInterstitial("");
        network.cacheInterstitial("inter");
        assertFalse(network.hasInterstitialReady(""));
        assertTrue(network.hasInterstitialReady("inter"));
        network.showInterstitial("inter");
        assertFalse(network.hasInterstitialReady("inter"));
        assertTrue(log("TPNAds").contains("InterstitialWrapper closed inter"));
    }

    @Test
    public void rewardedVideoReportsItsReward() {
        network.cacheIncentivized("video");
        network.showIncentivized("video");
        network.cacheIncentivized("");
        // Caching reports available, and showing first reports it gone. The rewarded close line
        // then sits between videoStarted and videoEnded.
        assertEquals(asList("IncentivizedWrapper availabilityChanged video true",
                "IncentivizedWrapper availabilityChanged video false", "videoStarted",
                "IncentivizedWrapper closed video true", "videoEnded",
                "IncentivizedWrapper availabilityChanged  false"), log("TPNAds"));
    }

    @Test
    public void earlierRewardIsNotReportedAgain() {
        // A one-element array lets the anonymous ad reach the IncentivizedAd created after it,
        // since inner classes capture only effectively final locals.
        TPNAdX.IncentivizedAd[] ad = new TPNAdX.IncentivizedAd[1];
        ad[0] = network.new IncentivizedAd("video", new RewardedVideoAd() {
            // Closes at once instead of running RewardedVideoAd's own callbacks, so no reward
            // arrives during the show.
            public void show() { ad[0].onRewardedVideoAdClosed(); }
        }, null, network.incentivizedWrapper);
        // A reward received before the show must not count, so the close is logged with false.
        ad[0].onRewarded(new RewardItem());
        ad[0].show(activity);
        assertEquals(asList("IncentivizedWrapper closed video false", "videoEnded"), log("TPNAds"));
    }

    @Test
    public void teardownWorksWithAndWithoutInit() {
        requestBanner("banner");
        network.cacheIncentivized("video");
        network.onDestroy();
        assertEquals(0, content.getChildCount());
        assertTrue(log("MobileAds").contains("destroy rewarded video"));
        // A network that was never started must also survive onDestroy.
        new TPNAdXFactory().createNetwork().onDestroy();
    }
}
