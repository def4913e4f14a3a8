/*
 * Fetches the payment channels from the server, lists them, and hands a chosen credit card back to
 * the hosting activity. onViewCreated reuses the schedule layout with its headers hidden, then
 * sends an asynchronous "payment_channel" request. The callback parses the JSON into data and
 * builds the adapter. Tapping the channel whose id is "1" opens CreditCardController in list mode
 * for a result. An OK result passes the returned Bundle to the PaymentInterface host captured in
 * onAttach; taps on other channel ids do nothing.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.google.gson.annotations.SerializedName;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.payment.creditCard.CreditCardController;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPaymentChannelBinding;
import evcl.energyabsolute.co.th.evcl.databinding.ScheduleBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentChannel extends Fragment {
    /**
     * Set in onCreateView; the response callback and adapter setup later reach the list through
     * it.
     */
    private ScheduleBinding B;
    /**
     * Request code for the card screen, matched in onActivityResult; it is separate from
     * PaymentInterface.CREDIT_CARD even though both are 1.
     */
    private final int CREDIT_CARD = 1;
    /**
     * Stays null if the host activity does not implement PaymentInterface, since the failed cast
     * in onAttach is caught.
     */
    private PaymentInterface paymentInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.schedule, container, false);
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            B.headerTitle.setVisibility(View.GONE);
            B.headerSubTitle.setVisibility(View.GONE);
            B.viewLayout.setVisibility(View.GONE);
            B.txtOne.setVisibility(View.VISIBLE);
            // This single line of text takes the place of the hidden header views.
            B.txtOne.setText(getResources().getString(R.string.paymentChannelThatCanBeUsed));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            B.listSchedule.setLayoutManager(linearLayoutManager);
            // The request body starts from the shared default parameters for the current context.
            Map<String, String> body = HttpManager.getParamDefault(getContext());
            // The call runs in the background, and Retrofit delivers the result to
            // callPayment_channel on the main thread, where the list can be updated.
            new HttpManager(getContext()).init(HttpManager.CENTER).getService().Get("payment_channel", body)
                    .enqueue(callPayment_channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Callback<JsonObject> callPayment_channel = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Only status 200 is parsed; any other code goes with its message to HandleResponse. A
            // network failure is only printed, leaving the list empty.
            if (response.code() == 200) {
                Gson gson = new Gson();
                // Gson maps the "data" array onto listChannel; a null body makes fromJson return
                // null, and createListChannel then throws and catches the error.
                data d = gson.fromJson(response.body(), data.class);
                createListChannel(d);
            } else HandleResponse.onResponseHttp(getContext(), response.code(), response.message());
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            t.printStackTrace();
        }
    };


    private void createListChannel(data d) {
        try {
            AdapterPaymentChannel adapterPaymentChannel = new AdapterPaymentChannel(d.listChannel);
            adapterPaymentChannel.onItemClickListener(channelId -> {
                // Ids are compared as strings, and only "1" reacts.
                if ("1".equals(channelId)) {
                    Intent intent = new Intent(getActivity(), CreditCardController.class);
                    intent.putExtra("action", CreditCardController.LIST_CREDIT);
                    // Starting from the fragment routes the result back to this fragment's
                    // onActivityResult with request code CREDIT_CARD.
                    startActivityForResult(intent, CREDIT_CARD);
                }
            });
            B.listSchedule.setAdapter(adapterPaymentChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (requestCode == CREDIT_CARD && resultCode == Activity.RESULT_OK) {
            try {
                // Forwards the "data" Bundle under the host's own channel id. A null Intent or a
                // null host throws here and is caught.
                paymentInterface.paymentChannel(PaymentInterface.CREDIT_CARD, data.getBundleExtra("data"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Casts the activity, not the context argument; a host without PaymentInterface throws
            // ClassCastException, which is caught.
            paymentInterface = (PaymentInterface) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the adapter report the tapped channel's string id without knowing what happens next.
     */
    public interface onItemSelected {
        void paymentChannelId(String channelId);
    }

    /**
     * Gson target for one entry of the response's "data" array.
     */
    private class channel {
        @SerializedName("payment_channel_id")
        String paymentChannelId;
        @SerializedName("payment_channel_name")
        String paymentChannelName;
    }

    private class data {
        @SerializedName("data")
        List<channel> listChannel = new ArrayList<>();
    }

    private class AdapterPaymentChannel extends RecyclerView.Adapter<AdapterPaymentChannel.ViewHolder> {
        private onItemSelected listener;
        private final List<channel> listChannel;

        /**
         * Set after construction; a tap before this is set is ignored by the null check in
         * onBindViewHolder.
         */
        void onItemClickListener(onItemSelected listener) {
            this.listener = listener;
        }

        AdapterPaymentChannel(List<channel> listChannel) {
            this.listChannel = listChannel;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ItemPaymentChannelBinding b = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.item_payment_channel, viewGroup, false);
            return new ViewHolder(b);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            try {
                // The name is shown on the channel view, but taps are taken on the separate
                // selected view.
                viewHolder.B.channel.setText(listChannel.get(i).paymentChannelName);
                viewHolder.B.selected.setOnClickListener(v -> {
                    if (listener != null)
                        listener.paymentChannelId(listChannel.get(i).paymentChannelId);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return listChannel.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemPaymentChannelBinding B;

            ViewHolder(ItemPaymentChannelBinding binding) {
                super(binding.getRoot());
                B = binding;
            }
        }
    }
}
