/*
 * Shows a list of ClassCar.data entries as RecyclerView rows, each filled with brand and model,
 * licence plate, province and a chassis-number line. The host registers one onItemClickListener.
 * Each row's edit and remove icons report that row's item to it with the action string "EDIT" or
 * "DELETE". The chassis label is read from resources when a holder is created, so it is set before
 * that holder is bound.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.databinding.ItemProfileCarManagementBinding;

import java.util.List;

public class AdapterProfileCarManagement extends RecyclerView.Adapter<AdapterProfileCarManagement.ViewHolder> {
    /**
     * Label put before each chassis number. It is filled in onCreateViewHolder, which runs before
     * any holder it returns is bound.
     */
    private String strChassisNo;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemProfileCarManagementBinding B;
        ViewHolder(ItemProfileCarManagementBinding binding) {
            super(binding.getRoot());
            this.B = binding;
        }
    }

    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read this list directly, so
     * the caller must notify the adapter after changing it.
     */
    private final List<ClassCar.data> listData;
    private onItemClickListener listener;
    /**
     * Replaces any earlier listener, so only one is kept. The row lambdas read this field when
     * clicked, so rows bound before a listener is set still reach the current one.
     */
    public  void onItemClickListener(onItemClickListener listener){
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClick(String Action ,ClassCar.data data);
    }

    public AdapterProfileCarManagement(List<ClassCar.data> listData) {
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProfileCarManagementBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.item_profile_car_management
                , parent
                , false);

        strChassisNo = parent.getResources().getString(R.string.chassisNo);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            final ClassCar.data data = listData.get(position);

            String carBrandModel = data.carBrandName+" ("+data.carModelName+")";
            holder.B.carBrandModel.setText(carBrandModel);
            holder.B.carLicense.setText(data.carLicense);
            holder.B.carProvince.setText(data.provinceName);
            // With a label L and chassis number N, the row shows "L N"; the label and the number
            // are joined by one space.
            String chassisNo = strChassisNo+" "+data.chassisNo;
            holder.B.carChassisNo.setText(chassisNo);

            holder.B.icEdit.setOnClickListener(v ->{
                listener.onClick("EDIT",data);
            });

            holder.B.icRemove.setOnClickListener(v ->{
                listener.onClick("DELETE",data);
            });

        } catch (Exception e) {
            // A failure while binding is only printed, and the recycled row keeps whatever its
            // views last showed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
