/*
 * Lets a row's touch handler ask the owner to start a drag.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface DragListener {
    void drag(RecyclerView.ViewHolder viewPosition);
}
