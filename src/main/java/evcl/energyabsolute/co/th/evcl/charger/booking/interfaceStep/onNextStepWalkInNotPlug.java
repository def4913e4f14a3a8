/*
 * Host callback for the walk-in-not-plug step, taking a type and fragments.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep;

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public interface onNextStepWalkInNotPlug {
    void nextWalkInNotPlug(int type, Fragment... fragment);
}
