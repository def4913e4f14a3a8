/*
 * Walk-in screen that takes a charger's QR code or access code from tabbed pages and routes the
 * user onward. init fills a pager with a QR scanner page and, unless the caller opts out, an
 * access-code page; both report back through UpdateResults.onResult. Without an "action_intent"
 * extra, the code is looked up with PreBookingService, and the reply opens either
 * ChargingController for an existing booking or GettingStart with a start action. With that extra,
 * the code and booking number are posted to a checkout endpoint, and the HTTP result is returned
 * to the caller. A shared bundle, seeded from the "data" extra, collects the lookup fields before
 * the next screen is opened.
 */
package evcl.energyabsolute.co.th.evcl.charger.services;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.center.library.scan.AccessCode;
import evcl.energyabsolute.co.th.evcl.center.library.scan.QRScannerGoogleVision;
import evcl.energyabsolute.co.th.evcl.center.library.scan.ScanQRCode;
import evcl.energyabsolute.co.th.evcl.center.library.scan.UpdateResults;
import evcl.energyabsolute.co.th.evcl.charger.booking.GettingStart;
import evcl.energyabsolute.co.th.evcl.charger.charging.ChargingController;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.PreBookingService;
import evcl.energyabsolute.co.th.evcl.databinding.TabLayoutWithToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanOrAccessCode extends AppCompatActivity
        implements UpdateResults {
    /**
     * The activity itself, held as an Activity for the services, dialogs and starter methods that
     * take one.
     */
    private final Activity activity = this;
    /**
     * Tab titles, index-aligned with listFragment; both lists are filled only through
     * PagerAdapter.addPager.
     */
    private final List<String> listTitle = new ArrayList<>();
    private final List<Fragment> listFragment = new ArrayList<>();
    private TabLayoutWithToolbarBinding B;
    /**
     * Carries the caller's "data" extras plus the fields written by a successful lookup; it is
     * handed whole to the next screen.
     */
    private Bundle bundle;
    /**
     * The launching intent; its extras choose which tabs appear, which flow onResult takes and
     * which booking is checked out.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B = DataBindingUtil.setContentView(activity, R.layout.tab_layout_with_toolbar);
        try {
            intent = getIntent();
            B.toolbarName.setText(getResources().getString(R.string.walkIn));
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(view -> onBackPressed());

            bundle = intent.getBundleExtra("data");
            // Without a "data" extra the bundle starts empty, so later puts never hit null.
            if (bundle == null) {
                bundle = new Bundle();
            }
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            B.pager.clearAnimation();
            PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
            adapter.addPager(new QRScannerGoogleVision(), getResources().getString(R.string.scanQRCode));
            // The access-code tab defaults to shown; only an explicit false leaves the scanner as
            // the single page.
            if (intent.getBooleanExtra("access_code", true)) {
                adapter.addPager(new AccessCode(), getResources().getString(R.string.accessCode));
            }
            B.pager.setAdapter(adapter);
            B.tabLayout.setupWithViewPager(B.pager);

            // The tab strip's child count equals the number of pages added, so index j lines up
            // with listTitle and getTabAt(j).
            ViewGroup group = (ViewGroup) B.tabLayout.getChildAt(0);
            final Typeface typeFace = CustomFont.getTypeFace(activity);
            // Each tab's default label is replaced by a TextView in the app typeface at 14sp, with
            // the title from listTitle.
            for (int j = 0, s = group.getChildCount(); j < s; j++) {
                final TextView tv = new TextView(activity);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                tv.setTypeface(typeFace);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setText(listTitle.get(j));

                // requireNonNull turns a missing tab into an exception, which the surrounding
                // catch logs.
                Objects.requireNonNull(B.tabLayout.getTabAt(j)).setCustomView(tv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(int type, String resultValue) {
        try {
            String action = intent.getStringExtra("action_intent");
            action = action == null ? "" : action;
            if (action.isEmpty()) {
                if (type == 1) {
                    onCheckQRCode(resultValue);
                } else {
                    onCheckAccessCode(resultValue);
                }
            } else {
                if (type == 1) {
                    onCheckoutQRCode(resultValue);
                } else {
                    onCheckoutAccessCode(resultValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region Scan QR Code/Access Code
    private void onCheckQRCode(String qrCode) {
        try {
            // Looks up the charger by its scanned point name; the reply is handled asynchronously
            // in the callback.
            new PreBookingService(activity).chargerPointName(qrCode).response((ServiceCallback.ScanQrCode) code -> {
                if (code.success) {
                    ClassPreBooking.dataAccessCode data = code.data;
                    // Station name, description and parking lot are stored for both outcomes
                    // below.
                    bundle.putString("station_name", data.stationName);
                    bundle.putString("description", data.description);
                    bundle.putString("parking_lot", data.parkingLot);

                    // An existing booking goes to the charging screen with its booking number,
                    // plug, check-in, charging and expiry state.
                    if (data.haveBooking) {//--- Charging
                        bundle.putString("booking_no", data.bookingNo);
                        bundle.putBoolean("check_in", data.checkIn);
                        bundle.putBoolean("plug", data.plug);
                        bundle.putString("connector_id", data.connectorId);
                        bundle.putBoolean("more_connector", data.moreConnector);
                        bundle.putBoolean("isCharging", data.isCharging);
                        bundle.putBoolean("isExpired", data.isExpired);

                        ChargingController.newInstance(activity, bundle);
                    } else {//--- Start
                        bundle.putString("station_id", data.stationId);
                        bundle.putString("charger_id", data.chargerId);

                        int action;
                        // With several connectors, action 4 sends the user to choose one, so no
                        // connector or process mode is stored. With a single connector, the plug
                        // state picks action 2 (plugged) or 3 (not plugged).
                        if (data.moreConnector) {
                            action = 4;
                        } else {
                            bundle.putString("connector_id", data.connectorId);
                            bundle.putString("parking_lot", data.parkingLot);
                            bundle.putString("process_mode_id", data.processModeId);

                            if (data.plug) {
                                action = 2;//---Cable plug
                            } else {
                                action = 3;//---Not cable plug
                            }
                        }
                        bundle.remove("action");
                        // Replaces any "action" value that came in with the caller's bundle.
                        bundle.putInt("action", action);
                        GettingStart.newInstance(activity, bundle);
                    }
                    // The screen closes after either successful route, so back navigation skips
                    // the scanner.
                    finish();
                } else {
                    // A failed lookup keeps the screen open and shows the server message.
                    onMessageWarning(code.message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Warning dialog with only a confirm button. Confirming resumes the camera on the first page,
     * which relies on that page, the QR scanner, being a ScanQRCode; a failed cast is caught and
     * logged.
     */
    private void onMessageWarning(final String msg) {
        try {
            final String title = getResources().getString(R.string.warning);
            new CustomizeDialog.ShowDialog(activity)
                    .setType(CustomizeDialog.WARNING)
                    .setTitle(title)
                    .setContent(msg)
                    .isHideCancel()
                    .onClickListener(() -> {
                        try {
                            ((ScanQRCode) listFragment.get(0)).onResumeCamera();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same routing as onCheckQRCode, but the lookup is by typed access code; the bundle keys and
     * action numbers must stay in step with that method.
     */
    private void onCheckAccessCode(String accessCode) {
        try {
            // The reply uses the same dataAccessCode shape as the QR lookup.
            new PreBookingService(activity).accessCode(accessCode).response((ServiceCallback.AccessCode) code -> {
                if (code.success) {
                    ClassPreBooking.dataAccessCode data = code.data;
                    bundle.putString("station_name", data.stationName);
                    bundle.putString("description", data.description);
                    bundle.putString("parking_lot", data.parkingLot);

                    if (data.haveBooking) {//---Charging
                        bundle.putString("booking_no", data.bookingNo);
                        bundle.putBoolean("check_in", data.checkIn);
                        bundle.putBoolean("plug", data.plug);
                        bundle.putString("connector_id", data.connectorId);
                        bundle.putBoolean("more_connector", data.moreConnector);
                        bundle.putBoolean("isCharging", data.isCharging);
                        bundle.putBoolean("isExpired", data.isExpired);

                        ChargingController.newInstance(activity, bundle);
                    } else {//---Start
                        bundle.putString("station_id", data.stationId);
                        bundle.putString("charger_id", data.chargerId);

                        int action;
                        if (data.moreConnector) {
                            action = 4;
                        } else {
                            bundle.putString("connector_id", data.connectorId);
                            bundle.putString("parking_lot", data.parkingLot);
                            bundle.putString("process_mode_id", data.processModeId);

                            if (data.plug) {
                                action = 2;//---Cable plug
                            } else {
                                action = 3;//---Not cable plug
                            }
                        }
                        bundle.remove("action");
                        bundle.putInt("action", action);
                        GettingStart.newInstance(activity, bundle);
                    }
                    finish();
                } else {
                    onMessageWarning(code.message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Checkout Scan
    private void onCheckoutQRCode(String qrCode) {
        try {
            //region Pram
            String bookingId = intent.getStringExtra("booking_no");
            Map<String, String> map = new HashMap<>();
            // String concatenation turns a missing booking_no extra into the text "null" rather
            // than a null map value.
            map.put("booking_no", "" + bookingId);
            map.put("charger_point_name", "" + qrCode);
            //endregion

            final Http http = Http.getDialog(activity);
            new HttpManager(activity).isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .POST("charging", "scan_check_out", HttpManager.getMultiParam(activity), map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            http.closeDialog();
                            Intent returnIntent = new Intent();
                            // The HTTP status is always returned. success and message are added
                            // only for a 200 whose body parses as JSON with both keys.
                            returnIntent.putExtra("code", response.code());
                            if (response.code() == 200) {
                                try {
                                    JsonObject jsonObject = Objects.requireNonNull(response.body());
                                    JSONObject object = new JSONObject(jsonObject.toString());

                                    boolean success = object.getBoolean("success");
                                    String message = object.getString("message");

                                    returnIntent.putExtra("success", success);
                                    returnIntent.putExtra("message", message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The activity result is RESULT_OK for every HTTP response, so the
                            // caller must inspect "code" and "success" to learn the outcome.
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checkout by access code: same request shape and result handling as onCheckoutQRCode, posted
     * to charging/access_check_out with the typed code.
     */
    private void onCheckoutAccessCode(String accessCode) {
        try {
            //region Pram
            String bookingId = intent.getStringExtra("booking_no");
            Map<String, String> map = new HashMap<>();
            map.put("access_code", "" + accessCode);
            map.put("booking_no", "" + bookingId);
            //endregion

            final Http http = Http.getDialog(activity);
            new HttpManager(activity).isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .POST("charging", "access_check_out", HttpManager.getMultiParam(activity), map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                            http.closeDialog();
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("code", response.code());
                            if (response.code() == 200) {
                                try {
                                    JsonObject jsonObject = Objects.requireNonNull(response.body());
                                    JSONObject object = new JSONObject(jsonObject.toString());

                                    boolean success = object.getBoolean("success");
                                    String message = object.getString("message");

                                    returnIntent.putExtra("success", success);
                                    returnIntent.putExtra("message", message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // As with the QR checkout, RESULT_OK is set for any HTTP response, and
                            // the caller reads "code" and "success".
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            http.closeDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
            // state; the other page is held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in init rather than creating one, so the page index
            // matches the listFragment entry that onMessageWarning reads.
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        /**
         * Appends the page and its title together, keeping the two lists the same length for the
         * tab labelling loop in init.
         */
        private void addPager(Fragment v, String title) {
            listFragment.add(v);
            listTitle.add(title);
        }
    }
}
