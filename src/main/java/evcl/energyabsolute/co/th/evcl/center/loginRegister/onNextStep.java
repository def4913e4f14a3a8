/*
 * Host callbacks: next moves CreateAccount's wizard forward with an optional fragment, and
 * verifyPhoneNumber hands a verified number to ForceVerify.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister;

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public interface onNextStep {

    void next(int step, Fragment... data);

    interface verifyPhoneNumber {
        void updatePhoneNumber(String phoneNumber);
    }

}
