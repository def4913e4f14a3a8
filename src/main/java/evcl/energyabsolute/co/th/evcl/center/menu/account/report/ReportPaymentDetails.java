/*
 * Shows one payment detail page. It unwraps a ReportServices.paymentDetails from the "data"
 * argument and fills the date, station, transaction, reference and card fields. It then adds one
 * row of left and right text per item and sets the total.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSummaryPaymentBinding;

import org.parceler.Parcels;

public class ReportPaymentDetails extends Fragment {

    private LayoutSummaryPaymentBinding binding;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_summary_payment,
                container,
                false);
        // Kept for onViewCreated, which unwraps the detail from it.
        bundle = getArguments();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ReportServices.paymentDetails response = Parcels.unwrap(bundle.getParcelable("data"));
            // If nothing was unwrapped, the page stays empty.
            if (response != null) {
                binding.date.setText(response.date);
                binding.station.setText(response.stationName);
                binding.transactionNumber.setText(response.transactionNumber);
                binding.refNumber.setText(response.refNumber);
                binding.cardNumber.setText(response.cardNumber);
                // Rows are appended to layoutItems in list order. An empty item list adds no rows.
                for (ReportServices.textItem item : response.items) {
                    // The row is inflated with no parent and not attached, so it is added with
                    // addView below.
                    ItemTextLeftRightBinding itemBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(getActivity()),
                            R.layout.item_text_left_right,
                            null,
                            false);
                    itemBinding.setMessageLeft(item.left);
                    itemBinding.setMessageRight(item.right);
                    // The right text is wrapped to its content and aligned to the end, so values
                    // line up on the right whatever their length.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.END;
                    itemBinding.txtRight.setLayoutParams(params);
                    itemBinding.txtRight.setTextColor(Color.BLACK);
                    itemBinding.txtLeft.setTextColor(Color.BLACK);
                    binding.layoutItems.addView(itemBinding.getRoot());
                }
                binding.totalPayment.setText(response.totalPayment);
            }
        } catch (Exception e) {
            // A failure is only logged, and fields filled before it keep their text.
            e.printStackTrace();
        }
    }
}
