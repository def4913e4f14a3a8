/*
 * Shows the cost breakdown for a charger booking, lets the user apply a gift card, and then either
 * books at once or checks the wallet first. init sends the booking data from the argument bundle
 * through BookingService, and detail takes the reply: it draws the rows, decides whether payment
 * is due and wires the next button. When the button is pressed, reservation runs, either directly
 * or after the wallet check passes, and manageReservation opens a charging screen and finishes the
 * host activity. A gift card returns through onActivityResult, where verifyGiftCard redraws the
 * totals, and cancelGiftCard restores the values that detail saved.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.API.Route;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.wallet.TopUpController;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingController;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingDCController;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.BookingService;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.giftCard.ClassGiftCard;
import evcl.energyabsolute.co.th.evcl.charger.services.giftCard.GiftCardServices;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepPaymentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity is expected to implement bookingPaymentFailed, because onAttach casts it to
 * that interface.
 */
public class StepPayment extends Fragment{

    private LayoutStepPaymentBinding binding;

    /**
     * Holds the same Bundle object as the fragment arguments; booking_no, plug and isCharging are
     * written into it, and it is then handed on to the charging controllers.
     */
    private Bundle bundle;

    /**
     * Booking breakdown from the last detail reply, kept so cancelGiftCard can redraw the rows
     * without a gift card.
     */
    private List<ClassBooking.textInfo> listTempDetail;

    /**
     * Request code for the top-up screen; its result makes the fragment reload the booking through
     * init.
     */
    private final int TOP_UP = 1;

    /**
     * Request code whose OK result carries a gift card number in the "data" extra.
     */
    private final int PROMOTION = 3;

    /**
     * An empty giftCardNumber means no card is applied. useMaxValueGiftCard is "Y" only after the
     * user confirms the maximum-value dialog, and it is sent with the reservation. totalPayment is
     * the display text of the booking total.
     */
    private String giftCardNumber = "", totalPayment, useMaxValueGiftCard = "N";

    /**
     * isPay chooses what the next button does: wallet check when true, direct reservation when
     * false. isDC is read from the arguments and routes a successful booking to the DC charging
     * screen.
     */
    private boolean isPay = false, isDC = false;

    private String rawTotalPayment = "", bookingTotalPayment = "";

