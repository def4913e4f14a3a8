/*
 * Fragment that shows one news article. After the view is created, it reads the "id" argument,
 * shows a progress dialog and requests the "news" endpoint with that id. On a 200 response, the
 * body's "data" value is taken as text and parsed by Gson into NewsClass.news, which fills the
 * title, author, date, content, link and image. Tapping the link opens it in whatever app handles
 * ACTION_VIEW. Non-200 codes go to HandleResponse and transport failures show a fixed warning,
 * each after the dialog is closed.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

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
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.ApiService;
import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutNewsDetailBinding;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetails extends Fragment {

    /**
     * Set in onCreateView; the response callback writes into it, so the request is only issued
     * once the view exists.
     */
    private LayoutNewsDetailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_news_detail, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            Bundle bundle = getArguments();

            ApiService service = new HttpManager(getContext()).init(HttpManager.CENTERS).getService();
            // requireNonNull throws when the fragment has no arguments; the outer catch then
            // prints the exception, and no request is sent and no dialog is shown.
            Call<JsonObject> call = service.Get("news", Objects.requireNonNull(bundle).getString("id"), HttpManager.getParamDefault(getContext()));

            Http http = new Http().onShowDialog(getContext());
            http.showDialog();

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                    http.closeDialog();

                    if (response.code() == 200) {

                        try {

                            // The body is turned back into text so org.json can pull out the
                            // "data" field, which getString returns as text for Gson to parse.
                            JSONObject jsonObject = new JSONObject(Objects.requireNonNull(response.body()).toString());
                            String data = jsonObject.getString("data");

                            NewsClass.news mNews = new Gson().fromJson(data, NewsClass.news.class);

                            binding.title.setText(mNews.title);
                            binding.author.setText(mNews.author);
                            binding.date.setText(mNews.date);
                            binding.content.setText(mNews.description);
                            binding.link.setText(mNews.link);

                            // The picture is a path relative to the API base URL.
                            Picasso.get().load(Config.apiURL() + mNews.picture).into(binding.image);
                            binding.link.setOnClickListener(v -> {

                                Intent intent;

                                try {
                                    // An ActivityNotFoundException from startActivity is caught,
                                    // so a link that no app can handle is only printed and does
                                    // not crash the app.
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mNews.link));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e1) {
                                    e1.printStackTrace();
                                }

                            });

                        } catch (JSONException e) {
                            // A missing "data" field lands here and leaves the view unfilled.
                            e.printStackTrace();
                        }

                    } else {
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                    t.printStackTrace();
                    http.closeDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
