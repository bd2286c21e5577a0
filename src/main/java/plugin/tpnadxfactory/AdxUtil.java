/*
 * Builds one Google Mobile Ads request per call, adding an extras bundle keyed by the AdMob
 * adapter class only in the no-consent case.
 */
package plugin.tpnadxfactory;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

class AdxUtil
{
    // Without the user's consent the request asks for non-personalized ads.
    static AdRequest createAdRequest(boolean hasUserConsent) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!hasUserConsent) {
            Bundle extras = new Bundle();
            // MobileAds.load treats a request as non-personalized only for this exact pair.
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
