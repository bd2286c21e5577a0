/*
 * Plays a host's part for one ad session under Robolectric, echoing log output to stdout. The
 * activity goes to TPNEnvironment before start, since banner views are added to its content view;
 * then a banner is requested and clicked, an interstitial and a rewarded video are cached and
 * shown, and the network is destroyed.
 */
package plugin.tpnadxfactory;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import br.com.tapps.tpnads.BannerWrapper;
import br.com.tapps.tpnlibrary.TPNEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExampleHost
{
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TPNEnvironment.setActivity(activity);
        TPNAdX network = new TPNAdXFactory().createNetwork();
        Bundle params = new Bundle();
        params.putString("appId", "example-app");
        params.putBoolean("hasUserConsent", true);
        network.start(params);

        ((BannerWrapper) network.wrappers.get(0)).requestBanner("banner-unit");
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();

        network.cacheInterstitial("interstitial");
        System.out.println("interstitial ready: " + network.hasInterstitialReady("interstitial"));
        network.showInterstitial("interstitial");

        network.cacheIncentivized("video");
        network.showIncentivized("video");
        // An empty placement fails to load, so only an unavailability notice follows for it.
        network.cacheIncentivized("");
        network.onDestroy();
    }
}
