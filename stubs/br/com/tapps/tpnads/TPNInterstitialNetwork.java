// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

public interface TPNInterstitialNetwork
{
    boolean hasInterstitialReady(String placementId);
    void showInterstitial(String placementId);
    void cacheInterstitial(String placementId);
}
