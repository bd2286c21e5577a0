// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdObjectStorage
{
    private final AdWrapper wrapper;
    private final Map<String, AdObject> loadedAds = new HashMap<>();

    public AdObjectStorage(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void load(Activity activity, final String placementId, AdObjectLoader loader) {
        loader.loadAd(activity, placementId, new AdObjectLoadedListener() {
            public void onAdObjectLoaded(AdObject adObject) {
                loadedAds.put(placementId, adObject);
                wrapper.notifyAvailabilityChanged(placementId, true);
            }

            public void onAdObjectFailedToLoad() {
                loadedAds.remove(placementId);
                wrapper.notifyAvailabilityChanged(placementId, false);
            }
        });
    }

    public boolean isLoaded(String placementId) {
        return loadedAds.containsKey(placementId);
    }

    public AdObject removeForShow(String placementId) {
        AdObject adObject = loadedAds.remove(placementId);
        wrapper.notifyAvailabilityChanged(placementId, false);
        return adObject;
    }
}
