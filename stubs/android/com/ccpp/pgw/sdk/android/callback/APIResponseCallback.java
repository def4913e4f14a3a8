// Stand-in for the 2C2P PGW SDK's APIResponseCallback (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.callback;

public interface APIResponseCallback<T> {
    void onResponse(T response);

    void onFailure(Throwable error);
}
