// Stand-in for Firebase's RemoteMessage (the real SDK needs Google's servers). Built from a
// Bundle: "message_id", "notification_title" and "notification_body" are read as such, and every
// other string value is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static final String MESSAGE_ID = "message_id";
    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String NOTIFICATION_BODY = "notification_body";

    public static class Notification {
        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }

    private final String messageId;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Bundle b = bundle != null ? bundle : new Bundle();
        messageId = b.getString(MESSAGE_ID);
        String title = b.getString(NOTIFICATION_TITLE), body = b.getString(NOTIFICATION_BODY);
        notification = title != null || body != null ? new Notification(title, body) : null;
        for (String key : b.keySet()) {
            Object value = b.get(key);
            if (value instanceof String && !key.equals(MESSAGE_ID) && !key.equals(NOTIFICATION_TITLE) && !key.equals(NOTIFICATION_BODY))
                data.put(key, (String) value);
        }
    }

    @Nullable
    public String getMessageId() {
        return messageId;
    }

    /** The data entries; the map may be changed by the caller. */
    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }
}
