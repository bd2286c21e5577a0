// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

public class IncentivizedWrapper extends AdWrapper
{
    public IncentivizedWrapper(TPNIncentivizedNetwork network) {}

    public void notifyClosed(String placementId, boolean rewarded) {
        notifyClosed(placementId + " " + rewarded);
    }
}
