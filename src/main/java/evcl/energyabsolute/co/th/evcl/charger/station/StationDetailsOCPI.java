/*
 * Shows one charging station's details that are fetched from a server. On create it reads a
 * station id from the launching intent, shows a progress dialog, and sends the id together with
 * the device's current coordinates in an authenticated request. When the response arrives, the
 * callback fills the bound layout with the station name, operator logo, status and distance. It
 * then builds one row per connector, and each row opens the tariff screen with that connector's
 * JSON. The open-times row passes the whole station object to the opening-times screen, and two
 * buttons launch the operator's app (or its store page) or a maps route. Parse or network errors
 * only dismiss the dialog and print the stack trace, so whatever was filled before the failure
 * stays on screen.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.charger.map.MapLocation;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStationOcpiBinding;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StationDetailsOCPI extends AppCompatActivity {

    /**
     * Holds this activity so the response callback and the lambdas can use it as a context, since
     * `this` inside the anonymous Callback refers to the callback.
     */
    private final Activity activity = this;
    /**
     * Assigned in onCreate before the request is sent, because the response callback writes every
     * view through it.
     */
    private LayoutStationOcpiBinding B;
    /**
     * Kept as a field so the success callback, the failure callback and the outer catch can all
     * dismiss it. It stays null if an exception is thrown before it is built.
     */
    private CustomizeDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        B = DataBindingUtil.setContentView(activity, R.layout.layout_station_ocpi);

        try {

            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener((view) -> onBackPressed());

            Intent intent = getIntent();
            // The id extra is sent exactly as received from whatever started this screen.
            String id = intent.getStringExtra("id");

            // Shown before the request starts, and each of the three exit paths (success, failure,
            // outer catch) dismisses it.
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getSupportFragmentManager(), "");

            // Starts from the default parameter map that HttpManager supplies for this activity,
            // then adds the request-specific keys.
            Map<String, String> hashMap = HttpManager.getParamDefault(activity);
            hashMap.put("id", id);

            // If getCurrent returns null, reading latitude throws, and the outer catch dismisses
            // the dialog without sending any request.
            LatLng currentLocation = MapLocation.getCurrent();

            hashMap.put("cur_lat", String.valueOf(currentLocation.latitude));
            hashMap.put("cur_lon", String.valueOf(currentLocation.longitude));

            // Builds an authenticated client for the CENTERS base and calls the service's Get with
            // "stations", "ocpi" and the parameter map. enqueue returns at once, and the result
            // arrives later in onResponse or onFailure.
            new HttpManager(activity)
                    .isAuthentication()
                    .init(HttpManager.CENTERS)
                    .getService()
                    .Get("stations", "ocpi" , hashMap)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> responseBody) {
                            try {


                                // Dismissed before any parsing, so the dialog still closes when a
                                // line below throws. The state-loss variant does not throw if the
                                // activity state has already been saved.
                                dialog.dismissAllowingStateLoss();

                                // Retrofit gives a null body for unsuccessful HTTP responses, so
                                // such a response throws here and ends in the catch at the bottom
                                // of this method.
                                JsonObject data = Objects.requireNonNull(responseBody.body());

                                // Re-serializes the Gson tree into an org.json object, whose
                                // getters throw JSONException on a missing key instead of
                                // returning null.
                                JSONObject jsonObject = new JSONObject(data.toString());
                                // Station fields sit under "data". Each getString below throws if
                                // its key is absent, which stops the screen from being filled past
                                // that point.
                                JSONObject Items = jsonObject.getJSONObject("data");

                                B.stationName.setText(Items.getString("name"));
                                B.agency.setText(Items.getString("agency"));
                                B.address.setText(Items.getString("address"));
                                B.openTime.setText(Items.getString("today"));
                                B.distance.setText(Items.getString("distance"));

                                // ocpi_id selects the operator logo and map marker. Only "1" to
                                // "4" are handled, and any other value leaves both images as the
                                // layout defined them.
                                switch (Items.getString("ocpi_id")) {
                                    case "1":
                                        // Logo
                                        B.logo.setImageResource(R.drawable.logo_egat);
                                        // marker
                                        B.icStatus.setImageResource(R.drawable.icon_marker_egat);
                                        break;
                                    case "2":
                                        // Logo
                                        B.logo.setImageResource(R.drawable.logo_or);
                                        // marker
                                        B.icStatus.setImageResource(R.drawable.icon_marker_or);
                                        break;
                                    case "3":
                                        // Logo
                                        B.logo.setImageResource(R.drawable.logo_mea);
                                        // marker
                                        B.icStatus.setImageResource(R.drawable.icon_marker_mea);
                                        break;
                                    case "4":
                                        // Logo
                                        B.logo.setImageResource(R.drawable.logo_pea);
                                        // marker
                                        B.icStatus.setImageResource(R.drawable.icon_marker_pea);
                                        break;
                                }

                                B.status.setText(Items.getString("status"));

                                // Captures Items, so the open-times screen receives the full
                                // station JSON as a string and reads its "name" and
                                // "opening_times".
                                B.layoutOpenTime.setOnClickListener((view) -> {
                                    Intent intentOpenTime = new Intent(activity, StationOpenTimesOCPI.class);
                                    intentOpenTime.putExtra("data", Items.toString());
                                    startActivity(intentOpenTime);
                                });
                                // Each connector appends a horizontal row plus a divider to
                                // layoutConnector. An empty array leaves the container empty.
                                JSONArray list_connector = Items.getJSONArray("list_connector");
                                for (int i = 0; i < list_connector.length(); i++) {
                                    JSONObject Item_list = list_connector.getJSONObject(i);

                                    LinearLayout layout = new LinearLayout(activity);
                                    layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    layout.setOrientation(LinearLayout.HORIZONTAL);
                                    {
                                        FrameLayout container = new FrameLayout(activity);
                                        // Width 0 with weights 0.20 here and 0.8 for the text
                                        // column splits the row width 20/80.
                                        container.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.20f));

                                        ImageView imageView = new ImageView(activity);
                                        // 150 by 150 is in pixels, not dp, so the icon's physical
                                        // size depends on screen density.
                                        imageView.setLayoutParams(new LinearLayout.LayoutParams(150, 150));

                                        // The status and the connector type choose the icon. Types
                                        // "1", "2" and "3" are green only when the status equals
                                        // "AVAILABLE" exactly (case-sensitive) and gray otherwise.
                                        // For example, type "3" with "CHARGING" shows the gray CCS
                                        // icon. Any other type shows the not-found icon whatever
                                        // the status.
                                        String status = Item_list.getString("evse_status");
                                        switch (Item_list.getString("connector_type_id")) {
                                            case "1":
                                                if(status.equals("AVAILABLE")) {
                                                    imageView.setImageResource(R.drawable.ic_connector_type_1_green);
                                                } else {
                                                    imageView.setImageResource(R.drawable.ic_connector_type_1_gray);
                                                }
                                                break;
                                            case "2":
                                                if(status.equals("AVAILABLE")) {
                                                    imageView.setImageResource(R.drawable.ic_connector_type_2_green);
                                                } else {
                                                    imageView.setImageResource(R.drawable.ic_connector_type_2_gray);
                                                }
                                                break;
                                            case "3":
                                                if(status.equals("AVAILABLE")) {
                                                    imageView.setImageResource(R.drawable.ic_connector_ccs_2_green);
                                                } else {
                                                    imageView.setImageResource(R.drawable.ic_connector_ccs_2_gray);
                                                }
                                                break;
                                            default:
                                                imageView.setImageResource(R.drawable.icon_file_not_found);
                                                break;
                                        }
                                        container.addView(imageView);
                                        layout.addView(container);
                                    }


                                    {
                                        // The second column stacks the connector type over its
                                        // power and is vertically centered against the icon.
                                        LinearLayout container = new LinearLayout(activity);
                                        container.setOrientation(LinearLayout.VERTICAL);

                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);
                                        layoutParams.gravity = Gravity.CENTER_VERTICAL;

                                        container.setLayoutParams(layoutParams);

                                        TextView Type = new TextView(activity);
                                        Type.setText(Item_list.getString("type"));
                                        CustomFont.customFont(Type);
                                        container.addView(Type);

                                        TextView Power = new TextView(activity);
                                        Power.setText(Item_list.getString("power"));
                                        CustomFont.customFont(Power);
                                        container.addView(Power);

                                        layout.addView(container);
                                    }
                                    B.layoutConnector.addView(layout);

                                    {
                                        // Divider made of a 50px frame holding a 1px line with a
                                        // 25px top margin. The line sits at 25px, leaving 24px
                                        // below it.
                                        FrameLayout frameLayout = new FrameLayout(activity);
                                        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));

                                        FrameLayout horizontalLine = new FrameLayout(activity);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

                                        layoutParams.topMargin = 25;
                                        horizontalLine.setLayoutParams(layoutParams);
                                        horizontalLine.setBackgroundColor(Color.parseColor("#E9E9E9"));

                                        frameLayout.addView(horizontalLine);
                                        B.layoutConnector.addView(frameLayout);
                                    }

                                    // The listener is on the row only, so tapping the divider does
                                    // nothing. The tariff screen gets this connector's JSON plus
                                    // the station name.
                                    layout.setOnClickListener((view) -> {
                                        Intent intentTariffs = new Intent(activity, StationTariffsOCPI.class);
                                        intentTariffs.putExtra("data", Item_list.toString());

                                        // If reading the name fails, the tariff screen still
                                        // opens, just without the "name" extra.
                                        try {
                                            intentTariffs.putExtra("name", Items.getString("name"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        startActivity(intentTariffs);

                                    });

                                }

                                // Read once, outside the listener. A missing key throws here,
                                // which skips the remaining setup, so the navigation icon gets no
                                // listener.
                                final String packageName = Items.getString("package_android");
                                B.btnGettingStart.setOnClickListener(view -> {

                                    try {
                                        // Returns null when the package is not installed or has no
                                        // launcher activity. In that case the store details page
                                        // is opened through the market scheme instead. If no app
                                        // handles that URI, startActivity throws and the exception
                                        // is only printed.
                                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                                        if (launchIntent != null) {
                                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(launchIntent);
                                        } else {
                                            Intent intent_store = new Intent(Intent.ACTION_VIEW);
                                            intent_store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent_store.setData(Uri.parse("market://details?id=" + packageName));
                                            startActivity(intent_store);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                });

                                B.icNavigation.setOnClickListener(v -> {

                                    // Builds a directions URL from the current location to the
                                    // station, for example saddr=13.75,100.5&daddr=13.8,100.6.
                                    Uri url = null;
                                    try {
                                        url = Uri.parse("http://maps.google.com/maps?saddr=" + MapLocation.getCurrent().latitude+","+MapLocation.getCurrent().longitude+"&daddr="+Items.getDouble("latitude")+","+Items.getDouble("longitude"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    Intent intentMap = new Intent(Intent.ACTION_VIEW, url);
                                    startActivity(intentMap);

                                });

                            } catch (Exception e) {
                                // Catches the null-body and JSON failures above. The dialog has
                                // already been dismissed, and nothing is shown to the user.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            // Network or conversion failure: the dialog is closed and the error is
                            // only logged.
                            dialog.dismissAllowingStateLoss();
                            t.printStackTrace();
                        }
                    });

        } catch (Exception e) {
            // The dialog is null when the exception came before it was built, for example from the
            // toolbar setup.
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            e.printStackTrace();
        }

    }
}
