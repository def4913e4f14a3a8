/*
 * Shows the connectors of one charger group on the DC tab as tappable boxes and reports the tapped
 * connector to StepCharger. setUpData unwraps the group from the "data" argument, inflates a row
 * for each charger model and a box for each connector, and records each box in a static map, keyed
 * by connector id, that every live DC fragment shares. When a box is tapped, the AC tab's
 * highlights are cleared first, once any AC fragment has set up its data. Then the tapped box
 * turns green, the rest of this map is reset, and StepCharger.selectConnector receives the choice.
 * setUpData flags the AC class that a DC view exists, and onDestroyView removes this instance's
 * boxes from the map.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.reserve;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;
import evcl.energyabsolute.co.th.evcl.databinding.ItemBoxConnectorBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutInformationConnectorBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemConnectorBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class onItemReserveConnectorDC extends Fragment {

    /**
     * Boxes of every live DC fragment, keyed by connector id; a later box with the same id
     * overwrites the earlier entry, so the earlier box is never highlighted again.
     */
    private static final Map<String, LinearLayout> mapLayout = new HashMap<>();
    /**
     * Tracks the boxes this instance created, so teardown leaves other instances' boxes in the
     * shared map.
     */
    private final List<LinearLayout> ownBoxes = new ArrayList<>();
    private LayoutInformationConnectorBinding B;
    private Bundle bundle;
    /**
     * Raised by the AC fragment's setUpData and not lowered anywhere here; it decides whether a
     * tap first clears the AC boxes.
     */
    private static boolean createViewAC;

    /**
     * Called from the AC fragment's setUpData.
     */
    static void updateViewAC() {
        createViewAC = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_information_connector, container, false);
        bundle = this.getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpData();
    }

    @Override
    public void onDestroyView() {
        // Drops each map entry whose value is one of this instance's boxes; entries from other
        // instances remain.
        mapLayout.values().removeAll(ownBoxes);
        ownBoxes.clear();
        super.onDestroyView();
    }

    private void setUpData() {
        try {
            // Tells the AC class that a DC view exists, before the group is unwrapped.
            onItemReserveConnectorAC.updateViewDC();
            // Missing arguments or a missing "data" entry throw here; the catch below leaves the
            // layout empty.
            ClassStation.groupCharger data = Parcels.unwrap(bundle.getParcelable("data"));
            if (data != null) {
                B.setName(data.name);
                // With an empty model list only the group name appears.
                if (data.listChargerModel.size() > 0) {
                    for (ClassStation.groupChargerModel object : data.listChargerModel) {
                        LayoutItemConnectorBinding itemConnector = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_item_connector, null, false);
                        // The model picture URL is Config.apiURL() followed by the picture path;
                        // Picasso loads it into the icon asynchronously.
                        Picasso.get().load(Config.apiURL() + object.picture).into(itemConnector.icChargerModel);
                        itemConnector.setName(object.name);
                        itemConnector.setDescription(object.description);
                        for (ClassStation.listConnector connectorObject : object.listConnectors) {
                            ItemBoxConnectorBinding itemBox = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_box_connector, null, false);
                            mapLayout.put(connectorObject.connectorId, itemBox.selected);
                            ownBoxes.add(itemBox.selected);
                            itemBox.setConnectorType(connectorObject.connectorTypeName);
                            itemBox.setParkingLot(connectorObject.parkingLot);
                            itemBox.setConnectorName(connectorObject.connectorName);
                            itemBox.setPower(connectorObject.dischargeElectricity);
                            itemConnector.layoutConnector.addView(itemBox.getRoot());

                            // A 5-pixel spacer follows every box, the last one included, and is
                            // skipped when the fragment has no activity.
                            if (getActivity() != null) {
                                FrameLayout frameLayout = new FrameLayout(getActivity());
                                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
                                itemConnector.layoutConnector.addView(frameLayout);
                            }

                            int resource;
                            // Type ids "1", "2" and "3" select the type 1, type 2 and CCS 2 icons,
                            // green when the connector is available and gray otherwise. Any other
                            // id, or none, maps to -1, matches no case and leaves the icon unset.
                            switch (String.valueOf(connectorObject.connectorTypeId)) {
                                case "1":
                                    resource = 0;
                                    break;
                                case "2":
                                    resource = 1;
                                    break;
                                case "3":
                                    resource = 2;
                                    break;
                                default:
                                    resource = -1;
                                    break;
                            }
                            switch (resource) {
                                case 0:
                                    if (connectorObject.connectorAvailable) {
                                        itemBox.icConnector.setImageResource(R.drawable.ic_connector_type_1_green);
                                    } else {
                                        itemBox.icConnector.setImageResource(R.drawable.ic_connector_type_1_gray);
                                    }
                                    break;
                                case 1:
                                    if (connectorObject.connectorAvailable) {
                                        itemBox.icConnector.setImageResource(R.drawable.ic_connector_type_2_green);
                                    } else {
                                        itemBox.icConnector.setImageResource(R.drawable.ic_connector_type_2_gray);
                                    }
                                    break;
                                case 2:
                                    if (connectorObject.connectorAvailable) {
                                        itemBox.icConnector.setImageResource(R.drawable.ic_connector_ccs_2_green);
                                    } else {
                                        itemBox.icConnector.setImageResource(R.drawable.ic_connector_ccs_2_gray);
                                    }
                                    break;
                            }

                            // The AC boxes are reset before selected runs, since selected touches
                            // only the boxes in this class's map.
                            itemBox.selected.setOnClickListener(v -> {
                                if (createViewAC) {
                                    onItemReserveConnectorAC.updateView();
                                }
                                selected(connectorObject.connectorId, connectorObject.processModeId, connectorObject.parkingLot, connectorObject.chargerId);
                            });
                        }
                        B.layout.addView(itemConnector.getRoot());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loops over the shared map, turning the box with the matching key green and calling
     * StepCharger.selectConnector, and resetting all other boxes. For example, with boxes X and Y,
     * tapping X leaves Y at default. An id no longer in the map highlights no box and sends no
     * choice.
     */
    private void selected(String connector_id, String process_mode_id, String parking_lot, String charger_id) {
        try {
            for (Map.Entry<String, LinearLayout> itemMap : mapLayout.entrySet()) {
                if (itemMap.getKey().equals(connector_id)) {
                    StepCharger.selectConnector(connector_id, process_mode_id, parking_lot, charger_id);
                    itemMap.getValue().setBackgroundResource(R.drawable.border_corners_green);
                } else {
                    itemMap.getValue().setBackgroundResource(R.drawable.border_corners_default);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from an AC box tap to return every DC box to the default border; only a
     * ClassCastException is caught.
     */
    static void updateView() {
        try {
            for (Map.Entry<String, LinearLayout> itemMap : mapLayout.entrySet())
                itemMap.getValue().setBackgroundResource(R.drawable.border_corners_default);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
