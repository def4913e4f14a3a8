/*
 * Drives the screen that asks the driver to plug the connector in, then checks the plug with the
 * server and moves on to the lock-car step or, after a countdown runs out, to check-out. When the
 * view is created it loads an instruction image chosen by the server and then, depending on the
 * "step" argument, either enables the next button at once or polls the connector status, which
 * decides between an open-door button and the next button and starts a one-second countdown. The
 * host activity, cast in onAttach to one of two navigation interfaces by the same "step" value,
 * receives the next fragment, and the same argument Bundle is handed on unchanged. Countdown state
 * lives in duration, timer and isTimeout, and the next button's click handler is replaced as these
 * change.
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.TimeFormat;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.library.scan.ScanActivityResult;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepMoreConnector;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkInNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.charging.onNextStepChargingNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.charging.step.StepSummary;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ChargingService;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutPlugConnectorBinding;

import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PleasePlugConnector extends Fragment {

    /**
     * Remaining time in milliseconds, taken from the status response and reduced by 1000 on each
     * timer tick.
     */
    private int duration;
    private LayoutPlugConnectorBinding binding;
    private Bundle bundle;
    /**
     * isFirstLoad keeps onResume from repeating the status request that onViewCreated already
     * makes, and isTimeout switches the next button from the plug check to check-out once the
     * countdown reaches zero.
     */
    private boolean isFirstLoad = true, isTimeout = false;
    private Timer timer;
    private onUpdateHeader updateHeader;
    private onNextStepWalkInNotPlug next;
    private onNextStepChargingNotPlug nextStepChargingNotPlug;
    private onNextStepMoreConnector nextStepMoreConnector;
    /**
     * When true, a successful charging-data reply in onCreateDataCharging leads on to the summary
     * screen; set on each call of getService(boolean).
     */
    Boolean isSummary = false;
    /**
     * Both codes are 2, but one is matched only in onRequestPermissionsResult and the other only
     * in onActivityResult, so the shared value is never compared in the same callback.
     */
    private final int PERMISSION_CAMERA_CHECK_OUT = 2, SCAN_CHECK_OUT = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_plug_connector, container, false);
        // The Bundle is read here as well as in onAttach, and the image request below needs its
        // "charger_id" right away.
        bundle = getArguments();
        // The image request is asynchronous, so the please_plug drawable set in onViewCreated
        // stays visible until Glide draws the server image.
        gifPlugConnector();
        return binding.getRoot();
    }

    private void gifPlugConnector() {
        try {
            // Adds the charger id to the default request parameters so the server can return the
            // image for this charger.
            Map<String, String> header = HttpManager.getParamDefault(getContext());
            header.put("charger_id", bundle.getString("charger_id"));

            Http http = Http.getDialog(getContext());
            new HttpManager(getContext()).init(HttpManager.CENTER).getService().Get("image_step", "plug_connector", header).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if (response.code() == 200) {
                        try {
                            // The "data" field is itself a JSON string, so it is parsed a second
                            // time to read "path" and "extension".
                            JsonObject responseBody = Objects.requireNonNull(response.body());
                            String data = new JSONObject(responseBody.toString()).getString("data");
                            JSONObject object = new JSONObject(data);
                            onDrawImage(object.getString("path"), object.getString("extension"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else HandleResponse.onResponseHttp(getContext(), response.code(), response.message());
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
     * Loads the server image into binding.image with disk and memory caching both turned off, so
     * each visit downloads it again. The URL is Config.apiURL() followed by the returned path, and
     * the extension is lowercased before matching; any extension other than gif, jpg or png loads
     * nothing and leaves the placeholder in place. Returning false from each listener lets Glide
     * go on and set the image into the view itself.
     */
    private void onDrawImage(String image, String ex) {
        try {
            if (getActivity() != null) {
                String paths = Config.apiURL() + image;
                switch (ex.toLowerCase()) {
                    case "gif":
                        // Only the GIF path shows the progress bar; both of its listener callbacks
                        // hide it again.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).asGif().load(paths).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).addListener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                binding.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.progressBar.setVisibility(View.GONE);
                                // Sizing waits until the image has loaded, because setLayoutImg
                                // reads the view's measured height.
                                setimageLayout();
                                return false;
                            }
                        }).into(binding.image);
                        break;
                    case "jpg":
                    case "png":
                        Glide.with(getActivity()).load(paths)
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        setimageLayout();
                                        return false;
                                    }
                                })
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true))
                                .into(binding.image);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Lifts the next button above the system navigation bar by setting its bottom margin
            // to the size Var.getSizeNavigation reports.
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.btnNext.getLayoutParams();
            param.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
            binding.btnNext.setLayoutParams(param);
            binding.image.setImageResource(R.drawable.please_plug);
            // updateHeader is only assigned in onAttach when "step" is not 99, so in the charging
            // flow the title and parking lot are left unchanged.
            if (updateHeader != null) {
                updateHeader.updateTile(getResources().getString(R.string.pleasePlugConnector));
                updateHeader.updateParkingLot(bundle.getString("parking_lot"));
            }
            getService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides how the screen becomes usable. For step 99 it asks "charging/check_status_plug" for
     * this connector and hands the parsed data to onManage; for any other step the next button is
     * enabled at once and runs the plug check. onResume, onOpenDoor and onCheckOut call it again
     * to rebuild the buttons from fresh server state.
     */
    private void getService() {
        try {
            if (bundle.getInt("step") == 99) {
                Map<String, String> header = HttpManager.getParamDefault(getActivity());
                header.put("connector_id", bundle.getString("connector_id"));
                new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTER).getService().Get("charging", "check_status_plug", header).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            try {
                                JsonObject responseBody = Objects.requireNonNull(response.body());
                                JSONObject array = new JSONObject(responseBody.toString());
                                // Gson maps the "data" string onto ConnectorData; fields absent
                                // from it keep their Java defaults (false, 0, null).
                                ConnectorData connector = new Gson().fromJson(array.getString("data"), ConnectorData.class);
                                onManage(connector);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                binding.btnNext.setEnabled(true);
                binding.btnNext.setOnClickListener(v -> onCheckPlugConnector());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the buttons and countdown from one status reply. With process mode "1" and several
     * connectors, a closed door shows only the open-door button, while an open door enables next
     * for the plug check. In any other mode next goes through onCheckPlugConnector(true), so once
     * isTimeout is set the same button performs check-out.
     */
    private void onManage(ConnectorData connector) {
        try {
            binding.lblTimeToUse.setVisibility(View.VISIBLE);
            binding.timeToUse.setVisibility(View.VISIBLE);

            if (connector.processModeId != null && connector.processModeId.equals("1") && connector.moreConnector) {
                if (!connector.doorOpen) {
                    binding.btnOpenDoor.setVisibility(View.VISIBLE);
                    binding.btnOpenDoor.setOnClickListener(v -> onOpenDoor());
                } else {
                    binding.btnNext.setEnabled(true);
                    binding.btnNext.setOnClickListener(v -> onCheckPlugConnector());
                }
            } else {
                binding.btnNext.setEnabled(true);
                binding.btnNext.setOnClickListener(v -> onCheckPlugConnector(true));
            }

            duration = connector.duration;
            if (duration > 0) {
                // One second is taken off before the first display so the text matches what the
                // first tick will show; for example 3000 becomes 2000 now, 1000 after one second
                // and 0 after two, when the timeout branch runs.
                duration -= 1000;
                binding.timeToUse.setText(TimeFormat.convertMillisecondToTime(duration));
                countTime();
            } else binding.timeToUse.setText(getResources().getString(R.string.timeZero));
            setimageLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the image in two passes. The global-layout listener waits for the first real layout so
     * getHeight is non-zero, then removes itself and sizes once; the setLayoutParams call in
     * setLayoutImg causes another layout, and the one-shot layout-change listener sizes again from
     * the new height.
     */
    private void setimageLayout() {
        binding.image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setLayoutImg();
                binding.image.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        binding.image.removeOnLayoutChangeListener(this);
                        setLayoutImg();
                    }
                });
            }
        });
    }

    /**
     * Makes the image square. If its measured height is under 300 dp that pixel height is kept for
     * both sides, otherwise both become 300 dp converted to pixels; the width also comes from the
     * height. Padding of Var.pxToDp(50) is then applied on all four sides.
     */
    private void setLayoutImg() {
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
        param.height = Var.pxToDp(binding.image.getHeight()) < 300 ? binding.image.getHeight() : Var.dpToPx(300);
        param.width = Var.pxToDp(binding.image.getHeight()) < 300 ? binding.image.getHeight() : Var.dpToPx(300);
        binding.image.setLayoutParams(param);
        int padding = Var.pxToDp(50);
        binding.image.setPadding(padding, padding, padding, padding);
    }

    /**
     * Starts the countdown after cancelling any earlier timer, so calls from repeated status
     * refreshes never leave two timers running. TimerTask runs on a background thread, so each
     * tick moves to the UI thread before touching duration and the views, and ticks are skipped
     * while the fragment has no activity.
     */
    private void countTime() {
        try {
            if (timer != null) {
                try {
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            duration -= 1000;

                            binding.timeToUse.setText(TimeFormat.convertMillisecondToTime(duration));
                            // On timeout the next button turns into a red check-out button,
                            // isTimeout makes it run check-out, and a charging-data refresh
                            // without a loading dialog is scheduled two seconds later. Cancelling
                            // the timer here stops further ticks, so this branch runs once per
                            // countdown.
                            if (duration <= 0) {
                                binding.btnNext.setEnabled(true);
                                binding.btnNext.setBackgroundResource(R.drawable.button_style_red_no_corners);
                                binding.btnNext.setText(getResources().getString(R.string.checkOut));
                                    isTimeout = true;
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> getService(false), 2000);
                                    binding.btnNext.setOnClickListener(v -> {
                                        try {
                                            // Removes the pending two-second refresh so a tap on
                                            // check-out does not also trigger it.
                                            handler.removeCallbacksAndMessages(null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        onCheckPlugConnector(true);
                                    });
                                timer.cancel();
                            }
                        });
                    }
                }
            }, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests charging data for the booking with service code 1; the flag both toggles the
     * loading indicator and is stored in isSummary so the reply knows whether to open the summary.
     */
    private void getService(boolean isShowLoading) {
        try {
            isSummary = isShowLoading;
            new ChargingService(getActivity()).service(1).setIsShowLoading(isShowLoading).bookingNo(bundle.getString("booking_no")).response(this::onCreateDataCharging);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCreateDataCharging(ClassCharging.chargingData data) {
        try {
            // A failed reply shows a warning whose only action closes the whole activity; a
            // successful one goes on to the summary only when isSummary is true.
            if (!data.success) {
                new CustomizeDialog.ShowDialog(getActivity()).setType(CustomizeDialog.WARNING).setTitle(getResources().getString(R.string.warning)).setContent(data.message).isHideCancel().onClickListener(() -> {
                    if (getActivity() != null) getActivity().finish();
                }).show();
            }else if (isSummary) gotoSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the fragment is in the background; onResume restarts it only
        // through a new status reply reaching onManage and countTime.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onViewCreated, which has already called getService, so only
        // later resumes refresh.
        if (!isFirstLoad) getService();
        else isFirstLoad = false;
    }

    /**
     * Opens PleaseLockCar with the same Bundle, choosing the host interface by "step": 99 goes
     * through the charging-not-plug navigator, other steps through the walk-in navigator, both
     * with index 1.
     */
    private void onNextPageLockCar() {
        try {
            Fragment fragment = new PleaseLockCar();
            fragment.setArguments(bundle);
            if (bundle.getInt("step") == 99) {
                nextStepChargingNotPlug.nextStepNotPlug(1, fragment);
            } else next.nextWalkInNotPlug(1, fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses what the next button does from isTimeout: check-out after the countdown has expired,
     * otherwise the plug check.
     */
    private void onCheckPlugConnector(boolean s) {
        if (isTimeout) {
            onCheckOutCharging();
        } else onCheckPlugConnector();
    }

    /**
     * Asks "stations/plug_connector" whether the connector is plugged in. A success flag moves on
     * to the lock-car screen; otherwise the server's message is shown as a warning and the user
     * stays here to try again.
     */
    private void onCheckPlugConnector() {
        try {
            Map<String, String> header = HttpManager.getParamDefault(getActivity());
            header.put("connector_id", bundle.getString("connector_id"));
            new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTER).getService().Get("stations", "plug_connector", header).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        try {
                            JsonObject responseBody = Objects.requireNonNull(response.body());
                            JSONObject object = new JSONObject(responseBody.toString());
                            if (object.getBoolean("success")) onNextPageLockCar();
                            else
                                HandleResponse.onResponseMessageWarning(getActivity(), object.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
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
     * Asks the server to open the charger door, with a blocking dialog closed on both reply and
     * failure. On success the open-door button is hidden and next enables the plug check; on a
     * refusal the warning is shown and getService rebuilds the buttons from current status.
     */
    private void onOpenDoor() {
        try {
            Map<String, String> header = HttpManager.getParamDefault(getActivity());
            header.put("connector_id", bundle.getString("connector_id"));
            Http http = Http.getDialog(getContext());
            new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTER).getService().Get("charging", "open_door", header).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    http.closeDialog();
                    if (response.code() == 200) {
                        try {
                            JsonObject responseBody = Objects.requireNonNull(response.body());
                            JSONObject object = new JSONObject(responseBody.toString());
                            if (object.getBoolean("success")) {
                                binding.btnOpenDoor.setVisibility(View.GONE);
                                binding.btnNext.setEnabled(true);
                                binding.btnNext.setOnClickListener(v -> onCheckPlugConnector());
                            } else {
                                HandleResponse.onResponseMessageWarning(getActivity(), object.getString("message"));
                                getService();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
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
     * Calls the charging service with code 5 for the booking; success goes on to the camera
     * check-out, and failure shows a warning that closes the activity when dismissed.
     */
    private void onCheckOutCharging() {
        try {
            new ChargingService(getActivity()).service(5).bookingNo(bundle.getString("booking_no")).response(data -> {
                if (data.success) {
                    checkout();
                } else {
                    new CustomizeDialog.ShowDialog(getActivity()).setType(CustomizeDialog.WARNING).setTitle(getResources().getString(R.string.warning)).setContent(data.message).isHideCancel().onClickListener(() -> {
                        if (getActivity() != null) getActivity().finish();
                    }).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkout() {
        if (getActivity() != null) {
            // The camera is needed to scan for check-out. Without permission it is requested, and
            // the grant handler opens the scanner itself.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_CHECK_OUT);
            } else {
                Intent i = new Intent(getActivity(), StepScanController.class);
                // Starts the scan controller with action "3"; its result comes back under
                // SCAN_CHECK_OUT.
                i.putExtra("action", "3");
                startActivityForResult(i, SCAN_CHECK_OUT);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan for check-out is handled; cancelled scans and other request codes
        // are ignored.
        if (requestCode == SCAN_CHECK_OUT && resultCode == Activity.RESULT_OK) {
            try {
                String code = data.getStringExtra("result");
                // The "code" extra picks the service: 1, also the default when the extra is
                // absent, sends the scanned text with service code 8, any other value with code 9;
                // both replies go to onCheckOut.
                int type = data.getIntExtra("code", 1);
                if (type == 1) {
                    new ChargingService(getActivity()).service(8).bookingNo(bundle.getString("booking_no")).chargerPointOrAccessCode(code).response(this::onCheckOut);
                } else {
                    new ChargingService(getActivity()).service(9).bookingNo(bundle.getString("booking_no")).chargerPointOrAccessCode(code).response(this::onCheckOut);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CAMERA_CHECK_OUT && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // After the camera grant this opens ScanActivityResult directly, under the same
            // SCAN_CHECK_OUT code, so its result is handled by onActivityResult as well.
            startActivityForResult(new Intent(getActivity(), ScanActivityResult.class), SCAN_CHECK_OUT);
        }
    }

    private void onCheckOut(ClassCharging.chargingData data) {
        try {
            // On success a progress dialog stays up for one second before the summary opens;
            // dismissAllowingStateLoss keeps the dismissal from throwing if the fragment state has
            // already been saved.
            if (data.success) {
                CustomizeDialog dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
                dialog.show(getChildFragmentManager(), "");
                new Handler().postDelayed(() -> {
                    try {
                        dialog.dismissAllowingStateLoss();
                        gotoSummary();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1000);
            } else {
                // On failure the status is fetched again, so the buttons and countdown reflect the
                // server before the warning is read.
                getService();
                HandleResponse.onResponseMessageWarning(getActivity(), data.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens StepSummary with the same Bundle through the charging-not-plug navigator at index 3,
     * and only when "first_page_charging" is false. The navigator is cast from the activity here
     * if onAttach did not set it, which happens when "step" is not 99.
     */
    private void gotoSummary() {
        Fragment fragment = new StepSummary();
        fragment.setArguments(bundle);
        if (!bundle.getBoolean("first_page_charging")) {
            if (nextStepChargingNotPlug == null) nextStepChargingNotPlug = (onNextStepChargingNotPlug) getActivity();
            nextStepChargingNotPlug.nextStepNotPlugs(3, fragment);
        }
    }

    /**
     * Shape of the "data" object from check_status_plug; the annotations map the server's
     * snake_case keys onto these fields.
     */
    private class ConnectorData {
        @SerializedName("process_mode_id")
        public String processModeId;
        @SerializedName("more_connector")
        boolean moreConnector;
        @SerializedName("duration")
        int duration;
        @SerializedName("door_opened")
        boolean doorOpen;
    }

    /**
     * Reads the arguments early and casts the host activity to the interfaces this step uses: the
     * charging-not-plug navigator for step 99, otherwise the header updater and walk-in navigator.
     * A host that does not implement the needed interface throws ClassCastException, which the
     * catch prints and ignores, leaving the field null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            if (bundle == null) bundle = getArguments();
            if (bundle != null) {
                if (bundle.getInt("step") == 99) {
                    nextStepChargingNotPlug = (onNextStepChargingNotPlug) getActivity();
                } else {
                    updateHeader = (onUpdateHeader) getActivity();
                    next = (onNextStepWalkInNotPlug) getActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
