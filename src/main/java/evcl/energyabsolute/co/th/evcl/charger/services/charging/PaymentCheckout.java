/*
 * Gson models for a checkout payment response: payment wraps a Data payload holding the totals, a
 * list of Detail rows and the default payment channel.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.charging;

import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassBooking;

import java.util.ArrayList;
import java.util.List;

public class PaymentCheckout {

    public static class payment {
        public String message;
        public boolean success;
        public Data data;

    }

    public static class Data {
        public double total_payment;
        public String text_total_payment;
        public String description;
        public List<Detail> detail;
        public String require_cvv;
        public boolean is_can_use_promotion;
        @SerializedName("default_payment_channel")
        public ClassBooking.defaultChannelPayment defaultPayment;

        /**
         * Keeps defaultPayment non-null when the response omits default_payment_channel.
         */
        public Data(){
            defaultPayment = new ClassBooking.defaultChannelPayment();
        }

    }

    public static class Detail {
        public String l;
        public String r;
        /**
         * Rows are dark unless the response sends is_dark_color false; sub_detail starts empty, so
         * a row without it needs no null check.
         */
        public boolean is_dark_color = true;

        @SerializedName("sub_detail")
        public List<ClassBooking.textInfo> detail;
        public Detail(){
            detail = new ArrayList<>();
        }
    }
}
