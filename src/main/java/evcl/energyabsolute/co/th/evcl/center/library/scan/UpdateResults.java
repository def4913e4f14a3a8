/*
 * Hosts implement this callback to receive a scanned value, with the type telling which input
 * produced it.
 */
package evcl.energyabsolute.co.th.evcl.center.library.scan;

public interface UpdateResults {
    int QR_CODE = 1;
    int ACCESS_CODE = 2;
    void onResult(int type, String result);
}
