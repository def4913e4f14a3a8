/*
 * Callback a host activity implements to receive profile changes.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.os.Bundle;

public interface updateProfile {
    void update(int state, Bundle bundle);
}
