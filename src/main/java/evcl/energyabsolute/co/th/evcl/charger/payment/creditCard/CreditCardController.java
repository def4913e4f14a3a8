/*
 * Hosts one credit-card fragment under a toolbar and turns that fragment's answer into this
 * activity's result. onCreate reads the integer "action" extra to choose between the saved-card
 * list and the new-card form, and it sets the toolbar title to match. Both fragments reach back
 * through the two CreditCardInterface callbacks that this activity implements. Each callback goes
 * through activityResult, which returns the bundle and finishes.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.creditCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

public class CreditCardController extends AppCompatActivity implements CreditCardInterface.newCreditCard, CreditCardInterface.listCreditCard {

    /**
     * Holds this activity so that setContentView receives an Activity reference.
     */
    private final Activity activity = this;

    /**
     * Values of the "action" extra that onCreate switches on; ListCreditCard sends NEW_CREDIT when
     * it opens the form.
     */
    public static final int LIST_CREDIT = 1;
    public static final int NEW_CREDIT = 2;
    public static final int ADD_CREDIT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainControllerBinding mainControllerBinding = DataBindingUtil.setContentView(activity, R.layout.main_controller);
        try {
            // A missing extra falls back to LIST_CREDIT. An unknown value matches no case, so the
            // container stays empty and the toolbar has no title.
            int action = getIntent().getIntExtra("action", LIST_CREDIT);

            /* Toolbar */
            mainControllerBinding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            // The back arrow finishes without calling setResult, so the caller gets Android's
            // default RESULT_CANCELED.
            mainControllerBinding.toolbar.setNavigationOnClickListener(v -> {
                finish();
            });

            switch (action) {
                case LIST_CREDIT: {
                    mainControllerBinding.toolbarName.setText(getResources().getString(R.string.creditDebit));
                    onStartFragment(mainControllerBinding.container.getId(), new ListCreditCard());
                    break;
                }
                case NEW_CREDIT: {
                    mainControllerBinding.toolbarName.setText(getResources().getString(R.string.addNewCard));
                    onStartFragment(mainControllerBinding.container.getId(), new NewCreditCard());
                    break;
                }
                // ADD_CREDIT opens the same form as NEW_CREDIT. The argument bundle makes
                // NewCreditCard's getArguments() non-null, which changes the save button's label
                // and hides the keep-card row.
                case ADD_CREDIT: {
                    mainControllerBinding.toolbarName.setText(getResources().getString(R.string.addNewCard));
                    Fragment fragment = new NewCreditCard();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "ADD");
                    fragment.setArguments(bundle);
                    onStartFragment(mainControllerBinding.container.getId(), fragment);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewCreditCard(Bundle bundle) {
        try {
            activityResult(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreditCard(Bundle bundle) {
        try {
            activityResult(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null bundle is returned under the "data" extra with RESULT_OK, and null gives
     * RESULT_CANCELED. Either way the activity finishes, so each fragment callback closes this
     * screen.
     */
    private void activityResult(Bundle bundle) {
        try {
            if (bundle != null) {
                Intent i = new Intent();
                i.putExtra("data", bundle);
                setResult(RESULT_OK, i);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
