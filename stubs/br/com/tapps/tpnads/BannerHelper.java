// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import br.com.tapps.tpnlibrary.TPNEnvironment;

import java.util.ArrayList;
import java.util.List;

public class BannerHelper
{
    private final BannerProvider bannerProvider;
    private final List<View> shownViews = new ArrayList<>();

    public BannerHelper(BannerProvider bannerProvider) {
        this.bannerProvider = bannerProvider;
    }

    void requestBanner(String adUnitId) {
        bannerProvider.prepareBannerView(adUnitId, new AdViewCallback() {
            public void onAdViewLoaded(String adUnitId, View view) {
                TPNEnvironment.getActivity().addContentView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                shownViews.add(view);
                Log.i(AdWrapper.TAG, "BannerHelper shown " + adUnitId);
            }
        });
    }

    public void onDestroy() {
        for (View view : shownViews) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        shownViews.clear();
    }
}
