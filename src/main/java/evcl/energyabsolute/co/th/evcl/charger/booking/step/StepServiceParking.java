/*
 * A booking-flow screen that loads pre-booking details and lets the user pick a parking package
 * before payment. onCreateView inflates the layout, caches views in LayoutView and keeps the
 * arguments bundle. onViewCreated calls init, which sends a PreBookingService request built from
 * that bundle, with setUpData as the response callback. setUpData fills the car, power, package
 * and extra-service views, and wires AdapterParkingTime so a selection enables Next. Next calls
 * nextPage, which adds package_id to the shared bundle, wraps it in a StepPayment, and hands it to
 * whichever host-activity callback the bundle's "step" value picks.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.step;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepMoreConnector;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepReserve;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkIn;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkInNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.payment.StepPayment;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.PreBookingService;
import evcl.energyabsolute.co.th.evcl.databinding.ItemSelectedTimeBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBinding;

import java.util.ArrayList;
import java.util.List;

public class StepServiceParking extends Fragment {

    /**
     * These callbacks are cast from the host activity in onAttach, in declaration order; if one
     * cast fails, the caught exception leaves that field and every field after it null.
     */
    private onUpdateHeader updateHeader;
    private onNextStepReserve nextStepReserve;
    private onNextStepWalkIn nextStepWalkIn;
    private onNextStepWalkInNotPlug nextStepWalkInNotPlug;
    private onNextStepMoreConnector nextStepMoreConnector;
    /**
     * The fragment's own arguments object; nextPage later adds package_id to it and passes the
     * same instance on to StepPayment.
     */
    private Bundle bundle;
    private View view;
    private LayoutView itemView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bundle is captured here because init, run from onViewCreated, reads its booking
        // keys.
        this.view = inflater.inflate(R.layout.layout_step_service_parking, container, false);
        this.itemView = new LayoutView(view);
        this.bundle = getArguments();
        // The BottomSheetBehavior returned is not kept; the library throws
        // IllegalArgumentException when the view has no such behavior, and that is caught and
        // logged.
        onCreateBottomSheet(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btnSendService = view.findViewById(R.id.btnNext);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnSendService.getLayoutParams();
        // Lifts Next above the navigation bar by its measured height; the cast requires the
        // button's parent to be a ConstraintLayout.
        params.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
        btnSendService.setLayoutParams(params);
        init();
    }

    private void onCreateBottomSheet(View view) {
        try {
            LinearLayout layoutBottomSheet = view.findViewById(R.id.bottomSheetPayment);
            BottomSheetBehavior.from(layoutBottomSheet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Clears the background of the container with id linearLayout3 before the data arrives.
        LinearLayout parked = view.findViewById(R.id.linearLayout3);
        parked.setBackground(null);
        try {
            PreBookingService preBooking = new PreBookingService(getActivity());
            // Each builder call takes one or more bundle strings, and response registers setUpData
            // to receive the result; a null bundle or a failure while building is caught and
            // logged.
            preBooking.stationId(bundle.getString("station_id"))
                    .connectorId(bundle.getString("connector_id"))
                    .car(bundle.getString("car_license"), bundle.getString("car_province_id"), bundle.getString("car_brand"), bundle.getString("car_model"))
                    .bookingTypeId(bundle.getString("booking_type_id"))
                    .response((ServiceCallback.Process) this::setUpData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when data.success is false; any exception, such as a null nested object, is
     * logged and stops filling, so the views filled before it keep their values.
     */
    private void setUpData(ClassPreBooking.process data) {
        try {
            if (data.success) {
                ClassPreBooking.processDetail detail = data.data;
                if (updateHeader != null) {
                    updateHeader.updateTile(detail.processModeName);
                    updateHeader.updateParkingLot(bundle.getString("parking_lot"));
                }
                ClassPreBooking.car car = detail.car;
                ClassPreBooking.detailGroupCar detailGroupCar = detail.detailGroupCar;
                TextView notice = view.findViewById(R.id.notice);
                notice.setBackgroundColor(Color.parseColor("#CFCFCF"));
                // The one-argument setText only applies the custom font to a label; the
                // two-argument form also sets the text.
                setText(R.id.lblOnBoard);
                setText(R.id.txtOnBoard, detailGroupCar.onBoard);
                setText(R.id.lblCharger);
                setText(R.id.txtCharger, detailGroupCar.chargerDischarge);

                // Null power values show as "-" here, while txtOnBoard and txtCharger above get
                // the raw value.
                this.itemView.kwcar.setText(detailGroupCar.onBoard == null ? "-" : detailGroupCar.onBoard);
                this.itemView.kwcar2.setText(detailGroupCar.chargerDischarge == null ? "-" : detailGroupCar.chargerDischarge);
                this.itemView.seluse.setText(R.string.your_car);
                this.itemView.seluse2.setText(R.string.charger);
                // Exactly one column gets the highlight colour and bold: the charger column when
                // isUseCharger is true, otherwise the car column.
                if (detailGroupCar.isUseCharger) {
                    this.itemView.kwcar2.setTextColor(ContextCompat.getColor(requireContext(), R.color.RGB76170252));
                    this.itemView.seluse2.setTextColor(ContextCompat.getColor(getContext(), R.color.RGB76170252));
                    this.itemView.seluse2.setTypeface(this.itemView.seluse2.getTypeface(), Typeface.BOLD);
                    this.itemView.kwcar2.setTypeface(this.itemView.kwcar2.getTypeface(), Typeface.BOLD);

                } else {
                    this.itemView.kwcar.setTextColor(ContextCompat.getColor(requireContext(), R.color.RGB76170252));
                    this.itemView.seluse.setTextColor(ContextCompat.getColor(getContext(), R.color.RGB76170252));
                    this.itemView.seluse.setTypeface(this.itemView.seluse.getTypeface(), Typeface.BOLD);
                    this.itemView.kwcar.setTypeface(this.itemView.kwcar.getTypeface(), Typeface.BOLD);
                }


                String carBrand = car.carBrandName;
                String carLicense = car.carLicense;
                String carProvince = car.carProvince;
                String carModel = car.carModelName;
                // For example, license "1AB 234" and province "Bangkok" give "1AB 234 Bangkok";
                // this goes into carkw, and the carlicense view gets the model name.
                String carLicenseAndProvince = carLicense + " " + carProvince;
                this.itemView.carbrand.setText(carBrand + " " + carModel);
                this.itemView.carlicense.setText(car.carModelName);
                this.itemView.carkw.setText(carLicenseAndProvince);
                this.itemView.charger.setText(data.data.car.description);
                this.itemView.txtDischarge.setText(data.data.discharge);

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                this.itemView.listProcess.setLayoutManager(layoutManager);
                // The selection callback enables Next and replaces its click listener on every
                // pick, so a press always acts on the latest selected package.
                AdapterParkingTime adapter = new AdapterParkingTime(getContext(), data.data.listParking);
                adapter.onItemSelectedListener(selectedListener -> {
                    itemView.btnNext.setEnabled(true);
                    itemView.btnNext.setOnClickListener(view -> {
                        // A non-empty msg goes through a warning dialog, whose click listener
                        // calls nextPage; a null or empty msg goes straight to nextPage.
                        if (selectedListener.msg != null && !selectedListener.msg.equals("")) {
                            new CustomizeDialog.ShowDialog(getContext())
                                    .setType(CustomizeDialog.WARNING)
                                    .setContent(selectedListener.msg)
                                    .onClickListener(() -> nextPage(selectedListener))
                                    .show();
                        } else {
                            nextPage(selectedListener);
                        }
                    });
                });
                this.itemView.listProcess.setAdapter(adapter);

                // Rows are appended to layoutExtra without clearing it first, so each successful
                // response adds another set of rows.
                ClassPreBooking.extraService extra = data.data.extra;
                this.itemView.titleExtra.setText(extra.description);
                for (ClassPreBooking.textLeftRight setTexts : extra.list) {
                    // Inflated with a null parent; the row is attached by addView below.
                    ItemTextLeftRightBinding textLeftAndRightBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_text_left_right, null, false);
                    textLeftAndRightBinding.setMessageLeft(setTexts.left);
                    textLeftAndRightBinding.setMessageRight(setTexts.right);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Gravity END pushes the right-hand text of each row to the trailing edge.
                    params.gravity = Gravity.END;
                    textLeftAndRightBinding.txtRight.setLayoutParams(params);
                    this.itemView.layoutExtra.addView(textLeftAndRightBinding.getRoot());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void nextPage(ClassPreBooking.parking selectedListener) {
        // A missing "step" key reads as 0, and any value other than 1 to 4 matches no case, so
        // nothing happens. Steps 1, 2 and 4 pass index 3 to their callback; step 3 passes 4.
        int step = bundle.getInt("step");
        // Because the bundle is shared, package_id also stays in this fragment's arguments after
        // the StepPayment fragment is created.
        bundle.putString("package_id", selectedListener.id);
        Fragment fragment = new StepPayment();
        fragment.setArguments(bundle);
        switch (step) {
            case 1:
                nextStepReserve.nextReserve(3, fragment);
                break;
            case 2:
                nextStepWalkIn.nextWalkIn(3, fragment);
                break;
            case 3:
                nextStepWalkInNotPlug.nextWalkInNotPlug(4, fragment);
                break;
            case 4:
                nextStepMoreConnector.nextMoreConnector(3, fragment);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // getActivity is the host that must implement all five interfaces for every callback
            // to be set.
            updateHeader = (onUpdateHeader) getActivity();
            nextStepReserve = (onNextStepReserve) getActivity();
            nextStepWalkIn = (onNextStepWalkIn) getActivity();
            nextStepWalkInNotPlug = (onNextStepWalkInNotPlug) getActivity();
            nextStepMoreConnector = (onNextStepMoreConnector) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while attached to an activity; only a ClassCastException, such as an id that is
     * not a TextView, is caught here.
     */
    private void setText(int id, String text) {
        try {
            if (getActivity() != null) {
                TextView textView = view.findViewById(id);
                Typeface typeface = CustomFont.getTypeFace(getActivity());
                textView.setTypeface(typeface);
                textView.setText(text);
            }
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
    }

    /**
     * Same lookup and font as the two-argument form, but leaves the text unchanged and catches any
     * exception.
     */
    private void setText(int id) {
        try {
            if (getActivity() != null) {
                TextView textView = view.findViewById(id);
                Typeface typeface = CustomFont.getTypeFace(getActivity());
                textView.setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single-choice list of parking packages; mTempPosition holds the selected row index, and -1
     * means none is selected.
     */
    public static class AdapterParkingTime extends RecyclerView.Adapter<AdapterParkingTime.ViewHolder> {

        private int mTempPosition;
        private Typeface typeface;
        private float fontSize;
        private final List<ClassPreBooking.parking> mList;
        private onItemSelectedListener listener;
        private final Context context;

        AdapterParkingTime(Context context, List<ClassPreBooking.parking> forecast) {
            this.mTempPosition = -1;
            this.mList = forecast;
            this.context = context;
        }

        void onItemSelectedListener(onItemSelectedListener itemSelectedListener) {
            this.listener = itemSelectedListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemSelectedTimeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_selected_time, parent, false);
            // typeface and fontSize must be set before the ViewHolder is built, because its
            // constructor reads both fields.
            typeface = CustomFont.getTypeFace(parent.getContext());
            fontSize = 14;
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                ClassPreBooking.parking itemList = mList.get(position);
                holder.binding.setDescription(itemList.description);

                // Only the row at mTempPosition gets the green border; every other row is reset to
                // the default border, because recycled views can still carry an old state.
                if (position == mTempPosition) {
                    holder.binding.selected.setBackgroundResource(R.drawable.border_corners_green);
                } else {
                    holder.binding.selected.setBackgroundResource(R.drawable.border_corners_default);
                }

                // The listener captures the position and item from this bind; disabled items are
                // never chosen, because a disabled view does not deliver clicks.
                holder.binding.selected.setOnClickListener(v1 -> selectPackage(position, itemList));
                holder.binding.selected.setEnabled(!itemList.disable);
                holder.binding.txtDescription.setEnabled(!itemList.disable);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * For example, with row 0 selected, a tap on row 2 sets mTempPosition to 2, reports that
         * item to the listener, and rebinds every row so the green border moves from row 0 to row
         * 2.
         */
        private void selectPackage(int position, ClassPreBooking.parking selected) {
            mTempPosition = position;
            if (listener != null) {
                listener.onSelected(selected);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final ItemSelectedTimeBinding binding;

            ViewHolder(ItemSelectedTimeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Each holder applies the adapter's font once, when it is created, not on every
                // bind.
                CustomFont.setFontTextView(binding.txtDescription, typeface, fontSize);
            }
        }
    }

    /**
     * Set on the adapter by onItemSelectedListener; onSelected receives the parking item the user
     * tapped.
     */
    public interface onItemSelectedListener {
        void onSelected(ClassPreBooking.parking selected);
    }

    /**
     * Looks up and keeps the screen's views once, so setUpData can use the fields instead of
     * repeated findViewById calls.
     */
    static class LayoutView {
        ImageView selcar, selstation;
        TextView lblSelectService, txtDischarge, titleExtra;
        TextView carlicense, carbrand, charger, kwcar, kwcharger, carkw, txtCarBrandModel, txtCarLicense, seluse, kwcar2, seluse2, txtDescription;
        RecyclerView listProcess;
        LinearLayout layoutExtra;
        Button btnNext;

        LayoutView(View view) {
            // Gathers the views that share the regular 14-size font, so one loop below styles them
            // all.
            ArrayList<TextView> list = new ArrayList<>();
            selcar = (ImageView) view.findViewById(R.id.selcar);
            selstation = (ImageView) view.findViewById(R.id.selstation);
            carlicense = (TextView) view.findViewById(R.id.carLicenseN);
            carbrand = (TextView) view.findViewById(R.id.carBrandN);
            charger = (TextView) view.findViewById(R.id.charger);
            kwcar = (TextView) view.findViewById(R.id.kwcar);
            kwcharger = (TextView) view.findViewById(R.id.kwcharger);
            carkw = (TextView) view.findViewById(R.id.carkw);
            seluse = (TextView) view.findViewById(R.id.seluse);
            kwcar2 = (TextView) view.findViewById(R.id.kwcar2);
            seluse2 = (TextView) view.findViewById(R.id.seluse2);
            list.add(carlicense);
            list.add(carbrand);
            list.add(charger);
            list.add(kwcharger);
            list.add(carkw);
            list.add(kwcar);
            list.add(seluse);
            list.add(kwcar2);
            list.add(seluse2);
            txtDischarge = (TextView) view.findViewById(R.id.txtDischarge);
            lblSelectService = (TextView) view.findViewById(R.id.lblSelectService);
            listProcess = (RecyclerView) view.findViewById(R.id.listProcess);
            titleExtra = (TextView) view.findViewById(R.id.titleExtra);
            layoutExtra = (LinearLayout) view.findViewById(R.id.layoutExtra);
            btnNext = (Button) view.findViewById(R.id.btnNext);
            txtDescription = (TextView) view.findViewById(R.id.txtDescription);

            // lblSelectService is the only view made bold and larger, at 16; the other styled
            // views use 14.
            Typeface typeface = CustomFont.getTypeFace(view.getContext());
            CustomFont.setFontTextViewBold(lblSelectService, typeface, 16);
            CustomFont.setFontTextView(txtDischarge, typeface, 14);
            CustomFont.setFontTextView(titleExtra, typeface, 14);
            CustomFont.setFontButton(btnNext, typeface, 14);
            for (TextView textView : list) {
                CustomFont.setFontTextView(textView, typeface, 14);
            }
        }
    }
}
