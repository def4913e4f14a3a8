/*
 * Same shape as PaymentCheckout's payment model, reusing its Detail rows. Here defaultPayment has
 * no @SerializedName, so Gson binds it from a key named defaultPayment, and its initializer keeps
 * it non-null when that key is absent.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.charging;

import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassBooking;

import java.util.List;

public class PaymentCheckoutwithoutpayment {
    public static class payment {
        public String message;
        public boolean success;
        public Data data;

    }

    public static class Data {
        public double total_payment;
        public String text_total_payment;
        public String description;
        public List<PaymentCheckout.Detail> detail;
        public String require_cvv;
        public boolean is_can_use_promotion;
        public ClassBooking.defaultChannelPayment defaultPayment=  new ClassBooking.defaultChannelPayment();
     }
}
