/*
 * Runs the "please lock your car" step. It shows a server-chosen instruction image and, when the
 * argument step is 99, a countdown of remaining plug time fetched from the server. When the
 * countdown reaches zero, the button turns into a check-out button and charging service 1 is
 * queried. Check-out then runs in order: service 5, a camera permission check, a scan activity,
 * service 8 or 9 with the scanned code, and finally the summary step. Before the timeout, the
 * button advances through activity callbacks that onAttach chooses by step. The bundle, duration,
 * isTimeout, isSummary and timer are shared across these callbacks.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.walkInNotPlug;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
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
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.TimeFormat;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkInNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.booking.step.StepCar;
import evcl.energyabsolute.co.th.evcl.charger.charging.onNextStepChargingNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.StepCharging;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.StepSummary;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ChargingService;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutImageButtonBinding;

import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PleaseLockCar extends Fragment {

    /**
     * Fragment arguments, first read in onAttach; "step" equal to 99 selects the charging flow,
     * any other value the walk-in flow, and the same object is passed on to the next fragments.
     */
    private Bundle bundle;

    private onUpdateHeader updateHeader;
    private onNextStepWalkInNotPlug next;
    private onNextStepChargingNotPlug nextStepChargingNotPlug;
    private LayoutImageButtonBinding B;
    /**
     * Remaining time in milliseconds, reduced by 1000 on each timer tick.
     */
    private int duration = 0;
    private Timer timer;
    /**
     * Skips the refetch on the first onResume, because onViewCreated has just called getService.
     */
    private boolean isFirstLoad = true;
    /**
     * Set once the countdown reaches zero; after that the button runs check-out instead of
     * advancing.
     */
    private boolean isTimeout = false;
    /**
     * Records whether the latest service-1 response should lead on to the summary.
     */
    Boolean isSummary = false;
    private final int PERMISSION_CAMERA_CHECK_OUT= 2;
    private final int SCAN_CHECK_OUT= 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(
                inflater, R.layout.layout_image_button, container, false);
        bundle = getArguments();

        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Assumes btnNext sits in a ConstraintLayout; if the cast fails, the outer catch skips
            // all of the remaining setup, including the click listener.
            ConstraintLayout.LayoutParams layoutParamsBtn = (ConstraintLayout.LayoutParams) B.btnNext.getLayoutParams();
            layoutParamsBtn.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
            B.btnNext.setLayoutParams(layoutParamsBtn);

            // Local lock drawable shown until the server image, if any, replaces it.
            B.image.setImageResource(R.drawable.lock);

            // updateHeader is only assigned in the walk-in flow, so the title is only set there.
            if (updateHeader != null) {
                updateHeader.updateTile(getResources().getString(R.string.please_lock_car));
            }

            // Does nothing unless step is 99.
            getService();

            gifLockCar();
            B.btnNext.setOnClickListener(view12 -> onNextStep());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void gifLockCar() {
        try {
            if (getActivity() != null) {
                // Default parameters plus charger_id; the Http loading dialog is closed on both
                // response and failure.
                Map<String, String> data = HttpManager.getParamDefault(getActivity());
                data.put("charger_id", bundle.getString("charger_id"));

                Http http = Http.getDialog(getContext());
                new HttpManager(getActivity())
                        .init(HttpManager.CENTER)
                        .getService()
                        .Get("image_step", "lock_car", data).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        http.closeDialog();
                        if (response.code() == 200) {
                            try {
                                final JsonObject body = response.body();
                                // The body is converted to org.json and its "data" value is parsed
                                // again as an object that must contain "path" and "extension".
                                JSONObject jsonObject = new JSONObject(Objects.requireNonNull(body).toString());
                                jsonObject = new JSONObject(jsonObject.getString("data"));

                                String path = jsonObject.getString("path");
                                String type = jsonObject.getString("extension").toLowerCase();
                                // The extension is lowercased so "GIF" matches; any other
                                // extension hits no case and the lock drawable stays.
                                switch (type) {
                                    case "gif":
                                        B.progressBar.setVisibility(View.VISIBLE);
                                        Glide.with(requireActivity())
                                                .asGif()
                                                .load(Config.apiURL() + path)
                                                .addListener(new RequestListener<GifDrawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                                        B.progressBar.setVisibility(View.GONE);
                                                        // Returning false lets Glide continue its normal
                                                        // handling of the target.
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        // The progress bar shown for gifs is hidden here,
                                                        // once the gif is ready, and when it fails.
                                                        B.progressBar.setVisibility(View.GONE);
                                                        setLayoutimg();
                                                        return false;
                                                    }
                                                })
                                                .apply(new RequestOptions()
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .skipMemoryCache(true))
                                                .into(B.image);
                                        break;

                                    case "jpg":
                                    case "png":
                                        Glide.with(requireActivity())
                                                .load(Config.apiURL() + path)
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        setLayoutimg();
                                                        return false;
                                                    }
                                                })
                                                .apply(new RequestOptions()
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                        .skipMemoryCache(true))
                                                .into(B.image);
                                        break;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                        t.printStackTrace();
                        http.closeDialog();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getService() {
        try {
            // The remaining-time fetch applies only to the charging flow.
            if (bundle.getInt("step") == 99) {
                Map<String, String> data = HttpManager.getParamDefault(getActivity());
                data.put("connector_id", bundle.getString("connector_id"));
                new HttpManager(getActivity()).isAuthentication()
                        .init(HttpManager.CENTER)
                        .getService()
                        .Get("charging", "check_status_plug", data).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                        if (response.code() == 200) {
                            try {
                                final JsonObject body = response.body();
                                JSONObject jsonObject = new JSONObject(Objects.requireNonNull(body).toString());
                                if (jsonObject.getBoolean("success")) {
                                    jsonObject = new JSONObject(jsonObject.getString("data"));
                                    // Example: duration 5000 is shown as 4000 at once, then the
                                    // ticks show 3000, 2000, 1000 and 0, reaching timeout after
                                    // about four seconds.
                                    duration = jsonObject.getInt("duration");
                                    B.timeToUse.setVisibility(View.VISIBLE);
                                    B.lblTimeToUse.setVisibility(View.VISIBLE);
                                    if (duration > 0) {
                                        duration = duration - 1000;
                                        B.timeToUse.setText(TimeFormat.convertMillisecondToTime(duration));
                                        countTime();
                                    } else {
                                        // A duration of zero or below shows timeZero and starts no
                                        // countdown, so isTimeout stays false.
                                        B.timeToUse.setText(getResources().getString(R.string.timeZero));
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setLayoutimg() {
        // The image height is only known after a layout pass; removing the listener first makes
        // this run once per call.
        B.image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                B.image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ConstraintLayout.LayoutParams lpImage = (ConstraintLayout.LayoutParams) B.image.getLayoutParams();
                // If Var.pxToDp of the height is under 300, the current pixel height is kept,
                // otherwise Var.dpToPx(300) is used; width takes the same value, so the view
                // becomes square.
                lpImage.height = Var.pxToDp(B.image.getHeight()) < 300 ? B.image.getHeight() : Var.dpToPx(300);
                lpImage.width = Var.pxToDp(B.image.getHeight()) < 300 ? B.image.getHeight() : Var.dpToPx(300);
                B.image.setLayoutParams(lpImage);
                int p = Var.pxToDp(50);
                B.image.setPadding(p, p, p, p);
            }
        });
    }

    private void onNextStep() {
        try {
            // After timeout the same button performs check-out.
            if (isTimeout) {
                onCheckOutCharging();
            } else {
                if (bundle.getInt("step") == 99) {
                    Fragment fragment;
                    if (bundle.getBoolean("isDC", false)) {
                        fragment = new StepCharging();
                    } else {
                        fragment = new StepCharging();
                    }
                    // Changing the shared bundle also matters later, because gotoSummary reads
                    // first_page_charging from it.
                    bundle.putBoolean("first_page_charging", false);
                    fragment.setArguments(bundle);
                    nextStepChargingNotPlug.nextStepNotPlug(2, fragment);
                } else {
                    Fragment fragment = new StepCar();
                    fragment.setArguments(bundle);
                    // The step index passed on is step minus one, e.g. step 3 gives 2.
                    next.nextWalkInNotPlug(bundle.getInt("step") - 1, fragment);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void countTime() {
        try {
            // Cancelling any earlier timer keeps a repeated getService, for example from onResume,
            // from running two countdowns.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // The first tick comes after one second, then every second; the task runs on the Timer
            // thread, so the view and duration updates are posted to the UI thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // While detached, a tick does nothing, but the timer keeps running until it is
                    // cancelled, as onPause does.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            duration = duration - 1000;
                            B.timeToUse.setText(TimeFormat.convertMillisecondToTime(duration));

                            // At zero or below the button turns red and reads checkOut, and
                            // service 1 is queried after two seconds.
                            if (duration <= 0) {
                                B.btnNext.setBackgroundResource(R.drawable.button_style_red_no_corners);
                                B.btnNext.setText(getResources().getString(R.string.checkOut));
                                isTimeout = true;
                                new Handler().postDelayed(() -> getService(false), 2000);
                                // Cancelled from inside its own task, so no further ticks run.
                                timer.cancel();
                            }
                        });
                    }
                }
            }, 1000, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getService(boolean isShowLoading) {
        try {
            // With false, a successful response only leaves the screen as is; the summary follows
            // only when this is true.
            isSummary = isShowLoading;
            new ChargingService(getActivity())
                    .service(1)
                    .setIsShowLoading(isShowLoading)
                    .bookingNo(bundle.getString("booking_no"))
                    .response(this::onCreateDataCharging);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onCreateDataCharging(ClassCharging.chargingData data) {
        try {
            // On failure a warning dialog without cancel is shown, and confirming it finishes the
            // activity.
            if (!data.success) {
                new CustomizeDialog.ShowDialog(getActivity())
                        .setType(CustomizeDialog.WARNING)
                        .setTitle(getResources().getString(R.string.warning))
                        .setContent(data.message)
                        .isHideCancel()
                        .onClickListener(() -> {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        })
                        .show();
            } else if (isSummary) {
                gotoSummary();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onCheckOutCharging() {
        try {
            // Service 5 must succeed before the camera and scan part of check-out starts.
            new ChargingService(getActivity()).service(5)
                    .bookingNo(bundle.getString("booking_no"))
                    .response(data -> {
                        if (data.success) {
                            checkout();
                        } else {
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.WARNING)
                                    .setTitle(getResources().getString(R.string.warning))
                                    .setContent(data.message)
                                    .isHideCancel()
                                    .onClickListener(() -> {
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    })
                                    .show();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void checkout() {
        if (getActivity() != null) {
            int cameraPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            // The scanner opens only when permission is already granted; otherwise only the
            // permission request is made.
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        PERMISSION_CAMERA_CHECK_OUT);
            } else {
                Intent intent = new Intent(getActivity(), StepScanController.class);
                // Action "3" goes to the scanner, and its result returns to onActivityResult under
                // SCAN_CHECK_OUT.
                intent.putExtra("action", "3");
                startActivityForResult(intent, SCAN_CHECK_OUT);
            }
        }
    }

    private void gotoSummary() {
        Fragment fragment = new StepSummary();
        fragment.setArguments(bundle);
        // A missing first_page_charging key reads as false, so the summary is shown; the callback
        // is taken from the activity here because onAttach only sets it when step is 99.
        if (!bundle.getBoolean("first_page_charging")) {
            if (nextStepChargingNotPlug == null) {
                nextStepChargingNotPlug = (onNextStepChargingNotPlug) getActivity();
            }
            nextStepChargingNotPlug.nextStepNotPlugs(31, fragment);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping ticks while paused; onResume calls getService, which refetches duration from
        // the server and restarts the countdown from that value.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            getService();
        } else {
            isFirstLoad = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful scan is handled; "code" defaults to 1, which selects service 8, and
        // any other value selects service 9, each sent with the scanned text.
        if (requestCode == SCAN_CHECK_OUT && resultCode == Activity.RESULT_OK) {
            try {
                String resultScan = intent.getStringExtra("result");

                int typeScan = intent.getIntExtra("code", 1);

                if (typeScan == 1) {
                    new ChargingService(getActivity()).service(8)
                            .bookingNo(bundle.getString("booking_no"))
                            .chargerPointOrAccessCode(resultScan)
                            .response(this::onCheckOut);
                } else {
                    new ChargingService(getActivity()).service(9)
                            .bookingNo(bundle.getString("booking_no"))
                            .chargerPointOrAccessCode(resultScan)
                            .response(this::onCheckOut);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void onCheckOut(ClassCharging.chargingData data) {
        try {
            if (data.success) {
                // On success a loading dialog is shown for one second; dismissAllowingStateLoss
                // still works if state was saved meanwhile, and then the summary follows.
                CustomizeDialog dialog = new CustomizeDialog.Builder()
                        .setType(CustomizeDialog.PROGRESS)
                        .setTitle(getResources().getString(R.string.loading))
                        .build();
                dialog.show(getChildFragmentManager(), "");
                new Handler().postDelayed(() -> {
                    try {
                        dialog.dismissAllowingStateLoss();
                        gotoSummary();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }, 1000);
            } else {
                // On failure the remaining time is refetched and the countdown restarted, which
                // happens only when step is 99, and the message is shown as a warning.
                getService();
                HandleResponse.onResponseMessageWarning(getActivity(), data.message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // onAttach runs before onCreateView, so the arguments are first read here.
            if (bundle == null) {
                bundle = getArguments();
            }
            if (bundle != null) {
                if (bundle.getInt("step") == 99) {
                    // If the activity does not implement the interface, the ClassCastException is
                    // printed and the callbacks stay null.
                    nextStepChargingNotPlug = (onNextStepChargingNotPlug) getActivity();
                } else {
                    updateHeader = (onUpdateHeader) getActivity();
                    next = (onNextStepWalkInNotPlug) getActivity();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
