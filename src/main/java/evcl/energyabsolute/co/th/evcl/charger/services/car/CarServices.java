/*
 * Builds and sends one of three authenticated requests to the CENTER service: list the user's
 * cars, add a car, or edit one. The parsed result goes to a callback. Callers chain service(), the
 * setters and flags, then call one of the response() overloads, which stores the callback and
 * immediately runs init(), so every setter must come before response(). The list request reports a
 * ClassCar to the Car callback, while add and edit report a ClassCar.detail to the CarDetail
 * callback. Each request opens a Http dialog that both the response and the failure path close.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.car;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarServices {

    private final Context mContext;
    /**
     * Defaults to 0, which equals LIST, so if service() is never called, init() runs the list
     * request.
     */
    private int mService;
    /**
     * Sent as charger_id on the list request only; null is sent as an empty string.
     */
    private String chargerID = null;
    private String carBrandId;
    private String carModelId;
    private String licensePlat;
    private String provinceId;
    private String chassisNo;
    private String carLicenseOld;
    /**
     * The four old-car fields are read only by editCar, which sends them alongside the new values.
     */
    private String carProvinceIdOld;
    private String carModelIdOld;
    private String carBrandIdOld;

    /**
     * Sent as select_first on the list request; isSelectFirstCar() switches it from "N" to "Y".
     */
    private String selectFirstCar = "N";
    /**
     * Read only by the list request: when set, a non-200 status hands the callback a ClassCar with
     * success false instead of going to HandleResponse.
     */
    private boolean byPassAuthentication = false;
    /**
     * The mode codes that init() switches on; only LIST is visible outside the package.
     */
    static final int EDIT = 2;
    static final int ADD = 1;
    public static final int LIST = 0;

    private ServiceCallback.Car mCallback;
    private ServiceCallback.CarDetail mDetail;

    public CarServices(Context context) {
        mContext = context;
    }

    public CarServices service(int service) {
        mService = service;
        return this;
    }

    /**
     * Only editCar reads these values; they fill the car_license_old, car_province_old,
     * car_brand_id_old and car_model_id_old fields.
     */
    CarServices setParameterOldCar(String carLicense,
                                          String provinceID,
                                          String carBrandId,
                                          String carModelId) {
        carLicenseOld = carLicense;
        carProvinceIdOld = provinceID;
        carBrandIdOld = carBrandId;
        carModelIdOld = carModelId;
        return this;
    }

    /**
     * Used by both add and edit; chassisNo goes out as car_chassis_no for add but as chassis_no
     * for edit.
     */
    CarServices setParameter(String carBrandId,
                                    String carModelId,
                                    String licensePlat,
                                    String provinceId,
                                    String chassisNo) {
        this.carBrandId = carBrandId;
        this.carModelId = carModelId;
        this.licensePlat = licensePlat;
        this.provinceId = provinceId;
        this.chassisNo = chassisNo;
        return this;
    }

    public CarServices isSelectFirstCar() {
        selectFirstCar = "Y";
        return this;
    }

    public CarServices isByPassAuthentication() {
        byPassAuthentication = true;
        return this;
    }

    public CarServices chargerID(String chargerID) {
        this.chargerID = chargerID;
        return this;
    }

    /**
     * Pair this overload with LIST, because getCarList reports through mCallback; ADD and EDIT
     * report through mDetail instead.
     */
    public void response(final ServiceCallback.Car response) {
        mCallback = response;
        init();
    }

    public void response(final ServiceCallback.CarDetail response) {
        mDetail = response;
        init();
    }

    /**
     * A value of mService other than 0, 1 or 2 sends nothing. Exceptions are printed, not passed
     * to the caller.
     */
    private void init() {
        try {
            switch (mService) {
                case CarServices.LIST:
                    getCarList();
                    break;
                case CarServices.ADD:
                    addCar();
                    break;
                case CarServices.EDIT:
                    editCar();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCarList() {
        try {
            // Starts from HttpManager's default parameters and adds the three list-specific keys
            // to them.
            Map<String, String> param = HttpManager.getParamDefault(mContext);
            param.put("select_first", selectFirstCar == null ? "" : selectFirstCar);
            param.put("uuid", Device.UUID(mContext));
            param.put("charger_id", chargerID == null ? "" : chargerID);

            // The dialog is shown before the call is queued; every callback path below closes it.
            final Http http = Http.getDialog(mContext);
            Call<JsonObject> callback = new HttpManager(mContext)
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .Get("user", "car", "list", param);
            callback.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    // Only exactly 200 counts as success here, so a 201 or 204 falls into the else
                    // branch.
                    if (response.code() == 200) {
                        // Gson fills success and message from their serialized names and the list
                        // from the body's "data" key.
                        ClassCar data = new Gson().fromJson(response.body(), ClassCar.class);
                        mCallback.onResponse(data);
                    } else {
                        if (byPassAuthentication) {
                            ClassCar data = new ClassCar();
                            data.success = false;
                            mCallback.onResponse(data);
                        } else HandleResponse.onResponseHttp(mContext, response.code(), response.message());
                    }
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

    private void addCar() {
        try {
            // Each value is prefixed with "" so it is always a String; a null field is therefore
            // sent as the text "null".
            final Map param = new HashMap<>();
            param.put("car_brand_id", "" + carBrandId);
            param.put("car_model_id", "" + carModelId);
            param.put("car_license", "" + licensePlat);
            param.put("car_province_id", "" + provinceId);
            param.put("car_chassis_no", "" + chassisNo);

            final Http http = Http.getDialog(mContext);
            // Posts the multipart defaults from HttpManager together with the car fields.
            Call<JsonObject> callback = new HttpManager(mContext)
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .POST("user", "car", "add",
                            HttpManager.getMultiParam(mContext), param);
            callback.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if (response.code() == 200) responseCar(response);
                    else HandleResponse.onResponseHttp(mContext, response.code(), response.message());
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

    private void editCar() {
        try {
            // Carries nine fields: the old license, province, brand and model, plus the new brand,
            // model, province, license and chassis number.
            final Map param = new HashMap<>();
            param.put("car_license_old", "" + carLicenseOld);
            param.put("car_province_old", "" + carProvinceIdOld);
            param.put("car_brand_id", "" + carBrandId);
            param.put("car_model_id", "" + carModelId);
            param.put("car_province_id", "" + provinceId);
            param.put("car_license", "" + licensePlat);
            param.put("chassis_no", "" + chassisNo);
            param.put("car_brand_id_old", "" + carBrandIdOld);
            param.put("car_model_id_old", "" + carModelIdOld);

            final Http http = Http.getDialog(mContext);
            Call<JsonObject> callback = new HttpManager(mContext)
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .POST("user", "car", "edit",
                            HttpManager.getMultiParam(mContext), param);
            callback.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if (response.code() == 200) responseCar(response);
                    else HandleResponse.onResponseHttp(mContext, response.code(), response.message());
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
     * Parses the body into a ClassCar.detail; if no CarDetail callback was registered, the result
     * is dropped.
     */
    private void responseCar(Response<JsonObject> response) {
        ClassCar.detail model = new Gson().fromJson(response.body(), ClassCar.detail.class);
        if (mDetail != null) mDetail.onResponse(model);
    }
}
