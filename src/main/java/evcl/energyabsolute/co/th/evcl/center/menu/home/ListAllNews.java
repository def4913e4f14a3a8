/*
 * Fragment that lists all news articles. Its view reuses the notification layout, with the header
 * title set to the news string and the subtitle hidden. Once the view exists, getNews shows a
 * progress dialog and requests the "news"/"all" endpoint asynchronously. A 200 response is parsed
 * by Gson into NewsClass.listNews, and its data list goes to the inner AdapterNews, which binds
 * picture, title and date for each row and opens NewsController in detail mode for the tapped
 * item's id. Other status codes and transport failures go to HandleResponse after the dialog is
 * closed.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.ApiService;
import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemNewsBinding;
import evcl.energyabsolute.co.th.evcl.databinding.NotificationBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListAllNews extends Fragment {

    /**
     * Assigned in onCreateView; getNews and the response callback read it, so they must run after
     * the view is created.
     */
    private NotificationBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notification, container, false);

        binding.headerTitle.setText(getResources().getString(R.string.eaNews));
        binding.headerSubTitle.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each time the view is created, the list is fetched again.
        getNews();

    }

    private void getNews() {

        try {

            // The layout manager is attached before the request, so the list can render as soon as
            // the adapter arrives.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.listNotification.setLayoutManager(layoutManager);

            Http http = new Http().onShowDialog(getContext());
            http.showDialog();

            ApiService service = new HttpManager(getContext()).init(HttpManager.CENTERS).getService();
            Call<JsonObject> call = service.Get("news", "all", HttpManager.getParamDefault(getContext()));

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                    // The dialog is closed first, so it goes away for both success and error
                    // status codes.
                    http.closeDialog();

                    if (response.code() == 200) {
                        // Gson maps the JsonObject body onto listNews; its data list becomes the
                        // adapter's backing list.
                        NewsClass.listNews mList = new Gson().fromJson(response.body(), NewsClass.listNews.class);
                        AdapterNews mAdapter = new AdapterNews(mList.data);
                        binding.listNotification.setAdapter(mAdapter);

                    } else {
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // A transport failure, where no HTTP response arrives at all, shows this fixed
                    // warning text, and the dialog is closed after it.
                    new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                    t.printStackTrace();
                    http.closeDialog();
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while setting up the request are only printed.
            e.printStackTrace();
        }

    }

    private class AdapterNews extends RecyclerView.Adapter<AdapterNews.ViewHolder> {

        /**
         * Captured from the parent in onCreateViewHolder and used as the Intent's context when a
         * row is tapped.
         */
        private Context context;
        private final List<NewsClass.news> listNews;

        AdapterNews(List<NewsClass.news> listNews) {
            this.listNews = listNews;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            context = parent.getContext();
            LayoutItemNewsBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_news,
                    parent,
                    false);

            return new ViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

            final int pos = position;
            NewsClass.news mNews;

            try {
                mNews = listNews.get(pos);

                Picasso.get().load(Config.apiURL() + mNews.picture).into(holder.binding.picture);
                holder.binding.title.setText(mNews.title);
                holder.binding.date.setText(mNews.date);

                // The listener closes over this row's mNews, so a recycled holder gets a fresh
                // listener that points at the newly bound item.
                holder.binding.selected.setOnClickListener(view -> {
                    Intent intent = new Intent(context, NewsController.class);
                    intent.putExtra("action", "DETAIL");
                    intent.putExtra("id", mNews.id);
                    // The activity is started through the fragment rather than through the saved
                    // context, so the launch goes through the fragment's host.
                    ListAllNews.this.startActivity(intent);
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return listNews.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final LayoutItemNewsBinding binding;

            ViewHolder(LayoutItemNewsBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;

                // Title and date share one typeface at size 14, set once when the holder is
                // created.
                Typeface tf = CustomFont.getTypeFace(binding.title.getContext());
                CustomFont.setFontTextView(binding.title, tf, 14f);
                CustomFont.setFontTextView(binding.date, tf, 14f);

            }
        }

    }
}