    /**
     * Stays null when the host activity does not implement the interface, since the failed cast is
     * caught in onAttach.
     */
    private bookingPaymentFailed paymentFailed;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_step_payment,container,false);

        bundle = getArguments();

        assert getArguments() != null;
        // A missing "isDC" argument counts as an AC booking.
        isDC = getArguments().getBoolean("isDC",false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raises the next button by a bottom margin equal to the navigation size that Var returns
        // for this context.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.btnNext.getLayoutParams();
        layoutParams.setMargins(0,0,0, Var.getSizeNavigation(requireContext()));
        binding.btnNext.setLayoutParams(layoutParams);

        // Runs after the binding exists, because detail and the other callbacks write straight
        // into its views.
        init();
    }

    private void init(){
        try {

            // Both default to empty strings, so amountId always gets non-null values even when the
            // arguments lack them.
            String amintId="",amount="";

            if(bundle.getString("amount_id")!=null){
                amintId= bundle.getString("amount_id");
            }
            if(bundle.getString("amount")!=null){
                amount= bundle.getString("amount");
            }

            BookingService service = new BookingService(getActivity())
                    .stationId(bundle.getString("station_id"))
                    .connectorId(bundle.getString("connector_id"))
                    .carLicense(bundle.getString("car_license"))
                    .carModelID(bundle.getString("car_model"))
                    .carBrandId(bundle.getString("car_brand"))
                    .carProvinceId(bundle.getString("car_province_id"))
                    .bookingTypeId(bundle.getString("booking_type_id"))
                    .amountId(amintId,amount);

            // Any process mode other than "1", including a missing key (read as ""), sends the
            // package instead of relying on the amount alone.
            if(!bundle.getString("process_mode_id","").equals("1")){
                service.packageId(bundle.getString("package_id"));
            }


            // The booking info reply goes to detail; after a top-up, init runs again and this call
            // is repeated.
            service.response((ServiceCallback.InfoBooking) this::detail);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a successful reply, fills the total and breakdown, chooses the payment path and sets the
     * button action; on failure, shows the server message.
     */
    private void detail(@NonNull ClassBooking.infoBooking response) {
        try {

            if (response.success) {
                ClassBooking.info d = response.info;
                binding.totalAmount.setText(d.totalPayment);
                listTempDetail = d.detail;
                totalPayment = d.totalPayment;

                // Two copies of the raw total: rawTotalPayment follows the applied gift card, while
                // bookingTotalPayment keeps the booking total so cancelGiftCard can restore it.
                rawTotalPayment =response.info._totalPayment;
                bookingTotalPayment =response.info._totalPayment;

                drawLayoutDetail(d.detail);
                binding.btnNext.setEnabled(true);

                // pay false means nothing is due, so the button books and starts charging without
                // a wallet check.
                if(!d.pay){
                    isPay=false;
                    binding.btnNext.setText(getResources().getString(R.string.startCharging));
                }
                else {
                    isPay=true;
                    // When payment is due, the payment section is shown and the promotions section
                    // is hidden.
                    binding.layoutPayment.setVisibility(View.VISIBLE);
                    binding.layoutPromotions.setVisibility(View.GONE);
                    binding.btnNext.setText(getResources().getString(R.string.payment));
                }

                // A card chosen earlier stays applied when init reruns after a top-up, so it is
                // verified again against the new totals.
                if (!giftCardNumber.isEmpty()) {
                    verifyGiftCard(giftCardNumber);
                }

                // A new listener replaces the old one each time detail runs, so it always reads
                // the current isPay and rawTotalPayment.
                binding.btnNext.setOnClickListener(v->{
                    if(!isPay) {
                        reservation();
                    }else {

                        HttpManager manager = new HttpManager(getActivity());

                        MultipartBody.Builder body = HttpManager.getMultiParamNonBuilder(getActivity());
                        // Sends the total after any gift card discount, because verifyGiftCard
                        // overwrites rawTotalPayment when payment is still due.
                        body.addFormDataPart("total_payment", rawTotalPayment);

                        manager.isAuthentication().init(HttpManager.CENTERS).getService().POST(Route.wallet, Route.checkWallet, body.build())
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                                        // Non-200 replies and network failures leave the screen
                                        // unchanged and log the error.
                                        if (response.code() == 200) {
                                            try {
                                                final JsonObject json = Objects.requireNonNull(response.body());
                                                //check response
                                                JSONObject responseData = new JSONObject(json.toString());
                                                JSONObject object = responseData.getJSONObject("data");

                                                // pay true in the wallet reply means the balance is
                                                // short. The dialog opens the top-up screen with the
                                                // shortfall, and its return reruns init through the
                                                // TOP_UP request code.
                                                if (object.getBoolean("pay")) {

                                                    // The shortfall is passed as text of a double, for
                                                    // example 50 becomes "50.0".
                                                    String extra = String.valueOf(object.getDouble("extra"));
                                                    new CustomizeDialog.ShowDialog(getActivity())
                                                            .setType(CustomizeDialog.WARNING)
                                                            .setTitle("")
                                                            .setContent(object.getString("text"))
                                                            .onClickListener(()->{
                                                                Intent intent = new Intent(getActivity(), TopUpController.class);
                                                                intent.putExtra("extra", extra);
                                                                startActivityForResult(intent, TOP_UP);
                                                            }).show();
                                                } else {
                                                    // The wallet covers the total, so the booking goes
                                                    // ahead.
                                                    reservation();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                                        t.printStackTrace();
                                    }
                                });
                    }
                });

            } else {
                HandleResponse.onResponseMessageWarning(getActivity(),response.message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the reservation from the same bundle data as init, plus the token, the gift card and
     * its max-value flag.
     */
    private void reservation(){
        try {

            BookingService bookingService = new BookingService(getActivity())
                    .stationId(bundle.getString("station_id"))
                    .connectorId(bundle.getString("connector_id"))
                    .carLicense(bundle.getString("car_license"))
                    .carBrandId(bundle.getString("car_brand"))
                    .carModelID(bundle.getString("car_model"))
                    .carProvinceId(bundle.getString("car_province_id"))
                    .setToken(bundle.getString("token")==null?"":bundle.getString("token"))
                    .bookingTypeId(bundle.getString("booking_type_id"));

            if (!giftCardNumber.isEmpty()) {
                bookingService.giftCardNumber(giftCardNumber,useMaxValueGiftCard);
            }

            // Unlike init, the package is sent whenever it is present in the arguments, regardless
            // of process mode.
            if(bundle.getString("package_id")!=null){
                bookingService.packageId(bundle.getString("package_id"));
            }

            if(bundle.getString("amount_id")!=null){
                bookingService.amountId(bundle.getString("amount_id"),bundle.getString("amount"));
            }

            bookingService.response((ServiceCallback.Reservation) this::manageReservation);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On success, stores the booking number and hands over to the charging screen. On failure,
     * shows the message and passes any booking number to the host.
     */
    private void manageReservation(ClassBooking.reserve response){
        try {
            if(response.success) {
                ClassBooking.dataReserve baseResponse = response.data;
                // Later verifyGiftCard calls send this number as the booking id, and the charging
                // screen gets it in the bundle.
                bundle.putString("booking_no", baseResponse.bookingNo);
                BookingSuccess(baseResponse);
            }else{
                HandleResponse.onResponseMessageWarning(getActivity(),response.message);
                // The host cancels the payment of a booking made when the user goes back.
                if (response.data.bookingNo != null) {
                    paymentFailed.onBookingPaymentFailed(response.data.bookingNo);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog for 2000 ms, then opens the matching charging screen and closes the
     * host activity.
     */
    private void BookingSuccess(ClassBooking.dataReserve reserve) {

        final CustomizeDialog dialog = new CustomizeDialog.Builder()
                .setType(CustomizeDialog.PROGRESS)
                .setTitle(getResources().getString(R.string.loading)).build();
        dialog.show(getChildFragmentManager(), "");

        new Handler().postDelayed(() -> {

            dialog.dismissAllowingStateLoss();

            // Routing: process mode "1" with more than one connector opens ChargingController with
            // isCharging false. Otherwise a DC booking opens ChargingDCController, and an AC
            // booking opens ChargingController with a plug flag.
            if (reserve.processModeId != null) {
                if (reserve.processModeId.equals("1")&&reserve.moreConnector) {
                    bundle.putBoolean("isCharging", false);
                    ChargingController.newInstance(getActivity(), bundle);
                } else {
                    if(isDC ){
                        bundle.putBoolean("isCharging", false);
                        ChargingDCController.newInstance(getActivity(), bundle);
                    } else {

                        if(reserve.moreConnector) {
                            // With more than one connector, plug is always false.
                            bundle.putBoolean("plug", false);
                        }else {
                            // plug is true unless booking_type_id is "1". For example, a type of
                            // "2" gives plug true and "1" gives plug false.
                            bundle.putBoolean("plug", !Objects.equals(bundle.get("booking_type_id"), "1"));
                        }
                        ChargingController.newInstance(getActivity(), bundle);
                    }
                }
            } else {
                // Without a process mode, only the booking type decides the plug flag.
                bundle.putBoolean("plug", !Objects.equals(bundle.get("booking_type_id"), "1"));
                ChargingController.newInstance(getActivity(), bundle);
            }

            // The host activity is finished after the charging screen has been started; a null
            // activity (already detached) is skipped.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }, 2000);
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement bookingPaymentFailed throws ClassCastException here,
            // which is caught and logged.
            paymentFailed = (bookingPaymentFailed) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            switch (requestCode){
                case PROMOTION:
                    if (resultCode == Activity.RESULT_OK) {

                        // A new card always starts with the default use ("N"), even if the
                        // previous card had the max value confirmed.
                        giftCardNumber = data.getStringExtra("data");
                        useMaxValueGiftCard = "N";

                        binding.promotionCode.setText(Functions.changeFormatCard(giftCardNumber));

                        binding.icRemovePromotion.setVisibility(View.VISIBLE);

                        // The remove icon clears the card through cancelGiftCard.
                        binding.icRemovePromotion.setOnClickListener(v-> cancelGiftCard());

                        verifyGiftCard(giftCardNumber);
                    }
                    break;

                case TOP_UP:
                    // Any top-up result, even a cancel, reloads the booking so the totals and
                    // payment path match the new balance.
                    init();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to price the booking with the card. It updates the payment path, total and
     * rows, and may offer to use the card's maximum value.
     */
    private void verifyGiftCard(String cardNumber) {
        try {

            GiftCardServices giftCardServices = new GiftCardServices(getActivity()).service(GiftCardServices.VERIFY)
                    .promoCardNumber(cardNumber)
                    .connectorId(bundle.getString("connector_id"))
                    .car(bundle.getString("car_license"),bundle.getString("car_province_id"),bundle.getString("car_model"),bundle.getString("car_brand"));

            // Process mode "1" sends the amount and any other mode sends the package, the same
            // split that init uses.
            if(bundle.getString("process_mode_id","").equals("1")){
                giftCardServices.setAmount(bundle.getString("amount_id"),bundle.getString("amount"));
            }else {
                giftCardServices.packageId(bundle.getString("package_id"));
            }

            // booking_no exists only after a reservation has succeeded and stored it in the
            // bundle.
            if(bundle.getString("booking_no")!=null) {
                giftCardServices.bookingId(bundle.getString("booking_no"));
            }

            giftCardServices.response((ServiceCallback.VerifyGiftCard) data -> {

                if (data.success) {

                    ClassGiftCard.dataVerify response = data.data;

                    // When the card covers everything, the button switches to starting the charge
                    // without a wallet check.
                    if (!response.pay) {
                        isPay=false;
                        binding.btnNext.setText(getResources().getString(R.string.startCharging));
                    } else {
                        isPay=true;
                        binding.btnNext.setText(getResources().getString(R.string.payment));
                        // rawTotalPayment changes only when payment is still due; otherwise it
                        // keeps its previous value.
                        rawTotalPayment = response._total_payment;
                    }

                    // Copies the reply rows (fields l/r and nested left/right) into textInfo
                    // objects so that drawLayoutDetail can draw them the same way as the booking
                    // rows.
                    List<ClassBooking.textInfo> infoList = new ArrayList<>();
                    for (int i=0;i<response.details.size();i++){
                        ClassBooking.textInfo infoList1 = new ClassBooking.textInfo();

                        // Nested rows are copied only when present; otherwise the row's detail
                        // stays as textInfo sets it.
                        if(response.details.get(i).detail.size()>0){
                            ArrayList<ClassBooking.textInfo> list = new ArrayList<>();
                            for(int j=0;j<response.details.get(i).detail.size();j++){
                                ClassBooking.textInfo textInfo = new ClassBooking.textInfo();
                                textInfo.left = response.details.get(i).detail.get(j).left;
                                textInfo.right = response.details.get(i).detail.get(j).right;
                                list.add(textInfo);
                            }
                            infoList1.detail = list;
                        }

                        infoList1.left = response.details.get(i).l;
                        infoList1.right = response.details.get(i).r;
                        infoList.add(infoList1);
                    }

                    binding.totalAmount.setText(response.totalPayment);
                    drawLayoutDetail(infoList);
                    // A non-empty message means the card needs a choice about its maximum value,
                    // so the dialog offers it.
                    if (!response.message.isEmpty()) {
                        // Confirm applies the card's maximum value; cancel keeps the default use
                        new CustomizeDialog.ShowDialog(getActivity())
                                .setType(CustomizeDialog.WARNING)
                                .setTitle(getResources().getString(R.string.warning))
                                .setContent(response.message)
                                .onClickListener(()->{
                                    // Confirming rewrites the rows at index 1 and 2 in place, so
                                    // the reply needs at least three rows for this to take effect.
                                    infoList.get(1).left = response.text_max_promotion_l;
                                    infoList.get(1).right =response.text_max_promotion_r;

                                    infoList.get(2).right =response.text_use_promotion;

                                    drawLayoutDetail(infoList);

                                    useMaxValueGiftCard = "Y";
                                })
                                .onCancelListener(()->{

                                    useMaxValueGiftCard = "N";

                                    // Cancelling drops the card entirely when its default use is
                                    // not allowed.
                                    if(!response.canUseDefault) {
                                        cancelGiftCard();
                                    }
                                })
                                .show();
                    }

                } else {
                    HandleResponse.onResponseMessageWarning(getActivity(),data.message);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the applied card and restores the booking total, rows and payment path saved by
     * detail.
     */
    private void cancelGiftCard() {
        try {

            giftCardNumber = "";
            useMaxValueGiftCard = "N";
            binding.icRemovePromotion.setVisibility(View.GONE);
            binding.promotionCode.setText(getResources().getString(R.string.chooseUsePromotionOrEnterPromotionCode));
            binding.totalAmount.setText(totalPayment);
            // The button text and isPay are both set to the payment path, whatever detail had
            // chosen.
            binding.btnNext.setText(getResources().getString(R.string.payment));

            isPay=true;
            // Puts back the total saved before any card, so the next wallet check uses the
            // undiscounted amount.
            rawTotalPayment =bookingTotalPayment;

            drawLayoutDetail(listTempDetail);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the detail rows from scratch. Only rows with both left and right set are drawn, and
     * each drawn row is followed by its indented sub rows.
     */
    private void drawLayoutDetail(List<ClassBooking.textInfo> list) {
        try {
            // Clearing first keeps a redraw from appending to the rows of the previous draw.
            binding.layoutDetail.removeAllViews();

            if (list.size() > 0) {
                for (ClassBooking.textInfo model : list) {
                    if (model.left != null && model.right != null) {
                        ItemTextLeftRightBinding lrBinding = leftRightBinding(model);
                        binding.layoutDetail.addView(lrBinding.getRoot());
                        if(model.detail!=null){
                            if(model.detail.size()>0){
                                for(ClassBooking.textInfo info : model.detail){
                                    ItemTextLeftRightBinding sublrBinding = leftRightBinding(info,true);
                                    binding.layoutDetail.addView(sublrBinding.getRoot());
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one left/right row with no parent; the caller adds it to layoutDetail.
     */
    private ItemTextLeftRightBinding leftRightBinding(ClassBooking.textInfo info,boolean isSub) {
        ItemTextLeftRightBinding lrBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.item_text_left_right, null,
                false);

        lrBinding.setMessageLeft(info.left);
        lrBinding.setMessageRight(info.right);
        lrBinding.setIsSub(isSub);

        if(isSub) {
            // Sub rows are indented by 10 pixels on the left.
            lrBinding.groupText.setPadding(10, 0, 0, 0);
        }

        // An empty right text hides the right view. Otherwise the text wraps its content, aligns
        // to the end and stays on one line.
        if(info.right.isEmpty()){
            lrBinding.right.setVisibility(View.GONE);
        }else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.gravity = Gravity.END;

            lrBinding.txtRight.setLayoutParams(layoutParams);
            lrBinding.txtRight.setSingleLine(true);
        }

        return lrBinding;
    }

    /**
     * Draws a top-level row, with no indent.
     */
    private ItemTextLeftRightBinding leftRightBinding(ClassBooking.textInfo info) {
        return leftRightBinding(info,false);
    }

    /**
     * Lets the host react to a failed reservation that still produced a booking number.
     */
    public interface bookingPaymentFailed  {
        void onBookingPaymentFailed(String bookingNo);
    }
}
