/*
 * Hosts the `StepPayment` fragment that pays an outstanding balance before an account can be
 * deleted. Intent extras are copied into the fragment's arguments, together with a `fromdel` flag.
 * It listens for language changes so it can refresh its own title and flag the change for the
 * delete-account screen.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.menu.account.Account;
import evcl.energyabsolute.co.th.evcl.center.menu.account.settings.SettingsLang;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.StepPayment;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

public class PaymentController extends AppCompatActivity implements SettingsLang.onUpdateChangeLang {

    /**
     * Values written to the `action` extra by both `newInstance` overloads.
     */
    public static final int LANG = 1;
    public static final int CONTACT = 2;
    private MainControllerBinding B;
    private final Activity activity = this;

    /**
     * Copies the reason's id and text into extras. `onCreate` later moves them into the fragment
     * arguments.
     */
    public static void newInstance(Context context, int terms, ReasonClass.Reason reason) {
        Intent intent;
        try {
            intent = new Intent(context, PaymentController.class);
            intent.putExtra("action", terms);
            intent.putExtra("reasonID", reason.id);
            intent.putExtra("reason", reason.reason);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload sets no reason extras. The fragment then receives null for both `reasonID` and
     * `reason`.
     */
    public static void newInstance(Context context, int terms) {
        Intent intent;
        try {
            intent = new Intent(context, PaymentController.class);
            intent.putExtra("action", terms);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before inflation, so the title and header strings below use the
        // chosen language.
        LocaleManager.setLocale(activity, new Config(activity).getLanguage());
        B = DataBindingUtil.setContentView(activity, R.layout.main_controller);

        try {
            Intent intent = getIntent();
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(view -> onBackPressed());
            intent.getIntExtra("action", LANG);
            B.toolbarName.setText(getResources().getString(R.string.delacc));
            B.setHeader(getString(R.string.payOutstanding));
            B.header.setVisibility(View.VISIBLE);
            Fragment newFragment = new StepPayment();
            Bundle args = new Bundle();
            // `fromdel` is set to true and `extra_desc` to "" for every fragment started from
            // here.
            args.putBoolean("fromdel", true);
            args.putString("extra_desc","");
            args.putString("reasonID", intent.getStringExtra("reasonID"));
            args.putString("reason", intent.getStringExtra("reason"));
            newFragment.setArguments(args);
            // Places the payment fragment in this layout's container view.
            onStartFragment(B.container.getId(), newFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdate() {
        try {
            Account.isChangeFont = true;
            B.toolbarName.setText(getResources().getString(R.string.delacc));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
