/*
 * Fragment in a charger booking flow that posts the station, connector and car details from its
 * arguments to the "stations/process" endpoint, then fills the screen from the reply. The reply
 * supplies the header title, the car and charger power figures with one side highlighted, the car
 * identity, a list of parking packages and extra-service rows. Choosing a package enables the next
 * button, and pressing it may first show the package's warning message. It then stores the package
 * id in the argument bundle and hands a StepPayment fragment to the host activity through one of
 * four step callbacks, chosen by the "step" argument. The host activity is cast to all five
 * callback interfaces in onAttach.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.step;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepMoreConnector;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepReserve;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkIn;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkInNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.payment.StepPayment;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBinding;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepServiceParkingGroupCar extends Fragment {
    /**
     * Kept so that onSetupData and setText can look up child views when the asynchronous response
     * arrives after onCreateView has returned.
     */
    private View view;
    /**
     * Holds the arguments read in onCreateView; nextPage adds "package_id" to this same Bundle and
     * passes it on as StepPayment's arguments.
     */
    private Bundle bundle;
    /**
     * The five callbacks are all taken from the host activity in onAttach; a failed cast stops the
     * assignments after it, leaving those fields null.
     */
    private onUpdateHeader updateHeader;
    private onNextStepReserve nextStepReserve;
    private onNextStepWalkIn nextStepWalkIn;
    private onNextStepWalkInNotPlug nextStepWalkInNotPlug;
    private onNextStepMoreConnector nextStepMoreConnector;
    public StepServiceParkingGroupCar() {
        // Required empty public constructor
    }

    /**
     * Callback that receives a selected item's name as a string.
     */
    public interface onItemSelectedListener{
        void onSelected(String name);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.view = inflater.inflate(R.layout.layout_step_parking_group_car, container, false);
        this.bundle = getArguments();
        // Keep the next button above the navigation bar
        Button _btnNext = view.findViewById(R.id.btnNext);
        // This cast requires the button's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) _btnNext.getLayoutParams();
        // Replaces every margin, so the bottom margin equals the navigation size from Var and the
        // left, top and right margins become zero.
        lp.setMargins(0,0,0, Var.getSizeNavigation(requireContext()));
        _btnNext.setLayoutParams(lp);

        // The request runs each time the view is created, and the screen stays unfilled until its
        // callback runs.
        onGetService();
        return view;
    }

    private void onGetService() {
        try{
            Map<String, String> param = new HashMap<>();
            // The "" + prefix turns a missing argument into the text "null" rather than null; for
            // example, a bundle without "station_id" sends station_id=null.
            param.put("station_id",""+this.bundle.getString("station_id"));
            param.put("connector_id",""+this.bundle.getString("connector_id"));
            param.put("car_license",""+this.bundle.getString("car_license"));
            param.put("car_province_id",""+this.bundle.getString("car_province_id"));
            // The request keys differ from the argument keys: "car_model" is sent as car_model_id
            // and "car_brand" as car_brand_id.
            param.put("car_model_id",""+this.bundle.getString("car_model"));
            param.put("car_brand_id",""+this.bundle.getString("car_brand"));
            //Http
            final Http http = Http.getDialog(getContext());
            //HttpManager
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER)
                    .getService().POST("stations", "process", HttpManager.getMultiParam(getContext()),param)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            http.closeDialog();
                            // Only status 200 is parsed; every other code, including other 2xx
                            // codes, goes to HandleResponse with the status message.
                            if(response.code() == 200){
                                ClassPreBooking.process process = new Gson().fromJson(response.body(), ClassPreBooking.process.class);
                                onSetupData(process);
                            }else{
                                HandleResponse.onResponseHttp(getActivity(),response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // A network failure only logs and closes the dialog, so the screen
                            // keeps its unfilled layout.
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void onSetupData(ClassPreBooking.process res) {
        try{
            // Header updates are skipped when the host does not implement onUpdateHeader, and the
            // rest of the screen is still filled.
            if(updateHeader != null){
                this.updateHeader.updateTile(res.data.processModeName);
                this.updateHeader.updateParkingLot(bundle.getString("parking_lot"));
            }

            // A null data, detailGroupCar, car or extra object throws NullPointerException, which
            // the outer catch logs, leaving every view after that point unfilled.
            ClassPreBooking.detailGroupCar detailGroupCar = res.data.detailGroupCar;
            setText(R.id.notice, detailGroupCar.notice);
            // The one-argument setText only applies the custom font, keeping the label text from
            // the layout.
            setText(R.id.lblOnBoard);
            setText(R.id.txtOnBoard, detailGroupCar.onBoard);
            setText(R.id.lblCharger);
            setText(R.id.txtCharger, detailGroupCar.chargerDischarge);

            LinearLayout _selectedOnBoard = view.findViewById(R.id.selectedOnBoard);
            LinearLayout _selectedCharger = view.findViewById(R.id.selectedCharger);

            // A null figure is shown as "-" in the comparison row, while txtOnBoard and txtCharger
            // above receive the raw value.
            setText(R.id.kwcar, (detailGroupCar.onBoard == null ) ? "-" : detailGroupCar.onBoard);
            setText(R.id.kwcar2, ( detailGroupCar.chargerDischarge != null ) ? detailGroupCar.chargerDischarge : "-");
            setText(R.id.seluse, getString(R.string.your_car));
            setText(R.id.seluse2, getString(R.string.charger));

            // The side that supplies the power is highlighted in the accent colour and bold. When
            // isUseCharger is true, the charger column (kwcar2, seluse2) is highlighted; otherwise
            // the car column (kwcar, seluse) is.
            if(detailGroupCar.isUseCharger){
                TextView kwcar2 = view.findViewById(R.id.kwcar2);
                kwcar2.setTextColor(ContextCompat.getColor(requireContext(), R.color.RGB76170252));
                TextView seluse2 = view.findViewById(R.id.seluse2);
                seluse2.setTextColor(ContextCompat.getColor(getContext(), R.color.RGB76170252));
                kwcar2.setTypeface(kwcar2.getTypeface(), Typeface.BOLD);
                seluse2.setTypeface(seluse2.getTypeface(), Typeface.BOLD);
            }else{

                TextView kwcar = view.findViewById(R.id.kwcar);
                kwcar.setTextColor(ContextCompat.getColor(requireContext(), R.color.RGB76170252));
                TextView seluse = view.findViewById(R.id.seluse);
                seluse.setTextColor(ContextCompat.getColor(getContext(), R.color.RGB76170252));
                kwcar.setTypeface(kwcar.getTypeface(), Typeface.BOLD);
                seluse.setTypeface(seluse.getTypeface(), Typeface.BOLD);
            }

            final ClassPreBooking.car car = res.data.car;
            setText(R.id.carBrandN, car.carBrandName);
            setText(R.id.carLicenseN, car.carModelName);
            setText(R.id.carkw, car.carLicense +" "+ car.carProvince);

            setText(R.id.lblSelectService);
            TextView lblSelectService = view.findViewById(R.id.lblSelectService);
            if(getActivity() != null) CustomFont.setFontTextViewBold(lblSelectService, CustomFont.getTypeFace(getActivity()), 14);

            // The value is wrapped with a leading space and parentheses: "7" becomes " (7)", and a
            // null value shows " (null)".
            setText(R.id.discharge, " ("+ res.data.discharge +")");

            // Declared final so that the package-selection listener below can enable the button
            // and attach its click handler.
            final Button _btnNext = view.findViewById(R.id.btnNext);
            CustomFont.setFontButton(_btnNext, CustomFont.getTypeFace(getActivity()), 14);


            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            RecyclerView rvPackage = view.findViewById(R.id.listService);
            rvPackage.setLayoutManager(layoutManager);
            // Reuses the parking-time adapter and selection interface from StepServiceParking for
            // the package list.
            StepServiceParking.AdapterParkingTime adapterParkingTime = new StepServiceParking.AdapterParkingTime(getContext(), res.data.listParking);
            adapterParkingTime.onItemSelectedListener(new StepServiceParking.onItemSelectedListener() {
                @Override
                public void onSelected(final ClassPreBooking.parking parking) {
                    // The step is read from the arguments on each selection and captured for the
                    // click handler.
                    final int step = bundle.getInt("step");
                    _btnNext.setEnabled(true);
                    // Each selection replaces the previous click listener, so pressing next always
                    // uses the most recently selected package.
                    _btnNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A non-empty msg shows a warning dialog and navigation runs from the
                            // dialog's click callback; a null or empty msg navigates immediately.
                            if(parking.msg != null && !parking.msg.equals("")){
                                new CustomizeDialog.ShowDialog(getContext())
                                        .setType(CustomizeDialog.WARNING)
                                        .setContent(parking.msg)
                                        .onClickListener(new evcl.energyabsolute.co.th.evcl.center.customClass.ViewInterface.onClickListener() {
                                            @Override
                                            public void onClick() {
                                                nextPage(parking, step);
                                            }
                                        }).show();
                            }else{
                                nextPage(parking, step);
                            }
                        }
                    });
                }
            });
            rvPackage.setAdapter(adapterParkingTime);
            final ClassPreBooking.extraService extraService = res.data.extra;
            setText(R.id.titleExtra, extraService.description);
            final LinearLayout _layout = view.findViewById(R.id.layoutExtra);

            // These are reused on each loop pass; every row gets freshly created params.
            LinearLayout.LayoutParams llPara = null;
            FrameLayout.LayoutParams mPara = null;
            LayoutInflater layoutInflater;
            ItemTextLeftRightBinding binding = null;
            // Each extra-service entry becomes one left/right row appended to layoutExtra in list
            // order; an empty list adds nothing.
            for(final ClassPreBooking.textLeftRight items : extraService.list){
                layoutInflater = LayoutInflater.from(getActivity());
                // The row is inflated without a parent, so its layout params are set by hand
                // below.
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_text_left_right, null, false);
                // Width 0 with weight 1 makes the right part take all the width left over after
                // the left text.
                llPara = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                binding.right.setLayoutParams(llPara);
                binding.setMessageLeft(items.left);
                binding.setMessageRight(items.right);
                mPara = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Aligns the right-hand text to the end edge of its frame.
                mPara.gravity = GravityCompat.END;
                binding.txtRight.setLayoutParams(mPara);
                _layout.addView(binding.getRoot());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Maps the step argument to a host callback. Step 1 goes to nextReserve(3), 2 to
     * nextWalkIn(3), 3 to nextWalkInNotPlug(4) and 4 to nextMoreConnector(3). Any other value,
     * including the 0 that getInt returns for a missing key, does nothing.
     */
    private void nextPage(ClassPreBooking.parking parking, int bundleStep) {
        // Writes into the shared arguments Bundle, so StepPayment receives every earlier argument
        // plus package_id.
        bundle.putString("package_id", parking.id);
        Fragment fragment = new StepPayment();
        fragment.setArguments(bundle);
        switch (bundleStep){
            case 1: this.nextStepReserve.nextReserve(3, fragment); break;
            case 2: this.nextStepWalkIn.nextWalkIn(3, fragment); break;
            case 3: this.nextStepWalkInNotPlug.nextWalkInNotPlug(4, fragment); break;
            case 4: this.nextStepMoreConnector.nextMoreConnector(3, fragment); break;
        }
    }

    /**
     * Applies only the custom font; the view's text is left unchanged.
     */
    private void setText(int id){
        try{
            // When the fragment is detached, getActivity is null and nothing is changed, so a late
            // response does not touch the views.
            if(getActivity() != null){
                TextView _tv = view.findViewById(id);
                _tv.setTypeface(CustomFont.getTypeFace(getActivity()));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Sets the custom font and the text together. Only ClassCastException is caught here, so a
     * missing view's NullPointerException reaches the caller's catch in onSetupData.
     */
    private void setText(int id, String text){
        try{
            if(getActivity() != null){
                TextView _tv = view.findViewById(id);
                _tv.setTypeface(CustomFont.getTypeFace(getActivity()));
                _tv.setText(text);
            }
        }catch (ClassCastException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            // Each cast throws ClassCastException if the activity lacks that interface; the catch
            // logs it and skips the remaining assignments.
            this.updateHeader = (onUpdateHeader) getActivity();
            this.nextStepReserve = (onNextStepReserve) getActivity();
            this.nextStepWalkIn = (onNextStepWalkIn) getActivity();
            this.nextStepWalkInNotPlug = (onNextStepWalkInNotPlug) getActivity();
            this.nextStepMoreConnector = (onNextStepMoreConnector) getActivity();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
