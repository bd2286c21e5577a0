// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

import android.util.Log;

public class AdWrapper
{
    public static final String TAG = "TPNAds";

    void notifyHost(String event) {
        Log.i(TAG, getClass().getSimpleName() + " " + event);
    }

    public void notifyAvailabilityChanged(String placementId, boolean available) {
        notifyHost("availabilityChanged " + placementId + " " + available);
    }

    public void notifyClicked(String placementId) {
        notifyHost("clicked " + placementId);
    }

    public void notifyClosed(String placementId) {
        notifyHost("closed " + placementId);
    }
}
