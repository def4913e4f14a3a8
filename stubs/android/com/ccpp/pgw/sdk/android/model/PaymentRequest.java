// Stand-in for the 2C2P PGW SDK's PaymentRequest (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.model;

public class PaymentRequest {
    private final PaymentCode paymentCode;

    public PaymentRequest(PaymentCode paymentCode) {
        this.paymentCode = paymentCode;
    }

    public PaymentCode getPaymentCode() {
        return paymentCode;
    }
}
