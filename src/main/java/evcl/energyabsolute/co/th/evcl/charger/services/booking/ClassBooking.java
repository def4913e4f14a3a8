/*
 * Gson models for booking replies: the info reply with its payment summary, and the reserve reply
 * with the booking it created. Each wrapper holds success, message and a data object.
 * @SerializedName ties each field to its JSON key, so a Java field can be renamed without changing
 * parsing, but the key string must match the server. Fields with initial values keep them when
 * their key is absent from the JSON, because Gson creates these classes through their no-argument
 * constructors.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClassBooking {

    public static class infoBooking {

        @SerializedName("success")
        public boolean success;

        @SerializedName("message")
        public String message;

        @SerializedName("data")
        public info info = new info();

    }

    public static class info {

        @SerializedName("pay")
        public boolean pay;

        @SerializedName("demo")
        public boolean demo;

        @SerializedName("require_cvv")
        public boolean isRequireCVV;

        @SerializedName("total_payment")
        public String totalPayment;

        /**
         * Read from a separate underscore-prefixed key and kept apart from totalPayment; both
         * values are stored as text.
         */
        @SerializedName("_total_payment")
        public String _totalPayment;

        @SerializedName("can_use_promotion")
        public boolean isPromotion;

        /**
         * Stays false when the key is absent.
         */
        @SerializedName("manual_settled")
        public boolean manual = false;

        @SerializedName("notice")
        public String notice = "";

        @SerializedName("detail")
        public List<textInfo> detail = new ArrayList<>();

        @SerializedName("default_channel_payment")
        public defaultChannelPayment defaultPayment = new defaultChannelPayment();

    }

    /**
     * One row holding a label (l) and a value (r). Rows nest through sub_detail, which reuses this
     * class, so detail can form a tree of any depth.
     */
    public static class textInfo {

        @SerializedName("l")
        public String left = "";

        @SerializedName("r")
        public String right = "";

        @SerializedName("sub_detail")
        public List<textInfo> detail = new ArrayList<>();

    }

    public static class defaultChannelPayment {

        @SerializedName("bank_name")
        public String bankName;

        @SerializedName("storecard_unique_id")
        public String storeCarUniqueId;

        @SerializedName("cardholder_name")
        public String cardHolderName;

        @SerializedName("pan_marked")
        public String panMarked;

        @SerializedName("payment_channel_id")
        public String paymentChannelId;

        @SerializedName("country_code")
        public String countryCode;

        /**
         * Uses the same key as info's require_cvv, but is read from the stored default payment
         * channel.
         */
        @SerializedName("require_cvv")
        public boolean isRequireCVV;

    }

    public static class reserve {

        @SerializedName("success")
        public boolean success;

        @SerializedName("message")
        public String message;

        @SerializedName("data")
        public dataReserve data = new dataReserve();

    }

    public static class dataReserve {

        @SerializedName("pay")
        public boolean pay;

        @SerializedName("pay_again")
        public boolean payAgain;

        @SerializedName("booking_no")
        public String bookingNo;

        @SerializedName("booking_type_id")
        public String bookingTypeId;

        @SerializedName("process_mode_id")
        public String processModeId;

        @SerializedName("payment_no")
        public String paymentNo;

        /**
         * Parsed as a number here, whereas info keeps total_payment as text.
         */
        @SerializedName("total_payment")
        public double totalPayment;

        @SerializedName("description")
        public String description;

        @SerializedName("more_connector")
        public boolean moreConnector;

        @SerializedName("message")
        public String message;

    }

    /**
     * Same shape as reserve, with its data parsed into dataReserve.
     */
    public static class payment {

        @SerializedName("success")
        public boolean success;

        @SerializedName("message")
        public String message;

        @SerializedName("data")
        public dataReserve data = new dataReserve();

    }

}
