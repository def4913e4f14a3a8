/*
 * Shows the wallet balance and transaction history in a fragment. onLoadService shows a progress
 * dialog and fetches the wallet from the server. It parses the balance and history rows into Data
 * objects and binds them to a RecyclerView through AdapterWalletController. Tapping a row opens
 * WalletHistoryDetail with that row's id. The top-up and promotion screens are opened for a
 * result, and onActivityResult reloads everything whenever either returns.
 */
package evcl.energyabsolute.co.th.evcl.center.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.API.Route;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.payment.promotions.GiftCardController;
import evcl.energyabsolute.co.th.evcl.databinding.ItemHistoryWalletBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutWalletBinding;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletController extends Fragment {
    /**
     * Request codes for the two screens opened for a result; onActivityResult reloads without
     * checking them.
     */
    private final int TOP_UP = 1;
    private final int REDEEM = 2;
    private LayoutWalletBinding B;
    /**
     * Written by the AdapterWalletController constructor and read by that adapter's getItemCount
     * and onBindViewHolder; the local list in onResponse shadows this name and is what gets passed
     * in.
     */
    private static ArrayList<Data> mList;
    /**
     * Replaced by a new progress dialog on each load; the callbacks dismiss whichever one is
     * current.
     */
    private CustomizeDialog dialog;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        B = DataBindingUtil.inflate(layoutInflater, R.layout.layout_wallet, viewGroup, false);
        try {
            // The data loads as soon as the view is created, before the click listeners below are
            // attached.
            onLoadService();

            /*
             * Top Up
             * */
            B.topUp.setOnClickListener(e -> startActivityForResult(new Intent(getActivity(), TopUpController.class), TOP_UP));

            /*
             * See All History
             * */
            B.clickAll.setOnClickListener(e -> startActivity(new Intent(getActivity(), WalletReport.class)));

            /*
             * Promotion
             * */
            B.promotion.setOnClickListener(e -> startActivityForResult(new Intent(getActivity(), GiftCardController.class), REDEEM));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return B.getRoot();
    }

    /**
     * Runs once from onCreateView and again after every activity result. Each run replaces the
     * balance text, the layout manager and the adapter.
     */
    private void onLoadService() {
        try {
            // The dialog goes through the child fragment manager, so it is tied to this fragment
            // rather than the activity.
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getChildFragmentManager(), "");

            // Authenticated GET for the current user's wallet with only the default parameters.
            new HttpManager(getActivity()).isAuthentication().init(HttpManager.CENTERS).getService().Get(Route.wallet, Route.myWallet, HttpManager.getParamDefault(getActivity())).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        if (response.code() == 200) {
                            JsonObject jsonObject = Objects.requireNonNull(response.body()).getAsJsonObject();
                            JSONObject jsonData = new JSONObject(jsonObject.toString()).getJSONObject("data");
                            // The balance is shown exactly as the server formats it.
                            B.walletBalance.setText(jsonData.getString("wallet_balance"));

                            // org.json getString throws on a missing key, so one incomplete row
                            // sends the whole parse to the catch, and neither the list nor the
                            // empty-state view is updated.
                            JSONArray dArray = jsonData.getJSONArray("history");
                            ArrayList<Data> mList = new ArrayList<>();
                            for (int i = 0; i < dArray.length(); i++) {
                                Data data = new Data();
                                JSONObject dObject = dArray.getJSONObject(i);
                                data.payment_no = dObject.getString("payment_no");
                                data.description = dObject.getString("description");
                                data.amount = dObject.getString("amount");
                                // The server key wallet_status_name is stored in wallet_type_name
                                // and shown as the row's type label.
                                data.wallet_type_name = dObject.getString("wallet_status_name");
                                data.updated_timestamp = dObject.getString("updated_timestamp");
                                data.station_name = dObject.getString("station_name");
                                data.id = dObject.getString("id");
                                mList.add(data);
                            }

                            // notFound is shown only for an empty list and hidden otherwise. An
                            // empty list still gets an adapter with zero rows.
                            if (mList.size() == 0) {
                                B.notFound.setVisibility(View.VISIBLE);
                            } else {
                                B.notFound.setVisibility(View.GONE);
                            }

                            Context context = getActivity();
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                            // Building the adapter writes mList into the shared static field,
                            // which the adapter then reads.
                            RecyclerView.Adapter adapter = new AdapterWalletController(mList);
                            ((AdapterWalletController) adapter).onItemSelectListener(id -> {
                                Intent intent = new Intent(getActivity(), WalletHistoryDetail.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            });

                            B.listHistory.setLayoutManager(layoutManager);
                            B.listHistory.setAdapter(adapter);

                            // The list is set first, and the progress dialog is dismissed one
                            // second later.
                            new Handler().postDelayed(() -> dialog.dismissAllowingStateLoss(), 1000);
                        } else {
                            dialog.dismissAllowingStateLoss();
                            // For a non-200 response the dialog is dismissed at once, and the code
                            // and message go to HandleResponse.
                            HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure only dismisses the dialog and logs; the previous content
                    // stays on screen.
                    dialog.dismissAllowingStateLoss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One history row. Fields default to empty strings, which the adapter tests for station_name.
     */
    static class Data {
        String payment_no = "";
        String description = "";
        String amount = "";
        String wallet_type_name = "";
        String updated_timestamp = "";
        String station_name = "";
        String id = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request code and result, including a cancelled top-up or redeem.
        onLoadService();
    }


    static class AdapterWalletController extends RecyclerView.Adapter<AdapterWalletController.ViewHolder> {
        /**
         * Captured when a holder is created and used during binding to look up the typeface.
         */
        Context context;

        static class ViewHolder extends RecyclerView.ViewHolder {
            ItemHistoryWalletBinding B;

            public ViewHolder(ItemHistoryWalletBinding B) {
                super(B.getRoot());
                this.B = B;
            }
        }

        interface onItemSelectListener {
            void onSelect(String id);
        }

        /**
         * Stays null until onItemSelectListener is called, so a click checks it before calling.
         */
        public onItemSelectListener listener;

        public void onItemSelectListener(onItemSelectListener onItemSelect) {
            this.listener = onItemSelect;
        }

        AdapterWalletController(ArrayList<Data> dataList) {
            // Writes the enclosing class's static list, so every instance of this adapter reads
            // whichever list was passed to the most recent constructor.
            mList = dataList;
        }

        @NonNull
        @Override
        public AdapterWalletController.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemHistoryWalletBinding B = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_history_wallet, parent, false);
            context = parent.getContext();
            return new ViewHolder(B);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterWalletController.ViewHolder holder, int position) {
            try {
                Data data = mList.get(position);
                // Fonts are applied on every bind, not once when the holder is created.
                CustomFont.setFontTextViewBold(holder.B.walletType, CustomFont.getTypeFace(context), 14);
                CustomFont.customFont(holder.B.walletAmount);
                CustomFont.customFont(holder.B.description);
                CustomFont.customFontWithTextSize(holder.B.stationName, 12);
                CustomFont.customFontWithTextSize(holder.B.time, 12);

                holder.B.walletType.setText(data.wallet_type_name);
                holder.B.walletAmount.setText(data.amount);
                holder.B.description.setText(data.description);

                // The station row shows only when a station name is present. Both branches set
                // visibility because recycled holders keep the state of their previous row.
                if (!data.station_name.isEmpty()) {
                    holder.B.layoutStation.setVisibility(View.VISIBLE);
                    holder.B.stationName.setText(data.station_name);
                } else {
                    holder.B.layoutStation.setVisibility(View.GONE);
                }

                holder.B.time.setText(data.updated_timestamp);

                // The click listener is replaced on each bind, so it always reports the id of the
                // row now shown in this holder.
                holder.B.selected.setOnClickListener(e -> {
                    if (listener != null) {
                        listener.onSelect(data.id);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
