/*
 * Shows the filter screen: a list of on/off rows for agencies, station statuses and power types,
 * grouped under a header per group. FilterServices loads the rows with their saved state; when it
 * answers, an adapter is built and each toggle is passed to onManageFilter. That method rereads
 * the group's saved selection from Config, rebuilds it as a comma-joined list of ids with the
 * toggled id added or removed, and writes it back under the group's key. Each toggle is saved at
 * once, so there is no separate apply step.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.charger.map.MapClusterRenderer;
import evcl.energyabsolute.co.th.evcl.databinding.ItemFilterBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFilterBinding;

import java.util.List;
import java.util.Map;

public class FilterStation extends AppCompatActivity {
    private LayoutFilterBinding B;
    private final Activity activity = this;
    /**
     * Each flag is set the first time a row of its group is bound and is never reset. The header
     * appears only on the first row of each group, which assumes the list is grouped by code.
     */
    private boolean firstHeaderStation = false;
    private boolean firstHeaderCharger = false;
    private boolean firstHeaderConnector = false;
    /**
     * Shared by all rows: set by a row click and cleared by the switch callback that click
     * triggers, so the change is reported only once.
     */
    private boolean onClick = false;
    private final Config config = new Config(this);

    /**
     * Reports one toggle: the row's group code, its id and its new state.
     */
    public interface onItemSelectListener {
        void onSelect(int code, String id, boolean isSelect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            B = DataBindingUtil.setContentView(activity, R.layout.layout_filter);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);

            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(view -> onBackPressed());

            B.recyclerView.setLayoutManager(mLayoutManager);
            B.recyclerView.setNestedScrollingEnabled(false);
            B.recyclerView.setHasFixedSize(true);
            B.recyclerView.setItemViewCacheSize(20);
            // The adapter is created only inside the callback, so the list stays empty until the
            // request succeeds.
            new FilterServices(activity, listFilter -> {

                AdapterFilter adapter = new AdapterFilter(listFilter);
                B.recyclerView.setAdapter(adapter);

                // Every toggle is saved straight to Config; the rows' isSelect values and Config
                // are updated together.
                adapter.onItemSelectedListener((code, id, isSelect) -> onManageFilter(code, id, isSelect));

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the flat row list to item_filter views; it mutates the passed rows' isSelect in place
     * when the user toggles them.
     */
    private class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.ViewHolder> {
        private Context context;
        private final List<FilterServices.ClassFilter.detail> listFilter;

        private onItemSelectListener listener;

        void onItemSelectedListener(onItemSelectListener s) {
            this.listener = s;
        }

        AdapterFilter(List<FilterServices.ClassFilter.detail> listFilter) {
            this.listFilter = listFilter;
        }

        /**
         * Applies the custom font; it uses the context captured in onCreateViewHolder, so it must
         * run after that method has set it.
         */
        private void setStyle(ItemFilterBinding B) {
            try {
                Typeface mTypeface = CustomFont.getTypeFace(context);
                CustomFont.setFontTextView(B.name, mTypeface, 14);
                CustomFont.setFontTextViewBold(B.header, mTypeface, 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemFilterBinding B;

            ViewHolder(ItemFilterBinding B) {
                super(B.getRoot());
                this.B = B;
                setStyle(this.B);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // Saved for setStyle and for reading header strings while binding.
            context = parent.getContext();
            ItemFilterBinding B = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter, parent, false);
            return new ViewHolder(B);
        }

        @Override
        public void onBindViewHolder(final ViewHolder mViewHolder, final int position) {
            try {
                final int[] drawable = {0};

                final FilterServices.ClassFilter.detail classData = listFilter.get(position);

                mViewHolder.B.name.setText(classData.name);

                // The old listener is removed before setChecked, because a recycled view still
                // holds the previous row's listener and would report a change that the user did
                // not make.
                mViewHolder.B.switcher.setOnCheckedChangeListener(null);
                mViewHolder.B.switcher.setChecked(classData.isSelect);
                // Hidden by default so a recycled view that once held a header does not keep
                // showing it.
                mViewHolder.B.header.setVisibility(View.GONE);

                // Codes other than 101, 102 and 103 get no header and keep the view's previous
                // icon.
                switch (classData.code) {

                    case 101:
                        if (isFirstOfGroup(position)) {
                            firstHeaderStation = true;
                            mViewHolder.B.header.setText(context.getResources().getString(R.string.agency));
                            mViewHolder.B.header.setVisibility(View.VISIBLE);
                        }
                        // Agency ids "1" to "4" have their own marker icons; any other id falls
                        // back to the generic open marker.
                        switch (classData.id) {
                            case "1":
                                drawable[0] = R.drawable.icon_marker_egat;
                                break;
                            case "2":
                                drawable[0] = R.drawable.icon_marker_or;
                                break;
                            case "3":
                                drawable[0] = R.drawable.icon_marker_mea;
                                break;
                            case "4":
                                drawable[0] = R.drawable.icon_marker_pea;
                                break;
                            default:
                                drawable[0] = R.drawable.ic_marker_open;
                                break;
                        }
                        mViewHolder.B.icon.setImageResource(drawable[0]);
                        break;

                    case 102:
                        if (isFirstOfGroup(position)) {
                            firstHeaderCharger = true;
                            mViewHolder.B.header.setText(context.getResources().getString(R.string.station_status_for_eaanywhere));
                            mViewHolder.B.header.setVisibility(View.VISIBLE);
                        }

                        // Status ids are numeric strings; a non-numeric id throws here and the
                        // exception is caught below, leaving that row partly bound.
                        mViewHolder.B.icon.setImageResource(MapClusterRenderer.getMarkerIMG(Integer.parseInt(classData.id)));

                        break;

                    case 103:
                        if (isFirstOfGroup(position)) {
                            firstHeaderConnector = true;
                            mViewHolder.B.header.setText(context.getResources().getString(R.string.connectorType));
                            mViewHolder.B.header.setVisibility(View.VISIBLE);
                        }
                        // The three AC phase ids share the AC icon; every other power type id gets
                        // the DC icon.
                        switch (classData.id) {
                            case "AC_1_PHASE":
                            case "AC_2_PHASE":
                            case "AC_3_PHASE":
                                drawable[0] = R.drawable.ic_charger_ac_green;
                                break;
                            default:
                                drawable[0] = R.drawable.ic_charger_dc_green;
                                break;
                        }
                        mViewHolder.B.icon.setImageResource(drawable[0]);

                        break;
                }

                // Tapping anywhere on the row flips the state; onClick is set first so the switch
                // callback fired by setChecked does not report it a second time.
                mViewHolder.B.selected.setOnClickListener(view -> {
                    onClick = true;
                    classData.isSelect = !classData.isSelect;
                    mViewHolder.B.switcher.setChecked(classData.isSelect);
                    if (listener != null)
                        listener.onSelect(classData.code, classData.id, classData.isSelect);
                });

                // A row click already reported the change, so the switch callback it triggers is skipped once
                mViewHolder.B.switcher.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (!onClick) {
                        classData.isSelect = isChecked;
                        if (listener != null)
                            listener.onSelect(classData.code, classData.id, classData.isSelect);
                    } else {
                        onClick = false;
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * True for the first row and for any row whose code differs from the row before, e.g.
         * codes 101,101,102 give true, false, true.
         */
        private boolean isFirstOfGroup(int position) {
            return position == 0 || listFilter.get(position - 1).code != listFilter.get(position).code;
        }

        @Override
        public int getItemCount() {
            return listFilter.size();
        }
    }

    /**
     * Only codes 101, 102 and 103 are mapped to a Config key; each call reads the current saved
     * value, so successive toggles build on one another.
     */
    private void onManageFilter(int code, String id, boolean isSelect) {
        try {
            String value = "";
            Map<String, String> map = null;
            String key = "";

            switch (code) {
                case 101:
                    map = Functions.convertStringToMap(config.getFilterAgency());
                    key = "filter_agency";
                    value = manageFilter(map, id, isSelect);
                    break;
                case 102:
                    map = Functions.convertStringToMap(this.config.getFilterStationStatus());
                    key = "filter_station_status";
                    value = manageFilter(map, id, isSelect);
                    break;
                case 103:
                    map = Functions.convertStringToMap(this.config.getFilterPowerType());
                    key = "filter_power_type";
                    value = manageFilter(map, id, isSelect);
                    break;
            }
            this.config.setConfig(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the new saved value for one group from its current map: the map's keys are the
     * selected ids, and the result joins them with commas.
     */
    private String manageFilter(Map<String, String> map, String id, boolean isSelect) {
        String value = "";
        try {
            StringBuilder mValue = new StringBuilder();
            if (isSelect) {
                // On select the new id is placed first, then the existing keys in the map's
                // iteration order, e.g. keys {2,3} and id 1 give "1,2,3,".
                mValue.append(id).append(",");
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    mValue.append(entry.getKey()).append(",");
                }
            } else {
                // On deselect every key except id is kept, e.g. keys {2,3} and id 2 give "3,".
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (!entry.getKey().equals(id)) {
                        mValue.append(entry.getKey()).append(",");
                    }
                }
            }
            // Drops the trailing comma, so "3," becomes "3"; when nothing was appended the value
            // stays "" and the group is saved as having no selection.
            if (!mValue.toString().trim().isEmpty()) {
                String x = mValue.toString().trim();
                value = x.substring(0, x.lastIndexOf(","));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
