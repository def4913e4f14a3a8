/*
 * Builds a consent screen from a server list. On creation it shows a progress dialog and fetches
 * the consent entries. For each entry it adds a description and a two-button radio group to the
 * layout, and records the choice under the entry's key in mapConsent. A start button, added after
 * the list, posts every recorded key with the access token and device UUID. It then either opens
 * station details from the fragment arguments' deep-link fields or starts the central screen. The
 * map's keys exist only once the first request has succeeded, and the start button is created only
 * after that point.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister.StepRegister;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.menu.account.TermsAndPrivacyActivity;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAllowConsentPdpaBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterSuccess extends Fragment {

    /**
     * Shown in onCreateView and dismissed from both callbacks of the first request, so it must be
     * assigned before the call is enqueued.
     */
    private CustomizeDialog dialog;
    /**
     * Maps each entry's "key" field to "Y" or "N". If two entries share a key, the later put
     * overwrites the earlier one, and both radio groups write to the same slot.
     */
    Map<String, String> mapConsent = new HashMap<>();

    @SuppressLint({"SetTextI18n", "DefaultLocale", "NonConstantResourceId"})
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated outside the try, so the root view is still returned when setup
        // throws.
        final LayoutAllowConsentPdpaBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_allow_consent_pdpa, container, false);

        try{
            // Read once here and captured by the post callback, which reads "deepLink", "id" and
            // "token" from it only after the consent post succeeds.
            Bundle getBundle = getArguments();

            // Without an activity nothing is requested, and the empty layout is returned.
            if(getActivity() != null){
                dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getActivity().getResources().getString(R.string.loading)).build();
                dialog.show(getChildFragmentManager(), "");

                // Created here so the click handler reads the access token at click time rather
                // than at creation.
                final Config config = new Config(getActivity());

                binding.readMore.setOnClickListener(v -> TermsAndPrivacyActivity.newInstance(getActivity(), TermsAndPrivacyActivity.PRIVACY));
                final HttpManager httpManager = new HttpManager(getActivity());
                Call<JsonObject> call = httpManager.init(HttpManager.CENTER).getService().Get("user", "text_pdpa", HttpManager.getParamDefault(getActivity()));
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        try{

                            // Dismissed before the body check, so the dialog closes on every
                            // response path, including the early return.
                            dialog.dismissAllowingStateLoss();

                            // Retrofit leaves the body null for non-2xx statuses, so error
                            // responses also end here with the warning.
                            if (response.body() == null) {
                                new HandleResponse().onEventWarning(getActivity(),"No Content (204), Please try again !");
                                return;
                            }
                            JsonObject jsonObject = Objects.requireNonNull(response.body()).getAsJsonObject();
                            String strObj = jsonObject.toString();
                            // The Gson tree is re-parsed into org.json. A missing "message",
                            // "data", "description" or "key" then throws JSONException, which the
                            // catch at the end turns into a warning. Views added before the
                            // failure stay on screen.
                            JSONObject jsonObj = new JSONObject(strObj);

                            binding.lblDescPrivacy.setText(jsonObj.getString("message"));

                            JSONArray jsonArray = jsonObj.getJSONArray("data");

                            // An empty "data" array adds no groups. The map stays empty, and the
                            // post then carries only token and uuid.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // LayoutParams margins are in pixels, so the spacing differs
                                // across screen densities.
                                params.topMargin = 30;

                                TextView txt = new TextView(getActivity());
                                txt.setLayoutParams(params);
                                txt.setText(jsonObject2.getString("description"));

                                CustomFont.customFont(txt);
                                binding.mainLayout.addView(txt);

                                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params2.leftMargin = 20;

                                final RadioGroup rb = new RadioGroup(getActivity());
                                rb.setLayoutParams(params2);
                                rb.setOrientation(LinearLayout.HORIZONTAL);

                                RadioButton radioButton1 = new RadioButton(getActivity());
                                // Every group reuses ids 1 and 2, and nothing in this file looks a
                                // button up by id.
                                radioButton1.setId(Integer.parseInt("1"));
                                radioButton1.setPadding(5,0,5,0);
                                radioButton1.setText(getResources().getString(R.string.consent));
                                rb.addView(radioButton1);
                                CustomFont.customFont(radioButton1);

                                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params3.leftMargin = 20;

                                RadioButton radioButton2 = new RadioButton(getActivity());
                                radioButton2.setLayoutParams(params3);
                                radioButton2.setId(Integer.parseInt("2"));
                                radioButton2.setPadding(5,0,5,0);
                                radioButton2.setText(getResources().getString(R.string.not_consent));
                                rb.addView(radioButton2);

                                binding.mainLayout.addView(rb);

                                // Checked before the listener is attached, so this default fires
                                // no callback. The put below records the initial "Y" directly.
                                radioButton1.setChecked(true);
                                mapConsent.put(jsonObject2.getString("key"), "Y");
                                // Only the first button is observed. Selecting the second button
                                // makes the RadioGroup uncheck the first, which fires with false
                                // and stores "N". Reselecting the first stores "Y" again.
                                radioButton1.setOnCheckedChangeListener((btn, bool) -> {
                                    try{
                                        String consent = bool ? "Y" : "N";
                                        mapConsent.put(jsonObject2.getString("key"), consent);
                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                });
                            }

                            // Created only after the loop finishes, so a click always sees a map
                            // seeded for every entry.
                            Button btnStart = new Button(getActivity());
                            btnStart.setText(getResources().getString(R.string.gettingStart));
                            btnStart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_style_green));

                            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params4.topMargin = 30;
                            btnStart.setLayoutParams(params4);
                            btnStart.setTextColor(Color.parseColor("#FFFFFF"));
                            binding.mainLayout.addView(btnStart);

                            btnStart.setOnClickListener(v -> {

                                // The same key/value pairs go into both the query map and the
                                // multipart form.
                                Map<String, String> map = new HashMap<>();
                                MultipartBody.Builder builder = HttpManager.getMultiParamNonBuilder(getActivity());

                                for(String key : mapConsent.keySet()){
                                    String value = mapConsent.get(key);
                                    map.put(key, value);
                                    // Only the form part substitutes "Y" for a null value; the
                                    // query map keeps what mapConsent held.
                                    if(value == null){
                                        value = "Y";
                                    }
                                    builder.addFormDataPart(key, value);
                                }

                                map.put("token", config.getAccessToken());
                                map.put("uuid", Device.UUID(getActivity()));

                                builder.addFormDataPart("token", config.getAccessToken());
                                builder.addFormDataPart("uuid", Device.UUID(getActivity()));

                                Call<JsonObject> call_allow_pdpa = httpManager.isAuthentication().init(HttpManager.CENTERS).getService().POST("user", "allow_pdpa",builder.build() ,map);

                                call_allow_pdpa.enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                                        // Retrofit calls onResponse for any HTTP status, so an
                                        // error status is checked here before navigating. Only
                                        // transport failures reach onFailure. A missing "deepLink"
                                        // reads as false.
                                        if(!response.isSuccessful()){
                                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                                            return;
                                        }
                                        // A true "deepLink" argument opens station details with
                                        // the stored id and token. Otherwise the central
                                        // controller starts, but only while the fragment is still
                                        // attached.
                                        if(getBundle.getBoolean("deepLink")){
                                            StationDetails.newInstanceWithDeepLink(getContext(),getBundle.getString("id"),getBundle.getString("token"));
                                        }else{
                                            if(getActivity() != null){
                                                CenterController.start(getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                                        // The start button stays enabled after a transport
                                        // failure, so the user can retry the post.
                                        new HandleResponse().onEventWarning(getActivity(),"No Content (204), Please try again !");
                                        t.printStackTrace();
                                    }
                                });
                            });

                        } catch (JSONException e) {
                            // Reached when the first response lacks a required JSON field.
                            new HandleResponse().onEventWarning(getActivity(),"No Content (204), Please try again !");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                        // The dialog must also be closed here, because onResponse never runs after
                        // a transport failure.
                        dialog.dismissAllowingStateLoss();
                        new HandleResponse().onEventWarning(getActivity(),"No Content (204), Please try again !");
                        t.printStackTrace();
                    }
                });
            }

        }catch (Exception e){
            // Setup exceptions are only logged, and the partly built layout is still returned.
            e.printStackTrace();
        }
        return binding.getRoot();
    }
}
