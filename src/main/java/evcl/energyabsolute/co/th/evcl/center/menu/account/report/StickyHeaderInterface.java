/*
 * Methods an adapter supplies for header lookup by item position, header layout and binding, and
 * header checks.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.view.View;

public interface StickyHeaderInterface {

    int getHeaderPositionForItem(int itemPosition);

    int getHeaderLayout(int headerPosition);

    void bindHeaderData(View header, int headerPosition);

    boolean isHeader(int itemPosition);

}
