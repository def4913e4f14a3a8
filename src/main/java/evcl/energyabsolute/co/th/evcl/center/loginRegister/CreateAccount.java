/*
 * Runs a four-step sign-up wizard inside one activity. A step indicator (four numbered circles
 * with labels, joined by three progress bars) is built once, and each step's fragment is swapped
 * into a single container. onCreate reads the deep-link extras. onCreateStepByStep fills
 * index-aligned view lists and shows TermsAndConditions. Fragments call next, which goes to onStep
 * to change the fragment and move the indicator forward. Back presses go to onBackStack, which
 * pops the back stack and moves the indicator back one step. The lists must be filled before
 * either method indexes them.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.StepRegister.RegisterSuccess;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.StepRegister.TermsAndConditions;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.StepRegister.VerifyMobile;
import evcl.energyabsolute.co.th.evcl.databinding.CreateAccountBinding;

import java.util.ArrayList;
import java.util.List;

public class CreateAccount extends AppCompatActivity implements onNextStep {
    CreateAccountBinding B;
    Activity activity = this;
    Functions mFunction;
    /**
     * The indicator lists are index-aligned, so index n holds the views for step n+1. progressBars
     * index n is the bar between step n+1 and step n+2, which is why it has three entries where
     * the others have four.
     */
    List<TextView> numberStep = new ArrayList<>();
    List<ImageView> icStep = new ArrayList<>();
    List<TextView> lblStep = new ArrayList<>();
    List<ProgressBar> progressBars = new ArrayList<>();
    Config config;
    /**
     * Filled from the "deepLink" extra and, with id and token, only used when building
     * RegisterSuccess at the last step.
     */
    boolean withDeepLink = false;
    private String id, token;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, CreateAccount.class));
    }

    /**
     * Adds id, token and a true "deepLink" flag to the intent. Any exception while starting is
     * printed and swallowed, so the caller gets no signal.
     */
    public static void newInstanceWithDeepLink(Context c, String id, String token) {
        try {
            Intent i = new Intent(c, CreateAccount.class);
            i.putExtra("id", id);
            i.putExtra("deepLink", true);
            i.putExtra("token", token);
            c.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before the try block, so B is set even if reading the extras throws.
        B = DataBindingUtil.setContentView(activity, R.layout.create_account);
        try {
            // On the plain newInstance path these extras are absent, so id and token are null and
            // withDeepLink falls back to false.
            id = getIntent().getStringExtra("id");
            token = getIntent().getStringExtra("token");
            withDeepLink = getIntent().getBooleanExtra("deepLink", false);
            config = new Config(activity);
            mFunction = new Functions(activity);

            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            onCreateStepByStep();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is step one. It is marked current in green, then the terms fragment is shown without
     * an animation.
     */
    private void onCreateStepByStep() {
        try {
            onCreateIDAndFontStyle();
            icStep.get(0).setImageResource(R.drawable.ic_circle_green);
            numberStep.get(0).setTextColor(ContextCompat.getColor(activity, R.color.HEX00B700));
            lblStep.get(0).setTextColor(ContextCompat.getColor(activity, R.color.HEX00B700));

            onStartFragment(B.container.getId(), new TermsAndConditions());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lookups run in a fixed order so each list position matches its step number. A
     * ClassCastException stops the filling partway, and later indexes are then missing.
     */
    private void onCreateIDAndFontStyle() {
        try {
            Typeface tf = CustomFont.getTypeFace(activity);
            View view = B.step;
            numberStep.add(view.findViewById(R.id.numberStepOne));
            CustomFont.setFontTextView(numberStep.get(0), tf, 14.0F);
            numberStep.add(view.findViewById(R.id.numberStepTwo));
            CustomFont.setFontTextView(numberStep.get(1), tf, 14.0F);
            numberStep.add(view.findViewById(R.id.numberStepThree));
            CustomFont.setFontTextView(numberStep.get(2), tf, 14.0F);
            numberStep.add(view.findViewById(R.id.numberStepFour));
            CustomFont.setFontTextView(numberStep.get(3), tf, 14.0F);

            icStep.add(view.findViewById(R.id.icStepOne));
            icStep.add(view.findViewById(R.id.icStepTwo));
            icStep.add(view.findViewById(R.id.icStepThree));
            icStep.add(view.findViewById(R.id.icStepFour));

            lblStep.add(view.findViewById(R.id.lblStepOne));
            CustomFont.setFontTextView(lblStep.get(0), tf, 14.0F);
            lblStep.add(view.findViewById(R.id.lblStepTwo));
            CustomFont.setFontTextView(lblStep.get(1), tf, 14.0F);
            lblStep.add(view.findViewById(R.id.lblStepThree));
            CustomFont.setFontTextView(lblStep.get(2), tf, 14.0F);
            lblStep.add(view.findViewById(R.id.lblStepFour));
            CustomFont.setFontTextView(lblStep.get(3), tf, 14.0F);

            progressBars.add(view.findViewById(R.id.progressOne));
            progressBars.add(view.findViewById(R.id.progressTwo));
            progressBars.add(view.findViewById(R.id.progressThree));
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * step is the number of the step being entered. Value 1 shows VerifyMobile, 2 shows the
     * caller's fragment from data[0], and 3 shows RegisterSuccess. Each is tagged with the step
     * number as a string. Other values skip the switch but still move the indicator.
     */
    private void onStep(int step, Fragment... data) {
        try {
            switch (step) {
                case 1:
                    onStartFragmentWithAnimation(B.container.getId(), new VerifyMobile(), "1");
                    break;
                case 2:
                    // data must hold at least one fragment here. An empty varargs array throws
                    // before the indicator is touched, and the catch below only logs it.
                    onStartFragmentWithAnimation(B.container.getId(), data[0], "2");
                    break;
                case 3:
                    // The last step hides the indicator and removes the toolbar back icon before
                    // showing the result fragment.
                    B.toolbar.setNavigationIcon(null);
                    B.step.setVisibility(View.GONE);

                    // RegisterSuccess gets the same id, deepLink flag and token this activity was
                    // started with.
                    RegisterSuccess fragment = new RegisterSuccess();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putBoolean("deepLink", withDeepLink);
                    bundle.putString("token", token);
                    fragment.setArguments(bundle);

                    onStartFragmentWithAnimation(B.container.getId(), fragment, "3");
                    break;
            }

            // Moves the indicator forward. For example, next(2) turns circle index 2 green, gives
            // index 1 a success icon and hides its number, colours label index 2 and fills
            // progress bar index 1. A step of 0 reaches index -1, which throws and is only logged.
            icStep.get(step).setImageResource(R.drawable.ic_circle_green);
            icStep.get(step - 1).setImageResource(R.drawable.ic_success);

            numberStep.get(step).setTextColor(ContextCompat.getColor(activity, R.color.HEX00B700));
            numberStep.get(step - 1).setVisibility(View.GONE);

            lblStep.get(step).setTextColor(ContextCompat.getColor(activity, R.color.HEX00B700));

            progressBars.get(step - 1).setProgress(100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Step fragments call this; it only forwards to onStep, with a second catch around it.
     */
    @Override
    public void next(int step, Fragment... data) {
        try {
            onStep(step, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        onBackStack();
    }

    /**
     * The back-stack count taken before popping is used as the index of the current step. Count 2
     * pops, greys circle and label index 2, empties progress bar index 1, and makes index 1 green
     * with its number shown again. Count 0 finishes the activity; the index -1 lookup below then
     * throws, and the catch calls finish again.
     */
    private void onBackStack() {
        try {
            int i = getSupportFragmentManager().getBackStackEntryCount();
            if (i == 0)
                finish();
            else
                getSupportFragmentManager().popBackStack();

            icStep.get(i).setImageResource(R.drawable.ic_circle);
            // Grey "#CCCCCC" is the not-reached colour, while R.color.HEX00B700 marks the current
            // step.
            numberStep.get(i).setTextColor(Color.parseColor("#CCCCCC"));
            numberStep.get(i).setVisibility(View.VISIBLE);
            lblStep.get(i).setTextColor(Color.parseColor("#CCCCCC"));
            progressBars.get(i - 1).setProgress(0);
            icStep.get(i - 1).setImageResource(R.drawable.ic_circle_green);
            numberStep.get(i - 1).setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
