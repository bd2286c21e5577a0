// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class TPNAdNetwork
{
    public final List<AdWrapper> wrappers = new ArrayList<>();
    protected abstract void init(Bundle params);
    protected abstract void addWrappers();

    public void start(Bundle params) {
        addWrappers();
        init(params);
    }

    public void onDestroy() {}

    protected void notifyBlockInterface() {
        Log.i(AdWrapper.TAG, "blockInterface");
    }

    protected void notifyVideoStarted() {
        Log.i(AdWrapper.TAG, "videoStarted");
    }

    protected void notifyVideoEnded() {
        Log.i(AdWrapper.TAG, "videoEnded");
    }
}
