/*
 * Shows an add button that, when the fragment's "action" argument is 1, opens CarAction for a
 * result and turns the reply's extras into a ClassCar.data for the host activity. onAttach binds
 * the host as the updateAddCar listener for that same action value. onViewCreated wires the
 * button, and onActivityResult builds the car record from the reply and passes it to the listener.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.charger.services.car.CarAction;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAddBinding;

public class LayoutAdd extends Fragment {

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult; only replies
     * carrying it are turned into a car.
     */
    public static final int ADD_CAR = 1;

    private LayoutAddBinding B;
    private Bundle bundle;
    private updateAddCar updateCar;

    /**
     * Callback the host activity implements; it receives each car built from a successful
     * CarAction reply.
     */
    public interface updateAddCar{
        void onUpdateCar(ClassCar.data data);
    }

    public LayoutAdd() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_add, container, false);

        bundle = getArguments();

        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // getInt falls back to 0 when the key is absent, so without an "action" of 1 the
            // button gets a listener that does nothing.
            int action = bundle.getInt("action");

            B.add.setOnClickListener(v -> {

                if (action == 1){
                    startActivityForResult(new Intent(getActivity(), CarAction.class), ADD_CAR);
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or unrelated result is ignored; only ADD_CAR with RESULT_OK reaches the
        // listener.
        if (requestCode == ADD_CAR && resultCode == Activity.RESULT_OK){

            ClassCar.data item = new ClassCar.data();

            item.carLicense = data.getStringExtra("carLicense");
            // The reply's key is "carProvinceId" while the field is provinceId; any extra the
            // reply lacks is left null.
            item.provinceId = data.getStringExtra("carProvinceId");
            item.provinceName = data.getStringExtra("provinceName");
            item.carBrandName = data.getStringExtra("carBrandName");
            item.carBrandId = data.getStringExtra("carBrandId");
            item.carModelName = data.getStringExtra("carModelName");
            item.carModelId = data.getStringExtra("carModelId");
            item.onBoardCharger = data.getStringExtra("onBoardCharger");
            item.batterySize = data.getStringExtra("batterySize");
            item.onBoard = data.getStringExtra("onBoard");
            item.battery = data.getStringExtra("battery");
            item.picture = data.getStringExtra("picture");
            item.symbol = data.getStringExtra("symbol");
            item.chassisNo = data.getStringExtra("chassisNo");

            updateCar.onUpdateCar(item);

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            bundle = getArguments();

            int action = bundle.getInt("action", 0);

            // The host is taken as the listener only for action 1, the same value that makes the
            // button launch CarAction; a host that does not implement updateAddCar throws here,
            // and the catch leaves updateCar null.
            if (action == 1){
                updateCar = (updateAddCar) getActivity();
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
