/*
 * Fetches extra-service details for one station and draws them as left/right text rows. The
 * station id comes from the fragment arguments stored in onCreateView, so the request in
 * onViewCreated depends on that order. A 200 reply is parsed by Gson into data, and onDrawLayout
 * then fills two fixed header-and-rows blocks. Other status codes go to the shared HTTP response
 * handler, and network failures are only printed.
 */
package evcl.energyabsolute.co.th.evcl.charger.station.information;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutExtraServicesBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExtraServices extends Fragment {

    private LayoutExtraServicesBinding B;
    private Bundle bundle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_extra_services, container, false);
        bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            Map<String, String> param = HttpManager.getParamDefault(getActivity());
            // The id is read from the arguments under the key id. If there are no arguments, this
            // throws, the catch below takes it, and no request is sent.
            param.put("station_id", bundle.getString("id"));
            new HttpManager(getActivity())
                    .init(HttpManager.CENTER)
                    .isAuthentication()
                    .getService()
                    .Get("stations", "extra", param)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                // Gson maps the body onto data. Lists keep their empty default
                                // when their key is absent.
                                final data d = new Gson().fromJson(response.body(), data.class);
                                onDrawLayout(d);
                            } else
                                HandleResponse.onResponseHttp(ExtraServices.this.getContext(), response.code(), response.message());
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

    private void onDrawLayout(data response) {
        try {
            for (int i = 0; i < response.data.size(); i++) {
                final extra ex = response.data.get(i);
                // The first entry fills block one, and every later entry writes to block two. With
                // three entries, headerTwo shows the third type and layoutTwo holds the rows of
                // both the second and third.
                if (i == 0) {
                    B.headerOne.setText(ex.chargerType);
                    for (text t : ex.list)
                        B.layoutOne.addView(draw(t.l, t.r).getRoot());
                } else {
                    B.headerTwo.setText(ex.chargerType);
                    for (text t : ex.list)
                        B.layoutTwo.addView(draw(t.l, t.r).getRoot());
                }
            }
            // The divider between the two blocks appears only when there is a second entry.
            if (response.data.size() > 1)
                B.line.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row from a left and a right string. The local binding is per row and separate
     * from the screen binding field of the same name.
     */
    private ItemTextLeftRightBinding draw(String left, String right) {
        ItemTextLeftRightBinding B = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_text_left_right, null, false);
        B.setMessageLeft(left);
        B.setMessageRight(right);

        // The right text gets wrap-content size with end gravity so it sits against the row's far
        // edge.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.END;
        B.txtRight.setLayoutParams(p);
        return B;
    }

    /**
     * One row of the reply, read from the keys left and right.
     */
    static class text {
        @SerializedName("left")
        String l;

        @SerializedName("right")
        String r;
    }

    static class extra {
        @SerializedName("charger_type")
        String chargerType;

        @SerializedName("list")
        List<text> list = new ArrayList<>();
    }

    /**
     * Top-level reply: data holds one entry per charger type, each with its own rows.
     */
    static class data {
        @SerializedName("data")
        List<extra> data = new ArrayList<>();
    }
}
