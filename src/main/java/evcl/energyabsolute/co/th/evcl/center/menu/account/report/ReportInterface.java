/*
 * Callback interfaces for the report screens: one lets a fragment ask its host to show the next
 * fragment, and two deliver service responses.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public interface ReportInterface {

    interface ReportDetails {
        void next(Fragment fragment);
    }

    interface ListReport {
        void onResponse(ReportServices.listReport response);
    }

    interface ListPayment {
        void onResponse(ReportServices.payment response);
    }
}
