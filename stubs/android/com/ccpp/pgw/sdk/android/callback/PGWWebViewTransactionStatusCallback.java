// Stand-in for the 2C2P PGW SDK's PGWWebViewTransactionStatusCallback (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.callback;

public interface PGWWebViewTransactionStatusCallback {
    void onTransactionStatus(String paymentToken);
}
