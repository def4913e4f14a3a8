/*
 * Host callback advancing the walk-in flow with a type and fragments.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep;

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public interface onNextStepWalkIn {
    void nextWalkIn(int type, Fragment... fragment);
}
