/*
 * Shows a picture or animation for a connector's close_door step, fetched from the server, and
 * starts check-out when the next button is pressed. onCreate reads the launching intent and its
 * nested bundle. onCreateImagePreview asks image_step/close_door for a path and extension, and
 * onDrawImage loads the result with Glide. The next button runs service 4 through warningCheckout;
 * on success onCheckOutCharging opens StepScanController, and its OK result is passed back
 * unchanged to this activity's caller before it finishes.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging.step;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.library.scan.ScanActivityResult;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ChargingService;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import evcl.energyabsolute.co.th.evcl.databinding.StepScanControllerBinding;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepStoreWire extends AppCompatActivity {

    public static final int SCAN_CHECK_OUT = 3;
    /**
     * RESULT_CHECK_OUT and PERMISSION_CAMERA_CHECK_OUT are both 2, but one is matched in
     * onActivityResult and the other in onRequestPermissionsResult.
     */
    private final int RESULT_CHECK_OUT = 2;
    private static final int PERMISSION_CAMERA_CHECK_OUT = 2;
    /**
     * This activity held as an Activity; used as the context for data binding, HTTP and Glide.
     */
    private final Activity activity = this;
    private StepScanControllerBinding controller;

    /**
     * The launching intent; supplies action and connector_id for the image request, and the bundle
     * extra used for check-out.
     */
    private Intent getData;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{

            controller = DataBindingUtil.setContentView(activity, R.layout.step_scan_controller);
            controller.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            controller.toolbar.setNavigationOnClickListener(view -> onBackPressed());

            getData = getIntent();
            // booking_no and connector_id for check-out come from this nested bundle, not from the
            // intent's own extras.
            bundle = getData.getBundleExtra("bundle");
            onCreateImagePreview();

            controller.btnNext.setOnClickListener(view -> warningCheckout());

            // margin layout for bottom
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) controller.btnNext.getLayoutParams();
            layoutParams.setMargins(0,0,0, Var.getSizeNavigation(getApplicationContext()));
            controller.btnNext.setLayoutParams(layoutParams);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the default parameters plus action and connector_id to image_step/close_door and
     * passes data.path and data.extension to onDrawImage. Non-200 codes go to HandleResponse, and
     * the loading dialog is closed on every reply or failure.
     */
    private void onCreateImagePreview(){
        try{

            Map<String, String> map = HttpManager.getParamDefault(activity);

            // action may arrive as a string or as an int extra
            if(getData.getStringExtra("action") != null){
                map.put("action", ""+ getData.getStringExtra("action"));
            }else{
                // An action passed as neither a string nor an int is sent as "0".
                map.put("action", String.valueOf(getData.getIntExtra("action", 0)));
            }

            // String concatenation turns a missing connector_id into the text "null" instead of
            // dropping the parameter.
            map.put("connector_id", ""+ getData.getStringExtra("connector_id"));

            Http http = Http.getDialog(activity);
            new HttpManager(activity).init(HttpManager.CENTER).getService().Get(
                    "image_step", "close_door", map
            ).enqueue(
                    new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            http.closeDialog();
                            if(response.code() == 200){
                                try {
                                    JSONObject res = new JSONObject(Objects.requireNonNull(response.body()).toString());
                                    // data is read with getString and parsed again, so it must be
                                    // an object or an object's JSON text; a JSONException leaves
                                    // the picture empty.
                                    JSONObject json = new JSONObject(res.getString("data"));
                                    onDrawImage(json.getString("path"), json.getString("extension"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else{ HandleResponse.onResponseHttp(activity ,response.code(), response.message()); }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    }
            );

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onDrawImage(String path, String extension){
        try{

            // path is appended directly to Config.apiURL().
            String url = Config.apiURL() + path;
            // The extension is compared in lower case, so "GIF" and "gif" match alike; any
            // extension other than gif, jpg or png draws nothing.
            switch (extension.toLowerCase()) {
                case "gif": {

                    // The spinner is shown only for gifs and hidden once the gif is ready or fails.
                    controller.progressBar.setVisibility(View.VISIBLE);
                    Glide.with(activity).asGif()
                            .load(url)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                            .addListener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    controller.progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide carry on with its normal handling
                                    // of the target after the spinner is hidden.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    controller.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(controller.picture);
                }break;

                case "jpg": case "png":
                    Glide.with(activity).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(controller.picture);
                break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Service 4 must succeed for the booking before the scan screen opens; a failure shows its
     * message in a warning dialog with the cancel button hidden.
     */
    private void warningCheckout(){
        try{

            new ChargingService(getBaseContext())
                    .service(4)
                    .bookingNo(bundle.getString("booking_no"))
                    .response(
                            data -> {
                               if(data.success){
                                   onCheckOutCharging();
                               }else{
                                   new CustomizeDialog.ShowDialog(this)
                                            .setType(CustomizeDialog.WARNING)
                                            .setTitle(getResources().getString(R.string.warning))
                                            .setContent(data.message)
                                            .isHideCancel()
                                            .show();

                               }
                            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onCheckOutCharging(){
        try{

            Intent scanIntent = new Intent(getApplicationContext(), StepScanController.class);
            scanIntent.putExtra("connector_id", bundle.getString("connector_id"));
            scanIntent.putExtra("action", "3");
            // Started with RESULT_CHECK_OUT so onActivityResult can recognise this screen's reply
            // and forward it.
            startActivityForResult(scanIntent, RESULT_CHECK_OUT);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CAMERA_CHECK_OUT && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(getApplicationContext(), ScanActivityResult.class), SCAN_CHECK_OUT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored, which leaves this screen
        // open.
        if (resultCode == Activity.RESULT_OK && data != null) {

            int intCode = data.getIntExtra("code", 1);
            if(requestCode == RESULT_CHECK_OUT){
                // The scan screen's intent is returned unchanged as this activity's result, so the
                // caller reads the same extras.
                setResult(Activity.RESULT_OK, data);
                finish();
            }

        }
    }
}
