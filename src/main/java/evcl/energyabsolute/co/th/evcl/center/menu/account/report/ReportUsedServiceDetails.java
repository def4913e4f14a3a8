/*
 * Shows the charging summary of one past booking. The booking_no argument is posted to the
 * charging check_out_summary endpoint, the data member of the reply is parsed into
 * ClassCharging.summaryCheckOutN, and setSummary fills the header views, the detail grid and
 * StepSummary's header. Arguments are captured in onCreateView and the request starts in
 * onViewCreated, so the bundle is in place before it is read. Non-200 replies go to HandleResponse
 * and transport failures show a warning.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.StepSummary;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.summary.RecyclerAdapterOfSummary;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutHeaderChargingSummaryBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSummaryChargingNewBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportUsedServiceDetails extends Fragment {

    private LayoutStepSummaryChargingNewBinding binding;
    /**
     * Fragment arguments; ReportUsedService puts booking_no here.
     */
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_step_summary_charging_new, container, false);
        this.bundle = getArguments();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getService();
    }

    private void getService() {
        try {

            Map<String, String> param = new HashMap<>();
            // A fragment created without arguments leaves bundle null, which throws here and is
            // caught below, so no request is made.
            param.put("booking_no", bundle.getString("booking_no"));

            // booking_no travels as a separate parameter map alongside the multi-param set from
            // HttpManager.
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER)
                    .getService()
                    .POST("charging", "check_out_summary", HttpManager.getMultiParam(getContext()), param)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject jsonObject = response.body();
                                    Objects.requireNonNull(jsonObject);
                                    // The Gson tree is printed and reparsed with org.json so that
                                    // the data member can be taken out as a string and parsed by
                                    // Gson into the summary class.
                                    JSONObject json = new JSONObject(jsonObject.toString());
                                    ClassCharging.summaryCheckOutN result = (new Gson())
                                            .fromJson(json.getString("data"), ClassCharging.summaryCheckOutN.class);
                                    setSummary(result);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSummary(ClassCharging.summaryCheckOutN result) {
        try {
            // Makes the header container visible before the custom header is added to it.
            binding.layoutHeader.setVisibility(View.VISIBLE);

            LayoutHeaderChargingSummaryBinding customHeader =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity())
                            , R.layout.layout_header_charging_summary, null, false);

            customHeader.stationName.setText(result.station_name);
            customHeader.address.setText(result.description);
            customHeader.parkingLot.setText(result.parking_no);

            // door_name is shown only when it is non-empty; otherwise its view keeps the
            // visibility set in the layout. A null door_name would throw and be caught below,
            // skipping the rest of the setup.
            if (!result.door_name.isEmpty()) {
                customHeader.doorName.setVisibility(View.VISIBLE);
                customHeader.doorName.setText(result.door_name);
            }

            binding.layoutHeader.addView(customHeader.getRoot());

            // The span count equals the number of detail entries in a horizontal grid, so each
            // entry takes its own row in one column: 3 entries give span count 3. An empty detail
            // list gives span count 0, which GridLayoutManager rejects with an exception caught
            // below.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), result.detail.size(), GridLayoutManager.HORIZONTAL, false);
            RecyclerAdapterOfSummary adapter = new RecyclerAdapterOfSummary
                    (getContext(), result.detail);

            binding.rv.setLayoutManager(layoutManager);
            binding.rv.setAdapter(adapter);

            StepSummary.setHeader(result, binding);

            // The button in this summary layout is hidden in the report view.
            binding.button.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
