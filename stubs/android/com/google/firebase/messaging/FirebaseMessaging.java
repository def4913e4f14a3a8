// Stand-in for Firebase Cloud Messaging (the real SDK needs Google's servers): the registration
// token is an id made on this device and kept in the app's private preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFERENCES = "firebase_messaging_stand_in";
    private static final String KEY = "registration_token";
    private static FirebaseMessaging instance;

    /** Used when no application context can be found: the id then lasts for this process only. */
    private String memoryToken;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null)
            instance = new FirebaseMessaging();
        return instance;
    }

    /** Already complete. */
    public synchronized Task<String> getToken() {
        Context context = applicationContext();
        if (context == null) {
            if (memoryToken == null)
                memoryToken = UUID.randomUUID().toString();
            return Tasks.forResult(memoryToken);
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, token).apply();
        }
        return Tasks.forResult(token);
    }

    /** The running application, which the callers do not pass in; null if it cannot be found. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
