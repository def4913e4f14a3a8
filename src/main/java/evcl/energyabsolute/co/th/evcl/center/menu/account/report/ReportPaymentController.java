/*
 * Shows the payment details of one booking as tabbed pages. The booking number comes from the
 * arguments under "booking_no", and a PAYMENT_DETAIL request is made once the view exists.
 * setTabBilling then turns each returned detail into a ReportPaymentDetails page whose tab shows
 * the detail's name.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTabConnectorBinding;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

public class ReportPaymentController extends Fragment {

    private LayoutTabConnectorBinding binding;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_tab_connector,
                container,
                false);
        // Kept for onViewCreated, which reads booking_no from it.
        bundle = getArguments();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            new ReportServices(getContext())
                    .service(ReportServices.PAYMENT_DETAIL)
                    .bookingNo(bundle.getString("booking_no"))
                    .response((ReportInterface.ListPayment) this::setTabBilling);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTabBilling(ReportServices.payment response) {
        try {
            List<ReportServices.paymentDetails> data = response.data;

            PagerFragmentAdapter mAdapter = new PagerFragmentAdapter(getChildFragmentManager());
            // Each detail is wrapped with Parceler under "data", the key ReportPaymentDetails
            // unwraps. With two details, two pages and two tabs are made, titled by their names in
            // list order.
            for (ReportServices.paymentDetails details : data) {
                Fragment fragment = new ReportPaymentDetails();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", Parcels.wrap(details));
                fragment.setArguments(bundle);
                mAdapter.addPager(fragment, details.name);
            }
            binding.pager.setAdapter(mAdapter);
            binding.tabLayout.setupWithViewPager(binding.pager);
            // The tab strip is the TabLayout's first child and has one child per tab, so its child
            // count is the number of tabs to restyle.
            ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
            Typeface font = CustomFont.getTypeFace(getActivity());
            int tabsCountL = vg.getChildCount();
            // Each tab gets a centered TextView in the app typeface at 16 sp. Its text is taken
            // from the adapter's title list at the same index, which relies on titles and tabs
            // being in the same order.
            for (int j = 0; j < tabsCountL; j++) {
                TextView textView = new TextView(getActivity());
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTypeface(font);
                textView.setTextSize(16);
                textView.setText(mAdapter.getListTitle().get(j));
                TabLayout.Tab tab = binding.tabLayout.getTabAt(j);
                Objects.requireNonNull(tab).setCustomView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
