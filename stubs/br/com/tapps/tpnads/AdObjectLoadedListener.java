// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

public interface AdObjectLoadedListener
{
    void onAdObjectLoaded(AdObject adObject);
    void onAdObjectFailedToLoad();
}
