// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

public interface TPNIncentivizedNetwork
{
    void cacheIncentivized(String placementId);
    void showIncentivized(String placementId);
}
