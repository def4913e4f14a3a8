/*
 * Lets the user pick a top-up amount and a payment channel, then hands off to a card or QR payment
 * screen. onCreate GETs the wallet list, which supplies the amount limits and warnings, one
 * tappable tile per preset amount and the payment-channel rows; typing a custom amount selects the
 * special id "-1" instead. Tile taps and typing set walletId through onSelectAmount, channel taps
 * set paymentChannelId, and onUpdateSelect enables Next once both are non-empty. Next checks the
 * amount against the limits, then opens TopUpCreditCard for channel "1" or requests a QR payment
 * for channel "6".
 */
package evcl.energyabsolute.co.th.evcl.center.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import evcl.energyabsolute.co.th.evcl.center.wallet.creditCard.TopUpCreditCard;
import evcl.energyabsolute.co.th.evcl.databinding.ItemListMenuAccountBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTopUpBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpController extends AppCompatActivity {

    Activity activity = this;
    LayoutTopUpBinding binding;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult to tell the two
     * payment screens apart.
     */
    private final int CREDIT_CARD = 1,QR_PAYMENT=2;
    /**
     * Static so the nested static adapter can read it; the adapter's constructor stores the
     * channel list here, and the rows' text, enabled flags and selection flags all live in this
     * one list.
     */
    static ArrayList<Data> mList;
    /**
     * Maps a tile's position in the preset list to that preset's server id, since each tile's
     * click handler only knows its index.
     */
    Map<Integer,String> listData = new HashMap<>();
    /**
     * walletId is "" until a choice is made, "-1" for a typed amount, or a preset id; walletAmount
     * is read from the text field only on the typed-amount path. The limits arrive as strings and
     * are parsed only when Next is pressed.
     */
    private String
            walletId="",
            walletAmount="",
            paymentChannelId="",
            max_amount = "",min_amount = "",
            warning_max_amount = "",warning_min_amount = "";
    /**
     * Taken from the reply's "force_check"; when true, preset amounts are also checked against the
     * minimum on Next.
     */
    boolean isForceCheck = false;
    /**
     * Preset id to its amount string, read by the force-check on Next.
     */
    Map<String,String> listAmount = new HashMap<>();
    /**
     * Tiles in the same order as listData's keys, so index i here and in onSelectAmount refer to
     * the same preset.
     */
    List<FrameLayout> listFrame = new ArrayList<>();
    CustomizeDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(activity,R.layout.layout_top_up);
        binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        try{
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getSupportFragmentManager(),"");
            HttpManager httpManager = new HttpManager(activity);
            // Forwards the caller's "extra" string, or an empty string when none was passed, so
            // the parameter is always sent.
            String extra = getIntent().getStringExtra("extra")!=null? getIntent().getStringExtra("extra") : "";
            Map<String,String> params = HttpManager.getParamDefault(activity);
            params.put("extra",extra);
            httpManager
                    .isAuthentication()
                    .init(HttpManager.CENTERS)
                    .getService()
                    .Get(Route.wallet,Route.walletList,params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            dialog.dismissAllowingStateLoss();
                            try{
                                // Non-200 replies only close the progress dialog; no tiles or
                                // channel rows are built, so no channel can be chosen.
                                if (response.code()==200){
                                    JsonObject responseObj = response.body();
                                    Objects.requireNonNull(responseObj);
                                    String json = responseObj.toString();
                                    JSONObject obj = new JSONObject(json);
                                    JSONObject data = obj.getJSONObject("data");
                                    //data
                                    max_amount = data.getString("max_amount");
                                    min_amount = data.getString("min_amount");
                                    warning_max_amount = data.getString("warning_max_amount");
                                    warning_min_amount = data.getString("warning_min_amount");
                                    binding.warning.setText(data.getString("warning_text"));
                                    isForceCheck = data.getBoolean("force_check");
                                    boolean isHideCustomize = data.getBoolean("is_hide_customize");

                                    // This only turns the custom-amount rows on; when the flag is
                                    // true they keep whatever visibility the layout gives them.
                                    if (!isHideCustomize){
                                        binding.layoutCustomize.setVisibility(View.VISIBLE);
                                        binding.layoutWarningCustomize.setVisibility(View.VISIBLE);
                                    }

                                   //layout wallet
                                    JSONArray list = data.getJSONArray("list");
                                    Typeface typeface = CustomFont.getTypeFace(activity);
                                    for (int i=0;i<list.length();i++){
                                        JSONObject item = list.getJSONObject(i);
                                        // The tile's index i is what its click handler passes on;
                                        // listData turns it back into the preset id, and
                                        // listAmount keys that id to its amount.
                                        listData.put(i,item.getString("id"));
                                        listAmount.put(item.getString("id"),item.getString("amount"));
                                        String text = item.getString("text");

                                        int topMargin = 15,sideMargin = 50;
                                        FrameLayout layoutWallet = new FrameLayout(activity);
                                        FrameLayout.LayoutParams layoutWalletLayoutParams = new FrameLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        );
                                        layoutWalletLayoutParams.topMargin = topMargin;
                                        layoutWalletLayoutParams.leftMargin = sideMargin;
                                        layoutWalletLayoutParams.rightMargin = sideMargin;
                                        layoutWallet.setLayoutParams(layoutWalletLayoutParams);
                                        layoutWallet.setBackgroundColor(Color.parseColor("#F5F5F5"));
                                        layoutWallet.setPadding(5,30,5,30);

                                        TextView textView = new TextView(activity);
                                        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        );
                                        textView.setLayoutParams(textViewParams);
                                        textView.setText(text);
                                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                        CustomFont.setFontTextView(textView,typeface,14);
                                        layoutWallet.addView(textView);
                                        // Java lambdas can capture only effectively final locals,
                                        // so the loop index is copied for this tile's click
                                        // handler.
                                        final int id = i;
                                        layoutWallet.setOnClickListener(v -> onSelectAmount(id));
                                        listFrame.add(layoutWallet);

                                        //customize margin
                                        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        );
                                        marginLayoutParams.topMargin = 15;
                                        marginLayoutParams.rightMargin = 50;
                                        binding.layoutCustomize.setLayoutParams(marginLayoutParams);
                                        binding.layoutWarningCustomize.setLayoutParams(marginLayoutParams);


                                        binding.layoutSelectWallet.addView(layoutWallet);
                                    }

                                    //payment channel
                                    JSONArray channel_data = data.getJSONArray("payment_channel");
                                    ArrayList<Data> list_payment_channel = new ArrayList<>();
                                    // Each channel keeps its "enabled" flag; disabled channels are
                                    // still listed, but the adapter ignores taps on them.
                                    for (int i=0;i<channel_data.length();i++){
                                        Data item = new Data();
                                        JSONObject channel = channel_data.getJSONObject(i);
                                        item.id = channel.getString("payment_channel_id");
                                        item.name = channel.getString("payment_channel_name");
                                        item.enabled = channel.getBoolean("enabled");
                                        list_payment_channel.add(item);
                                    }
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                                    AdapterPaymentChannel mAdapter = new AdapterPaymentChannel(list_payment_channel);
                                    binding.listPaymentChannel.setLayoutManager(mLayoutManager);
                                    binding.listPaymentChannel.setAdapter(mAdapter);
                                    // Channel taps report the channel's id string, not its row
                                    // position, so paymentChannelId holds values such as "1" or
                                    // "6" that Next branches on.
                                    mAdapter.onItemSelectListener(id->{
                                        paymentChannelId = id;
                                        onUpdateSelect();
                                    });

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismissAllowingStateLoss();
                            t.printStackTrace();
                        }
                    });

            //check enter amount
            binding.edtAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit, including clearing the field, switches the choice to the typed
                    // amount "-1" and un-highlights every tile.
                    onSelectAmount(-1);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            //NEXT
            binding.btnNext.setOnClickListener(v->{
                //check_max_min
                double max = Double.parseDouble(max_amount);
                // Parsed on each press from the last loaded reply; with min "100" and max "5000",
                // a typed 50 gets warning_min_amount and 6000 gets warning_max_amount.
                double min = Double.parseDouble(min_amount);
                if (walletId.equals("-1")){
                    walletAmount = binding.edtAmount.getText().toString().trim();
                    // Empty text or exactly "0" asks for an amount, and so does unparsable text;
                    // "0.00" passes this test but parses to 0, so it falls to the minimum check
                    // instead.
                    if (walletAmount.isEmpty() || walletAmount.equals("0")){
                        new CustomizeDialog.ShowDialog(activity)
                                .setType(CustomizeDialog.WARNING)
                                .isHideCancel()
                                .setTitle("")
                                .setContent(getResources().getString(R.string.please_enter_amount))
                                .show();
                        return;
                    }else{
                        double currentAmount;
                        try{
                            currentAmount = Double.parseDouble(walletAmount);
                        }catch (NumberFormatException ex){
                            new CustomizeDialog.ShowDialog(activity)
                                    .setType(CustomizeDialog.WARNING)
                                    .isHideCancel()
                                    .setTitle("")
                                    .setContent(getResources().getString(R.string.please_enter_amount))
                                    .show();
                            return;
                        }
                        if (currentAmount>max){
                            new CustomizeDialog.ShowDialog(activity)
                                    .setType(CustomizeDialog.WARNING)
                                    .isHideCancel()
                                    .setTitle("")
                                    .setContent(warning_max_amount)
                                    .show();
                            return;
                        }else if (currentAmount<min){
                            new CustomizeDialog.ShowDialog(activity)
                                    .setType(CustomizeDialog.WARNING)
                                    .isHideCancel()
                                    .setTitle("")
                                    .setContent(warning_min_amount)
                                    .show();
                            return;
                        }
                    }

                }else{
                    if (isForceCheck){
                        // A preset with no stored amount counts as 0, so under force_check it
                        // fails any positive minimum; presets are never checked against the
                        // maximum.
                        double currentAmount = Double.parseDouble(listAmount.get(walletId)!=null? listAmount.get(walletId) : "0");

                        if (currentAmount<min){
                            new CustomizeDialog.ShowDialog(activity)
                                    .setType(CustomizeDialog.WARNING)
                                    .isHideCancel()
                                    .setTitle("")
                                    .setContent(warning_min_amount)
                                    .show();
                            return;
                        }
                    }
                }

                // Channel "1" passes id, amount and channel id to the card screen and waits for
                // its result under CREDIT_CARD.
                if (paymentChannelId.equals("1")){
                    Intent intent = new Intent(activity,TopUpCreditCard.class);
                    intent.putExtra("id",walletId);
                    intent.putExtra("amount",walletAmount);
                    intent.putExtra("payment_channel_id",paymentChannelId);
                    startActivityForResult(intent,CREDIT_CARD);
                }

                //For QR payment
                if (paymentChannelId.equals("6")){
                    GetQRPayment();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests a QR payment for the current selection and, on a 200 reply, opens TopUpQRPayment
     * with seven display strings from the reply's "data" object; other statuses, or a missing key,
     * only close the progress dialog.
     */
    private void GetQRPayment(){
        try{
            dialog = new CustomizeDialog.Builder().setType(CustomizeDialog.PROGRESS).setTitle(getResources().getString(R.string.loading)).build();
            dialog.show(getSupportFragmentManager(),"");
            HttpManager httpManager = new HttpManager(activity);
            Map<String,String> params = HttpManager.getParamDefault(activity);
            params.put("id",walletId);
            params.put("payment_channel_id",paymentChannelId);
            // The amount is sent only for a typed amount; a preset is identified by its id alone.
            if (walletId.equals("-1"))
                params.put("amount",walletAmount);
            httpManager
                    .isAuthentication()
                    .init(HttpManager.CENTERS)
                    .getService()
                    .Get(Route.wallet,Route.walletGetPayment,params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                               dialog.dismissAllowingStateLoss();
                                if (response.code()==200){
                                    try{
                                        JsonObject responseObj = response.body();
                                        Objects.requireNonNull(responseObj);
                                        String json = responseObj.toString();
                                        JSONObject obj = new JSONObject(json);
                                        JSONObject data = obj.getJSONObject("data");
                                        Intent intent = new Intent(activity,TopUpQRPayment.class);
                                        intent.putExtra("payment_no",data.getString("payment_no"));
                                        intent.putExtra("url_display",data.getString("url_display"));
                                        intent.putExtra("url_download",data.getString("url_download"));
                                        intent.putExtra("text_amount",data.getString("text_amount"));
                                        intent.putExtra("text_bonus",data.getString("text_bonus"));
                                        intent.putExtra("text_expired",data.getString("text_expired"));
                                        intent.putExtra("notice",data.getString("notice"));
                                        startActivityForResult(intent,QR_PAYMENT);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                               // A failed request just closes the progress dialog with no message,
                               // and the user stays here to press Next again.
                               dialog.dismissAllowingStateLoss();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This only ever enables Next and never disables it, so once both choices exist Next stays on
     * even if the amount choice changes later.
     */
    private void onUpdateSelect(){
        try{
           if (!paymentChannelId.isEmpty() && !walletId.isEmpty()){
               binding.btnNext.setEnabled(true);
           }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Selects preset tile id, or the typed amount when id is -1, and highlights only the matching
     * tile; -1 matches no tile, so all return to grey. For a tile, clearing non-empty text fires
     * the text watcher, which re-enters here with -1 and sets walletId to "-1". The listData
     * assignment after the clear therefore has to come last, so tapping tile 2 after typing "300"
     * still ends with walletId set to listData's entry for 2.
     */
    private void onSelectAmount(int id){
        try{
            walletId = String.valueOf(id);
            if (id!=-1){
                binding.edtAmount.getText().clear();
                binding.edtAmount.clearFocus();
                walletId = listData.get(id);
            }

            for (int i=0;i<listFrame.size();i++){
                String color = i==id? "#a0efa0" :"#f5f5f5";
                listFrame.get(i).setBackgroundColor(Color.parseColor(color));
            }
            onUpdateSelect();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A card payment closes this screen only when it reports RESULT_OK; a cancelled card
        // screen leaves the user here to choose again.
        if (requestCode==CREDIT_CARD){
            if (resultCode==RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
        }

        // The QR screen closes this one with RESULT_OK, whatever result code it returned.
        if (requestCode==QR_PAYMENT){
            setResult(RESULT_OK);
            finish();
        }


    }

    /**
     * Shows one row per payment channel from the shared static mList, with an icon chosen by
     * channel id, and turns a tap on an enabled row into a single selection reported by id.
     */
    static class AdapterPaymentChannel extends RecyclerView.Adapter<AdapterPaymentChannel.ViewHolder> {
        static class ViewHolder extends RecyclerView.ViewHolder {
            ItemListMenuAccountBinding binding;
            public ViewHolder(ItemListMenuAccountBinding itemView) {
                super(itemView.getRoot());
                this.binding = itemView;
            }
        }

        AdapterPaymentChannel(ArrayList<Data> dataSet) {
            // Stores the list in the outer class's static field rather than in the adapter, so a
            // later adapter replaces the list this one reads.
            mList = dataSet;
        }
        public onItemSelectListener listener;
        interface onItemSelectListener{
           void onSelect(String position);
        }
        public void onItemSelectListener(onItemSelectListener listener){
            this.listener = listener;
        }
        @Override
        public AdapterPaymentChannel.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
            ItemListMenuAccountBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_list_menu_account, parent, false);
            // Each row hides its image view and drops the foreground of the selected view, so the
            // selection shows by background colour alone.
            itemView.selected.setForeground(null);
            itemView.im.setVisibility(View.GONE);
            return new ViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(AdapterPaymentChannel.ViewHolder holder,
                                     int position) {
            holder.binding.menuName.setText(mList.get(position).name);
            CustomFont.customFont(holder.binding.menuName);

            // position is captured at bind time. A tap on an enabled row marks only that row
            // selected, redraws all rows so the highlight moves, then reports the row's id; taps
            // on disabled rows do nothing.
            holder.binding.selected.setOnClickListener(v->{
                if (mList.get(position).enabled){
                    for (int i=0;i<mList.size();i++){
                        mList.get(i).isSelect = i==position;
                    }
                    notifyDataSetChanged();
                    if (listener!=null){
                        listener.onSelect(mList.get(position).id);
                    }
                }
            });

            // Same colours as the amount tiles: light green when selected, light grey otherwise.
            String color = mList.get(position).isSelect? "#a0efa0" : "#F5F5F5";
            holder.binding.selected.setBackgroundColor(Color.parseColor(color));

            // Icons are set for ids "1", "6" and "7"; only "6" and "7" show their name in red when
            // disabled, and any other id keeps the layout's icon.
            switch (mList.get(position).id){
                case "1":
                    holder.binding.icon.setImageResource(R.drawable.ic_wallet_credit_card);
                    break;

                case "6":
                    holder.binding.icon.setImageResource(R.drawable.ic_wallet_qr_payment);
                    if (!mList.get(position).enabled){
                        holder.binding.menuName.setTextColor(Color.parseColor("#FF0000"));
                    }
                    break;

                case "7":
                    holder.binding.icon.setImageResource(R.drawable.ic_wallet_ibanking);
                    if (!mList.get(position).enabled){
                        holder.binding.menuName.setTextColor(Color.parseColor("#FF0000"));
                    }
                    break;
            }
        }
        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * One payment-channel row: server id and name, whether it may be chosen, and whether it is the
     * current choice.
     */
    static class Data{
        String id,name;
        boolean enabled = false;
        boolean isSelect = false;
    }

}
