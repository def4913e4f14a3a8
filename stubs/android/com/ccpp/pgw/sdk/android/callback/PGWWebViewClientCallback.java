// Stand-in for the 2C2P PGW SDK's PGWWebViewClientCallback (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.callback;

public interface PGWWebViewClientCallback {
    void shouldOverrideUrlLoading(String url);

    void onPageStarted(String url);

    void onPageFinished(String url);
}
