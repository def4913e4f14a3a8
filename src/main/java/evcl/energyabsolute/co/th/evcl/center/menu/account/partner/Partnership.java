/*
 * Shows the partner companies as a grid of logos and routes a tap either to the partner's website
 * or to their station list. onViewCreated requests the partnership list, and on a 200 reply Gson
 * maps the body into listPartner, whose entries feed AdapterPartner. The adapter calls back into
 * ownerStation with the tapped partner. A partner with an empty owner id gets a dialog that opens
 * its website; any other partner starts PartnerController on the owner screen. A progress dialog
 * covers the request until either callback runs.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.partner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPictureCenterBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutGridViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Partnership extends Fragment {

    private LayoutGridViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_grid_view, container, false);
        binding.headerTitle.setText(getResources().getString(R.string.partnership));
        binding.headerSubTitle.setText(getResources().getString(R.string.ourPartnership));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // Unlike OwnerStation, the request is built without isAuthentication and carries only
            // the default parameters.
            Map<String, String> map = HttpManager.getParamDefault(getContext());
            Call<JsonObject> call = new HttpManager(getContext())
                    .init(HttpManager.CENTER)
                    .getService()
                    .Get("partnership", map);

            Http http = new Http().onShowDialog(getContext());
            http.showDialog();

            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Closed before the status check so every outcome dismisses it.
                    http.closeDialog();

                    if (response.code() == 200) {

                        // Gson reads the body tree directly. A reply with no "data" key keeps the
                        // empty list from listPartner's initializer, giving an empty grid.
                        listPartner partnerList = new Gson().fromJson(response.body(), listPartner.class);
                        AdapterPartner adapterPartner = new AdapterPartner(getActivity(), partnerList.data);
                        // The listener is set before the adapter is attached, so every row already
                        // has a target when tapped.
                        adapterPartner.onItemClickListener(this::ownerStation);
                        binding.gridView.setAdapter(adapterPartner);

                    } else {
                        HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                    }
                }

                // partners without an owner id open their website, others show their stations
                private void ownerStation(partner partner) {

                    try {

                        // Only an empty string counts as having no owner here.
                        if (partner.ownerrId.isEmpty()) {

                            String content = getResources().getString(R.string.openWebsite) + " " + partner.website;

                            // Confirming the dialog builds an ACTION_VIEW intent from the raw
                            // website string; if no app can open it, the exception is caught and
                            // logged.
                            new CustomizeDialog.ShowDialog(getActivity())
                                    .setType(CustomizeDialog.INFORMATION)
                                    .setTitle(partner.name)
                                    .setContent(content)
                                    .onClickListener(() -> {

                                        try {
                                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(partner.website));
                                            startActivity(intent);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                    }).show();

                        } else {
                            // Reopens PartnerController with the OWNER_STATION action, starting a
                            // new activity over this one.
                            PartnerController.newInstance(getActivity(), partner.ownerrId);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network-level failures also close the dialog, after the warning is shown.
                    new HandleResponse().onEventWarning(getContext(), "No Content (204), Please try again !");
                    t.printStackTrace();
                    http.closeDialog();

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // --------------------------------- ADAPTER -----------------------------

    private interface onItemClickListener {
        /**
         * Called with the partner model of the tapped grid cell.
         */
        void onClick(partner partner);
    }

    /**
     * Backs the grid with the partner list as given; item ids are just positions.
     */
    private static class AdapterPartner extends BaseAdapter {

        private final List<partner> listPartner;

        private AdapterPartner(Context context, List<partner> partner) {
            this.context = context;
            this.listPartner = partner;
        }

        /**
         * Must be set before any row is clicked, since each row's click handler calls it directly.
         */
        private onItemClickListener listener;

        void onItemClickListener(onItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return listPartner.size();
        }

        @Override
        public Object getItem(int i) {
            return listPartner.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Holds the binding of the most recently built row; getView replaces it on each call.
         */
        private ItemPictureCenterBinding row;
        private final Context context;

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {

            // getView does not reuse convertView. Every call inflates a fresh item_picture_center
            // row, loads the logo from the API base URL plus the partner's image path, and binds
            // the click to that position's partner.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {

                row = DataBindingUtil.inflate(inflater, R.layout.item_picture_center, parent, false);
                partner items = listPartner.get(i);

                Picasso.get().load(Config.apiURL() + items.image).into(row.image);
                row.selected.setOnClickListener(view -> listener.onClick(items));

            }

            return row.getRoot();
        }
    }

    // --------------------------------- MODEL -----------------------------

    private static class listPartner {

        /**
         * Wrapper for the reply body; only its data array is read.
         */
        @SerializedName("data")
        List<partner> data = new ArrayList<>();

    }

    /**
     * One partner as sent by the server; owner_id decides between the website and station screens.
     */
    private static class partner {

        @SerializedName("image")
        String image;

        @SerializedName("name")
        String name;

        @SerializedName("website")
        String website;

        @SerializedName("owner_id")
        String ownerrId;
    }
}
