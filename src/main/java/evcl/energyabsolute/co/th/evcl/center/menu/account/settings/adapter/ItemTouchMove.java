/*
 * Drives row dragging for the language list and forwards each drag event to an ItemCallback. Rows
 * move only up or down, and each onMove step passes the adapter positions to move. Picking up a
 * row calls selected, and clearView after release calls clear.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchMove extends ItemTouchHelper.Callback {

    private final ItemCallback itemCallback;

    public ItemTouchMove(ItemCallback callback) {
        itemCallback = callback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is reported as enabled, but the swipe flags in getMovementFlags are 0, so no
        // swipe direction is allowed and onSwiped has nothing to do.
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        itemCallback.move(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was applied, so it keeps reporting later
        // steps from the new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) { }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        // Only non-idle states are forwarded; the idle transition on release is left to clearView.
        if (i != ItemTouchHelper.ACTION_STATE_IDLE) {
            AdapterSettings.ViewHolder itemViewHolder = (AdapterSettings.ViewHolder) viewHolder;
            itemCallback.selected(itemViewHolder);
        }
        super.onSelectedChanged(viewHolder, i);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The type check guards the cast, so a holder of any other type is reset by the base class
        // only.
        if (viewHolder instanceof AdapterSettings.ViewHolder) {
            AdapterSettings.ViewHolder itemViewHolder = (AdapterSettings.ViewHolder) viewHolder;
            itemCallback.clear(itemViewHolder);
        }
    }
}
