// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

public class InterstitialWrapper extends AdWrapper
{
    public InterstitialWrapper(TPNInterstitialNetwork network) {}
}
