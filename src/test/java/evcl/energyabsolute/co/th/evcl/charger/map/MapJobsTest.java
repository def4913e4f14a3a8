package evcl.energyabsolute.co.th.evcl.charger.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.charger.ChargerController;
import evcl.energyabsolute.co.th.evcl.charger.services.filter.FilterStation;
import evcl.energyabsolute.co.th.evcl.charger.station.SearchStation;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetailsOCPI;
import evcl.energyabsolute.co.th.evcl.charger.station.StationOpenTimesOCPI;
import evcl.energyabsolute.co.th.evcl.charger.station.StationTariffsOCPI;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import standin.FusedLocation;
import standin.Host;

/**
 * The charger section's map, from the app's start (Home, project "1"): nearby stations and
 * markers, the filter, partner (OCPI) stations, and the location permission and GPS requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class MapJobsTest {
    private final Host host = new Host();
    private final PlayServices play = new PlayServices();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void mapShowsNearbyStationsAndMarkersForThePosition() {
        play.locate(13.7456, 100.5340);
        openMap();

        // Stations near the position, in the nearby sheet and as markers of the visible area
        // (the default filter: own stations that are open).
        assertTrue(host.waitFor(() -> host.shows("Green Mall Rama 1"), 5000));
        assertTrue(host.shows("0.1 km"));
        assertTrue(host.waitFor(() -> play.markers.containsKey("1"), 5000));
        assertEquals(1, play.markers.size());

        play.tapMarker("1");
        assertTrue(host.view(R.id.infoWindows).isShown());
        host.click(R.id.infoWindows);
        StationDetails details = host.waitForActivity(StationDetails.class, 5000);
        assertNotNull(details);
        assertEquals("1", details.getIntent().getStringExtra("id"));
    }

    @Test
    public void searchAndScanButtonsOpenTheirScreens() {
        grant(Manifest.permission.CAMERA);
        play.locate(13.7456, 100.5340);
        openMap();
        host.click(R.id.search);
        assertNotNull(host.waitForActivity(SearchStation.class, 5000));
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
        host.click(R.id.scan);
        StepScanController scan = host.waitForActivity(StepScanController.class, 5000);
        assertNotNull(scan);
        assertEquals("1", scan.getIntent().getStringExtra("action"));
    }

    @Test
    public void filterChosenIsSentWithTheNextStationRequest() {
        play.locate(13.7456, 100.5340);
        openMap();
        assertTrue(host.waitFor(() -> play.markers.containsKey("1"), 5000));

        host.click(R.id.filter);
        assertNotNull(host.waitForActivity(FilterStation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Partner network 2"), 5000));
        host.click("Partner network 2");
        showRow("Under maintenance");
        host.click("Under maintenance");
        showRow("AC 3 phase");
        evcl.energyabsolute.co.th.evcl.center.config.Config config = new evcl.energyabsolute.co.th.evcl.center.config.Config(host.context());
        assertEquals("2,5", sorted(config.getFilterAgency()));
        assertEquals("1,3", sorted(config.getFilterStationStatus()));

        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
        // The map asks again with the filter: the station under maintenance and the partner
        // station join the markers.
        assertTrue(host.waitFor(() -> play.markers.keySet().containsAll(java.util.Arrays.asList("1", "2", "501")), 5000));

        host.click(R.id.filter);
        assertNotNull(host.waitForActivity(FilterStation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Partner network 2"), 5000));
        showRow("DC");
        host.click("DC");
        assertEquals("DC", config.getFilterPowerType());
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
        // Only stations with a DC charger stay.
        assertTrue(host.waitFor(() -> play.markers.keySet().equals(new java.util.HashSet<>(java.util.Arrays.asList("1", "501"))), 5000));
    }

    @Test
    public void partnerStationShowsItsTimesTariffsAndOpensThePartnersApp() {
        new evcl.energyabsolute.co.th.evcl.center.config.Config(host.context()).setConfig("filter_agency", "5,2");
        play.locate(13.7456, 100.5340);
        openMap();
        assertTrue(host.waitFor(() -> play.markers.containsKey("501"), 5000));

        play.tapMarker("501");
        assertTrue(host.shows("Partner Station Sam Yan"));
        host.click(R.id.infoWindows);
        assertNotNull(host.waitForActivity(StationDetailsOCPI.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Partner network 2"), 5000));
        assertTrue(host.shows("Open 24 hours"));
        assertTrue(host.shows("1 Phaya Thai Road, Wang Mai, Pathum Wan, Bangkok"));
        assertTrue(host.shows("50 kW"));

        host.click(R.id.layoutOpenTime);
        assertNotNull(host.waitForActivity(StationOpenTimesOCPI.class, 5000));
        assertTrue(host.shows("Monday - Sunday"));
        assertTrue(host.shows("00:00 - 24:00"));
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(StationDetailsOCPI.class, 5000));

        host.click("CCS 2");
        assertNotNull(host.waitForActivity(StationTariffsOCPI.class, 5000));
        assertTrue(host.shows("6.50 THB/kWh"));
        assertTrue(host.shows("Parking 20 THB/hour after the first hour"));
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(StationDetailsOCPI.class, 5000));

        // The partner's app is not installed: its store page opens.
        host.click(R.id.btnGettingStart);
        Intent store = host.external().get(host.external().size() - 1);
        assertEquals("market://details?id=com.example.partner.charging", store.getDataString());
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForItAndStartsAgainWhenAllowed() {
        play.locate(13.7456, 100.5340);
        ChargerController asking = openMap(false);
        String ask = host.context().getString(R.string.permissionLocation);
        assertTrue(host.waitFor(() -> host.shows(ask), 5000));
        host.click(host.context().getString(R.string.ok));
        ShadowActivity.PermissionsRequest request = shadowOf((Activity) asking).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // The user allows it in the system's dialog: the charger screen starts again and loads.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(host.waitFor(() -> host.current() instanceof ChargerController && host.current() != asking, 5000));
        play.mapReady(mapOf(host.current()));
        assertTrue(host.waitFor(() -> play.markers.containsKey("1"), 5000));
    }

    @Test
    public void withoutAFixTheHostAsksToTurnOnLocation() {
        LocationManager manager = (LocationManager) host.context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        openMap();
        String ask = host.context().getString(R.string.permissionLocation);
        assertTrue(host.waitFor(() -> host.shows(ask), 5000));
        host.click(host.context().getString(R.string.ok));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, host.external().get(host.external().size() - 1).getAction());
        assertTrue(play.markers.isEmpty());
    }

    private void openMap() {
        play.mapReady(mapOf(openMap(true)));
        host.run(300);
    }

    /** From the app's start, logged in: Home, project "1", the charger section. */
    private ChargerController openMap(boolean locationAllowed) {
        if (locationAllowed) {
            grant(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        new evcl.energyabsolute.co.th.evcl.center.config.Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        assertTrue(host.waitFor(() -> host.text("EV Charger") != null, 5000));
        host.clickItem("EV Charger");
        ChargerController charger = host.waitForActivity(ChargerController.class, 5000);
        assertNotNull(charger);
        return charger;
    }

    private static MapChargerController mapOf(Activity charger) {
        for (Fragment fragment : ((FragmentActivity) charger).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapChargerController) {
                return (MapChargerController) fragment;
            }
        }
        throw new AssertionError("no map in " + charger);
    }

    /** Scrolls the filter list, as a user would, until the row with the text shows. */
    private void showRow(String text) {
        host.scrollTo(R.id.recyclerView, text);
        assertNotNull(text, host.text(text));
    }

    private void grant(String permission) {
        shadowOf((android.app.Application) host.context()).grantPermissions(permission);
    }

    private static String sorted(String ids) {
        String[] parts = ids.split(",");
        java.util.Arrays.sort(parts);
        return String.join(",", parts);
    }

    /**
     * Robolectric has no Google Play services, so the Maps SDK shows its "needs Google Play
     * services" note in place of a map and never calls onMapReady. This stands in for the map
     * engine of Play services: the GoogleMap handed to onMapReady keeps the camera and the
     * markers (nothing is drawn) and calls back as a map does when it has loaded and after each
     * camera move; a marker can be tapped.
     */
    private class PlayServices {
        /**
         * The markers by station, oldest first: a cluster manager the map has replaced may still
         * draw its markers after the new one's, as on a device.
         */
        final Map<String, List<Object>> markers = new LinkedHashMap<>();
        private LatLng target = new LatLng(0, 0);
        private Object markerClick;
        /** When the markers last changed: the map reloads its stations after each camera move. */
        private long changed;

        void locate(double latitude, double longitude) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            LocationManager manager = (LocationManager) host.context().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }

        void mapReady(MapChargerController fragment) {
            CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) fake(ICameraUpdateFactoryDelegate.class, null));
            BitmapDescriptorFactory.zza((zze) fake(zze.class, null));
            Handler main = new Handler(Looper.getMainLooper());
            GoogleMap map = new GoogleMap((IGoogleMapDelegate) fake(IGoogleMapDelegate.class, (name, args) -> {
                switch (name) {
                    case "getCameraPosition":
                        return new CameraPosition(target, 15, 0, 0);
                    case "getProjection":
                        return fake(IProjectionDelegate.class, (call, a) -> call.equals("getVisibleRegion") ? visibleRegion() : null);
                    case "moveCamera":
                    case "animateCamera":
                        Object update = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                        if (update instanceof Object[] && ((Object[]) update)[0] instanceof LatLng) {
                            target = (LatLng) ((Object[]) update)[0];
                        }
                        main.post(() -> {
                            fragment.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                            fragment.onCameraIdle();
                        });
                        return Boolean.TRUE;
                    case "addMarker":
                        changed = System.currentTimeMillis();
                        Object marker = fake(zzt.class, null);
                        markers.computeIfAbsent(((MarkerOptions) args[0]).getTitle(), title -> new ArrayList<>()).add(marker);
                        return marker;
                    case "clear":
                        changed = System.currentTimeMillis();
                        markers.clear();
                        return Boolean.TRUE;
                    case "setOnMarkerClickListener":
                        markerClick = args[0];
                        return Boolean.TRUE;
                }
                return null;
            }));
            fragment.onMapReady(map);
            main.post(fragment::onMapLoaded);
        }

        /**
         * A user's tap on the station's marker, once the map has settled: of the station's markers
         * drawn on one another, the one the map's listener answers takes the tap.
         */
        void tapMarker(String stationId) {
            assertTrue(host.waitFor(() -> markers.containsKey(stationId) && System.currentTimeMillis() - changed > 500, 5000));
            try {
                for (Method set : IGoogleMapDelegate.class.getMethods()) {
                    if (set.getName().equals("setOnMarkerClickListener")) {
                        for (Method method : set.getParameterTypes()[0].getMethods()) {
                            if (method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == zzt.class) {
                                List<Object> drawn = markers.get(stationId);
                                boolean taken = false;
                                for (int i = drawn.size() - 1; i >= 0 && !taken; i--) {
                                    taken = Boolean.TRUE.equals(method.invoke(markerClick, drawn.get(i)));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            host.run(300);
        }

        private VisibleRegion visibleRegion() {
            LatLng sw = new LatLng(target.latitude - 0.05, target.longitude - 0.05);
            LatLng ne = new LatLng(target.latitude + 0.05, target.longitude + 0.05);
            return new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
        }

        /** An engine object answering the calls named by the function, and defaults for the rest. */
        private Object fake(Class<?> type, BiFunction<String, Object[], Object> answer) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                Object value = answer == null ? null : answer.apply(method.getName(), args);
                if (value != null) {
                    return value == Boolean.TRUE && method.getReturnType() == void.class ? null : value;
                }
                Class<?> returns = method.getReturnType();
                // A Marker hashes and compares through its engine object (hashCodeRemote and
                // equalsRemote, named zzj in this library version).
                if (type == zzt.class && method.getName().equals("zzj")) {
                    return args == null ? System.identityHashCode(proxy) : (Object) (proxy == args[0]);
                }
                if (returns == boolean.class) {
                    return false;
                }
                if (returns == float.class) {
                    return 0f;
                }
                if (returns == int.class) {
                    return 0;
                }
                if (returns == double.class) {
                    return 0d;
                }
                if (returns == long.class) {
                    return 0L;
                }
                if (returns == IObjectWrapper.class) {
                    return ObjectWrapper.wrap(args == null ? new Object[0] : args);
                }
                if (returns.isInterface() && IInterface.class.isAssignableFrom(returns)) {
                    return fake(returns, null);
                }
                if (method.getName().equals("toString")) {
                    return type.getSimpleName();
                }
                return null;
            });
        }
    }
}
