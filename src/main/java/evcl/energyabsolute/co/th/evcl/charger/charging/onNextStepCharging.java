/*
 * Lets a fragment ask its host to show the next charging step.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging;

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public interface onNextStepCharging{
    void nextStepCharging(int position, Fragment... fragments);
}
