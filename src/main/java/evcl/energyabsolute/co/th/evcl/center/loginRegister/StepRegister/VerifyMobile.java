/*
 * Verifies a mobile number in two stages inside one layout. First it loads country calling codes
 * into a spinner and posts the typed number to user/send_otp; on a successful reply it swaps the
 * phone-entry views for a six-digit OTP display and an on-screen keypad. The completed code is
 * posted to user/verify_otp, and the "action" argument then decides what follows: a number change
 * is reported to the activity, a forced verification closes the activity and opens another screen,
 * and otherwise a Register fragment is handed to the step callback. The keypad listener and the
 * verify path share listOTP and txtNumber, which exist only after the OTP stage has been built.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister.StepRegister;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.SpinnerAdapter;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.onNextStep;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;
import evcl.energyabsolute.co.th.evcl.databinding.VerifyMobileBinding;

import java.util.ArrayList;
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

public class VerifyMobile extends Fragment implements View.OnClickListener {
    /**
     * Step callback to the host activity. onAttach sets it only when the fragment has no
     * arguments, so the default branch in onVerify advances only in that case.
     */
    private onNextStep updateStep;
    /**
     * Set together with backOtpToEnterPhone, and only for the "changePhoneNumber" action; both
     * come from casting the host activity.
     */
    private onNextStep.verifyPhoneNumber verifyPhoneNumber;
    private onBackOtpToEnterPhone backOtpToEnterPhone;
    /**
     * Calling codes in response order. The list is cleared and refilled on each successful
     * countries fetch and is the backing data of the spinner adapter.
     */
    private final ArrayList<String> listCallingCode = new ArrayList<>();
    private VerifyMobileBinding B;
    private Typeface typeface;
    /**
     * The six digit cells of the OTP view, indexed 0 to 5 in entry order.
     */
    private TextView[] txtNumber;
    /**
     * Digits entered so far, from 0 to 6 entries. Keypad tags are stored as strings and joined in
     * order to form the code.
     */
    private ArrayList<String> listOTP;
    /**
     * Starts empty and is never left null, since both argument reads fall back to "". An absent
     * action therefore takes the default branch in onVerify.
     */
    private String action = "";
    /**
     * Read without a default, so it is null when the arguments omit "station_id"; onVerify checks
     * for that.
     */
    private String mStationId = "";
    private String token = "";

    /**
     * Tag passed to getCallback so that its onResponse parses the body as the countries list.
     */
    private final int GETCALLINGCODE = 1;
    private final int ONREQUESTOTP = 2;

    /**
     * Runs after onAttach, so action is read again from the same arguments. The calling-code
     * request starts here and fills the spinner asynchronously.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(layoutInflater, R.layout.verify_mobile, viewGroup, false);
        // Any setup failure is only logged, and the inflated root is still returned.
        try {
            /*Font*/
            if (getActivity() != null) {
                typeface = CustomFont.getTypeFace(getActivity());
            }
            /*Init call*/
            Bundle bundle = getArguments();
            if (bundle != null) {
                action = bundle.getString("action", "");
                mStationId = bundle.getString("station_id");
                token = bundle.getString("token");
            }
            getCallingCode();
            B.btnRequestOTP.setOnClickListener(this);
            B.layoutMain.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return B.getRoot();
    }

    /**
     * GET masterdata/geographic/countries with the default parameters. No progress dialog is
     * passed, so the callback has none to close.
     */
    private void getCallingCode() {
        try {
            new HttpManager(getContext()).init(HttpManager.CENTERS)
                    .getService().Get("masterdata", "geographic", "countries", HttpManager.getParamDefault(getContext()))
                    .enqueue(getCallback(GETCALLINGCODE, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared callback. A supplied dialog is closed on both success and failure, but only the
     * GETCALLINGCODE type processes the body. Any other type, such as the 0 used by resend,
     * ignores the reply, and failures are only logged.
     */
    private Callback<JsonObject> getCallback(int type, final Http http) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (http != null) {
                    http.closeDialog();
                }
                if (type == GETCALLINGCODE) {
                    // A null body becomes the string "null", which fails JSON parsing inside
                    // responseGetCallingCode and is caught there.
                    responseGetCallingCode(response.code(), String.valueOf(response.body()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (http != null) {
                    http.closeDialog();
                }
            }
        };
    }

    /**
     * Replaces listCallingCode with every "calling_code" from the "data" array. A non-200 status
     * or a malformed body leaves the spinner without an adapter.
     */
    private void responseGetCallingCode(int status, String response) {
        if (status == 200) {
            try {
                JSONObject json = new JSONObject(response);
                String result = json.getString("data");
                JSONArray jsonArray = new JSONArray(result);
                String callingCode;
                JSONObject jsonObject;
                // Clearing first keeps a repeated fetch from appending duplicate codes.
                listCallingCode.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    callingCode = jsonObject.getString("calling_code");
                    listCallingCode.add(callingCode);
                }
                // The adapter is attached only while the fragment still has an activity.
                if (getActivity() != null) {
                    SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity(),
                            android.R.layout.simple_dropdown_item_1line, listCallingCode);
                    B.spinnerCountryCode.setAdapter(spinnerAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Validates the typed number and, if it passes, posts it as the "mobile_no" form part to
     * user/send_otp behind a progress dialog.
     */
    private void onRequestOTP() {
        try {
            Editable phoneNo = Objects.requireNonNull(B.edtMobile.getText());
            String phone = phoneNo.toString().trim();
            // A true result from isVerifyMobilePhones is treated as an invalid number: the error
            // is shown on the field and no request is sent.
            if (Functions.isVerifyMobilePhones(phone)) {
                // An empty entry gets the "please enter" message, and any other rejected value
                // gets the "please check" message.
                String result = phone.isEmpty() ? getResources().getString(R.string.pleaseEnterPhoneNumber)
                        : getResources().getString(R.string.pleaseCheckPhoneNumber);
                B.edtMobile.setError(span(typeface, result));
                B.edtMobile.requestFocus();
            } else {
                onHideSoftKeyboard();
                MultipartBody.Builder builder = HttpManager.getMultiParamNonBuilder(getContext());
                builder.addFormDataPart("mobile_no", phone);
                Call<JsonObject> call = new HttpManager(getContext()).init(HttpManager.CENTERS)
                        .getService().POST("user", "send_otp", builder.build());
                // The dialog is shown before the call is queued, and each callback path closes it.
                final Http http = new Http().onShowDialog(getContext());
                http.showDialog();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        http.closeDialog();
                        // Non-200 statuses go to onResponseHttp. A 200 whose "success" is false
                        // shows the server's "message" instead.
                        if (response.code() == 200) {
                            try {
                                JsonObject gsonObject = Objects.requireNonNull(response.body());
                                JSONObject jsonObject = new JSONObject(gsonObject.toString());
                                boolean success = jsonObject.getBoolean("success");
                                // Switches the screen to the OTP stage: new title and description,
                                // the number shown as a label, phone entry and request button
                                // hidden, and OTP display and keypad shown.
                                if (success) {
                                    B.title.setText(getResources().getString(R.string.verifyOtp));
                                    B.description.setText(getResources().getString(R.string.weWillSendOtp));
                                    B.phone.setVisibility(View.VISIBLE);
                                    String phoneNumberText = getResources().getString(R.string.phoneNo) + " " + phone;
                                    B.phone.setText(phoneNumberText);
                                    B.groupPhoneNumber.setVisibility(View.GONE);
                                    B.btnRequestOTP.setVisibility(View.GONE);
                                    B.layoutOTP.setVisibility(View.VISIBLE);
                                    B.layoutKeyboard.setVisibility(View.VISIBLE);
                                    // Only set in the "changePhoneNumber" flow, so the activity
                                    // hears about the OTP stage only there.
                                    if (backOtpToEnterPhone != null) {
                                        backOtpToEnterPhone.backToEnterPhone();
                                    }
                                    // Rebuilds the digit state on every successful send, so a new
                                    // send starts with an empty code.
                                    onCreateVerifyOTP();
                                } else {
                                    HandleResponse.onResponseMessageWarning(getActivity(), jsonObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        http.closeDialog();
                        // The same fixed warning text is shown for any network failure.
                        new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the views to the phone-entry stage. The title, description and phone label keep
     * their OTP-stage text, and listOTP is not cleared here.
     */
    public void reCreate() {
        B.groupPhoneNumber.setVisibility(View.VISIBLE);
        B.btnRequestOTP.setVisibility(View.VISIBLE);
        B.layoutOTP.setVisibility(View.GONE);
        B.layoutKeyboard.setVisibility(View.GONE);
    }

    /**
     * Binds the six digit cells, the resend link and the keypad listener. It needs the OTP view to
     * be inflated and is called each time an OTP is sent.
     */
    private void onCreateVerifyOTP() {
        try {
            txtNumber = new TextView[6];
            listOTP = new ArrayList<>();
            B.viewOTP.resendOTP.setOnClickListener(v -> {
                try {
                    // The number is read again from edtMobile, which is hidden in this stage but
                    // still holds the text that was sent.
                    Editable phoneNo = Objects.requireNonNull(B.edtMobile.getText());
                    final String phone = phoneNo.toString().trim();
                    new CustomizeDialog.ShowDialog(getActivity())
                            .setType(CustomizeDialog.WARNING)
                            .setTitle(getResources().getString(R.string.warning))
                            .setContent(getResources().getString(R.string.requestOTPCodeAgain))
                            .onClickListener(() -> {
                                // "mobile_no" and "action"="RESEND" are sent twice: once as form
                                // parts and once in the map argument of POST.
                                Map<String, String> map = new HashMap<>();
                                map.put("mobile_no", phone);
                                map.put("action", "RESEND");
                                MultipartBody.Builder builder = HttpManager.getMultiParamNonBuilder(getContext());
                                builder.addFormDataPart("mobile_no", phone);
                                builder.addFormDataPart("action", "RESEND");
                                Call<JsonObject> call = new HttpManager(getContext()).init(HttpManager.CENTERS).getService().POST("user", "send_otp", builder.build(), map);
                                final Http http = new Http().onShowDialog(getContext());
                                http.showDialog();
                                // Type 0 matches no branch in getCallback, so the resend reply
                                // only closes the dialog and shows nothing to the user.
                                call.enqueue(getCallback(0, http));
                            }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            txtNumber[0] = B.viewOTP.txtOne;
            txtNumber[1] = B.viewOTP.txtTwo;
            txtNumber[2] = B.viewOTP.txtThree;
            txtNumber[3] = B.viewOTP.txtFour;
            txtNumber[4] = B.viewOTP.txtFive;
            txtNumber[5] = B.viewOTP.txtSix;

            // "-1" deletes the last digit, "99" submits the entered code, anything else is a digit
            B.keyboard.setOnItemClickListener(tag -> {
                switch (tag) {
                    case "-1":
                        // Backspace empties the cell at size - 1, the last one filled. On an empty
                        // code it does nothing.
                        int size = listOTP.size();
                        if (size != 0) {
                            listOTP.remove(size - 1);
                            txtNumber[size - 1].setText("");
                        }
                        break;
                    case "99":
                        StringBuilder builder = new StringBuilder();
                        // Submitting with fewer than six digits does nothing. With six, the digits
                        // are joined in entry order.
                        if (listOTP.size() == 6) {
                            for (String s : listOTP) {
                                builder.append(s);
                            }
                            onVerify(builder.toString());
                        }
                        break;
                    default:
                        // Digits after the sixth are ignored. Example: with five digits stored,
                        // tag "7" is added, txtNumber[5] shows "7", and the size of 6 submits the
                        // code at once. Because listOTP is not cleared, a later "99" sends the
                        // same code again.
                        if (listOTP.size() < 6) {
                            listOTP.add(tag);
                            txtNumber[listOTP.size() - 1].setText(tag);
                            if (listOTP.size() == 6) {
                                StringBuilder otpBuilder = new StringBuilder();
                                for (String s : listOTP) {
                                    otpBuilder.append(s);
                                }
                                onVerify(otpBuilder.toString());
                            }
                        }
                        break;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the phone and OTP to user/verify_otp. Unlike the send request, the HttpManager is set
     * up with isAuthentication() and the map is passed alongside getMultiParam.
     */
    private void onVerify(String otp) {
        try {
            Editable phoneNo = Objects.requireNonNull(B.edtMobile.getText());
            final String phone = phoneNo.toString().trim();
            Map<String, String> map = new HashMap<>();
            map.put("mobile_no", phone);
            map.put("otp", otp);
            Call<JsonObject> call = new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTERS)
                    .getService().POST("user", "verify_otp", HttpManager.getMultiParam(getContext()), map);
            final Http http = new Http().onShowDialog(getContext());
            http.showDialog();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    http.closeDialog();
                    if (response.code() == 200) {
                        try {
                            JsonObject gsonObject = Objects.requireNonNull(response.body());
                            JSONObject jsonObject = new JSONObject(gsonObject.toString());
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                Fragment fragment;
                                Bundle bundle;
                                // Only a true "success" reaches here. Each branch depends on its
                                // callback or activity being present and otherwise does nothing.
                                switch (action) {
                                    case "changePhoneNumber":
                                        if (verifyPhoneNumber != null) {
                                            verifyPhoneNumber.updatePhoneNumber(phone);
                                        }
                                        break;
                                    case "forceVerify":
                                        if (getActivity() != null) {
                                            // finish() only schedules the end of the activity, so
                                            // getActivity() still returns it for starting the next
                                            // screen.
                                            getActivity().finish();
                                            // A station id from the arguments opens that station's
                                            // details with the token. Without one, the center
                                            // screen starts.
                                            if (mStationId != null) {
                                                StationDetails.newInstanceWithDeepLink(
                                                        getActivity(), mStationId, token);
                                            } else {
                                                CenterController.start(getActivity());
                                            }
                                        }
                                        break;
                                    default:
                                        fragment = new Register();
                                        bundle = new Bundle();
                                        bundle.putString("phone", phone);
                                        fragment.setArguments(bundle);
                                        if (updateStep != null) {
                                            // Step 2 receives a Register fragment whose arguments
                                            // carry the verified phone under "phone".
                                            updateStep.next(2, fragment);
                                        }
                                        break;
                                }
                            } else {
                                HandleResponse.onResponseMessageWarning(getActivity(), jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    http.closeDialog();
                    new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The request button starts the OTP send. A tap on the main layout only dismisses the
            // soft keyboard.
            switch (v.getId()) {
                case R.id.btnRequestOTP:
                    onRequestOTP();
                    break;
                case R.id.layoutMain:
                    onHideSoftKeyboard();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks which host callbacks to take from the activity. A failed cast is caught and logged,
     * leaving the field null, which is why each use checks for null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                action = bundle.getString("action");
                if (action == null) {
                    action = "";
                }
                // Only "changePhoneNumber" takes the enter-phone and phone-update callbacks. Other
                // actions with arguments take no callback here.
                if (action.equals("changePhoneNumber")) {
                    backOtpToEnterPhone = (onBackOtpToEnterPhone) getActivity();
                    verifyPhoneNumber = (onNextStep.verifyPhoneNumber) getActivity();
                }
            } else {
                // Only a fragment started without arguments gets the step callback.
                updateStep = (onNextStep) getActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host activity in the change-number flow. It is called once the OTP stage
     * is shown after a successful send.
     */
    public interface onBackOtpToEnterPhone {
        void backToEnterPhone();
    }
}
