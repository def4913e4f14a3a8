/*
 * Lists payment reports in a RecyclerView with sticky date headers, loaded from ReportServices
 * once the view is created. Tapping a row opens a ReportPaymentController for that booking number
 * through the host activity's ReportDetails callback, which onAttach stores.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFragmentReportBinding;

public class ReportPayment extends Fragment {

    private LayoutFragmentReportBinding binding;
    private ReportInterface.ReportDetails listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.layout_fragment_report,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListReport();
    }

    private void getListReport() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.listItems.setLayoutManager(layoutManager);

            // Nested scrolling is turned off, item changes are declared not to change the list's
            // size, and up to 20 off-screen row views are kept for reuse.
            binding.listItems.setNestedScrollingEnabled(false);
            binding.listItems.setHasFixedSize(true);
            binding.listItems.setItemViewCacheSize(20);

            new ReportServices(getActivity())
                    .service(ReportServices.LIST_PAYMENT)
                    .response((ReportInterface.ListReport) response -> {
                        // On a failed response nothing is shown, and the list gets no adapter.
                        if (response.success) {
                            AdapterListReport adapter = new AdapterListReport(response.data);

                            // The decoration is given the same adapter as the list, so the header
                            // positions it looks up match the rows shown.
                            binding.listItems.addItemDecoration(new StickyHeaderItemDecoration(adapter));
                            binding.listItems.setAdapter(adapter);

                            adapter.onItemSelectedPosition(response1 -> {
                                Fragment fragment = new ReportPaymentController();
                                Bundle bundle = new Bundle();
                                bundle.putString("booking_no", response1.bookingNo);
                                fragment.setArguments(bundle);
                                // listener is the activity stored in onAttach. The new fragment
                                // reads booking_no from its arguments.
                                listener.next(fragment);
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (ReportInterface.ReportDetails) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
