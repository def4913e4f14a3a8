// Stand-in for the 2C2P PGW SDK's PGWSDKParams (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.model.core;

import android.content.Context;

import com.ccpp.pgw.sdk.android.enums.APIEnvironment;

public class PGWSDKParams {
    private final Context context;
    private final APIEnvironment environment;

    public PGWSDKParams(Context context, APIEnvironment environment) {
        this.context = context;
        this.environment = environment;
    }

    public Context getContext() {
        return context;
    }

    public APIEnvironment getAPIEnvironment() {
        return environment;
    }
}
