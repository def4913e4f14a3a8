/*
 * Shows the live state of one charging booking, named by the booking_no argument, and drives its
 * check-in, start, stop and check-out steps. onCreateDataCharging loads the booking through
 * ChargingService and branches on processModeId: "1" goes to the unit flow and any other value to
 * the parking flow. Each flow sets the progress ring, labels and buttons and starts one of several
 * one-second Timer tickers, and every ticker starter first cancels all running timers. The tickers
 * move durationTime down or up on the UI thread and poll the server every fifth tick, switching
 * between before-charging, charging, cannot-charge, parking and overtime tickers as replies
 * change. Check-in and check-out open a scan or wire activity whose result comes back through
 * onActivityResult, and a successful check-out hands a StepSummary fragment to the host activity.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging.step;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
import evcl.energyabsolute.co.th.evcl.charger.charging.onNextStepChargingNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ChargingService;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;
import evcl.energyabsolute.co.th.evcl.charger.services.station.MarkerDrawable;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepChargingBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** พฤติกรรมการทำงาน
 * 1.  check in             - > process start parking - > end parking
 * 2.  not check in         - > process start parking (ไม่สามารถชาร์จไฟได้)
 * 3.  check out            - > process overtime
 */
public class StepCharging extends Fragment {
    /**
     * Holds the binding inflated in onCreateView; all view updates in this class go through it, so
     * nothing that touches it may run before onCreateView.
     */
    private LayoutStepChargingBinding B;

    /**
     * Permission request codes come back through onRequestPermissionsResult, while the SCAN_*
     * codes come back through onActivityResult, so equal values in the two sets do not collide.
     */
    private final int PERMISSION_CAMERA_CHECK_IN = 1;
    private static final int PERMISSION_CAMERA_CHECK_OUT = 2;
    private final int SCAN_CHECK_IN = 1;
    private static final int SCAN_CHECK_OUT = 2;

