/*
 * Runs the scan step before charging. It loads an instruction image from the server, opens the
 * scanner when the next button is pressed, and routes the scan result onward. The launching intent
 * is kept in getData in onCreate, and later steps read its extras ("action", "connector_id",
 * "access_code", "token"). The "action" extra picks the scanner's request code. onActivityResult
 * uses that code either to hand the scan back to the caller (check-in, check-out) or to look the
 * code up through PreBookingService. A successful lookup opens ChargingController or GettingStart
 * and closes this screen.
 */
package evcl.energyabsolute.co.th.evcl.charger.stepScan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.library.scan.ScanActivityResult;
import evcl.energyabsolute.co.th.evcl.charger.booking.GettingStart;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingController;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.PreBookingService;
import evcl.energyabsolute.co.th.evcl.databinding.StepScanControllerBinding;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepScanController extends AppCompatActivity {

    /**
     * These action values are compared against the "action" extra. An int extra is turned into its
     * decimal string first, so an int 2 matches SCAN_CHECK_IN just as the string "2" does.
     */
    public static final String INTO_USE_SERVICE = "1";
    public static final String SCAN_CHECK_IN = "2";
    public static final String SCAN_CHECK_OUT = "3";

    private StepScanControllerBinding controller;

    /**
     * Kept as the Context passed to the HTTP client, Glide, PreBookingService and the next
     * screens.
     */
    private final Activity activity = this;
    /**
     * Assigned in onCreate before onCreateImagePreview runs, because that method and the later
     * callbacks all read extras from it.
     */
    private Intent getData;

    //region // RESULT TYPE
    private final int RESULT_INTO_USE_SERVICE = 0;
    /**
     * Request codes for the scanner. RESULT_INTO_USE_SERVICE is 0, the same value onAction keeps
     * for a missing or unknown action, so onActivityResult handles such a scan as the
     * into-use-service case.
     */
    private final int RESULT_CHECK_IN = 1;
    private final int RESULT_CHECK_OUT = 2;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // Binds the layout as the content view; the toolbar, button, picture and progress bar
            // used below all come from this binding.
            controller = DataBindingUtil.setContentView(activity,R.layout.step_scan_controller);
            // region ค่าเริ่มต้น

            controller.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            // The toolbar back arrow behaves like the system back button.
            controller.toolbar.setNavigationOnClickListener(view -> onBackPressed());

            getData = getIntent();

            //endregion

            // region Method เรียกใช้งาน

            onCreateImagePreview();

            // region เมื่อกดปุ่ม ถัดไป
            controller.btnNext.setOnClickListener(view -> onAction());
            // endregion

            // region ฟังก์ชั่น กำหนดระยะห่างให้ปุ่ม ถัดไป
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) controller.btnNext.getLayoutParams();
            // The bottom margin is set to the value Var.getSizeNavigation returns for this
            // context, with the other margins zero; setLayoutParams makes the view lay out again
            // with the changed params.
            layoutParams.setMargins(0,0,0,Var.getSizeNavigation(getBaseContext()));
            controller.btnNext.setLayoutParams(layoutParams);
            // endregion

            //endregion

        } catch (Exception e) {
            // Any setup failure is only printed, and the screen stays open with whatever was set
            // before the exception.
            e.printStackTrace();
        }

    }

    // region รับค่าการ Create ภาพ

    /**
     * <p> สำหรับแสดงภาพคำแนะนำการสแกน </p>
     */
    private void onCreateImagePreview(){

        try {
            // Request params start from HttpManager.getParamDefault and gain "action" and, when
            // present, "connector_id". A missing action is sent as "0".
            Map<String,String> params = HttpManager.getParamDefault(activity);

            // region รับค่า action ได้ทั้งแบบ String และแบบ int
            if(getData.getStringExtra("action") != null)
                params.put("action",getData.getStringExtra("action"));
            else
                params.put("action",String.valueOf(getData.getIntExtra("action",0)));
            // endregion

            // รับค่าหมายเลขหัวชาร์จ (ถ้ามี)
            if(getData.getStringExtra("connector_id") != null)
                params.put("connector_id",getData.getStringExtra("connector_id"));

            // The dialog from Http.getDialog is closed in both onResponse and onFailure, so every
            // finished request releases it.
            Http http = Http.getDialog(activity);
            // Asynchronous GET to the "image_step"/"open_scan" endpoint on the CENTER service;
            // onCreate returns before the image arrives.
            new HttpManager(activity).init(HttpManager.CENTER)
                    .getService()
                    .Get("image_step","open_scan",params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            http.closeDialog();
                            // Only status 200 is parsed; any other code goes to
                            // HandleResponse.onResponseHttp with the HTTP message.
                            if(response.code() == 200){
                                try {
                                    JsonObject jsonObject = Objects.requireNonNull(response.body()).getAsJsonObject();
                                    // รับค่า object
                                    String data = new JSONObject(jsonObject.toString()).getString("data");
                                    JSONObject getObject = new JSONObject(data);
                                    //ส่งค่าออกไปที่ ฟังก์ชั่น

                                    onDrawImage(getObject.getString("path"),getObject.getString("extension"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            else{
                                HandleResponse.onResponseHttp(activity,response.code(),response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // On network failure nothing is drawn and no message is shown; the
                            // trace is printed and the dialog is closed.
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * <p> สำหรับ วาดภาพคำแนะนำการสแกน </p>
     * @param path ที่อยู่ภาพ
     * @param extension นามสกุลภาพ
     */
    private void onDrawImage(String path, String extension){

        try {
            // กำหนด url ของภาพ
            String url = Config.apiURL() + path;

            // รับค่าสกุลภาพ
            switch (extension.toLowerCase()){
                case "jpg":
                case "png":
                    // Disk and memory caching are both turned off, so the image is fetched again
                    // every time this screen opens.
                    Glide.with(activity)
                            .load(url)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                            .into(controller.picture);
                    break;
                case "gif":
                    // The progress bar is shown only for GIFs and is hidden by the listener
                    // whether loading fails or succeeds.
                    controller.progressBar.setVisibility(View.VISIBLE);
                    // แสดงแบบ Gif
                    Glide.with(activity)
                            .asGif()
                            .load(url)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                            .addListener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    controller.progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide go on and handle the failure on
                                    // the target as usual.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    controller.progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide still put the GIF into the
                                    // picture view.
                                    return false;
                                }
                            })
                            .into(controller.picture);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region รับค่าการกด ตกลง

    /**
     * <p> สำหรับดำเนินการเมื่อผู้ใช้ทำการสแกนที่เครื่องชาร์จ </p>
     */
    private void onAction(){

        try {

            // A string extra is read first, else the int extra; a missing or unknown action
            // keeps request code 0.
            String action = getData.getStringExtra("action") == null ? String.valueOf(getData.getIntExtra("action",0)) : getData.getStringExtra("action");
            int typeResult=0;
            switch (action){
                case INTO_USE_SERVICE:
                    typeResult = RESULT_INTO_USE_SERVICE;
                    break;
                case SCAN_CHECK_IN:
                    typeResult = RESULT_CHECK_IN;
                    break;
                case SCAN_CHECK_OUT:
                    typeResult = RESULT_CHECK_OUT;
                    break;
            }

            // Opens the scanner, passing "access_code" from the launching intent, or true when
            // that extra is absent.
            Intent intent = new Intent(activity, ScanActivityResult.class);
            intent.putExtra("access_code",getData.getBooleanExtra("access_code",true));
            // typeResult becomes the request code that onActivityResult switches on.
            startActivityForResult(intent,typeResult);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // endregion

    // region รับค่าจาก result scan

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled scans and a null result intent are ignored, and the screen stays open.
        if(resultCode == Activity.RESULT_OK && data != null){
            // รับค่าว่า สแกน 1=qr code , อื่นๆ=access code
            int code = data.getIntExtra("code",1);

            // code defaults to 1 when the extra is missing, so such a result is treated as a QR
            // scan.
            switch (requestCode){
                case RESULT_INTO_USE_SERVICE:
                    if(code == 1){
                        // In the QR case "result" carries the charge point name; otherwise it
                        // carries the access code.
                        String chargerPointName = data.getStringExtra("result");
                        onScanInto(chargerPointName);
                    }
                    else{
                        String accessCode = data.getStringExtra("result");
                        onAccessCodeInto(accessCode);
                    }
                    break;
                case RESULT_CHECK_IN:
                case RESULT_CHECK_OUT:
                    // For check-in and check-out, the scanner's intent is passed back unchanged to
                    // whoever started this screen, which then closes.
                    setResult(Activity.RESULT_OK,data);
                    finish();
                    break;
            }
        }

    }

    // endregion

    /**
     * <p> สำหรับ ดำเนินการเมื่อ สถานะ เข้าใช้บริการ เป็น scan(qr code) </p>
     * @param chargerPointName รหัสของ charge point
     */
    private void onScanInto(String chargerPointName){
        try {
            // The builder takes the charge point name. The lambda cast to
            // ServiceCallback.ScanQrCode picks which callback type response receives.
            new PreBookingService(activity)
                    .chargerPointName(chargerPointName)
                    .response((ServiceCallback.ScanQrCode) res -> {
                        // Both lookups share onResultScanAndAccess on success. On failure the
                        // service message is shown as a warning and this screen stays open.
                        if(res.success){
                            onResultScanAndAccess(res.data);
                        }
                        else{
                            HandleResponse.onResponseMessageWarning(activity,res.message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p> สำหรับ ดำเนินการเมื่อ สถานะ เข้าใช้บริการ เป็น access code </p>
     * @param accessCode รหัสของ access code
     */
    private void onAccessCodeInto(String accessCode){

        try {

            // Same flow as onScanInto, keyed by the access code and answered through
            // ServiceCallback.AccessCode.
            new PreBookingService(activity)
                    .accessCode(accessCode)
                    .response((ServiceCallback.AccessCode) res -> {
                        if(res.success){
                            onResultScanAndAccess(res.data);
                        }
                        else{
                            HandleResponse.onResponseMessageWarning(activity,res.message);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * <p> สำหรับจัดการเมื่อสถานะเป็น qr code,access code จะส่ง ไปยังหน้าใช้บริการต่อไป </p>
     * @param result ข้อมูล อ้างอิง class ClassPreBooking.dataAccessCode
     */
    private void onResultScanAndAccess(ClassPreBooking.dataAccessCode result){
        try {

            // Station name, description, parking lot and token go to both next screens; a missing
            // token is sent as an empty string.
            Bundle extra = new Bundle();
            extra.putString("station_name",result.stationName);
            extra.putString("description",result.description);
            extra.putString("parking_lot",result.parkingLot);
            extra.putString("token",getData.getStringExtra("token") == null ? "" : getData.getStringExtra("token"));

            // With a booking the flow continues in ChargingController; without one it goes to
            // GettingStart with the station id. Both get the charger id.
            if(result.haveBooking){
                extra.putString("booking_no",result.bookingNo);
                extra.putString("charger_id",result.chargerId);
                extra.putBoolean("check_in",result.checkIn);
                extra.putBoolean("plug",result.plug);
                extra.putString("connector_id",result.connectorId);
                extra.putBoolean("more_connector",result.moreConnector);
                extra.putBoolean("isCharging",result.isCharging);
                extra.putBoolean("isExpired",result.isExpired);
                // ไปหน้า จัดการการชาร์จ
                ChargingController.newInstance(activity,extra);

            }
            else{
                extra.putString("station_id",result.stationId);
                extra.putString("charger_id",result.chargerId);

                // The action for GettingStart is 4 when moreConnector is true, otherwise 2 if plug
                // is true and 3 if not. For example, moreConnector false and plug true gives 2.
                int action = 0;
                if(result.moreConnector){
                    action = 4;
                }
                else{
                    // connector_id and process_mode_id are sent only when moreConnector is false.
                    extra.putString("connector_id",result.connectorId);
                    extra.putString("process_mode_id",result.processModeId);
                    action = result.plug ? 2 : 3;
                }
                extra.putInt("action",action);
                GettingStart.newInstance(activity,extra);
            }


            // Closes this screen after the next one is started. If building the extras throws, the
            // catch skips this and the screen stays open.
            finish();


        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
