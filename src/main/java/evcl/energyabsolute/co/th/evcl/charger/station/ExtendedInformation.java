/*
 * Hosts one of three station information fragments in a single container, chosen by an "action"
 * extra. The newInstance overloads start the activity. onCreate reads the extras, sets the toolbar
 * and title bindings, and passes the station id to the chosen fragment through its arguments. When
 * a car is added through LayoutAdd, onUpdateCar forwards it to the fragment in the container if
 * that fragment is a ServiceUnit.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.charger.booking.LayoutAdd;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.charger.station.information.ExtraServices;
import evcl.energyabsolute.co.th.evcl.charger.station.information.ServiceParkingTime;
import evcl.energyabsolute.co.th.evcl.charger.station.information.ServiceUnit;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutExtendedInformationBinding;

public class ExtendedInformation extends AppCompatActivity implements LayoutAdd.updateAddCar {
    /**
     * Values of the "action" extra; a missing extra reads as 0, which is LIST_CONNECTOR.
     */
    public static final int LIST_CONNECTOR = 0;
    public static final int PROCESS_MODE = 1;
    public static final int EXTRA = 2;
    private final Activity activity = this;
    private LayoutExtendedInformationBinding b;
    /**
     * Puts only the action and station id, enough for LIST_CONNECTOR; PROCESS_MODE and EXTRA also
     * read process_mode_id and process_mode_name, which only the five-argument overload puts.
     */
    public static void newInstance(Context context, int action, String stationId) {
        Intent intent = new Intent(context, ExtendedInformation.class);
        intent.putExtra("action", action);
        intent.putExtra("id", stationId);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, int action, String stationId, String processModeId, String processModeTitle) {
        Intent intent = new Intent(context, ExtendedInformation.class);
        intent.putExtra("action", action);
        intent.putExtra("id", stationId);
        intent.putExtra("process_mode_id", processModeId);
        intent.putExtra("process_mode_name", processModeTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            b = DataBindingUtil.setContentView(activity, R.layout.layout_extended_information);
            b.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            b.toolbar.setNavigationOnClickListener(view -> onBackPressed());
            Intent intent = getIntent();
            int action = intent.getIntExtra("action", 0);
            String id = intent.getStringExtra("id");
            // An action outside the three constants matches no case and leaves the container empty
            // apart from the toolbar.
            switch (action){
                case LIST_CONNECTOR:
                    b.setToolbarTitle(getResources().getString(R.string.allChargerInStation));
                    b.setTitle(getResources().getString(R.string.charger));
                    Fragment listConnector = new ListConnector();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    listConnector.setArguments(bundle);
                    onStartFragment(b.container.getId(), listConnector);
                    break;
                case PROCESS_MODE:
                    String processModeId = intent.getStringExtra("process_mode_id");
                    b.setToolbarTitle(getResources().getString(R.string.serviceRate));
                    b.setTitle(intent.getStringExtra("process_mode_name"));
                    Fragment serviceRate = null;
                    bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("pId", processModeId);
                    // A process mode id of "1" selects ServiceUnit and any other id selects
                    // ServiceParkingTime; both receive the station id as "id" and the mode id as
                    // "pId".
                    if (processModeId.equals("1")){
                        serviceRate = new ServiceUnit();
                    } else {
                        serviceRate = new ServiceParkingTime();
                    }
                    serviceRate.setArguments(bundle);
                    onStartFragment(b.container.getId(), serviceRate);
                    break;
                case EXTRA:
                    // The process mode name serves as both the toolbar title and the page title
                    // for extra services.
                    b.setToolbarTitle(intent.getStringExtra("process_mode_name"));
                    b.setTitle(intent.getStringExtra("process_mode_name"));
                    Fragment extraServices = new ExtraServices();
                    bundle = new Bundle();
                    bundle.putString("id", id);
                    extraServices.setArguments(bundle);
                    onStartFragment(b.container.getId(), extraServices);
                    break;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateCar(ClassCar.data car) {
        try {
            // If the container holds a fragment other than ServiceUnit, the cast throws
            // ClassCastException and the catch prints it, so the car is not passed on. A null
            // result means no fragment is attached yet, and the car is likewise not passed on.
            ServiceUnit fragment = (ServiceUnit) getSupportFragmentManager().findFragmentById(b.container.getId());
            if (fragment != null){
                fragment.updateCar(car);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
