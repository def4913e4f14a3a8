/*
 * Builds and sends one of three gift card requests to the CENTER endpoint: listing usable cards,
 * registering a card number, or verifying a card against a charge. Callers first chain setters for
 * the service code and inputs, then call one response overload. That call stores the callback and
 * dispatches on service at once, so every input must be set before it. The chosen request reads
 * the shared fields, sends asynchronously through HttpManager and, on a 200, parses the body with
 * Gson into a ClassGiftCard model for the callback. Other codes go to HandleResponse, and network
 * failures are only printed.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.giftCard;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardServices {

    /**
     * Service codes read by manageService. Any other value sends nothing.
     */
    public static final int LIST_GIFT_CARD = 1;
    public static final int REGISTER_GIFT_CARD = 2;
    public static final int VERIFY = 3;

    private final Context context;
    private ServiceCallback.ListGiftCard listGiftCard;
    private ServiceCallback.GiftCard giftCard;
    private ServiceCallback.VerifyGiftCard verifyGiftCard;
    /**
     * Inputs shared by the three requests; each request reads only its own subset.
     */
    private String stationId,connectorId,promoCardNumber,amountId,amount;
    private int service;
    private String carLicense, carProvinceId,carBrandID,carModelID;
    /**
     * Starts empty so verify leaves out package_id unless a caller sets one.
     */
    private String packageId = "";

    /**
     * Returns void, unlike the chained setters, so it must be called as a separate statement.
     */
    public void bookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    private String bookingId;

    /**
     * When true, the listing request adds booking_no. Verify sends booking_no either way.
     */
    public GiftCardServices isCheckout(Boolean checkout) {
        this.checkout = checkout;
        return this;
    }

    /**
     * A Boolean wrapper: passing null to isCheckout makes the listing's if unbox null and throw.
     * The throw is caught and printed, and no request is sent.
     */
    private Boolean checkout = false;

    public void processType(String processType) {
        this.processType = processType;
    }

    /**
     * Sent as process_type by verify; stays "B" unless processType is called.
     */
    private String processType = "B";

    /**
     * amountId, amount and bookingId start empty, so verify puts "" for them rather than null
     * unless a setter passed null.
     */
    public GiftCardServices(Context context) {
        this.amountId = "";
        this.amount = "";
        this.bookingId = "";
        this.context = context;
    }

    public GiftCardServices service(int service){
        this.service = service;
        return this;
    }

    public GiftCardServices stationId(String stationId) {
        this.stationId = stationId;
        return this;
    }

    public GiftCardServices connectorId(String connectorId) {
        this.connectorId = connectorId;
        return this;
    }

    public GiftCardServices promoCardNumber(String promoCardNumber) {
        this.promoCardNumber = promoCardNumber;
        return this;
    }

    /**
     * Arguments run license, province, model, brand. Verify sends each with null replaced by an
     * empty string.
     */
    public GiftCardServices car(String carLicense,String carProvinceId,String carModelID,String carBrandID) {
        this.carLicense = carLicense;
        this.carProvinceId = carProvinceId;
        this.carModelID = carModelID;
        this.carBrandID = carBrandID;
        return this;
    }

    /**
     * Void, so it can't sit in a setter chain.
     */
    public void setAmount(String amountId,String amount) {
        this.amountId = amountId;
        this.amount = amount;
    }
    public void packageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * The overload must match service. Each request's 200 handler calls only its own callback
     * field, which stays null if a different overload was used.
     */
    public void response(ServiceCallback.ListGiftCard listGiftCard){
        this.listGiftCard = listGiftCard;
        manageService();
    }

    public void response(ServiceCallback.GiftCard giftCard){
        this.giftCard = giftCard;
        manageService();
    }

    public void response(ServiceCallback.VerifyGiftCard verifyGiftCard){
        this.verifyGiftCard = verifyGiftCard;
        manageService();
    }

    /**
     * Unknown values fall through with no request and no callback. That includes 0, when service
     * was never set.
     */
    private void manageService(){
        switch (service){
            case LIST_GIFT_CARD:
                getListGiftCard();
                break;
            case REGISTER_GIFT_CARD:
                registerGiftCard();
                break;
            case VERIFY:
                verifyGiftCard();
                break;
        }
    }

    private void getListGiftCard() {
        try {
            // Starts from HttpManager's default parameters, unlike register and verify, which
            // build a bare map.
            Map<String, String> params = HttpManager.getParamDefault(context);
            params.put("station_id", stationId);
            params.put("connector_id", connectorId);
            if(checkout) {
                params.put("booking_no", bookingId);
            }
            new HttpManager(context)
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService().Get("gift_card", params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Only status 200 is parsed. A parsed body with success false still
                            // reaches the callback, so callers check success themselves.
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                ClassGiftCard.listGiftCard data = gson.fromJson(response.body()
                                        , ClassGiftCard.listGiftCard.class);
                                listGiftCard.onResponse(data);
                            } else HandleResponse.onResponseHttp(context
                                    , response.code(), response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // No callback runs on failure, so the caller hears nothing.
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building or sending the call are printed and swallowed as well.
            e.printStackTrace();
        }
    }

    private void registerGiftCard() {
        try {
            // Registration sends only card_no. The + "" turns an unset number into the text
            // "null".
            final Map<String, String> params = new HashMap<>();
            params.put("card_no", promoCardNumber + "");
            // The dialog handle is taken before sending and closed in both onResponse and
            // onFailure, so it is dismissed on every outcome of the call.
            final Http http = Http.getDialog(context);
            new HttpManager(context)
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService().POST("gift_card" , "register", HttpManager.getMultiParam(context), params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            http.closeDialog();
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                ClassGiftCard.giftCard data = gson.fromJson(response.body()
                                        , ClassGiftCard.giftCard.class);
                                giftCard.onResponse(data);
                            } else
                                HandleResponse.onResponseHttp(context, response.code(), response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void verifyGiftCard() {
        try {
            final Map<String, String> params = new HashMap<>();
            // A null car field becomes an empty string and a null bookingId becomes "-". Card
            // number, connector and process type go through + "" and would read "null" if unset.
            params.put("gift_card_no", promoCardNumber + "");
            params.put("connector_id", connectorId + "");
            params.put("car_license",carLicense == null ? "" : carLicense);
            params.put("car_province_id",carProvinceId == null ? "" : carProvinceId);
            params.put("car_brand_id",carBrandID == null ? "" : carBrandID);
            params.put("car_model_id",carModelID == null ? "" : carModelID);
            params.put("booking_no",bookingId == null ? "-" : bookingId);
            params.put("process_type",processType+"");

            // package_id is added only for a non-null, non-empty value. The default "" leaves it
            // out.
            if(this.packageId != null && !this.packageId.isEmpty())
                params.put("package_id",this.packageId+"");

            // Put as stored; both are empty strings unless setAmount changed them.
            params.put("amount_id",amountId);
            params.put("amount",amount);
            final Http http = Http.getDialog(context);
            new HttpManager(context)
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService().POST("gift_card" , "verify", HttpManager.getMultiParam(context), params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            http.closeDialog();
                            // As with the other requests, only a 200 is parsed and handed to the
                            // verify callback.
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                ClassGiftCard.verifyGiftCard data = gson.fromJson(response.body()
                                        , ClassGiftCard.verifyGiftCard.class);
                                verifyGiftCard.onResponse(data);
                            } else
                                HandleResponse.onResponseHttp(context, response.code(), response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // The dialog closes, but the caller gets no callback.
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
