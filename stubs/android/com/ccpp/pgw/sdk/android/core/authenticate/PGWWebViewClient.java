// Stand-in for the 2C2P PGW SDK's PGWWebViewClient (no registry serves the SDK): passes page
// events on and never reports a payment token, so no web payment completes.
package com.ccpp.pgw.sdk.android.core.authenticate;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ccpp.pgw.sdk.android.callback.PGWWebViewClientCallback;
import com.ccpp.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;

public class PGWWebViewClient extends WebViewClient {

    /**
     * Test hook, package-private: a token a test in this package wants reported when a page
     * finishes. null (the default) reports none.
     */
    static String testPaymentToken = null;

    private final PGWWebViewTransactionStatusCallback statusCallback;
    private final PGWWebViewClientCallback clientCallback;

    public PGWWebViewClient(PGWWebViewTransactionStatusCallback statusCallback, PGWWebViewClientCallback clientCallback) {
        this.statusCallback = statusCallback;
        this.clientCallback = clientCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (clientCallback != null)
            clientCallback.shouldOverrideUrlLoading(url);
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (clientCallback != null)
            clientCallback.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (testPaymentToken != null && statusCallback != null)
            statusCallback.onTransactionStatus(testPaymentToken);
        if (clientCallback != null)
            clientCallback.onPageFinished(url);
    }
}
