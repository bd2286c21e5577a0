// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

import android.app.Activity;

public interface AdObjectLoader
{
    void loadAd(Activity activity, String placement, AdObjectLoadedListener resultListener);
}
