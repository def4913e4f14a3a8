/*
 * Host callback taking a step type code and the next fragments.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep;

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public interface onNextStepMoreConnector {
    void nextMoreConnector(int type, Fragment... fragment);
}
