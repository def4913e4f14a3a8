// Stand-in for the 2C2P PGW SDK's CardTokenPaymentBuilder (no registry serves the SDK).
package com.ccpp.pgw.sdk.android.builder;

import com.ccpp.pgw.sdk.android.model.PaymentCode;
import com.ccpp.pgw.sdk.android.model.PaymentRequest;

public class CardTokenPaymentBuilder {
    private final PaymentCode paymentCode;
    private final String cardToken;
    private String securityCode;

    public CardTokenPaymentBuilder(PaymentCode paymentCode, String cardToken) {
        this.paymentCode = paymentCode;
        this.cardToken = cardToken;
    }

    public CardTokenPaymentBuilder setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return this;
    }

    /**
     * Token and security code are dropped here; the library's request carries them.
     */
    public PaymentRequest build() {
        return new PaymentRequest(paymentCode);
    }
}
