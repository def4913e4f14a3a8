/*
 * Shows a Google Map of charging stations with clustered markers and a bottom sheet that lists
 * nearby stations. onViewCreated sets up the sheet and buttons, asks for the map asynchronously,
 * then reads the last known location. A location fix stores the current position and the visible
 * bounds in MapLocation, then fires two StationServices requests: NEAR_BY fills the bottom sheet
 * and LIST rebuilds the cluster markers. When the camera comes to rest after a gesture, a
 * developer animation or the my-location button, the location step runs again, so panning
 * refreshes both. Permission results restart the activity for location and open scanning for the
 * camera.
 */
package evcl.energyabsolute.co.th.evcl.charger.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.clustering.ClusterManager;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.ChargerInterface;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.filter.FilterStation;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;
import evcl.energyabsolute.co.th.evcl.charger.services.station.MarkerDrawable;
import evcl.energyabsolute.co.th.evcl.charger.services.station.StationServices;
import evcl.energyabsolute.co.th.evcl.charger.station.AdapterStation;
import evcl.energyabsolute.co.th.evcl.charger.station.SearchStation;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetails;
import evcl.energyabsolute.co.th.evcl.charger.station.StationDetailsOCPI;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import evcl.energyabsolute.co.th.evcl.databinding.MapChargerControllerBinding;

import java.util.HashMap;
import java.util.Map;

