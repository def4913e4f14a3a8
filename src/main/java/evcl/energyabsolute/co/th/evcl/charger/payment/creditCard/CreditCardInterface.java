/*
 * Holds the Bundle keys shared by the list, the form and the controller's result, plus the two
 * callback interfaces that the host activity implements.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.creditCard;

import android.os.Bundle;

public interface CreditCardInterface {

    String isSaveCard = "storeCard";
    String newCard = "newCard";
    String storeCardUniqueId = "storeCardUniqueId";
    String cardNumber = "cardNumber";
    String cardHolderName = "cardHolderName";
    String cvv = "cvv";
    String cardExpiredMonth = "cardExpiredMonth";
    String cardExpiredYear = "cardExpiredYear";

    interface newCreditCard {
        void onNewCreditCard(Bundle bundle);
    }

    interface listCreditCard {
        void onCreditCard(Bundle bundle);
    }
}
