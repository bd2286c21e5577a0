// Stand-in for the TPN host framework.
package br.com.tapps.tpnads;

import android.app.Activity;

public interface AdObject
{
    void show(Activity activity);
}
