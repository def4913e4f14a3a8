/*
 * A fragment that shows a breakdown of charges and takes payment, in one of two modes chosen by
 * the "fromdel" argument. In booking mode it loads the booking's payment details, and the button
 * posts the booking number to charging/payment; a refusal offers a wallet top-up, after which the
 * screen reloads. In delete-account mode it loads the outstanding balance and needs a card, either
 * the stored default or one picked in PaymentController, plus an optional CVV. It then asks the
 * server for a payment number, runs the 2C2P 3DS activity, and posts the SDK response back. The
 * argument bundle is also used as a scratchpad: payment_no, description and amount are written
 * into it before payment() reads them, and paymentChannelCreditCard carries the card fields
 * between the picker, the CVV dialog and the SDK builder.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging.step;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.ccpp.my2c2psdk.cores.My2c2pResponse;
import com.ccpp.my2c2psdk.cores.My2c2pSDK;
import com.ccpp.my2c2psdk.cores.My3DSActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.functions.TimeFormat;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.wallet.TopUpController;
import evcl.energyabsolute.co.th.evcl.charger.payment.PaymentController;
import evcl.energyabsolute.co.th.evcl.charger.payment.channel.Channel2C2P;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.PaymentCheckout;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.PaymentCheckoutwithoutpayment;
import evcl.energyabsolute.co.th.evcl.charger.services.giftCard.ClassGiftCard;
import evcl.energyabsolute.co.th.evcl.charger.services.giftCard.GiftCardServices;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepPaymentBinding;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment step: pays a booking's charges, or the outstanding balance when the account is deleted.
 */
public class StepPayment extends  Fragment{
    //region : Initialize
    /**  Attributes object   ***************************************************/
    private LayoutStepPaymentBinding B;
    /**
     * Fragment arguments: booking_no, reasonID, reason, car and connector fields. Server replies
     * also write payment_no, description and amount here, and payment() reads those keys from this
     * bundle.
     */
    private Bundle bundle;
    /**
     * Card data for payment(): "newCard" chooses between raw card fields (cardNumber,
     * cardExpiredYear, cardExpiredMonth, cardHolderName, storeCard) and a stored
     * "storeCardUniqueId"; "cvv" is added by the CVV dialog.
     */
    private Bundle paymentChannelCreditCard;
    /**
     * totalPayment keeps the original total text so cancelGiftCard can restore it. An empty
     * giftCardNumber means no gift card is applied, which routes startPayment straight to
     * payment().
     */
    private String totalPayment, giftCardNumber = "";
    /**
     * ispay becomes false when a verified gift card covers the whole amount, which bypasses the
     * CVV prompt. isRequireCVV comes from require_cvv being "Y".
     */
    private boolean ispay = true, isForDelAccount = false, isRequireCVV;
    /**
     * Held in a field so the CVV dialog's own buttons can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Set true only after the server reports a failed payment that may be retried; from then on
     * the button goes through paymentAgain instead of a first payment.
     */
    private boolean payAgain;
    /**
     * Detail rows from the first load, kept so removing a gift card can redraw the breakdown
     * without another request.
     */
    private List<PaymentCheckout.Detail> listTempDetail;
    private final boolean manual = false;
    /**
     * The two flags are OR-ed in setEnableBTNnext: a card on file, or a gift card that makes
     * payment unnecessary, is each enough to enable the button.
     */
    private boolean visibleNext = false, isHaveCardDefault = false;
    /**
     * "Y" when the user accepts the gift card's maximum value in the promotion dialog, "N" when
     * the default value is used.
     */
    private String useMaxValueGiftCard = "N";
    /**
     * Used to blank access_token, username and picture_profile after the outstanding balance is
     * paid in delete mode.
     */
    private Config config;
    /**
     * Progress dialog of PaymentParkingFee, stored so both callbacks can dismiss it.
     */
    private CustomizeDialog dialog;

    /** End Attributes object   ***********************************************/

    /** Attributes integer   **************************************************/
    private final int PAYMENT_CHANNEL = 0x01, PAYMENT_2C2P = 0x02, PROMOTION=3, TOP_UP = 0x04;
    /** End Attributes integer   **********************************************/
    //endregion

    //region : View lifecycle

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        B = DataBindingUtil.inflate(inflater, R.layout.layout_step_payment, container, false);

        bundle = getArguments();
        // The fragment must be created with arguments; without them this throws before any view is
        // returned.
        Objects.requireNonNull(bundle);
        // Missing "fromdel" means booking mode.
        isForDelAccount = bundle.getBoolean("fromdel", false);
        config = new Config(getActivity());
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bottom margin of the button is set to the value Var.getSizeNavigation gives for this
        // context, replacing any margins from the layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) B.btnNext.getLayoutParams();
        layoutParams.setMargins(0, 0,0,Var.getSizeNavigation(requireContext()));
        B.btnNext.setLayoutParams(layoutParams);

        B.bgCheckbox.setVisibility(View.GONE);

