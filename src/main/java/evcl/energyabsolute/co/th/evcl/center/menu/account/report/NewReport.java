/*
 * Fills a booking receipt view from a JSON string passed in the fragment arguments under "data".
 * The string's data object supplies a header of booking fields, a summary array whose entries are
 * matched by type to fee, debt and extra fee sections, and a total. Parsing and display happen in
 * one pass inside onCreateView. A parsing error is logged, and the view is returned with whatever
 * was filled before it.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.databinding.ItemNewReportActivityBinding;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewReport extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ItemNewReportActivityBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_new_report_activity,
                container,
                false);
        try {
            Bundle bundle = getArguments();
            // With no arguments, the layout is returned with no text set.
            if (bundle != null) {
                // A missing "data" string throws here and reaches the catch below, the same way a
                // JSON error does.
                String json = Objects.requireNonNull(bundle.getString("data"));
                JSONObject jsonObject = new JSONObject(json);

                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject header = data.getJSONObject("header");

                binding.stationName.setText(header.getString("station_name"));
                binding.address.setText(header.getString("address"));
                binding.charger.setText(header.getString("charger_code"));
                binding.dateTime.setText(header.getString("booking_timestamp"));
                binding.refBooking.setText(header.getString("ref_number"));
                binding.checkIn.setText(header.getString("check_in"));
                binding.checkOut.setText(header.getString("check_out"));
                binding.usedTime.setText(header.getString("time_use"));
                binding.overtime.setText(header.getString("overtime"));

                // Summary entries may come in any order. Each one is checked against all three
                // types, and an entry of any other type is skipped.
                JSONArray summary = data.getJSONArray("summary");
                for (int index = 0; index < summary.length(); index++) {
                    JSONObject object = summary.getJSONObject(index);
                    if (object.getString("type").equals("SERVICE_FEE")) {

                        binding.lblServiceFee.setText(object.getString("left"));
                        binding.serviceFee.setText(object.getString("right"));

                        // Only the first two sub entries are shown, in the two fixed fields. Any
                        // further entries are read but not displayed.
                        JSONArray sub = object.getJSONArray("sub");
                        for (int s = 0; s < sub.length(); s++) {
                            JSONObject details = sub.getJSONObject(s);
                            if (s == 0) {
                                binding.subServiceFeeOne.setText(details.getString("text"));
                            } else if (s == 1) {
                                binding.subServiceFeeTwo.setText(details.getString("text"));
                            }
                        }
                    }

                    if (object.getString("type").equals("DEBT")) {
                        // The outstanding balance section becomes visible only when a DEBT entry
                        // exists. Otherwise it keeps the visibility set by the layout.
                        binding.layoutOutstandingBalance.setVisibility(View.VISIBLE);
                        binding.lblOutstandingBalance.setText(object.getString("left"));
                        binding.outstandingBalance.setText(object.getString("right"));
                    }

                    if (object.getString("type").equals("EXTRA_SERVICE_FEE")) {
                        binding.layoutExtraServiceFee.setVisibility(View.VISIBLE);
                        binding.layoutExtraServiceFeeTwo.setVisibility(View.VISIBLE);

                        binding.lblExtraServiceFee.setText(object.getString("left"));
                        binding.extraServiceFee.setText(object.getString("right"));

                        // Every sub entry writes the same field, so the last entry's text is the
                        // one shown. An empty array leaves the field as it was.
                        JSONArray sub = object.getJSONArray("sub");
                        for (int s = 0; s < sub.length(); s++) {
                            JSONObject details = sub.getJSONObject(s);
                            binding.subExtraServiceFee.setText(details.getString("text"));
                        }
                    }
                }

                // The total is read after the summary, so a bad summary entry throws before the
                // total is shown.
                JSONObject total = data.getJSONObject("total");
                binding.lblTotalPayment.setText(total.getString("left"));
                binding.totalPayment.setText(total.getString("right"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }
}
