/*
 * Draws station markers on a clustered Google map and zooms the camera when a cluster is tapped.
 * The constructor registers the renderer as the cluster manager's click listener, so one object
 * fills both roles. Each single station's marker gets the station title and an icon picked from
 * its status code by getMarkerIMG, then drawn from a drawable onto a bitmap by
 * bitmapDescriptorFromVector. Cluster markers keep the library's default look, and tapping one
 * moves the camera to fit every station it holds.
 */
package evcl.energyabsolute.co.th.evcl.charger.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import evcl.energyabsolute.co.th.evcl.R;

import java.util.Objects;

public class MapClusterRenderer extends DefaultClusterRenderer<ItemStation> implements ClusterManager
        .OnClusterClickListener<ItemStation> {

    private final Context mContext;
    private final GoogleMap googleMap;

    /**
     * Keeps the map for camera moves in onClusterClick and the context for loading drawables;
     * registering itself as the cluster click listener is what routes taps to onClusterClick.
     */
    MapClusterRenderer(Context mContext, GoogleMap googleMap, ClusterManager<ItemStation> mClusterManager) {
        super(mContext, googleMap, mClusterManager);
        this.googleMap = googleMap;
        this.mContext = mContext;
        mClusterManager.setOnClusterClickListener(this);
    }

    @Override
    protected void onBeforeClusterItemRendered(ItemStation item, MarkerOptions markerOptions) {
        // The defaults are applied first, then the title and icon below replace them; if loading
        // or drawing the icon throws, the error is printed and the marker keeps whatever the super
        // call set.
        super.onBeforeClusterItemRendered(item, markerOptions);
        try {
            markerOptions.title(item.getTitle());
            markerOptions.icon(bitmapDescriptorFromVector(mContext, getMarkerIMG(item.getStatus())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the two-argument form with favorite false, so statuses 1 to 6 get the plain icon.
     */
    public static int getMarkerIMG(int status) {
        return getMarkerIMG(status, false);
    }

    /**
     * Codes 2, 4 and 6 share the closed icon, and any code not listed (for example 0 or 7) keeps
     * the generic ic_marker. Codes 100 to 400 ignore favorite: status 200 with favorite true still
     * gives ic_marker_or, while status 3 with true gives the maintenance favorite icon. A null
     * favorite throws on unboxing, but only for statuses 1 to 6, where !favorite is evaluated.
     */
    public static int getMarkerIMG(int status, Boolean favorite) {
        int img = R.drawable.ic_marker;
        switch (status) {
            case 1:
                img = !favorite ? R.drawable.ic_marker_open : R.drawable.ic_marker_open_favorite;
                break;
            case 2:
            case 4:
            case 6:
                img = !favorite ? R.drawable.ic_marker_close : R.drawable.ic_marker_close_favorite;
                break;
            case 3:
                img = !favorite ? R.drawable.ic_marker_maintenance : R.drawable
                        .ic_marker_maintenance_favorite;
                break;
            case 5:
                img = !favorite ? R.drawable.ic_marker_coming_soon : R.drawable
                        .ic_marker_coming_soon_favorite;
                break;
            case 100:
                img = R.drawable.ic_marker_egat;
                break;
            case 200:
                img = R.drawable.ic_marker_or;
                break;
            case 300:
                img = R.drawable.ic_marker_mea;
                break;
            case 400:
                img = R.drawable.ic_marker_pea;
                break;
        }
        return img;
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap, so the transparent parts
     * around the marker shape stay transparent. A drawable with no intrinsic size reports -1, and
     * createBitmap rejects that size with an exception.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        // Turns a null drawable into an exception here rather than at setBounds; the caller's
        // catch handles either case.
        Objects.requireNonNull(vectorDrawable);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable
                .getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable
                .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Only delegates, so cluster markers look exactly like the library default.
     */
    @Override
    protected void onClusterRendered(Cluster<ItemStation> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<ItemStation> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

    @Override
    public boolean onClusterClick(Cluster<ItemStation> cluster) {
        // Returning false for a null cluster leaves the tap to the map's default handling.
        if (cluster == null)
            return false;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ItemStation item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        // build needs at least one included position, so this relies on the cluster holding an
        // item.
        final LatLngBounds bounds = builder.build();
        try {
            // The 100 is padding in pixels around the bounds. newLatLngBounds with padding throws
            // if the map has not been laid out yet, and the catch keeps that from crashing the
            // tap.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the tap, so the library does not also run its default
        // marker-click behaviour.
        return true;
    }
}
