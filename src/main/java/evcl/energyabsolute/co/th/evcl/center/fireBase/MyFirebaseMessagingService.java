/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is saved into Config under
 * FCM_TOKEN, and each incoming message is turned into a string map handed to
 * NotificationService.notification. A message is checked twice, independently: once for a data
 * payload and once for a notification payload. So a message carrying both can raise two
 * notifications.
 */
package evcl.energyabsolute.co.th.evcl.center.fireBase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.library.NotificationService;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // One NotificationService is created per message and shared by both payload branches
        // below.
        NotificationService no = new NotificationService(this);
        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> params = remoteMessage.getData();
                // The message id is added so the notification built from a data payload carries it
                // alongside the sender's own keys.
                params.put("message_id", remoteMessage.getMessageId());
                String pushTitle = params.get("title");
                // Data messages without a "title" key are dropped silently; any other keys do not
                // matter for this check.
                if (pushTitle != null) {
                    no.notification(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (remoteMessage.getNotification() != null) {
            try {
                Map<String, String> params = new HashMap<>();
                // Missing title or body become empty strings, so the map passed on always has all
                // three keys: title, body and message_id.
                String pushTitle = "";
                String pushBody = "";
                if (remoteMessage.getNotification().getTitle() != null) {
                    pushTitle = remoteMessage.getNotification().getTitle();
                }
                if (remoteMessage.getNotification().getBody() != null) {
                    pushBody = remoteMessage.getNotification().getBody();
                }
                params.put("title", pushTitle);
                params.put("body", pushBody);
                params.put("message_id", remoteMessage.getMessageId());
                no.notification(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void sendRegistrationToServer(String token) {
        // Every call to the server sends the stored fcm_token.
        new Config(this).setConfig(Config.FCM_TOKEN, token);
    }
}
