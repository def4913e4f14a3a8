/*
 * Wraps one private SharedPreferences file holding the language, tokens, username, picture, login
 * and map filter settings, and holds static choices of payment SDK environment and API base URLs.
 * Getters read through getConfigString, which turns a missing or empty value into a fallback, and
 * setConfig writes each value according to its runtime type. The user counts as logged in whenever
 * a non-empty access token is stored.
 */
package evcl.energyabsolute.co.th.evcl.center.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ccpp.pgw.sdk.android.builder.PGWSDKParamsBuilder;
import com.ccpp.pgw.sdk.android.enums.APIEnvironment;
import com.ccpp.pgw.sdk.android.model.core.PGWSDKParams;

import java.util.Locale;

public class Config {
    private static final String LANG = "lang";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String USERNAME = "username";
    public static final String PICTURE_PROFILE = "picture_profile";
    public static final String REMEMBER_LOGIN = "remember_login";
    public static final String FILTER_AGENCY = "filter_agency";
    public static final String FILTER_STATION_STATUS = "filter_station_status";
    public static final String FILTER_POWER_TYPE = "filter_power_type";
    public static final String ALLOW_PDPA = "allow_pdpa";

    /**
     * Name of the preferences file every read and write here uses, always opened in private mode.
     */
    private final String preferences = "ea_anywhere";

    private final Context context;

    public Config(Context context) {
        this.context = context;
    }

    public String getLanguage() {
        // When no language has been saved, this falls back to the device locale's language code.
        return getConfigString(LANG, Locale.getDefault().getLanguage());
    }

    public String getDeviceToken() {
        return getConfigString(DEVICE_TOKEN);
    }

    public String getFCMToken() {
        return getConfigString(FCM_TOKEN);
    }

    public String getAccessToken() {
        return getConfigString(ACCESS_TOKEN);
    }

    public boolean isLogin() {
        // A token that was never stored also counts as empty, because getConfigString returns ""
        // for missing keys.
        return !getConfigString(ACCESS_TOKEN).isEmpty();
    }

    public String getUsername() {
        return getConfigString(USERNAME);
    }

    public String getPictureProfile() {
        return getConfigString(PICTURE_PROFILE);
    }

    public String getRememberLogin() {
        return getConfigString(REMEMBER_LOGIN);
    }

    public String getFilterAgency() {
        // When nothing is stored, reading writes "5" as the default, so the first call persists
        // that value.
        if(getConfigString(FILTER_AGENCY).isEmpty())
            setConfig(FILTER_AGENCY, "5");
        return getConfigString(FILTER_AGENCY);
    }

    public String getFilterStationStatus() {
        // Same first-read default as the agency filter, here "1".
        if(getConfigString(FILTER_STATION_STATUS).isEmpty())
            setConfig(FILTER_STATION_STATUS, "1");
        return getConfigString(FILTER_STATION_STATUS);
    }

    public String getFilterPowerType() {
        return getConfigString(FILTER_POWER_TYPE);
    }


    /**
     * val must not be null, since its class name picks the branch. Only String, Boolean and
     * Integer are stored; any other type still reaches apply with nothing written.
     */
    public <T> void setConfig(String key, T val) {
        try {
            String typeObj = val.getClass().getName();
            SharedPreferences.Editor edit = context.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit();
            switch (typeObj) {
                case "java.lang.String":
                    edit.putString(key, String.valueOf(val));
                    break;
                case "java.lang.Boolean":
                    edit.putBoolean(key, Boolean.parseBoolean(val.toString()));
                    break;
                case "java.lang.Integer":
                    edit.putInt(key, Integer.parseInt(val.toString()));
                    break;
            }
            edit.apply();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored string or, when it is missing or empty, the first optional fallback, else
     * "". For example, getConfigString(LANG, "th") gives "th" until a language is saved.
     */
    String getConfigString(String key, String... get) {
        String values = "";

        try {
            SharedPreferences prefs = context.getSharedPreferences(preferences, Context.MODE_PRIVATE);
            values = prefs.getString(key, "");
            if(values != null && values.isEmpty())
                values = get.length > 0 ? get[0] : "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return values;
    }

    /**
     * Chooses the payment SDK's Production or Sandbox environment according to paymentProduction.
     */
    public static PGWSDKParams PGWSDKInit(Context context){

        if (paymentProduction()) {
            return new PGWSDKParamsBuilder(context, APIEnvironment.Production).build();
        } else {
           return new PGWSDKParamsBuilder(context, APIEnvironment.Sandbox).build();
        }

    }

    /**
     * Picks a base URL by menu index: 1 for maps, 3 for software updates, and any other index gets
     * the default client API. paymentAction always returns "PRODUCTION", so the first branch is
     * the one taken.
     */
    public static String apiURL(int menu_favorites_index) {

        int MAPS = 1;
        int UPDATE_SOFTWARE = 3;
        String urlAPI  = "https://clientapi.chargenet.example/v3/";

        if(paymentAction().equals("PRODUCTION")){
            if(menu_favorites_index == MAPS){
                urlAPI = "https://centerapi.chargenet.example/";
            } else if(menu_favorites_index == UPDATE_SOFTWARE){
                urlAPI = "https://api.boatlink.example/";
            }
        } else {
            if(menu_favorites_index == MAPS) {
                urlAPI = "http://10.99.40.107:8080/";
            } else if(menu_favorites_index == UPDATE_SOFTWARE) {
                urlAPI = "http://172.20.10.14:7000/";
            } else
                urlAPI = "http://10.99.40.107:8000/";
        }

        // The "api.origin" setting (a system property) points every base URL, path kept, at
        // another server, such as the stand-in backend.
        String origin = System.getProperty("api.origin");
        if (origin != null) {
            urlAPI = urlAPI.replaceFirst("^https?://[^/]+", origin);
        }

        return urlAPI;
    }

    public static String apiURL() {
        // Index 0 matches neither MAPS nor UPDATE_SOFTWARE, so this gives the default base.
        return apiURL(0);
    }

    public static String apiURLweb() {
        return "https://boatlink.example/";
    }

    public static String paymentAction(){
        return "PRODUCTION";
    }

    public static boolean paymentProduction(){
        return paymentAction().equals("PRODUCTION");
    }
}
