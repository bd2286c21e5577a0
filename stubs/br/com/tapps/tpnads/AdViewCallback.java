// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

import android.view.View;

public interface AdViewCallback
{
    void onAdViewLoaded(String adUnitId, View view);
}
