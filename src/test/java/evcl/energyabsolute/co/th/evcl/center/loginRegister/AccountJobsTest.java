/*
 * Walks the account flows from the app's start the way a user would: onboarding to Login,
 * registration with terms, one-time password, a car and a cropped profile picture, routing after
 * log-in, forgotten password, the forced phone check, the consent screens, the terms pages and
 * log-out. Each flow is checked both on screen and in the host server's store or log, so each test
 * covers the device and the server. openLogin and openAccountTab bring the host to a starting
 * screen; the other helpers act on whatever screen is current. MediaStoreProvider is registered
 * before every test so the gallery step has somewhere to put and find a picture.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.AllowPDPA;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.library.PictureAction;
import evcl.energyabsolute.co.th.evcl.center.menu.account.TermsAndPrivacyActivity;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;
import standin.Host;
import standin.MediaStoreProvider;

/** The account jobs, from the app's start: log in, register, forgot password, phone check, consent, log out, terms. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final Host host = new Host();

    @Before
    public void mediaStore() {
        // The provider is registered under MediaStore.AUTHORITY, so MediaStoreProvider.addPicture
        // has a provider to write to and the app can read the picked Uri.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void stop() {
        host.stop();
    }

    private Config config() {
        return new Config(host.context());
    }

    /** From the app's start without a session, through the onboarding's Start, to Login. */
    private Login openLogin() {
        host.launchMain(null);
        // The first launch is given the longest wait here, because it passes through the splash
        // screen before onboarding.
        assertNotNull(host.waitForActivity(PreviewApp.class, 20000));
        host.click(R.id.start);
        Login login = host.waitForActivity(Login.class, 10000);
        assertNotNull(login);
        return login;
    }

    private void logIn(String username, String password) {
        host.type(R.id.edtUsername, username);
        host.type(R.id.edtPassword, password);
        host.click(R.id.btnLogin);
    }

    /** The one-time passwords the stand-in sent to the phone, read where a person would read them. */
    private List<String> otpsSentTo(String phone) {
        List<String> otps = new ArrayList<>();
        // Log lines have the form "OTP for <phone>: <code>", and the code is whatever follows the
        // last space; for example "OTP for 0898765432: 482913" yields "482913". Lines for other
        // phones are skipped, and log order is kept, so the newest code comes last.
        for (String line : host.server.log()) {
            if (line.startsWith("OTP for " + phone + ": ")) {
                otps.add(line.substring(line.lastIndexOf(' ') + 1));
            }
        }
        return otps;
    }

    private String otpSentTo(String phone) {
        List<String> otps = otpsSentTo(phone);
        // The newest code is the one that counts after a resend; null means no code was sent to
        // that phone.
        return otps.isEmpty() ? null : otps.get(otps.size() - 1);
    }

    /** Presses keys of the OTP keypad: each a run of digits, or "-1" (delete). */
    private void pressKeys(String... keys) {
        View keyboard = host.view(R.id.keyboard);
        for (String key : keys) {
            // "-1" is pressed as a single tag; any other key is split into single characters, so
            // "482" taps the views tagged "4", "8" and "2". A key with no matching tag makes
            // findViewWithTag return null and the click throws.
            for (String tap : key.equals("-1") ? new String[]{key} : key.split("")) {
                keyboard.findViewWithTag(tap).performClick();
            }
        }
        // One short run after all the taps lets the keypad's handlers, and any request they start,
        // go ahead.
        host.run(200);
    }

    /**
     * Scrolls the view to the end of its content, as a user's swipe does, and lets the scroll
     * listeners hear of it as the system's next frame would (Robolectric draws no frames).
     */
    private void readToTheEnd(NestedScrollView view) {
        // Scrolling to the child's bottom reaches the end of the content, which is where a user's
        // swipe would stop.
        view.scrollTo(0, view.getChildAt(0).getBottom());
        // dispatchOnScrollChanged is not public, hence the reflective call. The terms screen's
        // agree box and Next button react to this notification, as the assertions after
        // readToTheEnd show.
        ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
        host.run(200);
    }

    /** Asks for a one-time password for the phone and waits for the keypad. */
    private void requestOtp(String phone) {
        host.type(R.id.edtMobile, phone);
        host.click(R.id.btnRequestOTP);
        // The keypad view appears only once the code has been requested, so its presence marks the
        // request as done.
        assertTrue(host.waitFor(() -> host.view(R.id.keyboard) != null, 10000));
    }

    @Test
    public void registerANewUserWithACar() {
        openLogin();
        host.click(R.id.register);
        // CreateAccount is reached from the Register link on Login.
        assertNotNull(host.waitForActivity(CreateAccount.class, 10000));

        // Terms: read to the end to accept.
        NestedScrollView terms = host.view(R.id.nestedScrollView);
        TextView text = host.view(R.id.txtTerms);
        assertTrue(host.waitFor(() -> text.getText().toString().contains("These terms apply"), 10000));
        // Next stays disabled until the terms have been read to the end.
        assertFalse(host.view(R.id.btnNext).isEnabled());
        readToTheEnd(terms);
        // Reaching the end ticks the agree box by itself; the test never clicks it.
        assertTrue(((CheckBox) host.view(R.id.agree)).isChecked());
        host.click(R.id.btnNext);

        // Phone: the code sent, a wrong one refused, then the right one.
        assertTrue(host.waitFor(() -> host.view(R.id.btnRequestOTP) != null, 10000));
        Spinner countryCode = host.view(R.id.spinnerCountryCode);
        assertTrue(host.waitFor(() -> countryCode.getAdapter() != null, 10000));
        // The country codes load from the server, and the first entry must be +66.
        assertEquals("+66", countryCode.getAdapter().getItem(0));
        requestOtp("0898765432");
        String otp = otpSentTo("0898765432");
        assertNotNull(otp);
        // The wrong code is chosen so that it always differs from the sent one: if 000000 was
        // sent, 111111 is typed instead.
        pressKeys(otp.equals("000000") ? "111111" : "000000");
        assertTrue(host.waitFor(() -> host.shows("The one-time password is incorrect"), 10000));
        host.click("OK");
        // Six deletes clear the six wrong digits before the right code is typed; with fewer, old
        // digits would stay in front of it.
        pressKeys("-1", "-1", "-1", "-1", "-1", "-1", otp);

        // Personal information with a car; the confirmation must match the password.
        assertTrue(host.waitFor(() -> host.view(R.id.btnRegister) != null, 10000));
        Spinner clientType = host.view(R.id.spinnerClientType);
        assertTrue(host.waitFor(() -> clientType.getAdapter() != null, 10000));
        host.type(R.id.edtFirstName, "Malee");
        host.type(R.id.edtLastName, "Suksan");
        host.type(R.id.edtEmail, "malee@example.com");
        host.type(R.id.edtPassword, "malee123");
        host.type(R.id.edtConfirmPassword, "malee124");
        // Register with a mismatched confirmation is refused on the device, and the error text
        // from R.string.passwordIsDoNotMatch is set on the confirmation field.
        host.click(R.id.btnRegister);
        EditText confirm = host.view(R.id.edtConfirmPassword);
        assertEquals(host.context().getString(R.string.passwordIsDoNotMatch), String.valueOf(confirm.getError()));
        host.type(R.id.edtConfirmPassword, "malee123");
        host.type(R.id.editCarLicense, "1AB 234");
        host.click(R.id.carBrand);
        // host.run(500) lets the models for the chosen brand load before the model list is opened.
        host.click("Ampere");
        host.run(500);
        host.click(R.id.carModel);
        host.click("Ampere One");
        host.click(R.id.province);
        host.click("Chiang Mai");

        // A profile picture from the gallery, cropped in PictureAction.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Storage and camera permissions are granted before Upload profile is tapped, so a
        // permission request does not stop the picture flow.
        host.click(R.id.uploadProfile);
        host.click(R.id.gallery);
        // A picture is added to the media store, and its Uri is returned as the gallery's answer.
        pickFromGallery(MediaStoreProvider.addPicture(host.context()));
        PictureAction crop = host.waitForActivity(PictureAction.class, 10000);
        assertNotNull(crop);
        CropImageView cropView = host.view(R.id.cropImageView);
        // The test waits until the crop view can produce a cropped image, meaning the picture has
        // loaded into it before Crop is pressed.
        assertTrue(host.waitFor(() -> cropView.getCroppedImage() != null, 10000));
        host.click(R.id.crop);
        // After cropping, the app returns to CreateAccount with the form still being filled in.
        assertNotNull(host.waitForActivity(CreateAccount.class, 10000));
        // Another brand drops the model picked for the first one.
        host.click(R.id.carBrand);
        host.click("Kilowatt");
        host.run(500);
        // With a new brand and no model, Register must not create the user: the store still has no
        // user for the phone, and the dialog is dismissed with OK.
        host.click(R.id.btnRegister);
        host.run(1000);
        assertNull(host.server.store.userByLogin("0898765432"));
        host.click("OK");
        host.click(R.id.carBrand);
        host.click("Ampere");
        host.run(500);
        host.click(R.id.carModel);
        host.click("Ampere One");

        // With a brand and a matching model chosen again, Register goes through.
        host.click(R.id.btnRegister);

        // Consents: news not allowed, usage data allowed.
        assertTrue(host.waitFor(() -> host.text("Getting started") != null, 10000));
        // Only the first choice is answered "Do not consent"; the assertions below expect
        // marketing N and analytics Y.
        host.click("Do not consent");
        host.click("Getting started");
        assertNotNull(host.waitForActivity(CenterController.class, 10000));

        // The user is looked up by the token the app stored, which proves the token is the new
        // account's session on the server.
        JsonObject user = host.server.store.userByToken(config().getAccessToken());
        assertEquals("malee@example.com", user.get("email").getAsString());
        assertEquals("0898765432", user.get("phone").getAsString());
        assertEquals("N", user.getAsJsonObject("pdpa").get("marketing").getAsString());
        assertEquals("Y", user.getAsJsonObject("pdpa").get("analytics").getAsString());
        // The car registered with the account is the first in the store's list of cars for that
        // user.
        JsonObject car = host.server.store.cars(user).get(0).getAsJsonObject();
        assertEquals("1AB 234", car.get("car_license").getAsString());
        assertEquals("Ampere One", car.get("car_model_name").getAsString());
        assertEquals("Chiang Mai", car.get("province_name").getAsString());
        // The uploaded profile picture is stored under a name ending in .jpg.
        assertTrue(user.get("picture_profile").getAsString().endsWith(".jpg"));
    }

    /** Plays the gallery app: the user picks the picture in it, and it answers the app. */
    private void pickFromGallery(Uri picture) {
        Intent pick = null;
        // The loop does not break, so the last PICK intent the app sent wins if there are several.
        for (Intent sent : host.external()) {
            if (Intent.ACTION_PICK.equals(sent.getAction())) {
                pick = sent;
            }
        }
        assertNotNull("no gallery opened", pick);
        // The result goes to the current activity with RESULT_OK and the picture's Uri as its
        // data, as a gallery app would answer; host.run(300) lets the app handle it and open
        // PictureAction.
        shadowOf((Activity) host.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        host.run(300);
    }

    @Test
    public void logInRemembersTheUserAndOpensCenter() {
        openLogin();
        // Remember is ticked before logging in, so the app keeps the login name, which
        // getRememberLogin then returns.
        host.click(R.id.remember);
        logIn("somchai@example.com", "secret123");
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        String token = config().getAccessToken();
        assertEquals("somchai@example.com", host.server.store.userByToken(token).get("email").getAsString());
        assertEquals("somchai@example.com", config().getRememberLogin());

        // Only the token is cleared, so the next start has no session but keeps the remembered
        // name; Login must then show it filled in with Remember ticked.
        config().setConfig("access_token", "");
        openLogin();
        assertEquals("somchai@example.com", ((EditText) host.view(R.id.edtUsername)).getText().toString());
        assertTrue(((CheckBox) host.view(R.id.remember)).isChecked());
    }

    @Test
    public void logInRefusesEmptyFieldsAndShowsTheServersMessageForAWrongPassword() {
        // Login is launched directly, and an empty submit is refused on the device with the error
        // from R.string.pleaseEnterPhoneOrEmail.
        host.launch(new Intent(host.context(), Login.class));
        host.click(R.id.btnLogin);
        EditText username = host.view(R.id.edtUsername);
        assertEquals(host.context().getString(R.string.pleaseEnterPhoneOrEmail), String.valueOf(username.getError()));

        logIn("0812345678", "wrong-password");
        // A wrong password shows the server's own message; the app stays on Login, and no token is
        // stored.
        assertTrue(host.waitFor(() -> host.shows("The phone number, email or password is incorrect"), 10000));
        assertTrue(host.current() instanceof Login);
        assertTrue(config().getAccessToken().isEmpty());
    }

    @Test
    public void logInGoesWhereTheAnswerSays() {
        // The same user object is changed between three log-ins, so each one gets a different
        // answer from the server.
        JsonObject somchai = host.server.store.userByLogin("0812345678");
        somchai.addProperty("is_verify", "N");
        host.launch(new Intent(host.context(), Login.class));
        logIn("0812345678", "secret123");
        // An unverified phone sends the log-in to ForceVerify.
        assertNotNull(host.waitForActivity(ForceVerify.class, 10000));

        somchai.addProperty("is_verify", "Y");
        // Verified but without consent, the log-in goes to AllowPDPA with the action
        // TOKEN_IS_VALID.
        somchai.addProperty("allow_pdpa", "N");
        host.launch(new Intent(host.context(), Login.class));
        logIn("0812345678", "secret123");
        assertNotNull(host.waitForActivity(AllowPDPA.class, 10000));
        assertEquals(AllowPDPA.TOKEN_IS_VALID, host.current().getIntent().getIntExtra("action", -1));

        somchai.addProperty("allow_pdpa", "Y");
        // With both flags set and the session cleared, a station link goes first to Login, and the
        // log-in must then open StationDetails with the link's id "12".
        config().setConfig("access_token", "");
        host.launchMain(Uri.parse("eaanywhere://station?id=12&token=public-1"));
        assertNotNull(host.waitForActivity(Login.class, 20000));
        logIn("0812345678", "secret123");
        StationDetails station = host.waitForActivity(StationDetails.class, 10000);
        assertNotNull(station);
        assertEquals("12", station.getIntent().getStringExtra("id"));
    }

    @Test
    public void forgotPasswordSendsTheResetLink() {
        openLogin();
        host.click(R.id.forgetPassword);
        assertNotNull(host.waitForActivity(ForgetPassword.class, 10000));
        // An address without a top-level domain is refused on the device, with the error from
        // R.string.enterEmailInvalid on the field.
        host.type(R.id.edtEmail, "somchai@example");
        host.click(R.id.btnSend);
        EditText email = host.view(R.id.edtEmail);
        assertEquals(host.context().getString(R.string.enterEmailInvalid), String.valueOf(email.getError()));

        host.type(R.id.edtEmail, "somchai@example.com");
        host.click(R.id.btnSend);
        assertTrue(host.waitFor(() -> host.shows("We sent a link to reset your password to somchai@example.com."), 10000));
        // The server's log shows that the reset link was sent to the address that was typed.
        assertTrue(host.server.log().contains("password reset link sent to somchai@example.com"));
    }

    @Test
    public void forgotPasswordShowsTheServersRefusal() {
        host.launch(new Intent(host.context(), ForgetPassword.class));
        host.type(R.id.edtEmail, "nobody@example.com");
        host.click(R.id.btnSend);
        // An address with no account shows the server's refusal text.
        assertTrue(host.waitFor(() -> host.shows("No account uses this email"), 10000));
    }

    @Test
    public void forcedPhoneCheckVerifiesTheNumberAndGoesOn() {
        JsonObject somchai = host.server.store.userByToken("seed-token-somchai");
        somchai.addProperty("is_verify", "N");
        config().setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(ForceVerify.class, 20000));
        assertTrue(host.waitFor(() -> host.view(R.id.btnRequestOTP) != null, 10000));
        // Back does nothing here: the app stays on ForceVerify until the phone is verified.
        host.current().onBackPressed();
        host.run(200);
        assertTrue(host.current() instanceof ForceVerify);

        // Requesting a code with an empty phone number is refused, with the error from
        // R.string.pleaseEnterPhoneNumber.
        host.click(R.id.btnRequestOTP);
        EditText phone = host.view(R.id.edtMobile);
        assertEquals(host.context().getString(R.string.pleaseEnterPhoneNumber), String.valueOf(phone.getError()));

        requestOtp("0812345679");
        // A resend is confirmed in a dialog, so two codes are logged for the phone; otpSentTo
        // takes the newer one.
        host.click(R.id.resendOTP);
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> otpsSentTo("0812345679").size() == 2, 10000));
        pressKeys(otpSentTo("0812345679"));
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        // On success the server marks the user verified and stores the new number as the user's
        // phone.
        assertEquals("Y", somchai.get("is_verify").getAsString());
        assertEquals("0812345679", somchai.get("phone").getAsString());
    }

    @Test
    public void registeringATakenPhoneIsRefused() {
        host.launch(new Intent(host.context(), CreateAccount.class));
        TextView text = host.view(R.id.txtTerms);
        assertTrue(host.waitFor(() -> text.getText().toString().contains("These terms apply"), 10000));
        readToTheEnd(host.view(R.id.nestedScrollView));
        host.click(R.id.btnNext);
        assertTrue(host.waitFor(() -> host.view(R.id.btnRequestOTP) != null, 10000));
        // The phone already belongs to the seed user, so verifying the code ends in the server's
        // refusal. The store still has exactly one user.
        requestOtp("0812345678");
        pressKeys(otpSentTo("0812345678"));
        assertTrue(host.waitFor(() -> host.shows("This phone number is already registered"), 10000));
        assertEquals(1, host.server.store.users.size());
    }

    @Test
    public void consentAtStartUpIsStoredAndSeenByTheNextStartUp() {
        JsonObject somchai = host.server.store.userByToken("seed-token-somchai");
        // Consent is withdrawn before the start, so start-up stops at AllowPDPA.
        somchai.addProperty("allow_pdpa", "N");
        config().setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(AllowPDPA.class, 20000));
        assertTrue(host.waitFor(() -> host.text("OK") != null, 10000));
        // Consent on the first choice is saved as marketing Y, while analytics stays N.
        host.click("Consent");
        host.click("OK");
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        assertEquals("Y", somchai.getAsJsonObject("pdpa").get("marketing").getAsString());
        assertEquals("N", somchai.getAsJsonObject("pdpa").get("analytics").getAsString());

        // A second start goes straight to CenterController, which shows that the saved consent
        // changed what start-up reads.
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 20000));
    }

    @Test
    public void consentBeforeThePhoneCheckGoesOnToIt() {
        JsonObject somchai = host.server.store.userByToken("seed-token-somchai");
        somchai.addProperty("allow_pdpa", "N");
        somchai.addProperty("is_verify", "N");
        config().setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(AllowPDPA.class, 20000));
        // Both flags are N, so AllowPDPA opens with the action FORCE_VERIFY, and its OK must lead
        // on to ForceVerify and save allow_pdpa as Y.
        assertEquals(AllowPDPA.FORCE_VERIFY, host.current().getIntent().getIntExtra("action", -1));
        assertTrue(host.waitFor(() -> host.text("OK") != null, 10000));
        host.click("OK");
        assertNotNull(host.waitForActivity(ForceVerify.class, 10000));
        assertEquals("Y", somchai.get("allow_pdpa").getAsString());
    }

    /** From the app's start to the main screen's Account tab, logged in as the seed user or as a guest. */
    private void openAccountTab(boolean loggedIn) {
        // Logged in, the seed token is stored before launching; as a guest, the start goes through
        // onboarding and Skip.
        if (loggedIn) {
            config().setConfig("access_token", "seed-token-somchai");
            host.launchMain(null);
        } else {
            host.launchMain(null);
            assertNotNull(host.waitForActivity(PreviewApp.class, 20000));
            host.click(R.id.skip);
        }
        assertNotNull(host.waitForActivity(CenterController.class, 20000));
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.account).performClick();
        host.run(300);
    }

    /** Scrolls the Account menu to the row with the text, as a user's swipe does, and taps it. */
    private void tapMenu(int name) {
        String text = host.context().getString(name);
        assertTrue(host.waitFor(() -> host.view(R.id.listMenu) != null, 10000));
        RecyclerView menu = host.view(R.id.listMenu);
        // The test waits for an adapter and at least one laid-out row before scrolling;
        // host.scrollTo brings the row on screen so the click can find its text.
        assertTrue(host.waitFor(() -> menu.getAdapter() != null && menu.getChildCount() > 0, 10000));
        host.scrollTo(R.id.listMenu, text);
        host.click(text);
    }

    @Test
    public void consentFromAccountShowsAndSavesTheChoices() {
        JsonObject somchai = host.server.store.userByToken("seed-token-somchai");
        JsonObject given = new JsonObject();
        given.addProperty("marketing", "Y");
        given.addProperty("analytics", "N");
        // The pdpa object is put on the user before opening, so the screen shows these stored
        // choices. The later check reads given itself, so it holds only if the save updates this
        // same object.
        somchai.add("pdpa", given);
        openAccountTab(true);
        tapMenu(R.string.privacy_settings);
        assertNotNull(host.waitForActivity(AllowPDPA.class, 10000));
        assertTrue(host.waitFor(() -> host.text("OK") != null, 10000));
        RadioButton marketing = (RadioButton) host.text(host.context().getString(R.string.consent));
        assertTrue(marketing.isChecked());

        host.click("Do not consent");
        host.click("OK");
        assertTrue(host.waitFor(() -> host.shows(host.context().getString(R.string.saved_success)), 10000));
        // Opened from the Account tab, saving shows a message and stays on AllowPDPA instead of
        // moving on.
        assertTrue(host.current() instanceof AllowPDPA);
        assertEquals("N", given.get("marketing").getAsString());
    }

    @Test
    public void termsAndPrivacyLoadTheirPages() {
        openAccountTab(false);
        // The page URLs end with the language from Config; a guest session is enough for both
        // pages.
        String lang = config().getLanguage();
        tapMenu(R.string.termsOfServices);
        TermsAndPrivacyActivity terms = host.waitForActivity(TermsAndPrivacyActivity.class, 10000);
        assertNotNull(terms);
        assertEquals("https://evstation.example/termsandconditions/" + lang, shadowOf((WebView) host.view(R.id.webView)).getLastLoadedUrl());
        // Back returns to CenterController before the second menu item is tapped.
        terms.onBackPressed();
        assertNotNull(host.waitForActivity(CenterController.class, 10000));

        tapMenu(R.string.privacy);
        assertNotNull(host.waitForActivity(TermsAndPrivacyActivity.class, 10000));
        assertEquals("https://evstation.example/privacypolicy/" + lang, shadowOf((WebView) host.view(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsTheSessionAndShowsTheGuestView() {
        openAccountTab(true);
        // The activity is kept so the wait can require a new CenterController instance, not the
        // one that started the log-out.
        CenterController before = host.current();
        tapMenu(R.string.logout);
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> host.current() instanceof CenterController && host.current() != before, 10000));
        assertTrue(config().getAccessToken().isEmpty());
        // Log-out ends the session on the server too: the store no longer knows the seed token.
        assertNull(host.server.store.userByToken("seed-token-somchai"));

        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.account).performClick();
        // The guest view of the Account tab shows a Login button.
        assertTrue(host.waitFor(() -> host.view(R.id.btnLogin) != null, 2000));
        RecyclerView menu = host.view(R.id.listMenu);
        assertTrue(host.waitFor(() -> menu.getChildCount() > 0, 10000));
        // A RecyclerView only lays out rows near the screen, so each position is scrolled to in
        // turn and the log-out text must be absent at every one.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            host.run(50);
            assertNull(host.text(host.context().getString(R.string.logout)));
        }
    }
}
