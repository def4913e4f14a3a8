/*
 * Shows the full detail page for one charging station and lets the user act on it. newInstance or
 * newInstanceWithDeepLink put the station id, a deep-link flag and an optional token into the
 * Intent. onCreate reads them and asks StationServices for the station's details, passing the
 * current location, and registers onSetData as the callback. onSetData builds the whole page from
 * the result: the image pager, header, navigation and favorite buttons, info rows, opening hours,
 * service modes, connector list, the additional-info link, and the scan and getting-start buttons.
 * The typeface and font sizes set in onSetData are read by the text helpers, and withDeepLink
 * decides where back navigation leads.
 */
package evcl.energyabsolute.co.th.evcl.charger.station;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.controller.CenterController;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.booking.GettingStart;
import evcl.energyabsolute.co.th.evcl.charger.map.MapClusterRenderer;
import evcl.energyabsolute.co.th.evcl.charger.map.MapLocation;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;
import evcl.energyabsolute.co.th.evcl.charger.services.station.StationServices;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import evcl.energyabsolute.co.th.evcl.databinding.ItemConnectorBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ItemOneLineBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBinding;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class StationDetails extends AppCompatActivity {
    /**
     * Alias for this, so lambdas and the anonymous listener get the Activity without qualifying
     * it.
     */
    private final Activity activity = this;
    private Config mConfig;
    /**
     * Local copy of station.isFavorite. It changes only after a favorite add or remove call
     * reports success, so the next tap picks the opposite service.
     */
    private boolean isFavoriteStation = false;
    /**
     * Request code passed with the camera permission request from the scan button.
     */
    private final int PERMISSION_CAMERA = 1;

    /**
     * withDeepLink comes from the "deepLink" extra in onCreate. isSupportAccessCode is copied from
     * the loaded station in onSetData.
     */
    boolean withDeepLink, isSupportAccessCode;
    Toolbar toolbar;
    /**
     * typeface, fontDefault and fontTitle are assigned in onSetData. Until then the text helpers
     * would pass a null typeface and a size of 0.
     */
    Typeface typeface;
    float fontDefault, fontTitle;
    /**
     * Replaced in onCreate by the "token" extra. That extra is null when the page is opened
     * through newInstance, so each use below falls back to "".
     */
    String token = "";

    /**
     * Defaults only; onCreate overwrites both fields from the launching Intent.
     */
    public StationDetails() {
        this.withDeepLink = false;
        this.token = "";
    }

    /**
     * Opens the page without a deep link or token. If no activity can be started, the
     * ActivityNotFoundException is only logged.
     */
    public static void newInstance(Context context, String stationId) {
        try {
            Intent mInstance = new Intent(context, StationDetails.class);
            mInstance.putExtra("id", stationId);
            mInstance.putExtra("deepLink", false);
            context.startActivity(mInstance);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deep-link launch: it also carries the token and catches any exception. Backing out of a page
     * opened this way opens CenterController before finishing.
     */
    public static void newInstanceWithDeepLink(Context context, String stationId, String token) {
        try {
            Intent mInstance = new Intent(context, StationDetails.class);
            mInstance.putExtra("id", stationId);
            mInstance.putExtra("deepLink", true);
            mInstance.putExtra("token", token);
            context.startActivity(mInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls find nothing.
        setContentView(R.layout.layout_station_details);
        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The action bar title is blanked because the toolbarName TextView inside the
                // toolbar shows the station name instead.
                getSupportActionBar().setTitle("");
            }
            mConfig = new Config(activity);
            Intent intent = getIntent();
            String stationId = intent.getStringExtra("id");
            // getStringExtra returns null when the extra is absent, so token may be null here.
            token = intent.getStringExtra("token");
            withDeepLink = intent.getBooleanExtra("deepLink", false);
            // Builds a detail request for stationId, using the current location and the token (or
            // "" when it is null), with authentication. Its result is delivered to onSetData.
            new StationServices(activity).service(StationServices.DETAIL).currentLatLng(MapLocation.getCurrent()).stationId(stationId).publicToken(token != null ? token : "").isAuthentication().response((ServiceCallback.StationDetail) this::onSetData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSetData(ClassStation.data station) {
        try {
            // A failed lookup leaves the page at once through onBackPressed, which also handles
            // the deep-link case.
            if (!station.success) {
                onBackPressed();
                return;
            }
            // One pager page per picture path. The indicator is bound to the pager after its
            // adapter is set, so it reflects that page count.
            PagerImages images = new PagerImages(activity, station.pictures);
            ViewPager viewImage = findViewById(R.id.view_image);
            viewImage.setAdapter(images);
            CircleIndicator indicator = findViewById(R.id.view_indicator);
            indicator.setViewPager(viewImage);

            // These must be set before the first text or textTitle call below, since those helpers
            // read them.
            fontDefault = 14;
            fontTitle = 16;
            typeface = CustomFont.getTypeFace(activity);

            TextView txtToolbar = toolbar.findViewById(R.id.toolbarName);
            txtToolbar.setText(station.stationName);
            CustomFont.setFontTextViewBold(txtToolbar, typeface, fontTitle);
            toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());

            Button btnGettingStart = findViewById(R.id.btnGettingStart);
            CustomFont.setFontButton(btnGettingStart, typeface, fontDefault);
            // The button is made visible only when statusId equals "1". Any other value leaves the
            // layout's own visibility. A null statusId throws here, and the outer catch skips the
            // rest of the setup.
            if (station.statusId.equals("1")) {
                btnGettingStart.setVisibility(View.VISIBLE);
            }

            // This inner try catches only a ClassCastException from the FloatingActionButton
            // lookup.
            try {
                isSupportAccessCode = station.supportAccessCode;
                FloatingActionButton scanCode = findViewById(R.id.scan);
                scanCode.setOnClickListener(v -> {
                    // Without login, the 401 handler is called instead. Without camera permission,
                    // the tap only requests it and does not open the scanner, so the user must tap
                    // again once it is granted.
                    if (mConfig.isLogin()) {
                        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                        } else {
                            // The scanner gets action "1", the station's access-code flag and the
                            // token (or "" when it is null).
                            Intent stepScan = new Intent(activity, StepScanController.class);
                            stepScan.putExtra("action", "1");
                            stepScan.putExtra("access_code", station.supportAccessCode);
                            stepScan.putExtra("token", token != null ? token : "");
                            startActivity(stepScan);
                        }
                    } else {
                        HandleResponse.onResponseHttp(activity, 401, "");
                    }
                });
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            // Show the toolbar title only while the app bar is fully collapsed
            AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
                // isShow remembers whether the title was last shown, so GONE is set only on the
                // transition out of the collapsed state. -1 in scrollRange means the range has not
                // been read yet.
                boolean isShow = false;
                int scrollRange = -1;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (scrollRange == -1) {
                        // The total scroll range is read once, on the first callback, and reused
                        // after that.
                        scrollRange = appBarLayout.getTotalScrollRange();
                    }
                    // verticalOffset runs from 0 (expanded) down to -scrollRange (collapsed). For
                    // example, with a range of 300, an offset of -300 gives 0, so the title shows.
                    // A later offset of -120 gives 180, so the title is hidden once.
                    if (scrollRange + verticalOffset == 0) {
                        isShow = true;
                        txtToolbar.setVisibility(View.VISIBLE);
                    } else if (isShow) {
                        isShow = false;
                        txtToolbar.setVisibility(View.GONE);
                    }
                }
            });

            // The text and textTitle helpers apply the custom typeface and size before setting the
            // text.
            textTitle(R.id.stationName, station.stationName);
            text(R.id.category, station.category);
            // Low-priority stations get their category text in red; otherwise the layout color
            // stays.
            if (station.isLowPriority) {
                textColor(R.id.category, Color.RED);
            }
            text(R.id.distance, station.distance);

            // These two labels only get the custom font; their text comes from the layout.
            text(R.id.lblNavigation);
            text(R.id.lblFavorite);
            text(R.id.status, station.status);
            ImageView icStatus = findViewById(R.id.icStatus);
            // statusId is parsed as an int to pick the marker image. A non-numeric value throws
            // NumberFormatException, caught by the outer catch, which leaves everything after this
            // line unset.
            icStatus.setImageResource(MapClusterRenderer.getMarkerIMG(Integer.parseInt(station.statusId)));

            LinearLayout btnNavigation = findViewById(R.id.navigation);
            btnNavigation.setOnClickListener(view -> {
                try {
                    // Builds a maps URL with saddr set to the device's current position and daddr
                    // set to the station's coordinates, then opens it with ACTION_VIEW. If no app
                    // can handle it, the failure is only logged.
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?saddr=" + MapLocation.getCurrent().latitude + "," + MapLocation.getCurrent().longitude + "&daddr=" + station.latitude + "," + station.longitude);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });

            // Only the favorite state sets an icon here. Otherwise the layout's own icon stays.
            isFavoriteStation = station.isFavorite;
            LinearLayout btnFavorite = findViewById(R.id.favorite);
            ImageView icFavorite = findViewById(R.id.icFavorite);
            if (isFavoriteStation) {
                icFavorite.setImageResource(R.drawable.ic_favorite);
            }
            // The service is chosen from the current isFavoriteStation. The flag and icon flip
            // only when the call returns true, so a failed call leaves both unchanged.
            btnFavorite.setOnClickListener(v -> {
                if (isFavoriteStation) {
                    new StationServices(activity).service(StationServices.FAVORITE_REMOVE).isAuthentication().stationId(station.stationId).response((ServiceCallback.StationFavorite) res -> {
                        if (res) {
                            isFavoriteStation = false;
                            icFavorite.setImageResource(R.drawable.ic_not_favorite);
                        }
                    });
                } else {
                    new StationServices(activity).service(StationServices.FAVORITE_ADD).isAuthentication().stationId(station.stationId).response((ServiceCallback.StationFavorite) res -> {
                        if (res) {
                            isFavoriteStation = true;
                            icFavorite.setImageResource(R.drawable.ic_favorite);
                        }
                    });
                }
            });

            LinearLayout layoutInformation = findViewById(R.id.information);
            // Three rows built by view(): address, facilities (the noFacilities string when null
            // or empty), and phone.
            layoutInformation.addView(view(R.drawable.ic_marker, station.address));
            String nFacilities = station.facilities != null && !station.facilities.isEmpty() ? station.facilities : getResources().getString(R.string.noFacilities);
            layoutInformation.addView(view(R.drawable.ic_tag, nFacilities));
            layoutInformation.addView(view(R.drawable.ic_phone, station.phone));

            // The opening-hours row is inflated without a parent and appended to the information
            // list after its sub-rows are built. Its text turns red when workDayOpen is false.
            ItemOneLineBinding txtClock = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_one_line, null, false);
            if (!station.workDayOpen) {
                txtClock.text.setTextColor(Color.parseColor("#FF0000"));
            }
            txtClock.setDrawableLeft(drawable(R.drawable.ic_clock));
            txtClock.setMessage(station.workDayMessage);
            txtClock.setDrawableRight(drawable(R.drawable.ic_arrow_down));
            // One left/right sub-row per work day. Only the first gets style "B" and black text;
            // the rest get "N". The expand listener is attached only when at least one day exists,
            // so an empty list shows the down arrow with no tap action.
            if (station.workDays.size() > 0) {
                for (int i = 0; i < station.workDays.size(); i++) {
                    ItemTextLeftRightBinding bindingSub = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_text_left_right, null, false);
                    bindingSub.setMessageLeft(station.workDays.get(i).name);
                    bindingSub.setMessageRight(station.workDays.get(i).time);
                    if (i == 0) {
                        bindingSub.setStyle("B");
                        bindingSub.txtLeft.setTextColor(Color.parseColor("#000000"));
                        bindingSub.txtRight.setTextColor(Color.parseColor("#000000"));
                    } else {
                        bindingSub.setStyle("N");
                    }
                    txtClock.layoutContent.addView(bindingSub.getRoot());
                }
                // Toggles the sub-list. Collapsed shows workDayMessage with a down arrow; expanded
                // shows workDayStatus with an up arrow.
                txtClock.layoutRight.setOnClickListener(view -> {
                    if (txtClock.subLayout.getVisibility() == View.VISIBLE) {
                        txtClock.subLayout.setVisibility(View.GONE);
                        txtClock.setDrawableRight(drawable(R.drawable.ic_arrow_down));
                        txtClock.setMessage(station.workDayMessage);
                    } else {
                        txtClock.subLayout.setVisibility(View.VISIBLE);
                        txtClock.setDrawableRight(drawable(R.drawable.ic_arrow_up));
                        txtClock.setMessage(station.workDayStatus);
                    }
                });
            }
            layoutInformation.addView(txtClock.getRoot());

            // Font-only calls: the labels and the three mode rows keep their layout text unless a
            // mode below overwrites it.
            textTitle(R.id.lblServiceRate);
            LinearLayout layoutModeOne = findViewById(R.id.selectedModeOne);
            TextView txtModeOne = findViewById(R.id.txtModeOne);
            text(R.id.txtModeOne);

            LinearLayout layoutModeTwoThree = findViewById(R.id.selectedModeTwoThree);
            TextView txtModeTwoThree = findViewById(R.id.txtModeTwoThree);
            text(R.id.txtModeTwoThree);

            LinearLayout layoutModeExtra = findViewById(R.id.selectedExtra);
            TextView txtModeExtra = findViewById(R.id.txtExtraService);
            text(R.id.txtExtraService);

            // All three mode rows are hidden first and then reopened per mode. With an empty list,
            // only mode one reappears, showing comingSoon with its arrow hidden and no click
            // listener.
            layoutModeOne.setVisibility(View.GONE);
            layoutModeTwoThree.setVisibility(View.GONE);
            layoutModeExtra.setVisibility(View.GONE);
            List<ClassStation.processMode> pMode = station.processModes;
            if (pMode.size() == 0) {
                layoutModeOne.setVisibility(View.VISIBLE);
                txtModeOne.setText(getResources().getString(R.string.comingSoon));
                findViewById(R.id.icArrowModeOne).setVisibility(View.GONE);
            }
            // Each string id is mapped to an int. Ids other than "0" to "3" stay -1, match no case
            // and are skipped. Modes 2 and 3 share one row, so when both are present the later one
            // in the list sets the row's text and click target.
            for (ClassStation.processMode processMode : pMode) {
                int pMId = -1;
                switch (processMode.processModeId) {
                    case "0":
                        pMId = 0;
                        break;
                    case "1":
                        pMId = 1;
                        break;
                    case "2":
                        pMId = 2;
                        break;
                    case "3":
                        pMId = 3;
                        break;
                }
                switch (pMId) {
                    case 0:
                        layoutModeExtra.setVisibility(View.VISIBLE);
                        txtModeExtra.setText(processMode.processModeName);
                        // The enhanced-for variable is effectively final, so each listener
                        // captures its own processMode. Mode 0 opens ExtendedInformation with type
                        // 2; the other rows use type 1.
                        layoutModeExtra.setOnClickListener(view -> ExtendedInformation.newInstance(activity, 2, station.stationId, processMode.processModeId, processMode.processModeName));
                        break;
                    case 1:
                        layoutModeOne.setVisibility(View.VISIBLE);
                        txtModeOne.setText(processMode.processModeName);
                        layoutModeOne.setOnClickListener(view -> ExtendedInformation.newInstance(activity, 1, station.stationId, processMode.processModeId, processMode.processModeName));
                        break;
                    case 2:
                    case 3:
                        layoutModeTwoThree.setVisibility(View.VISIBLE);
                        txtModeTwoThree.setText(processMode.processModeName);
                        layoutModeTwoThree.setOnClickListener(view -> ExtendedInformation.newInstance(activity, 1, station.stationId, processMode.processModeId, processMode.processModeName));
                        break;
                }
            }
            textTitle(R.id.lblConnector);
            // i counts connectors as they are added, so the divider code can tell when it reaches
            // the last one (size).
            int i = 0, size;
            LinearLayout lConnector = findViewById(R.id.layoutConnector);
            Typeface typeFace = CustomFont.getTypeFace(activity);
            size = station.listConnectors.size();
            for (ClassStation.listConnector data : station.listConnectors) {
                i++;
                ItemConnectorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_connector, null, false);
                CustomFont.setFontTextViewBold(binding.connectorName, typeFace, 14);
                CustomFont.setFontTextView(binding.power, typeFace, 14);
                CustomFont.setFontTextView(binding.status, typeFace, 14);
                CustomFont.setFontTextView(binding.description, typeFace, 14);
                int connectorId = -1;
                // A null type id is replaced with "" on the data object, because a switch on a
                // null String throws NullPointerException.
                if (data.connectorTypeId == null) {
                    data.connectorTypeId = "";
                }
                // Type ids "1", "2" and "3" map to icon indexes 0, 1 and 2. Any other id leaves
                // the connector image as inflated.
                switch (data.connectorTypeId) {
                    case "1":
                        connectorId = 0;
                        break;
                    case "2":
                        connectorId = 1;
                        break;
                    case "3":
                        connectorId = 2;
                        break;
                }
                switch (connectorId) {
                    case 0:
                        // Each known type has a green icon for an available charger and a gray one
                        // otherwise.
                        if (data.chargerAvailable) {
                            binding.connector.setImageResource(R.drawable.ic_connector_type_1_green);
                        } else {
                            binding.connector.setImageResource(R.drawable.ic_connector_type_1_gray);
                        }
                        break;
                    case 1:
                        if (data.chargerAvailable) {
                            binding.connector.setImageResource(R.drawable.ic_connector_type_2_green);
                        } else {
                            binding.connector.setImageResource(R.drawable.ic_connector_type_2_gray);
                        }
                        break;
                    case 2:
                        if (data.chargerAvailable) {
                            binding.connector.setImageResource(R.drawable.ic_connector_ccs_2_green);
                        } else {
                            binding.connector.setImageResource(R.drawable.ic_connector_ccs_2_gray);
                        }
                        break;
                }
                // Shows "-" when the type name is null; otherwise "type (charger type)". For
                // example, "Type 2" and "AC" give "Type 2 (AC)". A null chargerTypeName is
                // concatenated as the text "null".
                String connectorName = data.connectorTypeName == null ? "-" : data.connectorTypeName + " (" + data.chargerTypeName + ")";
                binding.connectorName.setText(connectorName);
                binding.power.setText(data.dischargeElectricity);
                binding.status.setVisibility(View.VISIBLE);
                binding.status.setText(data.status);
                // Unavailable connectors get red status text.
                if (!data.chargerAvailable) {
                    binding.status.setTextColor(Color.parseColor("#FF0000"));
                }
                // The description view is shown only for non-null, non-empty text.
                if (data.description != null && !data.description.isEmpty()) {
                    binding.description.setVisibility(View.VISIBLE);
                    binding.description.setText(data.description);
                }

                lConnector.addView(binding.getRoot());

                // Divider between connectors, not after the last one
                if (i != size) {
                    // A 2-pixel, full-width strip. With three connectors, i reaches 1 and 2 before
                    // size, so two dividers are added.
                    FrameLayout f = new FrameLayout(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    f.setLayoutParams(params);
                    f.setBackgroundColor(Color.parseColor("#4DCCCCCC"));
                    lConnector.addView(f);
                }
            }
            // With no connectors, the coming-soon text replaces the connector list.
            if (station.listConnectors.size() == 0) {
                TextView t = findViewById(R.id.connectorTypeComingSoon);
                CustomFont.setFontTextView(t, typeFace, fontDefault);
                t.setVisibility(View.VISIBLE);
                lConnector.setVisibility(View.GONE);
            }
            textTitle(R.id.lblAdditional);
            LinearLayout layoutAdditional = findViewById(R.id.layoutAdditional);
            // With no connectors, the additional row shows comingSoon with no arrow or action.
            // Otherwise it links to ExtendedInformation with type 0 for this station.
            ItemOneLineBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_one_line, null, false);
            if (station.listConnectors.size() == 0) {
                bindingView.setMessage(getResources().getString(R.string.comingSoon));
            } else {
                bindingView.setMessage(getResources().getString(R.string.allChargerInStation));
                bindingView.setDrawableRight(drawable(R.drawable.ic_arrow_forward));
                bindingView.layoutRight.setOnClickListener(view -> ExtendedInformation.newInstance(activity, 0, station.stationId));
            }
            layoutAdditional.addView(bindingView.getRoot());

            // Attached last, so the listener exists only if every earlier step ran without
            // throwing. Without login, the 401 handler is called; with login, the station fields
            // and token (or "") go to GettingStart in a Bundle.
            btnGettingStart.setOnClickListener(v -> {
                if (mConfig.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", GettingStart.START);
                    bundle.putString("station_id", station.stationId);
                    bundle.putString("station_name", station.stationName);
                    bundle.putString("description", station.description);
                    bundle.putBoolean("can_be_walk_in", station.canBeWalkIn);
                    bundle.putBoolean("support_access_code", station.supportAccessCode);
                    bundle.putBoolean("can_be_reserve", station.canBeReserve);
                    bundle.putString("token", token != null ? token : "");
                    GettingStart.newInstance(activity, bundle);
                } else {
                    HandleResponse.onResponseHttp(activity, 401, "");
                }
            });
        } catch (Exception e) {
            // Any failure while building the page is only logged, and the page stays partly
            // filled.
            e.printStackTrace();
        }
    }

    /**
     * Only a ClassCastException is caught here. A missing view's NullPointerException reaches the
     * caller's catch.
     */
    private void textColor(int id, int color) {
        try {
            TextView txt = findViewById(id);
            txt.setTextColor(color);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a detached one-line row with a left icon and a message. The caller adds it to a
     * parent.
     */
    private View view(int id, String msg) {
        ItemOneLineBinding bind = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_one_line, null, false);
        bind.setDrawableLeft(drawable(id));
        bind.setMessage(msg);
        return bind.getRoot();
    }

    /**
     * Applies the regular font and fontDefault to the view's existing text. Depends on onSetData
     * having set the typeface first.
     */
    private void text(int id) {
        try {
            CustomFont.setFontTextView((TextView) findViewById(id), typeface, fontDefault);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Regular font and fontDefault, then replaces the text.
     */
    private void text(int id, String txt) {
        try {
            TextView txtView = findViewById(id);
            CustomFont.setFontTextView(txtView, typeface, fontDefault);
            txtView.setText(txt);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bold font at fontTitle, keeping the view's existing text.
     */
    private void textTitle(int id) {
        try {
            CustomFont.setFontTextViewBold((TextView) findViewById(id), typeface, fontTitle);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bold font at fontTitle, then replaces the text.
     */
    private void textTitle(int id, String txt) {
        try {
            TextView txtView = findViewById(id);
            CustomFont.setFontTextViewBold(txtView, typeface, fontTitle);
            txtView.setText(txt);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only delegates to super; the camera grant result is not acted on in this class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // A deep-link launch has no previous screen of the app to return to, so CenterController
        // is started before this page finishes. finish runs in both cases.
        if (withDeepLink) {
            CenterController.start(activity);
        }
        finish();
    }

    /**
     * Pager over image paths. Each page loads one path, prefixed with the API base URL.
     */
    public class PagerImages extends PagerAdapter {
        private final List<String> mLists;
        private final LayoutInflater mInflater;

        /**
         * The list is kept as given and read on every getCount and instantiateItem call.
         */
        PagerImages(Context context, List<String> data) {
            mLists = data;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without attaching, added to the container below, and returned
            // as its own key, which isViewFromObject compares by identity.
            final View v = mInflater.inflate(R.layout.media_image, container, false);
            ImageView image = v.findViewById(R.id.image);
            try {
                // Full-size params and FIT_XY stretch the image over the page. Any failure here is
                // logged, and the image keeps its inflated layout.
                final ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                image.setLayoutParams(lp);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The URL is Config.apiURL() plus the stored path. Picasso loads it into the
            // ImageView.
            String url = Config.apiURL() + mLists.get(position);
            Picasso.get().load(url).into(image);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the media_image root to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            container.removeView((ConstraintLayout) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object returned by instantiateItem is the page view itself, so identity
            // comparison matches them.
            return view == object;
        }

    }

}
