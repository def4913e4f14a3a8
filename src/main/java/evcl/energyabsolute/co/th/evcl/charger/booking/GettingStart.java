/*
 * Hosts the charger booking screen: it reads a bundle passed through newInstance, picks an entry
 * mode from its "action" value, and shows that mode's first fragment in a single container. For
 * the four stepped flows it inflates a four-slot step indicator. Fragments keep that indicator in
 * step through the nextReserve, nextWalkIn, nextWalkInNotPlug and nextMoreConnector callbacks.
 * Back presses pop the fragment back stack and undo the indicator, using the entry count as the
 * current step index. Child fragments also push header text, parking-lot text and car edits back
 * here. A booking number recorded after a failed payment is cancelled on the server at the next
 * back press that pops a fragment.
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
 * Implements one callback interface per flow so fragments in the container can advance the shared
 * step indicator, plus the header, car-list and payment-failure callbacks that fragments and
 * dialogs report through.
 */
public class GettingStart extends AppCompatActivity implements
        onNextStepReserve, onNextStepWalkIn,
        onNextStepWalkInNotPlug, onNextStepMoreConnector,
        onUpdateHeader, LayoutAdd.updateAddCar,
        PagerCar.PagerCarListener, StepPayment.bookingPaymentFailed {

    /**
     * Kept as a field so the same reference serves as the Context for inflation, resources and the
     * HTTP manager.
     */
    private final Activity activity = this;
    /**
     * Values expected under the bundle's "action" key; onCreate switches on them, and a value
     * outside 0 to 5 matches no case, so no fragment is shown.
     */
    public static final int START = 0;
    public static final int RESERVE = 1;
    public static final int WALK_IN = 2;
    public static final int WALK_IN_NOT_PLUG = 3;
    public static final int MORE_CONNECTOR = 4;
    public static final int ACCESS_CODE = 5;
    /**
     * Data binding for layout_getting_start, giving access to the toolbar, fragment container,
     * step area and parking-lot row.
     */
    private LayoutGettingStartBinding B;
    /**
     * The same Bundle object taken from the intent extra; the onAction methods write
     * "booking_type_id" and "step" into it before handing it to fragments as arguments, so those
     * fragments see the added keys.
     */
    private Bundle bundle;
    /**
     * Wrapper around the inflated step indicator views; stays null for START and ACCESS_CODE,
     * which never inflate it.
     */
    private ItemStep step;

    /**
     * Only the four stepped flows copy their mode here; START and ACCESS_CODE leave it at -1, so
     * onBackStack pops fragments for them without touching an indicator.
     */
    private int action = -1;
    /**
     * An empty string means no failed payment is waiting to be cancelled; onBookingPaymentFailed
     * fills it and a completed cancel request empties it.
     */
    private String bookingNo = "";

    /**
     * Wraps the caller's bundle under the "data" extra, the key onCreate reads back; any exception
     * from starting the activity is printed and the screen does not open.
     */
    public static void newInstance(Context context, Bundle bundle) {
        try {
            Intent intent = new Intent(context, GettingStart.class);
            intent.putExtra("data", bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any binding access below, since B stays null until the layout is
        // inflated and bound.
        B = DataBindingUtil.setContentView(activity, R.layout.layout_getting_start);
        try {
            bundle = getIntent().getBundleExtra("data");
            // Throws when the "data" extra is absent; the catch below then skips the rest of
            // setup, including the toolbar.
            Objects.requireNonNull(bundle);
            String stationName = bundle.getString("station_name");
            String description = bundle.getString("description");
            B.setStationName(stationName);
            B.setDescription(description);
            String intoUseService = getResources().getString(R.string.intoUseService);
            // Toolbar caption for the reserve flow, the generic service text followed by the mode
            // name in parentheses; the walk-in caption below uses the same pattern.
            String reserve_ = intoUseService + " (" + getResources().getString(R.string.reserve) + ")";
            String walkIn = intoUseService + " (" + getResources().getString(R.string.walkIn) + ")";
            // Local value that shadows the field; each stepped case assigns the field explicitly
            // so back handling can later tell the flows apart.
            int action = bundle.getInt("action");
            switch (action) {
                case START:
                    B.toolbarName.setText(getResources().getString(R.string.intoUseService));
                    onActionStart();
                    break;

                case RESERVE:
                    this.action = RESERVE;
                    B.toolbarName.setText(reserve_);
                    // All four stepped flows inflate the same layout_step_use and add it to the
                    // step area before their onAction method runs, because those methods write
                    // into its views through step.
                    View layoutReserve = View.inflate(activity, R.layout.layout_step_use, null);
                    step = new ItemStep(layoutReserve);
                    B.layoutStep.addView(layoutReserve);
                    onActionReserve();
                    break;

                case WALK_IN:
                    this.action = WALK_IN;
                    B.toolbarName.setText(walkIn);
                    View layoutWalkIn = View.inflate(activity, R.layout.layout_step_use, null);
                    step = new ItemStep(layoutWalkIn);
                    B.layoutStep.addView(layoutWalkIn);
                    onActionWalkIn();
                    break;

                case WALK_IN_NOT_PLUG:
                    this.action = WALK_IN_NOT_PLUG;
                    B.toolbarName.setText(walkIn);
                    View layoutWalkInNotPlug = View.inflate(activity, R.layout.layout_step_use, null);
                    step = new ItemStep(layoutWalkInNotPlug);
                    B.layoutStep.addView(layoutWalkInNotPlug);
                    onActionWalkInNotPlug();
                    break;

                case MORE_CONNECTOR:
                    this.action = MORE_CONNECTOR;
                    B.toolbarName.setText(walkIn);
                    View layoutMoreConnector = View.inflate(activity, R.layout.layout_step_use, null);
                    step = new ItemStep(layoutMoreConnector);
                    B.layoutStep.addView(layoutMoreConnector);
                    onActionMoreConnector();
                    break;

                case ACCESS_CODE:
                    onActionAccessCode();
                    break;
            }

            // Toolbar setup sits after the switch inside the same try, so it runs only when the
            // bundle was present and the chosen branch finished without an exception.
            setSupportActionBar(B.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
            }
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            // Routes the toolbar arrow through onBackPressed so it gets the same booking cancel
            // and indicator rollback as the system back key.
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows SelectWayBooking with the bundle unchanged; no step indicator exists in this mode.
     */
    private void onActionStart() {
        try {
            B.setTitle(getResources().getString(R.string.gettingStart));
            Fragment newLocation = new SelectWayBooking();
            newLocation.setArguments(bundle);
            onStartFragment(B.container.getId(), newLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the AccessCode fragment with the unchanged bundle and the access-code title; like
     * START, this mode has no indicator.
     */
    private void onActionAccessCode() {
        try {
            B.setTitle(getResources().getString(R.string.accessCode));
            Fragment newLocation = new AccessCode();
            newLocation.setArguments(bundle);
            onStartFragment(B.container.getId(), newLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Digit labels for the indicator slots; only four slots exist, so just the first four entries
     * are shown at first, and onStepWalkInNotPlug later swaps in the fifth entry of
     * stepWalkInNotPlug.
     */
    private final String[] stepWalkIn = {"1", "2", "3", "4"};
    private final String[] stepWalkInNotPlug = {"1", "2", "3", "4", "5"};
    private final String[] stepMoreConnector = {"1", "2", "3", "4", "5", "6"};

    /**
     * Prepares the indicator for the four reserve steps, marks slot one as current and opens
     * StepCar with "booking_type_id" "1" and "step" 1.
     */
    private void onActionReserve() {
        try {
            String n1 = "1";
            String n2 = "2";
            String n3 = "3";
            String n4 = "4";

            // Slot one gets green digit, label and circle to mark it current; the other slots keep
            // the layout's default look until a later step highlights them.
            step.noStepOne.setText(n1);
            step.noStepOne.setTextColor(color(R.color.HEX00B700));
            step.noStepTwo.setText(n2);
            step.noStepThree.setText(n3);
            step.noStepFour.setText(n4);

            String msg1 = getResources().getString(R.string.selectCar);
            String msg2 = getResources().getString(R.string.connector);
            String msg3 = getResources().getString(R.string.service);
            String msg4 = getResources().getString(R.string.payment);

            step.msgStepOne.setText(msg1);
            step.msgStepTwo.setText(msg2);
            step.msgStepThree.setText(msg3);
            step.msgStepFour.setText(msg4);

            step.icStepOne.setImageResource(R.drawable.ic_circle_green);
            step.msgStepOne.setTextColor(color(R.color.HEX00B700));
            // Both edge bars are hidden because reserve has exactly as many steps as there are
            // slots.
            step.progressBefore.setVisibility(View.GONE);
            step.progressAfter.setVisibility(View.GONE);

            B.setTitle(getResources().getString(R.string.selectCar));
            Fragment fragment = new StepCar();
            // Written into the shared bundle before setArguments so StepCar receives these keys.
            bundle.putString("booking_type_id", "1");
            bundle.putInt("step", 1);
            fragment.setArguments(bundle);
            onStartFragment(B.container.getId(), fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walk-in orders its labels as lock car, select car, service, payment and starts with
     * PleaseLockCar, writing "booking_type_id" "2" and "step" 2 into the bundle.
     */
    private void onActionWalkIn() {
        try {
            String msg1 = getResources().getString(R.string.lockCar);
            String msg2 = getResources().getString(R.string.selectCar);
            String msg3 = getResources().getString(R.string.service);
            String msg4 = getResources().getString(R.string.payment);

            String[] mStep = {msg1, msg2, msg3, msg4};

            step.noStepOne.setText(stepWalkIn[0]);
            step.noStepOne.setTextColor(color(R.color.HEX00B700));
            step.noStepTwo.setText(stepWalkIn[1]);
            step.noStepThree.setText(stepWalkIn[2]);
            step.noStepFour.setText(stepWalkIn[3]);

            step.msgStepOne.setText(mStep[0]);
            step.msgStepTwo.setText(mStep[1]);
            step.msgStepThree.setText(mStep[2]);
            step.msgStepFour.setText(mStep[3]);

            step.icStepOne.setImageResource(R.drawable.ic_circle_green);
            step.msgStepOne.setTextColor(color(R.color.HEX00B700));
            step.progressBefore.setVisibility(View.GONE);
            step.progressAfter.setVisibility(View.GONE);

            B.setTitle(getResources().getString(R.string.lockCar));
            Fragment fragment = new PleaseLockCar();
            // All three walk-in flows write "2" here, while reserve writes "1".
            bundle.putString("booking_type_id", "2");
            bundle.putInt("step", 2);
            fragment.setArguments(bundle);
            onStartFragment(B.container.getId(), fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Labels of the five walk-in-not-plug steps, filled only by onActionWalkInNotPlug and read
     * again when the indicator shifts forward or back around step 4.
     */
    private String[] stepNameWalkInNotPlug;

    /**
     * Starts the five-step walk-in flow on PleasePlugConnector, showing labels one to four in the
     * four slots and writing "step" 3 into the bundle.
     */
    private void onActionWalkInNotPlug() {
        try {
            String msg1 = getResources().getString(R.string.plugConnector);
            String msg2 = getResources().getString(R.string.lockCar);
            String msg3 = getResources().getString(R.string.selectCar);
            String msg4 = getResources().getString(R.string.service);
            String msg5 = getResources().getString(R.string.payment);

            stepNameWalkInNotPlug = new String[]{msg1, msg2, msg3, msg4, msg5};

            step.noStepOne.setText(stepWalkInNotPlug[0]);
            step.noStepOne.setTextColor(color(R.color.HEX00B700));
            step.noStepTwo.setText(stepWalkInNotPlug[1]);
            step.noStepThree.setText(stepWalkInNotPlug[2]);
            step.noStepFour.setText(stepWalkInNotPlug[3]);

            step.msgStepOne.setText(stepNameWalkInNotPlug[0]);
            step.msgStepTwo.setText(stepNameWalkInNotPlug[1]);
            step.msgStepThree.setText(stepNameWalkInNotPlug[2]);
            step.msgStepFour.setText(stepNameWalkInNotPlug[3]);

            step.icStepOne.setImageResource(R.drawable.ic_circle_green);
            step.msgStepOne.setTextColor(color(R.color.HEX00B700));
            step.progressBefore.setVisibility(View.GONE);
            // Unlike the other flows, the trailing bar is shown because a fifth step lies beyond
            // the four visible slots.
            step.progressAfter.setVisibility(View.VISIBLE);

            B.setTitle(getResources().getString(R.string.pleasePlugConnector));
            Fragment fragment = new PleasePlugConnector();
            bundle.putString("booking_type_id", "2");
            bundle.putInt("step", 3);
            fragment.setArguments(bundle);
            onStartFragment(B.container.getId(), fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same four labels as reserve and starts on StepCar, but writes "booking_type_id" "2"
     * and "step" 4 into the bundle.
     */
    private void onActionMoreConnector() {
        try {
            String msg1 = getResources().getString(R.string.selectCar);
            String msg2 = getResources().getString(R.string.connector);
            String msg3 = getResources().getString(R.string.service);
            String msg4 = getResources().getString(R.string.payment);

            String[] mStep = {msg1, msg2, msg3, msg4};

            step.noStepOne.setText(stepMoreConnector[0]);
            step.noStepOne.setTextColor(color(R.color.HEX00B700));
            step.noStepTwo.setText(stepMoreConnector[1]);
            step.noStepThree.setText(stepMoreConnector[2]);
            step.noStepFour.setText(stepMoreConnector[3]);

            step.msgStepOne.setText(mStep[0]);
            step.msgStepTwo.setText(mStep[1]);
            step.msgStepThree.setText(mStep[2]);
            step.msgStepFour.setText(mStep[3]);

            step.icStepOne.setImageResource(R.drawable.ic_circle_green);
            step.msgStepOne.setTextColor(color(R.color.HEX00B700));
            step.progressBefore.setVisibility(View.GONE);
            step.progressAfter.setVisibility(View.GONE);

            B.setTitle(getResources().getString(R.string.selectCar));
            Fragment fragment = new StepCar();
            bundle.putString("booking_type_id", "2");
            bundle.putInt("step", 4);
            fragment.setArguments(bundle);
            onStartFragment(B.container.getId(), fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by reserve-flow fragments with the index of the step being entered and the fragment
     * to show.
     */
    @Override
    public void nextReserve(int step, Fragment... fragment) {
        onStepReserve(step, fragment);
    }

    /**
     * Steps 1 to 3 each show the given fragment, tagged with the step number, and set a title; any
     * other value starts no fragment, and a value below 1 fails in the list lookups and is caught.
     */
    private void onStepReserve(int step, Fragment... fragment) {
        try {
            switch (step) {
                case 1:
                    B.setTitle(getResources().getString(R.string.selectCharger));
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "1");
                    break;

                case 2:
                    B.setTitle(getResources().getString(R.string.selectService));
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "2");
                    break;

                case 3:
                    B.setTitle(getResources().getString(R.string.payment));
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "3");
                    break;
            }
            // Moves the highlight one slot forward: slot step becomes current and slot step - 1
            // shows a tick in place of its digit. For step 2 that turns slot three green, ticks
            // slot two and fills bar index 1 to 100.
            this.step.icStep.get(step).setImageResource(R.drawable.ic_circle_green);
            this.step.icStep.get(step - 1).setImageResource(R.drawable.ic_success);
            this.step.noStep.get(step).setTextColor(color(R.color.HEX00B700));
            this.step.noStep.get(step - 1).setVisibility(View.GONE);
            this.step.msgStep.get(step).setTextColor(color(R.color.HEX00B700));
            this.step.progress.get(step - 1).setProgress(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by walk-in fragments; the titles for this flow come from updateTile, not from here.
     */
    @Override
    public void nextWalkIn(int step, Fragment... fragment) {
        onStepWalkIn(step, fragment);
    }

    /**
     * Same highlight shift as onStepReserve, tagging the fragment with the step number but setting
     * no title.
     */
    private void onStepWalkIn(int step, Fragment... fragment) {
        try {
            switch (step) {
                case 1:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "1");
                    break;

                case 2:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "2");
                    break;

                case 3:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "3");
                    break;
            }
            this.step.icStep.get(step).setImageResource(R.drawable.ic_circle_green);
            this.step.icStep.get(step - 1).setImageResource(R.drawable.ic_success);
            this.step.noStep.get(step).setTextColor(color(R.color.HEX00B700));
            this.step.noStep.get(step - 1).setVisibility(View.GONE);
            this.step.msgStep.get(step).setTextColor(color(R.color.HEX00B700));
            this.step.progress.get(step - 1).setProgress(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by walk-in-not-plug fragments with step indexes 1 to 4.
     */
    @Override
    public void nextWalkInNotPlug(int step, Fragment... fragment) {
        onStepWalkInNotPlug(step, fragment);
    }

    /**
     * For steps 1 to 3 the highlight moves as in the other flows. At step 4 no slot exists for the
     * fifth stage, so the labels slide left instead and slot four stays the current one.
     */
    private void onStepWalkInNotPlug(int step, Fragment... fragment) {
        try {
            switch (step) {
                case 1:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "1");
                    break;

                case 2:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "2");
                    break;

                case 3:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "3");
                    break;

                case 4:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "4");
                    break;
            }
            if (step == 4) {
                // Shift the step labels by one so the fifth step becomes visible
                this.step.progressBefore.setVisibility(View.VISIBLE);
                // The leading bar appears full to show that an earlier step now sits off the left
                // edge.
                this.step.progressBefore.setProgress(100);
                this.step.progressAfter.setVisibility(View.GONE);
                this.step.msgStepOne.setText(stepNameWalkInNotPlug[1]);
                this.step.msgStepTwo.setText(stepNameWalkInNotPlug[2]);
                this.step.msgStepThree.setText(stepNameWalkInNotPlug[3]);
                this.step.msgStepFour.setText(stepNameWalkInNotPlug[4]);
                // Slot four now shows digit "5" with the payment label; its green highlight
                // carries over from step 3.
                this.step.noStepFour.setText(stepWalkInNotPlug[4]);
            } else {
                // Same highlight shift as the other flows, valid here because steps 1 to 3 still
                // map onto slots two to four.
                this.step.icStep.get(step).setImageResource(R.drawable.ic_circle_green);
                this.step.icStep.get(step - 1).setImageResource(R.drawable.ic_success);
                this.step.noStep.get(step).setTextColor(color(R.color.HEX00B700));
                this.step.noStep.get(step - 1).setVisibility(View.GONE);
                this.step.msgStep.get(step).setTextColor(color(R.color.HEX00B700));
                this.step.progress.get(step - 1).setProgress(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by more-connector fragments; steps 1 to 3 show fragments and move the highlight just
     * as in onStepWalkIn.
     */
    @Override
    public void nextMoreConnector(int step, Fragment... fragment) {
        onStepMoreConnector(step, fragment);
    }

    private void onStepMoreConnector(int step, Fragment... fragment) {
        try {
            switch (step) {

                case 1:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "1");
                    break;

                case 2:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "2");
                    break;

                case 3:
                    onStartFragmentWithAnimation(B.container.getId(), fragment[0], "3");
                    break;
            }
            this.step.icStep.get(step).setImageResource(R.drawable.ic_circle_green);
            this.step.icStep.get(step - 1).setImageResource(R.drawable.ic_success);
            this.step.noStep.get(step).setTextColor(color(R.color.HEX00B700));
            this.step.noStep.get(step - 1).setVisibility(View.GONE);
            this.step.msgStep.get(step).setTextColor(color(R.color.HEX00B700));
            this.step.progress.get(step - 1).setProgress(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the default behaviour so every back press goes through onBackStack.
     */
    @Override
    public void onBackPressed() {
        onBackStack();
    }

    /**
     * With no back-stack entries the activity closes. Otherwise it first cancels a recorded failed
     * booking, then pops one entry and rolls the indicator back. size is read before popBackStack,
     * and that call is asynchronous anyway, so it equals the index of the slot currently
     * highlighted.
     */
    private void onBackStack() {
        try {
            int size = getSupportFragmentManager().getBackStackEntryCount();
            if (size == 0) {
                finish();
            } else {
                if (!bookingNo.isEmpty()) {
                    // The cancel request is sent asynchronously and the pop below does not wait
                    // for its result.
                    onBookingCancel();
                }
                getSupportFragmentManager().popBackStack();
                switch (action) {
                    case RESERVE:
                    case WALK_IN:
                        // Reserve and walk-in share one rollback because their indicators follow
                        // identical forward rules.
                        onBackStack(size);
                        break;
                    case WALK_IN_NOT_PLUG:
                        onBackStackWalkInNotPlug(size);
                        break;
                    case MORE_CONNECTOR:
                        onBackStackMoreConnector(size);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses one forward step taken with the same index. For size 2, slot three goes back to a
     * grey circle with its grey digit shown, bar index 1 empties, and slot two regains its green
     * circle and digit.
     */
    private void onBackStack(int size) {
        try {
            step.icStep.get(size).setImageResource(R.drawable.ic_circle);
            step.noStep.get(size).setTextColor(Color.parseColor("#CCCCCC"));
            step.noStep.get(size).setVisibility(View.VISIBLE);
            step.msgStep.get(size).setTextColor(Color.parseColor("#CCCCCC"));
            step.progress.get(size - 1).setProgress(0);
            step.icStep.get(size - 1).setImageResource(R.drawable.ic_circle_green);
            step.noStep.get(size - 1).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes the label shift when leaving step 4: the digits and labels of steps one to four
     * return and the edge bars swap back. The icons are left as they are because the shift did not
     * change them. Smaller sizes roll back like the other flows.
     */
    private void onBackStackWalkInNotPlug(int size) {
        try {
            if (size == 4) {
                step.progressAfter.setVisibility(View.VISIBLE);
                step.progressBefore.setVisibility(View.GONE);
                step.noStepFour.setText(stepWalkInNotPlug[3]);
                step.msgStepOne.setText(stepNameWalkInNotPlug[0]);
                step.msgStepTwo.setText(stepNameWalkInNotPlug[1]);
                step.msgStepThree.setText(stepNameWalkInNotPlug[2]);
                step.msgStepFour.setText(stepNameWalkInNotPlug[3]);
            } else {
                step.icStep.get(size).setImageResource(R.drawable.ic_circle);
                step.noStep.get(size).setTextColor(Color.parseColor("#CCCCCC"));
                step.noStep.get(size).setVisibility(View.VISIBLE);
                step.msgStep.get(size).setTextColor(Color.parseColor("#CCCCCC"));
                step.progress.get(size - 1).setProgress(0);
                step.icStep.get(size - 1).setImageResource(R.drawable.ic_circle_green);
                step.noStep.get(size - 1).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rollback as onBackStack(int), kept as a separate path selected by the more-connector
     * action.
     */
    private void onBackStackMoreConnector(int size) {
        try {
            step.icStep.get(size).setImageResource(R.drawable.ic_circle);
            step.noStep.get(size).setTextColor(Color.parseColor("#CCCCCC"));
            step.noStep.get(size).setVisibility(View.VISIBLE);
            step.msgStep.get(size).setTextColor(Color.parseColor("#CCCCCC"));
            step.progress.get(size - 1).setProgress(0);
            step.icStep.get(size - 1).setImageResource(R.drawable.ic_circle_green);
            step.noStep.get(size - 1).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header callback that lets any fragment replace the screen title.
     */
    @Override
    public void updateTile(String title) {
        try {
            B.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty value hides the parking-lot row and clears its text; any other value shows it. A
     * null argument throws inside the try and is only printed.
     */
    @Override
    public void updateParkingLot(String parkingLot) {
        try {
            if (parkingLot.isEmpty()) {
                B.parkingLot.setVisibility(View.GONE);
                B.txtParkingLot.setText("");
            } else {
                B.parkingLot.setVisibility(View.VISIBLE);
                B.txtParkingLot.setText(parkingLot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Start : Save-Car
    @Override
    public void onUpdateCar(ClassCar.data rowData) {
        try {
            StepCar myCar = (StepCar) getSupportFragmentManager().findFragmentById(B.container.getId());
            if (myCar != null) {
                myCar.updateCar(rowData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEditCar(int position, ClassCar.data rowData) {
        try {
            StepCar myCar = (StepCar) getSupportFragmentManager().findFragmentById(B.container.getId());
            if (myCar != null) {
                myCar.onEditCar(position, rowData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveCar(ClassCar.data car) {
        try {
            StepCar myCar = (StepCar) getSupportFragmentManager().findFragmentById(B.container.getId());
            if (myCar != null) {
                myCar.onDeleteCar(car);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // End : Save-Car

    @Override
    public void onBookingPaymentFailed(String bookingNo) {
        // Keeps the number until a back press pops a fragment, which triggers onBookingCancel; a
        // later failure overwrites an earlier number.
        this.bookingNo = bookingNo;
    }

    /**
     * Posts the stored booking number as "booking_no" to the "booking"/"cancel_payment" service of
     * the CENTER endpoint, using an authenticated HttpManager and the shared multi-param headers.
     */
    private void onBookingCancel() {
        try {
            Map<String, String> jsonObject = new HashMap<>();
            jsonObject.put("booking_no", bookingNo);
            new HttpManager(activity).isAuthentication().init(HttpManager.CENTER)
                    .getService()
                    .POST("booking", "cancel_payment", HttpManager.getMultiParam(activity), jsonObject)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Retrofit calls onResponse for any HTTP reply, error codes included,
                            // so the number is cleared whatever the server answered.
                            bookingNo = "";
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // On a network failure the number is kept, so the next back press that
                            // pops a fragment sends the cancel request again.
                            new HandleResponse().onEventWarning(getApplicationContext(), "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
