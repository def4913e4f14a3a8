/*
 * Shows one station owner's profile and the list of their charging stations. onCreateView inflates
 * the layout and prepares the list. onViewCreated reads owner_id from the fragment arguments and
 * sends an authenticated request with the current map position. On a 200 reply it parses the
 * "data" object into ClassStation.owner and passes it to setUp, which fills the header views and
 * either attaches an AdapterStation or shows the empty-state view. A progress dialog stays open
 * from just before the request until either callback runs.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.partner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.charger.map.MapLocation;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;
import evcl.energyabsolute.co.th.evcl.charger.station.AdapterStation;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutOwnerStationBinding;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerStation extends Fragment {

    private LayoutOwnerStationBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_owner_station, container, false);

        try {

            // The layout manager has to be set before the adapter from setUp can show any rows.
            // Disabling nested scrolling lets the list move with its enclosing scroll layout, and
            // the cache keeps up to 20 off-screen rows without rebinding them.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setItemViewCacheSize(20);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            final Bundle bundle = getArguments();

            // Default parameters plus the last position stored in MapLocation, sent as decimal
            // strings under cur_lat and cur_lon. PartnerController stores that position before
            // this fragment is started.
            Map<String, String> map = HttpManager.getParamDefault(getActivity());
            map.put("cur_lat", String.valueOf(MapLocation.getCurrent().latitude));
            map.put("cur_lon", String.valueOf(MapLocation.getCurrent().longitude));

            // The arguments come from PartnerController. Without them this throws before the
            // request or the dialog is created, and the outer catch only logs it.
            Objects.requireNonNull(bundle);

            Call<JsonObject> call = new HttpManager(getActivity())
                    .isAuthentication()
                    .init(HttpManager.CENTER)
                    .getService()
                    .Get("stations", "owner", bundle.getString("owner_id"), map);

            Http http = new Http().onShowDialog(getContext());
            http.showDialog();

            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Closed first so the dialog goes away on every status code, not only on
                    // success.
                    http.closeDialog();

                    if (response.code() == 200) {

                        try {

                            JsonObject jsonElement = response.body();
                            Objects.requireNonNull(jsonElement);

                            // The Gson body is re-read with org.json only to pull out "data".
                            // Android's getString returns a nested object as its JSON text, which
                            // Gson then maps onto ClassStation.owner. A reply without "data"
                            // throws JSONException and leaves the screen unfilled.
                            JSONObject jsonObject = new JSONObject(jsonElement.toString());
                            String jsonArray = jsonObject.getString("data");

                            ClassStation.owner data = new Gson().fromJson(jsonArray, ClassStation.owner.class);
                            setUp(data);

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        HandleResponse.onResponseHttp(getContext(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                    t.printStackTrace();
                    http.closeDialog();

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUp(ClassStation.owner station) {

        try {

            // The image address is Config.apiURL() followed directly by detail.image, with no
            // separator added here.
            Picasso.get().load(Config.apiURL() + station.detail.image).into(binding.image);
            binding.ownerName.setText(station.detail.companyName);
            binding.address.setText(station.detail.address);
            binding.phone.setText(station.detail.phone);

            // An empty station list leaves the RecyclerView without an adapter and shows only the
            // not-found view.
            if (station.station.size() > 0) {

                binding.stationNotFound.setVisibility(View.GONE);
                AdapterStation adapter = new AdapterStation(station.station);
                binding.recyclerView.setAdapter(adapter);

            } else {
                binding.stationNotFound.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
