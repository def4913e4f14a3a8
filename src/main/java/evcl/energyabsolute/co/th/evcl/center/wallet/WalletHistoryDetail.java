/*
 * Shows the line items of one wallet transaction. onCreate reads the "id" extra and shows a
 * progress dialog. It then requests the wallet detail endpoint, whose data array holds rows with
 * left text, right text and an lr flag. Each row becomes a Data object rendered by
 * AdapterWalletHistory. The flag chooses between a side-by-side layout and a stacked layout, and
 * the last row has no divider.
 */
package evcl.energyabsolute.co.th.evcl.center.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.CustomizeDialog;
import evcl.energyabsolute.co.th.evcl.databinding.ItemWalletHistoryDetailBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutHistoryWalletDetailBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletHistoryDetail extends AppCompatActivity {
    Activity activity = this;
    /**
     * Written by the AdapterWalletHistory constructor and read by its bind and count methods; the
     * local list in onResponse shadows this name.
     */
    private static ArrayList<Data> mList;
    private CustomizeDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The binding is a local variable captured by the response callback, which fills the
            // list.
            LayoutHistoryWalletDetailBinding B = DataBindingUtil.setContentView(activity, R.layout.layout_history_wallet_detail);
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            Intent intent = getIntent();
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            // The progress dialog is shown before the request and is dismissed in both callbacks.
            dialog.show(getSupportFragmentManager(), "");

            Map<String, String> paramDefault = HttpManager.getParamDefault(activity);
            // The transaction id comes from the extra that WalletController puts on the intent for
            // a tapped row.
            paramDefault.put("id", intent.getStringExtra("id"));
            new HttpManager(activity).isAuthentication().init(HttpManager.CENTERS).getService()
                    .Get(Route.wallet, Route.walletDetail, paramDefault).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // The dialog is dismissed before the status is checked. A non-200 response
                        // leaves the list empty, with no message.
                        dialog.dismissAllowingStateLoss();
                        if (response.code() == 200) {
                            JsonObject jsonObject = Objects.requireNonNull(response.body()).getAsJsonObject();
                            // Here data is an array of display rows, not an object.
                            JSONArray dArray = new JSONObject(jsonObject.toString()).getJSONArray("data");
                            ArrayList<Data> mList = new ArrayList<>();
                            for (int i = 0; i < dArray.length(); i++) {
                                JSONObject dObject = dArray.getJSONObject(i);
                                Data data = new Data();
                                data.left = dObject.getString("left");
                                data.right = dObject.getString("right");
                                // getBoolean throws when lr is missing or not a boolean, which
                                // skips the whole list.
                                data.lr = dObject.getBoolean("lr");
                                mList.add(data);
                            }

                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
                            // Building the adapter stores mList in the shared static field.
                            RecyclerView.Adapter adapter = new AdapterWalletHistory(mList);

                            B.listItem.setLayoutManager(layoutManager);
                            B.listItem.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismissAllowingStateLoss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One display row; lr selects the layout in which left and right are shown.
     */
    static class Data {
        boolean lr;
        String left;
        String right;
    }

    static class AdapterWalletHistory extends RecyclerView.Adapter<AdapterWalletHistory.ViewHolder> {
        static class ViewHolder extends RecyclerView.ViewHolder {
            ItemWalletHistoryDetailBinding B;

            public ViewHolder(ItemWalletHistoryDetailBinding B) {
                super(B.getRoot());
                this.B = B;
            }
        }

        AdapterWalletHistory(ArrayList<Data> dataList) {
            // Replaces the static list, so each instance of this adapter reads the most recently
            // passed list.
            mList = dataList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemWalletHistoryDetailBinding B = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_wallet_history_detail, parent, false);
            return new ViewHolder(B);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                Data data = mList.get(position);

                CustomFont.customFont(holder.B.left);
                // Fonts and the black colour are applied to the views of both layouts on every
                // bind, whichever layout is shown.
                holder.B.right.setTextColor(Color.parseColor("#000000"));
                CustomFont.customFont(holder.B.right);

                CustomFont.customFont(holder.B.textOne);
                CustomFont.customFont(holder.B.textTwo);
                holder.B.textTwo.setTextColor(Color.parseColor("#000000"));
                // A true lr shows the side-by-side group and fills left and right; false shows the
                // stacked group and puts the same two strings into textOne and textTwo. Each
                // branch hides the other group, because recycled holders keep their earlier
                // visibility.
                if (data.lr) {
                    holder.B.lr.setVisibility(View.VISIBLE);
                    holder.B.ud.setVisibility(View.GONE);

                    holder.B.left.setText(data.left);
                    holder.B.right.setText(data.right);
                } else {
                    holder.B.ud.setVisibility(View.VISIBLE);
                    holder.B.lr.setVisibility(View.GONE);

                    holder.B.textOne.setText(data.left);
                    holder.B.textTwo.setText(data.right);
                }

                // The divider is hidden only for the last row: with three rows, position 2 hides
                // it and positions 0 and 1 show it.
                if (position == mList.size() - 1) {
                    holder.B.line.setVisibility(View.GONE);
                } else {
                    holder.B.line.setVisibility(View.VISIBLE);
                }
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
