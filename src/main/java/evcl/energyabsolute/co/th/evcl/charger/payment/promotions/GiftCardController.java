/*
 * Hosts GiftCardAndVoucher under a toolbar, copying the session's station, connector, booking and
 * checkout values from its own intent into the fragment's arguments. As the fragment's
 * GiftCardInterface host, it opens RedeemController for the chosen card and closes itself with
 * RESULT_OK once that screen reports success.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.promotions;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.wallet.RedeemController;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

public class GiftCardController extends AppCompatActivity implements GiftCardInterface.onSelectGiftCard {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            MainControllerBinding B = DataBindingUtil.setContentView(this, R.layout.main_controller);
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(view -> finish());
            B.toolbarName.setText(getResources().getString(R.string.giftCardAndGiftVoucher));

            Intent intent = getIntent();
            Fragment fragment = new GiftCardAndVoucher();
            Bundle bundle = new Bundle();
            // Absent extras are copied as null; the fragment turns them into "-".
            bundle.putString("station_id", intent.getStringExtra("station_id"));
            bundle.putString("connector_id", intent.getStringExtra("connector_id"));
            bundle.putString("booking_no", intent.getStringExtra("booking_no"));
            // The checkout flag is keyed by a string resource, so the caller and the fragment must
            // use the same resource; a missing flag defaults to false.
            bundle.putBoolean(getString(R.string.ischeckout), intent.getBooleanExtra(getString(R.string.ischeckout), false));
            fragment.setArguments(bundle);

            // setArguments happens before onStartFragment, so the bundle is available when the
            // fragment builds its view.
            onStartFragment(B.container.getId(), fragment);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cardNumber(String cardNo) {
        Intent intent = new Intent(GiftCardController.this, RedeemController.class);
        intent.putExtra("card_no", cardNo);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is passed up and this screen closes; a cancelled redeem leaves the list
        // open so another card can be chosen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
