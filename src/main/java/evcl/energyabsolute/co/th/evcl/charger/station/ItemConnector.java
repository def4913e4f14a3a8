/*
 * Shows one charger group passed in through its arguments. It shows the group's name and
 * description, then a block per charger model with its picture, name and description, and under
 * each model a box per connector with a spacer after each box. onCreateView stores the argument
 * bundle and onViewCreated builds the views from it. The bundle must therefore hold a
 * Parceler-wrapped groupCharger under "data" when the fragment is created.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;
import evcl.energyabsolute.co.th.evcl.databinding.ItemBoxConnectorBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutInformationConnectorBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemConnectorBinding;

import org.parceler.Parcels;

public class ItemConnector  extends Fragment {
    /**
     * Set in onCreateView and read by setUpData, which runs after it from onViewCreated.
     */
    private Bundle bundle;
    private LayoutInformationConnectorBinding B;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_information_connector, container, false);
        this.bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpData();
    }

    /**
     * All building happens inside one try, so an exception partway, for example from a null model
     * or connector list, stops the build and leaves the views already added on screen.
     */
    private void setUpData() {
        try {
            ClassStation.groupCharger connectors = Parcels.unwrap(bundle.getParcelable("data"));
            // A null result adds nothing, leaving only the empty layout.
            if (connectors != null){
                B.setName(connectors.name);
                // A null or empty description stays hidden.
                if (connectors.description != null && !connectors.description.isEmpty()){
                    B.description.setVisibility(View.VISIBLE);
                    B.description.setText(connectors.description);
                }
                if (connectors.listChargerModel.size() > 0){
                    // Each model gets its own inflated layout, and that layout is appended to
                    // B.layout only after its connector boxes are filled.
                    for (ClassStation.groupChargerModel model : connectors.listChargerModel){
                        LayoutItemConnectorBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_item_connector, null, false);
                        // The picture path is appended to the API base URL, and Picasso loads the
                        // image into the model icon asynchronously.
                        Picasso.get().load(Config.apiURL() + model.picture).into(layoutBinding.icChargerModel);
                        layoutBinding.setName(model.name);
                        layoutBinding.setDescription(model.description);

                        for (ClassStation.listConnector connector : model.listConnectors){
                            ItemBoxConnectorBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_box_connector, null, false);
                            // The binding variables fill the box text; the icon is chosen by the
                            // switch below.
                            itemBinding.setConnectorType(connector.connectorTypeName);
                            itemBinding.setParkingLot(connector.parkingLot);
                            itemBinding.setConnectorName(connector.connectorName);
                            itemBinding.setPower(connector.dischargeElectricity);

                            layoutBinding.layoutConnector.addView(itemBinding.getRoot());
                            // After each connector box, a plain FrameLayout 5 pixels tall is added
                            // as a spacer; it needs a Context, so it is skipped when the fragment
                            // is no longer attached to an activity.
                            if (getActivity() != null){
                                FrameLayout line = new FrameLayout(getActivity());
                                line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
                                layoutBinding.layoutConnector.addView(line);
                            }
                            // A null id matches no case. Unmatched ids keep the layout's default
                            // icon.
                            switch (String.valueOf(connector.connectorTypeId)){
                                case "1": //Type 1
                                    // connectorAvailable picks the green icon; otherwise the gray
                                    // one is used.
                                    if (connector.connectorAvailable){
                                        itemBinding.icConnector.setImageResource(R.drawable.ic_connector_type_1_green);
                                    } else {
                                        itemBinding.icConnector.setImageResource(R.drawable.ic_connector_type_1_gray);
                                    }
                                    break;
                                case "2": //Type 2
                                    if (connector.connectorAvailable){
                                        itemBinding.icConnector.setImageResource(R.drawable.ic_connector_type_2_green);
                                    } else {
                                        itemBinding.icConnector.setImageResource(R.drawable.ic_connector_type_2_gray);
                                    }
                                    break;
                                case "3": //CCS 2
                                    if (connector.connectorAvailable){
                                        itemBinding.icConnector.setImageResource(R.drawable.ic_connector_ccs_2_green);
                                    } else {
                                        itemBinding.icConnector.setImageResource(R.drawable.ic_connector_ccs_2_gray);
                                    }
                                    break;
                            }
                        }
                        // The model block is added to the page complete, with all its connector
                        // boxes and spacers already inside.
                        B.layout.addView(layoutBinding.getRoot());
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
