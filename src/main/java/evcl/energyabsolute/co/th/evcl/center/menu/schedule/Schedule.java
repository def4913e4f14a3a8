/*
 * Shows the user's booking and service list and opens the matching screen when an item is picked.
 * getService shows a progress dialog and asks ReportServices for the LIST_USED_SERVICE list. On
 * success it builds an AdapterListReport with a sticky-header decoration and routes selections to
 * GetDetail. For an in-process booking, GetDetail copies the booking into a Bundle for the AC or
 * DC charging controller. For any other booking, it fetches a report over HTTP and starts
 * ReportFMController with the raw JSON. The list loads once when the view is created and again on
 * every later resume. The host activity must implement both callback interfaces.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.API.Route;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.AdapterListReport;
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportFMController;
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportInterface;
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.ReportServices;
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.StickyHeaderItemDecoration;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingController;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingDCController;
import evcl.energyabsolute.co.th.evcl.databinding.ScheduleBinding;

import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Schedule extends Fragment {

    /**
     * Set in onCreateView; getService reconfigures its list on every load.
     */
    private ScheduleBinding B;
    /**
     * Holds the most recent progress dialog; getService and GetDetail each replace it with a new
     * one.
     */
    private CustomizeDialog dialog;
    private onScheduleToMain scheduleBackToMain;
    private onUpdateSchedule updateSchedule;
    /**
     * Lets onResume skip the resume that directly follows onViewCreated, so each view creation
     * triggers exactly one initial load.
     */
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.schedule, container, false);
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset here because a recreated view, for example after returning from the back stack,
        // runs onViewCreated and then onResume again. Without the reset, that resume would load
        // the list a second time.
        isFirstLoad = true;
        getService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load already happened in onViewCreated; reload on later resumes
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            getService();
        }
    }

    /**
     * Each call shows a fresh progress dialog, resets the layout manager and list settings, and
     * requests the list again; the reply replaces the adapter.
     */
    private void getService() {
        dialog = new CustomizeDialog.Builder()
                .setType(CustomizeDialog.PROGRESS)
                .setTitle(getResources().getString(R.string.loading))
                .build();
        dialog.show(getChildFragmentManager(), "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        B.listSchedule.setLayoutManager(layoutManager);
        B.listSchedule.setNestedScrollingEnabled(false);
        B.listSchedule.setHasFixedSize(true);
        B.listSchedule.setItemViewCacheSize(20);

        // The callback closes the dialog captured here, not the field, because a later load or
        // GetDetail may have replaced the field by the time the reply arrives.
        final CustomizeDialog loadingDialog = dialog;
        // This callback handles only the ListReport reply.
        new ReportServices(getActivity()).service(ReportServices.LIST_USED_SERVICE).response((ReportInterface.ListReport) listReport -> {
            loadingDialog.dismissAllowingStateLoss();

            // When success is false, the dialog is closed and the host goes back to Home.
            if (listReport.success) {
                AdapterListReport adapterListReport = new AdapterListReport(listReport.data);
                // Each reload adds a new sticky-header decoration, so old ones are removed first;
                // otherwise headers would be drawn once per previous load.
                while (B.listSchedule.getItemDecorationCount() > 0) {
                    B.listSchedule.removeItemDecorationAt(0);
                }
                B.listSchedule.addItemDecoration(new StickyHeaderItemDecoration(adapterListReport));
                B.listSchedule.setAdapter(adapterListReport);
                // Tapping an item passes its itemsListReport to GetDetail.
                adapterListReport.onItemSelectedPosition(this::GetDetail);
                // The host is told about the update only when the list loaded successfully.
                if (updateSchedule != null) updateSchedule.onUpdate();
            } else if (scheduleBackToMain != null) {
                scheduleBackToMain.onScheduleBackToMain();
            }
        });
    }

    /**
     * Branches on in_process: in-process bookings open a charging screen directly, while others
     * first fetch a report and then open ReportFMController. Any exception is logged by the outer
     * catch, and no screen opens.
     */
    private void GetDetail(ReportServices.itemsListReport listReport) {

        try {
            if (listReport.in_process) {

                ReportServices.Booking data = listReport.booking;
                Bundle bundle = new Bundle();

                // Several bundle keys differ from the field names (description, isExpired,
                // isHaveCharging), so a reader of the bundle must use these exact strings.
                bundle.putString("station_name", data.station_name);
                bundle.putString("description", data.station_desc);
                bundle.putString("parking_lot", data.parking_lot);
                bundle.putString("booking_no", data.booking_no);
                bundle.putString("connector_id", data.connector_id);
                bundle.putString("charger_id", data.charger_id);
                bundle.putBoolean("check_in", data.check_in);
                bundle.putBoolean("isExpired", data.is_expired);
                bundle.putBoolean("more_connector", data.more_connector);
                bundle.putBoolean("isHaveCharging", data.is_have_charging);
                // The plug value is chosen in order. For a first charge, on a charger with more
                // connectors, with type "1", plug is false whatever the check-in state. Otherwise
                // a checked-in booking gives true, and any other booking uses the server's plug
                // value. Example: is_first_charging false, check_in false, plug true gives plug
                // true.
                if (data.is_first_charging && data.more_connector && data.charger_type_id.equals("1")) {
                    bundle.putBoolean("plug", false);
                } else {
                    if (data.check_in) {
                        bundle.putBoolean("plug", true);
                    } else {
                        bundle.putBoolean("plug", data.plug);
                    }
                }

                // The comparison ignores case, "2" selects the DC controller and any other value
                // the AC one, and the bundles differ only in isDC. A null charger_type_id throws
                // here, and the outer catch logs it.
                if (data.charger_type_id.equalsIgnoreCase("2")) {
                    bundle.putBoolean("isDC", true);
                    ChargingDCController.newInstance(getContext(), bundle);
                } else {
                    bundle.putBoolean("isDC", false);
                    ChargingController.newInstance(getContext(), bundle);
                }
            } else {
                dialog = new CustomizeDialog.Builder()
                        .setType(CustomizeDialog.PROGRESS)
                        .setTitle(getResources().getString(R.string.loading))
                        .build();
                dialog.show(getChildFragmentManager(), "");
                final CustomizeDialog loadingDialog = dialog;

                Map<String, String> params = HttpManager.getParamDefault(getActivity());
                // Adds booking_no to the default parameters so the report request targets the
                // picked booking.
                params.put("booking_no", listReport.bookingNo);
                new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTERS).getService().Get(Route.report, Route.newReport, params).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // body is missing.
                            loadingDialog.dismissAllowingStateLoss();
                            // A null body, which Retrofit gives for unsuccessful status codes,
                            // throws here. The catch logs it, and no screen opens.
                            JsonObject json = Objects.requireNonNull(response.body());
                            String data = json.toString();

                            Intent intent = new Intent(getActivity(), ReportFMController.class);
                            // The whole reply is passed as one JSON string, together with the
                            // NEW_REPORT action.
                            intent.putExtra("data", data);
                            intent.putExtra("action", ReportFMController.NEW_REPORT);
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a transport failure the dialog closes and the error is only logged;
                        // the user sees no message.
                        loadingDialog.dismissAllowingStateLoss();
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces, or these casts throw
        // ClassCastException when the fragment attaches.
        scheduleBackToMain = (onScheduleToMain) getActivity();
        updateSchedule = (onUpdateSchedule) getActivity();
    }

    /**
     * Called when the list request reports success false.
     */
    public interface onScheduleToMain {
        void onScheduleBackToMain();
    }

    /**
     * Called after each successful list load.
     */
    public interface onUpdateSchedule {
        void onUpdate();
    }

    /**
     * Gson mapping from snake_case JSON keys to camelCase fields. The keys match the booking
     * fields that GetDetail reads.
     */
    public static class data {
        @SerializedName("station_name")
        public String stationName;
        @SerializedName("station_desc")
        public String stationDesc;
        @SerializedName("parking_lot")
        public String parkingLot;
        @SerializedName("picture")
        public String picture;
        @SerializedName("date")
        public String date;
        @SerializedName("booking_no")
        public String bookingNo;
        @SerializedName("connector_id")
        public String connectorId;
        @SerializedName("charger_id")
        public String chargerId;
        @SerializedName("check_in")
        public boolean checkIn;
        @SerializedName("plug")
        public boolean plug;
        @SerializedName("is_expired")
        public boolean isExpired;
        @SerializedName("more_connector")
        public boolean isMoreConnector;
        @SerializedName("is_have_charging")
        public boolean isHaveCharging;
        @SerializedName("is_first_charging")
        public boolean isFirstCharging;
        @SerializedName("charger_type_id")
        public String chargerTypeId;
    }

}
