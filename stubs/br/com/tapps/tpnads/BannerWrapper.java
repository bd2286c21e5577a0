// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

public class BannerWrapper extends AdWrapper
{
    private final BannerHelper bannerHelper;

    public BannerWrapper(BannerHelper bannerHelper) {
        this.bannerHelper = bannerHelper;
    }

    public void requestBanner(String adUnitId) {
        bannerHelper.requestBanner(adUnitId);
    }

    public void notifyClicked() {
        notifyHost("clicked");
    }
}
