/*
 * Gson models for gift card replies. listGiftCard wraps a list of cards, giftCard wraps one card
 * with a message, and verifyGiftCard wraps a dataVerify breakdown of price, discount and amount to
 * pay. Each wrapper pairs a success flag with a data payload bound through @SerializedName keys.
 * Payload fields with initializers stay non-null when the reply lacks their key.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.giftCard;

import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.PaymentCheckout;

import java.util.ArrayList;
import java.util.List;

public class ClassGiftCard {

    /**
     * Reply to the card listing request. data starts as an empty list, so a caller can loop over
     * it even when the reply has no data key.
     */
    public static class listGiftCard{
        @SerializedName("success")
        public boolean success;
        @SerializedName("data")
        public List<itemGiftCard> data = new ArrayList<>();

    }

    public static class giftCard {

        @SerializedName("success")
        public boolean success;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public itemGiftCard data = new itemGiftCard();

    }

    /**
     * One gift card entry, used by both the listing and the single card replies. Value and expiry
     * arrive as strings and are kept unparsed.
     */
    public static class itemGiftCard{
        @SerializedName("promo_card_no")
        public String promoCardNumber;
        @SerializedName("promo_title")
        public String promoTitle;
        @SerializedName("promo_value")
        public String promoValue;
        @SerializedName("promo_expired")
        public String promoExpired;
        @SerializedName("can_use")
        public boolean canUse;
        @SerializedName("notice")
        public String notice;

    }

    /**
     * Reply to the verify request. The breakdown sits in data rather than at the top level.
     */
    public static class verifyGiftCard{

        @SerializedName("success")
        public boolean success;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public dataVerify data = new dataVerify();

    }

    /**
     * Verify breakdown. Every amount is a string as sent, so any arithmetic on it needs parsing
     * first.
     */
    public static class dataVerify{

        @SerializedName("service")
        public String service;
        @SerializedName("price")
        public String price;
        @SerializedName("use_promo_discount")
        public String usePromoDiscount;
        @SerializedName("can_use_default")
        public boolean canUseDefault;
        @SerializedName("promo_default")
        public String promoDefault;
        @SerializedName("promo_value")
        public String promoValue;
        @SerializedName("promo_value_type_id")
        public String promoValueTypeId;
        @SerializedName("use_promo_card")
        public String usePromoCard;
        @SerializedName("outstanding_amount")
        public String outstandingAmount;
        @SerializedName("outstanding_text")
        public String outstandingText;
        @SerializedName("total_payment")
        public String totalPayment;
        @SerializedName("_total_payment")
        public String _total_payment;
        @SerializedName("pay")
        public boolean pay;
        @SerializedName("message")
        public String message;

        /**
         * details has no initializer, so it stays null when the key is missing, unlike
         * subOutstanding.
         */
        @SerializedName("detail")
        public List<PaymentCheckout.Detail>  details;
        @SerializedName("sub_outstanding")
        public List<ClassBooking.textInfo>  subOutstanding = new ArrayList<>();

        @SerializedName("max_value")
        public String maxValue;
        @SerializedName("text_max_promotion_l")
        public String text_max_promotion_l;
        @SerializedName("text_max_promotion_r")
        public String text_max_promotion_r;
        @SerializedName("text_use_promotion")
        public String text_use_promotion;

        public String text_total_payment;

    }

}
