/*
 * Callbacks for the not-plugged flow: the host swaps in the passed fragment and advances the
 * indicator.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging;

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public interface onNextStepChargingNotPlug{
    void nextStepNotPlug(int position, Fragment... fragments);
    void nextStepNotPlugs(int position, Fragment... fragments);

}
