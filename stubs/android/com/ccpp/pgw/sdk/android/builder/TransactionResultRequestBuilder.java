// Stand-in for the 2C2P PGW SDK's TransactionResultRequestBuilder (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentRequest;
import com.ccpp.pgw.sdk.android.model.api.TransactionResultRequest;

public class TransactionResultRequestBuilder {
    private final String paymentToken;
    private PaymentRequest payment;

    public TransactionResultRequestBuilder(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public TransactionResultRequestBuilder with(PaymentRequest payment) {
        this.payment = payment;
        return this;
    }

    public TransactionResultRequest build() {
        return new TransactionResultRequest(paymentToken, payment);
    }
}
