/*
 * Runs the service-unit step of a charging booking. It fetches pre-booking data, shows the car,
 * service rate, connector and extras, offers up to nine preset amount tiles plus a typed-amount
 * field, and on Next checks the amount and passes a StepPayment fragment to the host activity.
 * onCreateView keeps the root view and arguments, and onViewCreated calls init. init shows a
 * progress dialog and sends the request, whose callback setUpData fills the screen through setView
 * and wires the Next button. setView and onSelectAmount write the selection and bound fields that
 * the Next handler later reads, and onAttach must have bound the activity callbacks before Next is
 * pressed.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.step;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import evcl.energyabsolute.co.th.evcl.charger.booking.step.adapter.RecyclerAdapterOfExtra;
import evcl.energyabsolute.co.th.evcl.charger.payment.StepPayment;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.PreBookingService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StepServiceUnit extends Fragment {

    /**
     * Host-activity callbacks, cast in onAttach. Each stays null if the activity does not
     * implement its interface.
     */
    private onUpdateHeader updateHeader;
    private onNextStepMoreConnector nextStepMoreConnector;
    private onNextStepReserve nextStepReserve;
    private onNextStepWalkIn nextStepWalkIn;
    private onNextStepWalkInNotPlug nextStepWalkInNotPlug;

    /**
     * Root view from onCreateView. setUpData fills it and looks up the Next button in it.
     */
    private View view;
    private CustomizeDialog dialog;
    /**
     * Arguments bundle. It is read for the request and header, then gets amount_id and amount
     * added and is handed on as the next step's arguments.
     */
    private Bundle bundle;
    TextView textWalletOne, textWalletTwo, textWalletThree, textWalletFour, textWalletFive, textWalletSix, textWalletSeven, textWalletEight, textWalletNine;
    EditText edtAmount ;
    FrameLayout frameWalletOne, frameWalletTwo, frameWalletThree, frameWalletFour, frameWalletFive, frameWalletSix, frameWalletSeven, frameWalletEight, frameWalletNine;
    Button btnNext;
    /**
     * Maps tile index 0 to 8 to the server id of that preset amount. setView fills it and
     * onSelectAmount reads it.
     */
    Map<Integer,String> listDataAmount = new HashMap<>();
    /**
     * wallet_id is "" until a choice is made, "-1" for a typed amount, and otherwise a preset's
     * server id. The bounds stay strings here and are parsed only when Next is clicked.
     */
    String wallet_id = "", wallet_amount = "", max_amount ="", min_amount ="", warning_max_amount ="", warning_min_amount ="", text_full_charge ="";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and captures the arguments. All binding waits for the server response.
        view = inflater.inflate(R.layout.fragment_step_service_d_c, container, false);
        bundle = getArguments();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button xBtnNext = view.findViewById(R.id.btnNext);
        CustomFont.customFont(xBtnNext);
        // Raises the Next button by the bottom margin from Var.getSizeNavigation, keeping its
        // other margins at zero.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) xBtnNext.getLayoutParams();
        params.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
        xBtnNext.setLayoutParams(params);

        init();
    }

    private void init(){
        try {
            // The progress dialog stays up until setUpData dismisses it on the response.
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS)
                    .setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getChildFragmentManager(), "");

            // Sends station, connector, car details and booking type from the arguments, and
            // routes the reply to setUpData. An exception while building the request is only
            // printed.
            new PreBookingService(getActivity()).stationId(bundle.getString("station_id"))
                    .connectorId(bundle.getString("connector_id"))
                    .car(bundle.getString("car_license"),
                            bundle.getString("car_province_id"),
                            bundle.getString("car_brand"),
                            bundle.getString("car_model"))

                    .bookingTypeId(bundle.getString("booking_type_id"))
                    .response((ServiceCallback.Process) this::setUpData);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setUpData(ClassPreBooking.process response){
        try {
            // Dismissing with state loss allowed avoids an exception if the response arrives after
            // the fragment's state was saved.
            dialog.dismissAllowingStateLoss();
            if(response.success){
                // setView must run before the click handler is set, because it binds edtAmount and
                // stores the bounds and warning texts the handler uses.
                this.setView(view, response);
                ClassPreBooking.processDetail data = response.data;
                // updateHeader is null when the activity did not implement the interface, so the
                // header update is skipped then.
                if(updateHeader != null) {
                    updateHeader.updateTile(data.processModeName);
                    updateHeader.updateParkingLot(bundle.getString("parking_lot"));
                }

                // Kept in a field so onUpdateButton can enable it once a choice exists.
                btnNext = view.findViewById(R.id.btnNext);
                view.findViewById(R.id.btnNext).setOnClickListener(view -> {
                    // "-1" means the amount was typed in by hand
                    if (wallet_id.equals("-1")){
                        // Only the typed path reads the field. A preset keeps the server id in
                        // wallet_id and does not touch wallet_amount here.
                        wallet_amount = edtAmount.getText().toString().trim();
                        // Rejects an empty entry and a literal "0" before parsing. A number too long to
                        // parse is over the maximum; other values go on to the min/max bounds check.
                        if (wallet_amount.isEmpty() || wallet_amount.equals("0")) {
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.WARNING)
                                    .isHideCancel().setTitle("")
                                    .setContent(getResources().getString(R.string.please_enter_amount))
                                    .show();
                            return;
                        }

                        int amount;
                        try {
                            amount = Integer.parseInt(wallet_amount);
                        } catch (NumberFormatException e) {
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.WARNING)
                                    .isHideCancel().setTitle("")
                                    .setContent(warning_max_amount)
                                    .show();
                            return;
                        }
                        // The server bounds are parsed at click time. For example, with min "100"
                        // and max "2000", an entry of 50 shows the min warning, 2500 the max
                        // warning, and 500 passes.
                        int max = Integer.parseInt(max_amount);
                        int min = Integer.parseInt(min_amount);

                        if (amount > max) {
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.WARNING)
                                    .isHideCancel().setTitle("")
                                    .setContent(warning_max_amount).show();
                            return;
                        }

                        if (amount < min) {
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.WARNING)
                                    .isHideCancel().setTitle("")
                                    .setContent(warning_min_amount).show();
                            return;
                        }
                    }

                    // The same bundle is passed on, so the next step sees every original argument
                    // plus these two keys.
                    bundle.putString("amount_id", wallet_id);
                    bundle.putString("amount", wallet_amount);

                    Fragment nxtStep = new StepPayment();
                    nxtStep.setArguments(bundle);
                    // The routing order matters. A multi-connector booking always goes to step 3,
                    // whatever "step" holds. Otherwise "step" 1 goes to reserve step 3, "step" 2
                    // to walk-in step 3, and anything else to not-plugged walk-in step 4.
                    if (data.moreConnector) {
                        nextStepMoreConnector.nextMoreConnector(3, nxtStep);
                    } else if (bundle.getInt("step") == 1){
                        nextStepReserve.nextReserve(3, nxtStep);
                    } else if (bundle.getInt("step") == 2){
                        nextStepWalkIn.nextWalkIn(3, nxtStep);
                    }else {
                        nextStepWalkInNotPlug.nextWalkInNotPlug(4,nxtStep);
                    }
                });
            }else{
                // On failure the server message is shown, and confirming it closes the whole
                // activity when one is attached.
                new CustomizeDialog.ShowDialog(getActivity())
                        .setType(CustomizeDialog.WARNING)
                        .setTitle(getResources().getString(R.string.warning))
                        .setContent(response.message)
                        .isHideCancel()
                        .onClickListener(()->{
                            if(getActivity() != null) getActivity().finish();
                        }).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills every section from the response and sets up the amount tiles, the typed-amount field
     * and their listeners.
     */
    private void setView(View view, ClassPreBooking.process process){
        int existTimeService;
        String descExtra = "";

        // Var.setText and Var.setTextHeader below take only view ids, so they depend on the
        // activity and view passed here first.
        Var.setInitSettext(getActivity(), view);

        // A flag of 1 means timeService is non-null and non-empty. It both shows the section and
        // decides whether its texts are set.
        existTimeService = process.data.unit.timeService != null && !process.data.unit.timeService.equals("") ? 1:0;

        view.findViewById(R.id.layoutTimeService).setVisibility(existTimeService != 0 ? View.VISIBLE : View.GONE);
        if(existTimeService != 0){
            Var.setTextHeader(R.id.titleTimeService);
            Var.setText(R.id.timeServiceDetail, process.data.unit.timeService);
            Var.setText(R.id.timeServiceDesc,process.data.unit.timeServiceDesc);
        }

        Var.setTextHeader(R.id.titleC);
        Var.setText(R.id.carModel, process.data.car.carBrandName+" "+process.data.car.carModelName);
        Var.setText(R.id.carLicense, process.data.car.carLicense+" ("+process.data.car.carProvince+")");
        Var.setText(R.id.carBattery, process.data.car.description);

        Var.setTextHeader(R.id.titleSR);
        Var.setText(R.id.tvposr,process.data.unit.serviceRate.sPrice);
        Var.setText(R.id.priceOfServiceRate, process.data.unit.serviceRate.price);
        // GridLayoutManager rejects a span count below 1, so an empty list skips the setup. With
        // horizontal orientation the span count sets the rows, so a count equal to the item count
        // stacks all items in one column.
        if(process.data.unit.serviceRate.detail.size() > 0){
            RecyclerView rvPec = view.findViewById(R.id.rvSR);
            GridLayoutManager layoutManagerPpc = new GridLayoutManager(getContext(),process.data.unit.serviceRate.detail.size(),RecyclerView.HORIZONTAL,false);
            RecyclerAdapterOfExtra recyclerAdapter = new RecyclerAdapterOfExtra(getContext(),process.data.unit.serviceRate.detail);
            rvPec.setLayoutManager(layoutManagerPpc);
            rvPec.setAdapter(recyclerAdapter);
        }

        Var.setTextHeader(R.id.titleCT);
        Var.setText(R.id.connectorType, process.data.unit.connector.name);
        Var.setText(R.id.connectorDetail, process.data.unit.connector.desc);

        // A null description leaves the extra header text empty.
        if(process.data.extra.description != null){
            descExtra = process.data.extra.description;
        }

        Var.setTextHeader(R.id.titleExtra, descExtra);
        if(process.data.extra.list.size() > 0){
            RecyclerAdapterOfExtra extra = new RecyclerAdapterOfExtra(getContext(),process.data.extra.list);
            RecyclerView rvPec = view.findViewById(R.id.layoutExtra);
            GridLayoutManager layoutManagerPpc = new GridLayoutManager(getContext(),process.data.extra.list.size(), RecyclerView.HORIZONTAL, false);
            rvPec.setLayoutManager(layoutManagerPpc);
            rvPec.setAdapter(extra);
        }

        // The nine tiles are fixed views. Only as many as the server returns get text and
        // visibility.
        textWalletOne = view.findViewById(R.id.textWalletOne);
        textWalletTwo = view.findViewById(R.id.textWalletTwo);
        textWalletThree = view.findViewById(R.id.textWalletThree);
        textWalletFour = view.findViewById(R.id.textWalletFour);
        textWalletFive = view.findViewById(R.id.textWalletFive);
        textWalletSix = view.findViewById(R.id.textWalletSix);
        textWalletSeven = view.findViewById(R.id.textWalletSeven);
        textWalletEight = view.findViewById(R.id.textWalletEight);
        textWalletNine = view.findViewById(R.id.textWalletNine);

        edtAmount = view.findViewById(R.id.edtAmount);
        TextView lblHeaderAmount = view.findViewById(R.id.lblHeaderAmount);
        TextView lblEdtAmount  = view.findViewById(R.id.lblEdtAmount);
        TextView warning = view.findViewById(R.id.warning);

        frameWalletOne = view.findViewById(R.id.walletOne);
        frameWalletTwo = view.findViewById(R.id.walletTwo);
        frameWalletThree = view.findViewById(R.id.walletThree);
        frameWalletFour = view.findViewById(R.id.walletFour);
        frameWalletFive = view.findViewById(R.id.walletFive);
        frameWalletSix = view.findViewById(R.id.walletSix);
        frameWalletSeven = view.findViewById(R.id.walletSeven);
        frameWalletEight = view.findViewById(R.id.walletEight);
        frameWalletNine = view.findViewById(R.id.walletNine);

        CustomFont.customFont(textWalletOne);
        CustomFont.customFont(textWalletTwo);
        CustomFont.customFont(textWalletThree);
        CustomFont.customFont(textWalletFour);
        CustomFont.customFont(textWalletFive);
        CustomFont.customFont(textWalletSix);
        CustomFont.customFont(textWalletSeven);
        CustomFont.customFont(textWalletEight);
        CustomFont.customFont(textWalletNine);

        CustomFont.customFont(edtAmount);
        CustomFont.customFont(lblEdtAmount);

        CustomFont.setFontTextViewBold(lblHeaderAmount, CustomFont.getTypeFace(getActivity()), 14.0f);
        CustomFont.setFontTextView(warning, CustomFont.getTypeFace(getActivity()), 12.0f);
        warning.setText(process.data.unit.warning_text);

        // Each index maps to its server id. Only indices 0 to 8 have a tile, so further entries go
        // into the map but are never shown.
        for (int i = 0; i < process.data.unit.list_amount.size(); i++){
            ClassPreBooking.list_amount listAmount =  process.data.unit.list_amount.get(i);
            listDataAmount.put(i,listAmount.id);

            switch (i){
                case 0 : {
                    textWalletOne.setText(listAmount.amount);
                    frameWalletOne.setVisibility(View.VISIBLE);
                    break;
                }
                case 1 : {
                    textWalletTwo.setText(listAmount.amount);
                    frameWalletTwo.setVisibility(View.VISIBLE);
                    break;
                }
                case 2 : {
                    textWalletThree.setText(listAmount.amount);
                    frameWalletThree.setVisibility(View.VISIBLE);
                    break;
                }
                case 3 : {
                    textWalletFour.setText(listAmount.amount);
                    frameWalletFour.setVisibility(View.VISIBLE);
                    break;
                }
                case 4 : {
                    textWalletFive.setText(listAmount.amount);
                    frameWalletFive.setVisibility(View.VISIBLE);
                    break;
                }
                case 5 : {
                    textWalletSix.setText(listAmount.amount);
                    frameWalletSix.setVisibility(View.VISIBLE);
                    break;
                }
                case 6 : {
                    textWalletSeven.setText(listAmount.amount);
                    frameWalletSeven.setVisibility(View.VISIBLE);
                    break;
                }
                case 7 : {
                    textWalletEight.setText(listAmount.amount);
                    frameWalletEight.setVisibility(View.VISIBLE);
                    break;
                }
                case 8 : {
                    textWalletNine.setText(listAmount.amount);
                    frameWalletNine.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // Stored for the Next handler. text_full_charge is also read by onSelectAmount.
        max_amount = process.data.unit.max_amount;
        min_amount = process.data.unit.min_amount;
        warning_max_amount = process.data.unit.warning_max_amount;
        warning_min_amount = process.data.unit.warning_min_amount;
        text_full_charge = process.data.unit.text_full_charge;

        // Each tile passes its position, not its server id. onSelectAmount turns the position into
        // the id through listDataAmount.
        frameWalletOne.setOnClickListener(v -> onSelectAmount( 0));
        frameWalletTwo.setOnClickListener(v -> onSelectAmount( 1));
        frameWalletThree.setOnClickListener(v -> onSelectAmount( 2));
        frameWalletFour.setOnClickListener(v -> onSelectAmount( 3));
        frameWalletFive.setOnClickListener(v -> onSelectAmount( 4));
        frameWalletSix.setOnClickListener(v -> onSelectAmount( 5));
        frameWalletSeven.setOnClickListener(v -> onSelectAmount( 6));
        frameWalletEight.setOnClickListener(v -> onSelectAmount( 7));
        frameWalletNine.setOnClickListener(v -> onSelectAmount( 8));

        // Any change to the text switches to typed mode (-1). This includes the clear done when a
        // preset tile is chosen.
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSelectAmount( -1);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the exact value "Y" hides the typed-amount field, its label and the warning, which
        // leaves just the preset tiles.
        if (process.data.hide_customize_mode_unit.equals("Y")){
            lblEdtAmount.setVisibility(View.GONE);
            edtAmount.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
        }
}

    /**
     * Takes a tile position 0 to 8, or -1 for typed input. It updates wallet_id, may show the
     * full-charge notice, recolours the tiles and enables Next.
     */
    private void onSelectAmount(int id) {
        try {
            wallet_id = String.valueOf(id);
            if (id != -1) {
                // Clearing runs before wallet_id is reassigned. The clear can fire the text
                // watcher, which re-enters this method with -1, and the later assignment puts the
                // preset id back.
                edtAmount.getText().clear();
                edtAmount.clearFocus();
                wallet_id = listDataAmount.get(id);
            }

            // For -1 the map has no entry, so type is null and only the id check applies.
            String type = listDataAmount.get(id);
            // The notice is shown for the ninth tile or any preset whose server id is "-2", and
            // only if the text is non-empty. For example, if the third preset has id "-2", tapping
            // position 2 shows it.
            if ((id == 8 || Objects.equals(type, "-2")) && !text_full_charge.isEmpty()) {
                new CustomizeDialog.ShowDialog(getActivity()).setType(CustomizeDialog.WARNING)
                        .setContent(text_full_charge).isHideCancel().show();
            }
            // The chosen tile turns green and the others light grey. With -1, no position matches,
            // so every tile goes grey.
            String backgroundColorHex_one =  id == 0 ? "#a0efa0": "#F5F5F5";
            String backgroundColorHex_two =  id == 1 ? "#a0efa0": "#F5F5F5";
            String backgroundColorHex_three =  id == 2 ? "#a0efa0": "#F5F5F5";
            String backgroundColorHex_four =  id == 3 ? "#a0efa0": "#F5F5F5";
            String backgroundColorHex_five =  id == 4 ? "#a0efa0": "#F5F5F5";
            String backgroundColorHex_six =  id == 5 ? "#a0efa0": "#F5F5F5";
            String backgroundColorHex_seven =  id == 6 ? "#a0efa0": "#F5F5F5";
            String backgroundColorHex_eight =  id == 7 ? "#a0efa0": "#F5F5F5";
            String backgroundColorHex_nine =  id == 8 ? "#a0efa0": "#F5F5F5";

            frameWalletOne.setBackgroundColor(Color.parseColor(backgroundColorHex_one));
            frameWalletTwo.setBackgroundColor(Color.parseColor(backgroundColorHex_two));
            frameWalletThree.setBackgroundColor(Color.parseColor(backgroundColorHex_three));
            frameWalletFour.setBackgroundColor(Color.parseColor(backgroundColorHex_four));
            frameWalletFive.setBackgroundColor(Color.parseColor(backgroundColorHex_five));
            frameWalletSix.setBackgroundColor(Color.parseColor(backgroundColorHex_six));
            frameWalletSeven.setBackgroundColor(Color.parseColor(backgroundColorHex_seven));
            frameWalletEight.setBackgroundColor(Color.parseColor(backgroundColorHex_eight));
            frameWalletNine.setBackgroundColor(Color.parseColor(backgroundColorHex_nine));
            onUpdateButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method only ever enables the button. Any non-empty wallet_id, including "-1", counts as
     * a choice.
     */
    private void onUpdateButton() {
        if(!wallet_id.isEmpty()) {
            btnNext.setEnabled(true);
        }
    }

    /**
     * Each cast throws ClassCastException if the activity lacks that interface. The catch then
     * leaves that callback and every one after it null, so the cast order matters.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            updateHeader = (onUpdateHeader)getActivity();
            nextStepMoreConnector = (onNextStepMoreConnector)getActivity();
            nextStepReserve = (onNextStepReserve)getActivity();
            nextStepWalkIn = (onNextStepWalkIn)getActivity();
            nextStepWalkInNotPlug = (onNextStepWalkInNotPlug)getActivity();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
