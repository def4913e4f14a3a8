/*
 * Shows a top-up QR code from intent extras and polls the server until the payment reaches a final
 * status. onCreate fills the labels from the extras and loads the display image into the screen.
 * It also downloads a second image into the device gallery and then starts polling. A Timer fires
 * every two seconds, and the inProgress flag lets only one status request run at a time. A final
 * status opens a dialog that sets RESULT_OK and finishes. onPause and onStop cancel the timer, and
 * onResume starts it again only when no timer exists.
 */
package evcl.energyabsolute.co.th.evcl.center.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.API.Route;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTopUpQrPaymentBinding;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpQRPayment extends AppCompatActivity {

    LayoutTopUpQrPaymentBinding B;
    Activity activity = this;
    /**
     * A null timer means no polling is scheduled; stopTimer sets it back to null so that onResume
     * knows to start it again.
     */
    Timer timer;
    /**
     * Set from the "payment_no" extra; sent as the polling parameter and used as both the title
     * and the description of the saved gallery image.
     */
    String payment_no;
    Target saveQrCode; // Picasso holds a target weakly: the field keeps it until the image is saved

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B = DataBindingUtil.setContentView(activity, R.layout.layout_top_up_qr_payment);
        B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        B.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        try {
            Intent intent = getIntent();

            // The assignment inside setText stores the payment number for the polling task and the
            // download target while it also fills the label.
            B.paymentNo.setText(payment_no = intent.getStringExtra("payment_no"));
            B.amount.setText(intent.getStringExtra("text_amount"));
            B.bonus.setText(intent.getStringExtra("text_bonus"));
            B.expired.setText(intent.getStringExtra("text_expired"));
            B.notice.setText(intent.getStringExtra("notice"));

            // The extra holds a path that is appended to the API base URL; this image is only
            // displayed, while the saved copy comes from url_download below.
            String url = Config.apiURL() + intent.getStringExtra("url_display");

            Picasso.get().load(url).into(B.imgQrCode);

            // Create Folder DCIM
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM");
            // The DCIM folder under external storage is created only when it is absent; a failed
            // mkdir is logged nowhere and does not stop the rest of onCreate.
            if (!file.exists()) {
                if (file.mkdir()) {
                    Log.d("DCIM", "Create Folder DCIM Success");
                }
            }

            String url_download = Config.apiURL() + intent.getStringExtra("url_download");

            Picasso.get().load(url_download).into(saveQrCode = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The downloaded bitmap is written into the device's image store through the
                    // content resolver. The failure and prepare callbacks are empty, so a failed
                    // download shows nothing to the user.
                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, payment_no, payment_no);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });

            // Polling starts only after the labels, images and payment_no are set, because every
            // request sends payment_no.
            callBackResponseQRPayment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the timer thread and the Retrofit callbacks. It is true while a request is in
     * flight, and it stays true after a final status, so later ticks send nothing.
     */
    boolean inProgress = false;

    private void callBackResponseQRPayment() {
        try {
            timer = new Timer();
            // Delay 0 and period 2000 ms mean the first tick runs at once and then every two
            // seconds. If a response takes 5 s, the ticks at 2 s and 4 s find inProgress true and
            // skip.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (!inProgress) {
                        try {
                            // Set before the request is queued, so the next tick skips even while
                            // the call is still pending.
                            inProgress = true;
                            Map<String, String> paramDefault = HttpManager.getParamDefault(activity);
                            paramDefault.put("payment_no", payment_no);
                            // Authenticated GET on the wallet route's QR callback endpoint, with
                            // the default parameters plus payment_no.
                            new HttpManager(activity).isAuthentication().init(HttpManager.CENTERS).getService()
                                    .Get(Route.wallet, Route.callBackQRWallet, paramDefault).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    if (response.code() == 200) {
                                        try {
                                            JsonObject jsonObject = Objects.requireNonNull(response.body()).getAsJsonObject();
                                            JSONObject jsonData = new JSONObject(jsonObject.toString()).getJSONObject("data");
                                            String payment_status_id = jsonData.getString("payment_status_id");
                                            // Status "1" shows the success dialog; inProgress
                                            // stays true, so polling stops sending requests while
                                            // the dialog is open.
                                            if (payment_status_id.equals("1")) {
                                                inProgress = true;
                                                /**
                                                 * #Success
                                                 */
                                                new CustomizeDialog.ShowDialog(activity).setType(CustomizeDialog.SUCCESS).isHideCancel().setTitle(jsonData.getString("title"))
                                                        .setContent(jsonData.getString("reason")).onClickListener(() -> {
                                                    Intent rsI = new Intent();
                                                    setResult(RESULT_OK, rsI);
                                                    finish();
                                                }).show();
                                            } else if (payment_status_id.equals("2") || payment_status_id.equals("4") || payment_status_id.equals("5")) {
                                                inProgress = true;
                                                /**
                                                 * #Fail
                                                 */
                                                new CustomizeDialog.ShowDialog(activity).setType(CustomizeDialog.WARNING).isHideCancel()
                                                        .setTitle(jsonData.getString("title"))
                                                        .setContent(jsonData.getString("reason")).onClickListener(() -> {
                                                    Intent rsI = new Intent();
                                                    setResult(RESULT_OK, rsI);
                                                    finish();
                                                }).show();
                                            } else {
                                                // Any other status clears the flag so that the next
                                                // tick asks again.
                                                inProgress = false;
                                            }
                                        } catch (Exception e) {
                                            // A missing body, a missing key or a parse error also
                                            // clears the flag, so polling continues.
                                            inProgress = false;
                                            e.printStackTrace();
                                        }
                                    } else {
                                        inProgress = false;
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    // A network failure clears the flag, and the next tick
                                    // retries.
                                    inProgress = false;
                                    t.printStackTrace();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 0, 2000);

        } catch (Exception e) {
            e.printStackTrace();
            // If scheduling throws, any timer that was created is cancelled and cleared.
            stopTimer();
        }
    }

    /**
     * Cancels and clears the timer; when timer is already null it does nothing, so repeated calls
     * are harmless.
     */
    private void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling runs only while the screen is in the foreground.
        stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start Check state again
        if (timer == null) {
            callBackResponseQRPayment();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onPause has already stopped the timer, this call finds it null and does nothing.
        stopTimer();
    }
}
