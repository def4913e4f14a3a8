/*
 * Robolectric end-to-end tests of the account jobs: editing the profile and address, the profile
 * picture, changing the phone via OTP, cars, partners, deleting the account, contact, and
 * language. Each test starts logged in by writing an access token to Config before launch, then
 * walks the real screens with Host. Results are checked both on screen and in host.server.store,
 * read back by the same token through user(). Pages of MyProfile are reached through page() and
 * their views through in(), because neighbouring pages reuse ids. Intents sent to other apps are
 * read from host.external() and answered by hand with receiveResult or a dispatched permission
 * result.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.library.PictureAction;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.ForceVerify;
import evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount.DeleteAccountActivity;
import evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount.DeleteAccountController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.partner.PartnerController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.Address;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.MyProfile;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.PersonalInformation;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ProfileCarManagement;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ProfileManagement;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.SettingsController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.SettingsFMController;
import evcl.energyabsolute.co.th.evcl.charger.services.car.CarAction;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;
import standin.Host;
import standin.MediaStoreProvider;

/** Profile and settings jobs, each from the app's start, logged in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private final Host host = new Host();

    @Before
    public void device() {
        // The provider is registered under the MediaStore authority before each test, so URIs such
        // as the one MediaStoreProvider.addPicture returns are answered when the app opens them.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void stop() {
        host.stop();
    }

    private String string(int id) {
        return host.context().getString(id);
    }

    /** Starts the app logged in and opens the Account tab. */
    private void openAccount() {
        // This token is the same one user() looks up, so screen and server checks refer to one
        // account.
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        host.click(R.id.account);
        // The 300 ms run lets the tab's content settle before the menu is searched.
        host.run(300);
    }

    /** Scrolls the list on screen to the row with the text and taps it. */
    private void clickRow(int list, String text) {
        host.scrollTo(list, text);
        host.click(text);
    }

    private JsonObject user() {
        // This returns null once the account is deleted. Tests also write into this record
        // directly, as the outstanding-balance test does before launch.
        return host.server.store.userByToken("seed-token-somchai");
    }

    /** The view with the id inside the root (a page of a pager holds views of the same ids as its neighbour). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T in(View root, int id) {
        return (T) root.findViewById(id);
    }

    private void click(View root, int id) {
        // The click goes straight to the page's own view, not through Host, so the neighbouring
        // page's view with the same id is never hit. The 200 ms run lets the click's work settle.
        in(root, id).performClick();
        host.run(200);
    }

    /**
     * Text is set directly on the page's own view for the same reason, rather than through
     * host.type.
     */
    private void type(View root, int id, String text) {
        ((TextView) in(root, id)).setText(text);
    }

    /** Opens Account, My profile and the given entry of the profile menu. */
    private void openProfileMenu(int entry) {
        openAccount();
        clickRow(R.id.listMenu, string(R.string.myProfile));
        assertNotNull(host.waitForActivity(ProfileManagement.class, 5000));
        // entry is a view id on ProfileManagement, such as R.id.personal or R.id.myCar.
        host.click(entry);
    }

    /** The page of the profile screen of the given class, once the profile has loaded. */
    private View page(Class<? extends Fragment> type) {
        MyProfile profile = host.waitForActivity(MyProfile.class, 5000);
        assertNotNull(profile);
        // Two fragments are waited for, matching the two pages the tests read, PersonalInformation
        // and Address. The first fragment of the class gives the view; if none matches, the test
        // fails with the class name.
        assertTrue(host.waitFor(() -> profile.getSupportFragmentManager().getFragments().size() >= 2, 5000));
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the picker and, in the list it shows, the entry. */
    private void pick(View root, int picker, String entry) {
        // The picker answers once its list has loaded; until then a tap does nothing.
        for (int i = 0; i < 10 && host.text(entry) == null; i++) {
            // At most ten tries of up to a second each. If the entry never appears, the tap below
            // is still made and fails there.
            click(root, picker);
            host.waitFor(() -> host.text(entry) != null, 1000);
        }
        host.click(entry);
        host.run(300);
    }

    /** Confirms the dialog on screen and waits for the server's answer in the next one. */
    private void confirmAndWaitFor(String answer) {
        // The first positive button confirms the save dialog. The server's answer comes in a
        // second dialog, whose positive button closes it.
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> host.shows(answer), 5000));
        host.click(R.id.btnPositive);
    }

    @Test
    public void profileChangesAreSavedAndComeBackOnTheNextOpen() {
        openProfileMenu(R.id.personal);
        View personal = page(PersonalInformation.class);
        // These values pass the checks the refusal test shows failing: a first name longer than
        // one letter and a 13-digit ref id.
        type(personal, R.id.firstName, "Somsak");
        type(personal, R.id.lastName, "Jaidee");
        click(personal, R.id.rdbFemale);
        type(personal, R.id.refID, "1234567890123");
        click(personal, R.id.btnSave);
        confirmAndWaitFor("Your profile is saved");

        host.click(string(R.string.address));
        View address = page(Address.class);
        // Picks go from country to sub-district. The zip code is filled by the last pick with no
        // typing, as the next assertion shows.
        pick(address, R.id.selectCountry, "Thailand");
        pick(address, R.id.selectProvince, "Bangkok");
        pick(address, R.id.selectDistrict, "Pathum Wan");
        pick(address, R.id.selectSubDistrict, "Lumphini");
        assertEquals("10330", ((TextView) in(address, R.id.zipCode)).getText().toString());
        type(address, R.id.address, "99/1");
        type(address, R.id.road, "Rama 1");
        click(address, R.id.btnSave);
        confirmAndWaitFor("Your profile is saved");
        // The server record holds the new first name and keeps the address by sub-district id, not
        // by name.
        assertEquals("Somsak", user().get("firstname").getAsString());
        assertEquals("10101", user().getAsJsonObject("address").get("subdistrict_id").getAsString());

        // Going back and reopening the personal page proves the values come back from a new load,
        // not from the views just edited.
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(ProfileManagement.class, 5000));
        host.click(R.id.personal);
        personal = page(PersonalInformation.class);
        assertEquals("Somsak", ((TextView) in(personal, R.id.firstName)).getText().toString());
        assertEquals("Jaidee", ((TextView) in(personal, R.id.lastName)).getText().toString());
        assertTrue(((RadioButton) in(personal, R.id.rdbFemale)).isChecked());
        assertEquals("1234567890123", ((TextView) in(personal, R.id.refID)).getText().toString());
        // page() now waits on the newly opened MyProfile, so this is the fresh Address page.
        address = page(Address.class);
        assertEquals("Thailand", ((TextView) in(address, R.id.country)).getText().toString());
        assertEquals("Bangkok", ((TextView) in(address, R.id.province)).getText().toString());
        assertEquals("Pathum Wan", ((TextView) in(address, R.id.district)).getText().toString());
        assertEquals("Lumphini", ((TextView) in(address, R.id.subDistrict)).getText().toString());
        // The lambda needs an effectively final copy because address was reassigned. The zip code
        // is waited for since it fills after the other fields.
        View shownAddress = address;
        assertTrue(host.waitFor(() -> "10330".equals(((TextView) in(shownAddress, R.id.zipCode)).getText().toString()), 2000));
        assertEquals("99/1", ((TextView) in(address, R.id.address)).getText().toString());
        assertEquals("Rama 1", ((TextView) in(address, R.id.road)).getText().toString());
    }

    @Test
    public void personalInformationIsShownAgainAfterTheAppIsKilled() {
        openProfileMenu(R.id.personal);
        page(PersonalInformation.class);
        // The screen is recreated as after the app is killed, and page() then finds the recreated
        // PersonalInformation page. The one-second run lets it finish loading before the phone is
        // read.
        host.restoreFromSavedState();
        View personal = page(PersonalInformation.class);
        host.run(1000);
        // An edit field keeps its own text; the phone is none, so only the page's arguments bring it back.
        assertEquals("0812345678", ((TextView) in(personal, R.id.phone)).getText().toString());
    }

    @Test
    public void profileRefusesAShortNameAndAnAddressWithoutItsProvince() {
        openProfileMenu(R.id.personal);
        View personal = page(PersonalInformation.class);
        // A one-letter first name is refused with an error on its field. A 5-digit ref id is
        // refused too, while the 13 digits of the save test pass.
        type(personal, R.id.firstName, "S");
        click(personal, R.id.btnSave);
        assertEquals(string(R.string.enterFirstNameInvalid), String.valueOf(((EditText) in(personal, R.id.firstName)).getError()));
        type(personal, R.id.firstName, "Somsak");
        type(personal, R.id.refID, "12345");
        click(personal, R.id.btnSave);
        assertEquals(string(R.string.entertaxid), String.valueOf(((EditText) in(personal, R.id.refID)).getError()));

        host.click(string(R.string.address));
        View address = page(Address.class);
        pick(address, R.id.selectCountry, "Thailand");
        click(address, R.id.btnSave);
        // The province message shows and nothing reaches the server: the first name is still the
        // seeded one and there is no address object.
        assertTrue(host.shows(string(R.string.pleaseSelectProvince)));
        assertEquals("Somchai", user().get("firstname").getAsString());
        assertFalse(user().has("address"));

        // A province picked in one country is not saved with another.
        host.click(R.id.btnPositive);
        pick(address, R.id.selectProvince, "Bangkok");
        pick(address, R.id.selectDistrict, "Pathum Wan");
        pick(address, R.id.selectSubDistrict, "Lumphini");
        // Changing the country after a full pick leaves the old province behind, so saving asks
        // for a province again.
        pick(address, R.id.selectCountry, "Laos");
        click(address, R.id.btnSave);
        assertTrue(host.shows(string(R.string.pleaseSelectProvince)));
        assertFalse(user().has("address"));
    }

    /** The last intent the app sent out with the action. */
    private Intent sentOut(String action) {
        // found is overwritten on every match, so the last intent with the action wins when it was
        // sent more than once. The assert names the action if none was sent.
        Intent found = null;
        for (Intent sent : host.external()) {
            if (action.equals(sent.getAction())) {
                found = sent;
            }
        }
        assertNotNull("nothing sent out for " + action, found);
        return found;
    }

    @Test
    public void newPictureFromTheGalleryIsUploadedAndShown() {
        // Both permissions are granted up front, so the explanation and system prompt of
        // pictureAsksForThePermissionsFirst are skipped and the gallery choice opens at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        openProfileMenu(R.id.personal);
        View personal = page(PersonalInformation.class);
        click(personal, R.id.updateImageProfile);
        host.click(R.id.gallery);
        // The gallery app: the user picks a picture and it answers the app.
        shadowOf((Activity) host.current()).receiveResult(sentOut(Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(MediaStoreProvider.addPicture(host.context())));
        // The picked picture goes to PictureAction for cropping. Crop is tapped only once the
        // cropper holds an image, and the app then returns to MyProfile.
        assertNotNull(host.waitForActivity(PictureAction.class, 5000));
        CropImageView crop = host.view(R.id.cropImageView);
        assertTrue(host.waitFor(() -> crop.getCroppedImage() != null, 5000));
        host.click(R.id.crop);
        assertNotNull(host.waitForActivity(MyProfile.class, 5000));

        // The upload is waited for in the server record. The stored path must equal the picture
        // path Config keeps, and the page's image must get a drawable.
        assertTrue(host.waitFor(() -> user().has("picture_profile"), 5000));
        String path = user().get("picture_profile").getAsString();
        assertEquals(path, new Config(host.context()).getPictureProfile());
        android.widget.ImageView shown = in(page(PersonalInformation.class), R.id.profile_image);
        assertTrue(host.waitFor(() -> shown.getDrawable() != null, 5000));
    }

    @Test
    public void phoneNumberIsChangedThroughItsVerification() {
        openProfileMenu(R.id.personal);
        click(page(PersonalInformation.class), R.id.layoutPhone);
        assertNotNull(host.waitForActivity(ForceVerify.class, 5000));
        host.type(R.id.edtMobile, "0898765432");
        host.click(R.id.btnRequestOTP);
        // The keyboard appears once the OTP request has gone through, which also means the server
        // has logged the code.
        assertTrue(host.waitFor(() -> host.view(R.id.keyboard) != null, 5000));
        String otp = null;
        // The last log line for this number wins, and the code is the text after its last space; a
        // line ending in " 123456" gives "123456". If no line matches, otp stays null and the
        // split below throws.
        for (String line : host.server.log()) {
            if (line.startsWith("OTP for 0898765432: ")) {
                otp = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        View keyboard = host.view(R.id.keyboard);
        // split("") yields one string per character, each the tag of a key view. Tapping them in
        // order enters the code, and the last tap completes verification and returns to MyProfile.
        for (String key : otp.split("")) {
            keyboard.findViewWithTag(key).performClick();
        }
        assertNotNull(host.waitForActivity(MyProfile.class, 5000));
        assertEquals("0898765432", ((TextView) in(page(PersonalInformation.class), R.id.phone)).getText().toString());
        assertEquals("0898765432", user().get("phone").getAsString());
    }

    /**
     * Called from ProfileCarManagement. The 500 ms run lets the form load before the pickers are
     * used, and save is tapped without waiting for the answer, which callers check.
     */
    private void addCar(String brand, String model, String province, String license) {
        host.click(R.id.btnAdd);
        assertNotNull(host.waitForActivity(CarAction.class, 5000));
        host.run(500);
        pickOnScreen(R.id.selectCarBrand, brand);
        pickOnScreen(R.id.selectCarModel, model);
        pickOnScreen(R.id.selectCarProvince, province);
        host.type(R.id.licensePlat, license);
        host.click(R.id.btnSave);
    }

    /**
     * This retries like pick(), but taps the picker through Host on the current screen rather than
     * inside a pager page.
     */
    private void pickOnScreen(int picker, String entry) {
        for (int i = 0; i < 10 && host.text(entry) == null; i++) {
            host.click(picker);
            host.waitFor(() -> host.text(entry) != null, 1000);
        }
        host.click(entry);
        host.run(300);
    }

    private boolean listed(String text) {
        // The car list screen must be current, so text still shown by the form or a dialog does
        // not count.
        return host.current() instanceof ProfileCarManagement && host.shows(text);
    }

    @Test
    public void carsAreAddedEditedAndDeleted() {
        openProfileMenu(R.id.myCar);
        assertNotNull(host.waitForActivity(ProfileCarManagement.class, 5000));
        addCar("Volta", "Volta City", "Bangkok", "1AB 234");
        assertTrue(host.waitFor(() -> host.shows("Your car is added"), 5000));
        host.click(R.id.btnPositive);
        // The list shows the car as brand followed by the model in parentheses.
        assertTrue(host.waitFor(() -> listed("1AB 234") && host.shows("Volta (Volta City)"), 5000));

        host.click(R.id.icEdit);
        assertNotNull(host.waitForActivity(CarAction.class, 5000));
        assertTrue(host.waitFor(() -> "Volta City".equals(((TextView) host.view(R.id.carModel)).getText().toString()), 2000));
        host.type(R.id.licensePlat, "2CD 567");
        pickOnScreen(R.id.selectCarProvince, "Chiang Mai");
        host.click(R.id.btnSave);
        assertTrue(host.waitFor(() -> host.shows("Your car is saved"), 5000));
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> listed("2CD 567") && host.shows("Chiang Mai"), 5000));
        // The old plate is gone, so the edit replaced the car rather than adding one.
        assertFalse(host.shows("1AB 234"));

        // Removal asks for confirmation first; afterwards the server holds no cars for the user.
        host.click(R.id.icRemove);
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> !host.shows("2CD 567"), 5000));
        assertEquals(0, host.server.store.cars(user()).size());
    }

    @Test
    public void carFormAsksForTheBrandAndTheServerRefusesAPlateTaken() {
        openProfileMenu(R.id.myCar);
        assertNotNull(host.waitForActivity(ProfileCarManagement.class, 5000));
        host.click(R.id.btnAdd);
        assertNotNull(host.waitForActivity(CarAction.class, 5000));
        host.type(R.id.licensePlat, "1AB 234");
        host.click(R.id.btnSave);
        // Saving with only a plate is refused, asking for the brand first.
        assertTrue(host.shows(string(R.string.pleaseSelectCarBrand)));
        host.click(R.id.btnPositive);
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(ProfileCarManagement.class, 5000));

        addCar("Volta", "Volta City", "Bangkok", "1AB 234");
        host.click(R.id.btnPositive);
        assertTrue(host.waitFor(() -> listed("1AB 234"), 5000));
        // The same plate in lower case is refused by the server as already registered, so its
        // plate check ignores case and the store keeps one car.
        addCar("Ampere", "Ampere One", "Bangkok", "1ab 234");
        assertTrue(host.waitFor(() -> host.shows("A car with this license plate is already registered"), 5000));
        assertEquals(1, host.server.store.cars(user()).size());
    }

    @Test
    public void partnerOpensItsOwnersStationsAndAStation() {
        openAccount();
        clickRow(R.id.listMenu, string(R.string.partnership));
        assertNotNull(host.waitForActivity(PartnerController.class, 5000));
        GridView grid = host.view(R.id.gridView);
        // The grid holds two partners: the first has stations and the second has none. The tile's
        // selected view is tapped, not the tile itself.
        assertTrue(host.waitFor(() -> grid.getChildCount() == 2, 5000));
        grid.getChildAt(0).findViewById(R.id.selected).performClick();
        host.run(200);
        assertTrue(host.waitFor(() -> host.shows("Green Mall Co., Ltd.") && host.shows("Green Mall Rama 1"), 5000));
        host.click("Green Mall Rama 1");
        StationDetails details = host.waitForActivity(StationDetails.class, 5000);
        assertNotNull(details);
        // The station screen receives the station id as a string extra.
        assertEquals("1", details.getIntent().getStringExtra("id"));
    }

    @Test
    public void partnerWithoutStationsOffersItsWebsite() {
        openAccount();
        clickRow(R.id.listMenu, string(R.string.partnership));
        // grid is null if PartnerController never showed, and the next waitFor then fails with a
        // NullPointerException.
        GridView grid = host.waitForActivity(PartnerController.class, 5000) == null ? null : host.view(R.id.gridView);
        assertTrue(host.waitFor(() -> grid.getChildCount() == 2, 5000));
        grid.getChildAt(1).findViewById(R.id.selected).performClick();
        host.run(200);
        // A partner without stations offers its website in a dialog. Confirming sends an
        // ACTION_VIEW intent with that address.
        assertTrue(host.shows(string(R.string.openWebsite) + " https://www.example.com/road-coffee"));
        host.click(R.id.btnPositive);
        assertEquals(Uri.parse("https://www.example.com/road-coffee"), sentOut(Intent.ACTION_VIEW).getData());
    }

    @Test
    public void deleteAccountLogsOutAndTheServerForgetsTheUser() {
        openAccount();
        clickRow(R.id.listMenu, string(R.string.delacc));
        assertNotNull(host.waitForActivity(DeleteAccountController.class, 5000));
        // The reasons are loaded from the server, so one is waited for before being chosen.
        assertTrue(host.waitFor(() -> host.shows("Too few stations near me"), 5000));
        host.click("Too few stations near me");
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(DeleteAccountActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Before you delete your account"), 5000));
        host.click(R.id.btnNext);
        // The password goes in edtName, and the seeded user's password is accepted.
        host.type(R.id.edtName, "secret123");
        host.click(R.id.confirm);
        assertTrue(host.waitFor(() -> host.shows("Your account is deleted"), 5000));
        host.click(R.id.btnPositive);
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        host.run(500);
        // Deletion clears the stored token, and the server drops the user both by login and by
        // token.
        assertTrue(new Config(host.context()).getAccessToken().isEmpty());
        assertNull(host.server.store.userByLogin("0812345678"));
        assertNull(host.server.store.userByToken("seed-token-somchai"));
    }

    @Test
    public void deleteAccountAsksForTheOtherReasonAndRefusesAWrongPassword() {
        openAccount();
        clickRow(R.id.listMenu, string(R.string.delacc));
        assertTrue(host.waitFor(() -> host.shows("Other"), 5000));
        host.click("Other");
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(DeleteAccountActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("Before you delete your account"), 5000));
        // With Other chosen, Next stays disabled until feedback is typed.
        assertFalse(host.view(R.id.btnNext).isEnabled());
        host.type(R.id.edtFeedback, "Moving abroad");
        host.click(R.id.btnNext);

        // An empty password is stopped by a field error. A wrong one gets the server's refusal,
        // and the user stays on the screen, logged in and still stored.
        host.click(R.id.confirm);
        assertEquals(string(R.string.pleaseEnterPassword), String.valueOf(((TextView) host.view(R.id.edtName)).getError()));
        host.type(R.id.edtName, "not-my-password");
        host.click(R.id.confirm);
        assertTrue(host.waitFor(() -> host.shows("The password is incorrect"), 5000));
        assertTrue(host.current() instanceof DeleteAccountActivity);
        assertNotNull(host.server.store.userByToken("seed-token-somchai"));
        assertFalse(new Config(host.context()).getAccessToken().isEmpty());
    }

    @Test
    public void deleteAccountWithAnOutstandingBalanceGoesToPaymentFirst() {
        // An outstanding amount of 120 is written into the server record before launch. The screen
        // shows it as 120.00 THB and turns Next into the pay button. Confirming the password leads
        // to PaymentController while the user still exists.
        user().addProperty("outstanding", 120);
        openAccount();
        clickRow(R.id.listMenu, string(R.string.delacc));
        assertTrue(host.waitFor(() -> host.shows("Too few stations near me"), 5000));
        host.click("Too few stations near me");
        host.click(R.id.btnNext);
        assertNotNull(host.waitForActivity(DeleteAccountActivity.class, 5000));
        assertTrue(host.waitFor(() -> host.shows("120.00 THB"), 5000));
        assertEquals(string(R.string.payOutstanding), ((TextView) host.view(R.id.btnNext)).getText().toString());
        host.click(R.id.btnNext);
        host.type(R.id.edtName, "secret123");
        host.click(R.id.confirm);
        assertNotNull(host.waitForActivity(evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount.PaymentController.class, 5000));
        assertNotNull(user());
    }

    @Test
    public void contactOpensTheLinePage() {
        openAccount();
        clickRow(R.id.listMenu, string(R.string.contact) + " & " + string(R.string.feedback));
        assertNotNull(host.waitForActivity(SettingsFMController.class, 5000));
        host.click(R.id.btnNext);
        // Robolectric does not check by default whether an activity can handle an intent, so the
        // app's first choice, a line: URI, is the one intent sent.
        assertEquals(1, host.external().size());
        assertEquals(Intent.ACTION_VIEW, host.external().get(0).getAction());
        assertEquals("line", host.external().get(0).getData().getScheme());
    }

    @Test
    public void contactFallsBackToTheLineWebPageWithoutTheLineApp() {
        // A device with a browser and without the LINE app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves fails. A browser
        // is registered only for the https page, so the line: URI cannot start and the single
        // intent sent uses https.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(host.context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://page.line.me/evstation")), browser);

        openAccount();
        clickRow(R.id.listMenu, string(R.string.contact) + " & " + string(R.string.feedback));
        assertNotNull(host.waitForActivity(SettingsFMController.class, 5000));
        host.click(R.id.btnNext);
        assertEquals(1, host.external().size());
        assertEquals("https", host.external().get(0).getData().getScheme());
    }

    @Test
    public void pictureAsksForThePermissionsFirst() {
        openProfileMenu(R.id.personal);
        click(page(PersonalInformation.class), R.id.updateImageProfile);
        // Without permissions, an explanation dialog shows first, and confirming it asks the
        // system. After a refusal no gallery choice appears; the second try, granted, opens it.
        assertTrue(host.shows(string(R.string.turnOnPermissionCamera)));
        host.click(R.id.btnPositive);
        // The system asks; the user refuses, and no choice of picture opens.
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertNull(host.view(R.id.gallery));

        click(page(PersonalInformation.class), R.id.updateImageProfile);
        host.click(R.id.btnPositive);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertNotNull(host.view(R.id.gallery));
    }

    /** Plays the system's permission prompt: the user answers it for every permission asked. */
    private void answerPermissions(int answer) {
        Activity activity = host.current();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", asked);
        // Every permission asked gets the same answer. Granting also updates the application's
        // permission state, so later checks agree with the answer.
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, answer);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        Intent answered = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The answer is dispatched as an activity result under the request-permissions key with
        // the request's code and the names and results extras. This is how the framework routes a
        // permission answer back to the activity.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answered);
        host.run(300);
    }

    /**
     * Drags the row with the text (by its handle) down below the row with the other text, as a
     * finger would; the rows stay inside the list, so it does not scroll.
     */
    private void dragBelow(RecyclerView list, String text, String other) {
        // The rows are the parents of the text views. The touch starts at the handle's centre in
        // list coordinates, that is the row offset plus the handle offset.
        View row = (View) host.text(text).getParent();
        View below = (View) host.text(other).getParent();
        View handle = row.findViewById(R.id.selected);
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The distance is the gap between the two rows' bottoms plus 4 px, so the row ends just
        // past the other. For example, bottoms of 100 and 180 give 84 px, moved in six steps of 14
        // px.
        float distance = below.getBottom() - row.getBottom() + 4;
        long down = android.os.SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 6; i++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + i * distance / 6);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + distance);
        host.run(500);
    }

    private void touch(RecyclerView list, long down, int action, float x, float y) {
        // Every event carries the same down time, so the list sees one gesture. Each event is
        // recycled after dispatch, and 40 ms runs between steps.
        MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        host.run(40);
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndSent() {
        openAccount();
        clickRow(R.id.listMenu, string(R.string.settings));
        assertNotNull(host.waitForActivity(SettingsController.class, 5000));
        host.click(string(R.string.changeLanguage));
        assertNotNull(host.waitForActivity(SettingsFMController.class, 5000));
        // Dragging English below Thai puts Thai first, which the app takes as the choice. It is
        // stored in Config, set as the default locale, and applied to the screen's configuration.
        dragBelow(host.view(R.id.listSchedule), string(R.string.langEN), string(R.string.langTH));
        assertEquals("th", new Config(host.context()).getLanguage());
        assertEquals("th", java.util.Locale.getDefault().getLanguage());
        assertEquals("th", host.current().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Back on the Account tab, the menu is in Thai and the server answers in the language sent.
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(SettingsController.class, 5000));
        host.current().onBackPressed();
        assertNotNull(host.waitForActivity(CenterController.class, 5000));
        // From here on, the menu row and the delete screen's question are matched by their Thai
        // text.
        clickRow(R.id.listMenu, "ลบบัญชี");
        assertTrue(host.waitFor(() -> host.shows("ทำไมคุณจึงจะลบบัญชี"), 5000));

        // Started again, the tabs and Home are in Thai too.
        host.launchMain(null);
        assertNotNull(host.waitForActivity(CenterController.class, 10000));
        assertTrue(host.waitFor(() -> host.shows("ตารางการจอง") && host.shows("กิจกรรมล่าสุด"), 5000));
    }
}
