/*
 * Fetches the signed-in user's wallet history from the centers service and shows it as a scrolling
 * list with sticky date headers. The response's "data" array is flattened into a single list of
 * Data rows, where a header row is inserted ahead of any entry flagged new_date. That list is
 * handed to AdapterWalletReport, whose constructor stores it in the static listReport field. All
 * of the adapter's binding, view-type and sticky-header methods read from that field. A progress
 * dialog is shown before the request and dismissed in both callbacks. Tapping an entry opens
 * WalletHistoryDetail with that entry's id.
 */
package evcl.energyabsolute.co.th.evcl.center.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.StickyHeaderInterface;
import evcl.energyabsolute.co.th.evcl.center.menu.account.report.StickyHeaderItemDecoration;
import evcl.energyabsolute.co.th.evcl.databinding.ItemHistoryWalletBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemHeaderRecyclerBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutWalletReportBinding;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletReport extends AppCompatActivity {

    /**
     * Shared backing list for the adapter. It is assigned only by the AdapterWalletReport
     * constructor, so it stays null until a successful response builds an adapter.
     */
    private static ArrayList<Data> listReport;
    Activity activity = this;
    /**
     * Progress dialog created in onCreate. Both network callbacks dismiss it with
     * dismissAllowingStateLoss, so this also works if the activity state has already been saved.
     */
    private CustomizeDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LayoutWalletReportBinding B = DataBindingUtil.setContentView(activity, R.layout.layout_wallet_report);
            B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
            B.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            B.toolbarName.setText(getResources().getText(R.string.report));

            // The dialog is shown before the request is enqueued, so it covers the whole wait. The
            // empty tag means it is not looked up again by tag later.
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getSupportFragmentManager(), "");
            // Authenticated GET to the wallet report route, using the default parameters
            // HttpManager builds for this activity. Retrofit delivers the callback asynchronously,
            // so the list is filled after onCreate has returned.
            new HttpManager(activity).isAuthentication().init(HttpManager.CENTERS).getService()
                    .Get(Route.wallet, Route.walletReport, HttpManager.getParamDefault(activity))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            try {
                                // The dialog is dismissed before the status check, so it closes
                                // even for non-200 responses or when parsing throws.
                                dialog.dismissAllowingStateLoss();
                                // Only status 200 fills the list. Any other code leaves the list
                                // empty and the notFound view in its layout default state.
                                if (response.code() == 200) {
                                    JsonObject res = Objects.requireNonNull(response.body());
                                    // The Gson body is re-serialised and parsed with org.json. A
                                    // missing "data" key or any missing field below throws
                                    // JSONException. The outer catch absorbs it, so no partial
                                    // list is shown.
                                    JSONArray jsonArray = new JSONObject(res.toString()).getJSONArray("data");
                                    ArrayList<Data> listReport = new ArrayList<>();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject objs = jsonArray.getJSONObject(i);
                                        // a header row precedes the first entry of each new date
                                        if (objs.getBoolean("new_date")) {
                                            Data data = new Data();
                                            data.dateTime = objs.getString("date_time");
                                            data.isHeader = true;
                                            listReport.add(data);
                                        }
                                        // Every element yields one entry row whether or not a
                                        // header was added. For example, three elements with
                                        // new_date true, false, true become five rows: H, E, E, H,
                                        // E.
                                        Data data = new Data();
                                        data.payment_no = objs.getString("payment_no");
                                        data.wallet_status_id = objs.getString("wallet_status_id");
                                        data.description = objs.getString("description");
                                        data.amount = objs.getString("amount");
                                        data.wallet_status_name = objs.getString("wallet_status_name");
                                        data.updated_timestamp = objs.getString("updated_timestamp");
                                        data.station_name = objs.getString("station_name");
                                        data.dateTime = objs.getString("date_time");
                                        data.id = objs.getString("id");
                                        data.isHeader = false;

                                        listReport.add(data);
                                    }

                                    // An empty result, including a "data" array of length 0, shows
                                    // notFound. The adapter is still attached below, with zero
                                    // items.
                                    if (listReport.size() == 0) {
                                        B.notFound.setVisibility(View.VISIBLE);
                                    }

                                    LinearLayoutManager layout = new LinearLayoutManager(activity);
                                    B.listItem.setLayoutManager(layout);
                                    B.listItem.setNestedScrollingEnabled(false);
                                    // Fixed size is declared because the list never changes after
                                    // it is bound. The cache of 20 keeps recently scrolled rows
                                    // without rebinding them.
                                    B.listItem.setHasFixedSize(true);
                                    B.listItem.setItemViewCacheSize(20);

                                    AdapterWalletReport adapter = new AdapterWalletReport(listReport);
                                    // The sticky decoration is built from the same adapter so it
                                    // can call getHeaderPositionForItem, getHeaderLayout and
                                    // bindHeaderData while the list scrolls.
                                    B.listItem.addItemDecoration(new StickyHeaderItemDecoration(adapter));
                                    B.listItem.setAdapter(adapter);
                                    // The listener is attached after setAdapter. This works
                                    // because each row's click handler reads listener only at
                                    // click time.
                                    adapter.onItemSelectListener(id -> {
                                        Intent intent = new Intent(activity, WalletHistoryDetail.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // On a network failure only the dialog is closed; no list, error text
                            // or notFound view is shown.
                            dialog.dismissAllowingStateLoss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single row model used for both row kinds. Header rows fill only dateTime and isHeader,
     * while entry rows fill every field. Defaults are empty strings, which onBindViewHolder relies
     * on for the station check.
     */
    static class Data {
        String payment_no = "";
        String wallet_status_id = "";
        String description = "";
        String amount = "";
        String wallet_status_name = "";
        String updated_timestamp = "";
        String station_name = "";
        String dateTime = "";
        boolean isHeader = false;
        String id = "";
    }

    /**
     * Serves two view types from the static list. It also implements StickyHeaderInterface, so the
     * item decoration can pin the current date header at the top.
     */
    static class AdapterWalletReport extends RecyclerView.Adapter<AdapterWalletReport.ViewHolder> implements StickyHeaderInterface {

        private static final int LAYOUT_HEADER = 1;
        private static final int LAYOUT_DEFAULT = 2;

        /**
         * The constructor stores the list in the enclosing class's static field rather than in the
         * adapter. Every other method in this adapter reads that static field.
         */
        AdapterWalletReport(ArrayList<Data> itemWalletReport) {
            WalletReport.listReport = itemWalletReport;
        }

        /**
         * One holder class serves both layouts. The Type argument decides which views are looked
         * up and styled, so views for the other layout stay null.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView walletType, headerDateTime, walletAmount, description,stationName,time;
            CardView selected;
            LinearLayout layoutStation;

            public ViewHolder(View itemView, int Type) {
                super(itemView);
                if (Type == LAYOUT_HEADER) {
                    headerDateTime = itemView.findViewById(R.id.dateTime);
                    CustomFont.customStickyHeader(headerDateTime);
                } else {
                    walletType = itemView.findViewById(R.id.walletType);
                    walletAmount = itemView.findViewById(R.id.walletAmount);
                    description = itemView.findViewById(R.id.description);
                    layoutStation = itemView.findViewById(R.id.layoutStation);
                    stationName = itemView.findViewById(R.id.stationName);
                    time = itemView.findViewById(androidx.media.R.id.time);
                    selected = itemView.findViewById(R.id.selected);

                    CustomFont.customFontHeader(walletType);
                    CustomFont.customFont(walletAmount);
                    CustomFont.customFont(description);
                    CustomFont.customFontWithTextSize(stationName, 12);
                    CustomFont.customFontWithTextSize(time, 12);
                }
            }
        }

        @Override
        public AdapterWalletReport.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The viewType comes from getItemViewType, so header rows inflate the header layout
            // and every other value inflates the wallet entry layout.
            if (viewType == LAYOUT_HEADER) {
                LayoutItemHeaderRecyclerBinding B = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_header_recycler, parent, false);
                return new ViewHolder(B.getRoot(), LAYOUT_HEADER);
            } else {
                ItemHistoryWalletBinding B = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_history_wallet, parent, false);
                return new ViewHolder(B.getRoot(), LAYOUT_DEFAULT);
            }
        }

        @Override
        public void onBindViewHolder(AdapterWalletReport.ViewHolder holder, int position) {
            try {
                // Header holders only have headerDateTime and entry holders only have the entry
                // views. Because the view type and isHeader come from the same row, each branch
                // touches only non-null views.
                final Data data = listReport.get(position);
                if (data.isHeader) {
                    holder.headerDateTime.setText(data.dateTime);
                } else {
                    holder.walletType.setText(data.wallet_status_name);
                    holder.walletAmount.setText(data.amount);
                    holder.description.setText(data.description);
                    // Both branches set the visibility because holders are recycled. Without the
                    // GONE branch, a row with no station could keep a station line left from an
                    // earlier row.
                    if (!data.station_name.equals("")){
                        holder.layoutStation.setVisibility(View.VISIBLE);
                        holder.stationName.setText(data.station_name);
                    } else {
                        holder.layoutStation.setVisibility(View.GONE);
                    }
                    holder.time.setText(data.updated_timestamp);
                    // The click handler captures this row's id. When no listener has been set, the
                    // click does nothing.
                    holder.selected.setOnClickListener(v -> {
                        if (listener != null)
                            listener.onSelect(data.id);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return listReport.size();
        }

        @Override
        public int getHeaderPositionForItem(int itemPosition) {
            // Walks backwards from itemPosition to the nearest row with isHeader set. For rows H0,
            // E1, E2, H3, E4, item 4 resolves to 3 and item 2 resolves to 0. If no header is found
            // the result stays 0, which is also what an empty walk returns.
            int headerPosition = 0;
            do {
                if (this.isHeader(itemPosition)) {
                    headerPosition = itemPosition;
                    break;
                }
                itemPosition -= 1;
            } while (itemPosition >= 0);
            return headerPosition;
        }

        @Override
        public int getHeaderLayout(int headerPosition) {
            // Gives the layout the decoration should inflate for the pinned header. Positions from
            // getHeaderPositionForItem normally point at a header row, so the entry layout is
            // returned only when position 0 is not a header.
            Data data = listReport.get(headerPosition);
            if (data.isHeader) {
                return R.layout.layout_item_header_recycler;
            } else
                return R.layout.item_history_wallet;
        }

        @Override
        public void bindHeaderData(View header, int headerPosition) {
            // Binds the pinned header view the same way onBindViewHolder binds in-list headers:
            // the same sticky font and the row's dateTime.
            TextView mSectionTextView = header.findViewById(R.id.dateTime);
            CustomFont.customStickyHeader(mSectionTextView);
            mSectionTextView.setText(listReport.get(headerPosition).dateTime);
        }

        @Override
        public boolean isHeader(int itemPosition) {
            // Used by both getHeaderPositionForItem and the decoration. Any position outside the
            // list throws IndexOutOfBoundsException.
            return listReport.get(itemPosition).isHeader;
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with isHeader, because onCreateViewHolder and onBindViewHolder assume the
            // inflated layout matches the row kind.
            Data data = listReport.get(position);
            if (data.isHeader) {
                return LAYOUT_HEADER;
            } else
                return LAYOUT_DEFAULT;
        }

        /**
         * Set through onItemSelectListener after construction and read only when an entry is
         * clicked.
         */
        public AdapterWalletReport.onItemSelectListener listener;

        public void onItemSelectListener(AdapterWalletReport.onItemSelectListener listener) {
            this.listener = listener;
        }

        interface onItemSelectListener {
            void onSelect(String Id);
        }
    }

}
