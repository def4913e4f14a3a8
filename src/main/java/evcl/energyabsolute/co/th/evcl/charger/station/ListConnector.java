/*
 * Shows the charger connectors of one station as swipeable tabs, one page per charger-type group.
 * The station id is read from the fragment arguments under "id" and sent through
 * ConnectorServices. The reply reaches onSetUp, which builds one ItemConnector page per group and
 * adds it through the inner PagerAdapter. It then links the tabs to the pager and swaps each tab's
 * default view for a custom header in the app font. The adapter and the fragment share listTitle,
 * so tab j takes its text from the title added with page j.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ConnectorServices;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTabConnectorBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcels;

public class ListConnector extends Fragment {

    /**
     * Binding for the tab layout; the pager and tabLayout views that onSetUp fills are reached
     * through it.
     */
    private LayoutTabConnectorBinding B;
    /**
     * Tab titles in page order, written only through PagerAdapter.addPager so that index j always
     * matches page j and tab j.
     */
    private final List<String> listTitle = new ArrayList<>();
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_tab_connector, container, false);
        // Kept here because getConnector runs later, in onViewCreated, and needs it for the
        // station id.
        bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getConnector();
    }

    private void getConnector() {
        try {
            // If no arguments were set, this throws; the exception is only printed and no request
            // is sent.
            final String id = bundle.getString("id");
            new ConnectorServices(getActivity())
                    .isAuthentication()
                    .stationId(id)
                    .response(this::onSetUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSetUp(final ClassStation.connector model) {
        try {
            B.pager.clearAnimation();
            // Emptied before the rebuild so titles from an earlier response are not placed ahead
            // of the new ones, which would mislabel the tabs.
            listTitle.clear();
            final PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
            for (ClassStation.groupCharger item : model.getData()) {
                Fragment fr = new ItemConnector();
                Bundle bundle = new Bundle();
                // Each page gets its own group, wrapped with Parceler under the key "data".
                bundle.putParcelable("data", Parcels.wrap(item));
                fr.setArguments(bundle);
                adapter.addPager(fr, item.charger_type_name);
            }
            B.pager.setAdapter(adapter);
            B.tabLayout.setupWithViewPager(B.pager);
            // The TabLayout's first child holds one view per tab, so its child count equals the
            // page count; for example, three groups give three tabs.
            final ViewGroup vg = (ViewGroup) B.tabLayout.getChildAt(0);
            final Typeface typeFace = CustomFont.getTypeFace(getActivity());
            final int tabsCount = vg.getChildCount();
            // Replace each tab's default view with the custom header layout
            for (int j = 0; j < tabsCount; j++) {
                final FrameLayout tabView = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_header, null, false);
                final TextView tv = tabView.findViewById(R.id.title);
                tv.setText(listTitle.get(j));
                tv.setTypeface(typeFace, Typeface.BOLD);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                final FrameLayout line = tabView.findViewById(R.id.line);
                // The header's line view is hidden on the first tab only; with two tabs, only the
                // second shows it.
                if (j == 0) {
                    line.setVisibility(View.GONE);
                }
                TabLayout.Tab tab = Objects.requireNonNull(B.tabLayout.getTabAt(j));
                tab.setCustomView(tabView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> listFragment = new ArrayList<>();

        PagerAdapter(FragmentManager fm) {
            // Only the page on screen is moved to resumed; the other pages stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Returns a page built in advance; onSetUp creates every page before this adapter is
            // attached.
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        private void addPager(Fragment pagerAdapterModel, String fragmentTitle) {
            listFragment.add(pagerAdapterModel);
            // Adding to both lists in one call keeps fragments and titles at the same indices.
            listTitle.add(fragmentTitle);
        }

    }

}
