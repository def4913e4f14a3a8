/*
 * Exercises CenterController, the screen a stored token leads to: switching among the bottom
 * navigation's five tabs, the badge fed by the server's count of open bookings, and the question
 * asked on back before leaving. startLoggedIn seeds the token and launches the app; tab clicks a
 * navigation item and runs the host so the switch is done before shown looks for the visible
 * fragment. started empties Robolectric's queue of started activities, so each call sees only the
 * starts since the call before it.
 */
package evcl.energyabsolute.co.th.evcl.center.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.ExitApplication;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.menu.account.Account;
import evcl.energyabsolute.co.th.evcl.center.menu.home.Home;
import evcl.energyabsolute.co.th.evcl.center.menu.notification.Notification;
import evcl.energyabsolute.co.th.evcl.center.menu.schedule.Schedule;
import evcl.energyabsolute.co.th.evcl.center.wallet.WalletController;
import standin.Host;

/** The main screen's frame: its five tabs, the schedule badge and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private CenterController startLoggedIn() {
        // The token is stored before launchMain so that start-up goes to CenterController rather
        // than to onboarding.
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        CenterController center = host.waitForActivity(CenterController.class, 10000);
        assertNotNull(center);
        return center;
    }

    private void tab(int id) {
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        // The item is clicked through the navigation view itself, as a tap would do, and
        // host.run(300) gives the fragment change time to finish before anything checks it.
        navigation.findViewById(id).performClick();
        host.run(300);
    }

    /** The tab's fragment that is on screen now. */
    private Fragment shown(CenterController center) {
        // getFragments can list more than one fragment, so the first visible one is taken as the
        // current tab; with none visible the result is null and every instanceof check fails.
        for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private boolean badgeShows(String count) {
        // Both views are looked up anew on each call, so a badge removed from the layout makes
        // this return false instead of throwing.
        View badge = host.view(R.id.badge);
        TextView text = host.view(R.id.notifications_badge);
        return badge != null && text != null && text.getText().toString().equals(count);
    }

    @Test
    public void fiveTabsSwitch() {
        CenterController center = startLoggedIn();
        // Home is the tab shown right after start, before any click.
        assertTrue(shown(center) instanceof Home);

        tab(R.id.notification);
        assertTrue(shown(center) instanceof Notification);
        // Each tab's content loads from the server, so its first text is waited for rather than
        // checked at once.
        assertTrue(host.waitFor(() -> host.shows("Charging finished"), 3000));

        tab(R.id.schedule);
        assertTrue(shown(center) instanceof Schedule);
        assertTrue(host.waitFor(() -> host.shows("Sunday 12 May 2024"), 3000));

        tab(R.id.wallet);
        assertTrue(shown(center) instanceof WalletController);

        tab(R.id.account);
        assertTrue(shown(center) instanceof Account);
        assertTrue(host.waitFor(() -> host.shows("Somchai Dee"), 3000));

        tab(R.id.homePage);
        assertTrue(shown(center) instanceof Home);
        // Going back to Home shows its content at once, without a wait.
        assertTrue(host.shows("EV Charger"));
    }

    @Test
    public void badgeShowsTheServersCountOfOpenBookings() {
        // With this booking set to in_process the server's count of open bookings is expected to
        // be 2, which the badge must show after start.
        host.server.store.bookings.get("B240510007").addProperty("status", "in_process");
        startLoggedIn();
        assertTrue(host.waitFor(() -> badgeShows("2"), 3000));

        // Once both bookings are finished, switching tabs lets the app ask again, and the badge
        // view must then be gone from the layout.
        host.server.store.bookings.get("B240510007").addProperty("status", "finished");
        host.server.store.bookings.get("B240512001").addProperty("status", "finished");
        tab(R.id.notification);
        assertTrue(host.waitFor(() -> host.view(R.id.badge) == null, 3000));
    }

    @Test
    public void backAsksBeforeLeaving() {
        CenterController center = startLoggedIn();
        // onBackPressed is called directly, and host.run(300) lets the exit dialog show before its
        // text is checked.
        center.onBackPressed();
        host.run(300);
        assertTrue(host.shows(host.context().getString(R.string.doYouWantExitApplication)));
        // The negative answer keeps the app open: CenterController stays current and is not
        // finishing. This call to started also empties the queue, so the next call sees only what
        // the positive answer starts.
        host.click(R.id.btnNegative);
        assertTrue(host.current() instanceof CenterController);
        assertTrue(!center.isFinishing() && !started(ExitApplication.class));

        center.onBackPressed();
        host.run(300);
        host.click(R.id.btnPositive);
        // The positive answer starts ExitApplication; the test checks that start, not that the
        // process ends.
        assertTrue(started(ExitApplication.class));
    }

    @Test
    public void exitQuestionKeepsItsAnswerWhenALoadingDialogOpensOverIt() {
        CenterController center = startLoggedIn();
        center.onBackPressed();
        host.run(300);
        // Http.getDialog opens a loading dialog over the exit question. The loop clicks every
        // shown positive button in any window, so the test passes only if the exit question still
        // answers and starts ExitApplication while another dialog is on top of it.
        Http.getDialog(center);
        host.run(300);
        for (View root : host.windows()) {
            View yes = root.findViewById(R.id.btnPositive);
            if (yes != null && yes.isShown()) {
                yes.performClick();
            }
        }
        host.run(300);
        assertTrue(started(ExitApplication.class));
    }

    /** Whether the app has started an activity of the class since the last look. */
    private boolean started(Class<?> type) {
        boolean found = false;
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue.
        // found is ORed, so a match anywhere in the queue counts, and an intent without a
        // component is skipped instead of throwing.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            found |= intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }
}
