/*
 * Offers the two ways to book at a station, reserve and walk in, and hides either button when its
 * boolean argument is false. Reserve first asks the server, through the stations/check_reserve
 * call, whether the station accepts it. On success it finishes the host activity and opens
 * GettingStart with the same argument bundle, now marked with the RESERVE action. Walk in needs
 * the camera permission: without it the fragment asks for it, and onRequestPermissionsResult
 * clicks the button again once it is granted, which then starts StepScanController.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.config.Device;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.stepScan.StepScanController;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSelectWayBookingBinding;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectWayBooking extends Fragment {

    private LayoutSelectWayBookingBinding B;
    private Bundle bundle;

    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult acts only on this
     * code.
     */
    private final int PERMISSION_CAMERA = 1;

    public SelectWayBooking() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_select_way_booking, container, false);

        bundle = getArguments();

        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();

    }

    /**
     * Reads the two booking flags from the arguments and wires each visible button; any exception
     * while reading or wiring is only printed.
     */
    private void init() {
        try {
            // getBoolean returns false when a key is missing, so a bundle without these flags
            // hides both buttons.
            boolean can_be_reserve = bundle.getBoolean("can_be_reserve");
            boolean can_be_walk_in = bundle.getBoolean("can_be_walk_in");

            if (!can_be_reserve){
                B.btnReserve.setVisibility(View.GONE);
            }else{
                B.btnReserve.setOnClickListener(v -> {
                    onCheckReserve();
                });
            }

            if (!can_be_walk_in){
                B.btnWalkIn.setVisibility(View.GONE);
            }else{
                B.btnWalkIn.setOnClickListener(v -> {

                    // Drops any earlier "action" from the shared bundle before leaving for the
                    // scan flow, which gets its own action as an intent extra.
                    bundle.remove("action");

                    if (getActivity() != null) {
                        // Without the camera grant the listener stops after asking; the grant
                        // callback below clicks this button again to continue.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                            return;
                        }

                        Intent intent = new Intent(getActivity(), StepScanController.class);
                        // The scan activity receives "action" as the string "1", not as an int
                        // like the bundle's value.
                        intent.putExtra("action", "1");
                        // Defaults to true when the bundle carries no support_access_code flag.
                        intent.putExtra("access_code", bundle.getBoolean("support_access_code", true));
                        startActivity(intent);

                    }
                });
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only the camera permission was requested; a
        // denial or an empty result leaves the screen as it was.
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            // performClick runs the walk-in listener again, which now passes the permission check
            // and starts StepScanController.
            B.btnWalkIn.performClick();
        }
    }

    /**
     * Asks the server whether the station in the "station_id" argument can be reserved and routes
     * the user by the answer; the call runs asynchronously through Retrofit's enqueue.
     */
    private void onCheckReserve() {
        try {
            // The default request parameters are extended with language, station id and device id
            // before the authenticated call.
            Map<String, String> map = HttpManager.getParamDefault(getActivity());
            map.put("lang", new Config(getActivity()).getLanguage());
            map.put("station_id", bundle.getString("station_id"));
            map.put("uuid", Device.UUID(getActivity()));

            HttpManager http = new HttpManager(getActivity());

            http.isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .Get("stations", "check_reserve", map)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Only status 200 is parsed; every other code goes to
                            // HandleResponse.onResponseHttp with the status and its message.
                            if (response.code() == 200) {
                                try {
                                    //handle response
                                    JsonObject jsonObject = Objects.requireNonNull(response.body());
                                    JSONObject jsonResponse = new JSONObject(jsonObject.toString());

                                    // A 200 reply can still refuse the reservation; then its
                                    // "message" is shown as a warning and the user stays on this
                                    // screen.
                                    if (jsonResponse.getBoolean("success")) {

                                        bundle.remove("action");
                                        // The same bundle, now with action RESERVE, goes on to
                                        // GettingStart along with the station arguments already in
                                        // it.
                                        bundle.putInt("action",GettingStart.RESERVE);

                                        // The null check covers a fragment that is already
                                        // detached when the reply arrives.
                                        if (getActivity() != null){
                                            getActivity().finish();
                                        }
                                        GettingStart.newInstance(getActivity(),bundle);

                                    } else {
                                        HandleResponse.onResponseMessageWarning(getActivity(),jsonResponse.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                //handle server error
                                HandleResponse.onResponseHttp(getContext(), response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Any transport failure, where no HTTP reply arrives at all, shows
                            // this fixed warning text.
                            new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                            t.printStackTrace();
                        }
                    });


        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
