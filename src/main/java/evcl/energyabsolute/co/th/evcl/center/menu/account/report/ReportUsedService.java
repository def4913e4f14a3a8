/*
 * Shows the used-service report list. Once the view exists, it sets up the RecyclerView, requests
 * LIST_USED_SERVICE and, on success, binds an AdapterListReport with a sticky-header decoration.
 * Selecting a row opens ReportUsedServiceDetails with that row's booking_no through the host
 * activity, which onAttach takes as the ReportInterface.ReportDetails listener.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFragmentReportBinding;

public class ReportUsedService extends Fragment {

    private LayoutFragmentReportBinding binding;
    /**
     * Set in onAttach from the host activity; it stays null when the activity cannot be cast to
     * ReportDetails.
     */
    private ReportInterface.ReportDetails listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_report, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already inflated.
        getListReport();
    }

    private void getListReport() {
        try {

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            binding.listItems.setLayoutManager(mLayoutManager);
            binding.listItems.setNestedScrollingEnabled(false);
            binding.listItems.setHasFixedSize(true);
            binding.listItems.setItemViewCacheSize(20);

            new ReportServices(getActivity())
                    .service(ReportServices.LIST_USED_SERVICE)
                    .response((ReportInterface.ListReport) l -> {
                        // When success is false, nothing is bound and the list stays empty.
                        if (l.success) {
                            AdapterListReport adapter = new AdapterListReport(l.data);
                            // The decoration takes the same adapter instance that is set on the
                            // list.
                            binding.listItems.addItemDecoration(new StickyHeaderItemDecoration(adapter));
                            binding.listItems.setAdapter(adapter);

                            adapter.onItemSelectedPosition(item -> {
                                Fragment fr = new ReportUsedServiceDetails();
                                Bundle bundle = new Bundle();
                                // The details fragment reads this key in getService to request its
                                // summary.
                                bundle.putString("booking_no", item.bookingNo);
                                fr.setArguments(bundle);
                                listener.next(fr);
                            });
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (ReportInterface.ReportDetails) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
