/*
 * Shows the privacy-consent screen: it fetches the consent text and a list of consent items from
 * the server, builds a description and a consent/not-consent radio pair for each item, and posts
 * the chosen answers back. The answers live in mapConsent, keyed by each item's key. They are
 * seeded from the server's initial allow value and updated by the radio listeners. The OK button
 * is added only after a response has been parsed, so answers can be sent only once the list has
 * loaded. What follows a successful save depends on the action extra passed to start.
 */
package evcl.energyabsolute.co.th.evcl.center.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.ForceVerify;
import evcl.energyabsolute.co.th.evcl.center.menu.account.TermsAndPrivacyActivity;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAllowPdpaBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllowPDPA extends AppCompatActivity {
    /**
     * The three action values choose what follows a successful save: open the main screen, go to
     * forced verification, or show a saved message.
     */
    public static final int TOKEN_IS_VALID = 0;
    public static final int FORCE_VERIFY = 1;
    public static final int PROFILE = 2;
    /**
     * Progress dialog shown while the consent list loads; both callbacks of the GET dismiss it.
     */
    private CustomizeDialog dialog;
    int action;
    Activity activity = this;
    /**
     * One "Y" or "N" answer per item key. A key repeated in the data shares one entry, written by
     * whichever row loaded or changed last.
     */
    Map<String, String> mapConsent = new HashMap<>();

    /**
     * Callers pass TOKEN_IS_VALID, FORCE_VERIFY or PROFILE; onCreate falls back to TOKEN_IS_VALID
     * when the extra is missing.
     */
    public static void start(Context context, int action) {
        Intent starter = new Intent(context, AllowPDPA.class);
        starter.putExtra("action", action);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutAllowPdpaBinding view = DataBindingUtil.setContentView(activity, R.layout.layout_allow_pdpa);
        try {
            view.readMore.setOnClickListener(v -> TermsAndPrivacyActivity.newInstance(activity, TermsAndPrivacyActivity.PRIVACY));
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getSupportFragmentManager(), "");
            action = getIntent().getIntExtra("action",TOKEN_IS_VALID);
            Config config = new Config(activity);
            // Only the profile entry point gets a back arrow in the toolbar.
            if(action == PROFILE) {
                view.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
                view.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
            HttpManager httpManager = new HttpManager(activity);
            // GET user/text_pdpa with the default params; everything below runs later, in the
            // callback.
            httpManager.isAuthentication().init(HttpManager.CENTERS)
                    .getService()
                    .Get("user", "text_pdpa", HttpManager.getParamDefault(activity))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            try {
                                // Dismissed first, so the dialog closes even if parsing below
                                // throws.
                                dialog.dismissAllowingStateLoss();
                                JsonObject bodyResponse  = response.body();
                                // A null body stops here with a warning, and no rows or OK button
                                // are added.
                                if(bodyResponse == null) {
                                    new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                                    return;
                                }
                                // Expects a message string for the header and a data array of
                                // objects with description, allow and key. A missing field throws
                                // JSONException, caught at the end. This stops the build part-way,
                                // leaving any rows already added but no OK button.
                                JSONObject object = new JSONObject(bodyResponse.toString());
                                view.lblDescPrivacy.setText(object.getString("message"));
                                JSONArray jsonArray = object.getJSONArray("data");
                                for(int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject row = jsonArray.getJSONObject(i);
                                    // Each row is a description TextView with a 30 top margin,
                                    // then a horizontal radio group indented by 20.
                                    LinearLayout.LayoutParams paramsTxtInstruction = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    paramsTxtInstruction.topMargin = 30;
                                    TextView txtInstruction = new TextView(activity);
                                    txtInstruction.setLayoutParams(paramsTxtInstruction);
                                    txtInstruction.setText(row.getString("description"));
                                    CustomFont.customFont(txtInstruction);
                                    view.mainLayout.addView(txtInstruction);

                                    LinearLayout.LayoutParams paramsReg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    paramsReg.leftMargin = 20;
                                    final RadioGroup radioGroup = new RadioGroup(activity);
                                    radioGroup.setLayoutParams(paramsReg);
                                    radioGroup.setOrientation(LinearLayout.HORIZONTAL);
                                    final RadioButton radioBtn_consent = new RadioButton(activity);
                                    // Inside each group the consent button gets id 1 and the
                                    // not-consent button id 2, so the group can tell them apart.
                                    int id = Integer.parseInt("1");
                                    radioBtn_consent.setId(id);
                                    radioBtn_consent.setPadding(5, 0, 5, 0);
                                    radioBtn_consent.setText(getResources().getString(R.string.consent));
                                    CustomFont.customFont(radioBtn_consent);
                                    radioGroup.addView(radioBtn_consent);
                                    final LinearLayout.LayoutParams paramsRegAgr = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    paramsRegAgr.leftMargin = 20;
                                    RadioButton radioBtn_not_consent = new RadioButton(activity);
                                    radioBtn_not_consent.setLayoutParams(paramsRegAgr);
                                    id = Integer.parseInt("2");
                                    radioBtn_not_consent.setId(id);
                                    radioBtn_not_consent.setPadding(5, 0, 5, 0);
                                    radioBtn_not_consent.setText(getResources().getString(R.string.not_consent));
                                    radioGroup.addView(radioBtn_not_consent);
                                    CustomFont.customFont(radioBtn_not_consent);
                                    view.mainLayout.addView(radioGroup);

                                    // Only an exact "Y" counts as consent. Any other value, such
                                    // as "y" or "", selects not-consent and stores N. Seeding the
                                    // map here means untouched rows are still sent.
                                    if(row.getString("allow").equals("Y")) {
                                        radioBtn_consent.setChecked(true);
                                        mapConsent.put(row.getString("key"),"Y");
                                    } else {
                                        radioBtn_not_consent.setChecked(true);
                                        mapConsent.put(row.getString("key"),"N");
                                    }
                                    // Only the consent button has a listener. When not-consent is
                                    // picked, the group unchecks consent, so this fires with
                                    // isChecked false and stores N; one listener covers both
                                    // choices. Example: allow "Y", user taps not-consent, so the
                                    // listener gets false and the key becomes "N". The setChecked
                                    // calls above run before this is attached, so they do not fire
                                    // it.
                                    radioBtn_consent.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                        try {
                                            String value = isChecked ? "Y" : "N";
                                            mapConsent.put(row.getString("key"), value);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    });
                                }
                                // Appended after every row, so the button sits below the list.
                                Button btn = new Button(activity);
                                btn.setText(getResources().getString(R.string.ok));
                                btn.setBackground(ContextCompat.getDrawable(AllowPDPA.this.activity, R.drawable.button_style_green));
                                LinearLayout.LayoutParams paramsBtn = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                paramsBtn.topMargin = 30;
                                btn.setLayoutParams(paramsBtn);
                                btn.setTextColor(Color.parseColor("#FFFFFF"));
                                btn.setOnClickListener(v -> {
                                    // Each answer goes out twice: as a multipart form part and in
                                    // the map passed alongside it to POST.
                                    Map<String, String> map = new HashMap<>();
                                    MultipartBody.Builder params = HttpManager.getMultiParamNonBuilder(activity);
                                    for(String key : mapConsent.keySet()) {
                                        String value = mapConsent.get(key);
                                        // A null answer is sent as N.
                                        if(value == null) {
                                            value = "N";
                                        }
                                        map.put(key, value);
                                        params.addFormDataPart(key, value);
                                    }
                                    // Token and uuid are added after the loop. In the map they
                                    // replace any consent key of the same name; the multipart body
                                    // would carry both parts.
                                    map.put("token", config.getAccessToken());
                                    map.put("uuid", Device.UUID(activity));
                                    params.addFormDataPart("token", config.getAccessToken());
                                    params.addFormDataPart("uuid", Device.UUID(activity));
                                    httpManager.isAuthentication().init(HttpManager.CENTERS)
                                            .getService()
                                            .POST("user", "allow_pdpa", params.build(),map)
                                            .enqueue(new Callback<JsonObject>() {
                                                @Override
                                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                    // A reply with a non-success status code is
                                                    // answered as its status says and goes no further.
                                                    if(!response.isSuccessful()) {
                                                        HandleResponse.onResponseHttp(activity, response.code(), response.message());
                                                        return;
                                                    }
                                                    // An action other than the three constants does
                                                    // nothing after a successful save.
                                                    if(action == TOKEN_IS_VALID) {
                                                        CenterController.start(activity);
                                                    } else if(action == FORCE_VERIFY){
                                                        ForceVerify.newInstance(activity);
                                                    } else if(action == PROFILE) {
                                                        HandleResponse.onResponseMessageSuccess(activity, getResources().getString(R.string.success), getResources().getString(R.string.saved_success));
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                                    // The screen stays as it is, so the user can tap OK
                                                    // again.
                                                    new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                                                    t.printStackTrace();
                                                }
                                            });
                                });
                                CustomFont.customFont(btn);
                                view.mainLayout.addView(btn);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // On failure no rows or button are added, leaving only the static
                            // layout.
                            dialog.dismissAllowingStateLoss();
                            new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
