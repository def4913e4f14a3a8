/*
 * Callback contract through which a gift card list reports the chosen card number.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.promotions;

public interface GiftCardInterface {
    interface onSelectGiftCard {
        void cardNumber(String cardNo);
    }
}
