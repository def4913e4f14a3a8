/*
 * Delivers Firebase messaging events to whichever service the app's manifest registers for them,
 * then reads the posted notifications from Robolectric's NotificationManager shadow. The cases
 * cover a data message (title and body extras), a notification message (notification_title and
 * notification_body), a data message without a title that posts nothing, and a refreshed token
 * that must reach the server on a later request. deliver builds the service through Robolectric,
 * so each message runs through a real service instance rather than a direct method call.
 */
package evcl.energyabsolute.co.th.evcl.center.fireBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.controller.Splash;
import standin.Host;

/** Push messages shown as notifications, and a refreshed push token reaching the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    /** The app's service for Firebase's messaging events, found as the system finds it. */
    @SuppressWarnings("unchecked")
    private Class<? extends Service> messagingService() throws ClassNotFoundException {
        // The service is found through the package manager, so the test fails unless the manifest
        // registers exactly one service in this package for the messaging action.
        Intent event = new Intent(MESSAGING_EVENT).setPackage(host.context().getPackageName());
        List<ResolveInfo> found = host.context().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, found.size());
        return (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
    }

    /** Hands the message to the app as Firebase does: the event intent to the app's service. */
    private void deliver(Intent message) throws ClassNotFoundException {
        // The message's extras travel in the intent, with the action set to the messaging event,
        // and startCommand(0, 1) hands that intent to the newly created service.
        Robolectric.buildService(messagingService(), message.setAction(MESSAGING_EVENT)).create().startCommand(0, 1);
    }

    private List<Notification> shown() {
        NotificationManager manager = (NotificationManager) host.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // getAllNotifications lists what the app has posted since the host started, so the count
        // checks below see only this test's messages.
        return shadowOf(manager).getAllNotifications();
    }

    private static String title(Notification notification) {
        // String.valueOf turns a missing title into "null", so a failing check shows a readable
        // value instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void dataMessageShowsANotificationThatOpensTheApp() throws Exception {
        deliver(new Intent().putExtra("message_id", "m-1").putExtra("title", "Charging finished")
                .putExtra("body", "Your car is charged: 18.40 kWh."));
        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("Charging finished", title(notification));
        assertEquals("Your car is charged: 18.40 kWh.", text(notification));
        // The saved intent of contentIntent names Splash, so tapping the notification opens the
        // app through its normal start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void notificationMessageShowsANotification() throws Exception {
        deliver(new Intent().putExtra("message_id", "m-2").putExtra("notification_title", "Promotion")
                .putExtra("notification_body", "Double points this weekend."));
        assertEquals(1, shown().size());
        // Notification messages use the notification_ prefixed keys, which end up as the same
        // title and text fields as a data message.
        assertEquals("Promotion", title(shown().get(0)));
        assertEquals("Double points this weekend.", text(shown().get(0)));
    }

    @Test
    public void dataMessageWithoutATitleShowsNothing() throws Exception {
        deliver(new Intent().putExtra("message_id", "m-3").putExtra("body", "No title here."));
        // A body without a title posts nothing at all.
        assertTrue(shown().isEmpty());
    }

    @Test
    public void refreshedTokenIsSentWithTheNextCall() throws Exception {
        new Config(host.context()).setConfig("access_token", "seed-token-somchai");
        host.launchMain(null);
        // The user must be logged in first, so that a later request from the app carries a session
        // the server can tie the token to.
        assertNotNull(host.waitForActivity(CenterController.class, 10000));

        ((MyFirebaseMessagingService) Robolectric.buildService(messagingService()).create().get()).onNewToken("refreshed-token-1");
        // onNewToken is called on a freshly created service, and the token is not checked right
        // away. Opening the Notification tab makes the app call the server, and only after that
        // call must the server hold the refreshed token for the user.
        BottomNavigationView navigation = host.view(R.id.bottomNavigation);
        navigation.findViewById(R.id.notification).performClick();
        host.run(300);
        assertTrue(host.waitFor(() -> host.shows("Charging finished"), 3000));
        // The token is read from the server's store, so the check proves the token was sent with
        // the request, not only stored on the device.
        assertEquals("refreshed-token-1", host.server.store.userByToken("seed-token-somchai").get("fcm_token").getAsString());
    }
}
