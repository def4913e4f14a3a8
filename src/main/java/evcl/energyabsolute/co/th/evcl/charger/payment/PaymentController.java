/*
 * Hosts PaymentChannel under a toolbar and returns the chosen payment data to the activity that
 * started it. The fragment calls back through paymentChannel. For CREDIT_CARD, a non-null Bundle
 * is returned under "data" with RESULT_OK, while a null one gives RESULT_CANCELED, and then the
 * activity finishes. Other channel ids are ignored and leave the screen open.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

public class PaymentController extends AppCompatActivity implements PaymentInterface {
    private final Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainControllerBinding B = DataBindingUtil.setContentView(activity, R.layout.main_controller);
        try {
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            // Finishing here sets no result, so the caller receives the default RESULT_CANCELED.
            B.toolbar.setNavigationOnClickListener(view -> finish());
            B.toolbarName.setText(getResources().getString(R.string.paymentChannel));
            onStartFragment(B.container.getId(), new PaymentChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void paymentChannel(int channelId, Bundle data) {
        switch (channelId) {
            case CREDIT_CARD:
                try {
                    if (data != null) {
                        Intent intent = new Intent();
                        intent.putExtra("data", data);
                        setResult(Activity.RESULT_OK, intent);
                    } else setResult(Activity.RESULT_CANCELED);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached only if building the result fails before finish, so the activity
                    // stays open with a cancelled result.
                    setResult(Activity.RESULT_CANCELED);
                }
                break;
            default:
                break;
        }
    }
}
