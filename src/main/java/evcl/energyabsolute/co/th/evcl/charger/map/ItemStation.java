/*
 * Holds one station marker for the maps-utils clustering library: its position, a title and a
 * status code. The controller stores the station id in the title so that a clicked marker can be
 * traced back to its data. getSnippet always returns null.
 */
package evcl.energyabsolute.co.th.evcl.charger.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ItemStation implements ClusterItem {

    private LatLng mPosition;
    private String mTitle;


    void setStatus(int status) {
        this.status = status;
    }

    int getStatus() {
        return status;
    }

    /**
     * Holds the numeric station status parsed from the server's statusId. It is package-private so
     * that same-package code can style the marker.
     */
    private int status;

    public void setPosition(LatLng position){
        mPosition = position;
    }

    public void setTitle(String title){
        mTitle = title;
    }

    @Override
    public LatLng getPosition() {
        return this.mPosition;
    }

    @Override
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
