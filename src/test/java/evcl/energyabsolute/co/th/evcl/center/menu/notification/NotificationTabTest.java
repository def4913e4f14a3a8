/*
 * Drives the app from launch into the bottom navigation's notification tab and checks the screen
 * against the data held by host.server. A logged-in seed user sees the titles, bodies and dates of
 * their notifications. A guest who skipped the preview gets the 401 message and is sent to the
 * Login screen. Each test gets a fresh Host, and stop() shuts it down afterwards.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.Login;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import standin.Host;

/** The Notification tab. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTabTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private void openTab() {
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.notification).performClick();
        // The click only switches the tab, so the main loop runs for 300 ms to let the fragment
        // load before anything is checked.
        host.run(300);
    }

    @Test
    public void listsTheUsersNotifications() {
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        openTab();
        assertTrue(host.waitFor(() -> host.shows("Charging finished"), 3000));
        assertTrue(host.shows("Your car is charged: 18.40 kWh at Central Station."));
        assertTrue(host.shows("Welcome"));
        assertTrue(host.shows("01 May 2024 09:00"));
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        host.launchMain(null);
        // There is no saved access token, so the launch ends on the preview, and Skip goes on
        // without logging in.
        host.waitForActivity(PreviewApp.class, 10000);
        host.click(R.id.skip);
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        openTab();
        assertTrue(host.waitFor(() -> host.shows(host.context().getString(R.string.status401Message)), 3000));
        host.click(R.id.btnPositive);
        assertNotNull(host.waitForActivity(Login.class, 3000));
    }
}
