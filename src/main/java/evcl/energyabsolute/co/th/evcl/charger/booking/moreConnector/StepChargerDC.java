/*
 * Lets the user pick one connector of a charger. It loads the charger's DC connectors, plus AC
 * connectors when the server sends them, from the stations/more_connector call and shows them as
 * up to four tiles keyed a to d. Only tiles whose status id is "1" get a click listener; a click
 * highlights that tile and arms the next button. Next writes the chosen connector into the shared
 * argument bundle and hands the matching service step fragment to the host through
 * onNextStepMoreConnector, with type 2. The host activity is bound to both callbacks in onAttach,
 * which the fragment lifecycle runs before the view exists.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.moreConnector;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepMoreConnector;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceDC;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceParking;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceUnit;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepChargerDcBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepChargerDC extends Fragment {

    private LayoutStepChargerDcBinding B;
    private Bundle bundle;

    /**
     * Host activity used as the step navigator; set in onAttach and called by the next button.
     */
    private onNextStepMoreConnector nextStepMoreConnector;
    private onUpdateHeader updateHeader;

    /**
     * Progress dialog shown for the whole request and dismissed on both the reply and a failure.
     */
    private CustomizeDialog dialog;

    /**
     * Maps each tile key ("a", "b" for DC, "c", "d" for AC) to its frame; selected() repaints
     * every entry here, so only tiles put in this map change background.
     */
    private final Map<String, FrameLayout> mapSelected = new HashMap<>();

    public StepChargerDC() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_step_charger_dc, container, false);

        bundle = getArguments();

        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The next button's bottom margin is set to the value Var.getSizeNavigation gives for this
        // context.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) B.btnNext.getLayoutParams();

        params.setMargins(0,0,0,Var.getSizeNavigation(requireContext()));

        B.btnNext.setLayoutParams(params);

        onGetService();

    }

    private void onGetService() {
        try {
            dialog = new CustomizeDialog.Builder()
                    .setType(CustomizeDialog.PROGRESS)
                    .setTitle(getResources().getString(R.string.loading))
                    .build();
            dialog.show(getChildFragmentManager(), "");

            // The header is null if the host does not implement onUpdateHeader, and the title
            // update is then skipped.
            if (updateHeader != null)
                updateHeader.updateTile(getResources().getString(R.string.selectCharger));

            Map<String, String> map = HttpManager.getParamDefault(getActivity());
            // The bundle keys car_model and car_brand are sent as car_model_id and car_brand_id; a
            // missing key puts null into the map.
            map.put("charger_id", bundle.getString("charger_id"));
            map.put("car_license", bundle.getString("car_license"));
            map.put("car_province_id", bundle.getString("car_province_id"));
            map.put("car_model_id", bundle.getString("car_model"));
            map.put("car_brand_id", bundle.getString("car_brand"));

            HttpManager http = new HttpManager(getActivity());

            http.isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .Get("stations", "more_connector", map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            dialog.dismissAllowingStateLoss();
                            if (response.code() == 200) {
                                try {
                                    //handle response
                                    JsonObject jsonObject = Objects.requireNonNull(response.body());
                                    JSONObject jsonResponse = new JSONObject(jsonObject.toString());

                                    Gson gson = new Gson();

                                    // The "data" field is read as a JSON string and mapped by Gson
                                    // onto moreConnector; a missing "data" field throws
                                    // JSONException, which shows the warning below.
                                    ClassPreBooking.moreConnector item = gson.fromJson(jsonResponse.getString("data"), ClassPreBooking.moreConnector.class);

                                    connectorDetail(item);

                                } catch (JSONException e) {
                                    new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                                    e.printStackTrace();
                                }

                            } else {
                                //handle server error
                                HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismissAllowingStateLoss();
                            new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void connectorDetail(ClassPreBooking.moreConnector item) {
        try {
            B.txtNotice.setText(item.notice);

            ClassPreBooking.moreConnectorDetail ac = item.ac;

            // The AC block is optional: without it, its layout keeps its default visibility and
            // tiles c and d are never added to mapSelected.
            if (ac != null) {

                mapSelected.put("c", B.selectedC);
                mapSelected.put("d", B.selectedD);

                B.layoutAC.setVisibility(View.VISIBLE);

                B.txtTypeAC.setText(ac.type);
                B.txtPowerAC.setText(ac.power);
                B.txtNoticeAC.setText(ac.notice);

                // A status id other than "1" reveals the status text; "1".equals also treats a
                // null id as not "1".
                ClassPreBooking.connector c = ac.list.get(0);

                B.txtConnectorNameC.setText(c.connectorName);

                if (!"1".equals(c.statusId)) {
                    B.txtStatusC.setVisibility(View.VISIBLE);
                    B.txtStatusC.setText(c.status);
                }

                // The second AC tile is filled only when the list has two entries; for example, a
                // list of one leaves tile d with its layout defaults.
                if (ac.list.size() > 1) {
                    c = ac.list.get(1);

                    B.txtConnectorNameD.setText(c.connectorName);

                    if (!"1".equals(c.statusId)) {
                        B.txtStatusD.setVisibility(View.VISIBLE);
                        B.txtStatusD.setText(c.status);
                    }
                }
            }

            // DC tiles a and b are always registered, whether or not AC data came.
            mapSelected.put("a", B.selectedA);
            mapSelected.put("b", B.selectedB);

            ClassPreBooking.moreConnectorDetail dc = item.dc;

            B.txtTypeDC.setText(dc.type);
            B.txtPowerDC.setText(dc.power);

            // The DC notice is shown only when it is non-empty, while the AC notice is set as
            // received.
            if (!dc.notice.isEmpty()) {
                B.txtNoticeDC.setVisibility(View.VISIBLE);
                B.txtNoticeDC.setText(dc.notice);
            }

            // DC entries 0 and 1 are read without a size check; a shorter list throws, the catch
            // prints it, and onClick is never reached, so no tile becomes clickable.
            ClassPreBooking.connector c = dc.list.get(0);

            B.txtConnectorNameA.setText(c.connectorName);

            if (!"1".equals(c.statusId)) {
                B.txtStatusA.setVisibility(View.VISIBLE);
                B.txtStatusA.setText(c.status);
            }

            c = dc.list.get(1);

            B.txtConnectorNameB.setText(c.connectorName);

            if (!"1".equals(c.statusId)) {
                B.txtStatusB.setVisibility(View.VISIBLE);
                B.txtStatusB.setText(c.status);
            }

            // Listeners are attached only after every tile has been filled.
            onClick(item);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onClick(ClassPreBooking.moreConnector item) {
        try {
            if (item.ac != null) {
                // Unavailable connectors get no listener at all, so tapping them does nothing.
                if ("1".equals(item.ac.list.get(0).statusId)) {
                    B.selectedC.setOnClickListener(v -> {
                        // The lambda reads the connector from the list at click time; false marks
                        // an AC choice.
                        selected("c", item.ac.list.get(0), false);
                    });
                }

                if (item.ac.list.size() > 1 && "1".equals(item.ac.list.get(1).statusId)) {
                    B.selectedD.setOnClickListener(v -> {
                        selected("d", item.ac.list.get(1), false);
                    });
                }
            }

            if ("1".equals(item.dc.list.get(0).statusId)) {
                B.selectedA.setOnClickListener(v -> {
                    selected("a", item.dc.list.get(0), true);
                });
            }

            if ("1".equals(item.dc.list.get(1).statusId)) {
                B.selectedB.setOnClickListener(v -> {
                    selected("b", item.dc.list.get(1), true);
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Highlights the tile for key and rewires the next button for this connector; each call
     * replaces the previous listener, so the last tile tapped is the one sent on.
     */
    private void selected(String key, ClassPreBooking.connector item, boolean isDc) {
        try {
            // The button is enabled on the first choice and stays enabled; later choices only
            // replace its listener.
            B.btnNext.setEnabled(true);

            for (Map.Entry<String, FrameLayout> entry : mapSelected.entrySet()) {
                if (entry.getKey().equals(key)) {
                    // The chosen tile turns green and every other registered tile goes back to the
                    // default border; for example, choosing b after a repaints a with the default
                    // and b green.
                    entry.getValue().setBackgroundResource(R.drawable.button_style_green);
                    continue;
                }
                entry.getValue().setBackgroundResource(R.drawable.border_corners_default);
            }

            B.btnNext.setOnClickListener(v -> {

                Fragment fragment;

                // DC always goes to StepServiceDC; AC goes to StepServiceUnit when processModeId
                // is "1" and to StepServiceParking otherwise, including when it is null.
                if (isDc) {
                    bundle.putBoolean("isDC",true);
                    fragment = new StepServiceDC();

                } else {
                    if (item.processModeId != null && item.processModeId.equals("1")) {
                        fragment = new StepServiceUnit();
                    } else {
                        fragment = new StepServiceParking();
                    }
                }

                if (!isDc) {
                    bundle.putBoolean("isDC",false);
                }

                // These keys are written into the same bundle object this fragment received, which
                // is then given to the next fragment as its arguments, so earlier keys such as
                // charger_id travel on.
                bundle.putString("process_mode_id", item.processModeId);
                bundle.putString("connector_id", item.connectorId);
                bundle.putString("parking_lot", item.parkingLot);

                fragment.setArguments(bundle);

                // AC connectors C and D need the user's own cable, so warn first
                if (item.connectorName.equals("C") || item.connectorName.equals("D")){
                    new CustomizeDialog.ShowDialog(getActivity())
                            .setType(CustomizeDialog.WARNING)
                            .setTitle(getResources().getString(R.string.warning))
                            .setContent(getResources().getString(R.string.bring_your_own_charger_cable))
                            .onClickListener(() -> {
                                try {
                                    // Type 2 is passed to the host as in the direct path, but only
                                    // once the dialog's click listener fires.
                                    nextStepMoreConnector.nextMoreConnector(2,fragment);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            })
                            .show();
                }else{
                    nextStepMoreConnector.nextMoreConnector(2,fragment);
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // Each cast throws if the host lacks that interface, and the catch then leaves that
            // field and any later one null; for example, a host without onUpdateHeader leaves both
            // fields null.
            updateHeader = (onUpdateHeader) getActivity();
            nextStepMoreConnector = (onNextStepMoreConnector) getActivity();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
