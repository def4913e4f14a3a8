/*
 * Shows the user's stored credit cards, lets them delete one, and adds a new card through a
 * payment round trip. onCreate shows a progress dialog and asks CreditCard to load the cards; its
 * callback, setListCreditCard, fills the RecyclerView and dismisses the dialog. Adding a card runs
 * a fixed chain: a card-entry activity returns a bundle, onAddCreditCard gets a payment number
 * from the server, generateToken turns it into a token, and onPaymentWithNewCreditCard runs a
 * tokenized card payment through PGWSDK and opens the returned URL in WebPaymentPGW. When that
 * screen returns, the list reloads. The creditCard bundle and the dialog field are shared by these
 * steps, so each step relies on the earlier one having set them.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile.creditCard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccpp.pgw.sdk.android.builder.CardPaymentBuilder;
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
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.wallet.creditCard.WebPaymentPGW;
import evcl.energyabsolute.co.th.evcl.charger.services.payment.CreditCard;
import evcl.energyabsolute.co.th.evcl.databinding.CreditCardManagementBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ItemCreditCardManagmentBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCardController extends AppCompatActivity {
    /**
     * Binding for the credit_card_management layout, assigned in onCreate; every view access in
     * this activity goes through it.
     */
    private CreditCardManagementBinding B;
    /**
     * Request code for the card-entry activity; onActivityResult uses it to tell that result apart
     * from the payment web page's result.
     */
    private final int ADD_CARD = 1;
    /**
     * Request code for WebPaymentPGW; when that screen returns, onActivityResult reloads the card
     * list.
     */
    private final int PAYMENT_2C2P = 2;
    /**
     * Progress dialog currently on screen. onCreate, onActivityResult and generateToken each
     * replace it, and a later callback dismisses it, so only the most recent instance is tracked.
     */
    private CustomizeDialog dialog;
    /**
     * Payment number returned by the server in onAddCreditCard and passed on to generateToken.
     */
    private String paymentNo;
    /**
     * Card details from the card-entry screen, stored in onAddCreditCard and read in generateToken
     * (cardHolderName) and onPaymentWithNewCreditCard (cardNumber, cardExpiredMonth,
     * cardExpiredYear, cvv). Both of those methods need it to be set first.
     */
    private Bundle creditCard;

    public CreditCardController() {
    }

    /**
     * Holds this activity as a Context, so the anonymous callbacks below can show dialogs and
     * start activities.
     */
    private final Activity activity = this;

    /**
     * Convenience entry point that opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CreditCardController.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the try block, because every later step reads views
        // through B.
        B = DataBindingUtil.setContentView(activity, R.layout.credit_card_management);
        try {
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> finish());

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            B.listCreditCard.setLayoutManager(layoutManager);

            // Progress dialog shown while the first card list loads; setListCreditCard dismisses
            // it when the list arrives.
            dialog = new CustomizeDialog
                    .Builder()
                    .setType(CustomizeDialog.PROGRESS)
                    .setTitle(activity.getResources().getString(R.string.loading))
                    .build();

            // The cast works because this class extends the project's AppCompatActivity, which
            // supplies the fragment manager.
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");

            onGetCreditCard();

            // Add opens the card-entry activity of the same simple name in the charger payment
            // package, with the ADD_CREDIT action. Its result comes back in onActivityResult under
            // ADD_CARD.
            B.btnAdd.setOnClickListener(v -> {
                Intent intent = new Intent(activity, evcl.energyabsolute.co.th.evcl.charger.payment.creditCard.CreditCardController.class);
                intent.putExtra("action", evcl.energyabsolute.co.th.evcl.charger.payment.creditCard.CreditCardController.ADD_CREDIT);
                startActivityForResult(intent, ADD_CARD);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card-entry result is used only when the result is RESULT_OK and carries an Intent. The
        // card fields are read from its "data" bundle extra.
        if (requestCode == ADD_CARD) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle creditCard = data.getBundleExtra("data");
                    onAddCreditCard(creditCard);
                }
            }
        } else if (requestCode == PAYMENT_2C2P) {
            // A new progress dialog is needed here because the one from generateToken was already
            // dismissed in the SDK callback.
            dialog = new CustomizeDialog
                    .Builder()
                    .setType(CustomizeDialog.PROGRESS)
                    .setTitle(activity.getResources().getString(R.string.loading))
                    .build();

            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
            onGetCreditCard();
        }
    }

    /**
     * First step of adding a card: keeps the bundle for later steps, then sends the card number as
     * pan_marked to the user/creditcards/payment endpoint. On success the response data holds
     * payment_no and description, which go to generateToken.
     */
    private void onAddCreditCard(final Bundle creditCard) {
        try {
            this.creditCard = creditCard;
            Map<String, String> param = HttpManager.getParamDefault(activity);
            param.put("pan_marked", creditCard.getString("cardNumber"));

            // This request uses its own Http dialog instead of the dialog field, and closes it in
            // both callbacks before any further step starts.
            final Http http = Http.getDialog(activity);

            new HttpManager(activity)
                    .init(HttpManager.CENTER)
                    .isAuthentication()
                    .getService()
                    .Get("user", "creditcards", "payment", param)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                            http.closeDialog();
                            // Non-200 statuses go to the shared HTTP error handler. A 200 body
                            // with success false shows the server's message instead, and the flow
                            // stops there.
                            if (response.code() == HttpsURLConnection.HTTP_OK) {
                                try {
                                    // A null body throws NullPointerException here, which the
                                    // JSONException catch does not cover.
                                    String body = Objects.requireNonNull(response.body()).toString();
                                    JSONObject jsonObject = new JSONObject(body);
                                    boolean success = jsonObject.getBoolean("success");
                                    if (success) {
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        paymentNo = data.getString("payment_no");
                                        generateToken(paymentNo, data.getString("description"));
                                    } else {
                                        HandleResponse.onResponseMessageWarning(activity, jsonObject.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                HandleResponse.onResponseHttp(activity, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                            http.closeDialog();
                            t.printStackTrace();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step: posts the payment number, description and card holder name as multipart form
     * data to the token route on the CENTERS host. The "token" field of the response data is
     * handed to onPaymentWithNewCreditCard.
     */
    private void generateToken(String paymentNo, String description) {
        try {
            dialog = new CustomizeDialog
                    .Builder()
                    .setType(CustomizeDialog.PROGRESS)
                    .setTitle(getResources().getString(R.string.loading))
                    .build();

            dialog.show(getSupportFragmentManager(), "");

            HttpManager http = new HttpManager(activity);
            // Starts from the project's default multipart fields, then adds the fields this
            // request needs; amount and userDefined1 are sent as the fixed values "1" and "A".
            MultipartBody.Builder param = HttpManager.getMultiParamNonBuilder(activity);
            param.addFormDataPart("payment_no", paymentNo);
            param.addFormDataPart("description", description);
            param.addFormDataPart("amount", "1");
            param.addFormDataPart("userDefined1", "A");
            param.addFormDataPart("userDefined2", creditCard.getString("cardHolderName"));

            http
                    .isAuthentication()
                    .init(HttpManager.CENTERS)
                    .getService()
                    .POST(Route.payment, Route.generateToken, param.build())
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                            // On success the dialog stays open on purpose, because
                            // onPaymentWithNewCreditCard dismisses it once the SDK answers. Every
                            // failure path here dismisses it itself.
                            if (response.code() == HttpsURLConnection.HTTP_OK) {
                                try {
                                    String body = Objects.requireNonNull(response.body()).toString();
                                    JSONObject jsonObject = new JSONObject(body);
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    String token = object.getString("token");
                                    onPaymentWithNewCreditCard(token);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dialog.dismissAllowingStateLoss();
                                    new HandleResponse().onEventWarning(activity, "No Content (204), Please try again !");
                                }
                            } else {
                                dialog.dismissAllowingStateLoss();
                                HandleResponse.onResponseHttp(activity, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                            t.printStackTrace();
                            dialog.dismissAllowingStateLoss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step: initializes PGWSDK with the app config and builds a "CC" card payment from the
     * stored bundle with tokenization on. Then it proceeds the transaction under the server-issued
     * token.
     */
    private void onPaymentWithNewCreditCard(String token) {
        try {
            PGWSDK.initialize(Config.PGWSDKInit(activity));
            PaymentCode paymentCode = new PaymentCode("CC");

            final PaymentRequest paymentRequest = new CardPaymentBuilder(paymentCode,
                    this.creditCard.getString("cardNumber"))
                    .setExpiryMonth(Integer.parseInt(this.creditCard.getString("cardExpiredMonth")))
                    .setExpiryYear(Integer.parseInt(this.creditCard.getString("cardExpiredYear")))
                    .setSecurityCode(this.creditCard.getString("cvv"))
                    .setTokenize(true)
                    .build();

            TransactionResultRequest txnRequest = new TransactionResultRequestBuilder(token)
                    .with(paymentRequest)
                    .build();

            PGWSDK.getInstance().proceedTransaction(txnRequest, new APIResponseCallback<TransactionResultResponse>() {
                @Override
                public void onResponse(TransactionResultResponse response) {
                    dialog.dismissAllowingStateLoss();
                    // Only response codes "1000" and "1001" continue. getData() is then used as a
                    // URL for WebPaymentPGW, whose result comes back under PAYMENT_2C2P; any other
                    // code shows the SDK's response description in a warning dialog.
                    if (response.getResponseCode().equals("1000") || response.getResponseCode().equals("1001")) {
                        String url = response.getData();
                        Intent intent = new Intent(activity, WebPaymentPGW.class);
                        intent.putExtra("url", url);
                        startActivityForResult(intent, PAYMENT_2C2P);
                    } else {
                        new CustomizeDialog.ShowDialog(activity)
                                .setType(CustomizeDialog.WARNING)
                                .isHideCancel()
                                .setTitle("")
                                .setContent(response.getResponseDescription())
                                .show();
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
     * Callback from CreditCard with the loaded cards: closes the progress dialog, toggles the
     * empty-state view, and installs a fresh adapter whose remove click asks for confirmation
     * before deleteCreditCard runs.
     */
    private void setListCreditCard(final CreditCard.ClassCreditCard classCreditCard) {
        try {
            // After a delete the list reloads without a new dialog, so this dismisses whatever
            // dialog the field still holds, guarded only against null.
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            // An empty list still gets an adapter, so an earlier list is cleared from the
            // RecyclerView.
            if (classCreditCard.data.size() == 0) {
                B.creditCardNotFound.setVisibility(View.VISIBLE);
            } else {
                B.creditCardNotFound.setVisibility(View.GONE);
            }

            AdapterListCreditCard adapterListCreditCard = new AdapterListCreditCard(classCreditCard.data);
            B.listCreditCard.setAdapter(adapterListCreditCard);
            // The listener is set after setAdapter, but the adapter reads it only when a remove
            // icon is clicked, so it is in place by the time a user can tap.
            adapterListCreditCard.onItemClickListener(data -> new CustomizeDialog.ShowDialog(CreditCardController.this)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.confirmDelete))
                    .setContent(getResources().getString(R.string.confirm_to_delete_credit_card))
                    .onClickListener(() -> deleteCreditCard(data))
                    .show());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the card's storeCardUniqueID as storecard_unique_id to user/creditcards/delete,
     * together with the default multipart fields. A success shows the server message and reloads
     * the list.
     */
    private void deleteCreditCard(final CreditCard.data data) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("storecard_unique_id", data.storeCardUniqueID);

            new HttpManager(activity)
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .POST("user", "creditcards", "delete", HttpManager.getMultiParam(activity), params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                            if (response.code() == HttpsURLConnection.HTTP_OK) {
                                try {
                                    String bodyString = Objects.requireNonNull(response.body()).toString();
                                    JSONObject jsonObject = new JSONObject(bodyString);
                                    // A 200 response can still report failure; in that case the
                                    // server message is shown and the list is not reloaded.
                                    if (!jsonObject.getBoolean("success")) {
                                        HandleResponse.onResponseMessageWarning(activity, jsonObject.getString("message"));
                                        return;
                                    }

                                    HandleResponse.onResponseMessageSuccess(activity, getResources().getString(R.string.success), jsonObject.getString("message"));

                                    onGetCreditCard();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                HandleResponse.onResponseHttp(activity, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creating a CreditCard starts the load; its result is delivered to setListCreditCard.
     */
    private void onGetCreditCard() {
        try {
            new CreditCard(activity, this::setListCreditCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over the card list it is given, with one item_credit_card_managment row per card.
     * Removal is delegated to the listener instead of changing the list here.
     */
    static class AdapterListCreditCard extends RecyclerView.Adapter<AdapterListCreditCard.ViewHolder> {

        private onItemClickListener listener;
        private final List<CreditCard.data> listCreditCard;

        AdapterListCreditCard(List<CreditCard.data> listCreditCard) {
            this.listCreditCard = listCreditCard;
        }

        /**
         * Stores the click handler; each row's remove icon reads it at click time.
         */
        public void onItemClickListener(onItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ItemCreditCardManagmentBinding B = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_credit_card_managment, parent, false);
            return new ViewHolder(B);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                final CreditCard.data data = listCreditCard.get(position);

                // Picks the brand icon from the text checkTypeCreditCard returns for the masked
                // number. Any value other than VISA, MASTERCARD or JCB falls back to the generic
                // card icon.
                switch (Functions.checkTypeCreditCard(data.panMarked)) {
                    case "VISA":
                        holder.B.icCardType.setImageResource(R.drawable.ic_visa);
                        break;
                    case "MASTERCARD":
                        holder.B.icCardType.setImageResource(R.drawable.ic_master_card);
                        break;
                    case "JCB":
                        holder.B.icCardType.setImageResource(R.drawable.ic_jcb);
                        break;
                    default:
                        holder.B.icCardType.setImageResource(R.drawable.ic_credit_card);
                        break;
                }

                holder.B.bank.setText(data.bankName);
                // The masked number is shown after changeFormatCard reformats it; the brand check
                // above uses the unformatted value.
                holder.B.panMarked.setText(Functions.changeFormatCard(data.panMarked));
                holder.B.holderName.setText(data.cardholderName);

                // Captures this row's card, so the confirmation dialog and deleteCreditCard act on
                // the card that was tapped.
                holder.B.icRemove.setOnClickListener(v -> listener.onKey(data));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return listCreditCard.size();
        }

        /**
         * Keeps the row binding so onBindViewHolder can reach the row's views directly.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemCreditCardManagmentBinding B;

            public ViewHolder(@NonNull ItemCreditCardManagmentBinding itemView) {
                super(itemView.getRoot());
                B = itemView;
            }
        }
    }

    /**
     * Callback used by the adapter to report which card's remove icon was tapped.
     */
    public interface onItemClickListener {
        void onKey(CreditCard.data data);
    }
}
