// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest
{
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    private final Bundle networkExtras = new Bundle();

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.getBundle(adapterClass.getName());
    }

    public static class Builder
    {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            request.networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        /**
         * Reuses one request for every call; the SDK's build() makes a new one.
         */
        public AdRequest build() {
            return request;
        }
    }
}
