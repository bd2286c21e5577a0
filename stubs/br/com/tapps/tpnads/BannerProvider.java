// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

public interface BannerProvider
{
    void prepareBannerView(String bannerId, AdViewCallback callback);
}
