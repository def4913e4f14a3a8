// Stand-in for Firebase Installations (the real SDK needs Google's servers): the token is an id
// made on this device and kept in the app's private preferences.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private static final String PREFERENCES = "firebase_installations_stand_in";
    private static final String KEY = "installation_token";
    private static FirebaseInstallations instance;

    /** Used when no application context can be found: the id then lasts for this process only. */
    private String memoryToken;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null)
            instance = new FirebaseInstallations();
        return instance;
    }

    /** Already complete; forceRefresh makes and keeps a new id. */
    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        Context context = applicationContext();
        if (context == null) {
            if (memoryToken == null || forceRefresh)
                memoryToken = UUID.randomUUID().toString();
            return Tasks.forResult(new InstallationTokenResult(memoryToken));
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY, null);
        if (token == null || forceRefresh) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, token).apply();
        }
        return Tasks.forResult(new InstallationTokenResult(token));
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
