/*
 * Sends the station requests (list, nearby, search, detail, favourites list, favourite add and
 * favourite remove) and delivers each parsed reply to one of three callback types. Callers pick a
 * request with service(), add parameters through the chained setters, then call the response
 * overload whose callback type matches that request. Each overload stores its callback and calls
 * init, which dispatches on mService. LIST, NEAR_BY, SEARCH and FAVORITE report through
 * ServiceCallback.Station, DETAIL through StationDetail, and the favourite add and remove requests
 * through StationFavorite.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.station;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.ApiService;
import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StationServices {

    /**
     * Request selectors for service(). mService starts at 0, so LIST runs if service() is never
     * called.
     */
    public static final int LIST = 0;
    public static final int NEAR_BY = 1;
    public static final int DETAIL = 2;
    public static final int FAVORITE = 3;
    public static final int FAVORITE_ADD = 4;
    public static final int FAVORITE_REMOVE = 5;
    public static final int SEARCH = 6;

    /**
     * DETAIL uses it as a path segment and the favourite add and remove requests send it as a form
     * field. It never goes into mapParam.
     */
    private String mStationId;
    private final Map<String, String> mapParam = new HashMap<>();
    private int mService;
    private final Context mContext;

    private ServiceCallback.Station mCallback;
    /**
     * Each callback field is filled only by its own response overload; the others keep whatever
     * value they had.
     */
    private ServiceCallback.StationDetail mCallbackDetail;
    private ServiceCallback.StationFavorite mCallbackFavorite;

    public StationServices(Context context) {
        mContext = context;
        mapParam.put("lang", new Config(mContext).getLanguage());
    }

    public StationServices service(int service) {
        mService = service;
        return this;
    }

    public StationServices stationId(String stationId) {
        mStationId = stationId;
        return this;
    }

    /**
     * Coordinates are stored as decimal strings through String.valueOf; a latitude of 13.75 is
     * sent as "13.75".
     */
    public StationServices northLatLng(LatLng northLatLng) {
        mapParam.put("ne_lat", String.valueOf(northLatLng.latitude));
        mapParam.put("ne_lon", String.valueOf(northLatLng.longitude));
        return this;
    }

    public StationServices southLatLng(LatLng southLatLng) {
        mapParam.put("sw_lat", String.valueOf(southLatLng.latitude));
        mapParam.put("sw_lon", String.valueOf(southLatLng.longitude));
        return this;
    }

    public StationServices publicToken(String publicToken) {
        mapParam.put("public_token", publicToken);
        return this;
    }

    public StationServices currentLatLng(LatLng curLatLng) {
        mapParam.put("cur_lat", String.valueOf(curLatLng.latitude));
        mapParam.put("cur_lon", String.valueOf(curLatLng.longitude));
        return this;
    }

    /**
     * Only adds the device UUID as "uuid". Every request sets up the HTTP client with
     * isAuthentication whether or not this is called.
     */
    public StationServices isAuthentication() {
        mapParam.put("uuid", Device.UUID(mContext));
        return this;
    }

    public StationServices keyword(String keyword) {
        mapParam.put("keyword", keyword);
        return this;
    }

    /**
     * The three overloads differ only in which callback field they fill. Each then sends the
     * request chosen by service().
     */
    public void response(ServiceCallback.Station callback) {
        mCallback = callback;
        init();
    }

    public void response(ServiceCallback.StationDetail callback) {
        mCallbackDetail = callback;
        init();
    }

    public void response(ServiceCallback.StationFavorite callback) {
        mCallbackFavorite = callback;
        init();
    }

    /*****************************************************************************************
     * | PRIVATE METHOD |
     ******************************************************************************************/

    private void init() {
        // Filter values are read from Config when the request is sent. LIST adds agency, station
        // status and power type, while NEAR_BY adds only agency and power type.
        Config config = new Config(mContext);
        switch (mService) {
            case LIST:
                mapParam.put("agency", config.getFilterAgency());
                mapParam.put("station_status", config.getFilterStationStatus());
                mapParam.put("power_type", config.getFilterPowerType());
                getStation(null);
                break;
            case NEAR_BY:
                mapParam.put("agency", config.getFilterAgency());
                mapParam.put("power_type", config.getFilterPowerType());
                getStation("nearby");
                break;
            case DETAIL:
                getStationDetail();
                break;
            case FAVORITE:
                getFavorite();
                break;
            case FAVORITE_ADD:
                onStationFavorite("add");
                break;
            case FAVORITE_REMOVE:
                onStationFavorite("remove");
                break;
            case SEARCH:
                // SEARCH is the only list-style request that passes true for the loading dialog.
                getStation("search", true);
                break;
        }
    }

    /**
     * Used by LIST and NEAR_BY, which pass false, so no dialog is closed in their callback.
     */
    private void getStation(String path) {
        getStation(path, false);
    }

    private void getStation(String path, boolean isShowLoading) {
        try {
            Map<String, String> param = HttpManager.getParamDefault(mContext);
            param.putAll(mapParam);
            // The callback closes this dialog handle only when isShowLoading is true.
            Http http = Http.getDialog(mContext, isShowLoading);

            ApiService service = new HttpManager(mContext).isAuthentication().init(HttpManager.CENTER).getService();
            // A null path, used by LIST, sends the request to "stations" alone. "nearby" and
            // "search" become a second path segment.
            if (path == null)
                service.Get("stations", param).enqueue(getCallback(isShowLoading, http));
            else
                service.Get("stations", path, param).enqueue(getCallback(isShowLoading, http));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Callback<JsonObject> getCallback(boolean isShowLoading, Http http) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is closed before the status is checked, so it closes for both a 200
                // and an error reply.
                if (isShowLoading) http.closeDialog();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Gson parses the whole body into ClassStation, with the stations under
                    // "data".
                    ClassStation model = new Gson().fromJson(response.body(), ClassStation.class);
                    // Reports through the Station callback, so the request must have been started
                    // with the response overload that takes ServiceCallback.Station.
                    mCallback.onResponse(model);
                } else
                    HandleResponse.onResponseHttp(mContext, response.code(), response.message());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                // On failure the dialog is closed only if this request opened one.
                if (isShowLoading) http.closeDialog();
            }
        };
    }

    /**
     * GET stations/{mStationId} with the merged parameters. The body is read with org.json first
     * to check "success", and only then is "data" handed to Gson.
     */
    private void getStationDetail() {
        try {
            Map<String, String> param = HttpManager.getParamDefault(mContext);
            param.putAll(mapParam);
            final Http http = Http.getDialog(mContext);

            ApiService service = new HttpManager(mContext).isAuthentication().init(HttpManager.CENTER).getService();
            service.Get("stations", mStationId, param).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The dialog is closed before anything else, for both success and error status
                    // codes.
                    http.closeDialog();
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        try {
                            // A null body on a 200 reply makes requireNonNull throw
                            // NullPointerException.
                            final JsonObject jsonObject = Objects.requireNonNull(response.body());
                            final String body = jsonObject.toString();
                            JSONObject obj = new JSONObject(body);
                            // getBoolean throws JSONException when "success" is missing or not a
                            // boolean. The catch below only prints it, so no callback is made.
                            final boolean success = obj.getBoolean("success");
                            if (success) {
                                // getString on an object value returns its JSON text, which Gson
                                // then parses into a data instance.
                                final String data = obj.getString("data");
                                ClassStation.data model = new Gson().fromJson(data, ClassStation.data.class);
                                mCallbackDetail.onResponse(model);
                            } else {
                                // When "success" is false the callback still fires, with a new
                                // data whose success is false and whose other fields keep their
                                // defaults, so callers must check success.
                                ClassStation.data model = new ClassStation.data();
                                model.success = false;
                                mCallbackDetail.onResponse(model);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else
                        HandleResponse.onResponseHttp(mContext, response.code(), response.message());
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

    /**
     * POST stations/favorites/{add|remove} with station_id as a form field and
     * HttpManager.getMultiParam. It sends no mapParam entries and opens no loading dialog.
     */
    private void onStationFavorite(String path) {
        try {
            Map<String, String> map = new HashMap<>();

            // Concatenating with "" turns a null mStationId into the string "null".
            map.put("station_id", "" + mStationId);
            ApiService service = new HttpManager(mContext).isAuthentication().init(HttpManager.CENTER).getService();
            service.POST("stations", "favorites", path, HttpManager.getMultiParam(mContext), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        try {
                            final JsonObject jsonObject = Objects.requireNonNull(response.body());
                            final String body = jsonObject.toString();
                            JSONObject obj = new JSONObject(body);
                            final boolean success = obj.getBoolean("success");
                            // Passes on only the reply's success flag, and skips the call when no
                            // StationFavorite callback was set.
                            if (mCallbackFavorite != null)
                                mCallbackFavorite.onResponse(success);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else
                        HandleResponse.onResponseHttp(mContext, response.code(), response.message());
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET stations/favorites with the merged parameters. The reply has the same shape as LIST and
     * goes to the Station callback.
     */
    private void getFavorite() {
        try {
            Map<String, String> param = HttpManager.getParamDefault(mContext);
            param.putAll(mapParam);
            final Http http = Http.getDialog(mContext);

            ApiService service = new HttpManager(mContext).isAuthentication().init(HttpManager.CENTER).getService();
            service.Get("stations", "favorites", param).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        try {
                            // Any exception from Gson or the callback is caught and printed here.
                            ClassStation model = new Gson().fromJson(response.body(), ClassStation.class);
                            mCallback.onResponse(model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        HandleResponse.onResponseHttp(mContext, response.code(), response.message());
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

}
