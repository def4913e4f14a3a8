// Stand-in for the 2C2P PGW SDK's PGWSDK (no registry serves the SDK). It reaches no gateway:
// every transaction is answered as declined, so nothing is ever paid.
package com.ccpp.pgw.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.ccpp.pgw.sdk.android.callback.APIResponseCallback;
import com.ccpp.pgw.sdk.android.model.api.TransactionResultRequest;
import com.ccpp.pgw.sdk.android.model.api.TransactionResultResponse;
import com.ccpp.pgw.sdk.android.model.core.PGWSDKParams;

public final class PGWSDK {
    static final String DECLINED = "9999";

    /**
     * Test hook, package-private: the answer a test in this package wants proceedTransaction to
     * give. null (the default) means declined.
     */
    static TransactionResultResponse testResponse = null;

    private static PGWSDK instance;
    private final PGWSDKParams params;

    private PGWSDK(PGWSDKParams params) {
        this.params = params;
    }

    public static void initialize(PGWSDKParams params) {
        instance = new PGWSDK(params);
    }

    public static PGWSDK getInstance() {
        if (instance == null)
            throw new IllegalStateException("PGWSDK.initialize was not called");
        return instance;
    }

    /**
     * Answers on the main thread, as the callers update views from the callback.
     */
    public void proceedTransaction(TransactionResultRequest request, APIResponseCallback<TransactionResultResponse> callback) {
        final TransactionResultResponse response = testResponse != null ? testResponse
                : new TransactionResultResponse(DECLINED, "Payment declined: no payment gateway in this build.", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
    }
}
