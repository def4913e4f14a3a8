/*
 * Supplies payment channel settings; secret and key switch on the production flag, while currency,
 * merchant and version stay the same in both modes.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.channel;

class PK {

    /**
     * Final, so each instance answers for one mode only.
     */
    private final boolean production;

    PK(boolean production) {
        this.production = production;
    }

    String secret() {
        return production ? "YOUR_PRODUCTION_SECRET" : "YOUR_SANDBOX_SECRET";
    }

    String key() {
        return production ? "YOUR_PRODUCTION_KEY"
                : "YOUR_SANDBOX_KEY";
    }

    String currency() {
        return "764";
    }

    String merchant() {
        return "YOUR_MERCHANT_ID";
    }

    String version() {
        return "9.4";
    }
}
