/*
 * Hosts one report fragment, chosen by the "action" extra: the used service list, a single new
 * report built from a JSON string, or the payment list. It also implements ReportDetails, so its
 * fragments can push a follow-up fragment into the same container through next.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

public class ReportFMController extends AppCompatActivity implements ReportInterface.ReportDetails {

    private final Activity activity = ReportFMController.this;
    private MainControllerBinding binding;

    /**
     * Action codes carried in the "action" extra.
     */
    public static int USE_SERVICE = 1;
    public static int PAYMENT = 2;
    public static int NEW_REPORT = 3;

    /**
     * Puts the action code in the intent and starts the activity, logging the error if no activity
     * matches. It sets no "data" extra, though the NEW_REPORT case reads one.
     */
    public static void newInstance(Context context, int action) {
        try {
            Intent intent = new Intent(context, ReportFMController.class);
            intent.putExtra("action", action);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.main_controller);
        try {
            Intent intent = getIntent();
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            // A missing extra falls back to USE_SERVICE. Any value other than USE_SERVICE or
            // NEW_REPORT, such as PAYMENT, shows the payment list.
            int action = intent.getIntExtra("action", USE_SERVICE);
            if (action == USE_SERVICE) {
                binding.toolbarName.setText(getResources().getString(R.string.reportUsedService));
                onStartFragment(binding.container.getId(), new ReportUsedService());
            } else if (action == NEW_REPORT) {
                binding.toolbarName.setText(getResources().getString(R.string.reportUsedService));
                Fragment fragment = new NewReport();
                Bundle bundle = new Bundle();
                // The JSON text from the intent is passed on to NewReport unchanged, under the
                // same key.
                bundle.putString("data", intent.getStringExtra("data"));
                fragment.setArguments(bundle);
                onStartFragment(binding.container.getId(), fragment);
            } else {
                binding.toolbarName.setText(getResources().getString(R.string.reportPayment));
                onStartFragment(binding.container.getId(), new ReportPayment());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void next(Fragment fragment) {
        try {
            onStartFragmentWithAnimation(binding.container.getId(), fragment, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
