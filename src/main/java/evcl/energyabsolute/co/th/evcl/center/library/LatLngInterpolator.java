package evcl.energyabsolute.co.th.evcl.center.library;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

/**
 * Gives the point at a fraction (0 to 1) of the way from a to b, for moving a marker between two fixes.
 */
public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Follows the great circle through a and b.
     */
    class Spherical implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            return SphericalUtil.interpolate(a, b, fraction);
        }
    }
}
