/*
 * Screen to add a car or edit an existing one; the "action" extra picks the mode. onCreate fills
 * the form from intent extras in EDIT mode and connects the save button to onEdit or onSave.
 * getService then loads car brands and provinces. getCarModel loads the models of the chosen
 * brand, and each picker is connected only after its list arrives. Picks write the id fields that
 * the save handlers check and send. After a successful save, the car details returned by the
 * server are passed back through setResult when the user closes the success dialog.
 */
package evcl.energyabsolute.co.th.evcl.charger.services.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.DialogSearch;
import evcl.energyabsolute.co.th.evcl.center.library.DialogSearchWithSection;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.databinding.CarActionBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarAction extends AppCompatActivity {
    /**
     * Refers to the activity itself, so code inside lambdas and anonymous Callback classes can
     * pass a Context without `this` meaning the inner class.
     */
    private final Activity activity = this;
    private CarActionBinding B;

    /**
     * Only the pickers set these. getCarModel also resets carModelId to "", so in add mode onSave
     * accepts a brand and a model only after they are picked in this screen.
     */
    private String carBrandId = "", carModelId = "";
    /**
     * Comes from the province_id extra in edit mode and from the province picker otherwise; onSave
     * refuses an empty value.
     */
    private String provinceId = "";
    /**
     * In edit mode these start as the values from the extras. The pickers overwrite the brand,
     * model and province ids, while sCarLicense keeps the license the car had when the screen
     * opened.
     */
    private String sCarLicense = "", sProvinceId = "", sCarBrandId = "", sCarModelId = "", sCarModelName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B = DataBindingUtil.setContentView(activity, R.layout.car_action);

        try {
            Intent intent = getIntent();
            String action = intent.getStringExtra("action");
            // A missing extra becomes "" so the equals check cannot throw, and the add path is
            // taken.
            if (action == null) action = "";
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            if (action.equals("EDIT")) {
                B.toolbarName.setText(getResources().getString(R.string.editCar));
                sCarLicense = intent.getStringExtra("car_license");
                sProvinceId = intent.getStringExtra("province_id");
                provinceId = intent.getStringExtra("province_id");
                String sProvinceName = intent.getStringExtra("province_name");
                sCarBrandId = intent.getStringExtra("car_brand_id");
                String sCarBrandName = intent.getStringExtra("car_brand_name");
                sCarModelId = intent.getStringExtra("car_model_id");
                sCarModelName = intent.getStringExtra("car_model_name");
                String sCarCSN = intent.getStringExtra("chassis_no");
                // These copy the original ids before any picker changes the s-fields. The click
                // lambda captures the copies, so onEdit can send the old ids next to the new ones.
                String sCarModel = sCarModelId;
                String sCarBrand = sCarBrandId;

                B.licensePlat.setText(sCarLicense);
                B.chassisNo.setText(sCarCSN);
                B.carProvince.setText(sProvinceName);
                B.carBrand.setText(sCarBrandName);
                // Loads the models of the current brand. Because sCarModelName is already set
                // here, the model label shows the existing model instead of the prompt.
                getCarModel(sCarBrandId);
                B.btnSave.setText(getResources().getString(R.string.edit));
                B.btnSave.setOnClickListener(v -> onEdit(sCarModel, sCarBrand));
            } else {
                B.btnSave.setOnClickListener(v -> onSave());
            }
            // Runs in both modes, so the brand and province pickers are available for both adding
            // and editing.
            getService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getService() {
        try {
            // Each request gets a fresh default parameter map, so the country_id added for
            // provinces does not leak into the brand request.
            Map<String, String> map = HttpManager.getParamDefault(activity);
            new HttpManager(activity).init(HttpManager.CENTER).getService().Get("masterdata", "car_brand", map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // The body is turned into text so org.json can reach the nested
                        // data.partner and data.other arrays.
                        String test = Objects.requireNonNull(response.body()).toString();
                        JSONObject json = new JSONObject(test);
                        String dataCar = json.getString("data");

                        JSONObject object = new JSONObject(dataCar);
                        JSONArray partner = object.getJSONArray("partner");
                        JSONArray other = object.getJSONArray("other");

                        ArrayList<DialogSearchWithSection.data> data = new ArrayList<>();
                        // Header rows carry an empty id and isHeader true. The list becomes:
                        // partnership header, partner brands, other header, other brands.
                        data.add(createCarBrand(getResources().getString(R.string.partnership), "", true));
                        for (int i = 0; i < partner.length(); i++) {
                            JSONObject obj = partner.getJSONObject(i);
                            data.add(createCarBrand(obj.getString("car_brand_name"), obj.getString("car_brand_id"), false));
                        }
                        data.add(createCarBrand(getResources().getString(R.string.other), "", true));
                        for (int i = 0; i < other.length(); i++) {
                            JSONObject obj = other.getJSONObject(i);
                            data.add(createCarBrand(obj.getString("car_brand_name"), obj.getString("car_brand_id"), false));
                        }

                        // The two header rows are always added, so the picker is connected
                        // whenever both arrays parse, even when both are empty.
                        if (data.size() > 0) {
                            // The listener is set only after this response arrives; before that,
                            // this code gives the brand field no click action.
                            B.selectCarBrand.setOnClickListener(v -> new DialogSearchWithSection.Builder()
                                    .setTitle(getResources().getString(R.string.carBrand))
                                    .setData(data)
                                    .onItemSelectPosition((id, name) -> {
                                        // Both ids are updated so that onSave, which checks
                                        // carBrandId, and onEdit, which sends sCarBrandId, both
                                        // see the new pick.
                                        carBrandId = id;
                                        sCarBrandId = id;
                                        B.carBrand.setText(name);

                                        // a new brand clears the previously chosen model
                                        sCarModelName = "";
                                        sCarModelId = "";

                                        // With the model name cleared above, getCarModel puts the
                                        // prompt back on the model label and fetches the new
                                        // brand's models.
                                        getCarModel(id);
                                    })
                                    .build()
                                    .show(getSupportFragmentManager(), ""));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                }
            });

            Map<String, String> map2 = HttpManager.getParamDefault(activity);
            // The province list is filtered by a fixed country_id, sent as text like every other
            // parameter.
            map2.put("country_id", String.valueOf(218));
            // Unlike the brand and model calls, this request uses the CENTERS base and a
            // three-part path.
            new HttpManager(activity).init(HttpManager.CENTERS).getService().Get("masterdata", "geographic", "provinces", map2).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        ClassCar.province province = new Gson().fromJson(response.body(), ClassCar.province.class);
                        ArrayList<String> data = new ArrayList<>();
                        // Names are added in the same order as province.getData(), so a position
                        // chosen in the dialog points back to the same item.
                        for (ClassCar.province.data item : province.getData()) {
                            data.add(item.provinceName);
                        }

                        if (data.size() > 0) {
                            B.selectCarProvince.setOnClickListener(v -> new DialogSearch.Builder()
                                    .setTitle(getResources().getString(R.string.province))
                                    .setData(data)
                                    .onItemSelectPosition(position -> {
                                        // Position 2 in the dialog picks getData().get(2). Its id
                                        // goes into both province fields and its name into the
                                        // label.
                                        ClassCar.province.data item = province.getData().get(position);
                                        provinceId = item.provinceId;
                                        sProvinceId = item.provinceId;
                                        B.carProvince.setText(item.provinceName);
                                    }).build()
                                    .show(getSupportFragmentManager(), ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
     * Builds one row of the sectioned brand dialog; header rows take an empty id.
     */
    private DialogSearchWithSection.data createCarBrand(String name, String id, boolean isHeader) {
        DialogSearchWithSection.data data = new DialogSearchWithSection.data();
        data.setName(name);
        data.setId(id);
        data.setHeader(isHeader);
        return data;
    }

    private void getCarModel(String carBrandId) {
        try {
            // Clears the model id on every brand load, so a model from the previous brand cannot
            // be saved with the new brand.
            carModelId = "";
            B.carModel.setText(getResources().getString(R.string.pleaseSelectCarModel));

            // A non-empty sCarModelName replaces the prompt. That happens on the first edit-mode
            // load; after a brand pick the name has already been cleared.
            if (!sCarModelName.isEmpty()) B.carModel.setText(sCarModelName);

            Map<String, String> map = HttpManager.getParamDefault(activity);
            // Only models of the given brand are requested.
            map.put("car_brand_id", carBrandId);
            new HttpManager(activity).init(HttpManager.CENTER).getService().Get("masterdata", "car_model", map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        ClassCar.carModel carModel = new Gson().fromJson(response.body(), ClassCar.carModel.class);
                        ArrayList<String> data = new ArrayList<>();
                        for (ClassCar.carModel.data item : carModel.getData()) {
                            data.add(item.carModelName);
                        }

                        // The model picker is connected only when the brand has at least one
                        // model.
                        if (data.size() > 0) {
                            B.selectCarModel.setOnClickListener(v -> new DialogSearch.Builder()
                                    .setTitle(getResources().getString(R.string.carModel))
                                    .setData(data)
                                    .onItemSelectPosition(position -> {
                                        // Maps the dialog position back to the model at the same
                                        // index, because the names were collected in getData()
                                        // order.
                                        ClassCar.carModel.data item = carModel.getData().get(position);
                                        carModelId = item.carModelId;
                                        sCarModelId = item.carModelId;
                                        B.carModel.setText(item.carModelName);
                                    })
                                    .build()
                                    .show(getSupportFragmentManager(), ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
     * Checks brand, model, province and license in that order, and the first missing one stops the
     * save with its own message. The chassis number is sent without any check, even when empty.
     */
    private void onSave() {
        try {
            String CarLicense = B.licensePlat.getText().toString().trim();
            String CarChassisNo = B.chassisNo.getText().toString().trim();
            if (carBrandId.isEmpty()) {
                HandleResponse.onResponseMessageWarning(activity, getResources().getString(R.string.pleaseSelectCarBrand));
            } else if (carModelId.isEmpty()) {
                HandleResponse.onResponseMessageWarning(activity, getResources().getString(R.string.pleaseSelectCarModel));
            } else if (provinceId.isEmpty()) {
                HandleResponse.onResponseMessageWarning(activity, getResources().getString(R.string.pleaseSelectProvince));
            } else if (CarLicense.isEmpty()) {
                // A missing license is shown as an error on the field itself, in the app's
                // typeface, and focus moves there instead of showing a dialog.
                B.licensePlat.setError(span(CustomFont.getTypeFace(activity), getResources().getString(R.string.pleaseEnterLicensePlat)));
                B.licensePlat.requestFocus();
            } else {
                // Sends the picked ids with the typed license and chassis number. The cast fixes
                // the lambda to ServiceCallback.CarDetail.
                new CarServices(activity)
                        .service(CarServices.ADD)
                        .setParameter(carBrandId, carModelId, CarLicense, provinceId, CarChassisNo)
                        .response((ServiceCallback.CarDetail) ccar -> {
                            // Success shows a dialog with the server's message; failure shows that
                            // message as a warning and keeps the screen open.
                            if (ccar.success) {
                                new CustomizeDialog.ShowDialog(activity)
                                        .setType(CustomizeDialog.SUCCESS)
                                        .setTitle(getResources().getString(R.string.success))
                                        .setContent(ccar.message)
                                        .isHideCancel()
                                        .onClickListener(() -> {
                                            // The result carries the car details the server sent
                                            // back, not the form values, so the caller sees what
                                            // was stored.
                                            Intent intent = new Intent();
                                            intent.putExtra("carLicense", ccar.getData().carLicense);
                                            intent.putExtra("carProvinceId", ccar.getData().provinceId);
                                            intent.putExtra("provinceName", ccar.getData().provinceName);
                                            intent.putExtra("carBrandName", ccar.getData().carBrandName);
                                            intent.putExtra("carBrandId", ccar.getData().carBrandId);
                                            intent.putExtra("carModelName", ccar.getData().carModelName);
                                            intent.putExtra("carModelId", ccar.getData().carModelId);
                                            intent.putExtra("onBoardCharger", ccar.getData().onBoardCharger);
                                            intent.putExtra("batterySize", ccar.getData().batterySize);
                                            intent.putExtra("onBoard", ccar.getData().onBoard);
                                            intent.putExtra("battery", ccar.getData().battery);
                                            intent.putExtra("picture", ccar.getData().picture);
                                            intent.putExtra("symbol", ccar.getData().symbol);
                                            intent.putExtra("chassisNo", ccar.getData().chassisNo);
                                            // The result is set and the screen closed only when
                                            // the user taps the success dialog.
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }).show();
                            } else {
                                HandleResponse.onResponseMessageWarning(activity, ccar.message);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only the model and the license. Brand and province keep their current values when
     * they were not picked again.
     */
    private void onEdit(String sCarModel, String sCarBrand) {
        try {
            String CarLicense = B.licensePlat.getText().toString().trim();
            String CarCSN = B.chassisNo.getText().toString().trim();
            // A new brand clears sCarModelId, so changing the brand also requires choosing a model
            // before the edit can be sent.
            if (sCarModelId.isEmpty()) {
                HandleResponse.onResponseMessageWarning(activity, getResources().getString(R.string.pleaseSelectCarModel));
            } else if (CarLicense.isEmpty()) {
                B.licensePlat.setError(span(CustomFont.getTypeFace(activity), getResources().getString(R.string.pleaseEnterLicensePlat)));
                B.licensePlat.requestFocus();
            } else {
                new CarServices(activity)
                        .service(CarServices.EDIT)
                        .setParameterOldCar(sCarLicense, sProvinceId, sCarBrand, sCarModel)
                        .setParameter(sCarBrandId, sCarModelId, CarLicense, provinceId, CarCSN)
                        .response((ServiceCallback.CarDetail) ccar -> {
                            // Same result handling as onSave, returning the updated car from the
                            // server.
                            if (ccar.success) {
                                new CustomizeDialog.ShowDialog(activity)
                                        .setType(CustomizeDialog.SUCCESS)
                                        .setTitle(getResources().getString(R.string.success))
                                        .setContent(ccar.message)
                                        .isHideCancel()
                                        .onClickListener(() -> {
                                            Intent intent = new Intent();
                                            intent.putExtra("carLicense", ccar.getData().carLicense);
                                            intent.putExtra("carProvinceId", ccar.getData().provinceId);
                                            intent.putExtra("provinceName", ccar.getData().provinceName);
                                            intent.putExtra("carBrandId", ccar.getData().carBrandId);
                                            intent.putExtra("carBrandName", ccar.getData().carBrandName);
                                            intent.putExtra("carModelId", ccar.getData().carModelId);
                                            intent.putExtra("carModelName", ccar.getData().carModelName);
                                            intent.putExtra("onBoardCharger", ccar.getData().onBoardCharger);
                                            intent.putExtra("batterySize", ccar.getData().batterySize);
                                            intent.putExtra("onBoard", ccar.getData().onBoard);
                                            intent.putExtra("battery", ccar.getData().battery);
                                            intent.putExtra("picture", ccar.getData().picture);
                                            intent.putExtra("symbol", ccar.getData().symbol);
                                            intent.putExtra("chassisNo", ccar.getData().chassisNo);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }).show();
                            } else {
                                HandleResponse.onResponseMessageWarning(activity, ccar.message);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