        // Nothing on screen is wired until this load reaches init, because the button listeners
        // are set there.
        getService();
    }
    //endregion

    //region : Connection

    /**
     * Loads the payment information:
     * <p> 1) the outstanding payment when deleting the account</p>
     * <p> 2) the booking's payment information otherwise</p>
     * <p> depend on {@link #isForDelAccount}</p> <br>
     */
    private void getService() {
        // This try only covers building and enqueuing the request; errors inside the callbacks are
        // handled there.
        try {
            if (isForDelAccount) {
                // Stored in the arguments so verifyGiftCard sees a mode other than "1" and sends
                // the package id.
                bundle.putString("process_mode_id", "D");
                Map<String, String> info = HttpManager.getParamDefault(getActivity());
                new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTER).getService().
                        Get("user", "info_payment_outstanding", info).
                        enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                                // Only HTTP 200 is parsed; any other code goes to HandleResponse
                                // and the screen keeps its empty layout.
                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    Gson gson = new Gson();
                                    JsonObject jsonObject = response.body();
                                    String json = jsonObject.toString();
                                    try {
                                        // Gson throws when the body does not match
                                        // PaymentCheckout.payment. Because init catches its own
                                        // errors, the second attempt below runs only on that parse
                                        // failure, and it maps the other response shape into the
                                        // same model.
                                        PaymentCheckout.payment result = gson.fromJson(json, PaymentCheckout.payment.class);
                                        init(result, json);
                                    } catch (Exception e) {
                                        try {
                                            PaymentCheckoutwithoutpayment.payment result = gson.fromJson(json, PaymentCheckoutwithoutpayment.payment.class);
                                            init(result, json);
                                        }catch (Exception e1){
                                            e1.printStackTrace();
                                        }

                                    }
                                } else {
                                    HandleResponse.onResponseHttp(getContext(), response.code(), response.message());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                                // A network failure is only logged; no dialog is shown and the
                                // button stays unwired.
                                t.printStackTrace();
                            }
                        });
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("booking_no", bundle.getString("booking_no"));
                // The booking number is sent together with the default multipart parameters from
                // HttpManager.getMultiParam.
                new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().
                        POST("charging", "information_payment", HttpManager.getMultiParam(getContext()), map).
                        enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    Gson gson = new Gson();
                                    JsonObject jsonObject = response.body();
                                    String json = jsonObject.toString();
                                    try {
                                        // Same two-step parse as in delete mode: the full model
                                        // first, then the reduced shape on a Gson exception.
                                        PaymentCheckout.payment result = gson.fromJson(json, PaymentCheckout.payment.class);
                                        init(result, json);
                                    } catch (Exception e) {
                                        try {
                                            PaymentCheckoutwithoutpayment.payment result = gson.fromJson(json, PaymentCheckoutwithoutpayment.payment.class);
                                            init(result, json);
                                        }catch (Exception e1){
                                            e1.printStackTrace();
                                        }

                                    }
                                } else
                                    HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                            }

                            @Override
                            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                                // As in delete mode, a failed request leaves the screen without
                                // data.
                                t.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region : Initialize
    private void init(PaymentCheckoutwithoutpayment.payment result, String json) {
        // Each field is copied in its own try, so a missing data object only leaves that field at
        // its default and the copy continues. If result.data is null, every copy fails and init
        // receives an empty Data object.
        PaymentCheckout.payment  payment = new PaymentCheckout.payment();
        payment.message = result.message;
        payment.success = result.success;
        payment.data = new PaymentCheckout.Data();
        try {
            payment.data.detail = result.data.detail;
        } catch (Exception ignored) {

        }
        try {
            payment.data.is_can_use_promotion = result.data.is_can_use_promotion;
        } catch (Exception ignored) {

        }
        try {
            payment.data.defaultPayment = result.data.defaultPayment;
        } catch (Exception ignored) {

        }
        try {
            payment.data.description = result.data.description;
        } catch (Exception ignored) {

        }
        try {
            payment.data.require_cvv = result.data.require_cvv;
        } catch (Exception ignored) {

        }
        try {
            payment.data.text_total_payment = result.data.text_total_payment;
        } catch (Exception ignored) {

        }
        try {
            payment.data.total_payment = result.data.total_payment;
        } catch (Exception ignored) {

        }
        // Both response shapes end in the same init, so the layout code exists once.
        init(payment, json);
    }
    private void init(PaymentCheckout.payment   result, String json) {
        try {
            // Saved before drawing so cancelGiftCard can restore the server's rows after a gift
            // card changes them.
            listTempDetail = result.data.detail;
            drawLayoutDetail(listTempDetail);

            // Kept as display text, not a number; it is shown as is and restored by
            // cancelGiftCard.
            totalPayment = result.data.text_total_payment;
            B.totalAmount.setText(totalPayment);

            // The promotion row is hidden in both modes.
            B.layoutPromotions.setVisibility(View.GONE);

            B.btnNext.setText(getResources().getString(R.string.payment));

            // In booking mode no card is needed: the button is enabled at once and pays through
            // PaymentParkingFee.
            if (!isForDelAccount) {
                B.btnNext.setEnabled(true);
                B.btnNext.setOnClickListener(v -> PaymentParkingFee());
            }


            if (isForDelAccount) {
                B.layoutPayment.setVisibility(View.VISIBLE);
                try {
                    // A missing defaultPayment throws here and is only logged; the picker and
                    // payment listeners below are still set. A default without a stored card id
                    // disables the button until a card is picked.
                    ClassBooking.defaultChannelPayment channel = result.data.defaultPayment;
                    if (channel.storeCarUniqueId != null)
                        setCard(channel);
                    else
                        B.btnNext.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The picked card comes back through onActivityResult under PAYMENT_CHANNEL.
                B.selectedPaymentChannel.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), PaymentController.class), PAYMENT_CHANNEL));
                // Only "Y" requires CVV. A null require_cvv throws, the outer catch logs it, and
                // the button listener below is never set.
                isRequireCVV = result.data.require_cvv.equals("Y");
                B.btnNext.setText(getResources().getString(R.string.payment));
                // Decision for a stored card with CVV required, ispay true and payAgain false: the
                // CVV dialog opens, then startPayment runs. If a gift card covers everything
                // (ispay false), the same card goes straight to startPayment with no CVV.
                B.btnNext.setOnClickListener(v -> {
                    // An empty bundle makes getBoolean("newCard") read false, so a tap with no
                    // card chosen takes the stored-card branch.
                    if (paymentChannelCreditCard == null)
                        paymentChannelCreditCard = new Bundle();
                    if (paymentChannelCreditCard.getBoolean("newCard", false)) {
                        // For a new card the CVV prompt appears only on a retry; a first payment
                        // goes straight to startPayment.
                        if (payAgain && ispay) {
                            if (isRequireCVV)
                                confirmCVV();
                            else
                                paymentAgain();
                        } else
                            startPayment();
                    } else {
                        // Stored card: CVV is asked only when the server requires it and payment
                        // is still due.
                        if (!isRequireCVV || !ispay) {
                            if (payAgain && ispay)
                                paymentAgain();
                            else
                                startPayment();
                        } else
                            confirmCVV();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void PaymentParkingFee() {
        try {
            // Modal progress dialog shown before the request and dismissed in both callbacks.
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getChildFragmentManager(), "");
            HttpManager httpManager = new HttpManager(getActivity());
            MultipartBody.Builder params = HttpManager.getMultiParamNonBuilder(getActivity());
            params.addFormDataPart("booking_no", bundle.getString("booking_no"));
            // Booking-mode payment goes to HttpManager.CENTERS with only the booking number; no
            // card data or SDK step is involved on this path.
            httpManager.isAuthentication().init(HttpManager.CENTERS).getService().POST("charging","payment",params.build()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        dialog.dismissAllowingStateLoss();
                        // The dialog is closed before the code check, so it also closes on error
                        // responses.
                        if (response.code() != HttpURLConnection.HTTP_OK) {
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                            return;
                        }
                        JsonObject jsonObject = response.body();
                        String json = jsonObject.toString();
                        JSONObject jsonObject2 = new JSONObject(json);
                        // Missing success or message keys throw JSONException, which the catch
                        // below only logs.
                        boolean success = jsonObject2.getBoolean("success");
                        String message = jsonObject2.getString("message");

                        if (!success ) {
                            // not enough balance: offer a top-up
                            JSONObject data = jsonObject2.getJSONObject("data");
                            // The server's "extra" is passed unchanged to TopUpController. The
                            // TOP_UP result reloads this screen whatever the top-up outcome.
                            String extra = data.getString("extra");
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.WARNING)
                                    .setTitle("")
                                    .setContent(data.getString("text"))
                                    .onClickListener(()->{
                                        Intent intent = new Intent(getActivity(), TopUpController.class);
                                        intent.putExtra("extra", extra);
                                        startActivityForResult(intent, TOP_UP);
                                    })
                                    .show();
                        }
                        else {
                            // On success the user confirms the server message and the hosting
                            // activity finishes.
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.SUCCESS)
                                    .setTitle(getResources().getString(R.string.success))
                                    .setContent(message)
                                    .isHideCancel()
                                    .onClickListener(()->{
                                        if (getActivity()!=null)
                                            getActivity().finish();
                                    })
                                    .show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Closes the progress dialog when the request fails; the failure is otherwise
                    // only logged.
                    dialog.dismissAllowingStateLoss();
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //endregion

    //region 1. Show text left, right into layout_details
    private void setDetail(PaymentCheckout.Detail detail) {
        // One row per detail: left and right texts, with is_dark_color false drawn in the sub
        // style.
        ItemTextLeftRightBinding b = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_text_left_right, null, false);
        b.setMessageLeft(detail.l);
        b.setMessageRight(detail.r);
        b.setIsSub(!detail.is_dark_color);

        // The right text wraps its content, is pinned to the end side and is kept to one line, so
        // amounts line up on the right.
        FrameLayout.LayoutParams view = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.gravity = Gravity.END;
        b.txtRight.setLayoutParams(view);
        b.txtRight.setSingleLine(true);

        // Rows are appended, so drawLayoutDetail must clear the container first.
        B.layoutDetail.addView(b.getRoot());
    }
    //endregion

    //region 2. Alert confirm CVV and send 2c2p (new card || card in database)
    private void confirmCVV() {
        // Nothing is shown if the fragment is detached, so no payment starts.
        try {
            if (getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                @SuppressLint("InflateParams")
                View layout = inflater.inflate(R.layout.dialog_input_cvv, null, false);
                Typeface typeFace = CustomFont.getTypeFace(getActivity());
                CustomFont.setFontTextViewBold(layout.findViewById(R.id.lblCVV), typeFace, 16);
                CustomFont.setFontTextView(layout.findViewById(R.id.lblWhatIsCVV), typeFace, 14);
                EditText cvvText = layout.findViewById(R.id.edtCVV);
                CustomFont.setFontTextView(cvvText, typeFace, 14);
                Button negative = layout.findViewById(R.id.btnNegative);
                CustomFont.setFontButton(negative, typeFace, 14);
                Button positive = layout.findViewById(R.id.btnPositive);
                CustomFont.setFontButton(positive, typeFace, 14);
                // Cancel only closes the dialog; no payment is started.
                negative.setOnClickListener(v -> alertDialog.dismiss());
                positive.setOnClickListener(v -> {
                    String cvv = cvvText.getText().toString().trim();
                    // Only the length of the trimmed text is checked. For example, "12" shows the
                    // error, while "123" or "1234" passes; no digit check or upper limit is
                    // applied here.
                    if (cvv.length() < 3) {
                        cvvText.setError(span(typeFace, R.string.pleaseEnterCVV));
                        cvvText.requestFocus();
                    } else {
                        // paymentChannelCreditCard is non-null here because the button listener
                        // creates it before calling confirmCVV.
                        paymentChannelCreditCard.putString("cvv", cvv);
                        // The same dialog serves first payments and retries; payAgain decides
                        // which path gets the CVV.
                        if (payAgain)
                            paymentAgain();
                        else
                            startPayment();
                        // Dismissed after the call returns; the payment requests are asynchronous,
                        // so the dialog closes at once.
                        alertDialog.dismiss();
                    }
                });
                builder.setView(layout);
                alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLastedPaymentChannel() {
        try {
            Http http = new Http().onShowDialog(getContext());
            http.showDialog();
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().
                    Get("user", "lastPaymentChannel", HttpManager.getParamDefault(getContext())).
                    enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            http.closeDialog();
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                try {
                                    JsonObject jsonObject = response.body();
                                    String json = jsonObject.toString();
                                    JSONObject jsonObject2 = new JSONObject(json);
                                    boolean success = jsonObject2.getBoolean("success");
                                    if (success) {
                                        String data = jsonObject2.getString("data");
                                        ClassBooking.defaultChannelPayment channel = new Gson().fromJson(data, ClassBooking.defaultChannelPayment.class);
                                        isRequireCVV = channel.isRequireCVV;
                                        setCard(channel);
                                    } else {
                                        String data = jsonObject2.getString("data");
                                        JSONObject object1 = new JSONObject(data);
                                        isRequireCVV = object1.getBoolean("require_cvv");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else
                                HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //endregion

    //region 3. set card
    private void setCard(ClassBooking.defaultChannelPayment channel) {
        // setCard may run before any card was picked, so the bundle is created on demand.
        if (paymentChannelCreditCard == null)
            paymentChannelCreditCard = new Bundle();

        isHaveCardDefault = true;
        visibleNext = true;
        // Marks a stored card, so payment() builds the SDK request from storeCardUniqueId and not
        // from raw card fields.
        paymentChannelCreditCard.putBoolean("newCard", false);
        paymentChannelCreditCard.putString("storeCardUniqueId", channel.storeCarUniqueId);
        B.layoutLastUse.setVisibility(View.VISIBLE);

        // The masked PAN is both formatted for display and used to detect the brand.
        String cardNumber = Functions.changeFormatCreditCard(channel.panMarked);
        // Brands other than JCB, VISA and MASTERCARD leave the icon as it was.
        switch (Functions.checkTypeCreditCard(channel.panMarked)) {
            case "JCB":
                B.icCardType.setImageResource(R.drawable.ic_jcb);
                break;
            case "VISA":
                B.icCardType.setImageResource(R.drawable.ic_visa);
                break;
            case "MASTERCARD":
                B.icCardType.setImageResource(R.drawable.ic_master_card);
                break;
        }
        B.cardNumber.setText(cardNumber);
        // A stored card is enough to pay, so the button is enabled whatever setEnableBTNnext would
        // compute.
        B.btnNext.setEnabled(true);
    }
    //endregion

    //region 4. Pay again
    private void paymentAgain() {
        try {
            // Delete mode needs no separate retry call: startPayment(true) sends pay_again "Y" to
            // payment_outstanding.
            if (isForDelAccount) {
                startPayment(true);
            }
            else {
                Map<String, String> map = new HashMap<>();
                // String concatenation sends a missing booking number or gift card as the text
                // "null" rather than omitting it.
                map.put("booking_no", "" + bundle.getString("booking_no"));
                map.put("gift_card_no", "" + giftCardNumber);

                Http http = Http.getDialog(getContext());
                new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().
                        POST("charging", "pay_again", HttpManager.getMultiParam(getContext()), map).
                        enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                                http.closeDialog();
                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    try {
                                        JsonObject jsonObject = response.body();
                                        String json = jsonObject.toString();
                                        JSONObject jsonObject2 = new JSONObject(json);
                                        boolean success = jsonObject2.getBoolean("success");
                                        // If success is false, the progress dialog just closes
                                        // with no message.
                                        if (success) {
                                            String data = jsonObject2.getString("data");
                                            JSONObject object1 = new JSONObject(data);

                                            bundle.remove("payment_no");
                                            bundle.remove("description");
                                            bundle.remove("amount");

                                            // The retry gets a new payment number, description and
                                            // amount from the server, and payment() reads them
                                            // from the bundle.
                                            bundle.putString("payment_no", object1.getString("payment_no"));
                                            bundle.putString("description", object1.getString("description"));
                                            bundle.putDouble("amount", object1.getDouble("amount"));

                                            // isPayAgain true makes startPayment skip the gift
                                            // card request and go straight to payment().
                                            startPayment(true);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else
                                    HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                            }

                            @Override
                            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                                t.printStackTrace();
                                http.closeDialog();
                            }
                        });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //endregion

    //region 5. Starts Payment
    private void startPayment(boolean isPayAgain) {
        try {
            // Delete mode always goes through payment_outstanding, which passes the retry flag to
            // the server.
            if (isForDelAccount) {
                paymentOutstanding(isPayAgain);
            }
            else {
                // Precedence groups this as (no gift card) OR retry. For example, with
                // giftCardNumber "" it calls payment(), with a gift card number and no retry it
                // calls paymentWithGift, and any retry calls payment(). A null giftCardNumber
                // without a retry also goes to paymentWithGift.
                if (giftCardNumber != null && giftCardNumber.equals("") || isPayAgain)
                    payment();
                else
                    paymentWithGift();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void paymentOutstanding(boolean isPayAgain) {
        Map<String, String> info = new HashMap<>();
        // Reason id and text come from the arguments of the screen that opened this fragment.
        info.put("reason_id", "" + bundle.getString("reasonID"));
        info.put("reason", "" + bundle.getString("reason"));
        info.put("pay_again", isPayAgain ? "Y" : "N");
        info.put("gift_card_no", "" + giftCardNumber);

        new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().
                POST("user", "payment_outstanding", HttpManager.getMultiParam(getContext()), info).
                enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            try {
                                JsonObject jsonObject = response.body();
                                String json = jsonObject.toString();
                                JSONObject jsonObject1 = new JSONObject(json);
                                boolean success = jsonObject1.getBoolean("success");
                                // If success is false the reply is ignored, with no message to the
                                // user.
                                if (success) {
                                    String data = jsonObject1.getString("data");
                                    JSONObject jsonObject2 = new JSONObject(data);

                                    // payment() reads these three keys, so they must be stored
                                    // before it is called; total_amount becomes the SDK amount.
                                    bundle.remove("description");
                                    bundle.remove("amount");
                                    bundle.putString("description", jsonObject2.getString("description"));
                                    bundle.putDouble("amount", jsonObject2.getDouble("total_amount"));
                                    bundle.putString("payment_no", jsonObject2.getString("payment_no"));

                                    // pay false means nothing is left to charge, so no SDK step
                                    // runs. The user returns to CenterController and
                                    // finishAffinity closes every activity in the task.
                                    if (jsonObject2.getBoolean("pay"))
                                        payment();
                                    else {
                                        if (getActivity()!=null) {
                                            if (isForDelAccount) {
                                                CenterController.start(requireContext());
                                                getActivity().finishAffinity();
                                            }
                                            else
                                                getActivity().finish();
                                        }
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    private void startPayment() {
        // A first payment attempt, not a retry.
        startPayment(false);
    }

    private void paymentWithGift() {
        Map<String, String> info = new HashMap<>();
        // Applies the gift card to this booking before any card charge; the server replies with
        // what remains to pay.
        info.put("booking_no", "" + bundle.getString("booking_no"));
        info.put("gift_card_no", "" + giftCardNumber);
        new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().
                POST("gift_card", "use_for_additional", HttpManager.getMultiParam(getContext()), info).
                enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            try {
                                JsonObject jsonObject1 = response.body();
                                String json = jsonObject1.toString();
                                JSONObject jsonObject2 = new JSONObject(json);
                                boolean success = jsonObject2.getBoolean("success");
                                if (success) {
                                    String data = jsonObject2.getString("data");
                                    JSONObject jsonObject3 = new JSONObject(data);

                                    // Only description and amount are replaced; payment_no keeps
                                    // whatever value the bundle already holds.
                                    bundle.remove("description");
                                    bundle.remove("amount");
                                    bundle.putString("description", jsonObject3.getString("description"));
                                    bundle.putDouble("amount", Double.parseDouble(jsonObject3.getString("total_payment")));
                                    // If the gift card covers the whole amount (pay false), no SDK
                                    // step runs and the activity finishes.
                                    if (jsonObject3.getBoolean("pay"))
                                        payment();
                                    else {
                                        if (getActivity()!=null) {
                                            if (isForDelAccount) {
                                                CenterController.start(requireContext());
                                                getActivity().finishAffinity();
                                            }
                                            else
                                                getActivity().finish();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    private void payment() {
        My2c2pSDK sdk;
        // A bundle without "newCard" reads false and takes the stored-card branch.
        if (paymentChannelCreditCard.getBoolean("newCard")) {
            // The new-card request carries the raw card fields, the CVV and whether the card
            // should be stored, with the bundle's payment_no as the unique transaction code.
            sdk = new Channel2C2P(Config.paymentProduction())
                    .uniqueTransactionCode(bundle.getString("payment_no"))
                    .description(bundle.getString("description"))
                    .amount(bundle.getDouble("amount"))
                    .cardNumber(paymentChannelCreditCard.getString("cardNumber"))
                    .cardExpiredYear(paymentChannelCreditCard.getString("cardExpiredYear"))
                    .cardExpireMonth(paymentChannelCreditCard.getString("cardExpiredMonth"))
                    .cardHolderName(paymentChannelCreditCard.getString("cardHolderName"))
                    .securityCode(paymentChannelCreditCard.getString("cvv"))
                    .isSaveCard(paymentChannelCreditCard.getBoolean("storeCard"))
                    .build();
        } else {
            // The stored-card request carries only the card id and CVV; without a CVV prompt, cvv
            // reads as null from the bundle.
            sdk = new Channel2C2P(Config.paymentProduction())
                    .uniqueTransactionCode(bundle.getString("payment_no"))
                    .description(bundle.getString("description"))
                    .amount(bundle.getDouble("amount"))
                    .storeCardUniqueId(paymentChannelCreditCard.getString("storeCardUniqueId"))
                    .securityCode(paymentChannelCreditCard.getString("cvv"))
                    .build();
        }

        // The built SDK object travels as an Intent extra to the 3DS activity, and its result
        // returns under PAYMENT_2C2P.
        Intent i = new Intent(getActivity(), My3DSActivity.class);
        i.putExtra("My2c2pSDK", sdk);
        startActivityForResult(i, PAYMENT_2C2P);
    }
    //endregion

    //region : OnActivityResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The request codes match the fields PAYMENT_CHANNEL, PAYMENT_2C2P, PROMOTION and
            // TOP_UP; any other code is ignored.
            switch (requestCode) {
                case PAYMENT_CHANNEL: {
                    if (resultCode == Activity.RESULT_OK) {
                        // A picked card is shown in the card row with the last-used label hidden.
                        B.layoutLastUse.setVisibility(View.VISIBLE);
                        B.lblLastUse.setVisibility(View.GONE);
                        Bundle paymentBundle = data.getBundleExtra("data");
                        if (paymentBundle!=null){
                            // The whole bundle from the picker replaces the current card data, so
                            // the stored-card fields set by setCard are dropped.
                            paymentChannelCreditCard = paymentBundle;
                            B.cardNumber.setText(Functions.changeFormatCreditCard(paymentBundle.getString("cardNumber")));
                            // Brand detection uses the full card number here and the masked PAN in
                            // setCard; unknown brands leave the icon unchanged.
                            switch (Functions.checkTypeCreditCard(paymentBundle.getString("cardNumber"))) {
                                case "JCB":
                                    B.icCardType.setImageResource(R.drawable.ic_jcb);
                                    break;
                                case "VISA":
                                    B.icCardType.setImageResource(R.drawable.ic_visa);
                                    break;
                                case "MASTERCARD":
                                    B.icCardType.setImageResource(R.drawable.ic_master_card);
                                    break;
                            }
                            isHaveCardDefault = true;
                            // Picking a card enables the button directly, without
                            // setEnableBTNnext.
                            B.btnNext.setEnabled(true);
                        }
                    }
                    break;
                }
                case PAYMENT_2C2P: {
                    // resultCode is not checked; the outcome is read from the Response extra. A
                    // result without extras, or without a Response, counts as a cancellation.
                    if (data.getExtras() != null) {
                        // The SDK result object is read under the "Response" extra key.
                        My2c2pResponse response = data.getExtras().getParcelable("Response");
                        // Delete mode has no separate cancel path; a Response goes to
                        // onAddPaymentOutstanding.
                        if (isForDelAccount && response != null) {
                            onAddPaymentOutstanding(response);
                        } else {
                            // respCode 301: the payment was cancelled
                            if (response == null || response.getRespCode().equals("301"))
                                onCancelPayment();
                            else
                                onPaymentCharging(response);
                        }
                    } else {
                        onCancelPayment();
                    }
                    break;
                }
                case PROMOTION: {
                    if (resultCode == Activity.RESULT_OK) {
                        // The gift card number from the picker becomes the one that startPayment
                        // and paymentAgain send.
                        giftCardNumber = data.getStringExtra("data");
                        final String code = Functions.changeFormatCard(giftCardNumber);
                        B.promotionCode.setText(code);
                        B.icRemovePromotion.setVisibility(View.VISIBLE);
                        // The remove icon is wired for each new gift card and undoes it through
                        // cancelGiftCard.
                        B.icRemovePromotion.setOnClickListener(v -> cancelGiftCard());
                        // The server decides what the gift card covers; its reply redraws the
                        // breakdown and may change ispay.
                        verifyGiftCard(giftCardNumber);
                    }
                    break;
                }
                case TOP_UP: {
                    // Any top-up result triggers a full reload, so details, total and button
                    // listeners are rebuilt from the server.
                    getService();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region : onPayment
    private void onAddPaymentOutstanding(My2c2pResponse res) {
        // Every field of the SDK response is forwarded as a string, tied to the outstanding
        // payment by the payment_no stored earlier.
        Map<String, String> info = new HashMap<>();
        info.put("payment_no", "" + bundle.getString("payment_no"));
        info.put("version", "" + res.getVersion());
        // Both SDK time values are reformatted by TimeFormat.format2C2P before sending; all other
        // fields are sent as their string form.
        info.put("timeStamp", "" + TimeFormat.format2C2P(res.getTimeStamp()));
        info.put("merchantID", "" + res.getMerchantID());
        info.put("respCode", "" + res.getRespCode());
        info.put("pan", "" + res.getPan());
        info.put("amt", "" + res.getAmount());
        info.put("uniqueTransactionCode", "" + res.getUniqueTransactionCode());
        info.put("tranRef", "" + res.getTranRef());
        info.put("approvalCode", "" + res.getApprovalCode());
        info.put("refNumber", "" + res.getRefNumber());
        info.put("eci", "" + res.getEci());
        info.put("dateTime", "" + TimeFormat.format2C2P(res.getDateTime()));
        info.put("status", "" + res.getStatus());
        info.put("failReason", "" + res.getFailReason());
        info.put("userDefined1", "" + res.getUserDefined1());
        info.put("userDefined2", "" + res.getUserDefined2());
        info.put("userDefined3", "" + res.getUserDefined3());
        info.put("userDefined4", "" + res.getUserDefined4());
        info.put("userDefined5", "" + res.getUserDefined5());
        info.put("storeCardUniqueID", "" + res.getStoreCardUniqueID());
        info.put("paymentChannel", "" + res.getPaymentChannel());
        info.put("backendInvoice", "" + res.getBackendInvoice());
        info.put("paidChannel", "" + res.getPaidChannel());
        info.put("paidAgent", "" + res.getPaidAgent());
        info.put("issuerCountry", "" + res.getIssuerCountry());
        info.put("bankName", "" + res.getBankName());
        info.put("hashValue", "" + res.getHashValue());

        // Dialog shown until the server replies or the request fails.
        Http http = Http.getDialog(getContext());
        new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().
                POST("user", "add_transaction_payment_outstanding", HttpManager.getMultiParam(getContext()), info).
                enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        http.closeDialog();
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Gson maps the JsonObject body straight into the model, with no
                            // string step as in the other callbacks.
                            ClassBooking.payment payment = new Gson().fromJson(response.body(), ClassBooking.payment.class);
                            ClassBooking.dataReserve dataReserve = payment.data;

                            // Success in delete mode ends the session: the login keys are blanked
                            // before the app restarts at CenterController.
                            if (payment.success) {
                                // account is deleted: clear the session and return to the start screen
                                new CustomizeDialog.ShowDialog(getActivity())
                                        .setType(CustomizeDialog.SUCCESS)
                                        .setTitle(getResources().getString(R.string.success))
                                        .setContent(payment.message)
                                        .isHideCancel()
                                        .onClickListener(()->{
                                            // The stored token, name and picture are blanked after
                                            // the user confirms the success dialog, before
                                            // CenterController opens.
                                            config.setConfig("access_token", "");
                                            config.setConfig("username", "");
                                            config.setConfig("picture_profile", "");
                                            if (getActivity()!=null){
                                                CenterController.start(getActivity());
                                                getActivity().finishAffinity();
                                            }
                                        })
                                        .show();
                            }
                            else {
                                // If a retry is allowed, OK sets payAgain and relabels the button,
                                // so the next tap goes through paymentAgain. Cancel leaves the
                                // screen instead.
                                if (dataReserve.payAgain){
                                    new CustomizeDialog.ShowDialog(getActivity())
                                            .setType(CustomizeDialog.WARNING)
                                            .setTitle(payment.message)
                                            .setContent(dataReserve.message)
                                            .onClickListener(()->{
                                                payAgain = true;
                                                B.btnNext.setText(getResources().getString(R.string.paymentAgain));
                                            })
                                            .onCancelListener(()->{
                                                if (getActivity()!=null){
                                                    if (isForDelAccount) {
                                                        CenterController.start(requireContext());
                                                        getActivity().finishAffinity();
                                                    }
                                                    else
                                                        getActivity().finish();
                                                }
                                            }).show();
                                }else {
                                    // If no retry is allowed, the message is shown and the
                                    // activity finishes.
                                    onDialogFinish(dataReserve.message);
                                }
                            }
                        } else
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());

                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        http.closeDialog();
                    }
                });
    }

    /**
     * Sends the 2C2P result of the charging payment to the server.
     * <p>
     * On success the activity is finished after the dialog is confirmed.
     */
    private void onPaymentCharging(My2c2pResponse res) {
        try {
            Map<String, String> info = new HashMap<>();
            // The same SDK fields as the outstanding-payment report, keyed here by booking_no and
            // posted to charging/payment.
            info.put("booking_no", "" + bundle.getString("booking_no"));
            info.put("version", "" + res.getVersion());
            info.put("timeStamp", "" + TimeFormat.format2C2P(res.getTimeStamp()));
            info.put("merchantID", "" + res.getMerchantID());
            info.put("respCode", "" + res.getRespCode());
            info.put("pan", "" + res.getPan());
            info.put("amt", "" + res.getAmount());
            info.put("uniqueTransactionCode", "" + res.getUniqueTransactionCode());
            info.put("tranRef", "" + res.getTranRef());
            info.put("approvalCode", "" + res.getApprovalCode());
            info.put("refNumber", "" + res.getRefNumber());
            info.put("eci", "" + res.getEci());
            info.put("dateTime", "" + TimeFormat.format2C2P(res.getDateTime()));
            info.put("status", "" + res.getStatus());
            info.put("failReason", "" + res.getFailReason());
            info.put("userDefined1", "" + res.getUserDefined1());
            info.put("userDefined2", "" + res.getUserDefined2());
            info.put("userDefined3", "" + res.getUserDefined3());
            info.put("userDefined4", "" + res.getUserDefined4());
            info.put("userDefined5", "" + res.getUserDefined5());
            info.put("storeCardUniqueID", "" + res.getStoreCardUniqueID());
            info.put("paymentChannel", "" + res.getPaymentChannel());
            info.put("backendInvoice", "" + res.getBackendInvoice());
            info.put("paidChannel", "" + res.getPaidChannel());
            info.put("paidAgent", "" + res.getPaidAgent());
            info.put("issuerCountry", "" + res.getIssuerCountry());
            info.put("bankName", "" + res.getBankName());
            info.put("hashValue", "" + res.getHashValue());

            // Progress dialog closed in both callbacks.
            Http http = Http.getDialog(getContext());
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().
                    POST("charging", "payment", HttpManager.getMultiParam(getContext()), info).
                    enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            http.closeDialog();
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                ClassBooking.payment payment = new Gson().fromJson(response.body(), ClassBooking.payment.class);
                                ClassBooking.dataReserve dataReserve = payment.data;

                                // After the success dialog, delete mode restarts at
                                // CenterController and clears the task; otherwise only this
                                // activity finishes.
                                if (payment.success) {
                                    new CustomizeDialog.ShowDialog(getActivity())
                                            .setType(CustomizeDialog.SUCCESS)
                                            .setTitle(getResources().getString(R.string.success))
                                            .setContent(payment.message)
                                            .isHideCancel()
                                            .onClickListener(()->{
                                                if (getActivity()!=null){
                                                    if (isForDelAccount) {
                                                        CenterController.start(requireContext());
                                                        getActivity().finishAffinity();
                                                    }
                                                    else
                                                        getActivity().finish();
                                                }
                                            })
                                            .show();
                                }
                                else {
                                    // Same retry choice as the outstanding-payment report: OK arms
                                    // payAgain for the next tap, Cancel leaves.
                                    if (dataReserve.payAgain){
                                        new CustomizeDialog.ShowDialog(getActivity())
                                                .setType(CustomizeDialog.WARNING)
                                                .setTitle(payment.message)
                                                .setContent(dataReserve.message)
                                                .onClickListener(()->{
                                                    payAgain = true;
                                                    B.btnNext.setText(getResources().getString(R.string.paymentAgain));
                                                })
                                                .onCancelListener(()->{
                                                    if (getActivity()!=null){
                                                        if (isForDelAccount) {
                                                            CenterController.start(requireContext());
                                                            getActivity().finishAffinity();
                                                        }
                                                        else
                                                            getActivity().finish();
                                                    }
                                                }).show();
                                    }else {
                                        onDialogFinish(dataReserve.message);
                                    }
                                }
                            } else
                                HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());

                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the server that the payment was cancelled.
     * <p>
     * The activity is finished after the message dialog is confirmed.
     */
    private void onCancelPayment() {
        try {
            Map<String, String> info = new HashMap<>();
            // Only the booking number is sent; the server's message is then shown and the activity
            // finishes.
            info.put("booking_no", "" + bundle.getString("booking_no"));

            Http http = Http.getDialog(getContext());
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER).getService().
                    POST("charging", "cancel_payment", HttpManager.getMultiParam(getContext()), info).
                    enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            http.closeDialog();
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                try {
                                    JsonObject jsonObject = response.body();
                                    String json = jsonObject.toString();
                                    JSONObject jsonObject1 = new JSONObject(json);
                                    // A reply without "message" throws JSONException, which is
                                    // logged, and the screen stays open.
                                    onDialogFinish(jsonObject1.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else
                                HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region : Verify gift card
    private void onDialogFinish(String message) {
        try {
            // A warning with no cancel button; confirming it is the only way out, and it finishes
            // the hosting activity.
            new CustomizeDialog.ShowDialog(getActivity())
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.warning))
                    .setContent(message)
                    .isHideCancel()
                    .onClickListener(()->{
                        if (getActivity()!=null)
                            getActivity().finish();
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEnableBTNnext() {
        // Example: after a gift card is removed with no card on file, both flags are false and the
        // button turns off.
        B.btnNext.setEnabled(visibleNext || isHaveCardDefault);
    }

    private void cancelGiftCard() {
        try {
            // Undoes a gift card that made payment unnecessary: only a card on file can enable the
            // button now.
            visibleNext = isHaveCardDefault;
            setEnableBTNnext();
            giftCardNumber = "";
            // Payment is due again, so the CVV rules in the button listener apply once more.
            ispay = true;
            B.icRemovePromotion.setVisibility(View.GONE);
            B.promotionCode.setText(getResources().getString(R.string.chooseUsePromotionOrEnterPromotionCode));
            B.totalAmount.setText(totalPayment);
            B.btnNext.setText(getResources().getString(R.string.payment));
            // Re-checks and unlocks the checkbox that verifyGiftCard locked when the gift card
            // covered everything.
            B.checkBox.setChecked(true);
            B.checkBox.setEnabled(true);
            // Restores the rows saved by init, replacing any rows the gift card added.
            drawLayoutDetail(listTempDetail);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void drawLayoutDetail(List<PaymentCheckout.Detail> data) {
        try {
            // Clearing first stops rows from piling up over repeated redraws. A null list throws
            // on the loop, so the layout is left empty and the error is logged.
            B.layoutDetail.removeAllViews();
            for (PaymentCheckout.Detail detail : data) {
                setDetail(detail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void verifyGiftCard(String promoCode) {
        try {
            // A missing connector id is sent as "", while the car fields pass straight from the
            // arguments.
            GiftCardServices services = new GiftCardServices(getActivity())
                    .service(GiftCardServices.VERIFY)
                    .promoCardNumber(promoCode)
                    .connectorId(bundle.getString("connector_id") == null ? "": bundle.getString("connector_id"))
                    .car(bundle.getString("car_license"), bundle.getString("car_province_id"), bundle.getString("car_model"), bundle.getString("car_brand"));
            // A missing process_mode_id reads as "", so only mode "1" leaves out the package id.
            if (!bundle.getString("process_mode_id","").equals("1"))
                services.packageId(bundle.getString("package_id"));
            services.bookingId(bundle.getString("booking_no"));
            // "D" marks the outstanding-balance flow and "C" the booking flow on the server side.
            services.processType(isForDelAccount?"D":"C");
            services.response((ServiceCallback.VerifyGiftCard) card -> {
                        if (card.success) {
                            ClassGiftCard.dataVerify data = card.data;
                            // pay false means the gift card covers the full amount: the button is
                            // enabled, the checkbox is locked checked, and the label says no
                            // payment is needed.
                            ispay = data.pay;
                            if (!data.pay) {
                                visibleNext = true;
                                setEnableBTNnext();
                                B.checkBox.setChecked(true);
                                B.checkBox.setEnabled(false);
                                B.btnNext.setText(getResources().getString(R.string.notMustPayment));
                            }
                            // Type "3" gets the breakdown built here from the gift card's fields.
                            // Every other type uses the rows the server sends, through
                            // setNewDetail.
                            if (data.promoValueTypeId!=null && data.promoValueTypeId.equals("3")) {
                                // A non-empty message offers a choice. OK adds the maximum-value
                                // row, and Cancel adds the default-value row if canUseDefault, or
                                // drops the gift card otherwise. Both end with service, promotion
                                // and outstanding rows.
                                if (!card.message.isEmpty()) {
                                    List<PaymentCheckout.Detail> details = new ArrayList<>();
                                    details.add(textInfo(data.service, data.price));
                                    new CustomizeDialog.ShowDialog(getActivity())
                                            .setType(CustomizeDialog.WARNING)
                                            .setTitle(getResources().getString(R.string.warning))
                                            .onClickListener(()->{
                                                useMaxValueGiftCard = "Y";
                                                details.add(textInfo(data.maxValue,data.promoValue));
                                                details.add(textInfo(data.outstandingText,data.outstandingAmount));
                                                B.totalAmount.setText(data.totalPayment);
                                                drawLayoutDetail(details);
                                            })
                                            .onCancelListener(()-> {
                                                if (data.canUseDefault) {
                                                    useMaxValueGiftCard = "N";
                                                    details.add(textInfo(data.promoDefault, data.promoValue));
                                                    details.add(textInfo(data.outstandingText, data.outstandingAmount));
                                                    B.totalAmount.setText(data.totalPayment);
                                                    drawLayoutDetail(details);
                                                } else {
                                                    cancelGiftCard();
                                                }
                                            })
                                            .setContent(card.message)
                                            .show();
                                }else{
                                    // With no message there is no choice: rows are service,
                                    // default promotion and outstanding. If payment is still due,
                                    // maximum-value and outstanding rows are added, giving five
                                    // rows.
                                    List<PaymentCheckout.Detail> dataDetail = new ArrayList<>();

                                    dataDetail.add(textInfo(data.service, data.price));
                                    dataDetail.add(textInfo(data.promoDefault, data.promoValue));
                                    dataDetail.add(textInfo(data.outstandingText, data.outstandingAmount));
                                    B.totalAmount.setText(data.totalPayment);

                                    if (data.pay){
                                        useMaxValueGiftCard = "Y";
                                        dataDetail.add(textInfo(data.maxValue,data.promoValue));
                                        dataDetail.add(textInfo(data.outstandingText,data.outstandingAmount));
                                        B.totalAmount.setText(data.totalPayment);
                                    }

                                    drawLayoutDetail(dataDetail);
                                }
                            }else {
                                // Any message other than empty or "success" needs confirming: OK
                                // applies the server's breakdown, and Cancel removes the gift
                                // card.
                                if (!card.message.isEmpty() && !card.message.equals("success")) {
                                    new CustomizeDialog.ShowDialog(getActivity())
                                            .setType(CustomizeDialog.WARNING)
                                            .setTitle(getResources().getString(R.string.warning))
                                            .setContent(card.message)
                                            .onClickListener(()->{
                                                setNewDetail(data);
                                            })
                                            .onCancelListener(this::cancelGiftCard)
                                            .show();
                                } else {
                                    setNewDetail(data);
                                }
                            }
                        } else {
                            // A failed verification only shows the server message; the gift card
                            // number and remove icon set in onActivityResult stay in place.
                            HandleResponse.onResponseMessageWarning(getActivity(), card.message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNewDetail(ClassGiftCard.dataVerify data) {
        // The server's total text and detail rows replace the current breakdown.
        B.totalAmount.setText(data.text_total_payment);
        drawLayoutDetail(data.details);
        // If the gift card still leaves an amount due, ispay returns to true, the button state is
        // recomputed and the label goes back to payment.
        if (data.pay) {
            ispay = true;
            setEnableBTNnext();
            B.btnNext.setText(getResources().getString(R.string.payment));
        }
    }

    private PaymentCheckout.Detail textInfo(String left, String right) {
        // Only the left and right texts are set; the other Detail fields keep their defaults.
        PaymentCheckout.Detail detail = new PaymentCheckout.Detail();
        detail.l = left;
        detail.r = right;
        return detail;
    }
    //endregion
}
