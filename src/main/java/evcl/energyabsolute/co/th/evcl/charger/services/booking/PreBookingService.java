/*
 * Collects booking form fields in one shared string map through chained setters, then sends that
 * map to a "stations" endpoint through one of four overloaded response methods. Each overload
 * stores its callback and starts one asynchronous POST on the authenticated CENTER service made in
 * the constructor. On HTTP 200 the body is parsed with Gson into a ClassPreBooking type and given
 * to the stored callback. Other codes and network failures go to HandleResponse instead. The map
 * is never cleared, so each request from an instance also carries every key set earlier on that
 * instance.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.booking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.ApiService;
import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("CanBeFinal")
public class PreBookingService {
    /**
     * Held as text so they can go straight into the string map; for example bookingTypeId(RESERVE)
     * stores "1" under booking_type_id.
     */
    public static final String RESERVE = "1";
    public static final String WALK_IN = "2";

    private final Context context;

    /**
     * Built once per instance, and all four endpoint calls below go through this service.
     */
    private final ApiService post;

    /**
     * Shared by every request from this instance. A setter called twice keeps only its last value,
     * and keys are never removed, so a second request sends the fields of the first as well.
     */
    private final Map<String, String> map = new HashMap<>();

    /**
     * Each overload fills only its own field, and each onResponse reads only the field that
     * matches its endpoint.
     */
    private ServiceCallback.Process callBackProcess;
    private ServiceCallback.AccessCode callBackAccessCode;
    private ServiceCallback.EstimateBattery callBackEstimate;
    private ServiceCallback.ScanQrCode callBackScanQRCode;

    public PreBookingService(Context mContext) {
        this.context = mContext;

        // The service comes from HttpManager's isAuthentication() chain on the CENTER base, and
        // every endpoint in this class is posted on it.
        post = new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService();
    }

    public PreBookingService stationId(String stationId) {
        // Concatenating with "" stores the text "null" for a null argument rather than a null
        // entry; every setter here does the same.
        map.put("station_id", "" + stationId);
        return this;
    }

    public PreBookingService connectorId(String connectorID) {
        map.put("connector_id", "" + connectorID);
        return this;
    }

    /**
     * All four car fields are written together, so a later call replaces the whole car rather than
     * part of it.
     */
    public PreBookingService car(String carLicense, String carProvinceId, String carBrandId, String CarModelId) {
        map.put("car_license", "" + carLicense);
        map.put("car_province_id", "" + carProvinceId);
        map.put("car_brand_id", "" + carBrandId);
        map.put("car_model_id", "" + CarModelId);
        return this;
    }

    public PreBookingService bookingTypeId(String bookingTypeId) {
        map.put("booking_type_id", "" + bookingTypeId);
        return this;
    }

    public PreBookingService estimateRemaining(int remaining) {
        // 0 is sent as -1
        if (remaining == 0) remaining = -1;
        // Stored as decimal text, so 30 becomes "30". A caller's own -1 passes through unchanged
        // and looks the same to the server as 0.
        map.put("remaining", "" + remaining);
        return this;
    }

    public PreBookingService estimateDesired(int desired) {
        // 0 is sent as -1
        if (desired == 0) desired = -1;
        map.put("desired", "" + desired);
        return this;
    }

    public PreBookingService accessCode(String accessCode) {
        map.put("access_code", "" + accessCode);
        return this;
    }

    public PreBookingService chargerPointName(String chargerPointName) {
        map.put("charger_point_name", "" + chargerPointName);
        return this;
    }

    /**
     * The callback type picks the endpoint, so a lambda needs a cast to the wanted callback
     * interface. The callback runs only on HTTP 200. Other codes go to HandleResponse, and network
     * failures to its warning.
     */
    public void response(ServiceCallback.Process callBackProcess) {
        // The callback is stored before the request starts, so it is in place when the
        // asynchronous onResponse reads it.
        this.callBackProcess = callBackProcess;
        getProcess();
    }

    public void response(ServiceCallback.EstimateBattery callBackEstimate) {
        this.callBackEstimate = callBackEstimate;
        estimateBattery();
    }

    public void response(ServiceCallback.AccessCode callBackAccessCode) {
        this.callBackAccessCode = callBackAccessCode;
        getAccessCode();
    }

    public void response(ServiceCallback.ScanQrCode callBackScanQRCode) {
        this.callBackScanQRCode = callBackScanQRCode;
        getScanQRCode();
    }

    private void getProcess() {
        try {
            // The whole map goes as the form body together with HttpManager.getMultiParam values.
            // enqueue returns at once, and the result comes back later through Retrofit's
            // Callback.
            post.POST("stations", "process", HttpManager.getMultiParam(context), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only an exact 200 counts as success; a 201 or 204 goes to HandleResponse
                    // like any error code.
                    if (response.code() == 200) {
                        ClassPreBooking.process responseData;
                        // The whole response body is mapped onto ClassPreBooking.process, unlike
                        // estimateBattery, which maps only its "data" value.
                        responseData = new Gson().fromJson(response.body(), ClassPreBooking.process.class);
                        callBackProcess.onResponse(responseData);
                    } else {
                        HandleResponse.onResponseHttp(context, response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    // Any network failure shows the same fixed warning text, whatever the
                    // Throwable was.
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void estimateBattery() {
        try {
            post.POST("stations", "estimate_battery", HttpManager.getMultiParam(context), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        try {
                            // The body is turned into text and reparsed with org.json so the
                            // "data" value can be read as a string. Gson then parses that string
                            // into unit. If "data" is missing, a JSONException is caught and no
                            // callback runs.
                            JsonObject jsonObject = Objects.requireNonNull(response.body());
                            String test = jsonObject.toString();
                            JSONObject json = new JSONObject(test);
                            ClassPreBooking.unit unit = new Gson().fromJson(json.getString("data"), ClassPreBooking.unit.class);
                            callBackEstimate.onResponse(unit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        HandleResponse.onResponseHttp(context, response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAccessCode() {
        try {
            // Same flow as getProcess, but on the access_code endpoint with an accessCode result
            // type.
            post.POST("stations", "access_code", HttpManager.getMultiParam(context), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        ClassPreBooking.accessCode responseData;
                        responseData = new Gson().fromJson(response.body(), ClassPreBooking.accessCode.class);
                        callBackAccessCode.onResponse(responseData);
                    } else {
                        HandleResponse.onResponseHttp(context, response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getScanQRCode() {
        try {
            // Same flow again on the scan_qr_code_charger endpoint, with a scanQrCode result type.
            post.POST("stations", "scan_qr_code_charger", HttpManager.getMultiParam(context), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        ClassPreBooking.scanQrCode responseData;
                        responseData = new Gson().fromJson(response.body(), ClassPreBooking.scanQrCode.class);
                        callBackScanQRCode.onResponse(responseData);
                    } else {
                        HandleResponse.onResponseHttp(context, response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
