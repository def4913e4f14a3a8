/*
 * Holds the views of one four-slot step indicator looked up from an inflated layout, exposing them
 * both as named fields and as slot-indexed lists. In icStep, noStep and msgStep, indexes 0 to 3
 * are the slots from left to right. progress holds the three bars between them, bar i joining slot
 * i and i+1, while progressBefore and progressAfter sit outside the window to show steps beyond
 * it. Every number and label TextView gets the custom typeface at size 14.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;

import java.util.ArrayList;
import java.util.List;

public class ItemStep {
    /**
     * Three bars, index i joining slot i to slot i+1; progressOne is reachable only through this
     * list.
     */
    public List<ProgressBar> progress = new ArrayList<>();
    public ProgressBar progressTwo, progressThree, progressBefore, progressAfter;

    /**
     * Slot-indexed lists (0 to 3); GettingStartHasDC indexes them by step number, so their order
     * must match the slots from left to right.
     */
    public List<ImageView> icStep = new ArrayList<>();
    public List<TextView> noStep = new ArrayList<>();
    public List<TextView> msgStep = new ArrayList<>();

    public LinearLayout stepOne, stepTwo, stepThree, stepFour;
    public ImageView icStepOne;
    public TextView noStepOne, noStepTwo, noStepThree, noStepFour;
    public TextView msgStepOne, msgStepTwo, msgStepThree, msgStepFour;

    /**
     * Only ClassCastException is caught: a view of the wrong type leaves the later fields null and
     * the lists partly filled, while other exceptions reach the caller.
     */
    public ItemStep(View view){
        try {
            progressBefore = (ProgressBar) view.findViewById(R.id.progressBefore);
            ProgressBar progressOne = (ProgressBar) view.findViewById(R.id.progressOne);
            progressTwo = (ProgressBar) view.findViewById(R.id.progressTwo);
            progressThree = (ProgressBar) view.findViewById(R.id.progressThree);
            progressAfter = (ProgressBar) view.findViewById(R.id.progressAfter);

            progress.add(progressOne);
            progress.add(progressTwo);
            progress.add(progressThree);

            stepOne = (LinearLayout) view.findViewById(R.id.stepOne);
            stepTwo = (LinearLayout) view.findViewById(R.id.stepTwo);
            stepThree = (LinearLayout) view.findViewById(R.id.stepThree);
            stepFour = (LinearLayout) view.findViewById(R.id.stepFour);

            icStepOne = (ImageView) view.findViewById(R.id.icStepOne);
            ImageView icStepTwo = (ImageView) view.findViewById(R.id.icStepTwo);
            ImageView icStepThree = (ImageView) view.findViewById(R.id.icStepThree);
            ImageView icStepFour = (ImageView) view.findViewById(R.id.icStepFour);

            icStep.add(icStepOne);
            icStep.add(icStepTwo);
            icStep.add(icStepThree);
            icStep.add(icStepFour);

            Typeface typeFace = CustomFont.getTypeFace(view.getContext());
            noStepOne = view(view, R.id.noStepOne, typeFace, 14);
            noStepTwo = view(view, R.id.noStepTwo, typeFace, 14);
            noStepThree = view(view, R.id.noStepThree, typeFace, 14);
            noStepFour = view(view, R.id.noStepFour, typeFace, 14);

            noStep.add(noStepOne);
            noStep.add(noStepTwo);
            noStep.add(noStepThree);
            noStep.add(noStepFour);

            msgStepOne = view(view, R.id.msgStepOne, typeFace, 14);
            msgStepTwo = view(view, R.id.msgStepTwo, typeFace, 14);
            msgStepThree = view(view, R.id.msgStepThree, typeFace, 14);
            msgStepFour = view(view, R.id.msgStepFour, typeFace, 14);

            msgStep.add(msgStepOne);
            msgStep.add(msgStepTwo);
            msgStep.add(msgStepThree);
            msgStep.add(msgStepFour);
        } catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    /**
     * Finds the TextView and applies the typeface and size before returning it; a missing id
     * yields null, which is passed to CustomFont unchanged.
     */
    private TextView view(View view, int id, Typeface typeFace, float size){
        TextView tv = (TextView) view.findViewById(id);
        CustomFont.setFontTextView(tv, typeFace, size);
        return tv;
    }
}
