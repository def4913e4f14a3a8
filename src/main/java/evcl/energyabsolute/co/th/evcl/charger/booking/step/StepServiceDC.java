/*
 * Runs the service step of a DC charger booking. Once its view exists, it requests pre-booking
 * details for the station, connector and car named in its arguments. On success it fills the car,
 * rate, connector and extra sections, up to nine preset amount tiles and a field for typing an
 * amount. Tile taps and edits to the field both go through onSelectAmount, which records the
 * choice in wallet_id ("-1" means the typed amount) and highlights the chosen tile. Next checks a
 * typed amount against the server's limits, writes the choice into the arguments bundle, fetches
 * an off-peak warning, and then passes the same bundle, marked isDC, to the payment step through
 * the host activity.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.step;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepMoreConnector;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.adapter.RecyclerAdapterOfExtra;
import evcl.energyabsolute.co.th.evcl.charger.payment.StepPayment;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.PreBookingService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * setView fills the fields below from the pre-booking response, and the tile and Next handlers
 * read them later, so they hold real values only after a successful response.
 */
public class StepServiceDC  extends Fragment {

    /**
     * Root view from onCreateView. setUpData and setView, which run after the async response, look
     * up widgets in this view.
     */
    private View view;
    /**
     * Arguments bundle. Next adds amount_id, amount and isDC to it and then sets it as the payment
     * step's arguments, so keys written here reach that step.
     */
    private Bundle bundle;
    /**
     * Progress dialog shown by init and dismissed in setUpData when the service answers.
     */
    private CustomizeDialog dialog;
    /**
     * Cast from the host activity in onAttach. It stays null if the cast fails, and the title
     * update is then skipped.
     */
    private onUpdateHeader updateHeader;
    /**
     * Also cast from the host activity in onAttach. It is used to move on to the payment step.
     */
    private onNextStepMoreConnector nextStepMoreConnector;

    EditText edtAmount;

    /**
     * Maps a tile position (0 upward, in response order) to that amount's id. onSelectAmount uses
     * it to turn a tapped position into wallet_id.
     */
    Map<Integer,String> listDataAmount = new HashMap<>();

    Button btnNext;

    /**
     * Nine fixed preset tiles. Entry k of list_amount fills the tile with index k.
     */
    FrameLayout frameWalletOne,frameWalletTwo,frameWalletThree,frameWalletFour,frameWalletFive
            ,frameWalletSix,frameWalletSeven,frameWalletEight,frameWalletNine;

    TextView textWalletOne,textWalletTwo,textWalletThree,textWalletFour,textWalletFive,textWalletSix,textWalletSeven,textWalletEight,textWalletNine;

    /**
     * Current choice: empty until something is picked, "-1" for a typed amount, otherwise the id
     * of the chosen preset. Next validates input only for "-1".
     */
    String wallet_id = "";
    /**
     * Typed amount, read when Next is pressed. For a preset choice it is not updated, so it keeps
     * its last value, which starts empty.
     */
    String wallet_amount = "";
    /**
     * Limits are kept as strings from the response and parsed to int only when Next is pressed
     * with a typed amount.
     */
    String max_amount = "";
    String min_amount = "";

    /**
     * Messages from the response: the max message covers amounts that are too large or don't
     * parse, the min message amounts that are too small.
     */
    String warning_max_amount = "";
    String warning_min_amount = "";
    /**
     * Shown when the ninth tile or a tile whose id is "-2" is picked; nothing is shown if it is
     * empty.
     */
    String text_full_charge = "";

