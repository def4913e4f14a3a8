/*
 * Lists the user's cars and lets them add, edit or delete one. Each load goes through CarServices
 * and binds a fresh adapter. Add and edit open CarAction. Delete posts to the car delete endpoint
 * after a confirmation dialog. Whenever CarAction returns, or a delete request gets any response,
 * getCar runs again so the list matches the server.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.car.CarAction;
import evcl.energyabsolute.co.th.evcl.charger.services.car.CarServices;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.databinding.ProfileCarManagementBinding;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCarManagement extends AppCompatActivity {

    private ProfileCarManagementBinding B;
    /**
     * Last list result from CarServices, replaced on every load.
     */
    private ClassCar classCar;

    /**
     * Request codes for CarAction; onActivityResult reloads the list for both.
     */
    private final int ADD_CAR = 1;
    private final int EDIT_CAR = 2;

    /**
     * Static helper other screens use to open this activity.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ProfileCarManagement.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            B = DataBindingUtil.setContentView(this, R.layout.profile_car_management);
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            LinearLayoutManager manager = new LinearLayoutManager(this);
            B.listCar.setLayoutManager(manager);

            // The list loads before the add button is wired; the button opens CarAction with no
            // extras, which is add mode.
            getCar();

            B.btnAdd.setOnClickListener(v->{
                startActivityForResult(new Intent(this,CarAction.class),ADD_CAR);
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the car list and binds a new adapter each time, so each call replaces both the list
     * and its click handlers.
     */
    private void getCar(){
        try {
            new CarServices(this).service(CarServices.LIST)
                    .response((ServiceCallback.Car) classCar -> {
                        this.classCar = classCar;
                        AdapterProfileCarManagement adapter = new AdapterProfileCarManagement(classCar.getData());
                        B.listCar.setAdapter(adapter);
                        adapter.onItemClickListener((action, data) -> {
                            // The adapter reports an action and a car. "EDIT" opens CarAction
                            // prefilled with every field of that car, and any other action is
                            // treated as a delete.
                            if (action.equals("EDIT")){
                                Intent intent = new Intent(this,CarAction.class);
                                intent.putExtra("action","EDIT");
                                intent.putExtra("car_license",data.carLicense);
                                intent.putExtra("province_id",data.provinceId);
                                intent.putExtra("province_name",data.provinceName);
                                intent.putExtra("car_brand_id", data.carBrandId);
                                intent.putExtra("car_brand_name",data.carBrandName);
                                intent.putExtra("car_model_id",data.carModelId);
                                intent.putExtra("car_model_name",data.carModelName);
                                intent.putExtra("chassis_no",data.chassisNo);
                                startActivityForResult(intent,EDIT_CAR);
                            }else {

                                // Delete asks first, naming the car license in the message; the
                                // request runs only from the dialog's button.
                                String content = getResources().getString(R.string.confirmDeleteCar,data.carLicense);

                                new CustomizeDialog.ShowDialog(this)
                                .setType(CustomizeDialog.WARNING)
                                .setTitle(getResources().getString(R.string.confirmDelete))
                                .setContent(content)
                                .onClickListener(() -> {

                                    // License, province, model and brand identify the car to
                                    // delete; concatenating with "" sends each value as a string.
                                    Map<String,String> field = new HashMap<>();
                                    field.put("car_license",""+data.carLicense);
                                    field.put("car_province_id",""+data.provinceId);
                                    field.put("car_model_id",""+data.carModelId);
                                    field.put("car_brand_id",""+data.carBrandId);

                                    Http http = Http.getDialog(this);
                                    new HttpManager(this).isAuthentication().init(HttpManager.CENTER).getService().POST(
                                            "user",
                                            "car",
                                            "delete",
                                            HttpManager.getMultiParam(this),
                                            field
                                    ).enqueue(new Callback<JsonObject>() {
                                        @Override
                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                            // Any response, success or error code, closes the
                                            // progress dialog and reloads the list.
                                            http.closeDialog();
                                            getCar();
                                        }

                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {
                                            // On a network failure the list stays as it was.
                                            t.printStackTrace();
                                            http.closeDialog();
                                        }
                                    });

                                }).show();
                            }
                        });
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case ADD_CAR:
                getCar();
                break;
            case EDIT_CAR:
            default:
                getCar();
                break;

        }
    }
}
