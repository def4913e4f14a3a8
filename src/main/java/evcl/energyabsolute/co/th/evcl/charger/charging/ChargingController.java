/*
 * Hosts a charging session: it reads the bundle packed by newInstance, shows station details,
 * builds a step indicator and opens a first fragment, either a plug-connector prompt or the
 * charging page, chosen from boolean flags in that bundle. Later pages call back through the
 * implemented listeners to swap the fragment in B.container, change the header title and move the
 * indicator forward. The indicator holder step, the five step labels and the overtime and
 * extra-payment flags are shared by these callbacks. step is built in onCreate, so callbacks rely
 * on onCreate having run first.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.charger.booking.ItemStep;
import evcl.energyabsolute.co.th.evcl.charger.booking.walkInNotPlug.PleasePlugConnector;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.StepCharging;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.StepSummary;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutGettingStartBinding;

/**
 * Each interface method below is called by the hosted fragments; none of them is called from
 * inside this class.
 */
public class ChargingController extends AppCompatActivity implements onNextStepCharging, onNextStepChargingNotPlug, StepCharging.onOverTimeListener, StepSummary.onPaymentExtra {

    /**
     * Binding for layout_getting_start; its isShow flag is set true on the summary page and false
     * on the payment page.
     */
    private LayoutGettingStartBinding B;
    private Bundle bundle;
    /**
     * Five labels for the long plug-first flow; they are filled only when the plug prompt is
     * opened, so they stay null on the two-step charging path.
     */
    private String[] stepNameNotPlug;
    /**
     * Step numbers shown in the indicator; indices 0–3 fill the four slots at first, and index 4
     * is used only once the labels shift left by one.
     */
    private final String[] stepNoNotPlug = {"1", "2", "3", "4", "5"};
    private ItemStep step;
    private final Activity activity = this;
    /**
     * Set by onOverTimeNotPlug; it makes nextStepNotPlug move steps 3 and 4 back by one indicator
     * slot.
     */
    private boolean isOverTimeNotPlug = false;
    /**
     * Extra-payment state from isHavePaymentExtra; onBackPressed reads it to decide whether to
     * warn before closing.
     */
    private boolean isHavePayExtra = false;
    private String extraDesc, extraAmount;

