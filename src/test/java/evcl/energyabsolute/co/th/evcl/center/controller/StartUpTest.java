/*
 * Starts the app through host.launchMain, with or without a stored access token and with or
 * without a deep-link Uri, and checks where the start lands: PreviewApp, Login, CenterController,
 * AllowPDPA, ForceVerify, or SplashScreen held by an update prompt. Each case first changes the
 * Config token or the server's seeded store, because the start decides by both. Two cases cover
 * the network: a loss while starting shows a dialog, and a return after the start opens nothing
 * new.
 */
package evcl.energyabsolute.co.th.evcl.center.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.ForceVerify;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.Login;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import standin.Host;

/** Opening the app and the onboarding pages, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private void storeToken(String token) {
        // The same access_token key is used by every test here that seeds a session.
        new Config(host.context()).setConfig("access_token", token);
    }

    @Test
    public void opensOnboardingWithoutToken() {
        host.launchMain(null);
        // With no token and no link, start-up ends on the onboarding pages.
        assertNotNull(host.waitForActivity(PreviewApp.class, 10000));
    }

    @Test
    public void onboardingShowsServerPagesAndSkipsToCenterAsGuest() {
        host.launchMain(null);
        PreviewApp preview = host.waitForActivity(PreviewApp.class, 10000);
        androidx.viewpager.widget.ViewPager pager = host.view(R.id.pager);
        // The pager's adapter arrives after the pages load, so the test waits for it. Its count
        // must equal the length of the seed's preview array; for example, three seeded pages give
        // three adapter items.
        assertTrue(host.waitFor(() -> pager.getAdapter() != null, 5000));
        assertEquals(host.server.store.seed.getAsJsonArray("preview").size(), pager.getAdapter().getCount());
        host.click(R.id.skip);
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        // Skip enters as a guest, so no token is stored.
        assertTrue(new Config(preview).getAccessToken().isEmpty());
    }

    @Test
    public void onboardingStartGoesToLogin() {
        host.launchMain(null);
        host.waitForActivity(PreviewApp.class, 10000);
        host.click(R.id.start);
        assertNotNull(host.waitForActivity(Login.class, 5000));
    }

    @Test
    public void storedTokenGoesToCenter() {
        storeToken("seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
    }

    @Test
    public void networkChangesAfterTheStartOpenNothingMore() {
        storeToken("seed-token-somchai");
        host.launchMain(null);
        CenterController center = host.waitForActivity(CenterController.class, 10000);
        // After the loss, every registered network callback is told a network is available again.
        // The callback list is copied first, so a callback that unregisters while being called
        // does not disturb the loop.
        host.loseNetwork();
        ConnectivityManager connectivity = (ConnectivityManager) host.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        host.run(3000);
        // host.run(3000) gives any reaction time to happen; assertSame proves the same
        // CenterController is still current and nothing new was opened.
        assertSame(center, host.current());
    }

    @Test
    public void newerBuildOnServerShowsUpdatePromptAndStops() {
        // The server's build code is raised to 48, which the test takes to be newer than the app's
        // build. Start-up must then show the update prompt and, after a further run, still be on
        // SplashScreen.
        host.server.store.seed.getAsJsonObject("version").addProperty("android_build_code", 48);
        host.launchMain(null);
        String prompt = host.context().getString(R.string.update_version_application);
        assertTrue(host.waitFor(() -> host.shows(prompt), 10000));
        host.run(2000);
        assertTrue(host.current() instanceof SplashScreen);
    }

    @Test
    public void rejectedTokenIsClearedAndGoesToOnboarding() {
        // The store holds no user for this token, so the server rejects it. The app must clear it
        // and go to onboarding as if no token had been stored.
        storeToken("expired-token");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(PreviewApp.class, 10000));
        assertTrue(new Config(host.context()).getAccessToken().isEmpty());
    }

    @Test
    public void consentAndPhoneCheckGateTheStart() {
        // The same user object is changed between the two launches, so the second start reads the
        // new flags from the server.
        JsonObject user = host.server.store.userByToken("seed-token-somchai");
        user.addProperty("allow_pdpa", "N");
        storeToken("seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(AllowPDPA.class, 10000));
        // The action extra is read with -1 as the default, so a missing extra fails the check
        // instead of matching 0 by chance.
        assertEquals(0, host.current().getIntent().getIntExtra("action", -1));

        user.addProperty("allow_pdpa", "Y");
        // With consent given but the phone not yet checked, the start goes to ForceVerify instead.
        user.addProperty("is_verify", "N");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(ForceVerify.class, 10000));
    }

    @Test
    public void deepLinkWithoutTokenGoesToLoginWithTheStation() {
        // A station link without a session goes to Login and carries the station id "12" along in
        // the intent; AccountJobsTest shows it reaching StationDetails after log-in.
        host.launchMain(Uri.parse("eaanywhere://station?id=12&token=public-1"));
        Login login = host.waitForActivity(Login.class, 10000);
        assertNotNull(login);
        assertEquals("12", login.getIntent().getStringExtra("id"));
    }

    @Test
    public void linkToAnotherPlaceStartsAsUsual() {
        // A link to another place does not change the start: without a token it still ends on
        // onboarding.
        host.launchMain(Uri.parse("eaanywhere://news?id=3"));
        assertNotNull(host.waitForActivity(PreviewApp.class, 10000));
    }

    @Test
    public void lostNetworkShowsDisconnectionDialog() {
        host.launchMain(null);
        // The network is lost while SplashScreen is up, and the disconnection text is checked at
        // once, with no wait.
        host.waitForActivity(SplashScreen.class, 5000);
        host.loseNetwork();
        assertTrue(host.shows(host.context().getString(R.string.internet_disconnection)));
    }
}
