/*
 * Host callback setting the header title and the parking lot price text.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep;

public interface onUpdateHeader {
    void updateTile(String title);
    void updateParkingLot(String charge_price);
}
