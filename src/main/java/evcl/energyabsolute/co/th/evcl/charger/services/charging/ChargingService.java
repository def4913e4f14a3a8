/*
 * Runs one charging action against the "charging" API for a booking and hands the parsed reply to
 * a caller's callback. A caller chains service, bookingNo, chargerPointOrAccessCode and the
 * loading flag, then calls response last: it stores the callback, and manageService picks one
 * request method by the service code. Each method enqueues one Retrofit call built by HttpManager
 * for HttpManager.CENTER. A 200 body is parsed by setChargingData and passed to the callback,
 * another status goes to HandleResponse.onResponseHttp, and a network failure is logged, with a
 * warning for most actions.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.charging;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChargingService {
    /**
     * Set only by response(). Every request method reports its parsed 200 reply through it, and
     * nothing reaches it on an error status or a network failure.
     */
    private ServiceCallback.ChargingData responseChargingData;
    /**
     * Used for the dialog, for HttpManager and for HandleResponse messages, and kept reachable for
     * as long as this object lives.
     */
    private final Context context;
    /**
     * Set through bookingNo(); every action sends it as booking_no.
     */
    private String bookingNo;
    /**
     * Sent as charger_point_name by the scan actions and as access_code by the access-code
     * actions; the other actions ignore it.
     */
    private String chargerPointOrAccessCode;
    /**
     * Stays 0 until service() is called. Both 0 and any value above 10 match no case, so
     * response() then sends nothing and the callback never fires.
     */
    private int service;
    /**
     * Read only by getCharging. The other POST actions get their dialog without consulting it, and
     * the GET actions create none.
     */
    private boolean isShowLoading = false;

    /**
     * manageService switches on the literal numbers 1 to 10, not on these names, so a changed
     * value here must be matched there.
     */
    public final static int GET_CHARGING = 1;
    public final static int REMOTE_START = 2;
    public final static int GET_ENERGY = 3;
    public final static int CHECK_STATUS_DOOR = 4;
    public final static int CHECK_OUT = 5;
    public final static int SCAN_CHECK_IN = 6;
    public final static int ACCESS_CODE_CHECK_IN = 7;
    public final static int SCAN_CHECK_OUT = 8;
    public final static int ACCESS_CODE_CHECK_OUT = 9;
    public final static int CHECK_EXPIRED = 10;


    public ChargingService(Context context){
        this.context = context;
    }

    /**
     * Takes one of the constants above; the last call before response() wins.
     */
    public ChargingService service(int service){
        this.service = service;
        return this;
    }

    public ChargingService bookingNo(String bookingNo){
        this.bookingNo = bookingNo;
        return this;
    }

    public ChargingService chargerPointOrAccessCode(String chargerPointOrAccessCode){
        this.chargerPointOrAccessCode = chargerPointOrAccessCode;
        return this;
    }

    /**
     * Turns the dialog on for getCharging. setIsShowLoading allows either value, and a null
     * Boolean throws NullPointerException when unboxed.
     */
    public ChargingService isShowLoading(){
        this.isShowLoading = true;
        return this;
    }

    public ChargingService setIsShowLoading(Boolean isShowLoading){
        this.isShowLoading = isShowLoading;
        return this;
    }


    /**
     * Must be the last call in the chain, since manageService reads the fields at this moment.
     * Each call sends a new request, so calling it twice queues two.
     */
    public void response(ServiceCallback.ChargingData responseChargingData){
        this.responseChargingData = responseChargingData;
        manageService();
    }

    private void manageService() {
        switch (service){
            case 1: getCharging(); break;
            case 2: remoteStart(); break;
            case 3: getEnergy(); break;
            case 4: checkStatusDoor(); break;
            case 5: checkOut(); break;
            case 6: scanCheckIn(); break;
            case 7: accessCodeCheckIn(); break;
            case 8: scanCheckOut(); break;
            case 9: accessCodeCheckOut(); break;
            case 10: checkExpired(); break;
        }
    }

    private void getCharging() {
        try{
            Map<String,String> map = new HashMap<>();
            // String concatenation turns a null bookingNo into the text "null" instead of leaving
            // the key without a value.
            map.put("booking_no", ""+bookingNo);

            // The dialog object is made for every call so that both callbacks can close it, but
            // showDialog is called only when isShowLoading is set.
            Http http = new Http().onShowDialog(context);

            if(isShowLoading){
                http.showDialog();
            }
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().POST(
                    "charging",
                    "get_charging",
                    HttpManager.getMultiParam(context),
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Closed before the status check, so the dialog goes away on success and on
                    // error alike.
                    http.closeDialog();
                    if(response.code() == 200){
                        // A 200 with no body throws NullPointerException here instead of reaching
                        // Gson.
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        // Any other status, such as 204 or 500, is passed to HandleResponse with
                        // its code and message, and the callback is not called.
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a network failure the dialog is closed and the callback receives
                    // nothing. A load shown with the dialog warns; a poll without it waits for
                    // its next turn.
                    t.printStackTrace();
                    http.closeDialog();
                    if (isShowLoading)
                        new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        }catch (Exception ex){
            // Catches only errors raised while building or enqueuing the request. The callbacks
            // run later, outside this try.
            ex.printStackTrace();
        }
    }

    /**
     * Same reply handling as getCharging against remote_start, but the dialog comes from
     * Http.getDialog without checking isShowLoading, and a network failure always warns.
     */
    private void remoteStart() {
        try{
            Map<String,String> map = new HashMap<>();
            map.put("booking_no", ""+bookingNo);

            Http http = Http.getDialog(context);
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().POST(
                    "charging",
                    "remote_start",
                    HttpManager.getMultiParam(context),
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    http.closeDialog();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void getEnergy() {
        try{
            // GET actions start from HttpManager.getParamDefault and add booking_no unconverted,
            // so a null bookingNo stays null rather than becoming "null". No dialog is created.
            Map<String,String> map = HttpManager.getParamDefault(context);
            map.put("booking_no", bookingNo);

            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().Get(
                    "charging",
                    "get_energy_charging",
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure is only logged: there is no dialog to close, no warning,
                    // and the callback is not called.
                    t.printStackTrace();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Same handling as getEnergy, but against charging/check_status_door_closed, and a network
     * failure warns: the request answers a tap.
     */
    private void checkStatusDoor() {
        try{
            Map<String,String> map = HttpManager.getParamDefault(context);
            map.put("booking_no", bookingNo);
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().Get(
                    "charging",
                    "check_status_door_closed",
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Posts charging/check_out with only booking_no; dialog and failure handling are as in
     * remoteStart.
     */
    private void checkOut() {
        try{
            Map<String,String> map = new HashMap<>();
            map.put("booking_no", ""+bookingNo);

            Http http = Http.getDialog(context);
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().POST(
                    "charging",
                    "check_out",
                    HttpManager.getMultiParam(context),
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    http.closeDialog();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Posts booking_no with chargerPointOrAccessCode as charger_point_name to scan_check_in; a
     * null value is sent as "null", as with bookingNo.
     */
    private void scanCheckIn() {
        try{
            Map<String,String> map = new HashMap<>();
            map.put("booking_no", ""+bookingNo);
            map.put("charger_point_name", ""+chargerPointOrAccessCode);

            Http http = Http.getDialog(context);
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().POST(
                    "charging",
                    "scan_check_in",
                    HttpManager.getMultiParam(context),
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    http.closeDialog();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Same as scanCheckIn, but sends the value as access_code to access_code_check_in.
     */
    private void accessCodeCheckIn() {
        try{
            Map<String,String> map = new HashMap<>();
            map.put("booking_no", ""+bookingNo);
            map.put("access_code", ""+chargerPointOrAccessCode);

            Http http = Http.getDialog(context);
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().POST(
                    "charging",
                    "access_code_check_in",
                    HttpManager.getMultiParam(context),
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    http.closeDialog();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Mirrors scanCheckIn against scan_check_out, sending the same two fields.
     */
    private void scanCheckOut() {
        try{
            Map<String,String> map = new HashMap<>();
            map.put("booking_no", ""+bookingNo);
            map.put("charger_point_name", ""+chargerPointOrAccessCode);

            Http http = Http.getDialog(context);
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().POST(
                    "charging",
                    "scan_check_out",
                    HttpManager.getMultiParam(context),
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    http.closeDialog();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Mirrors accessCodeCheckIn, posting access_code and booking_no to access_check_out.
     */
    private void accessCodeCheckOut() {
        try{
            Map<String,String> map = new HashMap<>();
            map.put("booking_no", ""+bookingNo);
            map.put("access_code", ""+chargerPointOrAccessCode);

            Http http = Http.getDialog(context);
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().POST(
                    "charging",
                    "access_check_out",
                    HttpManager.getMultiParam(context),
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    http.closeDialog();
                    new HandleResponse().onEventWarning(context, "No Content (204), Please try again !");
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * GET of expired_charging with the same handling as getEnergy: no dialog, and a network
     * failure is only logged.
     */
    private void checkExpired(){
        try{
            Map<String,String> map = HttpManager.getParamDefault(context);
            map.put("booking_no", bookingNo);
            new HttpManager(context).isAuthentication().init(HttpManager.CENTER).getService().Get(
                    "charging",
                    "expired_charging",
                    map
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.code() == 200){
                        Objects.requireNonNull(response.body());
                        setChargingData(response.body().toString());
                    }else {
                        HandleResponse.onResponseHttp(context,response.code(),response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Shared tail of every 200 branch: parses the raw body text into chargingData and hands it to
     * the stored callback on the Retrofit callback's thread.
     */
    private void setChargingData(String s){
        // Gson fills an instance made by the no-argument constructor, so keys missing from the
        // body keep the class defaults, such as an empty data object. Malformed JSON throws
        // JsonSyntaxException here.
        ClassCharging.chargingData getChargingData = new Gson().fromJson(s, ClassCharging.chargingData.class);
        responseChargingData.onResponse(getChargingData);
    }



}
