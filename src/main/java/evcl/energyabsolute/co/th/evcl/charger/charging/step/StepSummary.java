/*
 * Fetches the check-out summary for the booking number in the fragment arguments and shows it as a
 * horizontal grid of detail items plus header flags. onViewCreated lifts the button above the
 * navigation bar and calls getService, which POSTs booking_no to charging/check_out_summary. On a
 * 200 reply the "data" field is mapped by Gson to summaryCheckOutN and passed to setSummary, which
 * fills the list and calls setHeader. setSummary then wires the button: with an extra payment it
 * opens StepPayment through one of two host callbacks; without one it closes the activity. The
 * host activity is cast to all three callback interfaces in onAttach.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.charging.onNextStepCharging;
import evcl.energyabsolute.co.th.evcl.charger.charging.onNextStepChargingNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.summary.RecyclerAdapterOfSummary;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSummaryChargingNewBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepSummary extends Fragment {
   private onNextStepCharging nextStepCharging ;
   private onNextStepChargingNotPlug nextStepChargingNotPlug ;
   private onPaymentExtra paymentExtra ;
   /**
    * The arguments Bundle itself, not a copy: the payment click handler writes its keys into this
    * object and hands the same object to StepPayment.
    */
   private Bundle bundle ;
   private LayoutStepSummaryChargingNewBinding binding ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.layout_step_summary_charging_new, container, false);
        bundle  = getArguments() ;
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /////////// navigation bar ///////////
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.button.getLayoutParams();
        // Only the bottom margin is set, to the value Var.getSizeNavigation gives for this
        // context; the cast above requires the button's parent to be a ConstraintLayout.
        lp.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
        binding.button.setLayoutParams(lp);
        // Called once the binding exists, because both response callbacks write to binding.
        getService();
    }

    private void getService() {
        try{
            // Any exception while clearing latestActivity is printed and the request still goes
            // ahead.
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
           // String concatenation turns a missing booking_no into the text "null" instead of
           // throwing.
           body.put("booking_no",""+bundle.getString("booking_no")) ;
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().POST("charging", "check_out_summary", HttpManager.getMultiParam(getContext()), body).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only 200 counts as success; other 2xx codes such as 201 also go to
                    // HandleResponse.
                    if (response.code() == 200) {
                        try {
                            JsonObject jsonObject = Objects.requireNonNull(response.body()) ;
                            String objectString = jsonObject.toString();
                            JSONObject object = new JSONObject(objectString);
                            // getString("data") returns the data value as JSON text for Gson to
                            // map; a missing key throws JSONException, which is printed and leaves
                            // the screen unfilled.
                            ClassCharging.summaryCheckOutN checkOutN  = new Gson().fromJson(object.getString("data"), ClassCharging.summaryCheckOutN.class) ;
                          setSummary(checkOutN);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Only non-200 codes reach HandleResponse; network failures are logged
                        // with a warning, and the button then retries the request.
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    new HandleResponse().onEventWarning(getActivity(), "No Content (204), Please try again !");
                    // Replacing the listener means a tap re-runs getService in full, including the
                    // latestActivity reset.
                    binding.button.setOnClickListener(v -> getService());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setSummary(ClassCharging.summaryCheckOutN checkOutN) {
        try{
            // Span count equals the number of detail items, and in HORIZONTAL orientation that
            // gives one row per item. An empty list uses a span count of 1, the minimum
            // GridLayoutManager accepts.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), Math.max(1, checkOutN.detail.size()), GridLayoutManager.HORIZONTAL, false);
            RecyclerAdapterOfSummary adapter = new RecyclerAdapterOfSummary(getContext(), checkOutN.detail);
            binding.rv.setLayoutManager(layoutManager);
            binding.rv.setAdapter(adapter);
            // Header flags are applied only after the list is set up, inside the same try, so an
            // exception in the list setup skips the header and the button wiring.
            setHeader(checkOutN, binding);

            if(checkOutN.pay_extra == true){
                if (paymentExtra != null) {
                    // paymentExtra may be null if the casts in onAttach failed, so the host is
                    // only told when it was attached as a listener.
                    paymentExtra.isHavePaymentExtra(checkOutN.extra_desc, checkOutN.total_amount);
                }
                binding.layoutAdditional.setVisibility(View.VISIBLE);
                binding.button.setText(getResources().getString(R.string.payment));

                if(bundle.getBoolean("first_page_charging") == true){
                    // This runs as soon as the summary loads, before any tap, passing step 3 and
                    // an empty custom Fragment.
                    nextStepCharging.nextStepCharging(3, new evcl.energyabsolute.co.th.evcl.center.customClass.Fragment()) ;
                }
                binding.button.setOnClickListener(v->{
                    Fragment fr = new StepPayment();
                    // These keys are added to the Bundle that already holds booking_no and
                    // first_page_charging, so StepPayment receives all of them.
                    bundle.putString("payment_no", checkOutN.payment_no);
                    bundle.putString("description", checkOutN.pay_desc);
                    bundle.putString("extra_desc", checkOutN.extra_desc);
                    bundle.putDouble("amount", checkOutN.pay_total);
                    bundle.putString("total_amount", checkOutN.total_amount);
                    fr.setArguments(bundle);

                    // getBoolean returns false for a missing key, so without first_page_charging
                    // the tap goes to nextStepNotPlug with step 4; with it true, nextStepCharging
                    // gets step 2.
                    if(bundle.getBoolean("first_page_charging") == true){
                        nextStepCharging.nextStepCharging(2, fr);
                    }else{
                        nextStepChargingNotPlug.nextStepNotPlug(4, fr);
                    }
                });

            }else{
                binding.button.setOnClickListener(v->{
                    // getActivity is null once the fragment is detached, so a late tap does
                    // nothing.
                    if(getActivity() != null) {
                        getActivity().finish();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Static and binding-driven so any LayoutStepSummaryChargingNewBinding can be filled; IsSum is
     * set both ways, while IsSumDesc, IsPayAddTotal and IsPayAddDesc are only ever set to true and
     * otherwise keep their current value.
     */
    public static void setHeader(ClassCharging.summaryCheckOutN checkOutN, LayoutStepSummaryChargingNewBinding binding){
        binding.setIsPayAdd(checkOutN.header.pay_additional);

        if(checkOutN.header.summary_total_payment != null && !checkOutN.header.summary_total_payment.equals("")){
            binding.setIsSum(true);
        }else{
            binding.setIsSum(false);
        }
        // The text is set even when empty or null, while IsSum controls whether it shows.
        binding.sumTotalPayment.setText(checkOutN.header.summary_total_payment);

        if(checkOutN.header.summary_description != null && !checkOutN.header.summary_description.equals("")){
            binding.sumDesc.setText(checkOutN.header.summary_description);
            binding.setIsSumDesc(true);
        }

        if(checkOutN.header.pay_total_additional != null && !checkOutN.header.pay_total_additional.equals("")){
            // Starting at 1 means unparsable text still shows: "abc" fails parsing, amount stays 1
            // and "abc" is displayed, while "0.00" parses to 0 and stays hidden.
            double amount = 1 ;
            try{
                amount = Double.parseDouble(checkOutN.header.pay_total_additional) ;
            }catch (Exception e){
                e.printStackTrace();
            }
            if(amount != 0){
                binding.totalAmount.setText(checkOutN.header.pay_total_additional);
                binding.setIsPayAddTotal(true);
            }
        }

        if(checkOutN.header.pay_additional_description != null && !checkOutN.header.pay_additional_description.equals("")){
            binding.extraName.setText(checkOutN.header.pay_additional_description);
            binding.setIsPayAddDesc(true);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            // All three casts share one try, so if the activity lacks onNextStepCharging the first
            // cast throws and none of the three fields is assigned.
            nextStepCharging = (onNextStepCharging) getActivity();
            nextStepChargingNotPlug = (onNextStepChargingNotPlug) getActivity() ;
            paymentExtra = (onPaymentExtra) getActivity();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the host activity, which receives the extra description and the total amount
     * text when a summary has an extra payment.
     */
    public interface onPaymentExtra {
        void isHavePaymentExtra(String desc, String total);
    }
}
