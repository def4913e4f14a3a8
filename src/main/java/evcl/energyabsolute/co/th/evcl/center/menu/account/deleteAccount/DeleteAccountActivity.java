/*
 * Last screen of account deletion, started with a reason id and text. It asks the server for the
 * account's state and shows a header, description, outstanding amount and reason. One button
 * either pays the outstanding amount or closes the account. Pressing the button asks for the
 * password and posts it to `confirm_password`. If the password is accepted, it either opens
 * `PaymentController` with the reason or posts `delete_account`. After a successful deletion it
 * clears the saved login values, restarts through `CenterController` and closes the task's
 * activities.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.TypeFaceSpan;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.databinding.ActivityDeleteAccountBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAlertEntryPasswordBinding;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAccountActivity extends AppCompatActivity {
    private ActivityDeleteAccountBinding B;
    /**
     * Carries the reason id and text that are later sent to `delete_account` or passed on to
     * `PaymentController`. It is filled in `onCreate` and again by the feedback watcher.
     */
    private final ReasonClass.Reason reason = new ReasonClass.Reason();
    private Typeface tf;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before the layout is inflated, so the strings resolved afterwards
        // use the chosen language.
        LocaleManager.setLocale(this, new Config(this).getLanguage());
        B = DataBindingUtil.setContentView(this, R.layout.activity_delete_account);
        B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        B.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        B.toolbarName.setText(getResources().getString(R.string.delacc));
        Intent intent = getIntent();
        this.reason.id = intent.getStringExtra("reasonID");
        // A non-null `reasonID` extra is required, because switching on a `String` calls methods
        // on it.
        switch (this.reason.id) {
            // The id "999" switches to free-text mode. The reason group is shown, and the button
            // stays disabled until the user types feedback.
            case "999":
                B.btnNext.setEnabled(false);
                B.gReason.setVisibility(View.VISIBLE);
                break;
            default:
                // For any other id, the text chosen on the previous screen is used as the reason.
                this.reason.reason = intent.getStringExtra("reason");
                break;
        }
        // Font
        tf = CustomFont.getTypeFace(this);

        // The watcher is attached for every id. Typing feedback always replaces `reason.reason`
        // and changes the button state, even when a preset reason was passed in.
        B.edtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field back to "" disables the button again and sets the reason to
                // "". Typing "abc" enables it and stores "abc".
                B.btnNext.setEnabled(s.length() > 0);
                reason.reason = s.toString();
            }
        });

        // Kept so the anonymous Retrofit callbacks can show dialogs and start screens from this
        // activity.
        context = this;
        Map<String, String> params = HttpManager.getParamDefault(this);
        // The same reason id goes to the server, so the returned text matches the reason chosen on
        // the previous screen.
        params.put("reason_id", intent.getStringExtra("reasonID"));
        new HttpManager(this).isAuthentication().init(HttpManager.CENTER).getService()
                .Get("user", "check_info_before_delete_account", params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // Only a 200 response is parsed. Every other status code is passed to
                            // `HandleResponse`.
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                ReasonClass.BeforeDel dataBeforeDelClass = new Gson().fromJson(response.body(), ReasonClass.BeforeDel.class);
                                // When `success` is false nothing is bound. The button then never
                                // gets a click listener and does nothing.
                                if (dataBeforeDelClass.success) {
                                    onCreateMenu(dataBeforeDelClass.data);
                                }
                            } else {
                                HandleResponse.onResponseHttp(context, response.code(), response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure is only logged, so the screen stays without server
                        // data.
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Binds the server's text into the layout. `is_have_outstanding` picks both the button label
     * and what the button does: pay the outstanding amount, or close the account.
     */
    private void onCreateMenu(ReasonClass.DataInfo response) {
        B.setHeader(response.header);
        B.setDesc(response.description);
        B.setOutstanding(response.outstanding);
        B.setReason(response.reason);
        B.setTxtbtn(getString(response.is_have_outstanding ? R.string.payOutstanding : R.string.closeAccount));
        B.btnNext.setOnClickListener(view -> {
            setDialog(response.is_have_outstanding);
        });
    }

    /**
     * Builds a new password dialog each time the button is pressed, with its own binding. Each
     * dialog's callbacks act on that dialog only.
     */
    private void setDialog(boolean is_have_outstanding) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(DeleteAccountActivity.this);

        LayoutAlertEntryPasswordBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.layout_alert_entry_password,
                null, false);

        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        binding.cancel.setOnClickListener(view -> dialog.dismiss());

        binding.confirm.setOnClickListener(view -> {
            try {
                onHideSoftKeyboard();
                String val = binding.edtName.getText().toString().trim();
                // The password is trimmed first, so an all-space entry counts as empty. It shows
                // an inline error and no request is sent.
                if (val.isEmpty()) {
                    binding.edtName.setError(span(tf, R.string.pleaseEnterPassword));
                    binding.edtName.requestFocus();
                } else {
                    confirmPassword(binding, dialog, val, is_have_outstanding);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Sends the typed password to `confirm_password`. The dialog stays open until the server
     * reports success. A rejected password shows the server's message inside the dialog, so the
     * user can try again.
     */
    private void confirmPassword(LayoutAlertEntryPasswordBinding b, AlertDialog dialog, String password, boolean is_have_outstanding) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        new HttpManager(this).isAuthentication().init(HttpManager.CENTER).getService().POST("user", "confirm_password", HttpManager.getMultiParam(this), params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        ReasonClass dataClass = new Gson().fromJson(response.body(), ReasonClass.class);
                        if (dataClass.success) {
                            // With an outstanding balance, payment comes first, and `reason`
                            // travels with it to the payment screen. Without one, the account is
                            // deleted right away.
                            if (is_have_outstanding) {
                                PaymentController.newInstance(context, PaymentController.LANG, reason);
                            } else {
                                DeleteAccount();
                            }
                            // The dialog is dismissed only after the next step has been started.
                            dialog.dismiss();
                        } else {
                            b.textinputError.setText(dataClass.message);
                        }
                    } else {
                        HandleResponse.onResponseHttp(context, response.code(), response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Posts the stored reason id and text to `delete_account`. A failed result shows the server's
     * warning and leaves the user signed in.
     */
    private void DeleteAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("reason_id", reason.id);
        params.put("reason", reason.reason);
        new HttpManager(this).isAuthentication().init(HttpManager.CENTER).getService().POST("user", "delete_account", HttpManager.getMultiParam(this), params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        ReasonClass dataClass = new Gson().fromJson(response.body(), ReasonClass.class);
                        if (dataClass.success) {
                            // Show success dialog, then sign out and restart
                            new CustomizeDialog.ShowDialog(context)
                                    .setType(CustomizeDialog.SUCCESS)
                                    .setTitle(getResources().getString(R.string.success))
                                    .setContent(dataClass.message)
                                    .isHideCancel()
                                    .onClickListener(() -> {
                                                // The access token, username and picture are set to
                                                // "". This runs only after the user taps the success
                                                // dialog.
                                                Config config = new Config(context);
                                                config.setConfig("access_token", "");
                                                config.setConfig("username", "");
                                                config.setConfig("picture_profile", "");
                                                // The app restarts through `CenterController`, and
                                                // `finishAffinity()` closes this activity and those
                                                // below it in the task. The back button then cannot
                                                // return to the deleted account's screens.
                                                CenterController.start(context);
                                                finishAffinity();
                                            }
                                    )
                                    .show();
                        } else {
                            HandleResponse.onResponseMessageWarning(context, dataClass.message);
                        }
                    } else {
                        HandleResponse.onResponseHttp(context, response.code(), response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                // Unlike the other requests on this screen, a failure here also shows a warning to
                // the user.
                new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
            }
        });
    }

    @Override
    protected void onHideSoftKeyboard() {
        try {
            // Hide the keyboard only if a view has focus
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SpannableString span(Typeface tf, String name) {
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new TypeFaceSpan(tf), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same as the string version, but loads the text from a string resource first. It is used for
     * the inline password error.
     */
    protected SpannableString span(Typeface tf, int r) {
        SpannableString spannableString = new SpannableString(getResources().getString(r));
        spannableString.setSpan(new TypeFaceSpan(tf), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
