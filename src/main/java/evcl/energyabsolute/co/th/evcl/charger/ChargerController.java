package evcl.energyabsolute.co.th.evcl.charger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.LocaleManager;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.charger.map.MapChargerController;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBinding;

/**
 * Entry of the charger section (opened from Home): hosts the station map and turns on location
 * when the map asks for it.
 */
public class ChargerController extends AppCompatActivity implements ChargerInterface.onRequestGPS {

    private final Activity activity = this;

    /**
     * The map asks again on every camera idle without a fix, so only one dialog is shown at a time.
     */
    private boolean isShowDialogGPS = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            LocaleManager.setLocale(this, new Config(getApplicationContext()).getLanguage());

            MainControllerBinding B = DataBindingUtil.setContentView(activity, R.layout.main_controller);

            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            B.toolbarName.setText(getResources().getString(R.string.charger));

            onStartFragment(B.container.getId(), new MapChargerController());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestGPS() {
        try {

            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // No fix while a provider is on only needs time; the user is asked only when both
            // providers are off.
            if (manager == null || isShowDialogGPS
                    || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return;
            }

            isShowDialogGPS = true;
            new CustomizeDialog.ShowDialog(activity)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.warning))
                    .setContent(getResources().getString(R.string.permissionLocation))
                    .onClickListener(() -> {
                        isShowDialogGPS = false;
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    })
                    .onCancelListener(() -> isShowDialogGPS = false)
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
