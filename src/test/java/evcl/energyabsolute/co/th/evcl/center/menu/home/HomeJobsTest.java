/*
 * Exercises the Home tab of the center screen, both logged in through a saved token and as a guest
 * who skips the preview, against data seeded in Host's server store. Tests assert on what the app
 * shows, on what reached the store (the opened_projects and join_business_requests arrays), and on
 * the intents Host records as sent outside the app. tapBanner reaches into the slider's ViewPager
 * to click the page on screen, and the join-business tests rely on banner 0 opening that form. A
 * fresh Host per test is stopped after each.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.SliderLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import evcl.energyabsolute.co.th.evcl.charger.ChargerController;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingDCController;
import evcl.energyabsolute.co.th.evcl.ferry.FerryActivity;
import standin.Host;

/** The Home tab: projects, banners, join business, the latest activity and the policy update. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private void startLoggedIn() {
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        // The project list has loaded once the EV Charger entry is on screen.
        assertTrue(host.waitFor(() -> host.shows("EV Charger"), 5000));
    }

    private void startAsGuest() {
        host.launchMain(null);
        // Without a token, launch shows PreviewApp first; the result of this wait is not asserted,
        // so only the later wait for CenterController can fail the start.
        host.waitForActivity(PreviewApp.class, 10000);
        host.click(R.id.skip);
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("EV Charger"), 5000));
    }

    /** Taps the banner slide at the position, as the slider shows it. */
    private void tapBanner(int position) {
        SliderLayout slider = host.view(R.id.imageView3);
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        // Passing false jumps without animation, so the page positions settle within the short run
        // that follows.
        pager.setCurrentItem(position, false);
        host.run(100);
        // The pager keeps neighbouring pages as children too; the page on screen is the one whose
        // left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                host.run(300);
                return;
            }
        }
        // Reached when no child lines up with the scroll offset, for example when the position is
        // beyond the banners.
        throw new AssertionError("no banner page " + position);
    }

    private JsonArray joins() {
        // The seed array that the server fills when a join request arrives; it is read again on
        // each call, so the sizes checked are current.
        return host.server.store.seed.getAsJsonArray("join_business_requests");
    }

    @Test
    public void chargerProjectIsRecordedAndOpensTheChargerSection() {
        startLoggedIn();
        host.clickItem("EV Charger");
        assertNotNull(host.waitForActivity(ChargerController.class, 5000));
        // The first opened project recorded is project 1, with the logged-in user's phone number
        // as the user.
        JsonObject opened = host.server.store.seed.getAsJsonArray("opened_projects").get(0).getAsJsonObject();
        assertEquals("1", opened.get("project_id").getAsString());
        assertEquals("0812345678", opened.get("user").getAsString());
    }

    @Test
    public void ferryProjectOpensTheFerryForAGuest() {
        startAsGuest();
        // For a guest the latest-activity layout is absent altogether, not merely hidden.
        assertNull(host.view(R.id.layoutLatestActivity));
        host.clickItem("Ferry");
        assertNotNull(host.waitForActivity(FerryActivity.class, 5000));
        // The record can reach the store after FerryActivity is shown, so the test waits for it;
        // for a guest, user is saved as an empty string.
        assertTrue(host.waitFor(() -> host.server.store.seed.getAsJsonArray("opened_projects").size() == 1, 3000));
        JsonObject opened = host.server.store.seed.getAsJsonArray("opened_projects").get(0).getAsJsonObject();
        assertEquals("2", opened.get("project_id").getAsString());
        assertEquals("", opened.get("user").getAsString());
    }

    @Test
    public void bannersShowInTheSliderAndOneWithAPageOpensIt() {
        startAsGuest();
        SliderLayout slider = host.view(R.id.imageView3);
        // The slider holds one image for each seeded banner.
        assertEquals(host.server.store.seed.getAsJsonArray("banners").size(), slider.getSliderImageCount());
        tapBanner(1);
        // Banner 1 has a web page, which leaves the app as an ACTION_VIEW intent and is the newest
        // intent Host recorded.
        Intent opened = host.external().get(host.external().size() - 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/charge-network", opened.getDataString());
    }

    @Test
    public void joinBusinessFromTheBannerReachesTheServer() {
        startAsGuest();
        tapBanner(0);
        host.type(R.id.edtName, "Malee Rakdee");
        host.type(R.id.edtEmail, "malee@example.com");
        host.type(R.id.edtPhone, "0898765432");
        host.click(R.id.confirm);
        // Confirm first asks with a dialog, whose text is the joinToBePartBusiness string plus "
        // ?"; only btnPositive sends the request.
        assertTrue(host.shows(host.context().getString(R.string.joinToBePartBusiness) + " ?"));
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> host.shows("Thank you, Malee Rakdee"), 3000));
        assertEquals(1, joins().size());
        JsonObject join = joins().get(0).getAsJsonObject();
        assertEquals("malee@example.com", join.get("email").getAsString());
        assertEquals("0898765432", join.get("phone").getAsString());
    }

    @Test
    public void joinBusinessFormRefusesAnEmptyOrWrongField() {
        startAsGuest();
        tapBanner(0);
        // Each row leaves one field empty or malformed; fields[i] is the field that must carry the
        // error, so rows 1 and 2 both expect it on the email.
        String[][] cases = {
                {"", "malee@example.com", "0898765432"},
                {"Malee Rakdee", "", "0898765432"},
                {"Malee Rakdee", "malee-at-example", "0898765432"},
                {"Malee Rakdee", "malee@example.com", ""},
        };
        int[] fields = {R.id.edtName, R.id.edtEmail, R.id.edtEmail, R.id.edtPhone};
        for (int i = 0; i < cases.length; i++) {
            host.type(R.id.edtName, cases[i][0]);
            host.type(R.id.edtEmail, cases[i][1]);
            host.type(R.id.edtPhone, cases[i][2]);
            // Errors from the previous case are cleared, so the assertion sees only this case's
            // validation.
            for (int id : new int[]{R.id.edtName, R.id.edtEmail, R.id.edtPhone}) {
                ((EditText) host.view(id)).setError(null);
            }
            host.click(R.id.confirm);
            assertNotNull("case " + i, ((EditText) host.view(fields[i])).getError());
            // No case reaches the confirmation dialog.
            assertFalse(host.shows(host.context().getString(R.string.joinToBePartBusiness) + " ?"));
        }
        // Since no case was confirmed, no join request reached the server.
        assertEquals(0, joins().size());
    }

    @Test
    public void latestActivityCardOpensTheLiveCharge() {
        startLoggedIn();
        View card = host.view(R.id.itemLatestActivity);
        // The card is visible only once the booking data has loaded, so the test waits on isShown.
        assertTrue(host.waitFor(() -> card.isShown(), 3000));
        assertEquals("Central Station", ((TextView) card.findViewById(R.id.stationName)).getText().toString());
        card.findViewById(R.id.selected).performClick();
        ChargingDCController charging = host.waitForActivity(ChargingDCController.class, 5000);
        assertNotNull(charging);
        // The DC charging screen receives the live booking in a data bundle: booking, connector
        // and charger ids, with isDC, check_in and plug all true.
        Bundle data = charging.getIntent().getBundleExtra("data");
        assertEquals("B240512001", data.getString("booking_no"));
        assertEquals("121", data.getString("connector_id"));
        assertEquals("12", data.getString("charger_id"));
        assertTrue(data.getBoolean("isDC"));
        assertTrue(data.getBoolean("check_in"));
        assertTrue(data.getBoolean("plug"));
    }

    @Test
    public void noLatestActivityCardWithoutALiveBooking() {
        // Marking the seeded booking finished before launch leaves no live booking, so Home adds
        // no latest-activity layout.
        host.server.store.bookings.get("B240512001").addProperty("status", "finished");
        startLoggedIn();
        host.run(500);
        assertNull(host.view(R.id.layoutLatestActivity));
    }

    @Test
    public void updatedPolicyIsAskedAndAcceptedOnce() {
        JsonObject user = host.server.store.userByToken("seed-token-somchai");
        // With updated_policy false on the user, launch opens UpdatePolicy instead of the center
        // screen.
        user.addProperty("updated_policy", false);
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        UpdatePolicy policy = host.waitForActivity(UpdatePolicy.class, 10000);
        assertNotNull(policy);
        WebView page = host.view(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://app.example/termsandconditions/"));
        Button accept = host.view(R.id.btnAccept);
        // Accept starts disabled until the page is read through.
        assertFalse(accept.isEnabled());

        // Robolectric gives a WebView no size, so the page can't be scrolled to its end, which is
        // what enables the button on a device (UpdatePolicy.onScrollChanged); it is enabled here.
        accept.setEnabled(true);
        host.click(R.id.btnAccept);
        assertNotNull(host.waitForActivity(CenterController.class, 3000));
        // Accepting sets updated_policy to true on the store's user; after a further 500 ms the
        // center screen is still current, so the policy is not asked again.
        assertTrue(user.get("updated_policy").getAsBoolean());
        host.run(500);
        assertTrue(host.current() instanceof CenterController);
    }
}
