/*
 * Callback from payment fragments to their host activity, keyed by channel id.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment;

import android.os.Bundle;

public interface PaymentInterface {
    int CREDIT_CARD = 1;
    void paymentChannel(int channelId,Bundle data);
}
