/*
 * Hosts the charger-booking flow. The bundle's "action" int picks the first fragment, and for the
 * four stepped flows a four-slot progress indicator (ItemStep) is inflated above the fragment
 * container. Fragments report advances through the nextReserve, nextWalkIn, nextWalkInNotPlug and
 * nextMoreConnector callbacks, which push the supplied fragment and move or scroll the indicator.
 * A back press pops the fragment back stack and rewinds the indicator using the depth read before
 * the pop. The action, indicator, name arrays and shared bundle are set in onCreate and the
 * onAction methods, and the callbacks and back handling rely on them. A failed payment reported
 * through onBookingPaymentFailed makes the next back press send a cancel_payment request.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.scan.AccessCode;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepMoreConnector;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepReserve;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkIn;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkInNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepCar;
import evcl.energyabsolute.co.th.evcl.charger.booking.walkInNotPlug.PleaseLockCar;
import evcl.energyabsolute.co.th.evcl.charger.booking.walkInNotPlug.PleasePlugConnector;
import evcl.energyabsolute.co.th.evcl.charger.payment.StepPayment;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.charger.services.car.PagerCar;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutGettingStartBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single receiver for the step callbacks of all four flows, the header updates, the car add, edit
 * and remove events, and payment failures.
 */
public class GettingStartHasDC extends AppCompatActivity implements onNextStepReserve, onNextStepWalkIn, onNextStepWalkInNotPlug, onNextStepMoreConnector, onUpdateHeader,LayoutAdd.updateAddCar, PagerCar.PagerCarListener, StepPayment.bookingPaymentFailed {

    /**
     * Label arrays filled by onActionWalkInNotPlug and onActionMoreConnector and read later by the
     * matching step and back methods; they stay null in any other flow.
     */
    private String[] stepNameWalkInNotPlug, stepNameMoreConnector;
    /**
     * Slot number texts: entry n is the text shown for step n, one higher than the index, so
     * stepWalkInNotPlug[4] is "5".
     */
    private final String[] stepWalkIn = {"1","2","3","4"};
    private final String[] stepWalkInNotPlug = {"1","2","3","4","5","6","7","8"};
    private final String[] stepMoreConnector = {"1","2","3","4","5","6","7","8","9"};

    /**
     * The activity itself, used wherever a Context or Activity is needed.
     */
    private final Activity activity = GettingStartHasDC.this;
    private LayoutGettingStartBinding binding;
    /**
     * The launch bundle; the onAction methods add booking_type_id and step to it and pass this
     * same object to the first fragment as arguments.
     */
    private Bundle bundle;
    /**
     * Step indicator views; created only for RESERVE, WALK_IN, WALK_IN_NOT_PLUG and
     * MORE_CONNECTOR, so it is null for START and ACCESS_CODE.
     */
    private ItemStep step;
    /**
     * Current stepped flow; stays -1 for START and ACCESS_CODE, so back presses there only pop the
     * back stack or finish.
     */
    private int action = -1;
    /**
     * Non-empty while a failed payment awaits cancellation; set by onBookingPaymentFailed and
     * cleared when the cancel request gets any response.
     */
    private String bookingNo = "";

    /**
     * Values expected in the bundle's "action" int; onCreate switches on them.
     */
    public static final int START = 0;
    public static final int RESERVE = 1 ;
    public static final int WALK_IN = 2;
    public static final int WALK_IN_NOT_PLUG = 3;
    public static final int MORE_CONNECTOR = 4;
    public static final int ACCESS_CODE = 5;

