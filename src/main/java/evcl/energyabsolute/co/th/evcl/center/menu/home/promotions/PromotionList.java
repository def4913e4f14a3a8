/*
 * Shows every promotion as a list by reusing the settings layout. It hides that layout's
 * description, shows its spacer, and sets up its RecyclerView. It then requests
 * "special_promotion" with the id "all". On a 200 reply the body is parsed into
 * PromotionController.listPromotions, and its data is handed to a new AdapterPromotion. Other
 * status codes go to HandleResponse, and network failures show a fixed warning.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home.promotions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSettingsBinding;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionList extends Fragment {
    private LayoutSettingsBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The settings layout is reused; its listSchedule RecyclerView holds the promotion rows
        // here.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The settings description is not wanted on this screen, and the spacer is shown in
            // its place.
            binding.description.setVisibility(View.GONE);
            binding.space.setVisibility(View.VISIBLE);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.listSchedule.setLayoutManager(layoutManager);
            // The list does not take part in nested scrolling, so an enclosing scroll parent
            // handles the scroll gestures.
            binding.listSchedule.setNestedScrollingEnabled(false);
            // Tells RecyclerView that adapter changes never change its own size, so it can skip a
            // layout pass on updates.
            binding.listSchedule.setHasFixedSize(true);
            // Up to 20 off-screen rows are kept bound before views are recycled, so scrolling back
            // does not reload their images.
            binding.listSchedule.setItemViewCacheSize(20);

            // The literal "all" in place of a promotion id asks the server for the whole list.
            new HttpManager(getContext()).init(HttpManager.CENTERS).getService().Get("special_promotion","all",HttpManager.getParamDefault(getContext())).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code()==HttpURLConnection.HTTP_OK) {
                        // Gson maps the body tree straight onto the wrapper; the success flag is
                        // not checked, so only the HTTP status decides what is shown.
                        PromotionController.listPromotions listPromotions = new Gson().fromJson(response.body(), PromotionController.listPromotions.class);
                        // A new adapter is built from each reply, and setting it replaces any rows
                        // shown before.
                        AdapterPromotion adapterPromotion = new AdapterPromotion(listPromotions.data);
                        binding.listSchedule.setAdapter(adapterPromotion);
                    }
                    else { HandleResponse.onResponseHttp(getActivity(), response.code(),response.message()); }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Runs only when the request could not complete, so the list stays empty and a
                    // fixed warning is shown.
                    new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
