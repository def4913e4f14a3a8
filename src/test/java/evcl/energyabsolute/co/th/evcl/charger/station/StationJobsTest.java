/*
 * Drives station search, favourites and station pages through the running app, each test starting
 * from a cold launch. The helpers chain in order: openCharger launches the app and reaches the
 * map, search types a keyword and waits for the result list's adapter, and openDetails picks a
 * result and waits for its page. Favourites are checked both on screen and in the server's stored
 * user record, and outgoing intents are read from the host's external list. A guest run passes the
 * preview screen without an access token, so a favourite tap ends in the login message.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import evcl.energyabsolute.co.th.evcl.charger.ChargerController;
import standin.Host;

/**
 * Finding a station and reading about it, from the app's start (Home, project "1", the map's
 * search button): search, favourites, the station's page and its extended information.
 */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {
    /**
     * JUnit creates a new instance per test, so each test has its own host until stop releases it.
     */
    private final Host host = new Host();

    @After
    public void stop() {
        // Runs after every test, including failures, so no screen or server state carries over.
        host.stop();
    }

    @Test
    public void searchFindsStationsAndOpensTheirDetails() {
        openCharger(true);
        search("green");
        assertTrue(host.shows("99 Rama 1 Road, Pathum Wan, Bangkok"));
        assertTrue(host.shows("CCS 2 (DC)"));
        assertTrue(host.shows("120 kW"));
        // A non-matching station must be absent, proving the list is filtered rather than listing
        // every station.
        assertFalse(host.shows("Riverside Pier Car Park"));

        host.click("Green Mall Rama 1");
        StationDetails details = host.waitForActivity(StationDetails.class, 5000);
        assertNotNull(details);
        // The "id" extra carries the picked station, "1" for this name, as on the map.
        assertEquals("1", details.getIntent().getStringExtra("id"));
        // This text arrives only after the details load, so it is waited for rather than checked
        // at once.
        assertTrue(host.waitFor(() -> host.shows("Shopping mall"), 5000));
    }

    @Test
    public void searchWithoutMatchShowsTheWarningAndClearsTheList() {
        openCharger(true);
        search("green");
        // search() is not reused here because it waits for an adapter, which a search with no
        // match removes.
        host.type(R.id.edtSearch, "no such place");
        host.click(R.id.btnSearch);
        assertTrue(host.waitFor(() -> host.view(R.id.txtWarning) != null, 5000));
        // No match leaves the list with no adapter at all, not an empty one.
        assertNull(((RecyclerView) host.view(R.id.listItem)).getAdapter());
        assertFalse(host.shows("Green Mall Rama 1"));
    }

    @Test
    public void favouriteAddedIsListedAndCanBeRemoved() {
        openCharger(true);
        openDetails("green", "Green Mall Rama 1");
        host.click(R.id.favorite);
        // Checked in the server's stored user rather than by the icon, so the add must reach the
        // server.
        assertTrue(host.waitFor(() -> favorites().contains("1"), 5000));

        // Back on the search screen, the allFavorites button opens the favourites list.
        back(SearchStation.class);
        host.click(R.id.allFavorites);
        assertNotNull(host.waitForActivity(FavoriteStation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Green Mall Rama 1"), 5000));

        // The favourite opens its page, already marked; a second tap removes it.
        host.click("Green Mall Rama 1");
        assertNotNull(host.waitForActivity(StationDetails.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Shopping mall"), 5000));
        host.click(R.id.favorite);
        // The second tap must empty the stored list, not just change the icon.
        assertTrue(host.waitFor(() -> favorites().isEmpty(), 5000));
        back(FavoriteStation.class);
        // On returning, the favourites list must show its warning and no longer list the removed
        // station.
        assertTrue(host.waitFor(() -> host.view(R.id.txtWarning) != null && !host.shows("Green Mall Rama 1"), 5000));
    }

    @Test
    public void guestSeesNoFavouritesAndIsAskedToLogInToKeepOne() {
        openCharger(false);
        search("green");
        // A guest's search screen has no favourites button.
        assertNull(host.view(R.id.allFavorites));
        host.click("Green Mall Rama 1");
        assertNotNull(host.waitForActivity(StationDetails.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Shopping mall"), 5000));
        host.click(R.id.favorite);
        // The 401 message is the expected reply to a guest's favourite tap.
        String login = host.context().getString(R.string.status401Message);
        assertTrue(host.waitFor(() -> host.shows(login), 5000));
    }

    @Test
    public void stationPageShowsPicturesStatusDaysFacilitiesModesAndNavigates() {
        openCharger(true);
        openDetails("green", "Green Mall Rama 1");
        // This station's page pager holds two pictures.
        assertEquals(2, ((ViewPager) host.view(R.id.view_image)).getAdapter().getCount());
        assertTrue(host.shows("Open"));
        assertTrue(host.shows("Toilets, coffee shop, Wi-Fi"));
        assertTrue(host.shows("021234567"));
        assertTrue(host.shows("Charge by energy"));
        assertTrue(host.shows("Parking packages"));
        assertTrue(host.shows("Extra services"));
        // An open station shows the start button.
        assertTrue(host.view(R.id.btnGettingStart).isShown());

        // Tapping today's hours reveals the per-day times checked next.
        host.click("Open today 10:00 - 22:00");
        assertTrue(host.shows("Monday - Friday"));
        assertTrue(host.shows("09:00 - 23:00"));

        host.click(R.id.navigation);
        Intent route = host.external().get(host.external().size() - 1);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // Only the start of saddr and the ending daddr with the station's coordinates,
        // 13.7466,100.5347, are checked; the start point itself is not.
        assertTrue(route.getDataString(), route.getDataString().startsWith("http://maps.google.com/maps?saddr="));
        assertTrue(route.getDataString(), route.getDataString().endsWith("&daddr=13.7466,100.5347"));
    }

    @Test
    public void stationOutOfServiceShowsItsStateAndNoStart() {
        openCharger(true);
        openDetails("riverside", "Riverside Pier Car Park");
        assertTrue(host.shows("Under maintenance"));
        assertTrue(host.shows("Closed for maintenance"));
        assertTrue(host.shows(host.context().getString(R.string.noFacilities)));
        // Unlike the open station's page, this page has no findable start button.
        assertNull(host.view(R.id.btnGettingStart));

        // Its one mode lists plain packages.
        host.click("Charge by time");
        assertNotNull(host.waitForActivity(ExtendedInformation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("3 hours - 150 THB"), 5000));
        assertTrue(host.shows("1 hour - 60 THB"));
    }

    @Test
    public void extendedInformationListsChargersRatesAndExtras() {
        // The extra car goes into the user record behind the saved token before launch, so the app
        // loads it with the user's data.
        JsonObject user = host.server.store.userByToken("seed-token-somchai");
        host.server.store.cars(user).add(car("102", "1กข 1234"));
        openCharger(true);
        openDetails("green", "Green Mall Rama 1");

        // The all-chargers link is clicked by its string resource, so the check follows the
        // current language's text.
        host.click(host.context().getString(R.string.allChargerInStation));
        assertNotNull(host.waitForActivity(ExtendedInformation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Wall box A"), 5000));
        assertTrue(host.shows("C02"));
        assertTrue(host.shows("A2"));
        back(StationDetails.class);

        host.click("Charge by energy");
        assertNotNull(host.waitForActivity(ExtendedInformation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("7.50 THB/kWh"), 5000));
        assertTrue(host.shows("500 THB"));
        back(StationDetails.class);

        host.click("Parking packages");
        assertNotNull(host.waitForActivity(ExtendedInformation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Short stay(22 kW)"), 5000));
        assertTrue(host.shows("2 hours - 280 THB"));
        back(StationDetails.class);

        host.click("Extra services");
        assertNotNull(host.waitForActivity(ExtendedInformation.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("100 THB / 15 min"), 5000));
        assertTrue(host.shows("50 THB / 30 min"));
    }

    /** From the app's start: Home's "EV Charger" project opens the map (location allowed). */
    private void openCharger(boolean loggedIn) {
        // Location is always granted so the map opens without asking; only the login state varies.
        shadowOf((Application) host.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (loggedIn) {
            // Only a logged-in run stores the token; without it, launch shows PreviewApp first,
            // and its skip button continues as a guest.
            new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        }
        host.launchMain(null);
        if (!loggedIn) {
            assertNotNull(host.waitForActivity(PreviewApp.class, 10000));
            host.click(R.id.skip);
        }
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        assertTrue(host.waitFor(() -> host.text("EV Charger") != null, 5000));
        host.clickItem("EV Charger");
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
    }

    /** The map's search button, then a search. */
    private void search(String keyword) {
        // When the search screen is already in front, the button is skipped so a second search
        // reuses it.
        if (!(host.current() instanceof SearchStation)) {
            host.click(R.id.search);
            assertNotNull(host.waitForActivity(SearchStation.class, 5000));
        }
        host.type(R.id.edtSearch, keyword);
        host.click(R.id.btnSearch);
        // The adapter is set only once results arrive; host.run(200) then lets the rows appear
        // before callers check text.
        assertTrue(host.waitFor(() -> ((RecyclerView) host.view(R.id.listItem)).getAdapter() != null, 5000));
        host.run(200);
    }

    private void back(Class<? extends android.app.Activity> to) {
        // Presses back on the front activity and fails unless the expected activity is in front
        // within the limit.
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(to, 5000));
    }

    private void openDetails(String keyword, String name) {
        search(keyword);
        host.click(name);
        assertNotNull(host.waitForActivity(StationDetails.class, 5000));
        // Waits for the name and "Service rate" together, so both the header and the rates have
        // loaded before callers check the page.
        assertTrue(host.waitFor(() -> host.shows(name) && host.shows("Service rate"), 5000));
    }

    private List<String> favorites() {
        List<String> ids = new ArrayList<>();
        // Favourite ids are read straight from the server's stored user.
        JsonArray favorites = host.server.store.userByToken("seed-token-somchai").getAsJsonArray("favorite_stations");
        // A missing favorite_stations array counts as no favourites instead of failing.
        for (JsonElement id : favorites == null ? new JsonArray() : favorites) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    /** A car of the seed's car model, as the user's car list holds it. */
    private JsonObject car(String modelId, String license) {
        JsonObject car = new JsonObject();
        // Copies the seed model with the given id; if none matches, the car starts empty and holds
        // only the fields added below, and a later match would replace an earlier one.
        for (JsonElement model : host.server.store.seed.getAsJsonArray("car_models")) {
            if (model.getAsJsonObject().get("car_model_id").getAsString().equals(modelId)) {
                // Gson's deepCopy keeps the seed's model unchanged when the fields below are
                // added.
                car = model.getAsJsonObject().deepCopy();
            }
        }
        car.addProperty("car_brand_name", "Volta");
        car.addProperty("car_license", license);
        car.addProperty("province_id", "1");
        car.addProperty("province_name", "Bangkok");
        car.addProperty("chassis_no", "");
        return car;
    }
}
