/*
 * Loads one promotion by the id passed in its arguments and fills the detail layout with it. With
 * no arguments nothing is requested. On a 200 reply, the "data" object is parsed into
 * PromotionController.itemPromotions, the text fields are bound, and the image is loaded while a
 * spinner shows. The action button is then set up from actionTypeId: "1" hides it, "2" opens a
 * partner app or its store page, and "3" opens a link. Other status codes go to HandleResponse,
 * and network failures show a fixed warning.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home.promotions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutPromotionDetailBinding;

import java.net.HttpURLConnection;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionDetail extends Fragment {
    private LayoutPromotionDetailBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_promotion_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // GET on "special_promotion" with the promotion id as the second path value plus
                // HttpManager's default parameters; the reply is handled asynchronously on the
                // callback below.
                new HttpManager(getContext()).init(HttpManager.CENTERS).getService().Get("special_promotion",bundle.getString("id"),HttpManager.getParamDefault(getContext())).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only 200 is treated as success; every other code is passed with its
                        // message to HandleResponse.onResponseHttp.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            try {
                                // The spinner is shown before the image request; both Picasso
                                // callbacks hide it, so it clears whether the image loads or
                                // fails.
                                binding.picloading.setVisibility(View.VISIBLE);
                                // An empty body stops here with a NullPointerException before any
                                // field is bound.
                                JsonObject responseObject = response.body(); Objects.requireNonNull(responseObject);
                                // The Gson tree is turned into org.json so "data" can be read as
                                // raw JSON text and parsed again by Gson; a missing "data" key
                                // throws JSONException.
                                JSONObject jsonObject = new JSONObject(responseObject.toString());
                                PromotionController.itemPromotions itemPromotions = new Gson().fromJson(jsonObject.getString("data"), PromotionController.itemPromotions.class);

                                // Both memory and network caches are skipped for reading and
                                // writing, so every visit downloads the image again.
                                Picasso.get().load(Config.apiURL()+itemPromotions.image).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).into(binding.image, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        binding.picloading.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        binding.picloading.setVisibility(View.GONE);
                                    }
                                });

                                binding.name.setText(itemPromotions.name);
                                binding.partnership.setText(itemPromotions.partnership);
                                binding.date.setText(itemPromotions.date);
                                // The description arrives as HTML and is converted to styled text
                                // by Functions.fromHtml.
                                binding.description.setText(Functions.fromHtml(itemPromotions.description));
                                binding.button.setText(itemPromotions.buttonText);

                                // Type "1" means the promotion has no action, so the button is
                                // hidden; its listener is still attached below.
                                if (itemPromotions.actionTypeId.equals("1")) {
                                    binding.button.setVisibility(View.GONE);
                                }

                                // The type is checked when the button is clicked; any value other
                                // than "2" or "3" does nothing.
                                binding.button.setOnClickListener(view -> {
                                    switch (itemPromotions.actionTypeId) {
                                        case "2":
                                            // Open the partner app, or its store page if not installed
                                            if (getActivity() != null) {
                                                // For type "2" androidLink is a package name; the
                                                // launch intent is null when that app is not
                                                // installed, which leads to the store page.
                                                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(itemPromotions.androidLink);
                                                if (intent != null) {
                                                    startActivity(intent);
                                                }
                                                else {
                                                    // The store listing URL is built from the same
                                                    // package name, so the user can install the partner
                                                    // app.
                                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + itemPromotions.androidLink);
                                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                                }
                                            }
                                            break;

                                        case "3":
                                            // For type "3" androidLink is a URI opened with
                                            // ACTION_VIEW; if no app can handle it, the exception
                                            // is only logged.
                                            try { startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemPromotions.androidLink))); }
                                            catch (ActivityNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                    }
                                });
                            } catch (JSONException e) {
                                // Parsing failed, so the spinner is hidden and the views keep
                                // whatever the layout shows.
                                binding.picloading.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }
                        else { HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());}
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Runs when the request could not complete at all, so no status code is
                        // available and a fixed warning is shown.
                        new HandleResponse().onEventWarning(getContext(),"No Content (204), Please try again !");
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
