package evcl.energyabsolute.co.th.evcl.center.library;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.controller.Splash;

import java.util.Map;

/**
 * Shows a received push as a notification. A tap opens the app from its launcher screen.
 */
public class NotificationService {

    private static final String CHANNEL_ID = "push_notification";

    private final Context context;

    public NotificationService(Context context) {
        this.context = context;
    }

    /**
     * params holds "title", "body" and "message_id". The message id gives the notification id, so
     * a later post for the same message replaces the earlier one.
     */
    public void notification(Map<String, String> params) {
        try {
            String title = params.get("title");
            String body = params.get("body");
            String messageId = params.get("message_id");
            int id = messageId != null ? messageId.hashCode() : (int) System.currentTimeMillis();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }

            // Splash is the launcher screen; it passes on to the login check and the center screen.
            Intent intent = new Intent(context, Splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_ea_anywhere_small)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
