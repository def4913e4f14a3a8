/*
 * Runs the wallet top-up by credit card: it loads the top-up summary and the stored cards from the
 * server, lets the user pick a stored card or add a new one, then pays through the gateway SDK.
 * Payment is a chain of asynchronous calls, each started from the previous one's success callback.
 * onGetPayment fetches a payment number, gerateToken exchanges it for a transaction token, and one
 * of the two SDK methods proceeds the transaction and opens WebPaymentPGW on the returned URL. The
 * fields dataSelect and newCreditCard decide which card path the chain takes. onActivityResult
 * receives both the web payment outcome and a newly entered card.
 */
package evcl.energyabsolute.co.th.evcl.center.wallet.creditCard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccpp.pgw.sdk.android.builder.CardPaymentBuilder;
import com.ccpp.pgw.sdk.android.builder.CardTokenPaymentBuilder;
import com.ccpp.pgw.sdk.android.builder.TransactionResultRequestBuilder;
import com.ccpp.pgw.sdk.android.callback.APIResponseCallback;
import com.ccpp.pgw.sdk.android.core.PGWSDK;
import com.ccpp.pgw.sdk.android.model.PaymentCode;
import com.ccpp.pgw.sdk.android.model.PaymentRequest;
import com.ccpp.pgw.sdk.android.model.api.TransactionResultRequest;
import com.ccpp.pgw.sdk.android.model.api.TransactionResultResponse;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.API.Route;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.payment.creditCard.CreditCardController;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTopUpCreditCardBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutWalletCreditCardBinding;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpCreditCard extends AppCompatActivity {

    /**
     * Request codes that onActivityResult tells apart, so they must differ: the web payment screen
     * and the add-card screen both return to this activity.
     */
    private final int REQUEST_WEB_PAYMENT = 0x01;
    /**
     * Static so the static nested adapter can pass it when it launches the add-card screen.
     */
    private static final int REQUEST_ADD_CARD = 0x02;

    /**
     * Set to this in the constructor and used as the Context for views, dialogs, requests and
     * intents.
     */
    Activity activity;
    /**
     * Progress dialog; each network step replaces it with a new instance, and callbacks dismiss
     * whichever instance the field holds at that moment.
     */
    CustomizeDialog dialog;
    LayoutTopUpCreditCardBinding B;
    private androidx.appcompat.app.AlertDialog alertDialog;

    public TopUpCreditCard() {
        this.activity = this;
    }

    /**
     * One row of the card list. Every string starts empty so that comparisons on a field never
     * filled do not hit null; cvv stays empty until the CVV dialog fills it for the selected row.
     */
    static class Data {
        boolean isSelect;
        String storecard_unique_id, pan_marked, card_type, bank_name , cvv;

        Data() {
            this.storecard_unique_id = this.pan_marked = this.card_type = this.bank_name = this.cvv  = "";
        }
    }

    /**
     * Amount from the top-up detail response, sent unchanged in the token request.
     */
    String amount;
    /**
     * Read from require_cvv; decides whether the pay button asks for a CVV and whether the
     * stored-card payment carries one.
     */
    boolean isRequireCVV;
    /**
     * Static, so it is shared by the adapter and every instance of this activity; the adapter
     * constructor assigns it.
     */
    static ArrayList<Data> mList;
    /**
     * Card details returned by the add-card screen; when non-null the payment takes the new-card
     * path. It is cleared on each pay-button press and each stored-card selection.
     */
    Bundle newCreditCard;
    /**
     * Stored card chosen in the list; set only by the adapter's selection listener.
     */
    Data dataSelect;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        B = DataBindingUtil.setContentView(activity, R.layout.layout_top_up_credit_card);
        B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        B.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        try {
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(activity.getResources().getString(R.string.loading)).build();
            dialog.show(getSupportFragmentManager(), "");
            Intent intent = getIntent();
            HttpManager httpManager = new HttpManager(activity);
            MultipartBody.Builder multipartBodyBuilder = HttpManager.getMultiParamNonBuilder(activity);
            multipartBodyBuilder.addFormDataPart("id", intent.getStringExtra("id"));
            multipartBodyBuilder.addFormDataPart("payment_channel_id", intent.getStringExtra("payment_channel_id"));
            // Only the id "-1" adds the intent's amount to the request; for any other id the
            // server gets just the id and the payment channel.
            if (intent.getStringExtra("id").equals("-1"))
                multipartBodyBuilder.addFormDataPart("amount", intent.getStringExtra("amount"));
            httpManager.isAuthentication().init(HttpManager.CENTER).getService().POST(Route.wallet, Route.topUpDetail, multipartBodyBuilder.build()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    dialog.dismissAllowingStateLoss();
                    try {
                        // Any status other than 200 leaves the list empty, with no message shown.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            JsonObject jsonObject = Objects.requireNonNull(response.body());
                            // The keys are read with getString, getBoolean and getJSONArray, so a
                            // missing key throws JSONException, which the catch prints, leaving
                            // the rest of the screen unfilled.
                            JSONObject json = new JSONObject(jsonObject.toString()).getJSONObject("data");
                            B.textLeft.setText(json.getString("l"));
                            B.textRight.setText(json.getString("r"));
                            B.textBonus.setText(json.getString("bonus"));
                            amount = json.getString("amount");
                            isRequireCVV = json.getBoolean("require_cvv");
                            JSONArray array = json.getJSONArray("credit_card");
                            ArrayList<Data> arrayPayment = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                Data data = new Data();
                                JSONObject item = array.getJSONObject(i);
                                data.storecard_unique_id = item.getString("storecard_unique_id");
                                data.pan_marked = item.getString("pan_marked");
                                data.card_type = item.getString("card_type");
                                data.bank_name = item.getString("bank_name");
                                arrayPayment.add(data);
                            }
                            // Sentinel row marked by pan_marked "-1", which the adapter draws as
                            // the add-new-card entry. It is appended last, so with two stored
                            // cards the list has three rows and the sentinel sits at index 2.
                            Data data = new Data();
                            data.pan_marked = "-1";
                            data.card_type = activity.getResources().getString(R.string.addNewCreditCard);
                            arrayPayment.add(data);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            AdapterTopUpCreditCard adapter = new AdapterTopUpCreditCard(arrayPayment);
                            B.listCreditCard.setLayoutManager(layoutManager);
                            B.listCreditCard.setAdapter(adapter);
                            // Picking a stored card enables payment and drops any earlier new-card
                            // bundle, so the stored-card path is used.
                            adapter.onItemSelectListener(data1 -> {
                                B.btnPayment.setEnabled(true);
                                dataSelect = data1;
                                newCreditCard = null;
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismissAllowingStateLoss();
                    t.printStackTrace();
                }
            });
            // Clearing newCreditCard first means this button always pays with the selected stored
            // card; the new-card path starts only from onActivityResult.
            B.btnPayment.setOnClickListener(view -> {
                newCreditCard = null;
                if(isRequireCVV)
                    onConfirmCVV();
                else
                    onGetPayment();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the CVV of the selected card and writes it into dataSelect, so a card must have
     * been selected. The positive button trims the input and rejects anything shorter than three
     * characters. For example, " 12 " becomes "12" and shows an error, while "123" is stored and
     * starts onGetPayment.
     */
    private void onConfirmCVV() {
        try {
            androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_cvv, null, false);
            Typeface typeFace = CustomFont.getTypeFace(activity);
            CustomFont.setFontTextViewBold((TextView) view.findViewById(R.id.lblCVV), typeFace, 16);
            CustomFont.setFontTextView((TextView) view.findViewById(R.id.lblWhatIsCVV), typeFace, 14);
            EditText edtCVV = view.findViewById(R.id.edtCVV);
            CustomFont.setFontTextView(edtCVV, typeFace, 14);
            Button btnNegative = view.findViewById(R.id.btnNegative);
            CustomFont.setFontButton(btnNegative, typeFace, 14);
            Button btnPositive = view.findViewById(R.id.btnPositive);
            CustomFont.setFontButton(btnPositive, typeFace, 14);
            // alertDialog is assigned further down before show, so it is set by the time either
            // button can be pressed.
            btnNegative.setOnClickListener(v -> alertDialog.dismiss());
            btnPositive.setOnClickListener(v -> {
                String cvv = edtCVV.getText().toString().trim();
                if (cvv.length() < 3) {
                    edtCVV.setError(span(typeFace, getResources().getString(R.string.pleaseEnterCVV)));
                    edtCVV.requestFocus();
                } else {
                    dataSelect.cvv = cvv;
                    alertDialog.dismiss();
                    onGetPayment();
                }
            });
            alertBuilder.setView(view);
            alertDialog = alertBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the payment chain: fetches payment_no and description by GET, sending the same
     * id, channel and conditional amount as the detail request, then hands them to gerateToken. It
     * is entered from the pay button, from the CVV dialog, and after a new card is added.
     */
    private void onGetPayment() {
        try {
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(activity.getResources().getString(R.string.loading)).build();
            dialog.show(getSupportFragmentManager(), "");
            HttpManager httpManager = new HttpManager(activity);
            Map<String, String> stringMap = HttpManager.getParamDefault(activity);
            stringMap.put("id", getIntent().getStringExtra("id"));
            stringMap.put("payment_channel_id", getIntent().getStringExtra("payment_channel_id"));
            if (getIntent().getStringExtra("id").equals("-1"))
                stringMap.put("amount", getIntent().getStringExtra("amount"));
            httpManager.isAuthentication().init(HttpManager.CENTERS).getService().Get(Route.wallet, Route.walletGetPayment, stringMap).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        dialog.dismissAllowingStateLoss();
                        // On a non-200 status the chain stops here without a message.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            JsonObject jsonObject = Objects.requireNonNull(response.body());
                            JSONObject json = new JSONObject(jsonObject.toString()).getJSONObject("data");
                            gerateToken(json.getString("payment_no"), json.getString("description"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismissAllowingStateLoss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step: posts payment_no, description, the detail amount and userDefined1 "W" to get a
     * transaction token. The form also carries either cardTokens with the stored card id or
     * userDefined2 with the new card's holder name, never both, because both conditions depend on
     * newCreditCard. With no selection and no new card it carries neither.
     */
    private void gerateToken(String payment_no, String description) {
        try {
            HttpManager httpManager = new HttpManager(activity);
            MultipartBody.Builder multipartBodyBuilder = HttpManager.getMultiParamNonBuilder(activity);
            multipartBodyBuilder.addFormDataPart("payment_no", payment_no);
            multipartBodyBuilder.addFormDataPart("description", description);
            multipartBodyBuilder.addFormDataPart("amount", amount);
            multipartBodyBuilder.addFormDataPart("userDefined1", "W");
            if (dataSelect != null && newCreditCard == null)
                multipartBodyBuilder.addFormDataPart("cardTokens",dataSelect.storecard_unique_id);
            if(newCreditCard != null)
                multipartBodyBuilder.addFormDataPart("userDefined2", newCreditCard.getString("cardHolderName"));
            httpManager.isAuthentication().init(HttpManager.CENTER).getService().POST(Route.payment, Route.generateToken, multipartBodyBuilder.build()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            JsonObject jsonObject = Objects.requireNonNull(response.body());
                            String token = new JSONObject(jsonObject.toString()).getJSONObject("data").getString("token");
                            // The token goes to one path only. A newly added card takes
                            // precedence over a selected stored card.
                            if(newCreditCard != null)
                                onPaymentWithNewCreditCard(token);
                            else if(dataSelect != null)
                                onPaymentWithCardTokens(token);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismissAllowingStateLoss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step for a stored card: initialises the SDK and builds a card-token payment from the
     * stored card id with payment code "CC". The CVV from dataSelect is added only when
     * isRequireCVV is set, and the payment is proceeded with the server token.
     */
    private void onPaymentWithCardTokens(String token) {
        try {
            PGWSDK.initialize(Config.PGWSDKInit(activity));
            PaymentCode paymentCode = new PaymentCode("CC");
            PaymentRequest paymentRequest;
            if(isRequireCVV)
                paymentRequest = new CardTokenPaymentBuilder(paymentCode, dataSelect.storecard_unique_id).setSecurityCode(dataSelect.cvv).build();
            else
                paymentRequest = new CardTokenPaymentBuilder(paymentCode, dataSelect.storecard_unique_id).build();
            TransactionResultRequest txnResultRequest = new TransactionResultRequestBuilder(token).with(paymentRequest).build();
            PGWSDK.getInstance().proceedTransaction(txnResultRequest, new APIResponseCallback<TransactionResultResponse>() {
                @Override
                public void onResponse(TransactionResultResponse response) {
                    dialog.dismissAllowingStateLoss();
                    // Codes 1000 and 1001 both send the user to WebPaymentPGW with the URL from
                    // the response data; any other code shows the gateway's description in a
                    // warning dialog and stays on this screen.
                    if(response.getResponseCode().equals("1000") || response.getResponseCode().equals("1001")){
                        String payment_redirect = response.getData();
                        Intent intent = new Intent(activity, WebPaymentPGW.class);
                        intent.putExtra("url",payment_redirect);
                        // A RESULT_OK from that screen comes back through onActivityResult and
                        // closes this screen as well.
                        startActivityForResult(intent, REQUEST_WEB_PAYMENT);
                    }else {
                        CustomizeDialog.ShowDialog alertDialog = new CustomizeDialog.ShowDialog(activity);
                        alertDialog.setType(CustomizeDialog.WARNING).isHideCancel().setTitle("").setContent(response.getResponseDescription()).show();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    dialog.dismissAllowingStateLoss();
                    new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step for a new card: builds a full card payment from the bundle returned by the
     * add-card screen, with its tokenize option taken from storeCard. Expiry month and year go
     * through Integer.parseInt, so a non-numeric value throws NumberFormatException; the catch
     * prints it and no transaction is sent.
     */
    private void onPaymentWithNewCreditCard(String token) {
        try {
            PGWSDK.initialize(Config.PGWSDKInit(activity));
            PaymentCode paymentCode = new PaymentCode("CC");
            PaymentRequest paymentRequest = new CardPaymentBuilder(paymentCode, newCreditCard.getString("cardNumber"))
                    .setExpiryMonth(Integer.parseInt(newCreditCard.getString("cardExpiredMonth")))
                    .setExpiryYear(Integer.parseInt(newCreditCard.getString("cardExpiredYear")))
                    .setSecurityCode(newCreditCard.getString("cvv"))
                    .setTokenize(newCreditCard.getBoolean("storeCard"))
                    .build();
            TransactionResultRequest txnResultRequest = new TransactionResultRequestBuilder(token).with(paymentRequest).build();
            PGWSDK.getInstance().proceedTransaction(txnResultRequest, new APIResponseCallback<TransactionResultResponse>() {
                @Override
                public void onResponse(TransactionResultResponse response) {
                    dialog.dismissAllowingStateLoss();
                    // Same outcome handling as the stored-card path.
                    if(response.getResponseCode().equals("1000") || response.getResponseCode().equals("1001")){
                        String payment_redirect = response.getData();
                        Intent intent = new Intent(activity, WebPaymentPGW.class);
                        intent.putExtra("url",payment_redirect);
                        startActivityForResult(intent, REQUEST_WEB_PAYMENT);
                    }else {
                        CustomizeDialog.ShowDialog alertDialog = new CustomizeDialog.ShowDialog(activity);
                        alertDialog.setType(CustomizeDialog.WARNING).isHideCancel().setTitle("").setContent(response.getResponseDescription()).show();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    dialog.dismissAllowingStateLoss();
                    new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the results of the two child screens. A web payment RESULT_OK passes RESULT_OK to
     * this screen's caller and finishes. An add-card RESULT_OK stores the returned "data" bundle
     * in newCreditCard and restarts the payment chain directly, skipping the CVV dialog. Any other
     * result leaves the screen open with its state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WEB_PAYMENT) {
            if (resultCode == RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == REQUEST_ADD_CARD) {
            if (resultCode == RESULT_OK) {
                newCreditCard = data.getBundleExtra("data");
                onGetPayment();
            }
        }
    }

    /**
     * Binds the rows of the static mList, drawing the sentinel row as an add-card entry and stored
     * cards with mask, bank and brand icon. Selection state lives in each Data.isSelect, not in
     * the adapter.
     */
    static class AdapterTopUpCreditCard extends RecyclerView.Adapter<AdapterTopUpCreditCard.ViewHolder> {

        interface onItemSelectListener {
            void onSelect(Data data);
        }

        public onItemSelectListener listener;
        public void onItemSelectListener(onItemSelectListener data) {
            this.listener = data;
        }

        AdapterTopUpCreditCard(ArrayList<Data> mList) {
            // Writes the outer class's static list, which onBindViewHolder and getItemCount then
            // read.
            TopUpCreditCard.mList = mList;
        }

        private Context context;

        @NonNull
        @Override
        public AdapterTopUpCreditCard.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutWalletCreditCardBinding B = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_wallet_credit_card, viewGroup, false);
            B.selected.setForeground(null);
            // Kept for the add-card click, which casts it to Activity to start the screen for a
            // result.
            context = viewGroup.getContext();
            return new AdapterTopUpCreditCard.ViewHolder(B);
        }

        @Override
        public void onBindViewHolder(@NonNull final AdapterTopUpCreditCard.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            Data item = mList.get(position);
            if (item.pan_marked.equals("-1")) {
                holder.B.textOne.setText(item.card_type);
                holder.B.textTwo.setVisibility(View.GONE);
                holder.B.icon.setImageResource(R.drawable.ic_ic_add);
                holder.B.selected.setOnClickListener(view -> {
                    Intent intent = new Intent(context, CreditCardController.class);
                    // Started through the hosting activity, so its result arrives in
                    // onActivityResult under REQUEST_ADD_CARD.
                    intent.putExtra("action", CreditCardController.NEW_CREDIT);
                    ((Activity) context).startActivityForResult(intent, REQUEST_ADD_CARD);
                });
            } else {
                holder.B.textOne.setText(item.pan_marked);
                holder.B.textTwo.setVisibility(View.VISIBLE);
                holder.B.textTwo.setText(item.bank_name);
                // Brands other than these three set no icon here.
                switch (item.card_type) {
                    case "MASTERCARD":
                        holder.B.icon.setImageResource(R.drawable.ic_master_card);
                        break;
                    case "JCB":
                        holder.B.icon.setImageResource(R.drawable.ic_jcb);
                        break;
                    case "VISA":
                        holder.B.icon.setImageResource(R.drawable.ic_visa);
                        break;
                }
                holder.B.selected.setOnClickListener(view -> {
                    // Marks only the clicked row selected and clears every other, then rebinds all
                    // rows so the highlight moves. For example, clicking row 1 of three sets the
                    // flags to false, true, false.
                    for (int i = 0; i < mList.size(); i++)
                        mList.get(i).isSelect = i == position;
                    notifyDataSetChanged();
                    if (listener != null)
                        listener.onSelect(mList.get(position));
                });
                // The highlight comes from the row's flag on every bind, so rows redrawn after
                // notifyDataSetChanged show the current choice.
                String color = mList.get(position).isSelect ? "#a0efa0" : "#F5F5F5";
                holder.B.selected.setBackgroundColor(Color.parseColor(color));
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            LayoutWalletCreditCardBinding B;

            public ViewHolder(@NonNull LayoutWalletCreditCardBinding b) {
                super(b.getRoot());
                B = b;
            }
        }
    }
}
