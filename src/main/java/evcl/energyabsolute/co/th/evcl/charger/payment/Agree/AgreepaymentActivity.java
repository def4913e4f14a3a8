/*
 * Opens the terms page as a screen of its own. It sets the shared controller layout, gives the
 * toolbar a back arrow and the terms title, and places an Agreepayment fragment in the container
 * with a payment flag of true.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.Agree;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

public class AgreepaymentActivity extends AppCompatActivity {
    private final Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            MainControllerBinding binding = DataBindingUtil.setContentView(activity, R.layout.main_controller);
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            // The back arrow acts the same as the system back action.
            binding.toolbar.setNavigationOnClickListener((v) -> onBackPressed());
            binding.toolbarName.setText(getResources().getString(R.string.terms_and_conditions));
            getIntent();
            Fragment fragment = new Agreepayment();
            Bundle data = new Bundle();
            data.putBoolean("payment", true);
            fragment.setArguments(data);
            // The container's view id tells onStartFragment where the fragment goes.
            onStartFragment(binding.container.getId(), fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
