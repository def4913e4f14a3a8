/*
 * Builds a Retrofit ApiService for one backend chosen by an integer type, then runs calls through
 * NetworkCall and hands back the status code and body text. Callers chain the optional
 * isAuthentication and isShowLoading flags, call init(type), then use getService to create Call
 * objects and pass them to call. The OkHttp interceptor reads the flags and the stored access
 * token at request time. It adds app identification, a multipart Content-Type and, for types 1 and
 * FERRY, an x-api-key header. The static helpers assemble the same device and session fields as
 * either a query map or a multipart form.
 */
package evcl.energyabsolute.co.th.evcl.API;

import android.content.Context;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

    /**
     * Public and non-final, so any code may reassign these type selectors; only the values 1 and
     * FERRY (3) change the interceptor's headers.
     */
    public static int CENTER;
    public static int CENTERS;
    public static int FERRY = 3;

    /**
     * Both flags start false and can only be switched on through the chained setters below;
     * nothing clears them on the same instance.
     */
    private boolean isAuthentication = false;
    private boolean isShowLoading = false;

    private final Config config;
    private final Context context;
    private ApiService service;

    public HttpManager(Context context) {
        this.context = context;
        this.config = new Config(this.context);
    }

    public HttpManager isAuthentication() {
        this.isAuthentication = true;
        return this;
    }

    public HttpManager isShowLoading() {
        this.isShowLoading = true;
        return this;
    }

    /**
     * Must run before getService, which otherwise returns null. Every exception is caught and
     * printed, so a failed setup leaves service null, or unchanged from an earlier init, instead
     * of throwing.
     */
    public HttpManager init(int type) {


        try {
            // This default client is kept if the TLS setup below throws a checked exception; it
            // has none of the timeouts or headers configured after it.
            OkHttpClient client = new OkHttpClient();
            try {
                X509TrustManager trust = getTrust()[0];

                // All three timeouts are ten minutes. The interceptor lambda reads this instance's
                // fields, so a flag set after init still takes effect on later requests.
                client = new OkHttpClient.Builder()
                        .sslSocketFactory(new TLSSocketFactory(), trust)
                        .connectTimeout(10, TimeUnit.MINUTES)
                        .writeTimeout(10, TimeUnit.MINUTES)
                        .readTimeout(10, TimeUnit.MINUTES)
                        .addInterceptor(chain -> {
                            String APP_VER = "EVMS/" + context.getApplicationContext().getPackageName();
                            // A new boundary is built for each request from the current time in
                            // milliseconds; for example, a time of 123 gives *****123*****.
                            String BOUNDARY = "*****" + System.currentTimeMillis() + "*****";

                            Request.Builder request = chain.request().newBuilder();
                            // The token is read from Config on each request, so a newly stored
                            // token is used without rebuilding the client.
                            if (this.isAuthentication) {
                                request.addHeader("Authorization","Bearer " + this.config.getAccessToken());
                            }
                            request.addHeader("X-Request-From", APP_VER);
                            request.addHeader("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

                            // Any type other than 1 and FERRY gets no x-api-key header.
                            if (type == 1) {
                                request.addHeader("x-api-key", "ea-connect eC1vbmxpbmVhc3NldHhlYWFueXdoZXJleGNlbnRlcnhhcGkteA==");
                            } else if (type == FERRY) {
                                request.addHeader("x-api-key", "mine-ferry JDVYNzgkJS0tZWEtZmVycnktZXZmZXJyeWRhdGFhcGktLXgtLTEyMzQ=");
                            }

                            return chain.proceed(request.build());
                        })
                        .build();
            } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
                // After any of these failures, the Retrofit instance below is built on the default
                // client assigned above.
                e.printStackTrace();
            }

            // The base URL comes from Config.apiURL for the same type, so this one argument
            // selects both the host and the api key.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Config.apiURL(type))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            this.service = retrofit.create(ApiService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * Returns null until init has completed successfully.
     */
    public ApiService getService() {
        return this.service;
    }

    /**
     * Returns the first X509TrustManager the factory offers, wrapped in a one-element array whose
     * element 0 init uses. If the factory has none, it throws, and init then falls back to the
     * default client.
     */
    private X509TrustManager[] getTrust() throws NoSuchAlgorithmException, KeyStoreException {
        // Validate server certificates against the platform's default trust store
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return new X509TrustManager[]{(X509TrustManager) manager};
            }
        }
        throw new NoSuchAlgorithmException("No default X509TrustManager available");
    }

    /**
     * Receives the HTTP status code and the response body as text; NetworkCall calls it only when
     * a body was received, and on the main thread.
     */
    public interface callBack {
        void onResponse(int code, String response);
    }

    /**
     * Each call starts from an empty map, so every key below is filled from Config and Device, and
     * device_type is always "1". The returned HashMap is mutable, so callers can add their own
     * entries.
     */
    public static Map<String, String> getParamDefault(Context context) {
        Config config = new Config(context);
        Map<String, String> params = new HashMap<>();

        if (params.get("lang") == null)
            params.put("lang", config.getLanguage());

        if (params.get("device_version") == null)
            params.put("device_version", Device.DEVICE_VERSION);

        if (params.get("device_id") == null)
            params.put("device_id", config.getDeviceToken());


        if (params.get("device_os") == null)
            params.put("device_os", Device.DEVICE_OS);

        if (params.get("device_model") == null)
            params.put("device_model", Device.DEVICE_MODEL);

        if (params.get("device_name") == null)
            params.put("device_name", Device.DEVICE_NAME);

        if (params.get("version_app") == null)
            params.put("version_app", Device.VERSION_APP);

        if (params.get("uuid") == null)
            params.put("uuid", Device.UUID(context));

        if (params.get("fcm_token") == null)
            params.put("fcm_token", config.getFCMToken());

        params.put("device_type", "1");

        return params;
    }

    /**
     * Finished form with the same ten fields as getParamDefault; use the builder variant to add
     * parts before building.
     */
    public static MultipartBody getMultiParam(Context context) {

        return getMultiParamNonBuilder(context).build();
    }

    public static MultipartBody.Builder getMultiParamNonBuilder(Context context) {

        Config config = new Config(context);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("lang", config.getLanguage())
                .addFormDataPart("device_version", Device.DEVICE_VERSION)
                .addFormDataPart("device_id", config.getDeviceToken())
                .addFormDataPart("device_os", Device.DEVICE_OS)
                .addFormDataPart("device_model", Device.DEVICE_MODEL)
                .addFormDataPart("device_name", Device.DEVICE_NAME)
                .addFormDataPart("version_app", Device.VERSION_APP)
                .addFormDataPart("uuid", Device.UUID(context))
                .addFormDataPart("fcm_token", config.getFCMToken())
                .addFormDataPart("device_type", "1");
    }

    /**
     * Each call gets its own NetworkCall along with this manager's loading flag. For the loading
     * dialog to show, the context must be the app's customClass AppCompatActivity.
     */
    public void call(callBack callBack, Call<JsonObject> mCall) {
        NetworkCall networkCall = new NetworkCall();
        networkCall.onConnect(context, callBack, mCall, this.isShowLoading);
    }
}
