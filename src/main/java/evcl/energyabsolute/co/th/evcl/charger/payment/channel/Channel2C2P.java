/*
 * Collects a 2C2P card payment request into one My2c2pSDK instance. The constructor fixes the
 * merchant settings, the chained setters fill in the transaction and card fields, and build
 * returns that same instance. Because every setter writes straight into it, calls made after build
 * still change the returned object.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.channel;

import com.ccpp.my2c2psdk.cores.My2c2pSDK;

import evcl.energyabsolute.co.th.evcl.center.config.Config;

public class Channel2C2P {
    private final My2c2pSDK sdk;

    /**
     * Key, version, merchant, currency and secret come from a PK built with the same production
     * flag. userDefined1 is the fixed word PRODUCTION in production mode and
     * Config.paymentAction() otherwise.
     */
    public Channel2C2P(boolean production) {
        final PK pk = new PK(production);
        sdk = new My2c2pSDK(pk.key());
        this.sdk.version = pk.version();
        this.sdk.merchantID = pk.merchant();
        this.sdk.currencyCode = pk.currency();
        this.sdk.panCountry = "TH";
        this.sdk.secretKey = pk.secret();
        this.sdk.productionMode = production;
        this.sdk.paymentUI = false;
        this.sdk.userDefined1 = (production) ? "PRODUCTION" : Config.paymentAction();
    }

    public Channel2C2P uniqueTransactionCode(final String reference) {
        this.sdk.uniqueTransactionCode = reference;
        return this;
    }

    public Channel2C2P description(final String desc) {
        this.sdk.desc = desc;
        return this;
    }

    public Channel2C2P amount(final double amount) {
        this.sdk.amount = amount;
        return this;
    }

    public Channel2C2P cardNumber(final String pan) {
        this.sdk.pan = pan;
        return this;
    }

    public Channel2C2P cardExpireMonth(final String expMonth) {
        this.sdk.cardExpireMonth = expMonth;
        return this;
    }

    public Channel2C2P cardExpiredYear(final String expYear) {
        this.sdk.cardExpireYear = expYear;
        return this;
    }

    public Channel2C2P cardHolderName(final String name) {
        this.sdk.cardHolderName = name;
        return this;
    }

    public Channel2C2P securityCode(final String cvv) {
        this.sdk.securityCode = cvv;
        return this;
    }

    /**
     * cardHolderName is copied when this is called, so call cardHolderName before
     * isSaveCard(true). Otherwise userDefined2 gets whatever holder name was set earlier.
     */
    public Channel2C2P isSaveCard(final boolean isSave) {
        this.sdk.storeCard = isSave;
        if (isSave) this.sdk.userDefined2 = this.sdk.cardHolderName;
        return this;
    }

    /**
     * An empty code leaves userDefined3 as it was, and a null code throws NullPointerException.
     */
    public Channel2C2P usePromotion(final String code) {
        if (!code.isEmpty()) {
            this.sdk.userDefined3 = code;
        }
        return this;
    }

    public Channel2C2P storeCardUniqueId(final String id) {
        this.sdk.storedCardUniqueID = id;
        return this;
    }

    public Channel2C2P addCreditCard() {
        this.sdk.userDefined5 = "A";
        return this;
    }

    public My2c2pSDK build() {
        return this.sdk;
    }
}
