/*
 * Shows the user's cars in a list dialog and reports which row was tapped. Builder collects the
 * ClassCar list, the current selection index and a listener into a Controller; build() stores that
 * Controller in a static field, which init() then reads when the view is created. The adapter
 * marks the row whose index matches the selection, and a tap forwards the row's position to the
 * listener and dismisses the dialog. Because the controller is static, every ChangeCar reads
 * whichever Controller the latest build() stored.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.car;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.DialogFragment;
import evcl.energyabsolute.co.th.evcl.center.customClass.ViewInterface;
import evcl.energyabsolute.co.th.evcl.databinding.DialogSearchBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ListItemChangeCarBinding;

public class ChangeCar extends DialogFragment {

    private DialogSearchBinding binding;
    /**
     * Shared by all instances; set only through newInstance.
     */
    private static Controller controller;

    /**
     * Private, so Builder.build() is the only way to create the dialog and set its controller.
     */
    private static ChangeCar newInstance(Controller con) {
        controller = con;
        return new ChangeCar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the title bar and lets the dialog close on back press or an outside touch.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs from onViewCreated, after binding exists; it needs controller.mData to be set, because
     * the adapter reads its size.
     */
    private void init() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.title.setText(getResources().getString(R.string.selectCar));
            binding.listItem.setLayoutManager(layoutManager);
            AdapterChangeCar adapter = new AdapterChangeCar(controller.mData, controller.mSelectPosition);
            binding.listItem.setAdapter(adapter);
            // If no listener was given, a tap does nothing and the dialog stays open; otherwise
            // the position is reported first and the dialog is then dismissed.
            adapter.onItemSelectPosition(position -> {
                if (controller.onItemSelectPosition != null) {
                    controller.onItemSelectPosition.onPosition(position);
                    dismissAllowingStateLoss();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class AdapterChangeCar extends RecyclerView.Adapter<AdapterChangeCar.ViewHolder> {

        private final ClassCar mData;
        /**
         * The row at this index shows the selected marker; the Controller defaults it to 0, so the
         * first row is marked unless setSelectPosition says otherwise.
         */
        private final int selectPosition;
        private ViewInterface.onItemSelectPosition listener;

        AdapterChangeCar(ClassCar data, int position) {
            this.mData = data;
            this.selectPosition = position;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private final ListItemChangeCarBinding binding;

            ViewHolder(ListItemChangeCarBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ListItemChangeCarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_change_car, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                // Row text joins fields with brackets: for example, license "AB 12" and province
                // "North" show as "AB 12 (North)". A null field shows as "null".
                ClassCar.data data = mData.getData().get(position);

                String carLicense = data.carLicense + " (" + data.provinceName + ")";
                holder.binding.carLicense.setText(carLicense);

                String brandModel = data.carBrandName + " (" + data.carModelName + ")";
                holder.binding.carBrandModel.setText(brandModel);
                holder.binding.carElectric.setText(data.onBoardCharger);

                if (selectPosition == position)
                    holder.binding.selected.setVisibility(View.VISIBLE);
                else holder.binding.selected.setVisibility(View.GONE);

                // The lambda captures the position from this bind, and that value is what the
                // listener receives.
                holder.binding.selectedCar.setOnClickListener(v -> {
                    if (listener != null) listener.onPosition(position);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Requires setData to have been called on the Builder; the count is the length of the
            // car list.
            return mData.getData().size();
        }

        void onItemSelectPosition(ViewInterface.onItemSelectPosition listener) {
            this.listener = listener;
        }
    }

    public static class Builder {

        private final Controller controller;

        public Builder() {
            controller = new Controller();
        }

        /**
         * Each Builder setter writes straight into the Controller that build() will hand over.
         */
        public Builder setData(ClassCar model) {
            controller.mData = model;
            return this;
        }

        public Builder setSelectPosition(int position) {
            controller.mSelectPosition = position;
            return this;
        }

        public Builder onItemSelectPosition(ViewInterface.onItemSelectPosition listener) {
            controller.onItemSelectPosition = listener;
            return this;
        }

        public ChangeCar build() {
            return ChangeCar.newInstance(controller);
        }
    }

    /**
     * Holds the dialog's inputs between the Builder and the dialog; only mSelectPosition has a
     * default.
     */
    private static class Controller {
        private ClassCar mData;
        private int mSelectPosition = 0;
        private ViewInterface.onItemSelectPosition onItemSelectPosition;
    }
}
