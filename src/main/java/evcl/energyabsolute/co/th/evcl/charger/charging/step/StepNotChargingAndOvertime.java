/*
 * Shows a booking's status before charging starts. It asks the server whether the booking has
 * expired or run into overtime, then shows either a countdown or a count-up timer and lets the
 * user check out. onViewCreated and onStart call onGetService, whose reply goes to
 * onManageService; that method wires the check-out button, fills the texts and starts one of two
 * timers that share the duration and timer fields. Check-out goes through ChargingService calls, a
 * camera permission check and a scan activity, and a successful result hands the arguments bundle
 * to StepSummary. onStop cancels the timer and sets stopped so late replies are dropped.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging.step;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.TimeFormat;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.library.scan.ScanActivityResult;
import evcl.energyabsolute.co.th.evcl.charger.charging.onNextStepCharging;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ChargingService;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutNotChargingAndOvertimeBinding;

import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepNotChargingAndOvertime extends Fragment {

    /**
     * Gson target for the server reply to is_expired_before_charging; only its data object is
     * read.
     */
    class ExpiredResponse {
        @SerializedName("data")
        ChargerData data = new ChargerData();
    }

    /**
     * Fields filled by Gson from the data object. chargerTypeId, messageTwo and demo are read with
     * equals and isEmpty in onManageService, so a null value there throws into its catch and the
     * rest of that method is skipped.
     */
    class ChargerData {
        @SerializedName("charger_type_id")
        String chargerTypeId;

        @SerializedName("more_connector")
        boolean moreConnector;

        @SerializedName("is_expired")
        boolean isExpired;

        @SerializedName("is_overtime")
        boolean isOvertime;

        @SerializedName("message_one")
        String messageOne;

        @SerializedName("message_two")
        String messageTwo;

        @SerializedName("demo")
        String demo;

        /**
         * Both durations are milliseconds: duration goes to TimeFormat.convertMillisecondToTime
         * and maxDuration becomes the countdown circle's max progress.
         */
        @SerializedName("duration")
        int duration;

        @SerializedName("max_duration")
        int maxDuration;
    }

    private onNextStepCharging nextStepCharging;
    private StepCharging.onOverTimeListener overTimeListener;
    private LayoutNotChargingAndOvertimeBinding binding;
    private Timer timer;
    /**
     * Set in onStop and cleared in onStart; while it is true, onGetService replies are ignored, so
     * no timer starts on a stopped screen.
     */
    private boolean stopped;

    /**
     * The fragment's arguments; supplies booking_no to every server call and is passed on to
     * StepSummary as the same object.
     */
    private Bundle bundle;
    /**
     * Milliseconds shown by the running timer; decremented by onCountToOverTime and incremented by
     * onOverTime, both only on the UI thread.
     */
    private int duration;

    /**
     * Both request codes are 1 but do not clash: one is matched in onRequestPermissionsResult and
     * the other in onActivityResult.
     */
    private final int PERMISSION_CAMERA = 1;
    private final int SCAN_RESULT = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_not_charging_and_overtime, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{

            // margin layout for bottom
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.btnCheckOut.getLayoutParams();
            // Pushes the check-out button up by the size Var.getSizeNavigation returns for this
            // context.
            layoutParams.setMargins(0,0,0, Var.getSizeNavigation(requireContext()));
            binding.btnCheckOut.setLayoutParams(layoutParams);

            // get bundle
            bundle = getArguments();
            if(bundle != null){
                // The flag is written into the arguments bundle itself, so StepSummary later
                // receives it through setArguments.
                bundle.putBoolean("first_page_charging", true);
            }

            // set text progress bar
            binding.circularProgress.setProgressTextAdapter(currentProgress -> "");
            binding.circularProgress.setDotColor(Color.parseColor("#008AE7"));
            binding.circularProgress.setProgressColor(Color.parseColor("#008AE7"));
            binding.circularProgress.setProgress(100, 100);

            // First fetch, without a loading dialog; onStart skips fetching on this first start
            // because stopped is still false.
            onGetService(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches is_expired_before_charging for booking_no and hands the parsed data to
     * onManageService. dialog is true only for the refetch after a countdown ends, so the loading
     * dialog appears then but not on open or resume.
     */
    private void onGetService(boolean dialog){
        try{

            Map<String, String> map;

            map = HttpManager.getParamDefault(getContext());
            map.put("booking_no", bundle.getString("booking_no"));

            Http http = new Http().onShowDialog(getContext());
            if(dialog){
                http.showDialog();
            }

            new HttpManager(getContext()).isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .Get("charging", "is_expired_before_charging", map)
                    .enqueue(
                            new Callback<JsonObject>() {
                                @Override
                                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                                    // The dialog is closed before the stopped check, so it closes
                                    // even when the reply is dropped.
                                    http.closeDialog();
                                    if(stopped) return;
                                    if(response.code() == 200){
                                        Gson gson = new Gson();
                                        JsonObject obj = Objects.requireNonNull(response.body()).getAsJsonObject();
                                        // The body is turned back into text and parsed into
                                        // ExpiredResponse; non-200 codes go to HandleResponse
                                        // instead.
                                        ExpiredResponse chargerData = gson.fromJson(obj.toString(), ExpiredResponse.class);
                                        onManageService(chargerData.data);
                                    }else{
                                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                                    t.printStackTrace();
                                    http.closeDialog();
                                }
                            }
                    );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets up the screen from one server reply; it runs once per fetch, so each call assigns a
     * fresh click listener and starts a new timer.
     */
    private void onManageService(ChargerData data){
        try{

            // charger type "2" with more than one connector shows a warning before check out
            if (data.chargerTypeId.equals("2")) {
                if (data.moreConnector) {
                    binding.btnCheckOut.setOnClickListener(view -> onWarningCheckOut());
                } else {
                    binding.btnCheckOut.setOnClickListener(view -> onClickCheckOut());
                }
            } else {
                // Every charger type other than "2" checks out directly, without the service 4
                // step in onWarningCheckOut.
                binding.btnCheckOut.setOnClickListener(view -> onClickCheckOut());
            }

            // set message one
            binding.txtMessageOne.setText(data.messageOne);

            // set message two
            if (!data.messageTwo.isEmpty()) {
                binding.txtMessageTwo.setText(data.messageTwo);
            }

            binding.txtTime.setText(TimeFormat.convertMillisecondToTime(data.duration));

            // check time over
            if (data.isExpired && data.isOvertime) {
                if (data.demo.equals("N")) {
                    overTimeListener.onOverTime();
                }
                onOverTime(data.duration);
            } else {
                onCountToOverTime(data);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counts duration down by 1000 ms each second from data.duration on a circle whose max is
     * maxDuration. With duration 3000, the ticks give 2000, 1000, 0 and then -1000, the first
     * value below zero. That tick cancels the timer, notifies the listener when demo is "N", and
     * refetches with the dialog shown, so the next reply picks overtime or another countdown.
     */
    private void onCountToOverTime(ChargerData data){
        try{

            duration = data.duration;
            binding.circularProgress.setMaxProgress(data.maxDuration);

            timer = new Timer();
            // TimerTask runs off the main thread, so every read and write of duration and the
            // views is posted to the UI thread; ticks are skipped while the fragment has no
            // activity.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if(getActivity() != null){
                        getActivity().runOnUiThread(() -> {
                            duration -= 1000;
                            binding.circularProgress.setCurrentProgress(duration);
                            binding.txtTime.setText(TimeFormat.convertMillisecondToTime(duration));
                            if(duration < 0){
                                if(data.demo.equals("N")) overTimeListener.onOverTime();
                                timer.cancel();
                                // Reset only after this tick has already drawn the negative value
                                // on the circle and txtTime.
                                duration = 0;
                                onGetService(true);
                            }
                        });
                    }
                }
            }, 1000, 1000);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counts up from the passed value in 1000 ms steps while the circle stays full; it has no end
     * and stops only when onStop cancels the timer.
     */
    private void onOverTime(int minute){
        try{

            duration = minute;
            binding.circularProgress.setProgress(100, 100);
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if(getActivity() != null){
                        getActivity().runOnUiThread(() -> {
                            duration += 1000;
                            binding.txtTime.setText(TimeFormat.convertMillisecondToTime(duration));
                        });
                    }
                }
            }, 1000, 1000);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs service 5 for the booking. On success it opens the scan, first requesting the camera
     * permission if it is not granted; onRequestPermissionsResult then opens the scan once the
     * permission is given. On failure, res.data.isClose chooses between a warning that also exits
     * the activity and a plain warning.
     */
    private void onClickCheckOut(){
        try{

            new ChargingService(getActivity())
                    .service(5)
                    .bookingNo(bundle.getString("booking_no"))
                    .response(
                            res -> {
                                if(res.success){
                                    if(getActivity() != null){
                                        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                                        } else {
                                            startActivityForResult(new Intent(getActivity(), ScanActivityResult.class), SCAN_RESULT);
                                        }
                                    }
                                }else{
                                    if(res.data.isClose){
                                        HandleResponse.onResponseMessageWarningWithExit(getActivity(), res.message, getActivity());
                                    }else{
                                        HandleResponse.onResponseMessageWarning(getActivity(), res.message);
                                    }
                                }
                            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Used for charger type "2" with more_connector set: service 4 must succeed before
     * onClickCheckOut runs, otherwise its message is shown in a warning dialog with the cancel
     * button hidden.
     */
    private void onWarningCheckOut(){
        try{

            new ChargingService(getActivity())
                    .service(4)
                    .bookingNo(bundle.getString("booking_no"))
                    .response(
                            res -> {
                                if(res.success){
                                   onClickCheckOut();
                                }else{
                                    new CustomizeDialog.ShowDialog(getActivity())
                                            .setType(CustomizeDialog.WARNING)
                                            .setTitle(getResources().getString(R.string.warning))
                                            .setContent(res.message)
                                            .isHideCancel()
                                            .show();
                                }
                            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the scan only when the first result is a grant; a denial leaves the screen
        // unchanged.
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(getActivity(), ScanActivityResult.class), SCAN_RESULT);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_RESULT && resultCode == Activity.RESULT_OK) {
            try {
                String resultString = data.getStringExtra("result");
                // A missing code extra defaults to 1 and so goes to service 8, while any other
                // code uses service 9. Both send the scanned text as chargerPointOrAccessCode and
                // reply to onCheckOut.
                int intCode = data.getIntExtra("code", 1);
                if (intCode == 1) {
                    new ChargingService(getActivity())
                            .service(8)
                            .bookingNo(bundle.getString("booking_no"))
                            .chargerPointOrAccessCode(resultString)
                            .response(this::onCheckOut);
                } else {
                    new ChargingService(getActivity())
                            .service(9)
                            .bookingNo(bundle.getString("booking_no"))
                            .chargerPointOrAccessCode(resultString)
                            .response(this::onCheckOut);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * On success the same arguments bundle goes to StepSummary, which the host activity shows
     * through nextStepCharging with 1. Failures are shown the same way as in onClickCheckOut,
     * split by data.isClose.
     */
    private void onCheckOut(ClassCharging.chargingData data){
        try{


            if(data.success){
                Fragment fragment = new StepSummary();
                fragment.setArguments(bundle);
                nextStepCharging.nextStepCharging(1, fragment);
            }else{
                if(data.data.isClose){
                    HandleResponse.onResponseMessageWarningWithExit(getActivity(), data.message, getActivity());
                }else{
                    HandleResponse.onResponseMessageWarning(getActivity(), data.message);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches only after a real stop, since the first fetch already ran in onViewCreated;
        // the reply restarts the timer that onStop cancelled.
        if(stopped){
            stopped = false;
            onGetService(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        try{

            // onStart fetches the state again, and its response starts a new timer through
            // onManageService.
            if(timer != null) timer.cancel();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement both onNextStepCharging and
        // StepCharging.onOverTimeListener, or these casts throw while the fragment attaches.
        nextStepCharging = (onNextStepCharging) getActivity();
        overTimeListener = (StepCharging.onOverTimeListener) getActivity();
    }
}
