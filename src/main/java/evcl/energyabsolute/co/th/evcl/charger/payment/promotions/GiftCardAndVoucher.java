/*
 * Shows the user's gift cards and vouchers for a charging session and lets them register a new
 * card code. Once the view exists, it sets up the list and asks GiftCardServices for the cards.
 * The request uses the station, connector and, at checkout, booking values from the fragment
 * arguments. manageList turns the reply into an AdapterPromotion, or shows the not-found view when
 * the reply is unsuccessful. Tapping a usable row passes its card number from the adapter's own
 * callback to the host activity's GiftCardInterface.onSelectGiftCard, which onAttach captured.
 * Registering a code of at least 16 characters calls the service again and reloads the list on
 * success.
 */
package evcl.energyabsolute.co.th.evcl.charger.payment.promotions;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.giftCard.ClassGiftCard;
import evcl.energyabsolute.co.th.evcl.charger.services.giftCard.GiftCardServices;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPromotionBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutGiftCardAndVoucherBinding;

import java.util.List;

public class GiftCardAndVoucher extends Fragment {
    /**
     * Binding for the fragment layout, set in onCreateView; every other method reads views through
     * it, so none of them can run before the view is inflated.
     */
    private LayoutGiftCardAndVoucherBinding B;
    /**
     * Arguments supplied by the host and read in getListGiftCard, so the fragment expects
     * setArguments before it is shown, as GiftCardController does.
     */
    private Bundle bundle;
    /**
     * Host activity cast in onAttach; it receives the number of the card the user taps.
     */
    private GiftCardInterface.onSelectGiftCard giftCardInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_gift_card_and_voucher, container, false);
        bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            B.listGiftCard.setLayoutManager(manager);
            // Nested scrolling is off, and up to 20 off-screen row views are kept in the cache so
            // rows scrolled back in can be shown again without a rebind.
            B.listGiftCard.setNestedScrollingEnabled(false);
            B.listGiftCard.setHasFixedSize(true);
            B.listGiftCard.setItemViewCacheSize(20);
            // The card list is fetched every time the view is created, not once per fragment
            // instance.
            getListGiftCard();
            B.btnAdd.setOnClickListener(view1 -> register());
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the list request from the arguments; the reply arrives asynchronously in manageList.
     */
    private void getListGiftCard() {
        try {
            String stationId, connectorId, bookingId;

            //region Pram
            GiftCardServices services = new GiftCardServices(getActivity()).service(GiftCardServices.LIST_GIFT_CARD);
            // Missing IDs are sent as "-" rather than null; for example, a host intent with no
            // station_id extra gives stationId "-".
            stationId = bundle.getString("station_id") == null ? "-" : bundle.getString("station_id");
            connectorId = bundle.getString("connector_id") == null ? "-" : bundle.getString("connector_id");
            bookingId = bundle.getString("booking_no") != null ? bundle.getString("booking_no") : "-";
            //endregion

            services = services.stationId(stationId).isCheckout(bundle.getBoolean(getString(R.string.ischeckout), false))
                    .connectorId(connectorId);
            // The booking number is attached only at checkout; otherwise it is read but not sent.
            if (bundle.getBoolean(getString(R.string.ischeckout), false)) {
                services.bookingId(bookingId);
            }
            services.response((ServiceCallback.ListGiftCard) this::manageList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every successful reply gets a fresh adapter, so the reload after a registration replaces the
     * whole list. On failure any earlier adapter is left in place while the not-found view is made
     * visible.
     */
    private void manageList(ClassGiftCard.listGiftCard card) {
        try {
            if (card.success) {
                B.giftCardNotFound.setVisibility(View.GONE);
                AdapterPromotion promotion = new AdapterPromotion(card.data);
                // Bridges the adapter's nested onSelectGiftCard callback to the host's
                // GiftCardInterface callback.
                promotion.onSelectGiftCard(number -> giftCardInterface.cardNumber(number));
                B.listGiftCard.setAdapter(promotion);
            } else {
                B.giftCardNotFound.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed code locally before calling the service. Anything under 16 characters,
     * empty text included, puts an error on the field and sends nothing. For example, a
     * 15-character code is rejected and a 16-character code is registered.
     */
    private void register() {
        try {
            String getCode = B.editText.getText().toString();
            if (getCode.isEmpty() || getCode.length() < 16) {
                // getActivity is null once the fragment is detached, so the error is only set
                // while attached.
                if (getActivity() != null) {
                    B.editText.setError(span(CustomFont.getTypeFace(getActivity()), R.string.pleaseEnterCodeGiftCard));
                    B.editText.requestFocus();
                }
            } else {
                // On success the field is cleared and getListGiftCard runs again so the new card
                // appears. On failure the server message is shown as a warning and the typed text
                // is kept. onHideSoftKeyboard runs first on either outcome.
                new GiftCardServices(getActivity()).service(GiftCardServices.REGISTER_GIFT_CARD).promoCardNumber(getCode).response((ServiceCallback.GiftCard) card -> {
                    onHideSoftKeyboard();
                    if (card.success) {
                        B.editText.clearFocus();
                        B.editText.setText("");
                        getListGiftCard();
                    } else {
                        HandleResponse.onResponseMessageWarning(getActivity(), card.message);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host must implement GiftCardInterface.onSelectGiftCard; if the cast fails it is
            // logged and giftCardInterface stays null.
            giftCardInterface = (GiftCardInterface.onSelectGiftCard) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over the list from one service reply; it keeps the given list reference rather than
     * a copy.
     */
    private class AdapterPromotion extends RecyclerView.Adapter<AdapterPromotion.ViewHolder> {
        private final List<ClassGiftCard.itemGiftCard> listGiftCard;
        /**
         * Set through onSelectGiftCard after construction; while it is null, taps on usable rows
         * do nothing.
         */
        private onSelectGiftCard selectGiftCard;

        AdapterPromotion(List<ClassGiftCard.itemGiftCard> listGiftCard) {
            this.listGiftCard = listGiftCard;
        }

        @NonNull
        @Override
        public AdapterPromotion.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemPromotionBinding B = DataBindingUtil.inflate(inflater, R.layout.item_promotion, parent, false);
            return new ViewHolder(B);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterPromotion.ViewHolder holder, final int position) {
            try {
                holder.B.promoValue.setText(listGiftCard.get(position).promoValue);
                holder.B.promoTitle.setText(listGiftCard.get(position).promoTitle);
                holder.B.promoExpired.setText(listGiftCard.get(position).promoExpired);
                // Usable cards get a new drawable from the holder's saved ConstantState. This is
                // needed because a recycled holder may still carry the disabled colour from an
                // earlier unusable row.
                if (listGiftCard.get(position).canUse) {
                    holder.B.background.setBackground(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable());
                    holder.B.selected.setOnClickListener(view -> {
                        if (selectGiftCard != null) {
                            selectGiftCard.cardNumber(listGiftCard.get(position).promoCardNumber);
                        }
                    });
                } else {
                    // Unusable cards get the disabled colour and a non-clickable selector.
                    holder.B.selected.setClickable(false);
                    holder.B.background.setBackgroundColor(getResources().getColor(R.color.colorDisable));
                }

                final String notice = listGiftCard.get(position).notice;
                // The notice view is shown only for non-empty text and hidden otherwise, so a
                // recycled row does not keep an old notice.
                if (!notice.isEmpty()) {
                    holder.B.promoNotice.setVisibility(View.VISIBLE);
                    holder.B.promoNotice.setText(notice);
                } else {
                    holder.B.promoNotice.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return listGiftCard.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemPromotionBinding B;
            /**
             * Constant state of the layout's own background, captured before any bind changes it.
             * It is null when the layout has none, and then usable rows get no background.
             */
            private final Drawable.ConstantState defaultBackground;

            ViewHolder(ItemPromotionBinding b) {
                super(b.getRoot());
                B = b;
                Drawable background = b.background.getBackground();
                defaultBackground = background == null ? null : background.getConstantState();
                try {
                    // Fonts are applied once per holder rather than on every bind: the value text
                    // is bold, the rest regular, all at size 14.
                    Typeface typeface = CustomFont.getTypeFace(b.getRoot().getContext());
                    CustomFont.setFontTextView(B.promoTitle, typeface, 14);
                    CustomFont.setFontTextView(B.promoExpired, typeface, 14);
                    CustomFont.setFontTextView(B.promoNotice, typeface, 14);
                    CustomFont.setFontTextViewBold(B.promoValue, typeface, 14);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * manageList calls this right after construction, before the adapter is attached, so taps
         * are wired from the first bind.
         */
        void onSelectGiftCard(onSelectGiftCard selectGiftCard) {
            this.selectGiftCard = selectGiftCard;
        }
    }

    /**
     * Adapter-level callback, separate from GiftCardInterface.onSelectGiftCard despite the same
     * shape; an unqualified onSelectGiftCard inside this class refers to this one.
     */
    interface onSelectGiftCard {
        void cardNumber(String cardNo);
    }
}
