/*
 * Lists the user's saved cards and reports a choice to the host activity. The choice is either a
 * tapped card or a card just entered in a child CreditCardController. When the view is created,
 * the fragment asks CreditCard for the list, and setListCreditCard builds the adapter from the
 * reply. A tapped row is packed as a stored card and sent to the listCreditCard listener. The
 * floating button opens the new-card form for a result, and onActivityResult passes the returned
 * bundle to the newCreditCard listener. onAttach casts both listeners from the host activity.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.creditCard;

import android.app.Activity;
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

import com.google.gson.JsonObject;

import evcl.energyabsolute.co.th.evcl.API.HttpManager;
import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.functions.Functions;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.services.payment.CreditCard;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutCreditCardBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutPaymentCreditBinding;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListCreditCard extends Fragment {

    private LayoutPaymentCreditBinding binding;
    /**
     * Request code matched in onActivityResult. It is separate from
     * CreditCardController.NEW_CREDIT, which travels as the "action" extra.
     */
    private final int NEW_CREDIT_CARD = 1;
    private CreditCardInterface.listCreditCard creditCardListener;
    private CreditCardInterface.newCreditCard newCreditCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_payment_credit, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.listCreditCard.setLayoutManager(layoutManager);
            binding.floatingActionButton.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(getActivity(), CreditCardController.class);
                    intent.putExtra("action", CreditCardController.NEW_CREDIT);
                    // Calling startActivityForResult on the fragment sends the result to this
                    // fragment's own onActivityResult.
                    startActivityForResult(intent, NEW_CREDIT_CARD);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // The reply arrives in setListCreditCard as a CreditCard.ClassCreditCard.
            new CreditCard(getActivity(), this::setListCreditCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An adapter is set only when success is true and the list has at least one card. Otherwise
     * the RecyclerView has no adapter and shows nothing. The adapter wraps data.data itself, so
     * its removals change that same list.
     */
    private void setListCreditCard(CreditCard.ClassCreditCard data) {
        try {
            if (data.success) {
                if (data.data.size() > 0) {
                    AdapterListCreditCard adapter = new AdapterListCreditCard(data.data);
                    binding.listCreditCard.setAdapter(adapter);
                    // Setting the listener after setAdapter still works, because each row's click
                    // handler reads listenerclick at click time.
                    adapter.onItemItemClickListener(data1 -> {
                        try {
                            Bundle bundle = new Bundle();
                            // newCard=false marks a stored card. Only its unique id and masked
                            // number are sent, with no CVV or expiry.
                            bundle.putBoolean(CreditCardInterface.newCard, false);
                            bundle.putString(CreditCardInterface.storeCardUniqueId, data1.storeCardUniqueID);
                            bundle.putString(CreditCardInterface.cardNumber, data1.panMarked);
                            // The host activity, cast in onAttach, returns this bundle as its
                            // result and closes.
                            creditCardListener.onCreditCard(bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the card's storeCard_unique_id to user/creditcards/delete with authentication. HTTP
     * 200 shows the server's "message" as a success notice. Other codes go to
     * HandleResponse.onResponseHttp, and network failures are only printed.
     */
    private void deleteCreditCard(CreditCard.data data) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("storeCard_unique_id", "" + data.storeCardUniqueID);
            new HttpManager(getContext()).isAuthentication().init(HttpManager.CENTER)
                    .getService()
                    .POST("user", "creditcards", "delete", HttpManager.getMultiParam(getContext()), params)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                try {
                                    JsonObject jsonObject = Objects.requireNonNull(response.body());
                                    // The Gson body is converted to an org.json object so that
                                    // getString can read "message". A missing key throws
                                    // JSONException, which is printed.
                                    JSONObject object = new JSONObject(jsonObject.toString());
                                    HandleResponse.onResponseMessageSuccess(getActivity(), getResources().getString(R.string.success), object.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                HandleResponse.onResponseHttp(getActivity(), response.code(), response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request with RESULT_OK is forwarded. Backing out of the form yields
        // RESULT_CANCELED and is ignored. The bundle is the one NewCreditCard built with
        // newCard=true.
        if (requestCode == NEW_CREDIT_CARD && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("data");
            if (newCreditCard != null) {
                newCreditCard.onNewCreditCard(bundle);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Both listeners come from the host activity. If the first cast fails, the second is
            // skipped, both stay null, and the exception is printed.
            creditCardListener = (CreditCardInterface.listCreditCard) getActivity();
            newCreditCard = (CreditCardInterface.newCreditCard) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each CreditCard.data to a row with a brand icon, bank name, formatted masked number
     * and holder name. A tap on a row's selected view reports that card through
     * onItemItemClickListener.
     */
    class AdapterListCreditCard extends RecyclerView.Adapter<AdapterListCreditCard.ViewHolder> {

        private Context context;
        private final List<CreditCard.data> listCreditCard;
        private final boolean isTouchDelete = false;

        private onSelectedItemListener listener;
        private onItemItemClickListener listenerclick;

        AdapterListCreditCard(List<CreditCard.data> listCreditCard) {
            this.listCreditCard = listCreditCard;
        }

        void onItemSelectedListener(onSelectedItemListener listener) {
            this.listener = listener;
        }

        public void onItemItemClickListener(onItemItemClickListener listenerclick) {
            this.listenerclick = listenerclick;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The context is stored before the ViewHolder is built, because the ViewHolder
            // constructor reads it to load the typeface.
            context = parent.getContext();
            LayoutCreditCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_credit_card, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                final CreditCard.data data = listCreditCard.get(position);

                // Brand labels other than JCB, VISA and MASTERCARD fall to the generic card icon.
                String typeCard = Functions.checkTypeCreditCard(data.panMarked);
                switch (typeCard) {
                    case "JCB":
                        holder.binding.icCardType.setImageResource(R.drawable.ic_jcb);
                        break;
                    case "VISA":
                        holder.binding.icCardType.setImageResource(R.drawable.ic_visa);
                        break;
                    case "MASTERCARD":
                        holder.binding.icCardType.setImageResource(R.drawable.ic_master_card);
                        break;
                    default:
                        holder.binding.icCardType.setImageResource(R.drawable.ic_credit_card);
                        break;
                }

                holder.binding.bank.setText(data.bankName);
                holder.binding.panMarked.setText(Functions.changeFormatCreditCard(data.panMarked));
                holder.binding.holderName.setText(data.cardholderName);

                // The lambda captures this position's card. A null listenerclick makes the tap do
                // nothing.
                holder.binding.selected.setOnClickListener(v -> {
                    if (listenerclick != null) {
                        listenerclick.onKey(data);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return listCreditCard.size();
        }

        /**
         * Removes the card from the list shared with setListCreditCard and redraws every row.
         */
        void onRemoveItem(int position) {
            listCreditCard.remove(position);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final LayoutCreditCardBinding binding;

            ViewHolder(LayoutCreditCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                try {
                    // Only ClassCastException is caught here; any other exception from the font
                    // setup reaches the caller.
                    Typeface typeface = CustomFont.getTypeFace(context);
                    CustomFont.setFontTextViewBold(binding.bank, typeface, 16);
                    CustomFont.setFontTextView(binding.panMarked, typeface, 14);
                    CustomFont.setFontTextView(binding.holderName, typeface, 14);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives the card whose row was tapped.
     */
    public interface onItemItemClickListener {
        void onKey(CreditCard.data data);
    }

    interface onSelectedItemListener {
        void onDelete(int position, CreditCard.data data);

        void onSelect(CreditCard.data data);
    }
}
