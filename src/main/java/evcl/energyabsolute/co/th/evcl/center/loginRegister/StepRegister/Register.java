/*
 * Registers a new user for the phone number passed in the fragment arguments, then logs that user
 * in and tells the host activity to move on. On creation it starts independent asynchronous
 * lookups for client types, car brands and provinces. Each response either fills the spinner or
 * attaches a click listener that opens a search dialog, and a chosen brand triggers a car model
 * lookup. The chosen ids are held in fields that are read only when the register button is
 * validated. A profile photo goes through a permission check, a bottom sheet and PictureAction,
 * and ends up in uploadFile, which makes the register request multipart.
 */
package evcl.energyabsolute.co.th.evcl.center.loginRegister.StepRegister;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.DialogSearch;
import evcl.energyabsolute.co.th.evcl.center.library.DialogSearchWithSection;
import evcl.energyabsolute.co.th.evcl.center.library.PictureAction;
import evcl.energyabsolute.co.th.evcl.center.library.SpinnerAdapter;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.onNextStep;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.databinding.BottomSheetUploadProfileBinding;
import evcl.energyabsolute.co.th.evcl.databinding.RegisterBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in fields that the network callbacks and dialog listeners write.
 * onVerifyInformation reads them all at the moment the register button is tapped.
 */
public class Register extends Fragment {

    /**
     * Binding for the register layout. onUploadProfile declares a local variable with the same
     * name, so there B means the bottom sheet binding instead.
     */
    private RegisterBinding B;
    private Config config;
    private Typeface typeface;
    private ClientType clientType;
    /**
     * Stays null until a photo comes back through the PHOTO result. While it is null, registration
     * posts the default multipart parameters without an image part.
     */
    private File uploadFile;
    /**
     * Kept as a field so that onResume can hide the sheet once the camera or gallery activity
     * returns.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * PERMISSION and PHOTO share the value 1, but they are matched in different callbacks,
     * onRequestPermissionsResult and onActivityResult, so they never meet.
     */
    private final int PERMISSION = 1;
    private final int PHOTO = 1;
    private final int GALLERY = 2;
    /**
     * An empty string means nothing is selected. These ids are only required, and only sent, when
     * a car licence has been typed.
     */
    private String carBrandId = "", carModelId = "", carProvinceId = "";
    private String phone;
    /**
     * Set in onAttach by casting the host activity. It stays null if the cast throws, and onLogin
     * checks for that before calling next.
     */
    private onNextStep updateStep;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        B = DataBindingUtil.inflate(inflater,R.layout.register,container,false);

        // Any exception here is only logged, so the setup steps after the failing one are skipped
        // but the view is still returned.
        try {
            config = new Config(getActivity());

            B.btnRegister.setOnClickListener(v -> onVerifyInformation());
            typeface = CustomFont.getTypeFace(getActivity());

            Bundle args = getArguments();
            if(args != null) phone = args.getString("phone");
            // The request is asynchronous, so the spinner stays empty and clientType stays null
            // until the response arrives.
            getClientType();

            B.uploadProfile.setOnClickListener(v -> onCheckPermission());

            B.verifyBy.setText(getResources().getString(R.string.verifyByMobileNumber)+" "+phone);

            B.layoutMain.setOnClickListener(v -> onHideSoftKeyboard());

            // The brand and province requests run in parallel with no ordering. Their pickers do
            // nothing until each response has attached its click listener.
            getCarBrand();
            getProvince();
          }catch (Exception e){e.printStackTrace();}

