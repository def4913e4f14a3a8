/*
 * Shows terms text fetched from the server and gates the next step on scrolling. onCreateView
 * starts the load and attaches a scroll listener. The agree box and next button are enabled only
 * while the scroll view is at its bottom. onAttach, which the fragment lifecycle runs before
 * onCreateView, casts the host activity to onNextStep, and the next button calls it with step 1.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister.StepRegister;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.onNextStep;
import evcl.energyabsolute.co.th.evcl.databinding.TermsAndConditionsBinding;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditions extends Fragment{

    /**
     * Assigned in onCreateView and read later by the network and scroll callbacks, so it must be
     * set before either fires.
     */
    private TermsAndConditionsBinding binding;
    /**
     * Stays null if the host activity does not implement onNextStep, because the cast's exception
     * is only logged.
     */
    private onNextStep updateStep;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated outside the try, so the root view is returned even if loading or listener setup
        // fails.
        binding = DataBindingUtil.inflate(inflater, R.layout.terms_and_conditions, container, false);

        try {

            onLoadTermsAndConditions();
            onScroll();

        }catch (Exception e){
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    private void onLoadTermsAndConditions() {
        try{
            final HttpManager httpManager = new HttpManager(getActivity());
            final Call<JsonObject> call = httpManager.init(HttpManager.CENTERS).getService().Get("user", "agreement", HttpManager.getParamDefault(getActivity()));
            // The dialog is shown before enqueueing and closed in both callbacks, so it never
            // outlives the request.
            Http http = new Http().onShowDialog(getContext());
            http.showDialog();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                    http.closeDialog();
                    // A status other than 200 leaves the terms text unset, closes the dialog and
                    // shows a warning.
                    if(response.code() == 200){
                        try{
                            JsonObject jsonObject = Objects.requireNonNull(response.body()).getAsJsonObject();
                            String strObj = jsonObject.toString();
                            JSONObject jsonObj = new JSONObject(strObj);
                            // The "message" field holds HTML and is rendered into styled text, not
                            // shown raw.
                            binding.txtTerms.setText(fromHtml(jsonObj.getString("message")));

                        } catch (JSONException e) {
                            new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                            e.printStackTrace();
                        }
                    } else {
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {

                    new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                    t.printStackTrace();
                    http.closeDialog();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private Spanned fromHtml(String html){
        Spanned result;
        // On API 24 and above the flags overload is used; older versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    private void onScroll() {
        try{
            binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {

                // The first child is the scroll content, and its bottom edge is compared against
                // the visible area.
                View view = binding.nestedScrollView.getChildAt(0);

                // The content counts as read when its bottom is within the visible range. For
                // example, a bottom of 2000 with a view height of 800 and a scrollY of 1200 gives
                // 2000 <= 2000, which enables the controls.
                if (view.getBottom()<= (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY())) {

                    binding.agree.setEnabled(true);
                    // Each scroll event at the bottom re-checks the box, so unchecking it holds
                    // only until the next scroll event.
                    binding.agree.setChecked(true);
                    binding.btnNext.setEnabled(true);

                    // The listeners are attached only after the bottom is first reached, so next
                    // cannot act before that. They are re-set on every scroll event at the bottom,
                    // and each new listener replaces the previous one.
                    binding.agree.setOnCheckedChangeListener((compoundButton, b) -> binding.btnNext.setEnabled(b));
                    binding.btnNext.setOnClickListener(view1 -> updateStep.next(1));

                } else {
                    // Scrolling back up clears the agreement and disables next until the bottom is
                    // reached again.
                    binding.agree.setEnabled(false);
                    binding.agree.setChecked(false);
                    binding.btnNext.setEnabled(false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Any exception from the cast is logged, and the step callback stays unset.
            updateStep = (onNextStep) getActivity();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
