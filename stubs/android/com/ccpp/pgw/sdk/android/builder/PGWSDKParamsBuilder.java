// Stand-in for the 2C2P PGW SDK's PGWSDKParamsBuilder (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.builder;

import android.content.Context;

import com.ccpp.pgw.sdk.android.enums.APIEnvironment;
import com.ccpp.pgw.sdk.android.model.core.PGWSDKParams;

public class PGWSDKParamsBuilder {
    private final Context context;
    private final APIEnvironment environment;

    public PGWSDKParamsBuilder(Context context, APIEnvironment environment) {
        this.context = context;
        this.environment = environment;
    }

    public PGWSDKParams build() {
        return new PGWSDKParams(context, environment);
    }
}