    /**
     * Static, so the latest loaded booking is shared by every instance of this fragment; tickers
     * and click handlers read its fields when they run, not when they were created, so a later
     * load or poll changes what they see.
     */
    private static ClassCharging.infoDataCharging info;
    /**
     * Static copy of the arguments of the most recently created view; every request reads
     * booking_no from it and navigation reads first_page_charging from it.
     */
    private static Bundle bundle;
    /**
     * Set in onPause and cleared in onResume, so the reload in onResume runs only on a resume that
     * follows a pause, never on the first resume after creation.
     */
    private boolean isPause = false;
    /**
     * Turns true as soon as a check-out scan returns RESULT_OK, before the server answers; while
     * true, onResume skips its reload.
     */
    private boolean isCheckOutSuccess = false;
    /**
     * Keeps the isCloseDoor flag of a check-out reply across the camera permission prompt, so the
     * grant handler can pass it to nextpage.
     */
    private boolean isCloseDoorCheckOut = false;
    /**
     * Read on each parking tick to decide whether to poll energy; set from the loaded booking in
     * onProcessParking and by a successful check-in.
     */
    private boolean isCheckIn = false;
    /**
     * Lets the overtime ticker notify overTimeListener only once; nothing in this class sets it
     * back to false.
     */
    private boolean isShowHeaderPayment = false;
    //countTime
    private boolean isStartParking = true;
    /**
     * Tick counters: every fifth tick of the matching timer triggers a server call and resets the
     * counter to 0. countProcessUnit is shared by the three unit tickers and is not cleared when
     * one replaces another, so the first call after a switch can come after fewer than five ticks.
     */
    private int countProcessParking = 0;
    private int countProcessUnit = 0;
    /**
     * Milliseconds left on a countdown, or elapsed overtime once realTimeOverTime runs. Each tick
     * moves it by exactly 1000, and server replies overwrite it.
     */
    private int durationTime; // milliSecond
    /**
     * After any realTime* starter runs at most one of these three timers ticks, because each
     * starter calls cancelTimer before scheduling its own.
     */
    private Timer timerProcessParking;
    private Timer timerProcessUnit;
    private Timer timerOverTime;
    /**
     * Elapsed charging time in milliseconds shown in timeCharge; seeded from usageTime on load and
     * advanced by 1000 per tick of the charging ticker.
     */
    int countCharingTime;
    /**
     * Host callbacks cast from the activity in onAttach; they stay null when the host does not
     * implement them.
     */
    private onNextStepCharging nextStepCharging;
    private onNextStepChargingNotPlug nextStepChargingNotPlug;
    private onOverTimeListener overTimeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_step_charging, container, false);
        // The arguments go into the static field that every later request reads booking_no from.
        bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds a bottom margin equal to the navigation height to linearLayout6 so the buttons sit
        // above it.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) B.linearLayout6.getLayoutParams();
        params.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
        B.linearLayout6.setLayoutParams(params);

        // First load shows the loading indicator; onRefresh only wires the swipe gesture and loads
        // nothing itself.
        getService();
        onRefresh();
    }

    private void onRefresh() {
        B.refresh.setColorSchemeColors(Color.parseColor("#00B900"));
        // A swipe cancels every ticker before reloading, because the reload starts a fresh one;
        // the refresh spinner is stopped in onCreateDataCharging.
        B.refresh.setOnRefreshListener(() -> {
            try {
                cancelTimer(); // cancel timer ทั้งหมดที่รันอยู่
                getService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Cancels whichever timers exist. A cancelled java.util.Timer cannot take new tasks, so every
     * starter builds a new Timer after calling this.
     */
    private void cancelTimer() {
        if (timerProcessParking != null) {
            timerProcessParking.cancel();
        }
        if (timerProcessUnit != null) {
            timerProcessUnit.cancel();
        }
        if (timerOverTime != null) {
            timerOverTime.cancel();
        }
    }

    private void getService() {
        getService(true);
    }

    /**
     * Requests service 1 for the booking and sends the reply to onCreateDataCharging.
     * isShowLoading false is used by the parking countdown, which reloads every second while
     * chargingStatus is 2.
     */
    private void getService(boolean isShowLoading) {
        try {
            // A blank text adapter keeps the ring from drawing its own number; the shown values
            // live in txtProgress instead.
            B.circularProgress.setProgressTextAdapter(currentProgress -> "");
            ChargingService charging = new ChargingService(getActivity());
            charging
                    .service(1) // service
                    .setIsShowLoading(isShowLoading)
                    .bookingNo(bundle.getString("booking_no")) // booking no
                    .response(this::onCreateDataCharging);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Low-priority warning kept after its first show so later loads and refreshes do not open more
     * copies.
     */
    CustomizeDialog.ShowDialog dialog = null;

    /**
     * Applies a service 1 reply: closes the host on isClose, fills the shared labels, fires the
     * overtime callback, binds default button handlers and hands off to the unit or parking flow.
     * A failed reply only shows its message, with exit when data.isClose is set.
     */
    @SuppressLint("SetTextI18n")
    private void onCreateDataCharging(ClassCharging.chargingData data) {
        try {
            B.refresh.setRefreshing(false);
            if (data.success) {
                info = data.data;
                // A closed booking ends the host activity and nothing else is drawn.
                if (info.isClose) {
                    requireActivity().finish();
                    return;
                }
                if (data.data.isLowPriority) {
                    try {
                        // Only the first low-priority reply opens a dialog; the stored reference
                        // blocks every later one.
                        if (dialog == null) {
                            dialog = warning(data.data.textLowPriority);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Tickers work on the field, not on info, so the server value is copied here
                // before any ticker starts.
                durationTime = info.durationTime;
                B.circularProgress.setDotColor(Color.parseColor("#008AE7"));
                B.circularProgress.setProgressColor(Color.parseColor("#008AE7"));

                //*********************************ใส่ข้อมูลทั่ว ๆ ไปลงใน Component
                B.txtUnderProgressOne.setText(info.statusProgress); // สถานะการชาร์จ
                B.icStatus.setImageDrawable(IconStatus(info.chargingStatus)); // icon status
                B.txtStatus.setText(info.chargingStatusName);  // name status
                B.txtInfoOne.setText(info.bookingDate); // booking date
                B.txtInfoThree.setText(info.connectorMaxPower);// kwh/hour
                B.descInfoThree.setText(getResources().getString(R.string.averagePower));// kwh/hour
                B.txtInfoFour.setText(info.serviceFee); //ค่าบริการ
                B.descInfoFour.setText(info.descServiceFee); //ค่าบริการ
                B.txtInfoFive.setText(info.overTimeMinute); // เกินเวลา
                B.descInfoFive.setText(getResources().getString(R.string.parkingOverTime)); // เกินเวลา

                // A null usageTime keeps whatever countCharingTime already holds.
                if (info.usageTime != null) {
                    countCharingTime = (int) TimeFormat.convertTimeToMillisecond(info.usageTime);
                }

                // Overtime outside demo "N" notifies the host on every load that matches; this
                // path does not check isShowHeaderPayment, it only sets it so the overtime ticker
                // will not notify again.
                if (info.overtime && info.demo.equals("N")) {
                    if (bundle.getBoolean("first_page_charging")) {
                        isShowHeaderPayment = true;
                        overTimeListener.onOverTime();
                    } else {
                        isShowHeaderPayment = true;
                        overTimeListener.onOverTimeNotPlug();
                    }
                }

                //******************************** Btn positive
                B.btnPositive.setOnClickListener(v -> onStartCharging());    //check in/ recharge/ ของ unit, park
                //******************************** Btn negative
                B.btnNegative.setOnClickListener(v -> {
                    if (!info.startParking) { //ยังชาร์จไม่ครบ กดเช็คเอ๊าท์ ให้กดปิดหัวชาร์จ (แล้วกดเช็คเอ๊าท์) 
                        warningLogout(() -> {
                            onWarningLogout(1);
                            return false;
                        });
                        return;
                    }
                    warningLogout(() -> { // เช็คเอ๊าท์
                        onCheckOutCharging();
                        return false;
                    });
                });
                // Exactly "1" selects unit mode; every other value goes to parking.
                if (info.processModeId.equals("1")) { // unit
                    onProcessUnitAndMoreConnector(info);
                } else {
                    onProcessParking(info); // park
                }
            } else {
                // On failure, isClose picks the warning that also exits the activity.
                if (data.data.isClose)
                    HandleResponse.onResponseMessageWarningWithExit(getActivity(), data.message, getActivity());
                else
                    HandleResponse.onResponseMessageWarning(getActivity(), data.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a warning with the check-out text; onPositive runs only on the confirm click, its
     * return value is ignored and any exception it throws is printed.
     */
    private <T> void warningLogout(Callable<T> onPositive) {
        new CustomizeDialog.ShowDialog(getActivity())
                .setType(CustomizeDialog.WARNING)
                .setTitle(getResources().getString(R.string.warning))
                .setContent(getResources().getString(R.string.warningcheckout))
                .onClickListener(() -> {
                    try {
                        onPositive.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show();
    }

    /**
     * Type 1 calls onCheckOutCharging directly; any other value goes through warningCheckout,
     * which also calls onCheckOutCharging, so every type ends in the same service 5 request.
     */
    private void onWarningLogout(int type) {
        if (type == 1) {// กดเช็คเอ๊าและเคสปิดหัวชาร์จ
            onCheckOutCharging();
            return;
        }
        warningCheckout();
    }

    /**
     * Sets up unit mode in layers: the check-out handler, then the ring and ticker chosen from
     * overtime, isCharging and isFirstCharging, then button states, and last an overtime override.
     * For example, overtime with isCharging true still gets the overtime ticker, because overtime
     * is tested first.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void onProcessUnitAndMoreConnector(ClassCharging.infoDataCharging info) { // สลับการชาร์จ (CCS,type2) , unit
        try {
            // Replaces the handler bound in onCreateDataCharging; this one goes through
            // onWarningLogout(2) or warningCheckout, both ending in onCheckOutCharging.
            B.btnNegative.setOnClickListener(v -> {
                if (!info.startParking) { //ยังชาร์จไม่ครบ กดเช็คเอ๊าท์ ให้กดปิดหัวชาร์จ (แล้วกดเช็คเอ๊าท์) 
                    warningLogout(() -> {
                        onWarningLogout(2);
                        return false;
                    });
                    return;
                }
                warningLogout(() -> { // เช็คเอ๊าท์
                    warningCheckout();
                    return false;
                });
            });

            // Overtime: full ring, hours label with overTimeMinute, received energy shown below,
            // and realTimeOverTime counts durationTime up from its loaded value.
            if (info.overtime) {

                B.circularProgress.setMaxProgress(100);
                // The current value is applied 500 ms later on the main thread, after the max has
                // been set.
                new Handler().postDelayed(() -> B.circularProgress.setCurrentProgress(100.0), 500);

                B.txtProgress.setText(info.overTimeMinute);
                B.percentEnergy.setVisibility(View.GONE);
                B.descProgress.setText(getResources().getString(R.string.hour));
                String energy = info.energy + " " + getResources().getString(R.string.kwh);
                B.receiveEnergy.setText(energy);
                B.receiveEnergyPercent.setText(info.percentEnergy);
                B.groupEnergy.setVisibility(View.VISIBLE);
                realTimeOverTime();
            } else {

                // อยู่ในระหว่างสลับการชาร์จ
                if (info.isCharging && !info.isFirstCharging) {
                    // Charging after the first session: full ring, energy in kWh with a percent,
                    // and the charging ticker polls service 3 every fifth tick.
                    B.circularProgress.setMaxProgress(100.0);
                    new Handler().postDelayed(() -> B.circularProgress.setCurrentProgress(100.0), 500);

                    B.txtProgress.setText(info.energy);
                    B.percentEnergy.setVisibility(View.VISIBLE);
                    B.percentEnergy.setText(info.percentEnergy);
                    B.descProgress.setText(getResources().getString(R.string.kwh));
                    realTimeProcessUnitCharging();

                } else {
                    // ยังไม่ได้เริ่มชาร์จ
                    B.circularProgress.setMaxProgress(info.maxDurationTime);
                    // Countdown ring: max is maxDurationTime and current is durationTime, so
                    // 1800000 of 3600000 ms draws half the ring.
                    new Handler().postDelayed(() -> B.circularProgress.setCurrentProgress((double) durationTime), 500);

                    // txtProgress starts on energy; the first tick of either countdown ticker
                    // replaces it with the formatted remaining time.
                    B.txtProgress.setText(info.energy);
                    B.descProgress.setText(getResources().getString(R.string.hour));

                    // ยังไม่ชาร์จไฟ
                    if (!info.isCharging && info.isFirstCharging) {
                        // Not charging yet on a first session: the before-charging ticker runs,
                        // polling service 1 every fifth tick only under smart management.
                        String energy = info.energy + " " + getResources().getString(R.string.kwh);
                        B.receiveEnergy.setText(energy);
                        B.receiveEnergyPercent.setText(info.percentEnergy);
                        B.groupEnergy.setVisibility(View.VISIBLE);
                        B.groupTime.setVisibility(View.VISIBLE);
                        B.timeCharge.setText(TimeFormat.convertMillisecondToTime(countCharingTime));
                        realTimeProcessUnitBeforeCharging();

                    } else { // ไม่สามารถชาร์จไฟได้
                        // Remaining cases, where isCharging and isFirstCharging are both true or
                        // both false, run the cannot-charge ticker.
                        String energy = info.energy + " " + getResources().getString(R.string.kwh);
                        B.receiveEnergy.setText(energy);
                        B.receiveEnergyPercent.setText(info.percentEnergy);
                        B.groupEnergy.setVisibility(View.VISIBLE);
                        B.groupTime.setVisibility(View.VISIBLE);
                        B.timeCharge.setText(TimeFormat.convertMillisecondToTime(countCharingTime));
                        realTimeProcessUnitCannotCharging();
                    }
                }
            }

            // ****************************** info
            B.descInfoOne.setText(getResources().getString(R.string.timeToUseService)); // periodTime
            // In unit mode info slot two shows the battery target; parking mode puts energy there
            // instead.
            B.txtInfoTwo.setText(info.battery); // battery
            B.descInfoTwo.setText(getResources().getString(R.string.desiredBatteryKwH)); // battery

            // ****************************** status
            if (!info.statusProgressTwo.isEmpty()) {
                // statusProgressTwo must be non-null here, since isEmpty is called on it; an empty
                // value hides the second line.
                B.txtUnderProgressTwo.setVisibility(View.VISIBLE);
                B.txtUnderProgressTwo.setText(info.statusProgressTwo);
            } else {
                B.txtUnderProgressTwo.setVisibility(View.GONE);
            }


            // Button cascade where the first matching branch wins. Inside the first-charging
            // branch the later checks override earlier ones, so an expired booking whose door is
            // not opened ends with positive hidden and negative enabled.
            if (info.isFirstCharging) {
                // *************************การตั้งค่าปุ่มโดยลำดับการทำงาน
                B.btnNegative.setVisibility(View.GONE); //hide button เช็คเอ๊าท์
                B.btnPositive.setText(getResources().getString(R.string.startCharging)); // btn show
                if (info.isExpired) {
                    B.btnPositive.setVisibility(View.GONE); //hide button check in
                    B.btnNegative.setVisibility(View.VISIBLE);//show btn stop
                }

                if (!info.doorOpened) {
                    B.btnPositive.setVisibility(View.GONE); //hide button check in
                    B.btnNegative.setVisibility(View.VISIBLE);//show btn stop
                    B.btnNegative.setEnabled(true);
                }
                // Checked in under smart management: the positive button is disabled and shows
                // statusProgress as its label.
                if (info.isCheckIn && info.smartManagement) {
                    B.btnPositive.setEnabled(false);
                    B.btnPositive.setText(info.statusProgress);
                }
            } else if (info.emergencyStop) { // กดหยุดชาร์จ
                // After an emergency stop only check-out is offered.
                B.btnNegative.setText(getResources().getString(R.string.checkOut));//เช็คเอ๊าท์
                B.btnNegative.setVisibility(View.VISIBLE); // show btn stop
                B.btnPositive.setVisibility(View.GONE); // hide button startCharging
            } else if (info.isCharging) {
                // While charging the negative button becomes stop and opens the emergency stop
                // dialog, replacing the check-out handler.
                B.btnNegative.setEnabled(true); // stop
                B.btnNegative.setText(getResources().getString(R.string.stop));
                B.btnNegative.setOnClickListener(v -> onEmergencyStop());
                B.btnPositive.setVisibility(View.GONE); //hide button เช็คอิน
                B.btnNegative.setVisibility(View.VISIBLE); //show btn stop
            } else if (info.smartManagement) {
                // Smart management without charging offers only the negative button.
                B.btnPositive.setVisibility(View.GONE); //hide button check in
                B.btnNegative.setVisibility(View.VISIBLE);//show btn stop
            } else if (!info.doorOpened) {
                // Door not opened: only the enabled negative button is offered.
                B.btnPositive.setVisibility(View.GONE); //hide button check in
                B.btnNegative.setVisibility(View.VISIBLE); //show btn stop
                B.btnNegative.setEnabled(true);
            } else if (!info.canRecharge) { // ไม่สามารถชาร์จไฟได้
                // Recharge refused by the server: only the negative button is offered.
                B.btnPositive.setVisibility(View.GONE); //hide button check in
                B.btnNegative.setVisibility(View.VISIBLE);//show btn stop
            } else { // สลับการชาร์จ
                // Otherwise both recharge and check-out are offered.
                B.btnPositive.setText(getResources().getString(R.string.reCharging));
                B.btnPositive.setVisibility(View.VISIBLE);//recharging
                B.btnNegative.setVisibility(View.VISIBLE);//show btn stop
            }
            //********************************* end

            //***************************************** Over Time
            if (info.overtime) {
                // Overtime overrides every branch above, hiding the positive button.
                B.btnPositive.setVisibility(View.GONE); // hide recharging
                B.btnNegative.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up parking mode, where the ring always counts time in hours: a countdown before
     * overtime, then a full ring with the overtime ticker. It also chooses the check-in or
     * recharge buttons from isCheckIn.
     */
    private void onProcessParking(ClassCharging.infoDataCharging info) {
        try {
            // Formatted remaining time is shown at once, before the first tick updates it.
            B.txtProgress.setText(TimeFormat.convertMillisecondToTime(info.durationTime));
            if (!info.overtime) {
                // ************************* progress
                B.circularProgress.setMaxProgress(info.maxDurationTime);
                new Handler().postDelayed(() -> B.circularProgress.setCurrentProgress((double) durationTime), 500);

                B.txtUnderProgressOne.setText(info.statusProgress);
                if (!info.statusProgressTwo.isEmpty()) {
                    B.txtUnderProgressTwo.setVisibility(View.VISIBLE);
                    B.txtUnderProgressTwo.setText(info.statusProgressTwo);
                } else {
                    B.txtUnderProgressTwo.setVisibility(View.GONE);
                }

                // Copied into fields that realTimeProcessParking reads on every tick to decide
                // whether to poll energy.
                isCheckIn = info.isCheckIn;
                isStartParking = info.startParking;
                // startParking picks the countdown ticker that reloads while chargingStatus is 2;
                // otherwise the parking ticker polls energy every fifth tick.
                if (info.startParking) {
                    realTimeCountDownStartParking();
                } else {
                    realTimeProcessParking();
                }
            } else {
                // Overtime: full ring and a count-up ticker from the loaded durationTime.
                B.circularProgress.setMaxProgress(100.0);
                new Handler().postDelayed(() -> B.circularProgress.setCurrentProgress(100.0), 500);
                realTimeOverTime();
            }
            B.descProgress.setText(getResources().getString(R.string.hour));
            //****************************** info
            B.descInfoOne.setText(getResources().getString(R.string.periodToUseTheService));
            B.txtInfoTwo.setText(info.energy);
            B.descInfoTwo.setText(getResources().getString(R.string.energy)); // battery

            // *************************check in and non check in and expire
            if (!info.isCheckIn) {
                // Not checked in: the positive button opens StepScanController with action "2" and
                // SCAN_CHECK_IN. Without camera permission it asks first, and the grant handler
                // opens the scanner. Nothing happens when the fragment is detached.
                B.btnPositive.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_CHECK_IN);
                        } else {
                            Intent intent = new Intent(getActivity(), StepScanController.class);
                            intent.putExtra("action", "2");
                            startActivityForResult(intent, SCAN_CHECK_IN);
                        }
                    }
                });

                B.btnNegative.setVisibility(View.GONE);
                B.btnPositive.setVisibility(View.VISIBLE);
                B.btnPositive.setText(getResources().getString(R.string.checkIn));

                // ***************************** expired
                if (info.isExpired || info.startParking) {
                    // Expired or startParking bookings lose the check-in button and keep only the
                    // negative one.
                    B.btnPositive.setVisibility(View.GONE);
                    B.btnNegative.setVisibility(View.VISIBLE);
                }

            } else { // เช็คอินแล้วและเช็คเอ๊าเอง, ชาร์จเสร็จ, overTime
                // Checked in: the positive label becomes recharge. isCharging only hides it
                // outside overtime, startParking hides it, and otherwise smart management decides.
                B.btnPositive.setText(getResources().getString(R.string.reCharging));
                if (info.isCharging && !info.overtime) {
                    B.btnNegative.setVisibility(View.VISIBLE); // show btn cancel scan check out
                    B.btnPositive.setVisibility(View.GONE); // hide btn charge recharging
                } else if (info.startParking) {
                    B.btnNegative.setVisibility(View.VISIBLE); // show btn cancel scan check out
                    B.btnPositive.setVisibility(View.GONE); // hide btn charge recharging
                } else {
                    B.btnNegative.setVisibility(View.VISIBLE); // show btn cancel scan check out
                    if (!info.smartManagement) {
                        B.btnPositive.setVisibility(View.VISIBLE); // show btn charge recharging
                    } else {
                        B.btnPositive.setVisibility(View.GONE); // hide btn charge recharging
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests service 2 to start or resume charging. In unit mode a success either switches to
     * the charging display and ticker or, under smart management, only disables the button with a
     * status text. In parking mode a success only refreshes status labels. Failures show the
     * message and re-offer buttons.
     */
    private void onStartCharging() {
        try {
            ChargingService charging = new ChargingService(getActivity());
            charging
                    .service(2) // service
                    .bookingNo(bundle.getString("booking_no")) // booking no
                    .response(data -> {
                        try {
                            // The branch follows processModeId of the booking loaded earlier, not
                            // of this reply; a null value falls into the parking branch.
                            if (info.processModeId != null && info.processModeId.equalsIgnoreCase("1")) {
                                if (data.success) { // สถานะชาร์จ
                                    // Smart management does not switch the display; the disabled
                                    // button shows the reply's status text.
                                    if (info.smartManagement) {
                                        B.btnPositive.setText(data.data.statusProgress); // ไฟไคลเอนท์ ไม่ทำการสลับ
                                        B.btnPositive.setEnabled(false);
                                    } else {
                                        // เริ่มชาร์จ
                                        B.circularProgress.setProgress(100.0, 100.0);
                                        // Switches to charging: full ring, stop button bound to
                                        // the emergency stop dialog, kWh display and the charging
                                        // ticker.
                                        B.btnNegative.setText(getResources().getString(R.string.stop));
                                        B.btnNegative.setOnClickListener(v -> onEmergencyStop());
                                        B.btnNegative.setVisibility(View.VISIBLE);
                                        B.btnPositive.setVisibility(View.GONE);

                                        ClassCharging.infoDataCharging informationCharging = data.data;
                                        // Only startParking is copied into the shared info; every
                                        // other field stays from the last full load.
                                        info.startParking = informationCharging.startParking; // ชาร์จครบ
                                        B.txtProgress.setText(informationCharging.energy); // พลังงานที่ชาร์จได้
                                        B.percentEnergy.setVisibility(View.VISIBLE); // พลังงานที่ชาร์จได้
                                        B.percentEnergy.setText(informationCharging.percentEnergy); // 0%
                                        B.txtUnderProgressOne.setText(informationCharging.statusProgress); // kwh
                                        B.txtUnderProgressTwo.setText(informationCharging.statusProgressTwo); // จะชาร์จต่อไปอีก x min
                                        B.txtUnderProgressTwo.setVisibility(View.VISIBLE);
                                        // An empty second status line is hidden after being set
                                        // visible.
                                        if (informationCharging.statusProgressTwo.isEmpty())
                                            B.txtUnderProgressTwo.setVisibility(View.GONE);

                                        B.descProgress.setText(getResources().getString(R.string.kwh));
                                        B.txtStatus.setText(informationCharging.chargingStatusName); // status
                                        B.icStatus.setImageDrawable(IconStatus(informationCharging.chargingStatus)); // icon
                                        realTimeProcessUnitCharging();
                                    }
                                    // Any unit-mode success hides the energy group.
                                    B.groupEnergy.setVisibility(View.GONE);
                                } else { // ไม่อนุญาต
                                    HandleResponse.onResponseMessageWarning(getActivity(), data.message);
                                    B.btnNegative.setVisibility(View.VISIBLE); // show btn stop
                                    // A failure without data stops after the warning, leaving the
                                    // positive button as it was.
                                    if (data.data == null) {
                                        return;
                                    }
                                    // Recharge is hidden only when the reply refuses it and
                                    // carries a processModeId.
                                    if (!data.data.canRecharge && data.data.processModeId != null) { // ไม่สามารถสลับการชาร์จได้
                                        B.btnPositive.setVisibility(View.GONE); // hide button reCharging
                                    }
                                }
                            } else {
                                // Parking success: only the negative button stays and status
                                // labels are refreshed.
                                if (data.success) {
                                    B.btnNegative.setVisibility(View.VISIBLE); // show btn stop
                                    B.btnPositive.setVisibility(View.GONE); // hide btn charge recharging

                                    ClassCharging.infoDataCharging informationCharging = data.data;
                                    B.txtUnderProgressOne.setText(informationCharging.statusProgress); // kwh
                                    B.txtUnderProgressTwo.setText(informationCharging.statusProgressTwo); // จะชาร์จต่อไปอีก x min
                                    B.txtUnderProgressTwo.setVisibility(View.VISIBLE);
                                    if (informationCharging.statusProgressTwo.isEmpty())
                                        B.txtUnderProgressTwo.setVisibility(View.GONE);

                                    B.txtStatus.setText(informationCharging.chargingStatusName); // status
                                    B.icStatus.setImageDrawable(IconStatus(informationCharging.chargingStatus)); // icon
                                } else {
                                    // Parking failure re-offers recharge together with the
                                    // negative button.
                                    B.btnPositive.setText(getResources().getString(R.string.reCharging));
                                    B.btnPositive.setVisibility(View.VISIBLE); // show btn charging
                                    B.btnNegative.setVisibility(View.VISIBLE); // show btn stop
                                    HandleResponse.onResponseMessageWarning(getActivity(), data.message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Service 5 runs before any scan. Only on success does the check-out scan open, through
     * nextpage, after the camera permission is granted when it is not yet allowed.
     */
    private void onCheckOutCharging() {
        try {
            ChargingService charging = new ChargingService(getActivity());
            charging
                    .service(5) // service
                    .bookingNo(bundle.getString("booking_no")) // booking no
                    .response(data -> {
                        // When permission has to be requested, isCloseDoor is kept and the grant
                        // handler opens the matching target through nextpage.
                        if (data.success) {
                            if (getActivity() != null) {
                                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    isCloseDoorCheckOut = data.data.isCloseDoor;
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_CHECK_OUT);
                                } else {
                                    nextpage(data.data.isCloseDoor);
                                }
                            }
                        } else {
                            // isClose is read only when data is present; it picks the warning that
                            // also exits.
                            if (data.data != null && data.data.isClose) {
                                HandleResponse.onResponseMessageWarningWithExit(getActivity(), data.message, getActivity());
                            } else {
                                HandleResponse.onResponseMessageWarning(getActivity(), data.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the check-out step. Close-door bookings go to StepStoreWire with an int action 3 and
     * the whole argument bundle; others go to StepScanController with the string action "3". Both
     * use SCAN_CHECK_OUT, so the result lands in the check-out branch of onActivityResult.
     */
    private void nextpage(boolean isCloseDoor) {
        Intent intent = new Intent(getActivity(), StepScanController.class);
        if (isCloseDoor) { // เคสจำเป็นต้องยิงสายออก
            intent = new Intent(getActivity(), StepStoreWire.class);
            intent.putExtra("action", 3);
            intent.putExtra("bundle", bundle);
        } else {
            intent.putExtra("action", "3");
        }
        startActivityForResult(intent, SCAN_CHECK_OUT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled scan leaves the screen unchanged.
        if (requestCode == SCAN_CHECK_IN && resultCode == AppCompatActivity.RESULT_OK) {
            try {
                String scanResult = data.getStringExtra("result"); // scan result
                // A missing code defaults to 1 and takes the QR path; a code of 2 becomes "2" and
                // takes the access-code path.
                String scanCode = "" + data.getIntExtra("code", 1); // scan code
                if (scanCode.equals("1")) { // รับข้อมูลจาก QR Code
                    // Check-in uses service 6 for a QR code and service 7 for an access code; both
                    // replies go to onCheckIn.
                    ChargingService charging = new ChargingService(getActivity());
                    charging
                            .service(6) // service
                            .bookingNo(bundle.getString("booking_no")) // booking no
                            .chargerPointOrAccessCode(scanResult) // QR Code
                            .response(this::onCheckIn);
                } else { // ข้อมูลจาก Access code
                    ChargingService charging = new ChargingService(getActivity());
                    charging
                            .service(7) // service
                            .bookingNo(bundle.getString("booking_no")) // booking no
                            .chargerPointOrAccessCode(scanResult) // Access Code
                            .response(this::onCheckIn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SCAN_CHECK_OUT && resultCode == AppCompatActivity.RESULT_OK) {
            // Set before the server answers, so onResume stops reloading even if check-out then
            // fails; onCheckOut reloads on failure itself.
            isCheckOutSuccess = true;
            try {
                String scanResult = data.getStringExtra("result"); // scan result
                String scanCode = "" + data.getIntExtra("code", 1); // scan code
                if (scanCode.equals("1")) { // รับข้อมูลจาก QR Code
                    // Check-out uses service 8 for a QR code and service 9 for an access code;
                    // both replies go to onCheckOut.
                    ChargingService charging = new ChargingService(getActivity());
                    charging
                            .service(8) // service
                            .bookingNo(bundle.getString("booking_no")) // booking no
                            .chargerPointOrAccessCode(scanResult) // QR Code
                            .response(this::onCheckOut);
                } else { // ข้อมูลจาก Access code
                    ChargingService charging = new ChargingService(getActivity());
                    charging
                            .service(9) // service
                            .bookingNo(bundle.getString("booking_no")) // booking no
                            .chargerPointOrAccessCode(scanResult) // Access Code
                            .response(this::onCheckOut);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies a check-in reply. Success marks the booking checked in, rebinds positive to
     * onStartCharging and refreshes status labels; failure shows the message, re-offering recharge
     * unless the charger was rejected.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void onCheckIn(ClassCharging.chargingData data) { // check in
        try {
            if (data.success) {
                // Lets the parking ticker poll energy; isStartParking is left as loaded, while
                // info.startParking is updated below.
                isCheckIn = true;
                // Replaces the scanner launcher with onStartCharging; the button stays hidden
                // until a later state shows it.
                B.btnPositive.setOnClickListener(view1 -> onStartCharging()); // event start starting new
                B.btnNegative.setVisibility(View.VISIBLE); // show btn stop
                B.btnPositive.setVisibility(View.GONE); // hide btn charge

                ClassCharging.infoDataCharging informationCharging = data.data;
                info.startParking = informationCharging.startParking;
                B.icStatus.setImageDrawable(IconStatus(informationCharging.chargingStatus)); // icon
                B.txtStatus.setText(informationCharging.chargingStatusName); // status
                B.txtInfoTwo.setText(informationCharging.energy); // txt min
                B.txtUnderProgressOne.setText(informationCharging.statusProgress); // txt min
                // A non-empty second line only changes its text; its visibility is not touched.
                if (!informationCharging.statusProgressTwo.isEmpty()) {
                    B.txtUnderProgressTwo.setText(informationCharging.statusProgressTwo); // txt warning
                } else {
                    B.txtUnderProgressTwo.setVisibility(View.GONE); // hide
                }
            } else {
                // Wrong charger: only the message is shown and the buttons keep their state.
                if (data.data.isInvalidCharger) { // เคสเลือกหัวชาร์จผิด 
                    HandleResponse.onResponseMessageWarning(getActivity(), data.message); // การข้อมูลหัว QR ว่าถูกต้องไหม?
                } else {
                    //ไม่อนุญาตให้เช็คอิน ยังชาร์จไม่เสร็จ
                    // no allow show recharge
                    HandleResponse.onResponseMessageWarning(getActivity(), data.message); // การข้อมูลหัว QR ว่าถูกต้องไหม?
                    // Other refusals offer recharge bound to onStartCharging, plus the negative
                    // button.
                    B.btnPositive.setOnClickListener(view1 -> onStartCharging()); // event start charge
                    B.btnPositive.setText(getResources().getString(R.string.reCharging));
                    B.btnPositive.setVisibility(View.VISIBLE);  // show btn charge recharging
                    B.btnNegative.setVisibility(View.VISIBLE); // show btn cencel
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a check-out reply. Success shows a loading dialog for one second and then hands
     * StepSummary, with the same argument bundle, to the host; failure reloads the booking and
     * shows the message.
     */
    private void onCheckOut(ClassCharging.chargingData data) { // check out
        try {
            if (data.success) {
                B.btnPositive.setVisibility(View.GONE); // hide recharging
                B.btnNegative.setVisibility(View.VISIBLE); // show btn cancel scan check out

                CustomizeDialog dialog = new CustomizeDialog.Builder()
                        .setType(CustomizeDialog.PROGRESS)
                        .setTitle(getResources().getString(R.string.loading))
                        .build();
                dialog.show(getChildFragmentManager(), "");

                // ************************ loading ไปสู้หน้าสุดท้าย
                new Handler().postDelayed(() -> {
                    dialog.dismissAllowingStateLoss();
                    Fragment fragment = new StepSummary();
                    fragment.setArguments(bundle);
                    // first_page_charging picks which host callback receives the summary fragment.
                    if (bundle.getBoolean("first_page_charging")) {
                        nextStepCharging.nextStepCharging(1, fragment);
                    } else {
                        nextStepChargingNotPlug.nextStepNotPlug(3, fragment);
                    }
                }, 1000);
            } else {
                // Reload first so the screen matches the server, then the warning.
                getService();
                HandleResponse.onResponseMessageWarning(getActivity(), data.message); // การข้อมูลหัว QR ว่าถูกต้องไหม?
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Function Use
    private Drawable IconStatus(int status) {
        // Maps status 1, 2 and 3 to the orange, green and red circles; every other value, for
        // example 0, gets blue.
        Drawable icon;
        switch (status) {
            case 1:
                icon = MarkerDrawable.resource(getContext(), R.drawable.ic_circle_status_orange);
                break;
            case 2:
                icon = MarkerDrawable.resource(getContext(), R.drawable.ic_circle_status_green);
                break;
            case 3:
                icon = MarkerDrawable.resource(getContext(), R.drawable.ic_circle_status_red);
                break;
            default:
                icon = MarkerDrawable.resource(getContext(), R.drawable.ic_circle_status_blue);
                break;
        }
        return icon;
    }

    // ********************************** process unit **********************************
    private void realTimeProcessUnitBeforeCharging() { // ยังไม่ชาร์จไฟ
        // Counts the booking down while charging has not started. Under smart management it polls
        // service 1 every fifth tick and switches to the charging ticker once the reply says
        // charging; at zero it shows the exceeded warning and asks service 10 for the expired
        // state.
        try {
            cancelTimer();
            timerProcessUnit = new Timer();
            // Fixed rate: the first tick comes after 1000 ms and then every 1000 ms. Ticks run on
            // the Timer thread, so the body is posted to the UI thread and skipped once the
            // fragment is detached.
            timerProcessUnit.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            durationTime = durationTime - 1000; // minus
                            // The smart-management call is issued before the expiry check, so a
                            // fifth tick that also reaches zero does both.
                            if (info.smartManagement) { // ไลน์ไคลเอ็น
                                countProcessUnit++;
                                if (countProcessUnit >= 5) {
                                    countProcessUnit = 0;

                                    ChargingService charging = new ChargingService(getActivity());
                                    charging
                                            .service(1) // service
                                            .bookingNo(bundle.getString("booking_no")) // booking no
                                            .response(data -> {
                                                ClassCharging.infoDataCharging informationCharging = data.data;
                                                // A closed booking ends the host activity.
                                                if (informationCharging.isClose) { // สถานะปิด
                                                    getActivity().finish();
                                                    return;
                                                }
                                                info.startParking = informationCharging.startParking; // เช็คอิน
                                                // Charging allowed: full ring, energy and percent in
                                                // kWh, this timer cancelled, charging ticker started
                                                // and the stop button bound to the emergency stop
                                                // dialog.
                                                if (informationCharging.isCharging) { // อนุญาตให้ชาร์จไฟ
                                                    B.circularProgress.setProgress(100.0, 100.0); // ปิดเวลา
                                                    B.txtStatus.setText(informationCharging.chargingStatusName); // status
                                                    B.icStatus.setImageDrawable(IconStatus(informationCharging.chargingStatus)); // icon
                                                    B.txtUnderProgressOne.setText(informationCharging.statusProgress); // txt warning
                                                    B.txtProgress.setText(informationCharging.energy); // 0
                                                    B.percentEnergy.setText(informationCharging.percentEnergy); // 0%
                                                    B.percentEnergy.setVisibility(View.VISIBLE); // 0%
                                                    timerProcessUnit.cancel();
                                                    realTimeProcessUnitCharging();

                                                    B.btnNegative.setVisibility(View.VISIBLE);
                                                    B.btnNegative.setText(getResources().getString(R.string.stop));
                                                    B.btnNegative.setOnClickListener(v -> onEmergencyStop());
                                                    B.btnPositive.setVisibility(View.GONE);
                                                }
                                            });
                                }
                            }
                            // Example: durationTime 2500 goes to 1500, 500, then -500 on the third
                            // tick, which takes this branch.
                            if (durationTime <= 0) {
                                // ยังไม่อนุญาตให้ปลัก แต่ decrease ช่อง park minus มาแล้ว
                                B.circularProgress.setProgress(100.0, 100.0);
                                B.btnNegative.setVisibility(View.VISIBLE);
                                B.txtUnderProgressTwo.setVisibility(View.VISIBLE);
                                B.txtUnderProgressTwo.setText(getResources().getString(R.string.checkoutExceeding));  // txt warning
                                timerProcessUnit.cancel();
                                // Runs service 10 with isRealTime false, so its reply starts the
                                // cannot-charge ticker.
                                expiredBookingStartParkingUnit();
                            } else {
                                B.circularProgress.setCurrentProgress((double) durationTime);
                                B.txtProgress.setText(TimeFormat.convertMillisecondToTime(durationTime));
                            }
                        });
                    }
                }
            }, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void expiredBookingStartParkingUnit() { // ไม่สามารถชาร์จไฟได้
        expiredBookingStartParkingUnit(false);
    }

    /**
     * Requests service 10 and resyncs the ring max, durationTime, labels and recharge button from
     * it. isRealTime true is used from inside the cannot-charge ticker, so the reply does not
     * restart that ticker and only the counted value is replaced.
     */
    private void expiredBookingStartParkingUnit(boolean isRealTime) {
        try {
            ChargingService charging = new ChargingService(getActivity());
            charging
                    .service(10) // service
                    .bookingNo(bundle.getString("booking_no")) // booking no
                    .response(data -> {
                        // The reply's data is read without a success check; the ring switches to
                        // hours mode.
                        B.circularProgress.setMaxProgress(data.data.maxDurationTime);
                        durationTime = data.data.durationTime; // ปัจจุบัน
                        B.txtUnderProgressOne.setText(data.data.statusProgress);
                        B.txtUnderProgressTwo.setVisibility(View.VISIBLE);
                        B.txtUnderProgressTwo.setText(data.data.statusProgressTwo); // txt warning
                        B.txtProgress.setText(TimeFormat.convertMillisecondToTime(durationTime));  // txt min
                        B.txtStatus.setText(data.data.chargingStatusName); // status
                        B.icStatus.setImageDrawable(IconStatus(data.data.chargingStatus)); // icon
                        B.percentEnergy.setVisibility(View.GONE); // hide % แบตเตอรี่
                        B.descProgress.setText(getResources().getString(R.string.hour));
                        info.startParking = data.data.startParking;
                        // Smart management always hides recharge; otherwise canRecharge shows it,
                        // and with neither the button keeps its state.
                        if (info.smartManagement) {
                            B.btnPositive.setVisibility(View.GONE); // recharging // ชาร์จต่อไม่ได้
                        }

                        if (data.data.canRecharge && !info.smartManagement) {
                            B.btnPositive.setVisibility(View.VISIBLE); // recharging
                            B.btnPositive.setText(getResources().getString(R.string.reCharging));
                        }
                        if (!isRealTime) {
                            // Only a call from outside the ticker starts the cannot-charge ticker.
                            realTimeProcessUnitCannotCharging();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void realTimeProcessUnitCannotCharging() { // ไม่สามารถชาร์จไฟได้
        // Counts the booking down while it cannot charge. Every fifth tick either polls service 3
        // under smart management, switching to charging when allowed, or resyncs through service
        // 10 without restarting. At zero it hides recharge and hands over to the overtime ticker.
        try {
            cancelTimer();
            timerProcessUnit = new Timer();
            timerProcessUnit.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            durationTime = durationTime - 1000; // minus
                            B.circularProgress.setCurrentProgress((double) durationTime);
                            B.txtProgress.setText(TimeFormat.convertMillisecondToTime(durationTime));

                            // Past the booked time: durationTime is pinned at 0 so the overtime
                            // count starts from zero; for example 500 goes to -500 and is reset to
                            // 0.
                            if (durationTime <= 0) {
                                // เกินเวลาที่ลูกค้าจอง
                                B.btnPositive.setVisibility(View.GONE); // hide recharging
                                B.txtUnderProgressOne.setText(getResources().getString(R.string.parkingOverService)); // txt warning
                                timerProcessUnit.cancel();
                                durationTime = 0; // after booking hidden btn
                                B.circularProgress.setProgress(100.0, 100.0);
                                realTimeOverTime();
                            } else {
                                // The counter advances only while time remains.
                                countProcessUnit++;
                                if (info.smartManagement) { // ไลน์ไคลเอ็น
                                    if (countProcessUnit >= 5) {
                                        // Smart management polls service 3 and waits for
                                        // isCharging before switching.
                                        ChargingService charging = new ChargingService(getActivity());
                                        charging
                                                .service(3) // service
                                                .bookingNo(bundle.getString("booking_no")) // booking no
                                                .response(data -> {
                                                    ClassCharging.infoDataCharging informationCharging = data.data;
                                                    info.startParking = informationCharging.startParking; // เช็คอิน
                                                    if (informationCharging.isCharging) { // อนุญาตให้ชาร์จไฟ
                                                        timerProcessUnit.cancel();
                                                        B.circularProgress.setProgress(100.0, 100.0); // ปิดเวลา

                                                        B.btnNegative.setText(getResources().getString(R.string.stop)); // stop
                                                        // The energy price label is updated only when the
                                                        // reply carries a price.
                                                        if (data.data.energyPrice != null) {
                                                            B.txtInfoFour.setText(data.data.energyPrice); // ค่าบริการจำนวน (บ./kwh)
                                                        }
                                                        B.btnNegative.setOnClickListener(v -> onEmergencyStop());
                                                        B.btnNegative.setVisibility(View.VISIBLE);
                                                        B.btnPositive.setVisibility(View.GONE);

                                                        B.txtProgress.setText(informationCharging.energy); // พลังงาน
                                                        B.percentEnergy.setVisibility(View.VISIBLE); // %
                                                        B.percentEnergy.setText(informationCharging.percentEnergy); // %
                                                        B.txtUnderProgressOne.setText(informationCharging.statusProgress); // txt warning
                                                        if (!informationCharging.statusProgressTwo.isEmpty()) {
                                                            B.txtUnderProgressTwo.setText(informationCharging.statusProgressTwo); // txt warning
                                                            B.txtUnderProgressTwo.setVisibility(View.VISIBLE);
                                                        } else {
                                                            B.txtUnderProgressTwo.setVisibility(View.GONE);
                                                        }
                                                        B.descProgress.setText(getResources().getString(R.string.kwh));

                                                        B.txtStatus.setText(informationCharging.chargingStatusName); // status
                                                        B.icStatus.setImageDrawable(IconStatus(informationCharging.chargingStatus)); // icon
                                                        realTimeProcessUnitCharging();
                                                    }
                                                });
                                        countProcessUnit = 0;
                                    }
                                } else {
                                    // Without smart management, service 10 resyncs durationTime
                                    // while this ticker keeps running.
                                    if (countProcessUnit >= 5) {
                                        // ยังไม่อนญาติให้ปลัก
                                        expiredBookingStartParkingUnit(true);
                                        countProcessUnit = 0;
                                    }
                                }
                            }
                        });
                    }
                }
            }, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void realTimeProcessUnitCharging() { // อยู่ระหว่างชาร์จไฟ
        // Counts charging time up by one second per tick and polls service 3 every fifth tick
        // through onGetEnergyModeUnit, which stops this ticker once charging ends.
        try {
            B.percentEnergy.setVisibility(View.VISIBLE); // %
            B.descProgress.setText(getResources().getString(R.string.kwh));
            cancelTimer();
            timerProcessUnit = new Timer();
            timerProcessUnit.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            countProcessUnit++;
                            // Example: 59000 ms becomes 60000 ms, which timeCharge shows as the
                            // next minute.
                            countCharingTime += 1000;
                            B.timeCharge.setText(TimeFormat.convertMillisecondToTime(countCharingTime)); // time
                            if (countProcessUnit >= 5) {
                                // อนุญาติให้ชาร์จ
                                B.percentEnergy.setVisibility(View.VISIBLE); // %
                                B.descProgress.setText(getResources().getString(R.string.kwh));
                                onGetEnergyModeUnit();
                                countProcessUnit = 0;
                            }
                        });
                    }
                }
            }, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls service 3 while charging in unit mode. While still charging it refreshes energy,
     * percent and price. Once charging stops it cancels the charging ticker, shows the final
     * values, makes the negative button a check-out and calls service 10, whose reply starts the
     * cannot-charge ticker.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void onGetEnergyModeUnit() {
        try {
            //กรณีอยู่ระหว่างชาร์จไฟ จะมี Progress รูปแบบ kwh
            //กรณีไม่ชาร์จจะมี progress รูปแบบ ชั่วโมง
            ChargingService charging = new ChargingService(getActivity());
            charging
                    .service(3) // service
                    .bookingNo(bundle.getString("booking_no")) // booking no
                    .response(data -> {
                        ClassCharging.infoDataCharging informationCharging = data.data;
                        info.startParking = informationCharging.startParking;
                        B.txtStatus.setText(informationCharging.chargingStatusName); // status
                        B.icStatus.setImageDrawable(IconStatus(informationCharging.chargingStatus)); // icon
                        B.txtUnderProgressOne.setText(informationCharging.statusProgress); // txt warning

                        // The reply's data is read without a success check.
                        if (informationCharging.isCharging) {
                            B.groupTime.setVisibility(View.VISIBLE);
                            B.timeCharge.setText(TimeFormat.convertMillisecondToTime(countCharingTime)); // time
                            B.txtProgress.setText(informationCharging.energy);
                            B.percentEnergy.setText(informationCharging.percentEnergy);
                            B.txtInfoFour.setText(data.data.energyPrice); // ค่าบริการจำนวน (บ./kwh)
                            B.btnPositive.setVisibility(View.GONE); // hide recharging
                        } else {
                            // The charging ticker is cancelled before the switch so it cannot poll
                            // again.
                            if (timerProcessUnit != null) {
                                timerProcessUnit.cancel();
                            }
                            //หยุดชาร์จแล้ว ไปที่ expire รูปแบบ ชั่วโมง
                            try {
                                B.groupTime.setVisibility(View.VISIBLE);
                                B.timeCharge.setText(TimeFormat.convertMillisecondToTime(countCharingTime)); // time
                                B.txtProgress.setText(informationCharging.energy);
                                B.percentEnergy.setText(informationCharging.percentEnergy);
                                B.txtInfoFour.setText(data.data.energyPrice); // ค่าบริการจำนวน (บ./kwh)
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            B.btnNegative.setText(getResources().getString(R.string.checkOut));
                            // This handler reads startParking from this reply, captured when
                            // bound, while the other handlers read the shared info at click time.
                            B.btnNegative.setOnClickListener(v -> {
                                if (!informationCharging.startParking) { //ยังชาร์จไม่ครบ กดเช็คเอ๊าท์ ให้กดปิดหัวชาร์จ (แล้วกดเช็คเอ๊าท์) 
                                    warningLogout(() -> {
                                        onWarningLogout(2);
                                        return false;
                                    });
                                    return;
                                }
                                warningLogout(() -> { // เช็คเอ๊าท์
                                    warningCheckout();
                                    return false;
                                });
                            });
                            String energy = informationCharging.energy + " " + getResources().getString(R.string.kwh);
                            B.receiveEnergy.setText(energy); // พลังงาน
                            B.receiveEnergyPercent.setText(informationCharging.percentEnergy); //%
                            B.groupEnergy.setVisibility(View.VISIBLE);
                            expiredBookingStartParkingUnit();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms, then posts booking_no to charging/emergency_stop. A successful reply resyncs the
     * countdown, turns the negative button into check-out and starts the cannot-charge ticker;
     * failures show the message, exiting when isClose is set.
     */
    private void onEmergencyStop() {
        try { // กดหยุดชาร์จ
            new CustomizeDialog.ShowDialog(getActivity())
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.warning))
                    .setContent(getResources().getString(R.string.youWantStopCharging))
                    .onClickListener(() -> {
                        Map param = new HashMap<>();
                        param.put("booking_no", "" + bundle.getString("booking_no")); // booking_no

                        // The loading dialog from Http.getDialog is closed in both onResponse and
                        // onFailure.
                        Http http = Http.getDialog(getActivity());
                        new HttpManager(getContext())
                                .isAuthentication()
                                .init(HttpManager.CENTER)
                                .getService()
                                .POST("charging", "emergency_stop",
                                        HttpManager.getMultiParam(getActivity()), param)
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        http.closeDialog();
                                        // Only HTTP 200 is parsed with Gson; any other code goes
                                        // to HandleResponse.onResponseHttp.
                                        if (response.code() == 200) {
                                            ClassCharging.chargingData data = new Gson().fromJson(response.body(), ClassCharging.chargingData.class);
                                            if (data.success) {
                                                // The countdown restarts from the server's remaining
                                                // time and maximum.
                                                B.circularProgress.setMaxProgress(data.data.maxDurationTime);
                                                durationTime = data.data.durationTime;
                                                B.txtUnderProgressOne.setText(data.data.statusProgress); // txt warning
                                                B.txtUnderProgressTwo.setText(data.data.statusProgressTwo);

                                                B.btnNegative.setText(getResources().getString(R.string.checkOut));
                                                // The check-out handler reads info.startParking when
                                                // clicked, so a later poll can change which
                                                // confirmation path it takes.
                                                B.btnNegative.setOnClickListener(v -> {
                                                    if (!info.startParking) { //ยังชาร์จไม่ครบ กดเช็คเอ๊าท์ ให้กดปิดหัวชาร์จ (แล้วกดเช็คเอ๊าท์) 
                                                        warningLogout(() -> {
                                                            onWarningLogout(2);
                                                            return false;
                                                        });
                                                        return;
                                                    }
                                                    warningLogout(() -> { // เช็คเอ๊าท์
                                                        warningCheckout();
                                                        return false;
                                                    });
                                                });


                                                B.percentEnergy.setVisibility(View.GONE); //%
                                                String energy = data.data.energy + " " + getResources().getString(R.string.kwh);
                                                B.receiveEnergy.setText(energy); // พลังงาน
                                                B.receiveEnergyPercent.setText(data.data.percentEnergy); //%
                                                B.groupEnergy.setVisibility(View.VISIBLE);
                                                // After the stop, the cannot-charge ticker counts
                                                // down and polls every fifth tick.
                                                realTimeProcessUnitCannotCharging();
                                            } else {
                                                if (data.data != null && data.data.isClose) {
                                                    HandleResponse.onResponseMessageWarningWithExit(getActivity(), data.message, getActivity());
                                                } else {
                                                    // A refusal without isClose shows a warning that has
                                                    // no cancel button.
                                                    new CustomizeDialog.ShowDialog(getActivity())
                                                            .setType(CustomizeDialog.WARNING)
                                                            .setTitle(getResources().getString(R.string.warning))
                                                            .setContent(data.message)
                                                            .isHideCancel()
                                                            .show();
                                                }
                                            }
                                        } else {
                                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        // A network failure only closes the loading dialog; the
                                        // screen is unchanged.
                                        t.printStackTrace();
                                        http.closeDialog();
                                    }
                                });
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions thrown while starting the check-out request are printed.
     */
    private void warningCheckout() {
        try {
            onCheckOutCharging();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //********************************** Start Parking **********************************/
    private void realTimeProcessParking() {
        // Counts the parking booking down each second. Every fifth tick it polls energy, but only
        // when checked in and not startParking. At zero it leaves only the negative button and
        // reloads through onExpiredModeParking.
        try {
            cancelTimer();
            timerProcessParking = new Timer();
            timerProcessParking.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            durationTime = durationTime - 1000; // minus
                            B.circularProgress.setCurrentProgress((double) durationTime);
                            B.txtProgress.setText(TimeFormat.convertMillisecondToTime(durationTime));

                            // Example: durationTime 2000 goes to 1000, then 0 on the second tick,
                            // which takes this branch.
                            if (durationTime <= 0) {
                                // หมดเวลาการใช้งาน
                                timerProcessParking.cancel();
                                B.btnPositive.setVisibility(View.GONE);
                                B.btnNegative.setVisibility(View.VISIBLE);
                                onExpiredModeParking();
                            } else {
                                countProcessParking++;
                                // The counter resets on every fifth tick, even when the poll is
                                // skipped.
                                if (countProcessParking >= 5) {
                                    if (isCheckIn) { // เช็คอินแล้ว
                                        if (!isStartParking) { // ไม่ได้เริ่มจอง
                                            onGetEnergyParking();
                                        }
                                    }
                                    countProcessParking = 0;
                                }
                            }
                        });
                    }
                }
            }, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loading dialog for two seconds, then reloads; the reload's onProcessParking chooses
     * the overtime display when the server reports overtime.
     */
    private void onExpiredModeParking() {
        try {
            CustomizeDialog dialog = new CustomizeDialog.Builder() // แสดง loading
                    .setType(CustomizeDialog.PROGRESS)
                    .setTitle(getResources().getString(R.string.loading))
                    .build();
            dialog.show(getChildFragmentManager(), "");

            new Handler().postDelayed(() -> {
                dialog.dismissAllowingStateLoss();
                getService();
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down a booking that has started parking. While chargingStatus is 2 it reloads every
     * second without the loading indicator; a successful, not-closed reply runs
     * onCreateDataCharging again, which cancels this timer and starts a fresh one from the
     * server's durationTime.
     */
    private void realTimeCountDownStartParking() { // กดเริ่ม
        try {
            cancelTimer();
            timerProcessParking = new Timer();
            timerProcessParking.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            durationTime = durationTime - 1000; // minus
                            B.circularProgress.setCurrentProgress((double) durationTime);
                            B.txtProgress.setText(TimeFormat.convertMillisecondToTime(durationTime));
                            if (info.chargingStatus == 2) {
                                getService(false);
                            }
                            // Uses < 0, so zero is shown for a whole tick: 2000 goes to 1000, 0
                            // and -1000, then is pinned at 0 for the overtime count.
                            if (durationTime < 0) {
                                timerProcessParking.cancel();
                                // เกินเวลาที่ลูกค้าจอง
                                B.txtUnderProgressOne.setText(getResources().getString(R.string.parkingOverService)); // txt warning
                                durationTime = 0;
                                realTimeOverTime();
                            }
                        });
                    }
                }
            }, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full ring and counts durationTime up by 1000 ms each tick, showing it both on the
     * ring label and as hours and minutes in info slot five. It notifies the host once about
     * overtime when the demo flag is "N".
     */
    private void realTimeOverTime() {
        try {
            B.circularProgress.setProgress(100.0, 100.0); // stop non animation
            cancelTimer();
            timerOverTime = new Timer();
            timerOverTime.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            // Example: durationTime 0 shows one second after the first tick.
                            durationTime = durationTime + 1000; // plus
                            B.txtProgress.setText(TimeFormat.convertMillisecondToTime(durationTime));
                            B.txtInfoFive.setText(TimeFormat.convertMillisecondToHourMin(durationTime));

                            // The flag is set before notifying, and first_page_charging picks
                            // which callback runs.
                            if (!isShowHeaderPayment && info.demo.equals("N")) {
                                if (bundle.getBoolean("first_page_charging")) {
                                    isShowHeaderPayment = true;
                                    overTimeListener.onOverTime();
                                } else {
                                    isShowHeaderPayment = true;
                                    overTimeListener.onOverTimeNotPlug();
                                }
                            }
                        });
                    }
                }
            }, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls service 3 for a checked-in parking booking. A successful reply replaces the shared
     * info, refreshes status and energy labels and reapplies the checked-in button cascade. The
     * parking ticker's own isCheckIn and isStartParking fields are not updated here.
     */
    private void onGetEnergyParking() {
        try {
            ChargingService charging = new ChargingService(getActivity());
            charging
                    .service(3) // service
                    .bookingNo(bundle.getString("booking_no")) // booking no
                    .response(data -> {
                        if (data.success) {
                            ClassCharging.infoDataCharging informationCharging = data.data;
                            // The reply's smartManagement is overwritten with the old value, so
                            // the flag stays as first loaded.
                            informationCharging.smartManagement = info.smartManagement;
                            info = informationCharging;
                            B.icStatus.setImageDrawable(IconStatus(informationCharging.chargingStatus)); // icon
                            B.txtStatus.setText(informationCharging.chargingStatusName); // status
                            B.txtInfoTwo.setText(informationCharging.energy); // txt min
                            B.btnPositive.setText(getResources().getString(R.string.reCharging));
                            if (informationCharging.statusProgressTwo.isEmpty()) {
                                B.txtUnderProgressTwo.setVisibility(View.GONE);
                            } else {
                                B.txtUnderProgressTwo.setVisibility(View.VISIBLE);
                                B.txtUnderProgressTwo.setText(informationCharging.statusProgressTwo); // txt warning
                            }

                            // The button cascade runs only when the reply is checked in; otherwise
                            // buttons keep their state.
                            if (informationCharging.isCheckIn) {
                                if (informationCharging.isCharging && !informationCharging.overtime) {
                                    B.btnNegative.setVisibility(View.VISIBLE); // show btn cancel scan check out
                                    B.btnPositive.setVisibility(View.GONE); // hide btn charge recharging
                                } else if (informationCharging.startParking) {
                                    B.btnNegative.setVisibility(View.VISIBLE); // show btn cancel scan check out
                                    B.btnPositive.setVisibility(View.GONE); // hide btn charge recharging
                                } else {
                                    B.btnNegative.setVisibility(View.VISIBLE); // show btn cancel scan check out
                                    // Recharge shows only without smart management.
                                    if (!info.smartManagement) {
                                        B.btnPositive.setVisibility(View.VISIBLE); // show btn charge recharging
                                    } else {
                                        B.btnPositive.setVisibility(View.GONE); // hide btn charge recharging
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A grant continues the flow that asked for it; a denial or an empty result array does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CAMERA_CHECK_IN) { // check in
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A check-in grant opens ScanActivityResult with SCAN_CHECK_IN, so its result is
                // handled by the check-in branch of onActivityResult.
                startActivityForResult(new Intent(getActivity(), ScanActivityResult.class), SCAN_CHECK_IN);
            }
        } else if (requestCode == PERMISSION_CAMERA_CHECK_OUT) { // check out
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A check-out grant opens the target chosen by the isCloseDoor value saved before
                // the prompt.
                nextpage(isCloseDoorCheckOut);
            }
        }
    }

    /**
     * Cancels every ticker so nothing counts while paused; onResume reloads to resync.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        cancelTimer(); // cancel time
    }

    /**
     * After a pause, a reload restarts the right ticker from server time, unless a check-out scan
     * has already succeeded.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (isPause) {
                if (!isCheckOutSuccess) {
                    getService();
                }
                isPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts the host activity to the three callback types in order; a failed cast is printed and
     * leaves that field and the ones after it null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            nextStepCharging = (onNextStepCharging) getActivity();
            nextStepChargingNotPlug = (onNextStepChargingNotPlug) getActivity();
            overTimeListener = (onOverTimeListener) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a warning without a cancel button and returns it so the caller can keep it and avoid
     * showing it again.
     */
    private CustomizeDialog.ShowDialog warning(String message) {
        CustomizeDialog.ShowDialog dialog = new CustomizeDialog.ShowDialog(getActivity())
                .setType(CustomizeDialog.WARNING)
                .setTitle(getResources().getString(R.string.warning))
                .setContent(message)
                .isHideCancel();
        dialog.show();

        return dialog;
    }


    /**
     * Implemented by the host: onOverTime is used when first_page_charging is true and
     * onOverTimeNotPlug otherwise.
     */
    public interface onOverTimeListener {
        void onOverTime();

        void onOverTimeNotPlug();
    }
}
