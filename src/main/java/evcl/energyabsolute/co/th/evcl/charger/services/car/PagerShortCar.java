/*
 * Shows one saved car as a pager page. The car record arrives Parceler-wrapped under the "data"
 * argument; its text fields go to the layout's bindings, and each known connector type adds an
 * icon. The edit and remove icons hand that same record to the parent fragment, which must be a
 * ServiceUnit. The arguments are read in onCreateView, so the binding done in onViewCreated relies
 * on that call having run first.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.charger.station.information.ServiceUnit;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPagerShortCarBinding;

import java.util.Objects;

import org.parceler.Parcels;

public class PagerShortCar extends Fragment {
    private ItemPagerShortCarBinding B;
    private Bundle bundle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.item_pager_short_car, container, false);
        bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any exception in this block is only logged, such as missing arguments, a parent
            // fragment that is not a ServiceUnit, or a null connector list. Fields set before the
            // failure stay shown, and the icons keep no listeners.
            ClassCar.data d = (ClassCar.data) Parcels.unwrap(bundle.getParcelable("data"));
            if(d != null){
                B.setCarBrandName(d.carBrandName);
                B.setCarLicense(d.carLicense);
                B.setCarModelName(d.carModelName);
                B.setProvince(d.provinceName);
                B.setBattery(d.battery);
                B.setOnBoard(d.onBoard);
                B.setCarType(d.symbol);
                // Ids with no drawable are skipped: for ids "1", "3" and "9", two icons are added.
                for (String id : d.connectorTypeId){
                    int result = getConnectorIMG(id);
                    if(result != 0){
                        ImageView imageView = new ImageView(getContext());
                        imageView.setImageResource(result);
                        B.gConnectorimg.addView(imageView);
                    }
                }

                ServiceUnit parent = (ServiceUnit)getParentFragment();

                B.icEditCar.setOnClickListener(e->{
                    Objects.requireNonNull(parent).onEditCar(d);
                }); // edit Car

                B.icRemoveCar.setOnClickListener(e->{
                    Objects.requireNonNull(parent).onRemoveCar(d);
                }); // delete car

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Maps a connector type id to its drawable and returns 0 for any other id, so the caller can
     * skip it.
     */
    private int getConnectorIMG(String connector){
        switch (connector){
            case "1":
                return R.drawable.ic_connector_type_1_green;
            case "2":
                return R.drawable.ic_connector_type_2_green;
            case "3":
                return R.drawable.ic_connector_ccs_2_green;
            default:
                return 0;
        }
    }

    private ItemClickListener mClickListener;
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setClickListenerEdit(ItemClickListener itemClickListener){
        mClickListener = itemClickListener;
    }

}
