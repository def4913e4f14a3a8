/*
 * A booking step screen that fetches the connectors a station can reserve for the car named in its
 * arguments, shows one tab per charger group, and passes the chosen connector on to the next step.
 * onCreateView resets the static selection and registers the Next button in a static map.
 * onViewCreated resets the header and, after a 200 ms delay, runs a task whose background method
 * sends the connector request and wires Next. setUpCharger fills a pager with AC or DC child
 * fragments, which report a tapped connector through the static selectConnector; that method
 * stores the choice and enables Next. Next then copies the choice into the arguments bundle and
 * hands the activity the follow-up step, which is picked by the process mode.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.reserve;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepReserve;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceParking;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceParkingGroupCar;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepServiceUnit;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ConnectorServices;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSelectChargerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcels;

public class StepCharger extends Fragment {

    /**
     * Static so the static selectConnector can enable the Next button. It is rebuilt on every
     * onCreateView, so it holds the button of the most recently created view while that view exists.
     */
    private static Map<String, Button> mapButton;
    /**
     * The activity cast in onAttach; the Next click asks it to show the follow-up step.
     */
    private onNextStepReserve next;
    /**
     * The activity cast in onAttach; it is used only in onViewCreated, and only when non-null.
     */
    private onUpdateHeader updateHeader;
    private LayoutStepSelectChargerBinding B;
    /**
     * An empty value means no connector is chosen, and the Next click does nothing while it stays
     * empty.
     */
    private static String connectorId = "";
    private static String parkingLot = "";
    private static String processModeId = "";
    private static String chargerId = "";
    /**
     * Tab titles. addPager appends to this list in step with the adapter's fragment list, and
     * setUpCharger reads it by tab index.
     */
    private final List<String> listTitle = new ArrayList<>();
    /**
     * The fragment's own arguments object. The Next click writes the choice into it and passes
     * this same Bundle to the next step, so its station and car keys travel forward too.
     */
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mapButton = new HashMap<>();
        B = DataBindingUtil.inflate(inflater, R.layout.layout_step_select_charger, container, false);
        try {
            // Only connectorId is reset, which is enough to block Next. The other fields are
            // read only when connectorId is non-empty, and selectConnector always sets them all
            // together.
            connectorId = "";
            mapButton.put("next", B.btnNext);
            // init reads station_id and the four car keys from these arguments.
            bundle = this.getArguments();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return B.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (updateHeader != null) {
                updateHeader.updateTile(getResources().getString(R.string.selectCharger));
                updateHeader.updateParkingLot("");
                // Drops any earlier parking_lot, so the key holds a value again only after Next
                // writes it.
                bundle.remove("parking_lot");
            }
            // init runs about 200 ms later, inside Task's background method, not during view
            // creation.
            new Handler().postDelayed(() -> new Task().execute(), 200);
            ConstraintLayout.LayoutParams nextSin = (ConstraintLayout.LayoutParams) B.btnNext.getLayoutParams();
            nextSin.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
            B.btnNext.setLayoutParams(nextSin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An AsyncTask that only calls init from doInBackground; the null it returns is never used,
     * because there is no onPostExecute.
     */
    class Task extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            init();
            return null;
        }
    }

    private void init() {
        try {
            // Requests the reservable connectors for the station and car, and delivers the reply
            // to setUpCharger.
            new ConnectorServices(getActivity())
                    .reserve()
                    .stationId(bundle.getString("station_id"))
                    .car(
                            bundle.getString("car_license"),
                            bundle.getString("car_province_id"),
                            bundle.getString("car_model"),
                            bundle.getString("car_brand")
                    )
                    .isAuthentication()
                    .response(this::setUpCharger);

            B.btnNext.setOnClickListener(v -> {
                if (!connectorId.isEmpty()) {
                    bundle.putString("connector_id", connectorId);
                    bundle.putString("parking_lot", parkingLot);
                    bundle.putString("process_mode_id", processModeId);
                    bundle.putString("charger_id", chargerId);
                    Fragment fragment;
                    // Process mode "2" leads to StepServiceParking and "3" to
                    // StepServiceParkingGroupCar; any other value, empty included, leads to
                    // StepServiceUnit.
                    if (processModeId.equals("2")) {
                        fragment = new StepServiceParking();
                    } else if (processModeId.equals("3")) {
                        fragment = new StepServiceParkingGroupCar();
                    } else {
                        fragment = new StepServiceUnit();
                    }
                    fragment.setArguments(bundle);
                    // Step index 2 and the new fragment go to the activity, which decides how to
                    // show them.
                    next.nextReserve(2, fragment);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpCharger(ClassStation.connector connector) {
        try {
            // With no groups, a warning shows the server message with only a confirm button, and
            // confirming finishes the activity.
            if (connector.getData().size() == 0) {
                new CustomizeDialog.ShowDialog(getActivity())
                        .setType(CustomizeDialog.WARNING)
                        .setTitle(getResources().getString(R.string.warning))
                        .setContent(connector.message)
                        .isHideCancel()
                        .onClickListener(() -> {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        })
                        .show();
            } else {
                B.txtNotice.setText(connector.message);
                B.pager.clearAnimation();
                // Uses the child fragment manager, so the pages belong to this fragment rather
                // than to the activity.
                PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());

                for (ClassStation.groupCharger data : connector.getData()) {
                    Fragment fragment;
                    // Charger type id "1" selects the AC page; every other id, including an empty
                    // one, selects the DC page. Each page receives its group parceled under
                    // "data".
                    if (data.charger_type_id.equals("1")) {
                        fragment = new onItemReserveConnectorAC();
                    } else {
                        fragment = new onItemReserveConnectorDC();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", Parcels.wrap(data));
                    fragment.setArguments(bundle);
                    adapter.addPager(fragment, data.charger_type_name);
                }

                B.pager.setAdapter(adapter);
                B.tabLayout.setupWithViewPager(B.pager);
                // The loop count comes from the children of the TabLayout's first child, and each
                // index i is used both for listTitle.get(i) and for getTabAt(i).
                ViewGroup vg = (ViewGroup) B.tabLayout.getChildAt(0);
                Typeface typeface = CustomFont.getTypeFace(getActivity());

                for (int i = 0, count = vg.getChildCount(); i < count; i++) {
                    FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_header, null, false);
                    TextView tabTextView = frameLayout.findViewById(R.id.title);
                    tabTextView.setText(listTitle.get(i));
                    tabTextView.setTypeface(typeface, Typeface.BOLD);
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    FrameLayout frameLayout_line = frameLayout.findViewById(R.id.line);
                    // Hides the divider line on the first tab only; every later tab keeps it.
                    if (i == 0) {
                        frameLayout_line.setVisibility(View.GONE);
                    }
                    TabLayout.Tab tab = B.tabLayout.getTabAt(i);
                    // A missing tab throws here, is caught below, and stops custom headers for
                    // that tab and for all later ones.
                    tab = Objects.requireNonNull(tab);
                    tab.setCustomView(frameLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by both child fragments when a box is tapped. All four values are stored first; if no
     * Next button is registered, requireNonNull throws, the exception is caught, and the values
     * stay stored with the button unchanged.
     */
    static void selectConnector(String connector_id, String process_mode_id, String parking_lot, String charger_id) {
        try {
            connectorId = connector_id;
            chargerId = charger_id;
            processModeId = process_mode_id;
            parkingLot = parking_lot;
            Button btn = Objects.requireNonNull(mapButton.get("next"));
            btn.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity lacks onNextStepReserve, the cast throws before updateHeader is
            // assigned, so both fields stay null.
            next = (onNextStepReserve) getActivity();
            updateHeader = (onUpdateHeader) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the button only when the entry is still this view's own button, so a button
        // registered by a newer instance is kept.
        if (mapButton != null && B != null && mapButton.get("next") == B.btnNext) {
            mapButton.remove("next");
        }
        super.onDestroyView();
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> listFragment;

        PagerAdapter(FragmentManager manger) {
            // With this behaviour only the page on screen reaches the resumed state; the other
            // pages stop at started.
            super(manger, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            listFragment = new ArrayList<>();
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        /**
         * Adds the page and its title together, keeping page index and title index aligned.
         */
        private void addPager(Fragment fragment, String title) {
            listFragment.add(fragment);
            listTitle.add(title);
        }
    }

}
