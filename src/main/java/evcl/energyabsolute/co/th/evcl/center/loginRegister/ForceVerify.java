/*
 * Shows one VerifyMobile fragment in the create-account layout with the step indicator hidden.
 * When the intent has no "action" extra, the check is forced: the fragment gets action
 * "forceVerify" plus the station id and token, and back presses are ignored. When an action is
 * given, only that action is passed on and back leaves normally. For "changePhoneNumber" the
 * verified number is returned as an OK result. If the fragment has reported backToEnterPhone, the
 * next back press calls reCreate on it instead.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.StepRegister.VerifyMobile;
import evcl.energyabsolute.co.th.evcl.databinding.CreateAccountBinding;

public class ForceVerify extends AppCompatActivity implements onNextStep.verifyPhoneNumber, VerifyMobile.onBackOtpToEnterPhone {
    private final Activity activity = this;
    private VerifyMobile fragment;
    /**
     * A missing "action" extra is turned into an empty string, so later isEmpty and equals calls
     * get a non-null value.
     */
    private String action = "";
    private boolean isBackToEnterPhone = false;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, ForceVerify.class));
    }

    /**
     * Stores the id under "station_id", while Login and CreateAccount use "id" for the same kind
     * of value.
     */
    public static void newInstanceWithDeepLink(Context context, String id, String token) {
        Intent i = new Intent(context, ForceVerify.class);
        i.putExtra("station_id", id);
        i.putExtra("token", token);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreateAccountBinding B = DataBindingUtil.setContentView(activity, R.layout.create_account);

        try {
            Intent in = getIntent();
            String id = "", token = "";
            if (in != null) {
                action = in.getStringExtra("action");

                if (action == null)
                    action = "";

                id = in.getStringExtra("station_id");
                token = in.getStringExtra("token");
            }

            B.toolbarName.setText(getResources().getString(R.string.verifyPhoneNumber));
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            fragment = new VerifyMobile();
            Bundle bundle = new Bundle();

            // Only the forced case forwards station id and token; an explicit action passes
            // nothing but the action.
            if (action.isEmpty()) {
                bundle.putString("action", "forceVerify");
                bundle.putString("station_id", id);
                bundle.putString("token", token);
            } else {
                bundle.putString("action", action);
            }

            fragment.setArguments(bundle);
            B.step.setVisibility(View.GONE);
            onStartFragment(B.container.getId(), fragment);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Without an action the verification is forced, so back does not leave the screen
        if (isBackToEnterPhone) {
            isBackToEnterPhone = false;
            // Clears the flag first, so a second back press falls through to the action check
            // again.
            fragment.reCreate();
        } else if (!action.isEmpty()) {
            super.onBackPressed();
        }
    }

    /**
     * Called by the fragment with the verified number. For any action other than
     * "changePhoneNumber" the number is ignored and the screen stays open.
     */
    @Override
    public void updatePhoneNumber(String phoneNumber) {
        if (action.equals("changePhoneNumber")) {
            Intent in = new Intent();
            in.putExtra("phone", phoneNumber);
            setResult(Activity.RESULT_OK, in);
            finish();
        }
    }

    /**
     * Set by the fragment and consumed by the next back press.
     */
    @Override
    public void backToEnterPhone() {
        isBackToEnterPhone = true;
    }
}
