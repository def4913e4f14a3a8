/*
 * Static holder for the user's current position and a north-east and south-west corner pair,
 * shared without an instance. Until the setters run, getCurrent gives (0, 0) and the corner
 * getters give null.
 */
package evcl.energyabsolute.co.th.evcl.charger.map;

import com.google.android.gms.maps.model.LatLng;

public class MapLocation {
    private static double mCurrentLat, mCurrentLng; //ปัจจุบัน
    private static LatLng mNortheast, mSouthwest;

    public static void setCurrent(double Lat, double Lng) {
        mCurrentLat = Lat;
        mCurrentLng = Lng;
    }

    public static LatLng getCurrent() {
        return new LatLng(mCurrentLat, mCurrentLng);
    }

    static void setNortheast(LatLng northeast) {
        mNortheast = northeast;
    }

    static LatLng getNortheast() {
        return mNortheast;
    }

    static void setSouthwest(LatLng southwest) {
        mSouthwest = southwest;
    }

    static LatLng getSouthwest() {
        return mSouthwest;
    }

    /**
     * A fixed zoom level that does not depend on the stored positions.
     */
    static float getZoom() {
        return 15;
    }
}
