/*
 * Signs a user in with a phone number or email plus a password, then routes them by the account's
 * verification and PDPA consent flags. onCreate reads optional deep-link extras, prefills a
 * remembered username, and wires the register, forgot-password and login controls; register passes
 * the deep-link id and token on to CreateAccount. onLogin validates the fields and posts them with
 * the device UUID to "user"/"login". On success it stores the remember choice, access token,
 * username, picture and consent flag in Config before opening the next screen. After a deep-link
 * launch, back opens CenterController instead of leaving normally.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.controller.AllowPDPA;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;
import evcl.energyabsolute.co.th.evcl.databinding.LoginBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {
    private final Activity activity = this;
    private LoginBinding B;
    private Typeface typeface;
    /**
     * Deep-link values passed unchanged to CreateAccount, ForceVerify or StationDetails; null when
     * the activity was started without them.
     */
    private String id, token;

    boolean withDeepLink = false;

    public static void newInstance(Context c) {
        try {
            c.startActivity(new Intent(c, Login.class));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void newInstanceWithDeepLink(Context c, String id, String token) {
        try {
            Intent i = new Intent(c, Login.class);
            i.putExtra("id", id);
            i.putExtra("deepLink", true);
            i.putExtra("token", token);
            c.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound outside the try block so the listeners and onLogin can rely on B even if reading
        // the extras throws.
        B = DataBindingUtil.setContentView(activity, R.layout.login);
        try {
            id = getIntent().getStringExtra("id");
            token = getIntent().getStringExtra("token");
            withDeepLink = getIntent().getBooleanExtra("deepLink", false);

            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            typeface = CustomFont.getTypeFace(activity);

            B.register.setOnClickListener(view -> {
                if (withDeepLink)
                    CreateAccount.newInstanceWithDeepLink(activity, id, token);
                else
                    CreateAccount.newInstance(activity);
            });

            B.btnLogin.setOnClickListener(view -> onLogin());

            B.layoutMain.setOnClickListener(view -> onHideSoftKeyboard());

            Config config = new Config(activity);
            // An empty saved value means nothing is remembered. Otherwise the name is prefilled
            // and the box ticked, so logging in again keeps remembering it.
            String rememberUser = config.getRememberLogin();
            if (!rememberUser.isEmpty()) {
                B.edtUsername.setText(rememberUser);
                B.remember.setChecked(true);
            }

            B.forgetPassword.setOnClickListener(v -> ForgetPassword.newInstance(activity));

            B.layoutMain.setOnClickListener(view -> onHideSoftKeyboard());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLogin() {
        try {
            // Both fields are trimmed, so a password with leading or trailing spaces is sent
            // without them.
            String username = Objects.requireNonNull(B.edtUsername.getText()).toString().trim();
            String password = Objects.requireNonNull(B.edtPassword.getText()).toString().trim();

            if (username.isEmpty()) {
                B.edtUsername.setError(span(typeface, getResources().getString(R.string.pleaseEnterPhoneOrEmail)));
                B.edtUsername.requestFocus();
            } else if (password.isEmpty()) {
                B.edtPassword.setError(span(typeface, getResources().getString(R.string.pleaseEnterPassword)));
                B.edtPassword.requestFocus();
            } else {
                Map<String, String> map = new HashMap<>();
                // The username is sent under the "email" key whether the user typed a phone number
                // or an email.
                map.put("email", username);
                map.put("password", password);
                // Device.UUID ties the login request to this device's identifier.
                map.put("uuid", Device.UUID(getApplicationContext()));

                Call<JsonObject> call = new HttpManager(activity)
                        .init(HttpManager.CENTERS).getService()
                        .POST("user", "login", HttpManager.getMultiParam(activity), map);

                // No progress dialog is shown, and a failed call shows a warning.
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            try {
                                JSONObject json = new JSONObject(Objects.requireNonNull(response.body()).toString());
                                String message = json.getString("message");
                                if (json.getBoolean("success")) {

                                    // An unticked box stores an empty string, which clears any
                                    // remembered username for the next launch.
                                    String rememberLogin = B.remember.isChecked() ? username : "";
                                    new Config(activity).setConfig("remember_login", rememberLogin);

                                    // If "data" lacks any key read below, a JSONException skips
                                    // the rest. By then remember_login is already saved, but
                                    // routing never happens and only a log line appears.
                                    JSONObject data = new JSONObject(json.getString("data"));
                                    Config config = new Config(activity);
                                    config.setConfig("access_token", data.getString("access_token"));
                                    config.setConfig("username", data.getString("username"));
                                    config.setConfig("picture_profile", data.getString("picture_profile"));

                                    String isVerify = data.getString("is_verify");
                                    String allowPdpa = data.getString("allow_pdpa");
                                    config.setConfig("allow_pdpa", allowPdpa);
                                    // With consent "Y": an unverified deep-link user goes to
                                    // ForceVerify with id and token, any other deep-link user to
                                    // StationDetails, an unverified normal user to ForceVerify,
                                    // and everyone else to CenterController. This branch counts
                                    // only "N" as unverified, while the non-consent branch counts
                                    // only "Y" as verified.
                                    if (allowPdpa.equals("Y")) {
                                        if (isVerify.equals("N") && withDeepLink) {
                                            ForceVerify.newInstanceWithDeepLink(activity, id, token);
                                        } else {
                                            if (withDeepLink)
                                                StationDetails.newInstanceWithDeepLink(activity, id, token);
                                            else {
                                                if (isVerify.equals("N")) {
                                                    ForceVerify.newInstance(activity);
                                                } else {
                                                    CenterController.start(activity);
                                                }
                                            }
                                        }
                                    } else {
                                        // Any value other than "Y" is stored as "N", replacing
                                        // what was saved above. AllowPDPA gets TOKEN_IS_VALID for
                                        // verified users and FORCE_VERIFY otherwise.
                                        config.setConfig("allow_pdpa", "N");
                                        if (isVerify.equals("Y")) {
                                            startActivity(new Intent(activity, AllowPDPA.class).putExtra("action", AllowPDPA.TOKEN_IS_VALID));
                                        } else {
                                            startActivity(new Intent(activity, AllowPDPA.class).putExtra("action", AllowPDPA.FORCE_VERIFY));
                                        }
                                    }
                                } else {
                                    // Success false is a server rejection, such as bad
                                    // credentials, and its message is shown as a warning.
                                    HandleResponse.onResponseMessageWarning(activity, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Non-200 responses are passed to the shared handler with their code
                            // and reason text.
                            HandleResponse.onResponseHttp(activity, response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        t.printStackTrace();
                        new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A deep-link launch may have no screen behind it, so back opens CenterController; finish is
     * not called here.
     */
    @Override
    public void onBackPressed() {
        if (withDeepLink)
            CenterController.start(activity);
        else
            super.onBackPressed();
    }
}
