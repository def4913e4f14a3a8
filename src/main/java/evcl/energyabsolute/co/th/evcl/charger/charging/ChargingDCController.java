/*
 * Runs a DC charging session as a sequence of fragments shown below a horizontal step indicator.
 * onCreate reads the "data" bundle from the launching intent and fills the header. It then calls
 * onCreateLayoutStep, which picks either a five-step flow that starts at PleasePlugConnector or a
 * two-step flow that starts at StepCharging. Fragments call back through the listener methods to
 * swap the fragment in B.container, change the title and advance the indicator. The ItemStep
 * views, the shared bundle and the isOverTimeNotPlug and isHavePayExtra flags carry state from one
 * callback to the next.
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

public class ChargingDCController extends AppCompatActivity implements onNextStepCharging, onNextStepChargingNotPlug, StepCharging.onOverTimeListener, StepSummary.onPaymentExtra {
    /**
     * Kept as a field so lambdas, view inflation and dialogs can use the activity as their
     * Context.
     */
    private final Activity activity = this;
    private LayoutGettingStartBinding B;
    /**
     * Wraps the inflated layout_step_use row. It is assigned only in onCreateLayoutStep, and every
     * callback below reads it.
     */
    private ItemStep step;
    /**
     * The intent's "data" extra. This same object is given as arguments to each fragment created
     * here, and keys such as "step" and "first_page_charging" are written into it first.
     */
    private Bundle bundle;

    /**
     * Labels for the five-step flow, filled only in the not-plugged branch. nextStepNotPlug
     * (position 4) and onOverTimeNotPlug read indexes up to 4, so they depend on that branch
     * having run.
     */
    private String stepNameNotPlug[];
    /**
     * Set by onOverTimeNotPlug once the labels have shifted left by one slot. nextStepNotPlug then
     * lowers positions 3 and 4 by one so they still point at the matching slot.
     */
    private boolean isOverTimeNotPlug = false;
    /**
     * Set together with extraAmount and extraDesc by isHavePaymentExtra, and read by
     * onBackPressed. Nothing here clears it, so once set it holds for the rest of the activity.
     */
    private boolean isHavePayExtra = false;
    private String extraAmount;
    private String extraDesc;

    /**
     * Step numbers as text. The row has only four slots, so index 4 is shown only after the labels
     * shift.
     */
    private final String stepNoNotPlug[] = {"1","2","3","4","5"};

    /**
     * Puts the bundle under the "data" key that onCreate reads back. An ActivityNotFoundException
     * is printed and swallowed, so the caller gets no sign that the launch failed.
     */
    public static void newInstance(Context context, Bundle bundle){
        try {
            Intent intent = new Intent(context, ChargingDCController.class);
            intent.putExtra("data", bundle);
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created outside the try because every later step uses B.
        B = DataBindingUtil.setContentView(activity, R.layout.layout_getting_start);
        try {
            // If the extra is missing, the header fields are skipped. onCreateLayoutStep then
            // throws on bundle.getBoolean, prints the error and adds no step row or fragment.
            bundle = getIntent().getBundleExtra("data");
            B.toolbarName.setText(getResources().getString(R.string.chargingElectric));
            if(bundle != null){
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
            // The back arrow goes through onBackPressed, so the extra-payment prompt applies to it
            // as well.
            B.toolbar.setNavigationOnClickListener(view -> {
                onBackPressed();
            });
            onCreateLayoutStep();
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Builds the indicator from the bundle flags and shows the first fragment of the chosen flow.
     */
    private void onCreateLayoutStep(){
        try {
            final View inflate = View.inflate(activity, R.layout.layout_step_use, null);
            step = new ItemStep(inflate);

            // Missing keys read as false. An empty bundle therefore makes the first clause true
            // and picks the not-plugged flow.
            boolean checkIn = bundle.getBoolean("check_in");
            boolean plug = bundle.getBoolean("plug");
            boolean moreConnector = bundle.getBoolean("more_connector");
            boolean isCharging = bundle.getBoolean("isCharging");
            boolean isExpired = bundle.getBoolean("isExpired");

            // connector not plugged yet: start with the plug step
            if((!checkIn && !plug && !moreConnector) || (moreConnector && !isCharging && !isExpired && !plug)){
                // Example for the condition above: check_in=true, plug=false, more_connector=true,
                // isCharging=false, isExpired=false satisfies the second clause, so this flow is
                // chosen. With more_connector=false instead, neither clause holds and the else
                // branch starts StepCharging.
                stepNameNotPlug = new String[]{
                        getResources().getString(R.string.plugConnector),
                        getResources().getString(R.string.lockCar),
                        getResources().getString(R.string.charging),
                        getResources().getString(R.string.summary),
                        getResources().getString(R.string.payment)
                };

                // Only four slots exist, so the fifth label (payment) is left for when the labels
                // shift.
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
                // The lead-in and trail-out bars are hidden because the flow begins at its
                // leftmost step.
                step.progressBefore.setVisibility(View.GONE);
                step.progressAfter.setVisibility(View.GONE);

                B.layoutStep.addView(inflate);
                B.setTitle(getResources().getString(R.string.pleasePlugConnector));
                final Fragment fragment = new PleasePlugConnector();
                // The key stays in the shared bundle after this, so later fragments given the same
                // bundle also carry it.
                bundle.putInt("step",99);
                fragment.setArguments(bundle);
                onStartFragment(B.container.getId(),fragment);
            }else {
                // The two-step layout keeps only charging and summary. INVISIBLE keeps the space
                // of the outer bars in the layout, while GONE removes slots three and four.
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
                B.layoutStep.addView(inflate);
                B.setTitle(getResources().getString(R.string.chargingElectric));
                final Fragment fragment = new StepCharging();
                // StepCharging gets true here as its first screen. nextStepNotPlug position 2
                // writes false into the same bundle.
                bundle.putBoolean("first_page_charging",true);
                fragment.setArguments(bundle); //first page charging
                onStartFragment(B.container.getId(),fragment);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Callback for the two-step flow. Positions 1 and 2 swap in fragments[0] with tags "1" and
     * "2", then mark slot position as active and slot position-1 as done. For example, position 1
     * turns icStep[1] green, sets icStep[0] to success, hides noStep[0] and fills progress[0] to
     * 100.
     */
    @Override
    public void nextStepCharging(int positionStep, Fragment... fragments) {
        try {
            switch (positionStep){
                case 2:
                    B.setTitle(getResources().getString(R.string.payment));
                    onStartFragmentWithAnimation(B.container.getId(),fragments[0],"2");
                    break;
                case 1:
                    B.setTitle(getResources().getString(R.string.summaryUsingService));
                    onStartFragmentWithAnimation(B.container.getId(),fragments[0],"1");
                    break;
                case 3:
                    // Position 3 only reveals a pending third slot for payment, numbered "3" with
                    // a plain circle. It returns early so the shared marking below is skipped and
                    // no fragment is swapped.
                    step.stepThree.setVisibility(View.VISIBLE);
                    step.progressTwo.setVisibility(View.VISIBLE);
                    step.msgStepThree.setText(getResources().getString(R.string.payment));
                    step.icStep.get(positionStep-1).setImageResource(R.drawable.ic_circle);
                    step.noStep.get(positionStep-1).setText("3");
                    return;
            }
            step.icStep.get(positionStep).setImageResource(R.drawable.ic_circle_green);
            step.icStep.get(positionStep-1).setImageResource(R.drawable.ic_success);
            step.noStep.get(positionStep).setTextColor(color(R.color.HEX00B700));
            step.noStep.get(positionStep-1).setVisibility(View.GONE);
            step.msgStep.get(positionStep).setTextColor(color(R.color.HEX00B700));
            step.progress.get(positionStep-1).setProgress(100);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Always shows fragments[0] with tag "3" and the summary title first. Only positions 3 and 31
     * then change the indicator; any other value just swaps the fragment.
     */
    @Override
    public void nextStepNotPlugs(int position, Fragment... fragments) {
        B.setTitle(getResources().getString(R.string.summaryUsingService));
        B.setTitledesc(getResources().getString(R.string.thankYouForUsingService));
        B.setIsShow(true);
        onStartFragmentWithAnimation(B.container.getId(),fragments[0],"3");
        if(position == 3){
            // Marks slots 0 and 1 as done and slot 2 as active.
            for (int x=0; x<2; x++){
                step.icStep.get(x).setImageResource(R.drawable.ic_success);
                step.noStep.get(x).setVisibility(View.GONE);
                step.msgStep.get(x).setTextColor(color(R.color.HEX00B700));
                step.progress.get(x).setProgress(100);
            }
            step.icStep.get(2).setImageResource(R.drawable.ic_circle_green);
            step.noStep.get(2).setTextColor(color(R.color.HEX00B700));
            step.noStep.get(2).setTextColor(color(R.color.HEX00B700));
            step.msgStep.get(2).setTextColor(color(R.color.HEX00B700));

            // Hides the first and last slots so three visible slots remain. The following relabels
            // make the middle read plug connector and then summary, numbered "2".
            step.stepOne.setVisibility(View.INVISIBLE);
            step.stepFour.setVisibility(View.INVISIBLE);
            step.progress.get(0).setVisibility(View.INVISIBLE);
            step.progress.get(2).setVisibility(View.INVISIBLE);

            step.msgStepTwo.setText(getResources().getString(R.string.plugConnector));
            step.msgStepThree.setText(getResources().getString(R.string.summary));
            step.noStepThree.setText("2");
        }else if(position == 31){
            // x runs from 1 to 2, so this marks slots 0 and 1 done, like the position-3 loop.
            for (int x=1; x<=2; x++){
                step.icStep.get(x - 1).setImageResource(R.drawable.ic_success);
                step.noStep.get(x - 1).setVisibility(View.GONE);
                step.msgStep.get(x - 1).setTextColor(color(R.color.HEX00B700));
                step.progress.get(x - 1).setProgress(100);
            }
            // Collapses to the three-slot layout: outer bars invisible, the third bar and slot
            // four removed, and slot 2 active.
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
     * Callback for the five-step flow. Positions 1, 3 and 4 show fragments[0]. Position 2 builds
     * its own StepCharging from the shared bundle and ignores fragments. An empty fragments array
     * in the other cases throws, and the error is printed.
     */
    @Override
    public void nextStepNotPlug(int position, Fragment... fragments) {
        try {
            switch (position){
                case 4:
                    B.setTitle(getResources().getString(R.string.payment));
                    onStartFragmentWithAnimation(B.container.getId(),fragments[0],"4");
                    break;
                case 3:
                    B.setTitle(getResources().getString(R.string.summaryUsingService));
                    onStartFragmentWithAnimation(B.container.getId(),fragments[0],"3");
                    break;
                case 2:
                    B.setTitle(getResources().getString(R.string.chargingElectric));
                    final Fragment fragment2 = new StepCharging();
                    bundle.putBoolean("first_page_charging",false);
                    fragment2.setArguments(bundle);
                    onStartFragmentWithAnimation(B.container.getId(),fragment2,"2");
                    break;
                case 1:
                    B.setTitle(getResources().getString(R.string.lockCar));
                    onStartFragmentWithAnimation(B.container.getId(),fragments[0],"1");
                    break;
            }
            // Example: after an overtime, position 4 becomes 3, so the else branch marks slot 3
            // active and slot 2 done on the already shifted labels.
            if(isOverTimeNotPlug && (position == 3 || position == 4)){
                position -= 1;
            }
            // Without an overtime, position 4 shifts the labels left by one so that payment,
            // numbered "5", appears in slot four. The filled lead-in bar stands for the step that
            // scrolled out.
            if(position == 4){
                step.progressBefore.setVisibility(View.VISIBLE);
                step.progressBefore.setProgress(100);
                step.progressAfter.setVisibility(View.GONE);
                step.msgStepOne.setText(stepNameNotPlug[1]);
                step.msgStepTwo.setText(stepNameNotPlug[2]);
                step.msgStepThree.setText(stepNameNotPlug[3]);
                step.msgStepFour.setText(stepNameNotPlug[4]);
                step.noStepFour.setText(stepNoNotPlug[4]);
            }else{
                // Marks slot position as active and the one before it as done. For example,
                // position 2 turns icStep[2] green, sets icStep[1] to success and fills
                // progress[1].
                step.icStep.get(position).setImageResource(R.drawable.ic_circle_green);
                step.icStep.get(position-1).setImageResource(R.drawable.ic_success);
                step.noStep.get(position).setTextColor(color(R.color.HEX00B700));
                step.noStep.get(position-1).setVisibility(View.GONE);
                step.msgStep.get(position).setTextColor(color(R.color.HEX00B700));
                step.progress.get(position-1).setProgress(100);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onBackPressed() {
        // The warning text is the you_have string, the stored description and the amount joined by
        // spaces, followed by a newline and the you_want_to_pay string.
        if(isHavePayExtra){
        String content = getResources().getString(R.string.you_have)+" "+extraDesc+" "+extraAmount+"\n"+getResources().getString(R.string.you_want_to_pay);
            new CustomizeDialog.ShowDialog(activity)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.warning))
                    .onCancelListener(() -> {})
                    .onCancelListener(this::finish)
                    .setContent(content).show();
        }else {

            // With no extra payment recorded, the activity finishes without asking.
            finish();
        }
    }

    @Override
    public void onOverTime() {
        try {
            step.progressTwo.setVisibility(View.VISIBLE);
            step.stepThree.setVisibility(View.VISIBLE);
            step.noStepThree.setText("3");
            step.msgStepThree.setText(getResources().getString(R.string.payment));
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onOverTimeNotPlug() {
        try {
            // The flag is set before the relabel, so later nextStepNotPlug calls still shift
            // positions even if the relabel below throws.
            isOverTimeNotPlug = true;
            // Applies the same left shift as nextStepNotPlug position 4. Slot one shows as active
            // with number "3", and slots two and three switch to the disabled colour.
            step.progressBefore.setVisibility(View.VISIBLE);
            step.progressBefore.setProgress(100);
            step.progressAfter.setVisibility(View.GONE);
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
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void isHavePaymentExtra(String extraDesc, String extraAmount) {
        try {
            isHavePayExtra = true;
            this.extraDesc = extraDesc;
            this.extraAmount = extraAmount;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
