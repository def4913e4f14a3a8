/*
 * Shows one connector's details from the JSON in the "data" extra, which the details screen fills
 * with a connector object, and shows the station name from the separate "name" extra. It sets the
 * type, power and connector icon, then adds one text line per entry in "tariffs_ids". Errors are
 * caught and printed, leaving whatever was already set.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTariffsOcpiBinding;

import org.json.JSONArray;
import org.json.JSONObject;

public class StationTariffsOCPI  extends AppCompatActivity {
    /**
     * Context used to create the tariff text views.
     */
    private final Activity activity = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutTariffsOcpiBinding B = DataBindingUtil.setContentView(activity, R.layout.layout_tariffs_ocpi);

        // Set up outside the try, so back navigation works even when the data fails to parse.
        B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        B.toolbar.setNavigationOnClickListener((view) -> onBackPressed());

        try {

            Intent intent = getIntent();
            String data = intent.getStringExtra("data");
            JSONObject object = new JSONObject(data);

            // The name comes from its own extra rather than from the connector JSON.
            B.name.setText(intent.getStringExtra("name"));
            B.type.setText(object.getString("type"));
            B.power.setText(object.getString("power"));
            // The status is read before the switch. If "evse_status" is missing, the exception
            // skips the icon and the tariff list.
            String status = object.getString("evse_status");

            // Same icon rule as the details rows: green only when the status is exactly
            // "AVAILABLE", and the not-found icon for unknown types.
            switch (object.getString("connector_type_id")) {
                    case "1":
                        if(status.equals("AVAILABLE")) {
                            B.imageConnector.setImageResource(R.drawable.ic_connector_type_1_green);
                        } else {
                            B.imageConnector.setImageResource(R.drawable.ic_connector_type_1_gray);
                        }
                        break;
                    case "2":
                        if(status.equals("AVAILABLE")) {
                            B.imageConnector.setImageResource(R.drawable.ic_connector_type_2_green);
                        } else {
                            B.imageConnector.setImageResource(R.drawable.ic_connector_type_2_gray);
                        }
                        break;
                    case "3":
                        if(status.equals("AVAILABLE")) {
                            B.imageConnector.setImageResource(R.drawable.ic_connector_ccs_2_green);
                        } else {
                            B.imageConnector.setImageResource(R.drawable.ic_connector_ccs_2_gray);
                        }
                        break;
                    default:
                        B.imageConnector.setImageResource(R.drawable.icon_file_not_found);
                        break;
                }

            // Each tariff entry is an object, and only its "text" value is displayed, one TextView
            // per entry. An empty array adds nothing.
            JSONArray jsonArray = object.getJSONArray("tariffs_ids");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object_list = jsonArray.getJSONObject(i);

                TextView tariff_id = new TextView(activity);
                tariff_id.setText(object_list.getString("text"));
                CustomFont.customFont(tariff_id);
                B.listItem.addView(tariff_id);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
