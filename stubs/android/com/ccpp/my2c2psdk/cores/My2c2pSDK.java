// Stand-in for the my2c2p SDK's My2c2pSDK (no registry serves the SDK): the payment request that
// the caller fills in and hands to My3DSActivity.
package com.ccpp.my2c2psdk.cores;

import java.io.Serializable;

public class My2c2pSDK implements Serializable {
    public final String privateKey;
    public String version, merchantID, currencyCode, panCountry, secretKey;
    public boolean productionMode, paymentUI, storeCard;
    public String uniqueTransactionCode, desc;
    public double amount;
    public String pan, cardExpireMonth, cardExpireYear, cardHolderName, securityCode, storedCardUniqueID;
    public String userDefined1, userDefined2, userDefined3, userDefined4, userDefined5;

    public My2c2pSDK(String privateKey) {
        this.privateKey = privateKey;
    }
}
