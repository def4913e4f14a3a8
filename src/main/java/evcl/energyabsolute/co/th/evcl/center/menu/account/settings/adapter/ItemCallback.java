/*
 * Row events that ItemTouchMove forwards to AdapterSettings: reorder, pick up, and release.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.settings.adapter;

public interface ItemCallback {
    void move(int from, int to);
    void selected(AdapterSettings.ViewHolder position);
    void clear(AdapterSettings.ViewHolder position);
}
