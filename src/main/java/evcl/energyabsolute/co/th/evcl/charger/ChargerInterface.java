package evcl.energyabsolute.co.th.evcl.charger;

/**
 * Callbacks from the charger screens to the activity that hosts them.
 */
public interface ChargerInterface {

    /**
     * The map found no last known location and asks its host to have location turned on.
     */
    interface onRequestGPS {
        void requestGPS();
    }
}
