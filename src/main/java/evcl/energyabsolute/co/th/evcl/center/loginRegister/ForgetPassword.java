/*
 * Asks the server to start a password reset for an email address. The send button trims the email
 * and, if it is empty or not an email, shows a field error in the app font and focuses the field.
 * Otherwise the email is posted to the "user"/"forgot" endpoint of the centers service while a
 * progress dialog is shown. On HTTP 200 with success true, the field is cleared and the server's
 * message and instructionMessage are shown. Success false shows the message as a warning, other
 * status codes go to the generic HTTP handler, and a network failure shows a retry warning.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.databinding.ForgetPasswordBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassword extends AppCompatActivity {
    private final Activity activity = this;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, ForgetPassword.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ForgetPasswordBinding B = DataBindingUtil.setContentView(activity, R.layout.forget_password);
            Typeface tf = CustomFont.getTypeFace(activity);

            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            B.btnSend.setOnClickListener(v -> {
                // Trimming means an input of only spaces is treated as empty and gets the "please
                // enter" error, not the invalid-email error.
                String email = Objects.requireNonNull(B.edtEmail.getText()).toString().trim();

                if (email.isEmpty()) {
                    B.edtEmail.setError(span(tf, getResources().getString(R.string.pleaseEnterEmail)));
                    B.edtEmail.requestFocus();
                } else if (!Functions.isEmail(email)) {
                    B.edtEmail.setError(span(tf, getResources().getString(R.string.enterEmailInvalid)));
                    B.edtEmail.requestFocus();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("email", email);

                    // The form map carries only the "email" key; the other request parameters come
                    // from HttpManager.getMultiParam.
                    Call<JsonObject> call = new HttpManager(activity).init(HttpManager.CENTERS)
                            .getService().POST("user", "forgot", HttpManager.getMultiParam(activity), map);

                    // The dialog is shown just before enqueue, and both callbacks close it first
                    // so it does not stay up after the request ends.
                    Http http = new Http().onShowDialog(activity);
                    http.showDialog();
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            http.closeDialog();
                            if (response.code() == 200) {
                                try {
                                    // The Gson body is turned back into text and parsed with
                                    // org.json. The "data" value is then read as a string and
                                    // parsed again to reach instructionMessage.
                                    JSONObject json = new JSONObject(Objects.requireNonNull(response.body()).toString());
                                    String message = json.getString("message");
                                    if (json.getBoolean("success")) {
                                        B.edtEmail.setText("");

                                        String instructionMessage = new JSONObject(json.getString("data")).getString("instructionMessage");
                                        HandleResponse.onResponseMessageSuccess(activity, message, instructionMessage);

                                    } else {
                                        HandleResponse.onResponseMessageWarning(activity, message);
                                    }
                                } catch (JSONException e) {
                                    // A body missing any expected key is only logged. The dialog
                                    // is already closed, so the user sees no message.
                                    e.printStackTrace();
                                }

                            } else {
                                HandleResponse.onResponseHttp(activity, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            t.printStackTrace();
                            http.closeDialog();
                            // A transport failure shows a fixed warning text, unlike the
                            // server-message paths above.
                            new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