public class MapChargerController extends Fragment
        implements OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraMoveCanceledListener {

    /**
     * Set in onCreateView; every handler below dereferences it, so all of them assume the view
     * exists.
     */
    private MapChargerControllerBinding binding;

    private GoogleMap googleMap;

    /**
     * Stays null until register runs, which is why onResume checks it.
     */
    private BottomSheetBehavior<View> behavior;

    /**
     * Remembers the last callback added, so onCreateBottomSheet can replace it instead of stacking
     * a new one on each nearby response.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback;

    /**
     * PERMISSION_LOCATION and FILTER share the value 1, but they arrive through different
     * callbacks (onRequestPermissionsResult and onActivityResult), so they never collide.
     */
    private final int PERMISSION_LOCATION = 0x01;
    private final int PERMISSION_CAMERA = 0x02;
    private final int FILTER = 0x01;

    /**
     * Ensures the camera jumps to the user only on the first fix; later fixes leave the user's
     * view where it is.
     */
    private boolean mFirstLoad = false;
    /**
     * Set when a gesture or a developer animation starts a camera move; while it is true, every
     * camera idle reloads stations.
     */
    private boolean startMovingCamera = false;
    /**
     * One-shot flag set by the my-location button; the next camera idle reloads once and then
     * clears it.
     */
    private boolean updateSelfLocation = false;
    private ChargerInterface.onRequestGPS requestGPS;
    private ClusterManager<ItemStation> mClusterManager;
    /**
     * Maps a station id (the marker title) to its data for the info window; a repeated id keeps
     * the last entry.
     */
    private final Map<String, ClassStation.data> mapStation = new HashMap<>();
    private Config mConfig;

    public MapChargerController() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_charger_controller, container, false);
        mConfig = new Config(getActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // Any exception stops the steps that follow. register must run first, because it sets
            // behavior, which the nearby response later uses.
            register();
            onCreateGoogleMap();
            onAction();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void register() {
        try {

            behavior = BottomSheetBehavior.from(binding.bottomSheet);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.listNearby.setLayoutManager(linearLayoutManager);
            binding.listNearby.setHasFixedSize(true);
            binding.listNearby.setItemViewCacheSize(20);

            if (getActivity() != null) {

                // Without location permission, a peek height of 0 hides the sheet and the map is
                // stretched to fill the parent.
                if (!hasLocationPermission()) {

                    behavior.setPeekHeight(0);
                    CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    binding.layoutMap.setLayoutParams(layoutParams);

                }

            }

            binding.scan.setOnClickListener(view -> {
                // When logged out, HandleResponse receives a 401 and treats it like an
                // unauthorized server response. Otherwise scanning opens with action "1", the same
                // way the camera permission result does.
                if (mConfig.isLogin()) {
                    if (getActivity() != null) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                        } else {
                            Intent intent = new Intent(getActivity(), StepScanController.class);
                            intent.putExtra("action", "1");
                            startActivity(intent);
                        }
                    }
                } else {
                    HandleResponse.onResponseHttp(getActivity(), 401, "");
                }

            });

            binding.search.setOnClickListener(view ->
                    startActivity(new Intent(getActivity(), SearchStation.class)));


        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void onCreateGoogleMap() {

        try {

            if (getActivity() != null) {

                // If the layout has no map fragment, neither the map nor location is set up.
                SupportMapFragment map = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

                if (map != null) {

                    map.getMapAsync(this);
                    // This runs before onMapReady has usually fired, so its location callback
                    // finds googleMap null and does nothing. The real first load comes from
                    // onMapLoaded.
                    onConnected();

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {

        try {

            this.googleMap = googleMap;


            this.googleMap.setOnMapLoadedCallback(this);
            this.googleMap.setOnCameraIdleListener(this);
            this.googleMap.setOnCameraMoveStartedListener(this);
            this.googleMap.setOnCameraMoveListener(this);
            this.googleMap.setOnCameraMoveCanceledListener(this);
            this.googleMap.getUiSettings().setMapToolbarEnabled(false);
            // Needs location permission or it throws SecurityException. The camera listeners are
            // set above it so they still work if it fails.
            this.googleMap.setMyLocationEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //=================================================Connect to Google Services==========================================================//
    @SuppressLint("MissingPermission")
    private void onConnected() {

        try {

            if (getActivity() != null) {

                if (!hasLocationPermission()) {
                    turnOnPermissionLocation();
                } else {

                    FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(getActivity());
                    // The listener is tied to the activity's lifecycle, so it is dropped if the
                    // activity stops before the fix arrives.
                    client.getLastLocation().addOnSuccessListener(getActivity(), location -> {

                        if (googleMap != null) {

                            if (location == null) {

                                // With no cached fix, the host activity is asked to turn on GPS.
                                if (requestGPS != null) {
                                    requestGPS.requestGPS();
                                }

                            } else {

                                MapLocation.setCurrent(location.getLatitude(), location.getLongitude());

                                if (!mFirstLoad) {
                                    mFirstLoad = true;
                                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(MapLocation.getCurrent(), MapLocation.getZoom());
                                    googleMap.moveCamera(update);
                                }

                                // The visible bounds are recorded after any first-load camera
                                // move, so the LIST request covers what the user now sees.
                                VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
                                LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                                MapLocation.setNortheast(latLngBounds.northeast);
                                MapLocation.setSouthwest(latLngBounds.southwest);

                                // The nearby request only needs the current position. The list
                                // request also needs the bounds stored just above.
                                onGetStationNearBy();
                                onGetListStation();
                            }

                        }


                    });

                    // A failed location read is ignored; the map keeps its previous markers.
                    client.getLastLocation().addOnFailureListener(getActivity(), error -> {
                    });

                    // The listener is replaced on each call. A click flies to the user at zoom 17
                    // and sets updateSelfLocation, so the idle after the animation reloads
                    // stations for that view.
                    binding.myLocation.setOnClickListener(view -> {

                        FusedLocationProviderClient client1 = LocationServices.getFusedLocationProviderClient(getActivity());
                        client1.getLastLocation().addOnSuccessListener(getActivity(), location -> {

                            if (location == null) {

                                if (requestGPS != null) {
                                    requestGPS.requestGPS();
                                }

                            } else {
                                updateSelfLocation = true;
                                MapLocation.setCurrent(location.getLatitude(), location.getLongitude());
                                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(MapLocation.getCurrent(), 17);
                                googleMap.animateCamera(update);
                            }

                        });

                    });
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMapLoaded() {
        // The click is only wired when location permission is granted. It then animates to the
        // user, and the resulting idle calls onConnected with googleMap now set, which loads the
        // stations.
        binding.myLocation.performClick();
        Log.d("GoogleMap", "Load map success");
    }

    /** Either location permission; needs an attached activity. */
    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCameraIdle() {

        // Once startMovingCamera is set, every idle refetches, for example after each pan the user
        // makes.
        if (startMovingCamera && getActivity() != null && hasLocationPermission()) {
            onConnected();
        }

        // When both flags are set, onConnected runs twice for the same idle.
        if (updateSelfLocation) {
            onConnected();
            updateSelfLocation = false;
        }

    }

    @Override
    public void onCameraMoveStarted(int i) {

        try {

            // API animations, such as the map's own moves, do not arm the reload flag.
            switch (i) {
                case GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE:
                case GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION:
                    startMovingCamera = true;
                    break;
                case GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION:
                    Log.d("GoogleMap", "Tapped on the map");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveCanceled() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            if (behavior != null) {
                // The sheet is collapsed on every resume, so the first-station summary is what
                // shows on return.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement onRequestGPS, or this cast throws ClassCastException
        // outside any catch.
        requestGPS = (ChargerInterface.onRequestGPS) getActivity();
    }

    private void onAction() {
        try {

            binding.filter.setOnClickListener(view ->
                    startActivityForResult(new Intent(getActivity(), FilterStation.class), FILTER));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onGetListStation() {

        try {

            StationServices services = new StationServices(getActivity());
            // Reads the position and bounds that onConnected stored just before the call; the
            // callback replaces all markers.
            services.service(StationServices.LIST)
                    .currentLatLng(MapLocation.getCurrent())
                    .isAuthentication()
                    .northLatLng(MapLocation.getNortheast())
                    .southLatLng(MapLocation.getSouthwest())
                    .response((ServiceCallback.Station) this::onClusterManage);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onClusterManage(ClassStation object) {

        try {

            if (getActivity() != null) {

                // Each list response builds a fresh manager that replaces the previous one.
                mClusterManager = new ClusterManager<>(getActivity(), googleMap);
                addItemMarker(object);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addItemMarker(ClassStation object) {

        try {

            for (ClassStation.data item : object.getData()) {
                // Stations with status 7 are left off the map. A non-numeric statusId throws
                // NumberFormatException, which ends the loop and skips the clear, the renderer and
                // the listeners.
                if(!(Integer.parseInt(item.statusId)==7)) {
                    mapStation.put(item.stationId, item);
                    ItemStation itemClusterMarker = new ItemStation();
                    // The title carries the station id so a click can look the station up in
                    // mapStation.
                    itemClusterMarker.setTitle(item.stationId);
                    itemClusterMarker.setPosition(new LatLng(item.latitude, item.longitude));
                    itemClusterMarker.setStatus(Integer.parseInt(item.statusId));
                    mClusterManager.addItem(itemClusterMarker);
                }
            }

            // Old markers are removed before the new renderer draws the current items.
            googleMap.clear();

            MapClusterRenderer renderer = new MapClusterRenderer(getActivity(), googleMap, mClusterManager);
            mClusterManager.setRenderer(renderer);

            try {

                mClusterManager.cluster();
                // Marker clicks are routed through the cluster manager so that its item listener
                // fires.
                googleMap.setOnMarkerClickListener(mClusterManager);

                mClusterManager.setOnClusterItemClickListener(mapGoogleItem -> {


                    if (mapStation.size() > 0) {

                        ClassStation.data station = mapStation.get(mapGoogleItem.getTitle());

                        // Returning false lets the map apply its default marker-click behavior.
                        if (station == null) {
                            return false;
                        }

                        binding.infoWindows.setVisibility(View.VISIBLE);
                        binding.infoStationName.setText(station.stationName);
                        binding.infoAddress.setText(station.address);
                        binding.infoDistance.setText(station.distance);

                        if (!station.remarkChargerType.isEmpty()) {
                            binding.infoDescription.setVisibility(View.VISIBLE);
                            binding.infoDescription.setText(station.remarkChargerType);
                        } else {
                            binding.infoDescription.setVisibility(View.GONE);
                            binding.infoDescription.setText("");
                        }


                        // Recenters on the tapped marker but keeps the current zoom.
                        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(mapGoogleItem.getPosition(), googleMap.getCameraPosition().zoom);
                        googleMap.animateCamera(update);

                        binding.infoMarker.setImageDrawable(MarkerDrawable.getIcon(getActivity(), station.statusId, station.isFavorite));

                        binding.infoWindows.setOnClickListener(v -> {

                            // A missing OCPI id defaults to "5" and is written back to the
                            // station, so later taps take the same path. "5" opens StationDetails;
                            // any other value opens StationDetailsOCPI with the id extra.
                            if (station.ocpi_id == null) {
                                station.ocpi_id = "5";
                            }

                            if (station.ocpi_id.equals("5")) {
                                StationDetails.newInstance(getActivity(), station.stationId);
                            } else {
                                Intent intent = new Intent(getActivity(), StationDetailsOCPI.class);
                                intent.putExtra("id", station.stationId);
                                startActivity(intent);
                            }

                        });

                        mClusterManager.cluster();

                    }

                    // Returning true consumes the click, so the default info window and camera
                    // move do not run.
                    return true;
                });

            } catch (Exception e) {
                e.printStackTrace();
            }


            // A tap on empty map hides the info window.
            googleMap.setOnMapClickListener(latLng -> {
                binding.infoWindows.setVisibility(View.GONE);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onGetStationNearBy() {
        try {


            // The spinner stays visible until onStationNearBy hides it.
            if (binding.progressNearby.getVisibility() == View.GONE) {
                binding.progressNearby.setVisibility(View.VISIBLE);
            }

            StationServices services = new StationServices(getActivity());
            services.service(StationServices.NEAR_BY)
                    .currentLatLng(MapLocation.getCurrent())
                    .isAuthentication()
                    .response((ServiceCallback.Station) this::onStationNearBy);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStationNearBy(ClassStation object) {

        try {

            // The first entry is the headline station. The adapter below gets the whole list, the
            // first entry included.
            if (object.getData().size() > 0) {

                ClassStation.data station = object.getData().get(0);

                binding.stationName.setText(station.stationName);
                binding.address.setText(station.address);
                binding.distance.setText(station.distance);

                int resId = R.drawable.ic_marker_open;

                if (station.isFavorite) {
                    resId = R.drawable.ic_marker_open_favorite;
                }

                binding.icMarker.setImageResource(resId);

                // The remark is shown only when non-empty.
                if (!station.remarkChargerType.isEmpty()) {
                    binding.remarkChargerType.setVisibility(View.VISIBLE);
                    binding.remarkChargerType.setText(station.remarkChargerType);
                } else {
                    binding.remarkChargerType.setVisibility(View.GONE);
                    binding.remarkChargerType.setText("");
                }

                binding.layoutFirstNearby.setVisibility(View.VISIBLE);
                binding.progressNearby.setVisibility(View.GONE);
                binding.notFoundStationNearby.setVisibility(View.GONE);

                AdapterStation adapter = new AdapterStation(object);
                binding.listNearby.setAdapter(adapter);

                // Registered after the adapter is set, so the callback's adapter checks see this
                // response.
                onCreateBottomSheet();

                binding.btnDetail.setOnClickListener(view1 -> StationDetails.newInstance(getActivity(), station.stationId));


            } else {
                binding.progressNearby.setVisibility(View.GONE);
                binding.notFoundStationNearby.setVisibility(View.VISIBLE);
                binding.layoutFirstNearby.setVisibility(View.INVISIBLE);
                // With no adapter, the sheet callback keeps layoutFirstNearby invisible in every
                // state.
                binding.listNearby.setAdapter(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void onCreateBottomSheet() {
        try {
            BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {

                        case BottomSheetBehavior.STATE_DRAGGING:
                        case BottomSheetBehavior.STATE_EXPANDED: {

                            // With an adapter, the headline row yields its space to the full list.
                            // Without one, INVISIBLE keeps the space empty.
                            if (binding.listNearby.getAdapter() != null) {
                                binding.layoutFirstNearby.setVisibility(View.GONE);
                            } else {
                                binding.layoutFirstNearby.setVisibility(View.INVISIBLE);
                            }

                            binding.listNearby.setVisibility(View.VISIBLE);
                            binding.icArrow.setImageResource(R.drawable.ic_arrow_down);


                            break;
                        }
                        case BottomSheetBehavior.STATE_COLLAPSED: {

                            if (binding.listNearby.getAdapter() != null) {
                                binding.layoutFirstNearby.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutFirstNearby.setVisibility(View.INVISIBLE);
                            }
                            binding.listNearby.setVisibility(View.GONE);
                            binding.icArrow.setImageResource(R.drawable.ic_arrow_up);
                            break;
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };

            // Removing the previous callback keeps exactly one active after repeated nearby
            // responses.
            if (sheetCallback != null) {
                behavior.removeBottomSheetCallback(sheetCallback);
            }
            sheetCallback = callback;
            behavior.addBottomSheetCallback(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void turnOnPermissionLocation() {
        try {

            if (getActivity() != null) {

                // Only fine location is requested; a later grant of coarse location alone would
                // still pass hasLocationPermission.
                new CustomizeDialog.ShowDialog(getActivity())
                        .setType(CustomizeDialog.WARNING)
                        .setTitle(getResources().getString(R.string.warning))
                        .setContent(getResources().getString(R.string.permissionLocation))
                        .onClickListener(() ->
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        PERMISSION_LOCATION)).show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {

            switch (requestCode) {

                case PERMISSION_LOCATION: {
                    // On a grant, the activity restarts with its own intent, so register and
                    // onConnected rebuild with permission and take their granted branches.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        if (getActivity() != null) {
                            getActivity().finish();
                            startActivity(getActivity().getIntent());
                        }


                    }
                    // If the request is denied, the map stays without location and the sheet stays
                    // hidden.
                    return;
                }

                case PERMISSION_CAMERA: {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(getActivity(), StepScanController.class);
                        intent.putExtra("action", "1");
                        startActivity(intent);
                    }
                    return;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            // Any result from the filter screen, cancel included, reloads only the markers; the
            // nearby sheet is not refreshed.
            case FILTER: {
                try {
                    onGetListStation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }


    }
}
