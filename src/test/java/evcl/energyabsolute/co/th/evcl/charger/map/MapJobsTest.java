/*
 * Drives the charger map through the running app as a user would. Each test first sets up the
 * device: a granted permission, a position, a saved access token or a stored filter. It then opens
 * the map from Home's "EV Charger" item. Finally it checks the markers on the latest map engine,
 * the screens that buttons open, and the outgoing intents the host records. The filter test
 * expects the filter screen to write each choice to Config at once, and the map to ask for
 * stations again only after going back to it.
 */
package evcl.energyabsolute.co.th.evcl.charger.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
import standin.Host;
import standin.PlayServicesMap;

/**
 * The charger section's map, from the app's start (Home, project "1"): nearby stations and
 * markers, the filter, partner (OCPI) stations, and the location permission and GPS requests.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own host, and
     * stop releases it.
     */
    private final Host host = new Host();

    @After
    public void stop() {
        // Runs after every test, failing ones included, so one test's screens and state do not
        // reach the next.
        host.stop();
    }

    @Test
    public void mapShowsNearbyStationsAndMarkersForThePosition() {
        // The position is set before the map opens so the first station request can use it; the
        // "0.1 km" check below depends on this point.
        host.locate(13.7456, 100.5340);
        openMap();

        // Stations near the position, in the nearby sheet and as markers of the visible area
        // (the default filter: own stations that are open).
        assertTrue(host.waitFor(() -> host.shows("Green Mall Rama 1"), 5000));
        assertTrue(host.shows("0.1 km"));
        // With the default filter, station "1" must become a marker while "2" and "501" must stay
        // off the map.
        assertTrue(host.waitFor(() -> map().has("1"), 5000));
        assertTrue(!map().has("2") && !map().has("501"));

        // Tapping the marker must bring up the info window; clicking that window opens
        // StationDetails with the marker's station id as the "id" extra.
        host.tapMarker("1");
        assertTrue(host.view(R.id.infoWindows).isShown());
        host.click(R.id.infoWindows);
        StationDetails details = host.waitForActivity(StationDetails.class, 5000);
        assertNotNull(details);
        assertEquals("1", details.getIntent().getStringExtra("id"));
    }

    @Test
    public void searchAndScanButtonsOpenTheirScreens() {
        // The camera permission is granted up front because the scan button is expected to open
        // StepScanController directly.
        grant(Manifest.permission.CAMERA);
        host.locate(13.7456, 100.5340);
        openMap();
        host.click(R.id.search);
        assertNotNull(host.waitForActivity(SearchStation.class, 5000));
        // Back from search must return to a ChargerController before the scan button is tried on
        // it.
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
        host.click(R.id.scan);
        StepScanController scan = host.waitForActivity(StepScanController.class, 5000);
        assertNotNull(scan);
        assertEquals("1", scan.getIntent().getStringExtra("action"));
    }

    @Test
    public void filterChosenIsSentWithTheNextStationRequest() {
        host.locate(13.7456, 100.5340);
        openMap();
        // Waiting for the first markers ensures the default-filter request has finished before the
        // filter changes.
        assertTrue(host.waitFor(() -> map().has("1"), 5000));

        host.click(R.id.filter);
        assertNotNull(host.waitForActivity(FilterStation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Partner network 2"), 5000));
        // Each row click adds one id, yet each stored list holds two, so one value in each list
        // was already selected before these clicks.
        host.click("Partner network 2");
        showRow("Under maintenance");
        host.click("Under maintenance");
        // Only scrolls to this row and checks it can be reached; it is not selected.
        showRow("AC 3 phase");
        // Reads the stored settings right after the clicks, while the filter screen is still open,
        // proving they are saved immediately.
        evcl.energyabsolute.co.th.evcl.center.config.Config config = new evcl.energyabsolute.co.th.evcl.center.config.Config(host.context());
        // The lists are sorted before comparing because their stored order is not part of the
        // contract.
        assertEquals("2,5", sorted(config.getFilterAgency()));
        assertEquals("1,3", sorted(config.getFilterStationStatus()));

        // The new station request is expected only after going back to the map.
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
        // The map asks again with the filter: the station under maintenance and the partner
        // station join the markers.
        assertTrue(host.waitFor(() -> map().has("1") && map().has("2") && map().has("501"), 5000));

        host.click(R.id.filter);
        assertNotNull(host.waitForActivity(FilterStation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Partner network 2"), 5000));
        showRow("DC");
        host.click("DC");
        // Power type is one value, not a list, so no sorting is needed.
        assertEquals("DC", config.getFilterPowerType());
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
        // Only stations with a DC charger stay.
        assertTrue(host.waitFor(() -> map().has("1") && map().has("501") && !map().has("2"), 5000));
    }

    @Test
    public void partnerStationShowsItsTimesTariffsAndOpensThePartnersApp() {
        // Storing agencies "5,2" before the map opens makes the first request include partner
        // station 501, so no trip through the filter screen is needed.
        new evcl.energyabsolute.co.th.evcl.center.config.Config(host.context()).setConfig("filter_agency", "5,2");
        host.locate(13.7456, 100.5340);
        openMap();
        assertTrue(host.waitFor(() -> map().has("501"), 5000));

        host.tapMarker("501");
        assertTrue(host.shows("Partner Station Sam Yan"));
        host.click(R.id.infoWindows);
        assertNotNull(host.waitForActivity(StationDetailsOCPI.class, 5000));
        // The agency name appears only once the partner details have loaded, so the checks below
        // wait on it.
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

        // The connector row opens the tariffs screen for that connector.
        host.click("CCS 2");
        assertNotNull(host.waitForActivity(StationTariffsOCPI.class, 5000));
        assertTrue(host.shows("6.50 THB/kWh"));
        assertTrue(host.shows("Parking 20 THB/hour after the first hour"));
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(StationDetailsOCPI.class, 5000));

        // The partner's app is not installed: its store page opens.
        host.click(R.id.btnGettingStart);
        // The last recorded external intent is the one this click produced; earlier entries are
        // ignored.
        Intent store = host.external().get(host.external().size() - 1);
        assertEquals("market://details?id=com.example.partner.charging", store.getDataString());
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForItAndStartsAgainWhenAllowed() {
        host.locate(13.7456, 100.5340);
        // openMap(false) skips the grant so the map must ask; the returned activity is kept to
        // prove a new instance later replaces it.
        ChargerController asking = openMap(false);
        String ask = host.context().getString(R.string.permissionLocation);
        assertTrue(host.waitFor(() -> host.shows(ask), 5000));
        // The user allows it in the system's dialog: the charger screen starts again and loads.
        host.allowPermissions();
        // OK on the rationale dialog raises the system request that is checked next on the asking
        // activity's shadow.
        host.click(host.context().getString(R.string.ok));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf((Activity) asking).getLastRequestedPermission().requestedPermissions[0]);
        // Requiring a different ChargerController than "asking" proves the screen was started
        // again, not merely resumed.
        assertTrue(host.waitFor(() -> host.current() instanceof ChargerController && host.current() != asking, 5000));
        assertTrue(host.waitFor(() -> map().has("1"), 5000));
    }

    @Test
    public void withoutAFixTheHostAsksToTurnOnLocation() {
        LocationManager manager = (LocationManager) host.context().getSystemService(Context.LOCATION_SERVICE);
        // With location turned off, the map shows the same rationale text, but its OK leads to the
        // system's location settings instead.
        shadowOf(manager).setLocationEnabled(false);
        openMap();
        String ask = host.context().getString(R.string.permissionLocation);
        assertTrue(host.waitFor(() -> host.shows(ask), 5000));
        host.click(host.context().getString(R.string.ok));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, host.external().get(host.external().size() - 1).getAction());
        // No station markers may be placed while no position is available.
        assertTrue(map().markers().isEmpty());
    }

    /**
     * The default path, with location granted; host.run(300) gives the map time to load before the
     * first checks.
     */
    private void openMap() {
        openMap(true);
        host.run(300);
    }

    /**
     * Looked up on every call, so after a screen restart it returns the engine of the newest map.
     */
    private static PlayServicesMap.Engine map() {
        return PlayServicesMap.last();
    }

    /** From the app's start, logged in: Home, project "1", the charger section. */
    private ChargerController openMap(boolean locationAllowed) {
        // The grant must come before launch, since the map checks the permission as it opens.
        if (locationAllowed) {
            grant(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // A saved access token makes the launch reach Home logged in.
        new evcl.energyabsolute.co.th.evcl.center.config.Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        assertTrue(host.waitFor(() -> host.text("EV Charger") != null, 5000));
        // Home's project list is clicked by the item's text.
        host.clickItem("EV Charger");
        ChargerController charger = host.waitForActivity(ChargerController.class, 5000);
        assertNotNull(charger);
        return charger;
    }

    /** Scrolls the filter list, as a user would, until the row with the text shows. */
    private void showRow(String text) {
        host.scrollTo(R.id.recyclerView, text);
        // The text doubles as the failure message, so a missing row is named in the report.
        assertNotNull(text, host.text(text));
    }

    private void grant(String permission) {
        // Granting on the application's shadow lets every activity started later see the
        // permission.
        shadowOf((android.app.Application) host.context()).grantPermissions(permission);
    }

    /**
     * Example: "5,2" splits into ["5","2"], sorts to ["2","5"] and joins as "2,5"; the sort is by
     * string, so "10" would come before "2".
     */
    private static String sorted(String ids) {
        String[] parts = ids.split(",");
        java.util.Arrays.sort(parts);
        return String.join(",", parts);
    }
}
