/*
 * Sends a GET request for station connectors and hands the parsed reply to a
 * ServiceCallback.Connector. Callers chain setters that add query parameters to mapParam, can call
 * reserve() to change the path, and finish with response(), which stores the callback and sends
 * the request; the reply arrives later through a Retrofit callback. Every request carries the
 * language that Config returned at construction, laid over the defaults from
 * HttpManager.getParamDefault.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.station;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.ApiService;
import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectorServices {

    /**
     * Request selectors. The constructor picks LIST_CONNECTOR, and reserve() switches to RESERVE.
     */
    private static final int LIST_CONNECTOR = 0;
    public static final int RESERVE = 1;

    private final Context mContext;
    /**
     * Parameters collected by the builder methods. Setting the same key twice keeps the last
     * value.
     */
    private final Map<String, String> mapParam = new HashMap<>();

    private int mService;
    private ServiceCallback.Connector mCallback;

    public ConnectorServices(Context context) {
        mContext = context;
        mapParam.put("lang", new Config(mContext).getLanguage());

        mService = LIST_CONNECTOR;
    }

    public ConnectorServices reserve() {
        mService = RESERVE;
        return this;
    }

    public ConnectorServices isAuthentication() {
        // Only adds the device UUID as the "uuid" parameter. getConnector sets up the HTTP client
        // with isAuthentication whether or not this is called.
        mapParam.put("uuid", Device.UUID(mContext));
        return this;
    }

    public ConnectorServices stationId(String id) {
        mapParam.put("station_id", id);
        return this;
    }

    public ConnectorServices car(String CarLicense, String CarProvinceId, String CarModelId, String CarBrandId) {
        mapParam.put("car_license", CarLicense);
        mapParam.put("car_province_id", CarProvinceId);
        mapParam.put("car_model_id", CarModelId);
        mapParam.put("car_brand_id", CarBrandId);
        return this;
    }

    /**
     * Call this last, because mapParam is copied when the request is built and later setters do
     * not reach it. After reserve() the path is stations/reserve_connector; otherwise it is
     * stations/list_connector.
     */
    public void response(ServiceCallback.Connector callback) {
        mCallback = callback;

        switch (mService) {
            case LIST_CONNECTOR:
                getConnector("list_connector");
                break;
            case RESERVE:
                getConnector("reserve_connector");
                break;
        }
    }

    /*****************************************************************************************
     * | PRIVATE METHOD |
     ******************************************************************************************/

    private void getConnector(String path) {
        try {
            // Defaults go in first and mapParam is laid over them, so on a shared key such as
            // "lang" the builder's value wins.
            Map<String, String> param = HttpManager.getParamDefault(mContext);
            param.putAll(mapParam);

            ApiService service = new HttpManager(mContext).isAuthentication().init(HttpManager.CENTER).getService();
            // A null path hits the plain "stations" endpoint; a non-null path becomes the second
            // path segment.
            if (path == null)
                service.Get("stations", param).enqueue(getCallback());
            else
                service.Get("stations", path, param).enqueue(getCallback());
        } catch (Exception e) {
            // An exception while building the request is only printed, and the callback is never
            // called.
            e.printStackTrace();
        }
    }

    private Callback<JsonObject> getCallback() {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only status 200 is parsed. Any other code, including other 2xx codes, goes to
                // HandleResponse.onResponseHttp and the callback is not called.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Gson maps the whole body to ClassStation.connector: "message" plus the
                    // grouped chargers under "data".
                    ClassStation.connector data = new Gson().fromJson(response.body(), ClassStation.connector.class);
                    if (mCallback != null)
                        mCallback.onResponse(data);
                } else
                    HandleResponse.onResponseHttp(mContext, response.code(), response.message());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only printed, and the callback is not called.
                t.printStackTrace();
            }
        };
    }
}
