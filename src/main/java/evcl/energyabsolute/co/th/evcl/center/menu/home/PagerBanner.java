/*
 * Fragment that shows a single banner page and reacts to taps on it. Its arguments supply the
 * "image" path, which Picasso loads from the API base URL with memory and network caching turned
 * off, so each load fetches the image again. They also supply an "id" and a "url" that are read
 * when the banner is tapped. A tap calls manage, which either opens a form dialog that collects
 * name, email and phone and posts them to "join_business" after a confirmation, or views the
 * banner's URL in another app. The arguments and the typeface are kept in fields so the click
 * handler and the error messages can reach them later.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPromotionCenterBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAlertJoinBusinessBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagerBanner extends Fragment {

    private ItemPromotionCenterBinding binding;
    /**
     * Only set when the fragment is attached to an activity; otherwise it stays null and is passed
     * as is to span for field errors.
     */
    private Typeface tf;
    /**
     * Saved from getArguments so manage can read "id" and "url" when the banner is tapped.
     */
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.item_promotion_center, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            bundle = getArguments();
            if (getActivity() != null) {
                tf = CustomFont.getTypeFace(getActivity());
            }

            // Without arguments, no image is loaded and no click listener is set, so manage never
            // runs with a null bundle.
            if (bundle != null) {
                Picasso.get()
                        .load(Config.apiURL() + bundle.getString("image"))
                        .noFade()
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .into(binding.image);

                binding.selected.setOnClickListener(view1 -> manage());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Banner id "1" opens the join-business form; any other banner opens its URL
    private void manage() {

        try {

            String id = bundle.getString("id");

            // A null id is compared as an empty string, so only the exact text "1" takes the form
            // branch.
            if ((id == null ? "" : id).equals("1")) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
                // This local binding hides the fragment's field: inside this branch, binding means
                // the dialog form, not the banner layout.
                LayoutAlertJoinBusinessBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                                R.layout.layout_alert_join_business,
                                null,
                                false);
                mBuilder.setView(binding.getRoot());
                AlertDialog alertDialog = mBuilder.create();

                binding.cancel.setOnClickListener(v -> alertDialog.dismiss());
                binding.confirm.setOnClickListener(v -> {
                    try {

                        // The keyboard is hidden on every confirm press, whether or not validation
                        // passes.
                        onHideSoftKeyboard();

                        final String name = binding.edtName.getText().toString().trim();
                        final String email = binding.edtEmail.getText().toString().trim();
                        final String phone = binding.edtPhone.getText().toString().trim();

                        // The checks run in order and stop at the first failure: empty name, empty
                        // email, email format by Functions.isEmail, empty phone, then
                        // Functions.isVerifyMobilePhones. A true result from that last call marks
                        // the phone as invalid. The failing field shows its message and takes
                        // focus.
                        if (name.isEmpty()) {
                            binding.edtName.setError(span(tf, R.string.pleaseEnterFistNameLastName));
                            binding.edtName.requestFocus();

                        } else if (email.isEmpty()) {
                            binding.edtEmail.setError(span(tf, R.string.pleaseEnterEmail));
                            binding.edtEmail.requestFocus();

                        } else if (!Functions.isEmail(email)) {
                            binding.edtEmail.setError(span(tf, R.string.enterEmailInvalid));
                            binding.edtEmail.requestFocus();

                        } else if (phone.isEmpty()) {
                            binding.edtPhone.setError(span(tf, R.string.pleaseEnterPhoneNumber));
                            binding.edtPhone.requestFocus();

                        } else if (Functions.isVerifyMobilePhones(phone)) {
                            binding.edtPhone.setError(span(tf, R.string.pleaseCheckPhoneNumber));
                            binding.edtPhone.requestFocus();
                        } else {

                            // All checks have passed: a warning dialog asks for confirmation, and
                            // only its click listener sends the request.
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.WARNING)
                                    .setTitle(getResources().getString(R.string.joinToBePartBusiness) + " ?")
                                    .onClickListener(() -> {

                                        // The form dialog is closed before the request, so only
                                        // the progress dialog stays on screen.
                                        alertDialog.dismiss();

                                        // The form values become the POST fields, and the
                                        // multi-param set from HttpManager is sent alongside them.
                                        Map<String, String> mParam = new HashMap<>();
                                        mParam.put("name", name);
                                        mParam.put("email", email);
                                        mParam.put("phone", phone);

                                        Call<JsonObject> call = new HttpManager(getActivity()).init(HttpManager.CENTERS).getService()
                                                .POST("join_business", HttpManager.getMultiParam(getActivity()), mParam);

                                        Http http = new Http().onShowDialog(getContext());
                                        http.showDialog();

                                        call.enqueue(new Callback<JsonObject>() {
                                            @Override
                                            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                                                http.closeDialog();
                                                // A 200 body must hold a "message" string, which is
                                                // shown in a success dialog; without it, the
                                                // JSONException is only printed.
                                                if (response.code() == 200) {
                                                    try {
                                                        JSONObject bodyResponse = new JSONObject(Objects.requireNonNull(response.body()).toString());
                                                        String message = bodyResponse.getString("message");
                                                        HandleResponse.onResponseMessageSuccess(getActivity(), getResources().getString(R.string.success), message);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    // Other status codes are handed to HandleResponse
                                                    // with the code and reason phrase.
                                                    HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                                                // A transport failure shows a fixed warning text and
                                                // then closes the progress dialog.
                                                new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                                                t.printStackTrace();
                                                http.closeDialog();
                                            }
                                        });

                                    }).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // Both buttons are wired before the dialog is shown.
                alertDialog.show();

            } else {
                // Any other id, including none, opens the "url" argument with ACTION_VIEW; a
                // missing handler or a null url ends in the outer catch.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("url")));
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