        return B.getRoot();
    }

    /**
     * Calls GET user/getClientType and maps the body with Gson into ClientType. It then fills the
     * spinner with the names in server order, so a spinner position is also an index into
     * clientType.getData(); onVerifyInformation depends on that. A non-200 status is passed to
     * HandleResponse and leaves the spinner as it was.
     */
    private void getClientType(){
        try {
            new HttpManager(getContext()).init(HttpManager.CENTERS).getService()
                    .Get("user","getClientType",HttpManager.getParamDefault(getContext()))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if(response.code() == 200) {
                                Gson g = new Gson();
                                // Replaces any earlier result, because this method is called again
                                // from onVerifyInformation when clientType is still null.
                                clientType = g.fromJson(response.body(), ClientType.class);

                                ArrayList<String> clientlist = new ArrayList<>();
                                for (int i = 0; i < clientType.getData().size(); i++) {
                                    clientlist.add(clientType.getData().get(i).getClientTypeName());
                                }

                                // getActivity() is null when the fragment was detached before the
                                // response came back. In that case the parsed data is kept but no
                                // UI is touched.
                                if (getActivity() != null) {
                                    SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, clientlist);
                                    B.spinnerClientType.setAdapter(adapter);

                                    B.spinnerClientType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Type id "1" shows the last-name field and uses the
                                            // first-name hint. Any other id hides the last name
                                            // and relabels the first field as company name. The
                                            // same "1" test in onVerifyInformation decides whether
                                            // a last name is required and sent.
                                            if (clientType.getData().get(position).getClientTypeId().equals("1")) {
                                                B.layoutLastName.setVisibility(View.VISIBLE);
                                                B.inputFirstName.setHint(getResources().getString(R.string.firstName));

                                            } else {
                                                B.layoutLastName.setVisibility(View.GONE);
                                                B.inputFirstName.setHint(getResources().getString(R.string.companyName));
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }

                            }else HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Collects the missing storage and camera permissions and builds a warning text for them. If
     * both are missing the text reads turnOnPermission, media, and, camera. If only the camera is
     * missing it reads turnOnPermission and camera. If nothing is missing the upload sheet opens
     * straight away.
     */
    private void onCheckPermission(){
        try {

            String[] permission;
            StringBuilder permissionTxt = new StringBuilder();
            List<String> per = new ArrayList<>();

            if (getActivity() != null) {

                permissionTxt.append(getResources().getString(R.string.turnOnPermission));

                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionTxt.append(" ").append(getResources().getString(R.string.turnOnPermissionMedia)).append(" ").append(getResources().getString(R.string.and));
                    per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    per.add(Manifest.permission.CAMERA);
                    permissionTxt.append(" ").append(getResources().getString(R.string.turnOnPermissionCamera));
                }

                if (per.size() > 0) {

                    // Storage, when it is missing, always comes first in the array. This matters
                    // because onRequestPermissionsResult reads only the first result.
                    permission = per.toArray(new String[0]);

                    CustomizeDialog.ShowDialog customizeDialog = new CustomizeDialog.ShowDialog(getActivity());
                    customizeDialog.setType(CustomizeDialog.WARNING).
                            setTitle(getResources().getString(R.string.turnOnPermission)).
                            setContent(permissionTxt.toString()).
                            onClickListener(() -> requestPermissions(permission,PERMISSION)).show();

                    // Returns so that the sheet does not open yet. It opens only after a grant,
                    // from onRequestPermissionsResult.
                    return;
                }

                onUploadProfile();

            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == PERMISSION) {
            try {
                // Only grantResults[0] is read, which is the result for the first permission in
                // the request array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Posting to the root view shows the bottom sheet on a later pass of the main
                    // thread, not from inside the permission callback.
                    B.getRoot().post(this::onUploadProfile);
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }

    /**
     * Shows a bottom sheet with two choices. Taking a photo starts PictureAction directly. The
     * gallery choice opens an image picker whose result is passed through PictureAction as well.
     */
    private void onUploadProfile(){
        try {

            if(getActivity() != null) {
                BottomSheetUploadProfileBinding B = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.bottom_sheet_upload_profile,null,false);
                bottomSheetDialog = new BottomSheetDialog(getActivity());
                bottomSheetDialog.setContentView(B.getRoot());

                bottomSheetDialog.show();

                // PictureAction is started with no extras, which is the camera path. Its result
                // comes back to onActivityResult under PHOTO.
                B.takePhoto.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), PictureAction.class),PHOTO));

                B.gallery.setOnClickListener(v -> openGallery());
            }
        }catch (Exception e){e.printStackTrace();}
    }

    private void openGallery(){
        try {

            // ACTION_PICK over external images. If no app handles the intent, the
            // ActivityNotFoundException is caught and nothing opens.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent,GALLERY);
        }catch (ActivityNotFoundException e){e.printStackTrace();}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){

            case PHOTO: {
                try {

                    String filePath;
                    // resultCode is not checked in this branch. A null data makes this line throw,
                    // the exception is caught, and uploadFile keeps its earlier value.
                    if (data.getExtras() != null) {
                        // The cropped image is read from the static Var.cropBitmap, not from the
                        // intent extras; the extras are only tested for presence.
                        Bitmap photo = Var.cropBitmap;

                        Functions F = new Functions(getContext());
                        // The bitmap is written out through pathimg with the name "crop". The
                        // returned URI is turned into a filesystem path so that it can back the
                        // File used for the upload.
                        filePath = F.getRealPathFromURI(Uri.parse(F.pathimg("crop", photo)));

                        uploadFile = new File(filePath);
                        B.uploadProfile.setImageBitmap(photo);
                    }

                }catch (Exception e){e.printStackTrace();}
                break;
            }

            case GALLERY: {
                try {
                    if(resultCode == Activity.RESULT_OK) {
                        String imageUri = String.valueOf(data.getData());
                        // The gallery URI is handed to PictureAction with action "gallery", and
                        // its crop result comes back with request code PHOTO.
                        startActivityForResult(new Intent(getActivity(), PictureAction.class).putExtra("action", "gallery").putExtra("path", imageUri), PHOTO);
                    }
                }catch (Exception e){e.printStackTrace();}
                break;
            }
        }
    }

    /**
     * Validates the form in a fixed order, and the first failing check marks its field and stops.
     * For example, client type "1" with first name "A" fails the length check (1 < 2), so the
     * email and password are never looked at. The car fields are optional as a group, but a
     * non-empty licence requires brand, model and province.
     */
    private void onVerifyInformation(){
        try {

            int clientTypePosition = B.spinnerClientType.getSelectedItemPosition();
            // clientType is filled by the asynchronous getClientType call. If the button is tapped
            // before that returns, a warning is shown and the client types are requested again.
            if (clientType == null) {
                new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                getClientType();
                return;
            }
            // When the spinner has no selection the position is -1, so get throws and the outer
            // catch ends the method quietly.
            String clientTypeId = clientType.getData().get(clientTypePosition).getClientTypeId();
            // requireNonNull throws if getText() returns null, which lands in the outer catch, so
            // no error is shown and no request is sent.
            String firstname = Objects.requireNonNull(B.edtFirstName.getText()).toString().trim();
            String lastname = Objects.requireNonNull(B.edtLastName.getText()).toString().trim();
            String email = Objects.requireNonNull(B.edtEmail.getText()).toString().trim();
            String password = Objects.requireNonNull(B.edtPassword.getText()).toString().trim();
            String conPassword = Objects.requireNonNull(B.edtConfirmPassword.getText()).toString().trim();
            String carLicense = Objects.requireNonNull(B.editCarLicense.getText()).toString().trim();
            String carChassisNo = Objects.requireNonNull(B.edtChassisNo.getText()).toString().trim();

            if (firstname.isEmpty()) {
                if (clientTypeId.equals("1")) setError(B.edtFirstName, R.string.pleaseEnterFirstName);
                else setError(B.edtFirstName, R.string.pleaseEnterCompanyName);

            } else if (firstname.length() < 2) {
                setError(B.edtFirstName, R.string.enterFirstNameInvalid);

            } else if (clientTypeId.equals("1") && lastname.isEmpty()) {
                setError(B.edtLastName, R.string.pleaseEnterLastName);

            } else if (clientTypeId.equals("1") && lastname.length() < 2) {
                setError(B.edtLastName, R.string.enterLastNameInvalid);

            } else if (email.isEmpty()) {
                setError(B.edtEmail, R.string.pleaseEnterEmail);

            } else if (!Functions.isEmail(email)) {
                setError(B.edtEmail, R.string.enterEmailInvalid);

            } else if (password.isEmpty()) {
                setError(B.edtPassword, R.string.pleaseEnterPassword);

            } else if (password.length() < 6) {
                setError(B.edtPassword, R.string.enterPasswordInvalid);

            } else if (conPassword.isEmpty()) {
                setError(B.edtConfirmPassword, R.string.pleaseEnterConfirmPassword);

            } else if (conPassword.length() < 6) {
                setError(B.edtConfirmPassword, R.string.enterPasswordInvalid);

            } else if (!password.equals(conPassword)) {
                setError(B.edtConfirmPassword, R.string.passwordIsDoNotMatch);

            } else {

                // Set to false when a licence is typed but the brand, model or province selection
                // is incomplete. That blocks the request after a warning has been shown.
                boolean action = true;

                Map<String, String> map = new HashMap<>();
                map.put("client_type_id", clientTypeId);
                map.put("phone", phone);
                map.put("firstname", firstname);
                map.put("email", email);
                map.put("password", password);

                // The last name is sent only for client type "1", the same rule that hides the
                // field for the other types.
                if (clientTypeId.equals("1")) map.put("lastname", lastname);

                // Typing a licence is what makes the car block required. The chassis number is
                // added only when it is not empty, and only together with a complete car block.
                if (!carLicense.isEmpty()){
                    if (carBrandId.isEmpty()) {
                        action = false;
                        HandleResponse.onResponseMessageWarning(getActivity(),getResources().getString(R.string.pleaseSelectCarBrand));
                    } else if (carModelId.isEmpty()) {
                        action = false;
                        HandleResponse.onResponseMessageWarning(getActivity(),getResources().getString(R.string.pleaseSelectCarModel));
                    }else if(carProvinceId.isEmpty()){
                        action = false;
                        HandleResponse.onResponseMessageWarning(getActivity(),getResources().getString(R.string.pleaseSelectProvince));
                    }else {

                        map.put("car_brand_id", carBrandId);
                        map.put("car_model_id", carModelId);
                        map.put("car_license", carLicense);
                        map.put("car_province_id", carProvinceId);
                        if (!carChassisNo.isEmpty()) map.put("car_chassis_no", carChassisNo);

                    }
                }

                if(action){

                    HttpManager httpManager = new HttpManager(getContext());
                    Call<JsonObject> call;

                    // With a photo, the default multipart builder gets an image/jpeg part named
                    // upload_file that carries the file's own name. Without one, the prebuilt
                    // default multipart body is used. Both send the same map.
                    if (uploadFile != null) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), uploadFile);

                        MultipartBody.Builder body = HttpManager.getMultiParamNonBuilder(getContext());
                        body.addFormDataPart("upload_file", uploadFile.getName(), requestFile);

                        MultipartBody b = body.build();

                         call = httpManager.isAuthentication().init(HttpManager.CENTERS).getService()
                                .POST("user", "register",
                                        b
                                        , map);

                    } else {
                        call = httpManager.isAuthentication().init(HttpManager.CENTERS).getService()
                                .POST("user", "register",
                                        HttpManager.getMultiParam(getContext())
                                        , map);
                    }

                    // Closed in onResponse and in onFailure, so it is dismissed on every path that
                    // reaches either callback.
                    Http http = Http.getDialog(getContext());

                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            http.closeDialog();

                            if(response.code() == 200){
                                try {
                                    JsonObject responseBody = Objects.requireNonNull(response.body());
                                    JSONObject j = new JSONObject(responseBody.toString());

                                    String message = j.getString("message");
                                    // Both keys are required. A missing key throws JSONException,
                                    // which is only logged, so no message is shown.
                                    boolean success = j.getBoolean("success");

                                    if(success){

                                        // Logs in with the same phone and password right away, so
                                        // the user skips a separate login step after registering.
                                        onLogin(phone,password);

                                    }else HandleResponse.onResponseMessageWarning(getActivity(),message);

                                }catch (JSONException e){e.printStackTrace();}

                            }else HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
                }

            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Calls GET masterdata/car_brand on the CENTER service, unlike the CENTERS service used
     * elsewhere. The data field holds partner and other arrays. They are flattened into one list
     * with a header row before each group, so partner [A] and other [B, C] become [partnership
     * header, A, other header, B, C].
     */
    private void getCarBrand(){
        try {

            Map<String,String> map = HttpManager.getParamDefault(getActivity());

            new HttpManager(getActivity()).init(HttpManager.CENTER).getService().Get("masterdata","car_brand",map)
                    .enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // The status code is not checked. A missing body throws here, the
                        // exception is caught, and the brand view is left without a click
                        // listener.
                        JsonObject responseBody = Objects.requireNonNull(response.body());
                        JSONObject j = new JSONObject(responseBody.toString());

                        String data = j.getString("data");
                        JSONObject j2 = new JSONObject(data);

                        JSONArray partner = j2.getJSONArray("partner");
                        JSONArray other = j2.getJSONArray("other");

                        ArrayList<DialogSearchWithSection.data> carBrands = new ArrayList<>();
                        carBrands.add(createCarBrand(getResources().getString(R.string.partnership),"",true));

                        for (int i = 0;i < partner.length();i++){
                            JSONObject property = partner.getJSONObject(i);
                            carBrands.add(createCarBrand(property.getString("car_brand_name"),property.getString("car_brand_id"),false));
                        }

                        carBrands.add(createCarBrand(getResources().getString(R.string.other),"",true));
                        for(int i = 0;i<other.length();i++){
                            JSONObject property = other.getJSONObject(i);
                            carBrands.add(createCarBrand(property.getString("car_brand_name"),property.getString("car_brand_id"),false));
                        }

                        if(carBrands.size() > 0) {
                            B.carBrand.setOnClickListener(v -> new DialogSearchWithSection.Builder().setTitle(getResources().getString(R.string.carBrand)).setData(carBrands).onItemSelectPosition((id, name) -> {

                                carBrandId = id;
                                // Clears the model chosen for the previous brand so that a
                                // mismatched brand and model pair cannot be sent.
                                carModelId = "";
                                B.carBrandName.setText(name);
                                // Picking a brand resets the model label and carModelId and loads
                                // the models for that brand.
                                B.carModelName.setText(getResources().getString(R.string.pleaseSelectCarModel) );

                                // When the model response arrives, B.carModel gets a new listener.
                                // Until then any listener from the previous brand's models stays
                                // in place.
                                getCarModel(id);

                            }).build().show(getChildFragmentManager(),""));
                        }

                    }catch (Exception e){e.printStackTrace();}
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {t.printStackTrace();}
            });

        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Calls GET masterdata/geographic/provinces on CENTERS, with country_id set to 218 on top of
     * the default parameters. The dialog returns a position, which indexes province.getData()
     * because the name list is built in the same order.
     */
    private void getProvince(){
        try {

            Map<String,String> map = HttpManager.getParamDefault(getActivity());
            map.put("country_id", String.valueOf(218));

            new HttpManager(getActivity()).init(HttpManager.CENTERS).getService().Get("masterdata",
                    "geographic","provinces",map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            try {

                                Gson g = new Gson();
                                // response.body() is not checked first. If parsing yields null,
                                // the loop below throws and is caught, and the province view stays
                                // without a listener.
                                ClassCar.province province = g.fromJson(response.body(), ClassCar.province.class);

                                ArrayList<String> provinceLists = new ArrayList<>();
                                for(ClassCar.province.data region : province.getData()) provinceLists.add(region.provinceName);

                                if(provinceLists.size() > 0) {
                                    B.province.setOnClickListener(v -> new DialogSearch.Builder().setTitle(getResources().getString(R.string.province)).setData(provinceLists).onItemSelectPosition((position) -> {
                                        ClassCar.province.data data = province.getData().get(position);

                                        B.provinceName.setText(data.provinceName);
                                        // Only this id is sent on register; the name is for
                                        // display.
                                        carProvinceId = data.provinceId;

                                    }).build().show(getChildFragmentManager(),""));
                                }

                            }catch (Exception e){e.printStackTrace();}
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Same pattern as getProvince: the model names are built in server order, so the position the
     * dialog returns indexes carModel.getData(). The selection sets carModelId, which
     * onVerifyInformation requires when a licence is typed.
     */
    private void getCarModel(String carBrandId){
        try {

            Map<String,String> map = HttpManager.getParamDefault(getActivity());
            map.put("car_brand_id",carBrandId);

            new HttpManager(getActivity()).init(HttpManager.CENTER).getService().Get("masterdata","car_model",map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            try {

                                Gson g = new Gson();
                                ClassCar.carModel carModel = g.fromJson(response.body(),ClassCar.carModel.class);

                                ArrayList<String> carModels = new ArrayList<>();
                                for(ClassCar.carModel.data model : carModel.getData()) carModels.add(model.carModelName);

                                // When a brand has no models, no listener is set, and any listener
                                // left from an earlier brand stays attached.
                                if(carModels.size() > 0) {
                                    B.carModel.setOnClickListener(v -> new DialogSearch.Builder().setTitle(getResources().getString(R.string.carModel)).setData(carModels).onItemSelectPosition((position) -> {

                                        ClassCar.carModel.data data = carModel.getData().get(position);
                                        B.carModelName.setText(data.carModelName);
                                        carModelId = data.carModelId;

                                    }).build().show(getChildFragmentManager(),""));
                                }

                            }catch (Exception e){e.printStackTrace();}
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {t.printStackTrace();}
                    });
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Posts user/login and, on a 200 response, stores access_token, username and picture_profile
     * from the nested data object in Config. Only after that does it ask the host to advance. A
     * missing key throws JSONException before anything is advanced, although any keys already
     * stored stay stored.
     */
    private void onLogin(String phone, String password){
        try {

            Map<String, String> map = new HashMap<>();
            map.put("email", phone);
            map.put("password", password);

            new HttpManager(getContext()).init(HttpManager.CENTERS).getService()
                    .POST("user","login",
                            HttpManager.getMultiParam(getContext())
                            ,map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            if(response.code() == 200) {
                                try {

                                    JsonObject responseBody = Objects.requireNonNull(response.body());
                                    JSONObject j = new JSONObject(responseBody.toString());
                                    String data = j.getString("data");
                                    JSONObject j2 = new JSONObject(data);

                                    config.setConfig("access_token", j2.getString("access_token"));
                                    config.setConfig("username",j2.getString("username"));
                                    config.setConfig("picture_profile",j2.getString("picture_profile"));

                                    // When the host activity does not implement onNextStep,
                                    // updateStep is null: the tokens are saved but the screen does
                                    // not move on.
                                    if(updateStep != null) updateStep.next(3);

                                }catch (JSONException e){e.printStackTrace();}
                            }else HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });

        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Shows the message through span with the fragment's custom typeface and focuses the field.
     * Because the validation chain stops at the first failure, one new error is set per tap.
     */
    private void setError(EditText editText, int msg_id){
        editText.setError(span(typeface,getResources().getString(msg_id)));
        editText.requestFocus();
    }

    /**
     * Gson target for the client type response. When the JSON has no data key, the initial empty
     * list remains, so getData returns an empty list.
     */
    static class ClientType{

        private final List<data> data = new ArrayList<>();

        List<ClientType.data> getData() { return data; }

        /**
         * Both fields default to empty strings and take their values from the snake_case keys
         * named in SerializedName.
         */
        static class data {
            @SerializedName("client_type_id")
            String clientTypeId = "";
            @SerializedName("client_type_name")
            String clientTypeName = "";

            String getClientTypeId() {
                return clientTypeId;
            }
            String getClientTypeName() {
                return clientTypeName;
            }
        }
    }

    @Override
    public void onResume() {
        // After the camera or gallery activity returns, the fragment resumes and the upload sheet
        // is hidden so that it does not sit over the new preview.
        super.onResume();

        if(bottomSheetDialog != null) bottomSheetDialog.hide();
    }

    /**
     * Builds one row for the sectioned brand dialog. Section headers pass true and an empty id,
     * while real brands pass false and their server id.
     */
    private DialogSearchWithSection.data createCarBrand(String carBrandName, String carBrandId,boolean section){
        DialogSearchWithSection.data data = new DialogSearchWithSection.data();
        data.setName(carBrandName);
        data.setId(carBrandId);
        data.setHeader(section);
        return data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity is expected to implement onNextStep. A ClassCastException is
            // caught and leaves updateStep null.
            updateStep = (onNextStep) getActivity();
        }catch (Exception e){e.printStackTrace();}
    }
}
