/*
 * Loads a station's service rates and shows them as package boxes. onCreateView stores the
 * arguments and onViewCreated starts getService; the reply then takes one of two paths chosen by
 * the process mode id. Mode 3 builds a box per package group, each with its own list of lines, and
 * shows the first group in the package area. Any other mode hides the group area and package name
 * and lists plain strings instead. Both paths end in onCreatePackageList, which appends to the
 * shared layoutPackage container.
 */
package evcl.energyabsolute.co.th.evcl.charger.station.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.databinding.InformationServiceParkingTimeBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ItemBoxGroupPowerBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ItemBoxPowerBinding;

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

public class ServiceParkingTime extends Fragment {

    /**
     * Maps a key to a frame; selected paints the frame under the matching key green and every
     * other frame default.
     */
    private final Map<String, FrameLayout> mapLayout = new HashMap<>();
    private InformationServiceParkingTimeBinding B;
    private Bundle bundle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.information_service_parking_time, container, false);
        bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getService();
    }

    private void getService() {
        try {

            final String id = bundle.getString("id");
            // Without a pId argument the mode is 3, which takes the grouped-package path.
            final String processModeId = bundle.getString("pId", "3");

            Map<String, String> param = HttpManager.getParamDefault(getContext());
            param.put("station_id", id);
            param.put("process_mode_id", processModeId);

            new HttpManager(getContext())
                    .init(HttpManager.CENTER)
                    .isAuthentication()
                    .getService()
                    .Get("stations", "service_rate", param)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                try {
                                    Objects.requireNonNull(response.body());
                                    Object raw = response.body();
                                    // The body is turned back into text so org.json can pull out
                                    // the data value as a string. Gson then parses that string
                                    // into the class for the chosen mode.
                                    String data = new JSONObject(raw.toString()).getString("data");
                                    Gson gson = new Gson();
                                    // The mode captured from the arguments decides the shape: mode
                                    // 3 expects package to be a list of objects, while other modes
                                    // expect a list of strings.
                                    if (processModeId.equals("3")) {
                                        processPackage processPackage = gson.fromJson(data, ServiceParkingTime.processPackage.class);
                                        onCreateGroupPackage(processPackage);
                                    } else {
                                        // In the flat mode the group area and title get no
                                        // content, so they are hidden before the rows are added.
                                        B.layoutGroup.setVisibility(View.GONE);
                                        B.packageName.setVisibility(View.GONE);
                                        packageList packageList = gson.fromJson(data, ServiceParkingTime.packageList.class);
                                        onCreatePackageList(packageList.list);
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
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one box per package, titled with the name followed by the power in parentheses; for
     * example, name A with power 22kW gives A(22kW).
     */
    private void onCreateGroupPackage(processPackage list) {
        try {
            int count = 0;
            for (dataPackage pkg : list.packages) {
                final ItemBoxGroupPowerBinding B2 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_box_group_power, null, false);
                B2.title.setText(pkg.packageName + "(" + pkg.power + ")");
                // Each box gets its own adapter and layout manager, so its list shows only that
                // package's lines.
                final AdapterGroupCar adapter = new AdapterGroupCar(pkg);
                B2.item.setLayoutManager(new LinearLayoutManager(getContext()));
                B2.item.setAdapter(adapter);
                B.item.addView(B2.getRoot());

                // Only the first package is passed to selected, so on load the package area shows
                // its name and lines. With no packages, nothing is selected and the area stays
                // empty.
                if (count == 0)
                    this.selected("1", pkg);
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the key as chosen, then replaces the package area with pk's name and lines. Clearing
     * layoutPackage first keeps earlier rows from piling up, because onCreatePackageList only
     * appends.
     */
    private void selected(String key, dataPackage pk) {
        try {
            for (Map.Entry<String, FrameLayout> entry : mapLayout.entrySet())
                if (entry.getKey().equals(key))
                    entry.getValue().setBackgroundResource(R.drawable.border_corners_green);
                else
                    entry.getValue().setBackgroundResource(R.drawable.border_corners_default);

            B.packageName.setText(pk.packageName);
            B.layoutPackage.removeAllViews();
            onCreatePackageList(pk.list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends without clearing. Each string becomes a power box followed by a spacer frame 10
     * pixels high, so n strings add 2n views while an activity is present.
     */
    private void onCreatePackageList(List<String> list) {
        try {
            for (String s : list) {
                final ItemBoxPowerBinding B1 = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_box_power, null, false);
                B1.power.setText(s);
                B.layoutPackage.addView(B1.getRoot());

                if (getActivity() != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, 10);

                    final FrameLayout f = new FrameLayout(getActivity());
                    f.setLayoutParams(params);
                    B.layoutPackage.addView(f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the single text view of one group-car row.
     */
    private static class HolderOfGroupcar extends RecyclerView.ViewHolder {

        TextView desc;

        HolderOfGroupcar(View itemView) {
            super(itemView);
            desc = itemView.findViewById(R.id.desc);
        }
    }

    /**
     * Raw-typed adapter listing one string per row from a package's list. The cast in
     * onBindViewHolder holds because onCreateViewHolder only ever returns HolderOfGroupcar.
     */
    private static class AdapterGroupCar extends RecyclerView.Adapter {

        private final dataPackage aPackage;

        public AdapterGroupCar(dataPackage pkg) {
            this.aPackage = pkg;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            try {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_group_car, parent, false);
                return new HolderOfGroupcar(view);
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is printed and then rethrown, since this method has no holder to
                // return.
                throw e;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((HolderOfGroupcar) holder).desc.setText(aPackage.list.get(position));
        }

        @Override
        public int getItemCount() {
            return aPackage.list.size();
        }
    }

    /**
     * Reply shape for mode 3: the package key holds group objects.
     */
    static class processPackage {
        @SerializedName("package")
        List<dataPackage> packages = new ArrayList<>();
    }

    /**
     * Reply shape for other modes: the same package key holds plain strings.
     */
    static class packageList {
        @SerializedName("package")
        List<String> list = new ArrayList<>();
    }

    /**
     * One package group. Its list holds the lines shown in its own box and, when selected, in the
     * package area.
     */
    private static class dataPackage {

        @SerializedName("power")
        String power;

        @SerializedName("package_id")
        String packageId;

        @SerializedName("package_name")
        String packageName;

        @SerializedName("list")
        List<String> list = new ArrayList<>();
    }
}
