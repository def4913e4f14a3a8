/*
 * Loads the same check-out summary as StepSummary but maps it to the flat summaryCheckOut model
 * and writes each field straight into a fixed layout, with no list or header logic. onViewCreated
 * lifts the button above the navigation bar and calls getService, whose 200 reply's "data" value
 * goes through Gson to setSummary. With an extra payment the additional block replaces the
 * no-additional block, and the button opens StepPayment through the host callback chosen by
 * first_page_charging. Otherwise the button closes the activity. Host callbacks come from casting
 * the activity in onAttach.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging.step;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.charging.onNextStepCharging;
import evcl.energyabsolute.co.th.evcl.charger.charging.onNextStepChargingNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSummaryChargingBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the androidx Fragment directly, while StepPayment, which it opens, is typed as the app's
 * custom Fragment.
 */
public class StepSummaryN extends Fragment {
   private onNextStepCharging nextStepCharging ;
   private onNextStepChargingNotPlug nextStepChargingNotPlug ;
   /**
    * Typed as StepSummary's nested interface, so the host must implement that one for the cast in
    * onAttach to succeed.
    */
   private StepSummary.onPaymentExtra paymentExtra ;
   /**
    * The arguments Bundle itself; the payment click handler adds keys to it and passes it on to
    * StepPayment.
    */
   private Bundle bundle ;
   private LayoutStepSummaryChargingBinding binding ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.layout_step_summary_charging, container, false);
        bundle  = getArguments() ;
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /////////// navigation bar ///////////
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.button.getLayoutParams();
        // Only the bottom margin is set, to Var.getSizeNavigation's value; the cast needs the
        // button to sit in a ConstraintLayout.
        lp.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
        binding.button.setLayoutParams(lp);
        getService();
    }

    private void getService() {
        try{
            // Any exception here is printed and the request still goes ahead.
            CenterController.keepView.home.latestActivity = null ;
        }catch (Exception e){
            try{
                e.printStackTrace();
            }catch (Exception d){
                d.printStackTrace();
                return;
            }

        }
        try{
            Map<String, String> body = new HashMap<>();
           // A missing booking_no is sent as the text "null".
           body.put("booking_no",""+bundle.getString("booking_no")) ;
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().POST("charging", "check_out_summary", HttpManager.getMultiParam(getContext()), body).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only code 200 is parsed; every other code goes to HandleResponse.
                    if (response.code() == 200) {
                        try {
                            JsonObject jsonObject = Objects.requireNonNull(response.body()) ;
                            String objectString = jsonObject.toString();
                            JSONObject object = new JSONObject(objectString);
                            // A missing "data" key throws JSONException, which is printed and
                            // leaves every field blank.
                            ClassCharging.summaryCheckOut checkOut  = new Gson().fromJson(object.getString("data"), ClassCharging.summaryCheckOut.class) ;
                          setSummary(checkOut);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Non-200 codes go to HandleResponse; onFailure warns and lets the button
                        // retry, while the fields stay blank.
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    new HandleResponse().onEventWarning(getActivity(), "No Content (204), Please try again !");
                    binding.button.setOnClickListener(v -> getService());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setSummary(ClassCharging.summaryCheckOut checkOut) {
        try{
            // TextView.setText treats null as empty text, so absent fields appear blank.
            binding.energy.setText(checkOut.energy);
            binding.timeToUse.setText(checkOut.usingTime);
            binding.date.setText(checkOut.serviceDate);
            binding.checkOut.setText(checkOut.checkOut);
            binding.checkIn.setText(checkOut.checkIn);
            binding.overTime.setText(checkOut.overTime);
            binding.serviceFee.setText(checkOut.serviceFee);
            binding.descServiceFee.setText(checkOut. serviceDesc);
            // noAdditional is hidden only in this branch; without an extra payment both blocks
            // keep their layout defaults.
            if(checkOut.payExtra == true){
                if (paymentExtra != null) {
                    // Skipped when the casts in onAttach failed and left paymentExtra null.
                    paymentExtra.isHavePaymentExtra(checkOut.extraDesc, checkOut.totalAmount);
                }
                binding.layoutAdditional.setVisibility(View.VISIBLE);
                binding.noAdditional.setVisibility(View.GONE);
                binding.extraName.setText(checkOut.extraDesc);
                binding.totalAmount.setText(checkOut.totalAmount);
                binding.button.setText(getResources().getString(R.string.payment));
                binding.button.setOnClickListener(v->{
                    evcl.energyabsolute.co.th.evcl.center.customClass.Fragment fr = new StepPayment();
                    // Written into the shared Bundle, so StepPayment also gets booking_no and
                    // first_page_charging.
                    bundle.putString("payment_no", checkOut.paymentNo);
                    bundle.putString("description", checkOut.payDesc);
                    bundle.putString("extra_desc", checkOut.extraDesc);
                    bundle.putDouble("amount", checkOut.payTotal);
                    bundle.putString("total_amount", checkOut.totalAmount);
                    fr.setArguments(bundle);
                    // An absent first_page_charging reads as false and routes to nextStepNotPlug
                    // with step 4; true routes to nextStepCharging with step 2.
                    if(bundle.getBoolean("first_page_charging") == true){
                        nextStepCharging.nextStepCharging(2, fr);
                    }else{
                        nextStepChargingNotPlug.nextStepNotPlug(4, fr);
                    }
                });

            }else{
                binding.button.setOnClickListener(v->{
                    // getActivity is null after detachment, so a late tap does nothing.
                    if(getActivity() != null) {
                        getActivity().finish();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            // The casts share one try, so a failure on the first leaves all three callbacks null.
            nextStepCharging = (onNextStepCharging) getActivity();
            nextStepChargingNotPlug = (onNextStepChargingNotPlug) getActivity() ;
            paymentExtra = (StepSummary.onPaymentExtra) getActivity();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * onAttach casts the host to StepSummary.onPaymentExtra, not to this interface.
     */
    public interface onPaymentExtra {
        void isHavePaymentExtra(String desc, String total);
    }
}
