// Stand-in for the TPN host framework.
package br.com.tapps.tpnlibrary;

import android.app.Activity;

public class TPNEnvironment
{
    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        TPNEnvironment.activity = activity;
    }
}
