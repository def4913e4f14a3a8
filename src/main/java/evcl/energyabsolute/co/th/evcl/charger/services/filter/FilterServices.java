/*
 * Fetches the station filter master data and turns it into one flat list of selectable rows for
 * the filter screen. Before the request it reads the user's saved agency, station-status and
 * power-type selections from Config, so rows already chosen can be marked. On an HTTP 200 the body
 * is parsed with Gson into ClassFilter, each row is tagged with its group code (101, 102, 103) and
 * the callback receives the three groups joined in that order. Other status codes go to
 * HandleResponse and the callback is not called.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.filter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterServices {

    /**
     * Gson target for the masterFilter response, whose groups sit under a "data" object.
     */
    public static class ClassFilter {
        public static class detail {
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            /**
             * Not filled from the response in normal use; it is set true below when the row's id
             * is among the saved selections, and the filter screen toggles it afterwards.
             */
            boolean isSelect = false;
            /**
             * Group tag set after parsing (101 agency, 102 station status, 103 power type); the
             * screen uses it to pick header, icon and the Config key to save to.
             */
            public int code = 0;
        }

        /**
         * Each list starts empty, so a group the response leaves out yields no rows instead of
         * failing the loops.
         */
        static class classData {
            @SerializedName("agency")
            private final List<detail> agency = new ArrayList<>();
            @SerializedName("station_status")
            private final List<detail> station_status = new ArrayList<>();
            @SerializedName("power_type")
            private final List<detail> power_type = new ArrayList<>();
        }

        /**
         * Keeps an empty classData when the response omits "data", so getData() still returns an
         * object.
         */
        private final classData data = new classData();

        public classData getData() {
            return data;
        }
    }

    /**
     * Starts the request at once; the result arrives later through Listener, so callers must not
     * expect the list when the constructor returns.
     */
    FilterServices(Context context, final ServiceCallback.Filter Listener) {
        try {
            final Config config = new Config(context);

            // The saved filters are read once here, before the request, and their keys are the ids
            // treated as selected.
            final Map<String, String> map101 = Functions.convertStringToMap(config.getFilterAgency());
            final Map<String, String> map102 = Functions.convertStringToMap(config.getFilterStationStatus());
            final Map<String, String> map103 = Functions.convertStringToMap(config.getFilterPowerType());

            HttpManager Service = new HttpManager(context);
            // Calls the "masterdata"/"masterFilter" endpoint on the CENTER service with
            // authentication and the default parameters.
            Service.init(HttpManager.CENTER)
                    .isAuthentication()
                    .getService()
                    .Get("masterdata", "masterFilter", HttpManager.getParamDefault(context))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                // Parses the JsonObject body directly; a missing or unexpected
                                // body throws here and the callback is not made.
                                final ClassFilter data = new Gson().fromJson(response.body(), ClassFilter.class);
                                List<ClassFilter.detail> listItem = new ArrayList<>();
                                // The three loops run in a fixed order so the list stays grouped
                                // by code, which the screen relies on to show one header per
                                // group; for example 2 agencies and 3 statuses give codes
                                // 101,101,102,102,102.
                                for (ClassFilter.detail classData : data.getData().agency) {
                                    classData.code = 101;
                                    // A row counts as selected when its id is a key of the saved
                                    // map, whatever the mapped value.
                                    if (map101.get(classData.id) != null) classData.isSelect = true;
                                    listItem.add(classData);
                                }
                                for (ClassFilter.detail classData : data.getData().station_status) {
                                    classData.code = 102;
                                    if (map102.get(classData.id) != null) classData.isSelect = true;
                                    listItem.add(classData);
                                }
                                for (ClassFilter.detail classData : data.getData().power_type) {
                                    classData.code = 103;
                                    if (map103.get(classData.id) != null) classData.isSelect = true;
                                    listItem.add(classData);
                                }
                                Listener.onResponse(listItem);
                            } else {
                                // Error handling for non-200 answers is left to HandleResponse;
                                // the list callback is skipped.
                                HandleResponse.onResponseHttp(context, response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // A network failure is only logged, so the screen gets no list and
                            // stays empty.
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
