/*
 * Robolectric tests of the Account tab on the main screen, driven through a Host that launches the
 * app, finds and taps views, and waits for activities. The logged-in test writes an access token
 * into Config before launch, so the tab shows the short profile and the full menu. The guest test
 * skips the preview screen instead and sees the sign-in button. Menu entries are checked through
 * opens(), which asserts the screen an entry starts, finishes it, and waits for CenterController
 * so the next entry is tapped from the same tab.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.AllowPDPA;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.Login;
import evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount.DeleteAccountController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.partner.PartnerController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ProfileManagement;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.SettingsController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.SettingsFMController;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import standin.Host;

/** The Account tab: the short profile or the sign-in button, and the menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Host.
     */
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private void openTab() {
        // The account item is found inside the bottom navigation view and clicked there. The 300
        // ms run gives the tab switch time before its content is read.
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.account).performClick();
        host.run(300);
    }

    private String string(int id) {
        return host.context().getString(id);
    }

    /** Scrolls the menu to the entry. */
    private void show(String entry) {
        host.scrollTo(R.id.listMenu, entry);
    }

    /** Taps the menu entry and checks the screen it opens, then goes back to the tab. */
    private Activity opens(String entry, Class<? extends Activity> screen) {
        show(entry);
        host.click(entry);
        Activity opened = host.waitForActivity(screen, 3000);
        assertNotNull(entry, opened);
        // Finishing the opened screen and waiting for CenterController brings each call back to
        // the tab. The finished activity is still returned so callers can read the intent it was
        // started with.
        opened.finish();
        assertNotNull(host.waitForActivity(CenterController.class, 3000));
        return opened;
    }

    @Test
    public void showsTheShortProfileAndEachEntryOpensItsScreen() {
        // The token is seeded before launch so the app starts logged in. The profile values
        // asserted below belong to the server's user for this token.
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        openTab();
        // Only the name is waited for; once it shows, the phone and email are expected on screen
        // at once.
        assertTrue(host.waitFor(() -> host.shows("Somchai Dee"), 3000));
        assertTrue(host.shows("0812345678"));
        assertTrue(host.shows("somchai@example.com"));

        opens(string(R.string.myProfile), ProfileManagement.class);
        // Each screen learns its job from an extra: a string for partnership, an int action of 2
        // for contact and privacy settings, and a page constant for the two document entries. The
        // contact label is built from two strings joined by " & ".
        assertEquals("PARTNERSHIP", opens(string(R.string.partnership), PartnerController.class).getIntent().getStringExtra("action"));
        assertEquals(2, opens(string(R.string.contact) + " & " + string(R.string.feedback), SettingsFMController.class).getIntent().getIntExtra("action", 0));
        opens(string(R.string.settings), SettingsController.class);
        assertEquals(2, opens(string(R.string.privacy_settings), AllowPDPA.class).getIntent().getIntExtra("action", 0));
        assertEquals(TermsAndPrivacyActivity.TERMS, opens(string(R.string.termsOfServices), TermsAndPrivacyActivity.class).getIntent().getIntExtra("page", 0));
        assertEquals(TermsAndPrivacyActivity.PRIVACY, opens(string(R.string.privacy), TermsAndPrivacyActivity.class).getIntent().getIntExtra("page", 0));
        opens(string(R.string.delacc), DeleteAccountController.class);
        // Logout does not go through opens() because it starts no activity, only a confirmation
        // dialog. The test ends at that dialog without confirming.
        show(string(R.string.logout));
        host.click(string(R.string.logout));
        assertTrue(host.shows(string(R.string.doYoWantToLogout)));
    }

    @Test
    public void aGuestSeesTheSignInButtonAndNoAccountEntries() {
        // With no token, the launch goes through PreviewApp, and skip enters the main screen as a
        // guest.
        host.launchMain(null);
        host.waitForActivity(PreviewApp.class, 10000);
        host.click(R.id.skip);
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        openTab();
        // Entries that need an account are absent while partnership stays, and the sign-in button
        // opens Login.
        assertFalse(host.shows(string(R.string.myProfile)));
        assertFalse(host.shows(string(R.string.logout)));
        assertTrue(host.shows(string(R.string.partnership)));
        host.click(R.id.btnLogin);
        assertNotNull(host.waitForActivity(Login.class, 3000));
    }
}
