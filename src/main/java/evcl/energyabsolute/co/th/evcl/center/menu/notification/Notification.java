/*
 * Loads the user's notifications and shows each one's title, content and date in a list.
 * onCreateView sets up the RecyclerView and sends an authenticated GET request. When the reply
 * arrives, a 200 response is parsed with Gson into listNotify, and either an AdapterNotification
 * is attached or the not-found view is shown. A response with any other status code sets
 * isResponseError and passes the code to HandleResponse. onResume reads that flag and calls back
 * the host activity, which onAttach casts to onNotificationToMain.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemNotificationBinding;
import evcl.energyabsolute.co.th.evcl.databinding.NotificationBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notification extends Fragment {

    /**
     * Assigned in onCreateView and used later by the network callback, either to attach the
     * adapter or to show the empty-state view.
     */
    private NotificationBinding B;
    private onNotificationToMain notificationToMain;
    /**
     * Set to true on any non-200 reply and back to false on a 200 reply. It is read only in
     * onResume, so a failed load sends the host back on the next resume after the reply arrives,
     * not at once.
     */
    private boolean isResponseError = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.notification, container, false);
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            B.listNotification.setLayoutManager(layoutManager);
            // The list's own nested scrolling is off, and the fixed size means adapter changes
            // don't resize the RecyclerView itself.
            B.listNotification.setNestedScrollingEnabled(false);
            B.listNotification.setHasFixedSize(true);
            B.listNotification.setItemViewCacheSize(20);

            Map<String, String> params = HttpManager.getParamDefault(getContext());
            // Authenticated GET to the centers service with the path parts "notification" and
            // "list". The reply comes later through the callback while onCreateView returns the
            // root at once, so the list starts out empty.
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTERS).getService().Get("notification", "list", params).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        isResponseError = false;
                        Gson gson = new Gson();
                        // If the "data" key is missing, the field initializer keeps an empty list,
                        // which gives an empty adapter rather than the not-found view.
                        listNotify listNotify = gson.fromJson(response.body(), Notification.listNotify.class);
                        if (listNotify.success) {
                            AdapterNotification adapterListReport = new AdapterNotification(listNotify.data);
                            B.listNotification.setAdapter(adapterListReport);
                        } else {
                            B.notFoundNotify.setVisibility(View.VISIBLE);
                        }
                    } else {
                        isResponseError = true;
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Transport failures show a warning but leave isResponseError unchanged, so
                    // they never trigger the host callback.
                    new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                    t.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return B.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResponseError) {
            if (notificationToMain != null) {
                notificationToMain.onNotificationBackToMain();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement onNotificationToMain, or this cast throws
        // ClassCastException when the fragment attaches.
        notificationToMain = (Notification.onNotificationToMain) getActivity();
    }

    /**
     * Shape of the reply body: a success flag plus the list of entries.
     */
    static class listNotify {
        @SerializedName("success")
        boolean success;
        @SerializedName("data")
        List<notify> data = new ArrayList<>();
    }

    static class notify {
        @SerializedName("title")
        String title;
        @SerializedName("content")
        String content;
        @SerializedName("date")
        String date;
    }

    /**
     * Keeps the list from one reply as given and binds each entry's title, content and date into
     * one row.
     */
    static class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.ViewHolder> {

        final private List<notify> listItem;

        AdapterNotification(List<notify> listItem) {
            this.listItem = listItem;
        }

        @NonNull
        @Override
        public AdapterNotification.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutItemNotificationBinding B = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_notification, parent, false);
            return new ViewHolder(B.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterNotification.ViewHolder holder, int position) {
            try {
                notify item = listItem.get(position);
                holder.title.setText((item.title));
                holder.content.setText(item.content);
                holder.date.setText(item.date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView title, content, date;
            Typeface typeface;

            ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                content = itemView.findViewById(R.id.content);
                date = itemView.findViewById(R.id.date);

                // Each holder loads the typeface once; the title is bold, and all three texts use
                // size 14.
                typeface = CustomFont.getTypeFace(title.getContext());
                CustomFont.setFontTextViewBold(title, typeface, 14);
                CustomFont.setFontTextView(content, typeface, 14);
                CustomFont.setFontTextView(date, typeface, 14);
            }
        }
    }

    /**
     * Implemented by the host activity and called from onResume after a non-200 reply.
     */
    public interface onNotificationToMain {
        void onNotificationBackToMain();
    }
}
