/*
 * Shows the account profile in an editable form and lets the user change the profile picture. The
 * profile arrives as a Parcelable under the "data" argument. Client type "1" gets the person form;
 * any other type gets a company form. Saving validates the fields and hands a Bundle to the host
 * activity through updateProfile instead of calling the server here. A picture change runs
 * permission check, bottom sheet, camera or gallery via PictureAction, multipart upload, then
 * stores the new path in Config and reloads the image. A phone change goes through ForceVerify and
 * only updates the displayed field.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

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
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.functions.TimeFormat;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.DatePicker;
import evcl.energyabsolute.co.th.evcl.center.library.PictureAction;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.loginRegister.ForceVerify;
import evcl.energyabsolute.co.th.evcl.databinding.BottomSheetUploadProfileBinding;
import evcl.energyabsolute.co.th.evcl.databinding.PersonalInformationBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalInformation extends Fragment{

    /**
     * Binding for the inflated layout, created in onCreateView; every later handler uses it, so
     * they all assume the view exists.
     */
    private PersonalInformationBinding B;
    /**
     * Profile unwrapped from the arguments; the setup and save code dereference it inside their
     * try blocks.
     */
    private ClassAccount.Profile.data data;
    /**
     * Host activity, cast in onAttach; onSave delivers the validated form through it.
     */
    private updateProfile update;
    private Typeface typeface;
    /**
     * Birth date parts the user picked in this session, zero-padded; they stay empty until the
     * picker returns, and onSave sends a birth date only when all three are set.
     */
    private String sDate = "", sMonth = "", sYear = "";
    /**
     * Kept so onResume can hide it; cleared in onStop.
     */
    private BottomSheetDialog bottomSheetDialog;
    private Config config;

    /**
     * PERMISSION goes to requestPermissions and the other codes to startActivityForResult, so
     * PERMISSION and PHOTO sharing the value 1 arrive in different callbacks.
     */
    private final int PERMISSION = 1;
    private final int PHOTO = 1;
    private final int GALLERY = 2;
    private final int CHANGE_PHONE_NUMBER = 3;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater,R.layout.personal_information,container,false);
        try {
            config = new Config(getActivity());
            typeface = CustomFont.getTypeFace(getActivity());
            Bundle bundle = getArguments();
            // Parceler turns the Parcelable stored under "data" back into the profile object.
            if (bundle != null)data = Parcels.unwrap(bundle.getParcelable("data"));
            // Tapping the background dismisses the soft keyboard.
            B.layoutMain.setOnClickListener(v -> onHideSoftKeyboard());
        }catch (Exception e){
            e.printStackTrace();
        }
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onSetUpInformation();
    }

    /**
     * Fills the form from data and wires the click handlers; it runs from onViewCreated so the
     * binding already exists.
     */
    private void onSetUpInformation(){
        try {
            setimgProfile();
            B.firstName.setText(data.firstName);
            // For a company, the first-name field is relabelled as company name, and last name,
            // gender and birth date are hidden.
            if (data.clientTypeID.equals("1")){
                B.lastName.setText(data.lastName);
            }else {
                B.firstName.setHint(getResources().getString(R.string.companyName));
                B.lblFirstName.setText(getResources().getString(R.string.companyName));
                B.lblLastName.setVisibility(View.GONE);
                B.lastName.setVisibility(View.GONE);

                B.lblGerder.setVisibility(View.GONE);
                B.groupRdb.setVisibility(View.GONE);

                B.lblBirthDate.setVisibility(View.GONE);
                B.birthDate.setVisibility(View.GONE);
            }
            // An existing birth date and refID are shown only when non-empty, so the hints stay
            // otherwise. Gender "M" or "F" checks a button; any other value leaves both unchecked.
            if (!data.birthDate.isEmpty())B.birthDate.setText(data.birthDate);
            if (!data.refID.isEmpty())B.refID.setText(data.refID);
            if (data.gender.equals("M"))B.rdbMale.setChecked(true);
            if (data.gender.equals("F"))B.rdbFemale.setChecked(true);
            B.email.setText(data.email);
            B.phone.setText(data.phone);

            B.birthDate.setOnClickListener(v -> onChangeBirthDate());
            B.btnSave.setOnClickListener(v -> onSave());
            B.updateImageProfile.setOnClickListener(v -> onCheckPermission());
            B.layoutPhone.setOnClickListener(v-> onChangePhoneNumber());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setimgProfile(){
        // The URL is the API base plus the picture path stored in Config. Disk and memory caching
        // are off so the picture is fetched again after an upload instead of an older copy being
        // shown.
        String linkImg = Config.apiURL()+config.getPictureProfile();
        // Skips loading when the fragment has no activity.
        if(getActivity() != null){
            Glide.with(getActivity()).load(linkImg)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true))
                .into(B.profileImage);
        }
    }

    /**
     * Opens ForceVerify in its change-phone-number mode; the new number comes back in
     * onActivityResult under CHANGE_PHONE_NUMBER.
     */
    private void onChangePhoneNumber(){
        try {
            Intent i = new Intent(getActivity(), ForceVerify.class);
            i.putExtra("action","changePhoneNumber");
            startActivityForResult(i,CHANGE_PHONE_NUMBER);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Collects the storage-write and camera permissions that are not yet granted and builds a
     * message naming each one. If any are missing, a warning is shown whose button requests them.
     * With none missing, the upload sheet opens straight away.
     */
    private void onCheckPermission(){
        try {
            StringBuilder sb = new StringBuilder();
            List<String> listPermission = new ArrayList<>();
            if (getActivity() != null) {
                sb.append(getResources().getString(R.string.turnOnPermission));
                if (ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // When both permissions are missing, the text reads prefix, media, and,
                    // camera.
                    sb.append(" ").append(getResources().getString(R.string.turnOnPermissionMedia)).append(" ").append(getResources().getString(R.string.and));
                    listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED){
                    sb.append(" ").append(getResources().getString(R.string.turnOnPermissionCamera));
                    listPermission.add(Manifest.permission.CAMERA);
                }
                if (listPermission.size() > 0){
                    // Converted to an array because requestPermissions takes String[].
                    String[] permission = new String[listPermission.size()];
                    listPermission.toArray(permission);

                    new CustomizeDialog.ShowDialog(getActivity())
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(getResources().getString(R.string.turnOnPermission))
                    .setContent(sb.toString())
                    .onClickListener(() -> requestPermissions(permission, PERMISSION))
                    .show();

                }else {
                    onUploadProfile();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the sheet only when the first requested permission came back granted. On a denial
        // nothing happens, and tapping again shows the dialog again.
        if (requestCode == PERMISSION){
            try {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    // Posted to the root view so the sheet appears after this callback returns, on
                    // a later turn of the main thread.
                    B.getRoot().post(this::onUploadProfile);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Bottom sheet with two choices, each of which dismisses the sheet first. Take photo opens
     * PictureAction directly. Gallery goes through the system picker and then PictureAction. Both
     * end under PHOTO in onActivityResult.
     */
    private void onUploadProfile(){
        try {
            if (getActivity() != null){
                BottomSheetUploadProfileBinding b = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.bottom_sheet_upload_profile,null,false);
                bottomSheetDialog = new BottomSheetDialog(getActivity());
                bottomSheetDialog.setContentView(b.getRoot());
                bottomSheetDialog.show();
                b.takePhoto.setOnClickListener((v) -> {
                    bottomSheetDialog.dismiss();
                    startActivityForResult(new Intent(getActivity(), PictureAction.class), PHOTO);
                });

                b.gallery.setOnClickListener((v)->{
                    bottomSheetDialog.dismiss();
                    openGallery();
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the reference means the onResume that follows a stop does not hide a sheet from
        // before the stop.
        bottomSheetDialog = null;
    }

    private void openGallery(){
        try {
            // ACTION_PICK on the external image store lets the user choose one picture, whose URI
            // returns under GALLERY. A device with no picker only logs the exception.
            Intent openGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(openGalleryIntent, GALLERY);
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }

    /**
     * Routes results by request code. Inside this method the parameter data hides the profile
     * field of the same name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case PHOTO:
                try {
                    // Camera or crop result. The bitmap is read from the shared Var.cropBitmap,
                    // not from the intent. Functions writes it to a file, and the file is posted
                    // to user/picture/upload as an image/jpeg part named "upload_file" while a
                    // progress dialog shows.
                    if (data.getExtras() != null){
                        Bitmap bitmap = Var.cropBitmap;
                        Functions F = new Functions(getContext());
                        String path = F.pathimg("crop", bitmap);
                        String getRealPathFromURI = F.getRealPathFromURI(Uri.parse(path));
                        File file = new File(getRealPathFromURI);
                        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        // The HttpManager builder comes first, and the file part is appended to
                        // it.
                        MultipartBody.Builder builder = HttpManager.getMultiParamNonBuilder(getContext());
                        builder.addFormDataPart("upload_file", file.getName(), requestFile);
                        MultipartBody requestBody = builder.build();
                        HttpManager H =  new HttpManager(getActivity());
                        Call<JsonObject> call = H.isAuthentication().init(HttpManager.CENTERS)
                                .getService()
                                .POST(
                                        "user",
                                        "picture",
                                        "upload",
                                        requestBody
                                );

                        Http http = new Http().onShowDialog(getContext());
                        http.showDialog();
                        call.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                http.closeDialog();
                                // On HTTP 200 the body's "data" field is itself a JSON string, so
                                // it is parsed a second time to read picture_profile. That value
                                // is saved in Config and reloaded by setimgProfile. Other codes go
                                // to HandleResponse.
                                if (response.code() == 200){
                                    try {
                                        JsonObject resp = Objects.requireNonNull(response.body());
                                        String data = new JSONObject(resp.toString()).getString("data");

                                        JSONObject jsonObject = new JSONObject(data);
                                        config.setConfig("picture_profile",jsonObject.getString("picture_profile"));
                                        setimgProfile();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else {
                                    HandleResponse.onResponseHttp(getActivity(),response.code(),response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // A network failure shows a generic warning and closes the
                                // progress dialog.
                                new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                                t.printStackTrace();
                                http.closeDialog();
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case GALLERY:
                try {
                    // The picked image's URI is passed as a string to PictureAction in gallery
                    // mode. Its result returns as PHOTO, so gallery and camera share one upload
                    // path.
                    if (resultCode == Activity.RESULT_OK){
                        String selectedImage = String.valueOf(data.getData());
                        startActivityForResult(new Intent(getActivity(), PictureAction.class)
                                .putExtra("action","gallery")
                                .putExtra("path", selectedImage),PHOTO);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case CHANGE_PHONE_NUMBER:
                try {
                    if (resultCode == Activity.RESULT_OK){
                        // Only the displayed phone changes; onSave does not put the phone in its
                        // bundle.
                        String phone = data.getStringExtra("phone");
                        B.phone.setText(phone);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides a sheet still held when the fragment resumes without having stopped, such as after
        // a pause.
        if (bottomSheetDialog != null)bottomSheetDialog.hide();
    }

    private void onChangeBirthDate(){
        try {
            Calendar calendar = Calendar.getInstance();
            DatePicker.Builder b = new DatePicker.Builder();
            // The picker is limited to the years from 1900 to the current year.
            b.setMaxYear(calendar.get(Calendar.YEAR)).setMinYear(1900)
            .onResultListener((dayOfMonth, month, year) -> {
                // Day and month are left-padded to two digits and joined as year-month-day; for
                // example day 5, month 3, year 1990 gives "1990-03-05". TimeFormat turns that into
                // the display text, while the raw parts stay in the fields for onSave.
                sDate = Functions.PadStringLeft(String.valueOf(dayOfMonth),2,"0");
                sMonth = Functions.PadStringLeft(String.valueOf(month),2,"0");
                sYear = String.valueOf(year);
                String client = sYear+"-"+sMonth+"-"+sDate;
                B.birthDate.setText(TimeFormat.convertDateTimeToDateName(client));
            }).build().show(getChildFragmentManager(),"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in order and marks the first one that fails. First name must be present
     * and at least 2 characters, and so must last name, for client type "1" only. refID must be
     * empty or exactly 13 characters, so a 12-character refID fails. When all checks pass, it
     * builds the Bundle.
     */
    private void onSave(){
        try {
            String firstName = B.firstName.getText().toString().trim();
            String lastName = B.lastName.getText().toString().trim();
            String refID = B.refID.getText().toString().trim();

            if (firstName.isEmpty()){
                setError(B.firstName, R.string.pleaseEnterFirstName);
            }else if (firstName.length() < 2){
                setError(B.firstName,R.string.enterFirstNameInvalid);
            }else if (lastName.isEmpty() && data.clientTypeID.equals("1")){
                setError(B.lastName,R.string.pleaseEnterLastName);
            }else if (lastName.length() < 2 && data.clientTypeID.equals("1")){
                setError(B.lastName,R.string.enterLastNameInvalid);
            }else if (refID.length() == 0 || refID.length() == 13){

                Bundle bundle = new Bundle();
                bundle.putString("firstName",firstName);

                // Person-only fields; a company bundle carries only firstName and refID.
                if (data.clientTypeID.equals("1")){
                    bundle.putString("lastName",lastName);

                    // A birth date is sent only when it was picked in this session; otherwise an
                    // empty string is sent, even if the profile already had one.
                    String birthDate = !sDate.isEmpty() && !sMonth.isEmpty() && !sYear.isEmpty()?sYear+"-"+sMonth+"-"+sDate:"";
                    bundle.putString("birthDate",birthDate);

                    // With neither button checked, gender maps to "N".
                    String gender = "";
                    if (B.rdbFemale.isChecked()){
                        gender = "F";
                    }else if (B.rdbMale.isChecked()){
                        gender = "M";
                    }else {
                        gender = "N";
                    }
                    bundle.putString("gender",gender);
                }

                bundle.putString("refID",refID);

                // The host activity does the saving; this path always passes state 1.
                update.update(1,bundle);

            }else {
                setError(B.refID,R.string.entertaxid);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the message in the app typeface via span and focuses the field so the error is
     * visible.
     */
    private void setError(EditText tv, int txt){
        tv.setError(span(typeface,getResources().getString(txt)));
        tv.requestFocus();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement updateProfile, or this cast throws ClassCastException
        // at attach time.
        update = (updateProfile)getActivity();
    }


}
