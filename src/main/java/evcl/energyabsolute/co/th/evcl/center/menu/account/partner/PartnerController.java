/*
 * Hosts the partner screens in one activity. Each newInstance starts it with an "action" extra,
 * and with "owner_id" for the owner screen. onCreate applies the saved language and, when location
 * permissions are granted, stores the most accurate last known device position in MapLocation. It
 * then sets up the toolbar and places either Partnership or OwnerStation in the container
 * according to the action. Any exception during setup is only logged.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.partner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.charger.map.MapLocation;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

import java.util.List;

public class PartnerController extends AppCompatActivity {

    private final Activity activity = this;

    /**
     * Opens the partner grid; PARTNERSHIP is the action value that onCreate tests for.
     */
    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, PartnerController.class).putExtra("action", "PARTNERSHIP"));
    }

    /**
     * Opens one owner's stations; owner_id is copied into the fragment arguments that OwnerStation
     * reads.
     */
    public static void newInstance(Context context, String id) {
        context.startActivity(new Intent(context, PartnerController.class).putExtra("action", "OWNER_STATION").putExtra("owner_id", id));
    }

    /**
     * Lint's location-permission warning is suppressed because getLastKnownLocation is only
     * reached inside the explicit check of both permissions below.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // Runs before the layout is set and before the toolbar strings are read.
            LocaleManager.setLocale(this, new Config(getApplicationContext()).getLanguage());

            // Both fine and coarse permission are required; if either is missing, MapLocation is
            // left as it was.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                LocationManager location = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                Location locationGPS = null;

                if (location != null) {

                    // Only enabled providers are asked, and any with no cached fix return null and
                    // are skipped.
                    List<String> provider = location.getProviders(true);

                    for (String p : provider) {

                        Location loc = location.getLastKnownLocation(p);
                        if (loc == null)
                            continue;

                        // keep the most accurate last known location
                        if (locationGPS == null || loc.getAccuracy() < locationGPS.getAccuracy()) {
                            // getAccuracy is a radius in metres, so smaller wins: with gps at 5
                            // and network at 30, the gps fix is kept.
                            locationGPS = loc;
                        }
                    }
                }

                if (locationGPS != null)
                    MapLocation.setCurrent(locationGPS.getLatitude(), locationGPS.getLongitude());
            }

            MainControllerBinding binding = DataBindingUtil.setContentView(activity, R.layout.main_controller);

            Intent intent = getIntent();
            String action = intent.getStringExtra("action");

            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            // A null action leaves the container empty. Any action other than PARTNERSHIP, not
            // just OWNER_STATION, opens the owner screen.
            if (action != null) {

                if (action.equals("PARTNERSHIP")) {

                    binding.toolbarName.setText(getResources().getString(R.string.partnership));
                    onStartFragment(binding.container.getId(), new Partnership());

                } else {

                    binding.toolbarName.setText(getResources().getString(R.string.station));

                    Bundle bundle = new Bundle();
                    bundle.putString("owner_id", intent.getStringExtra("owner_id"));

                    Fragment fragment = new OwnerStation();
                    fragment.setArguments(bundle);
                    onStartFragment(binding.container.getId(), fragment);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
