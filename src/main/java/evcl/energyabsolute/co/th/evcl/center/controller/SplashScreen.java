package evcl.energyabsolute.co.th.evcl.center.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.ExitApplication;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.ForceVerify;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.Login;
import evcl.energyabsolute.co.th.evcl.center.preview.PreviewApp;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {

    /**
     * The activity itself, passed as the context to dialogs and to the screens started from the
     * response handlers.
     */
    private final Activity activity = this;

    /**
     * Settings store that supplies the saved access token and receives access_token, username,
     * picture_profile and allow_pdpa as the token check decides.
     */
    private final Config config = new Config(this);
    private final Functions functions = new Functions(this);

    /**
     * False only until the first onResume of this instance; every later resume recreates the
     * screen.
     */
    private boolean firstLoad = false;
    /**
     * Token from the deep link, forwarded to the deep-link variants of the next screens; set to
     * empty rather than null when the link has no token parameter.
     */
    private String mToken = "";
    private String mStationCode = "";
    /**
     * True only when the launch link starts with the station scheme and carries an id; it switches
     * each routing branch to its deep-link variant.
     */
    private boolean comeInWithDeepLink = false;
    /**
     * Set only on API 24 and up, and cleared in onStop after unregistering.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    public static boolean firstTime = true;

    /**
     * Ids given to getCallback so its single Retrofit callback can pick responseCheckVersion or
     * responseIsTokenValid.
     */
    private final int CHECK_VERSION = 1;
    private final int CHECK_AUTHENTICATION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.splash_screen);
            functions.onConnectInternet();
            // Allows network calls on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            Uri data = getIntent().getData();
            if (data != null) {
                String link = data.toString();
                if (link.startsWith("eaanywhere://station")) {
                    comeInWithDeepLink = true;
                    mStationCode = data.getQueryParameter("id");
                    mToken = data.getQueryParameter("token");

                    if (mStationCode == null) {
                        comeInWithDeepLink = false;
                    }

                    if (mToken == null) {
                        mToken = "";
                    }
                }
            }
            // Starts the startup chain; every later step is triggered from the connectivity
            // result.
            onCheckInternet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets Var.isNetworkConnected and then calls next(). On API 24+ next() runs again on every
     * onAvailable and onLost until onStop, so the chain can start more than once.
     */
    private void onCheckInternet() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 24) {
                // The callback is stored as it is registered so onStop can unregister that same
                // object.
                connectivityManager.registerDefaultNetworkCallback(networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        Var.isNetworkConnected = true;
                        next();
                    }

                    @Override
                    public void onLost(@NonNull Network network) {
                        Var.isNetworkConnected =  false;
                        next();
                    }
                });
            } else {
                // Below API 24, one blocking request on a worker thread serves as the probe and
                // only a 200 counts as connected; a probe that fails counts as disconnected.
                // next() runs back on the main thread.
                new Thread(() -> {
                    try {
                        URL url = new URL("https://www.google.co.th");
                        HttpURLConnection urlConnect = (HttpURLConnection) url.openConnection();
                        // Values are in milliseconds: up to 60 s each for connect and read.
                        urlConnect.setReadTimeout(60000);
                        urlConnect.setConnectTimeout(60000);
                        urlConnect.connect();
                        Var.isNetworkConnected = urlConnect.getResponseCode() == 200;
                        urlConnect.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Var.isNetworkConnected = false;
                    }
                    // The hop back is needed because next() may build and show a dialog, which has
                    // to happen on the main thread.
                    runOnUiThread(this::next);
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void next() {
        try {
            // Disconnected: the dialog's button finishes this screen and starts it again with the
            // same intent, so a deep link survives the retry. Cancelling exits the whole app
            // through ExitApplication.
            if (!Var.isNetworkConnected) {
                new CustomizeDialog
                        .ShowDialog(activity)
                        .setType(CustomizeDialog.ERROR)
                        .setTitle(getResources().getString(R.string.internet_disconnection))
                        .setContent(getResources().getString(R.string.please_try_again))
                        .onClickListener(() -> { finish(); startActivity(getIntent()); })
                        .onCancelListener(() -> ExitApplication.exit(this))
                        .show();
            } else {
                init();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {

            // Cached installation token, with no forced refresh, saved as device_token. The chain
            // goes on to the version check only on success, so a failed fetch is logged and
            // nothing further runs. The activity-scoped listener is dropped when the activity
            // stops.
            FirebaseInstallations.getInstance().getToken(false).addOnSuccessListener(this, result -> {
                String idInstance = result.getToken();
                new Config(this).setConfig("device_token", idInstance);
                clearConfig();
            }).addOnFailureListener(this, Throwable::printStackTrace);

            // The messaging token is fetched in parallel and only saved as fcm_token; it does not
            // gate the version check, and a failed fetch is logged and skipped.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.w("FCM_TOKEN", "Fetching FCM registration token failed", task.getException());
                    return;
                }
                String token = task.getResult();
                new Config(this).setConfig("fcm_token", token);
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void clearConfig() {
        try {
            // Only forwards to the version check; any exception while queueing it is logged.
            checkVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkVersion() {
        try {
            // GET on the version endpoint of the CENTERS service with the default parameters; the
            // reply arrives in getCallback tagged CHECK_VERSION.
            new HttpManager(this)
                    .init(HttpManager.CENTERS)
                    .getService()
                    .Get("version", HttpManager.getParamDefault(this))
                    .enqueue(getCallback(this, CHECK_VERSION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCheckAuthentication() {
        try {
            // With no saved token there is nothing to validate, so the server call is skipped and
            // the preview or login path starts.
            if (config.getAccessToken().isEmpty()) {
                onPreview();
            } else {
                // The saved token is sent twice: as a token header and as a token form field of
                // the multipart body built on the default parameters.
                Map<String, String> headers = new HashMap<>();
                headers.put("token", config.getAccessToken());

                MultipartBody.Builder multipartBodyBuilder = HttpManager.getMultiParamNonBuilder(this);
                multipartBodyBuilder.addFormDataPart("token", config.getAccessToken());

                new HttpManager(this)
                        .init(HttpManager.CENTERS)
                        .getService()
                        .POST("user", "istokenvalid", multipartBodyBuilder.build(), headers)
                        .enqueue(getCallback(this, CHECK_AUTHENTICATION));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void responseCheckVersion(@NonNull Response<JsonObject> response) {
        if (response.code() == 200) {
            try {
                // The body's message field is itself a JSON string, so it is parsed a second time
                // to reach android_build_code.
                JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                final String message = jsonObject.getString("message");
                final JSONObject details = new JSONObject(message);
                // 47 is the build code of this release
                if (47 < details.getInt("android_build_code")) {
                    new CustomizeDialog.ShowDialog(activity)
                            .setType(CustomizeDialog.WARNING)
                            .setContent(getResources().getString(R.string.update_version_application))
                            .isHideCancel(false)
                            .onClickListener(() -> {
                                // Opens the store app through the market scheme. If no activity
                                // handles it, startActivity throws ActivityNotFoundException and
                                // the web store page opens instead.
                                try {
                                    Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                } catch (ActivityNotFoundException e) {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                }
                            })
                            .show();
                } else {
                    onCheckAuthentication();
                }
            } catch (JSONException e) {
                // A malformed body is only logged, so no next screen is started.
                e.printStackTrace();
            }
        } else {
            // Any non-200 status is handed to HandleResponse with its code and message.
            HandleResponse.onResponseHttp(activity, response.code(), response.message());
        }
    }

    private void responseIsTokenValid(@NonNull Response<JsonObject> response) {
        if (response.code() == 200) {
            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                // On success the returned notice value replaces the saved access token before
                // routing. An is_verify of Y counts as verified, and any other value forces
                // verification.
                if (jsonObject.getBoolean("success")) {
                    final String data = jsonObject.getString("data");
                    final JSONObject dataObject = new JSONObject(data);
                    final String is_verify = dataObject.getString("is_verify");
                    config.setConfig("access_token", dataObject.getString("notice"));
                    if (is_verify.equals("Y")) {
                        if (comeInWithDeepLink) {
                            StationDetails.newInstanceWithDeepLink(activity, mStationCode, mToken);
                        } else {
                            // An allow_pdpa of Y is saved and the user goes straight on. Any other
                            // value is saved as N, and AllowPDPA opens with an action telling it
                            // where to continue. In the deep-link branch above, allow_pdpa is
                            // neither read nor saved.
                            String allow_pdpa = dataObject.getString("allow_pdpa");

                            final Config config = new Config(activity);
                            if (allow_pdpa.equals("Y")) {
                                config.setConfig("allow_pdpa", "Y");
                                CenterController.start(activity);
                            } else {
                                config.setConfig("allow_pdpa", "N");
                                startActivity(new Intent(activity, AllowPDPA.class).putExtra("action", AllowPDPA.TOKEN_IS_VALID));
                            }
                        }
                    } else {
                        if (comeInWithDeepLink) {
                            ForceVerify.newInstanceWithDeepLink(activity, mStationCode, mToken);
                        } else {
                            // Same consent rule as the verified branch, with FORCE_VERIFY as the
                            // action to resume after consent.
                            String allow_pdpa = dataObject.getString("allow_pdpa");

                            final Config config = new Config(activity);
                            if (allow_pdpa.equals("Y")) {
                                config.setConfig("allow_pdpa", "Y");
                                ForceVerify.newInstance(activity);
                            } else {
                                config.setConfig("allow_pdpa", "N");
                                startActivity(new Intent(activity, AllowPDPA.class).putExtra("action", AllowPDPA.FORCE_VERIFY));
                            }
                        }
                    }
                } else {
                    // A token the server rejects clears the saved session fields before falling
                    // back to the preview or login path.
                    config.setConfig("access_token", "");
                    config.setConfig("username", "");
                    config.setConfig("picture_profile", "");
                    onPreview();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            HandleResponse.onResponseHttp(activity, response.code(), response.message());
        }
    }

    /**
     * Builds the shared Retrofit callback: id picks the response handler, and any other id leaves
     * the response unhandled. The fragment argument is this screen, passed to the warning shown on
     * failure.
     */
    private Callback<JsonObject> getCallback(SplashScreen fragment, int id) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (id == CHECK_VERSION) {
                    responseCheckVersion(response);
                } else if (id == CHECK_AUTHENTICATION) {
                    responseIsTokenValid(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Any transport failure shows the same fixed warning text whatever the cause, and
                // the chain goes no further.
                new HandleResponse().onEventWarning(fragment, "No Content (204), Please try again !");
                t.printStackTrace();
            }
        };
    }

    private void onPreview() {
        try {
            // Waits 1000 ms, one second, before leaving the splash. A deep link goes to the login
            // screen with the station and token; otherwise the app preview starts. The Handler
            // posts to the looper of the calling thread.
            new Handler().postDelayed(() -> {
                if (comeInWithDeepLink) {
                    Login.newInstanceWithDeepLink(activity, mStationCode, mToken);
                } else {
                    PreviewApp.start(activity);
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // An instance made by recreate() starts with firstLoad false, so its own first resume
            // only sets the flag. Returning from the store page or from a started screen therefore
            // causes exactly one recreation, which reruns onCreate and the whole chain.
            if (!firstLoad) {
                firstLoad = true;
            } else {
                recreate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback goes with the screen: the resume that follows recreates it and registers anew.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Null below API 24 and after an earlier stop, so each registration is unregistered at
            // most once.
            if (networkCallback != null) {
                ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