    /**
     * The caller's bundle travels under the "data" key, which onCreate reads back with
     * getBundleExtra; a missing activity is only logged.
     */
    public static void newInstance(final Context context, Bundle bundle) {
        try {
            Intent intent = new Intent(context, ChargingController.class);
            intent.putExtra("data", bundle);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag starts false, so the element it controls stays hidden until a summary step sets
        // it true.
        B = DataBindingUtil.setContentView(activity, R.layout.layout_getting_start);
        B.setIsShow(false);
        try {
            bundle = getIntent().getBundleExtra("data");
            B.toolbarName.setText(getResources().getString(R.string.chargingElectric));
            // Station name, description and parking lot are shown only when a bundle arrived; the
            // parking-lot row is made visible only in that case.
            if (bundle != null) {
                B.setStationName(bundle.getString("station_name"));
                B.setDescription(bundle.getString("description"));
                B.txtParkingLot.setText(bundle.getString("parking_lot"));
                B.parkingLot.setVisibility(View.VISIBLE);
            }
            setSupportActionBar(B.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
            }
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            // The back arrow goes through onBackPressed, so the extra-payment warning also covers
            // the toolbar.
            B.toolbar.setNavigationOnClickListener(v -> {
                onBackPressed();
            });
            // Runs after the toolbar is set up and reads its flags from the same bundle.
            onCreateLayoutStep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the indicator layout and first fragment; getBoolean yields false for absent keys.
     * Example: all flags false leads to the last else branch and the plug prompt. more_connector
     * true with plug, isCharging and isExpired false also opens the plug prompt. check_in true
     * leads to the two-step charging/summary layout.
     */
    private void onCreateLayoutStep() {
        try {
            View view = View.inflate(activity, R.layout.layout_step_use, null);
            step = new ItemStep(view);
            boolean checkIn = bundle.getBoolean("check_in");
            boolean plug = bundle.getBoolean("plug");
            boolean moreConnector = bundle.getBoolean("more_connector");
            boolean isCharging = bundle.getBoolean("isCharging");
            boolean isExpired = bundle.getBoolean("isExpired");

            if (checkIn || plug || moreConnector) {

                // Within the outer branch, only this combination still needs the car to be plugged
                // in; any other combination goes straight to charging.
                if (moreConnector && !isCharging && !isExpired && !plug) {
                    stepNameNotPlug = new String[]{
                            getResources().getString(R.string.plugConnector),
                            getResources().getString(R.string.lockCar),
                            getResources().getString(R.string.charging),
                            getResources().getString(R.string.summary),
                            getResources().getString(R.string.payment)
                    };
                    // Only four slots exist, so labels 0–3 are shown and the fifth label waits
                    // until the indicator shifts.
                    step.noStepOne.setText(stepNoNotPlug[0]);
                    step.noStepOne.setTextColor(color(R.color.HEX00B700));
                    step.noStepTwo.setText(stepNoNotPlug[1]);
                    step.noStepThree.setText(stepNoNotPlug[2]);
                    step.noStepFour.setText(stepNoNotPlug[3]);

                    step.msgStepOne.setText(stepNameNotPlug[0]);
                    step.msgStepTwo.setText(stepNameNotPlug[1]);
                    step.msgStepThree.setText(stepNameNotPlug[2]);
                    step.msgStepFour.setText(stepNameNotPlug[3]);

                    step.icStepOne.setImageResource(R.drawable.ic_circle_green);
                    step.msgStepOne.setTextColor(color(R.color.HEX00B700));
                    // Side segments are GONE here, while the two-step layout makes them INVISIBLE.
                    step.progressBefore.setVisibility(View.GONE);
                    step.progressAfter.setVisibility(View.GONE);

                    B.layoutStep.addView(view);
                    B.setTitle(getResources().getString(R.string.pleasePlugConnector));
                    Fragment fragment = new PleasePlugConnector();
                    // The flag is written into the same bundle object that becomes the fragment's
                    // arguments, so PleasePlugConnector receives step 99 along with the caller's
                    // keys.
                    bundle.putInt("step", 99);
                    fragment.setArguments(bundle);
                    onStartFragment(B.container.getId(), fragment);

                } else {
                    // Two-step layout: the third and fourth positions and their connectors are
                    // hidden, leaving Charging and Summary.
                    step.progressBefore.setVisibility(View.INVISIBLE);
                    step.progressAfter.setVisibility(View.INVISIBLE);
                    step.progressThree.setVisibility(View.GONE);
                    step.stepFour.setVisibility(View.GONE);

                    step.noStepOne.setText("1");
                    step.noStepTwo.setText("2");

                    step.msgStepOne.setText(getResources().getString(R.string.charging));
                    step.msgStepTwo.setText(getResources().getString(R.string.summary));

                    step.stepThree.setVisibility(View.GONE);
                    step.progressTwo.setVisibility(View.GONE);

                    step.noStepOne.setTextColor(color(R.color.HEX00B700));
                    step.icStepOne.setImageResource(R.drawable.ic_circle_green);
                    step.msgStepOne.setTextColor(color(R.color.HEX00B700));

                    B.layoutStep.addView(view);
                    B.setTitle(getResources().getString(R.string.chargingElectric));
                    Fragment fragment = new StepCharging();
                    // The charging fragment receives this flag through the shared bundle.
                    bundle.putBoolean("first_page_charging", true);
                    fragment.setArguments(bundle);
                    onStartFragment(B.container.getId(), fragment);
                }
            } else {
                stepNameNotPlug = new String[]{
                        getResources().getString(R.string.plugConnector),
                        getResources().getString(R.string.lockCar),
                        getResources().getString(R.string.charging),
                        getResources().getString(R.string.summary),
                        getResources().getString(R.string.payment)
                };
                step.noStepOne.setText(stepNoNotPlug[0]);
                step.noStepOne.setTextColor(color(R.color.HEX00B700));
                step.noStepTwo.setText(stepNoNotPlug[1]);
                step.noStepThree.setText(stepNoNotPlug[2]);
                step.noStepFour.setText(stepNoNotPlug[3]);

                step.msgStepOne.setText(stepNameNotPlug[0]);
                step.msgStepTwo.setText(stepNameNotPlug[1]);
                step.msgStepThree.setText(stepNameNotPlug[2]);
                step.msgStepFour.setText(stepNameNotPlug[3]);

                step.icStepOne.setImageResource(R.drawable.ic_circle_green);
                step.msgStepOne.setTextColor(color(R.color.HEX00B700));
                step.progressBefore.setVisibility(View.GONE);
                step.progressAfter.setVisibility(View.GONE);

                B.layoutStep.addView(view);
                B.setTitle(getResources().getString(R.string.pleasePlugConnector));
                Fragment fragment = new PleasePlugConnector();
                bundle.putInt("step", 99);
                fragment.setArguments(bundle);
                onStartFragment(B.container.getId(), fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the two-step flow. For 1 and 2 the fragment is swapped, and then the shared tail
     * makes slot stepNo current and marks slot stepNo-1 done. Example stepNo 1: icStep[1] turns
     * green, icStep[0] gets the success icon, progress[0] reaches 100. Case 3 only reveals a
     * payment slot and returns early. Only cases 1 and 2 read fragments[0]; case 3 does not use
     * fragments.
     */
    @Override
    public void nextStepCharging(int stepNo, Fragment... fragments) {
        try {
            switch (stepNo) {
                case 1:
                    B.setTitle(getResources().getString(R.string.summaryUsingService));
                    B.setTitledesc(getResources().getString(R.string.thankYouForUsingService));
                    B.setIsShow(true);
                    // Tags "1" and "2" name the pages in this flow.
                    onStartFragmentWithAnimation(B.container.getId(), fragments[0], "1");
                    break;
                case 2:
                    B.setIsShow(false);
                    B.setTitle(getResources().getString(R.string.payment));
                    onStartFragmentWithAnimation(B.container.getId(), fragments[0], "2");
                    break;
                case 3:

                    // Restores the third slot hidden by the two-step layout, labelled Payment.
                    step.stepThree.setVisibility(View.VISIBLE);
                    step.progressTwo.setVisibility(View.VISIBLE);
                    step.msgStepThree.setText(getResources().getString(R.string.payment));

                    // With stepNo 3 this touches index 2, resetting it to a plain circle numbered
                    // "3".
                    step.icStep.get(stepNo - 1).setImageResource(R.drawable.ic_circle);
                    step.noStep.get(stepNo - 1).setText("3");
                    return;
            }
            // Indexing by stepNo assumes the lists follow slot order from zero.
            step.icStep.get(stepNo).setImageResource(R.drawable.ic_circle_green);
            step.icStep.get(stepNo - 1).setImageResource(R.drawable.ic_success);
            step.noStep.get(stepNo).setTextColor(color(R.color.HEX00B700));
            step.noStep.get(stepNo - 1).setVisibility(View.GONE);
            step.msgStep.get(stepNo).setTextColor(color(R.color.HEX00B700));
            step.progress.get(stepNo - 1).setProgress(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always shows the summary page under tag "3", whatever stepNo is. It has no try/catch, so
     * errors reach the calling fragment. Only 3 and 31 reshape the indicator, and other values
     * swap the page only.
     */
    @Override
    public void nextStepNotPlugs(int stepNo, Fragment... fragments) {
        B.setTitle(getResources().getString(R.string.summaryUsingService));
        B.setTitledesc(getResources().getString(R.string.thankYouForUsingService));
        B.setIsShow(true);
        onStartFragmentWithAnimation(B.container.getId(), fragments[0], "3");
        if (stepNo == 3) {

            // Marks the first two slots done and fills their connectors.
            for (int i = 0; i < 2; i++) {
                step.icStep.get(i).setImageResource(R.drawable.ic_success);
                step.noStep.get(i).setVisibility(View.GONE);
                step.msgStep.get(i).setTextColor(color(R.color.HEX00B700));
                step.progress.get(i).setProgress(100);
            }
            step.icStep.get(2).setImageResource(R.drawable.ic_circle_green);
            step.noStep.get(2).setTextColor(color(R.color.HEX00B700));
            step.noStep.get(2).setTextColor(color(R.color.HEX00B700));
            step.msgStep.get(2).setTextColor(color(R.color.HEX00B700));

            // For stepNo 3, the outer slots are hidden and slots two and three are relabelled Plug
            // Connector and Summary, with the third numbered "2".
            step.stepOne.setVisibility(View.INVISIBLE);
            step.stepFour.setVisibility(View.INVISIBLE);
            step.progress.get(0).setVisibility(View.INVISIBLE);
            step.progress.get(2).setVisibility(View.INVISIBLE);
            step.msgStepTwo.setText(getResources().getString(R.string.plugConnector));
            step.msgStepThree.setText(getResources().getString(R.string.summary));
            step.noStepThree.setText("2");

        } else if (stepNo == 31) {
            for (int i = 0; i < 2; i++) {
                step.icStep.get(i).setImageResource(R.drawable.ic_success);
                step.noStep.get(i).setVisibility(View.GONE);
                step.msgStep.get(i).setTextColor(color(R.color.HEX00B700));
                step.progress.get(i).setProgress(100);
            }
            step.progressBefore.setVisibility(View.INVISIBLE);
            step.progressAfter.setVisibility(View.INVISIBLE);
            step.progressThree.setVisibility(View.GONE);
            step.stepFour.setVisibility(View.GONE);

            step.icStep.get(2).setImageResource(R.drawable.ic_circle_green);
            step.noStep.get(2).setTextColor(color(R.color.HEX00B700));
            step.noStep.get(2).setTextColor(color(R.color.HEX00B700));
            step.msgStep.get(2).setTextColor(color(R.color.HEX00B700));

            step.stepFour.setVisibility(View.INVISIBLE);
            step.progress.get(2).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the long plug-first flow: cases 1–4 open lock-car, charging, summary and payment
     * pages under matching tags. Other values skip the fragment swap but still reach the indicator
     * logic.
     */
    @Override
    public void nextStepNotPlug(int stepNo, Fragment... fragments) {
        try {
            switch (stepNo) {
                case 1:
                    B.setTitle(getResources().getString(R.string.lockCar));
                    onStartFragmentWithAnimation(B.container.getId(), fragments[0], "1");
                    break;
                case 2:
                    B.setTitle(getResources().getString(R.string.chargingElectric));
                    onStartFragmentWithAnimation(B.container.getId(), fragments[0], "2");
                    break;
                case 3:
                    B.setTitle(getResources().getString(R.string.summaryUsingService));
                    B.setTitledesc(getResources().getString(R.string.thankYouForUsingService));
                    B.setIsShow(true);
                    onStartFragmentWithAnimation(B.container.getId(), fragments[0], "3");
                    break;
                case 4:
                    B.setIsShow(false);
                    B.setTitle(getResources().getString(R.string.payment));
                    onStartFragmentWithAnimation(B.container.getId(), fragments[0], "4");
                    break;
            }
            // After overtime, the labels have already moved left by one, so summary (3) and
            // payment (4) land one slot earlier. Example: stepNo 4 becomes 3 and takes the tail
            // path, which greens icStep[3] and completes icStep[2].
            if (isOverTimeNotPlug && (stepNo == 3 || stepNo == 4))
                stepNo = stepNo - 1;
            // Without overtime, step 4 shifts every label one slot left, shows the fifth label and
            // number "5", and fills the leading connector to show earlier steps are done. This
            // path reads stepNameNotPlug, so it relies on the plug-prompt layout.
            if (stepNo == 4) {
                step.progressBefore.setVisibility(View.VISIBLE);
                step.progressBefore.setProgress(100);
                step.progressAfter.setVisibility(View.GONE);

                step.msgStepOne.setText(stepNameNotPlug[1]);
                step.msgStepTwo.setText(stepNameNotPlug[2]);
                step.msgStepThree.setText(stepNameNotPlug[3]);
                step.msgStepFour.setText(stepNameNotPlug[4]);
                step.noStepFour.setText(stepNoNotPlug[4]);
            } else {
                // General advance: slot stepNo becomes current and slot stepNo-1 complete. Example
                // stepNo 2: icStep[2] green, icStep[1] success, noStep[1] hidden, progress[1] at
                // 100.
                step.icStep.get(stepNo).setImageResource(R.drawable.ic_circle_green);
                step.icStep.get(stepNo - 1).setImageResource(R.drawable.ic_success);
                step.noStep.get(stepNo).setTextColor(color(R.color.HEX00B700));
                step.noStep.get(stepNo - 1).setVisibility(View.GONE);
                step.msgStep.get(stepNo).setTextColor(color(R.color.HEX00B700));
                step.progress.get(stepNo - 1).setProgress(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With pending extra payment, the activity does not close straight away: a warning dialog with
     * the description and amount appears, and the screen closes only through the dialog's cancel
     * listener.
     */
    @Override
    public void onBackPressed() {
        if (isHavePayExtra) {
            String message = getResources().getString(R.string.you_have) + " " + extraDesc + " " + extraAmount + "\n" +
                    getResources().getString(R.string.you_want_to_pay);

            new CustomizeDialog
                    .ShowDialog(activity)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.warning))
                    .onCancelListener(this::finish)
                    .setContent(message)
                    .show();
        } else
            finish();
    }

    /**
     * Adds a third Payment slot, numbered "3", to the two-step layout when charging runs over
     * time; it sets the same views as the first part of nextStepCharging case 3.
     */
    @Override
    public void onOverTime() {
        try {
            step.progressTwo.setVisibility(View.VISIBLE);
            step.stepThree.setVisibility(View.VISIBLE);
            step.noStepThree.setText("3");
            step.msgStepThree.setText(getResources().getString(R.string.payment));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shifts the plug-first indicator one slot left, as nextStepNotPlug does for step 4, and
     * records the shift in isOverTimeNotPlug for later step numbers. The second slot becomes
     * current with number "3", and the third turns grey with number "4". It reads stepNameNotPlug,
     * so it relies on the plug-prompt layout.
     */
    @Override
    public void onOverTimeNotPlug() {
        try {
            isOverTimeNotPlug = true;
            step.progressBefore.setVisibility(View.VISIBLE);
            step.progressBefore.setProgress(100);
            step.progressAfter.setVisibility(View.GONE);

            // Clears the second connector, because the current step now sits in slot two.
            step.progressTwo.setProgress(0);

            step.icStep.get(1).setImageResource(R.drawable.ic_circle_green);
            step.noStepTwo.setVisibility(View.VISIBLE);
            step.noStepTwo.setTextColor(getResources().getColor(R.color.HEX00B700));
            step.noStepTwo.setText(stepNoNotPlug[2]);
            step.icStep.get(2).setImageResource(R.drawable.ic_circle);

            step.msgStepOne.setText(stepNameNotPlug[1]);
            step.msgStepTwo.setText(stepNameNotPlug[2]);
            step.msgStepThree.setTextColor(getResources().getColor(R.color.colorDisable));
            step.msgStepThree.setText(stepNameNotPlug[3]);
            step.msgStepFour.setText(stepNameNotPlug[4]);
            step.noStepThree.setTextColor(getResources().getColor(R.color.colorDisable));
            step.noStepThree.setText(stepNoNotPlug[3]);
            step.noStepFour.setText(stepNoNotPlug[4]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the pending description and amount for the back-press warning; nothing in this class
     * sets the flag back to false.
     */
    @Override
    public void isHavePaymentExtra(String extraDesc, String extraAmount) {
        try {
            isHavePayExtra = true;
            this.extraDesc = extraDesc;
            this.extraAmount = extraAmount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