    /**
     * Wraps the caller's bundle under the "data" key that onCreate reads back; an exception while
     * starting is only printed.
     */
    public static void newInstance(Context context, Bundle bundle) {
        try {
            Intent intent = new Intent(context, GettingStartHasDC.class);
            intent.putExtra("data", bundle);
            context.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.layout_getting_start);
        try {
            bundle = getIntent().getBundleExtra("data");
            // A missing "data" bundle throws here, and the catch at the end skips everything after
            // it, including the toolbar setup.
            Objects.requireNonNull(bundle);
            String stationName = bundle.getString("station_name");
            String description = bundle.getString("description");
            binding.setStationName(stationName);
            binding.setDescription(description);
            String getStartTitle = getResources().getString(R.string.intoUseService);
            String reserveTitle = getStartTitle + " (" + getResources().getString(R.string.reserve) +")";
            String walkInTitle = getStartTitle + " (" + getResources().getString(R.string.walkIn) +")";
            // Bundle.getInt returns 0 when "action" is absent, so such a bundle opens the START
            // screen; an unknown value matches no case and adds no fragment.
            switch (bundle.getInt("action")) {
                case START:
                    binding.toolbarName.setText(getResources().getString(R.string.intoUseService));
                    onActionStart();
                    break;
                case ACCESS_CODE:
                    onActionAccessCode();
                    break;
                case RESERVE:
                    action = RESERVE;
                    binding.toolbarName.setText(reserveTitle);
                    // Each stepped flow inflates its own indicator, wraps it in ItemStep and adds
                    // it to layoutStep before calling its onAction method, which writes into step.
                    View r = View.inflate(activity, R.layout.layout_step_use, null);
                    step = new ItemStep(r);
                    binding.layoutStep.addView(r);
                    onActionReserve();
                    break;
                case WALK_IN:
                    action = WALK_IN;
                    binding.toolbarName.setText(walkInTitle);
                    View w =  View.inflate(activity, R.layout.layout_step_use, null);
                    step = new ItemStep(w);
                    binding.layoutStep.addView(w);
                    onActionWalkIn();
                    break;
                case WALK_IN_NOT_PLUG:
                    action = WALK_IN_NOT_PLUG;
                    binding.toolbarName.setText(walkInTitle);
                    View wp =  View.inflate(activity, R.layout.layout_step_use, null);
                    step = new ItemStep(wp);
                    binding.layoutStep.addView(wp);
                    onActionWalkInNotPlug();
                    break;
                case MORE_CONNECTOR:
                    action = MORE_CONNECTOR;
                    binding.toolbarName.setText(walkInTitle);
                    View m =  View.inflate(activity, R.layout.layout_step_use, null);
                    step = new ItemStep(m);
                    binding.layoutStep.addView(m);
                    onActionMoreConnector();
                    break;
            }

            // Toolbar setup runs after the switch for every action, and the navigation icon goes
            // through the same back handling as the system back key.
            setSupportActionBar(binding.toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("");
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            binding.toolbar.setNavigationOnClickListener((View view) -> onBackPressed());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the flow chooser; no step indicator exists in this mode.
     */
    private void onActionStart(){
        try {
            binding.setTitle(getResources().getString(R.string.gettingStart));
            Fragment selectWay = new SelectWayBooking();
            selectWay.setArguments(bundle);
            onStartFragment(binding.container.getId(), selectWay);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onActionAccessCode(){
        try {
            binding.setTitle(getResources().getString(R.string.accessCode));
            Fragment accessCode = new AccessCode();
            accessCode.setArguments(bundle);
            onStartFragment(binding.container.getId(), accessCode);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onActionReserve(){
        try {
            // Reserve has four labels for four slots, so the window never scrolls and the trailing
            // bar is hidden.
            setStartstep(
                    new String[]{"1","2","3","4"},
                    new String[]{
                            getResources().getString(R.string.selectCar),
                            getResources().getString(R.string.connector),
                            getResources().getString(R.string.service),
                            getResources().getString(R.string.payment)
                    }
            );
            step.progressAfter.setVisibility(View.GONE);
            binding.setTitle(getResources().getString(R.string.selectCar));
            Fragment selectCar = new StepCar();
            // booking_type_id is "1" only for reserve; the other three stepped flows put "2". The
            // "step" value differs per flow (1 to 4 in the order reserve, walk-in,
            // walk-in-not-plug, more-connector) and reaches the first fragment inside the bundle.
            bundle.putString("booking_type_id","1");

            //Step add selectCar
            bundle.putInt("step",1);

            selectCar.setArguments(bundle);
            onStartFragment(binding.container.getId(), selectCar);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onActionWalkIn(){
        try {
            String[] stepNameWalkIn = {
                    getResources().getString(R.string.lockCar),
                    getResources().getString(R.string.selectCar),
                    getResources().getString(R.string.service),
                    getResources().getString(R.string.payment)
            };
            // Four names for four slots, so the walk-in window never scrolls.
            setStartstep(stepWalkIn, stepNameWalkIn);
            step.progressAfter.setVisibility(View.GONE);
            binding.setTitle(getResources().getString(R.string.lockCar));
            Fragment lockCar = new PleaseLockCar();
            bundle.putString("booking_type_id","2");

            //Step add
            bundle.putInt("step",2);

            lockCar.setArguments(bundle);
            onStartFragment(binding.container.getId(), lockCar);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onActionWalkInNotPlug(){
        try {
            // Five names for four slots: the last one becomes visible only when
            // onStepWalkInNotPlug scrolls the window at step 4, which is why the trailing bar is
            // shown at the start.
            stepNameWalkInNotPlug = new String[] {
                    getResources().getString(R.string.plugConnector),
                    getResources().getString(R.string.lockCar),
                    getResources().getString(R.string.selectCar),
                    getResources().getString(R.string.service),
                    getResources().getString(R.string.payment)
            };
            setStartstep(stepWalkInNotPlug, stepNameWalkInNotPlug);
            step.progressAfter.setVisibility(View.VISIBLE);
            binding.setTitle(getResources().getString(R.string.pleasePlugConnector));
            Fragment pleaseLockCar = new PleasePlugConnector();
            bundle.putString("booking_type_id","2");

            //Step add
            bundle.putInt("step",3);

            pleaseLockCar.setArguments(bundle);
            onStartFragment(binding.container.getId(), pleaseLockCar);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onActionMoreConnector(){
        try {
            // Eight names, four from resources and four fixed literals, feed a window that
            // onStepMoreConnector slides from step 4 to step 7.
            stepNameMoreConnector = new String[] {
                    getResources().getString(R.string.selectCar),
                    getResources().getString(R.string.connector),
                    getResources().getString(R.string.service),
                    getResources().getString(R.string.payment),
                    "สรุปบริการ",
                    "เสียบสาย",
                    "ล็อกรถ",
                    "ชาร์จ"
            };
            setStartstep(stepMoreConnector, stepNameMoreConnector);
            step.progressAfter.setVisibility(View.GONE);
            binding.setTitle(getResources().getString(R.string.selectCar));
            Fragment moreConnector = new StepCar();
            bundle.putString("booking_type_id","2");

            //Step re-edit
            bundle.putInt("step",4);

            moreConnector.setArguments(bundle);
            onStartFragment(binding.container.getId(), moreConnector);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void nextReserve(int nextStep, Fragment... fragment) {
        onStepReserve(nextStep, fragment);
    }

    /**
     * Pushes fragment[0] through onStartFragmentWithAnimation with the step number as a string,
     * sets a title per step, then advances the indicator. Only steps 1 to 3 are handled: any other
     * value pushes nothing, and setStepNormal then indexes outside its lists, which the catch
     * absorbs. An empty fragment array also ends in the catch.
     */
    private void onStepReserve(int nextStep, Fragment... fragment){
        try {
            switch (nextStep){
                case 1:
                    binding.setTitle(getResources().getString(R.string.selectCharger));
                    onStartFragmentWithAnimation(binding.container.getId(), fragment[0], "1");
                    break;
                case 2:
                    binding.setTitle(getResources().getString(R.string.selectService));
                    onStartFragmentWithAnimation(binding.container.getId(), fragment[0], "2");
                    break;
                case 3:
                    binding.setTitle(getResources().getString(R.string.payment));
                    onStartFragmentWithAnimation(binding.container.getId(), fragment[0], "3");
                    break;
            }
            setStepNormal(nextStep);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void nextWalkIn(int nextStep, Fragment... fragment) {
        onStepWalkIn(nextStep, fragment);
    }

    /**
     * Same as onStepReserve, except the title is left as it is.
     */
    private void onStepWalkIn(int nextStep, Fragment... fragment){
        try {
            switch (nextStep){
                case 1:
                    onStartFragmentWithAnimation(binding.container.getId(), fragment[0], "1");
                    break;
                case 2:
                    onStartFragmentWithAnimation(binding.container.getId(), fragment[0], "2");
                    break;
                case 3:
                    onStartFragmentWithAnimation(binding.container.getId(), fragment[0], "3");
                    break;
            }
            setStepNormal(nextStep);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void nextWalkInNotPlug(int nextStep, Fragment... fragment) {
        onStepWalkInNotPlug(nextStep, fragment);
    }

    /**
     * Pushes fragment[0] for any step, then updates the indicator. Steps 1 to 3 move the active
     * slot as in the other flows, while steps 4 to 6 keep slot four active and scroll the labels
     * instead.
     */
    private void onStepWalkInNotPlug(int nextStep, Fragment... fragment){
        try {
            onStartFragmentWithAnimation(binding.container.getId(), fragment[0], String.valueOf(nextStep));
            switch (nextStep){
                case 1:
                case 2:
                case 3:
                    setStepNormal(nextStep);
                    break;
                case 4:
                case 5:
                case 6:
                    // The leading bar shows full to mark the step scrolled out on the left, and
                    // the trailing bar is hidden because no name lies beyond.
                    step.progressBefore.setVisibility(View.VISIBLE);
                    step.progressBefore.setProgress(100);
                    step.progressAfter.setVisibility(View.GONE);
                    // lastName is capped at 4, the last index of the five names. Steps 4, 5 and 6
                    // therefore all show names 1 to 4 (lock car through payment), and only slot
                    // four's number changes: "5", then "6", then "7".
                    int lastName = Math.min(nextStep, stepNameWalkInNotPlug.length - 1);
                    step.msgStepOne.setText(stepNameWalkInNotPlug[lastName - 3]);
                    step.msgStepTwo.setText(stepNameWalkInNotPlug[lastName - 2]);
                    step.msgStepThree.setText(stepNameWalkInNotPlug[lastName - 1]);
                    step.msgStepFour.setText(stepNameWalkInNotPlug[lastName]);
                    // Only slot four's number is rewritten because, once steps 1 to 3 have run,
                    // setStepNormal has hidden the numbers of slots one to three.
                    step.noStepFour.setText(stepWalkInNotPlug[nextStep]);
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void nextMoreConnector(int nextStep, Fragment... fragment) {
        onStepMoreConnector(nextStep, fragment);
    }

    /**
     * Steps 1 to 3 advance the active slot. Steps 4 to 7 apply the styling setStepNormal(3) would,
     * then slide a four-name window that ends at the current step.
     */
    private void onStepMoreConnector(int nextStep, Fragment... fragment){
        try {
            onStartFragmentWithAnimation(binding.container.getId(), fragment[0], String.valueOf(nextStep));
            switch (nextStep){
                case 1:
                case 2:
                case 3:
                    setStepNormal(nextStep);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    // Same effect as setStepNormal(3): slot four active and green, slot three
                    // ticked with its number hidden, and the third bar full.
                    step.icStep.get(3).setImageResource(R.drawable.ic_circle_green);
                    step.icStep.get(2).setImageResource(R.drawable.ic_success);
                    step.noStep.get(3).setTextColor(color(R.color.HEX00B700));
                    step.noStep.get(2).setVisibility(View.GONE);
                    step.msgStep.get(3).setTextColor(color(R.color.HEX00B700));
                    step.progress.get(2).setProgress(100);
                    step.progressBefore.setVisibility(View.VISIBLE);
                    step.progressBefore.setProgress(100);
                    step.progressAfter.setVisibility(View.GONE);
                    // The window is names[nextStep-3..nextStep]. Step 4 shows names 1 to 4 with
                    // number "5"; step 7 shows names 4 to 7 with number "8".
                    step.msgStepOne.setText(stepNameMoreConnector[nextStep - 3]);
                    step.msgStepTwo.setText(stepNameMoreConnector[nextStep - 2]);
                    step.msgStepThree.setText(stepNameMoreConnector[nextStep - 1]);
                    step.msgStepFour.setText(stepNameMoreConnector[nextStep]);
                    step.noStepFour.setText(stepMoreConnector[nextStep]);
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        onBackStack();
    }

    /**
     * Reads the depth before popping, so the value passed on is the depth of the screen being
     * left; at depth 0 there is nothing to pop and the activity finishes.
     */
    private void onBackStack(){
        try {
            int backStack = getSupportFragmentManager().getBackStackEntryCount();
            if (backStack == 0) finish(); else {
                // A pending failed booking is cancelled on the server; the request is
                // asynchronous, so the pop below does not wait for it.
                if (!bookingNo.isEmpty()){
                    onBookingCancel();
                }
                // popBackStack is asynchronous, so the indicator updates below use the saved depth
                // rather than a fresh count.
                getSupportFragmentManager().popBackStack();
                // Action -1 (START, ACCESS_CODE) matches no case, so only the pop happens.
                switch (action){
                    case RESERVE:
                    case WALK_IN:
                        onBackStack(backStack);
                        break;
                    case WALK_IN_NOT_PLUG:
                        onBackStackWalkInNotPlug(backStack);
                        break;
                    case MORE_CONNECTOR:
                        onBackStackMoreConnector(backStack);
                        break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inverse of setStepNormal(backStack): greys slot backStack, empties the bar before it and
     * makes slot backStack-1 current again with its number. It relies on the back-stack depth
     * equalling the active slot index. Depth 0 never reaches here, because it finishes earlier.
     */
    private void onBackStack(int backStack){
        try {
            step.icStep.get(backStack).setImageResource(R.drawable.ic_circle);
            step.noStep.get(backStack).setTextColor(Color.parseColor("#CCCCCC"));
            step.noStep.get(backStack).setVisibility(View.VISIBLE);
            step.msgStep.get(backStack).setTextColor(Color.parseColor("#CCCCCC"));
            // Bar backStack-1 joins the two slots and is emptied. The label and number colours of
            // slot backStack-1 are not touched because setStepNormal or setStartstep already left
            // them green.
            step.progress.get(backStack - 1).setProgress(0);
            step.icStep.get(backStack - 1).setImageResource(R.drawable.ic_circle_green);
            step.noStep.get(backStack - 1).setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Leaving step 4 (depth 4) undoes the scroll: names 0 to 3 (plug connector through service)
     * return, slot four shows "4" again, and the trailing bar reappears because payment is once
     * more off to the right. Other depths take the generic rewind.
     */
    private void onBackStackWalkInNotPlug(int backStack){
        try {
            if (backStack == 4) {
                step.progressAfter.setVisibility(View.VISIBLE);
                step.progressBefore.setVisibility(View.GONE);
                step.noStepFour.setText(stepWalkInNotPlug[backStack - 1]);
                step.msgStepOne.setText(stepNameWalkInNotPlug[backStack - 4]);
                step.msgStepTwo.setText(stepNameWalkInNotPlug[backStack - 3]);
                step.msgStepThree.setText(stepNameWalkInNotPlug[backStack - 2]);
                step.msgStepFour.setText(stepNameWalkInNotPlug[backStack - 1]);
            } else onBackStack(backStack);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Depths 4 and 7 close the activity. Depths above 4 slide the window back one step: depth 5
     * gives backOneStep 4, names 1 to 4 and number "5"; depth 6 gives names 2 to 5 and "6". Depths
     * 1 to 3 use the generic rewind.
     */
    private void onBackStackMoreConnector(int backStack){
        try {
            if (backStack == 4 || backStack == 7) finish();
            else {
                if (backStack > 4) {
                    int backOneStep = backStack - 1;
                    step.progressAfter.setVisibility(View.VISIBLE);
                    step.progressBefore.setVisibility(View.GONE);
                    step.noStepFour.setText(stepMoreConnector[backOneStep]);
                    step.msgStepOne.setText(stepNameMoreConnector[backOneStep - 3]);
                    step.msgStepTwo.setText(stepNameMoreConnector[backOneStep - 2]);
                    step.msgStepThree.setText(stepNameMoreConnector[backOneStep - 1]);
                    step.msgStepFour.setText(stepNameMoreConnector[backOneStep]);
                } else onBackStack(backStack);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateTile(String title) {
        try {
            binding.setTitle(title);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateParkingLot(String parkingName) {
        try {
            // An empty name hides the parking row and clears its text; a null name throws on
            // isEmpty, and the catch leaves the row unchanged.
            if (parkingName.isEmpty()){
                binding.parkingLot.setVisibility(View.GONE);
                binding.txtParkingLot.setText("");
            } else {
                binding.parkingLot.setVisibility(View.VISIBLE);
                binding.txtParkingLot.setText(parkingName);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateCar(ClassCar.data car) {
        try {
            // Forwards only when the container holds a StepCar. Null means no fragment is there,
            // and any other fragment type throws ClassCastException, which the catch turns into a
            // dropped update.
            StepCar stepCar = (StepCar) getSupportFragmentManager().findFragmentById(binding.container.getId());
            if (stepCar != null) {
                stepCar.updateCar(car);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onEditCar(int mPosition, ClassCar.data car) {
        try {
            // Same lookup and guards as onUpdateCar.
            StepCar stepCar = (StepCar) getSupportFragmentManager().findFragmentById(binding.container.getId());
            if (stepCar != null) {
                stepCar.onEditCar(mPosition, car);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveCar(ClassCar.data car) {
        try {
            // Same lookup and guards as onUpdateCar.
            StepCar stepCar = (StepCar) getSupportFragmentManager().findFragmentById(binding.container.getId());
            if (stepCar != null) {
                stepCar.onDeleteCar(car);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBookingPaymentFailed(String bookingNo) {
        // Only records the number; the cancellation is sent on the next back press.
        this.bookingNo = bookingNo;
    }

    private void onBookingCancel(){
        try {
            Map<String, String> map = new HashMap<>();
            map.put("booking_no",""+bookingNo);
            new HttpManager(activity).isAuthentication().init(HttpManager.CENTER).getService().POST(
                    "booking", "cancel_payment", HttpManager.getMultiParam(activity),
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Any response, success or HTTP error, clears the pending number, so later
                    // back presses do not cancel again.
                    bookingNo = "";
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    (new HandleResponse()).onEventWarning(getApplicationContext(), "No Content (204), Please try again !");
                    t.printStackTrace();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the four slots from the first four entries of each array (shorter arrays throw), marks
     * slot one current in green and hides the leading bar; the caller sets the trailing bar.
     */
    private void setStartstep(String[] noStepString, String[] msgStepString){
        step.noStepOne.setText(noStepString[0]);
        step.noStepOne.setTextColor(color(R.color.HEX00B700));

        step.noStepTwo.setText(noStepString[1]);
        step.noStepThree.setText(noStepString[2]);
        step.noStepFour.setText(noStepString[3]);

        step.msgStepOne.setText(msgStepString[0]);
        step.msgStepTwo.setText(msgStepString[1]);
        step.msgStepThree.setText(msgStepString[2]);
        step.msgStepFour.setText(msgStepString[3]);

        step.icStepOne.setImageResource(R.drawable.ic_circle_green);
        step.msgStepOne.setTextColor(color(R.color.HEX00B700));
        step.progressBefore.setVisibility(View.GONE);
    }

    /**
     * Moves the current slot from nextStep-1 to nextStep. For example, nextStep 2 ticks the second
     * slot and hides its number, fills the bar between the second and third slots, and turns the
     * third slot green. Only 1 to 3 are valid because the lists hold four slots and three bars.
     */
    private void setStepNormal(int nextStep){
        //Active pass 1
        step.icStep.get(nextStep).setImageResource(R.drawable.ic_circle_green);
        step.icStep.get(nextStep - 1).setImageResource(R.drawable.ic_success);
        step.noStep.get(nextStep).setTextColor(color(R.color.HEX00B700));
        step.noStep.get(nextStep - 1).setVisibility(View.GONE);
        step.msgStep.get(nextStep).setTextColor(color(R.color.HEX00B700));
        step.progress.get(nextStep - 1).setProgress(100);
    }
}
