/*
 * Sends booking requests to the central API and hands the parsed replies to a caller's listener. A
 * caller chains setters that fill one shared parameter map, then calls a response method. Passing
 * the listener is what starts the request, so every parameter must be set before that call. The
 * InfoBooking listener posts to booking/info. The Reservation listener posts to booking/reserve,
 * or to booking/pay_again after service(PAY_AGAIN). Each request closes the loading dialog when it
 * ends and parses the JSON body with Gson only on HTTP 200. Otherwise it passes the status or
 * failure to HandleResponse without calling the listener.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.ApiService;
import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingService {

    /**
     * Passed to service() to send a reservation request to the pay-again endpoint; any value other
     * than BOOKING has the same effect.
     */
    public static final int PAY_AGAIN = 2;
    private static final int BOOKING = 1;
    /**
     * Parameters shared by every request this instance sends. Entries are replaced by key and
     * never cleared, so a reused instance resends earlier values.
     */
    private final Map<String, String> map = new HashMap<>();
    private final Http loading;
    private final Context context;
    private final ApiService post;
    private ServiceCallback.InfoBooking responseInfo;
    private ServiceCallback.Reservation responseReserve;
    /**
     * Chooses the endpoint used by the Reservation response method; it starts as BOOKING.
     */
    private int service = BOOKING;

    public BookingService(Context context) {
        this.context = context;
        // Built with authentication against the CENTER host, and every request from this instance
        // goes through it.
        this.post = new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService();
        this.loading = Http.getDialog(context);
    }

    public BookingService service(int service) {
        this.service = service;
        return this;
    }

    public BookingService bookingNo(String value) {
        // Concatenating with "" turns a null argument into the text "null" rather than storing
        // null; the other string setters do the same.
        map.put("booking_no", "" + value);
        return this;
    }

    public BookingService stationId(String value) {
        map.put("station_id", "" + value);
        return this;
    }

    public BookingService connectorId(String value) {
        map.put("connector_id", "" + value);
        return this;
    }

    public BookingService setToken(String value) {
        map.put("public_token", "" + value);
        return this;
    }

    public BookingService carLicense(String value) {
        map.put("car_license", "" + value);
        return this;
    }

    public BookingService carProvinceId(String value) {
        map.put("car_province_id", "" + value);
        return this;
    }

    public BookingService carModelID(String value) {
        map.put("car_model_id", "" + value);
        return this;
    }

    public BookingService carBrandId(String value) {
        map.put("car_brand_id", "" + value);
        return this;
    }

    public BookingService bookingTypeId(String value) {
        map.put("booking_type_id", "" + value);
        return this;
    }

    /**
     * Unlike the other setters, this stores the values as given, so a null stays null in the map.
     */
    public BookingService amountId(String amountId, String amount) {
        map.put("amount_id", amountId);
        map.put("amount", amount);
        return this;
    }

    /**
     * Returns void, so it cannot take part in a chain and must be called as its own statement.
     */
    public void giftCardNumber(String cardNumber, String useMaxValue) {
        map.put("gift_card_no", "" + cardNumber);
        map.put("use_max_value_gift_card", "" + useMaxValue);
    }

    public void packageId(String packageId) {
        map.put("package_id", "" + packageId);
    }

    /**
     * Stores the listener and starts the info request at once, so parameters set after this call
     * are not sent.
     */
    public void response(ServiceCallback.InfoBooking responseInfo) {
        this.responseInfo = responseInfo;
        getInfoBooking();
    }

    public void response(ServiceCallback.Reservation responseReserve) {

        this.responseReserve = responseReserve;
        // Only BOOKING (1) goes to reserve; PAY_AGAIN (2) or any other value goes to pay_again.
        if (service == BOOKING) {
            getReserve();
        } else {
            paymentAgain();
        }

    }

    private void getInfoBooking() {

        try {
            // The call is queued and runs asynchronously, so this method returns before the reply
            // arrives. The outer catch only covers errors thrown while building or queueing the
            // call.
            post.POST("booking", "info", HttpManager.getMultiParam(context), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Closing the dialog first ensures it goes away on every reply, including one
                    // whose parsing fails below.
                    loading.closeDialog();
                    try {
                        // The callback runs only on HTTP 200. Other statuses go to HandleResponse
                        // and network failures to its warning, so the caller is never called back
                        // in those cases.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            ClassBooking.infoBooking infoBooking = new Gson().fromJson(response.body(), ClassBooking.infoBooking.class);
                            responseInfo.onResponse(infoBooking);
                        } else {
                            HandleResponse.onResponseHttp(context, response.code(), response.message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    loading.closeDialog();
                    // Runs when no HTTP reply was obtained, and shows the same fixed warning
                    // whatever the cause.
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getReserve() {

        try {
            post.POST("booking", "reserve", HttpManager.getMultiParam(context), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    loading.closeDialog();
                    try {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            ClassBooking.reserve reserve = new Gson().fromJson(response.body(), ClassBooking.reserve.class);
                            responseReserve.onResponse(reserve);
                        } else {
                            HandleResponse.onResponseHttp(context, response.code(), response.message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    loading.closeDialog();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void paymentAgain() {

        try {
            post.POST("booking", "pay_again", HttpManager.getMultiParam(context), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    loading.closeDialog();
                    try {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Pay-again replies use the reserve model and go to the same
                            // Reservation listener as reserve replies.
                            ClassBooking.reserve reserve = new Gson().fromJson(response.body(), ClassBooking.reserve.class);
                            responseReserve.onResponse(reserve);
                        } else {
                            HandleResponse.onResponseHttp(context, response.code(), response.message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    loading.closeDialog();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