    /**
     * Inflates the layout and keeps the arguments. The service request waits for onViewCreated, so
     * the widgets exist before the response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_step_service_d_c, container, false);
        bundle = getArguments();

        onCreateBottomSheet(view);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lifts Next above the navigation bar by setting its bottom margin to the navigation size.
        // The cast requires the button's parent to be a ConstraintLayout.
        Button button = view.findViewById(R.id.btnNext);
        CustomFont.customFont(button);
        ConstraintLayout.LayoutParams lp  = (ConstraintLayout.LayoutParams)button.getLayoutParams();
        lp.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
        button.setLayoutParams(lp);

        // Loading starts only after the button is styled and positioned.
        init();
    }

    /**
     * function setup UI bottom sheet
     */
    private void onCreateBottomSheet(View view){
        try {
            //Setup BottomSheet
            LinearLayout bottomSheet = view.findViewById(R.id.bottom_up);
            // from() looks up the behavior declared on the view in the layout and throws if there
            // is none. The result is discarded, so this only checks the setup, and any failure is
            // logged by the catch.
            BottomSheetBehavior.from(bottomSheet);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * function get data service
     */
    private void init() {
        try{
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getChildFragmentManager(),"");

            PreBookingService booking = new PreBookingService(getActivity());
            // Each value comes from the arguments written by the previous step. Bundle.getString
            // returns null for a missing key, and that null is passed on. setUpData receives the
            // response through the Process callback.
            booking.stationId(bundle.getString("station_id"))
                    .connectorId(bundle.getString("connector_id"))
                    .car(bundle.getString("car_license"),bundle.getString("car_province_id"),bundle.getString("car_brand"),bundle.getString("car_model"))
                    .bookingTypeId(bundle.getString("booking_type_id"))
                    .response((ServiceCallback.Process) this::setUpData);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * check is data from service is not null set data for UI
     * @param process type of data clsss return from service
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setUpData(ClassPreBooking.process process) {
        try {
            // Uses the state-loss-tolerant dismiss because the response may arrive after the
            // fragment's state has been saved.
            dialog.dismissAllowingStateLoss();

            // On failure the sections keep their layout defaults, but the header title and the
            // Next listener below are still set.
            if(process.success)
                setView(view,process);

            if(updateHeader != null)
                updateHeader.updateTile(getResources().getString(R.string.service));

            // Assigned after setView; onUpdateButton enables this same reference once a choice
            // exists.
            btnNext = view.findViewById(R.id.btnNext);

            btnNext.setOnClickListener(v -> {

                // Only a typed amount is checked; a preset id is sent as it is.
                if(wallet_id.equals("-1")){
                    wallet_amount = edtAmount.getText().toString().trim();
                    // Empty input and the exact text "0" are stopped here. Input such as "00"
                    // passes, parses to 0, and is then handled by the min check.
                    if(wallet_amount.isEmpty() || wallet_amount.equals("0")){
                        new CustomizeDialog.ShowDialog(getActivity()).setType(CustomizeDialog.WARNING)
                                .isHideCancel()
                                .setTitle("")
                                .setContent(getResources().getString(R.string.please_enter_amount))
                                .show();
                        return;
                    }

                    int edt_amount;
                    try {
                        // Example with min "100" and max "5000": "50" shows warning_min_amount,
                        // "6000" shows warning_max_amount, and "300" passes both checks.
                        edt_amount = Integer.parseInt(wallet_amount);
                    } catch (NumberFormatException e) {
                        // Input that doesn't fit an int, such as an eleven-digit number, also gets
                        // the max-amount message.
                        new CustomizeDialog.ShowDialog(getActivity())
                                .setType(CustomizeDialog.WARNING)
                                .isHideCancel()
                                .setTitle("")
                                .setContent(warning_max_amount)
                                .show();
                        return;
                    }
                    int max_amount_ = Integer.parseInt(max_amount);
                    int min_amount_ = Integer.parseInt(min_amount);

                    if(edt_amount > max_amount_){
                        new CustomizeDialog.ShowDialog(getActivity())
                                .setType(CustomizeDialog.WARNING)
                                .isHideCancel()
                                .setTitle("")
                                .setContent(warning_max_amount)
                                .show();
                        return;
                    }

                    if(edt_amount < min_amount_){
                        new CustomizeDialog.ShowDialog(getActivity())
                                .setType(CustomizeDialog.WARNING)
                                .isHideCancel()
                                .setTitle("")
                                .setContent(warning_min_amount)
                                .show();
                        return;
                    }

                }
                // amount_id holds wallet_id: "-1" for a typed amount, otherwise the preset id.
                // amount holds the typed text, or whatever wallet_amount last held when a preset
                // was chosen.
                bundle.putString("amount_id",wallet_id);
                bundle.putString("amount",wallet_amount);

                // Default parameters plus this connector are sent, authenticated, to the booking
                // warning_time_end_off_peak endpoint.
                Map<String,String> param = HttpManager.getParamDefault(getContext());
                param.put("connector_id",bundle.getString("connector_id"));

                new HttpManager(getContext())
                        .isAuthentication()
                        .init(HttpManager.CENTER)
                        .getService().Get("booking","warning_time_end_off_peak",param)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                // Only HTTP 200 is parsed. Other codes go to HandleResponse and
                                // the user stays on this step.
                                if(response.code() == 200) {
                                    try {
                                        // The Gson body is reserialised and reparsed with org.json
                                        // so getString can be used. A missing "message" key throws
                                        // JSONException, which is logged, and the step does not
                                        // advance.
                                        JsonObject jsonObject = Objects.requireNonNull(response.body());
                                        String json = jsonObject.toString();
                                        JSONObject js = new JSONObject(json);

                                        String message = js.getString("message");

                                        // A non-empty message is shown first, and nextpage runs
                                        // from the dialog's click listener. An empty message goes
                                        // straight to nextpage.
                                        if(!message.equals("")){
                                            FragmentActivity fragmentActivity = getActivity();
                                            new CustomizeDialog.ShowDialog(fragmentActivity)
                                                    .setType(CustomizeDialog.WARNING)
                                                    .setTitle(getResources().getString(R.string.warning))
                                                    .setContent(message)
                                                    .onClickListener(this::nextpage)
                                                    .show();
                                        }
                                        else {
                                            nextpage();
                                        }
                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    HandleResponse.onResponseHttp(getContext(),response.code(),response.message());
                                }
                            }

                            // Sets isDC on the shared bundle, gives it to a new StepPayment as
                            // arguments, and passes 3 with that fragment to the host's
                            // nextMoreConnector.
                            private void nextpage() {
                                Fragment stepPayment = new StepPayment();
                                bundle.putBoolean("isDC",true);
                                stepPayment.setArguments(bundle);
                                nextStepMoreConnector.nextMoreConnector(3,stepPayment);
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // On a network failure a fixed message is shown and the user stays
                                // on this step.
                                new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                                t.printStackTrace();
                            }
                        });

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * get data fromn model to set to UI
     * @param view view main layout
     * @param process data from model to set UI
     */
    @SuppressLint("SetTextI18n")
    private void setView(View view, ClassPreBooking.process process){

        // The Var.setText and setTextHeader calls below take only a resource id, so this call,
        // which receives the view, has to come first.
        Var.setInitSettext(getActivity(),view);
        boolean extra = false;

        // The extra box is shown only when timeService is non-null and non-empty, and its text
        // fields are filled only in that case.
        if(process.data.unit.timeService != null && !process.data.unit.timeService.equals("")){
            extra = true;
        }

        view.findViewById(R.id.boxExtra).setVisibility(extra ? View.VISIBLE : View.GONE);
        if(extra) {
            Var.setTextHeader(R.id.titleTimeService);
            Var.setText(R.id.timeServiceDetail, process.data.unit.timeService);
            Var.setText(R.id.timeServiceDesc,process.data.unit.timeServiceDesc);
        }

        Var.setTextHeader(R.id.titleC);
        Var.setText(R.id.carModel, process.data.car.carBrandName + " " +process.data.car.carModelName);
        Var.setText(R.id.carLicense,process.data.car.carLicense + " ("+process.data.car.carProvince+")");
        Var.setText(R.id.carBattery,process.data.car.description);

        Var.setTextHeader(R.id.titleSR);
        Var.setText(R.id.tvposr,process.data.unit.serviceRate.sPrice);
        Var.setText(R.id.priceOfServiceRate,process.data.unit.serviceRate.price);

        // Span count equals the item count. With HORIZONTAL orientation spans are rows, so each
        // item gets its own row in a single column. An empty list leaves the RecyclerView without
        // an adapter.
        if(process.data.unit.serviceRate.detail.size() > 0) {
            RecyclerView recyclerView = view.findViewById(R.id.rvSR);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),process.data.unit.serviceRate.detail.size(),GridLayoutManager.HORIZONTAL,false);
            RecyclerAdapterOfExtra recyclerAdapter = new RecyclerAdapterOfExtra(getContext(),process.data.unit.serviceRate.detail);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(recyclerAdapter);
        }

        Var.setTextHeader(R.id.titleCT);
        Var.setText(R.id.connectorType,process.data.unit.connector.name);
        Var.setText(R.id.connectorDetail,process.data.unit.connector.desc);

        // A null extra description gives an empty header instead of failing.
        Var.setTextHeader(R.id.titleExtra,process.data.extra.description != null ? process.data.extra.description : "" );
        // Same single-column layout as the service rate list, for the extra items.
        if(process.data.extra.list.size() > 0) {
            RecyclerAdapterOfExtra extraAdapter = new RecyclerAdapterOfExtra(getContext(),process.data.extra.list);;
            RecyclerView rvExtra = view.findViewById(R.id.layoutExtra);
            rvExtra.setLayoutManager(new GridLayoutManager(getContext(),process.data.extra.list.size(),GridLayoutManager.HORIZONTAL,false));
            rvExtra.setAdapter(extraAdapter);
        }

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
        TextView lblEdtAmount = view.findViewById(R.id.lblEdtAmount);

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

        CustomFont.setFontTextViewBold(lblHeaderAmount, CustomFont.getTypeFace(getActivity()),14);
        CustomFont.setFontTextView(warning, CustomFont.getTypeFace(getActivity()),12);

        warning.setText(process.data.unit.warning_text);

        // Position i fills tile i and is recorded in listDataAmount. Positions 9 and up are
        // recorded but have no tile. Tiles not reached keep the visibility set in the layout.
        for (int i = 0; i < process.data.unit.list_amount.size(); i++) {
            ClassPreBooking.list_amount amount = process.data.unit.list_amount.get(i);
            listDataAmount.put(i,amount.id);

            switch (i){
                case 0: textWalletOne.setText(amount.amount)   ; frameWalletOne.setVisibility(View.VISIBLE); break;
                case 1: textWalletTwo.setText(amount.amount)   ; frameWalletTwo.setVisibility(View.VISIBLE); break;
                case 2: textWalletThree.setText(amount.amount) ; frameWalletThree.setVisibility(View.VISIBLE); break;
                case 3: textWalletFour.setText(amount.amount)  ; frameWalletFour.setVisibility(View.VISIBLE); break;
                case 4: textWalletFive.setText(amount.amount)  ; frameWalletFive.setVisibility(View.VISIBLE); break;
                case 5: textWalletSix.setText(amount.amount)   ; frameWalletSix.setVisibility(View.VISIBLE); break;
                case 6: textWalletSeven.setText(amount.amount) ; frameWalletSeven.setVisibility(View.VISIBLE); break;
                case 7: textWalletEight.setText(amount.amount) ; frameWalletEight.setVisibility(View.VISIBLE); break;
                case 8: textWalletNine.setText(amount.amount)  ; frameWalletNine.setVisibility(View.VISIBLE); break;
            }

        }

        // Stored as plain strings; they are parsed only when Next is pressed.
        max_amount = process.data.unit.max_amount;
        min_amount = process.data.unit.min_amount;

        warning_max_amount = process.data.unit.warning_max_amount;
        warning_min_amount = process.data.unit.warning_min_amount;

        text_full_charge = process.data.unit.text_full_charge;

        // Each tile passes its position, not an id; onSelectAmount looks up the id.
        frameWalletOne.setOnClickListener(view1 -> onSelectAmount(0));

        frameWalletTwo.setOnClickListener(view1 -> onSelectAmount(1));

        frameWalletThree.setOnClickListener(view1 -> onSelectAmount(2));

        frameWalletFour.setOnClickListener(view1 -> onSelectAmount(3));

        frameWalletFive.setOnClickListener(view1 -> onSelectAmount(4));

        frameWalletSix.setOnClickListener(view1 -> onSelectAmount(5));

        frameWalletSeven.setOnClickListener(view1 -> onSelectAmount(6));

        frameWalletEight.setOnClickListener(view1 -> onSelectAmount(7));

        frameWalletNine.setOnClickListener(view1 -> onSelectAmount(8));

        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including the clear done in onSelectAmount, switches to typed mode
                // "-1" and removes every tile highlight.
                onSelectAmount(-1);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // "Y" hides the typed-amount field and its warning, leaving only the preset tiles.
        if(process.data.hide_customize_mode_unit.equals("Y")){
            lblEdtAmount.setVisibility(View.GONE);
            edtAmount.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a choice by position: -1 for the typed amount, 0 to 8 for a tile. Example: tapping
     * tile 2 when listDataAmount maps 2 to "15" sets wallet_id to "15", turns tile 2 green and the
     * others grey, and enables Next.
     */
    private void onSelectAmount(int i) {
        try{
            wallet_id = String.valueOf(i);

            // clear() on non-empty text fires the text watcher, which re-enters this method with
            // -1 and sets wallet_id to "-1". Assigning the preset id after clear() keeps the tile
            // choice.
            if(i != -1){edtAmount.getText().clear();edtAmount.clearFocus();wallet_id = listDataAmount.get(i); }

            // Keys start at 0, so for -1 the id is null and only the i == 8 test can show the
            // full-charge dialog.
            String id = listDataAmount.get(i);
            if(i == 8 || Objects.equals(id, "-2")){
                if(!text_full_charge.isEmpty()){
                    new CustomizeDialog.ShowDialog(getActivity())
                            .setType(CustomizeDialog.WARNING)
                            .setContent(text_full_charge)
                            .isHideCancel()
                            .show();
                }
            }

            // The chosen tile is green and all others light grey. With -1 every tile is grey.
            String ONE      = i == 0?   "#a0efa0" : "#F5F5F5";
            String TWO      = i == 1?   "#a0efa0" : "#F5F5F5";
            String THREE    = i == 2?   "#a0efa0" : "#F5F5F5";
            String FOUR     = i == 3?   "#a0efa0" : "#F5F5F5";
            String FIVE     = i == 4?   "#a0efa0" : "#F5F5F5";
            String SIX      = i == 5?   "#a0efa0" : "#F5F5F5";
            String SEVEN    = i == 6?   "#a0efa0" : "#F5F5F5";
            String EIGHT    = i == 7?   "#a0efa0" : "#F5F5F5";
            String NINE     = i == 8?   "#a0efa0" : "#F5F5F5";

            frameWalletOne.setBackgroundColor(Color.parseColor(ONE));
            frameWalletTwo.setBackgroundColor(Color.parseColor(TWO));
            frameWalletThree.setBackgroundColor(Color.parseColor(THREE));
            frameWalletFour.setBackgroundColor(Color.parseColor(FOUR));
            frameWalletFive.setBackgroundColor(Color.parseColor(FIVE));
            frameWalletSix.setBackgroundColor(Color.parseColor(SIX));
            frameWalletSeven.setBackgroundColor(Color.parseColor(SEVEN));
            frameWalletEight.setBackgroundColor(Color.parseColor(EIGHT));
            frameWalletNine.setBackgroundColor(Color.parseColor(NINE));

            // Only ever enables the button; nothing in this method disables it.
            onUpdateButton();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onUpdateButton() {
        // wallet_id is empty only before the first choice, so Next stays in its layout state until
        // then.
        if(!wallet_id.isEmpty())
            btnNext.setEnabled(true);
    }

    /* override methods*/

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that doesn't implement an interface throws ClassCastException, which is
            // caught and logged. If the first cast succeeds and the second fails, only
            // nextStepMoreConnector stays null.
            updateHeader = (onUpdateHeader) getActivity();
            nextStepMoreConnector = (onNextStepMoreConnector) getActivity();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



}
