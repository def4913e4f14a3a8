/*
 * Shows each deletion reason as one row in a RecyclerView, highlighted when its
 * `Reason.getStatus()` is true. The list is shared with the caller. When a row is tapped, the
 * adapter only reports the reason id and its position through the registered listener. The
 * listener has to change the status flags and refresh the adapter itself.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.ItemListMenuAccountBinding;

import java.util.List;

public class AdapterDeleteAccount extends RecyclerView.Adapter<AdapterDeleteAccount.ViewHolder> {

    /**
     * The caller keeps and mutates this same list, for example by flipping the status flags. The
     * adapter reads whatever state the list holds on each bind.
     */
    private final List<ReasonClass.Reason> mList;
    /**
     * This stays null until `onItemItemClickListener(...)` is called. Until then, taps on rows do
     * nothing.
     */
    private onItemItemClickListener listener;
    private Typeface typeface;

    public interface onItemItemClickListener {
        void onKey(String selectID, int selectPosition);
    }

    public void onItemItemClickListener(onItemItemClickListener listener) {
        this.listener = listener;
    }

    public AdapterDeleteAccount(List<ReasonClass.Reason> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemListMenuAccountBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_list_menu_account, parent, false);
        // The font is looked up again each time a row view is created and kept in this field.
        // `onBindViewHolder` then applies it to every row's name text.
        typeface = CustomFont.getTypeFace(parent.getContext());
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // If a row fails to bind, the exception is only printed. The row may be left with an old
        // click handler or old highlight.
        try {
            final ReasonClass.Reason reason = mList.get(position);
            // Both images are hidden on every row, so only the name and the highlight background
            // show.
            holder.B.icon.setVisibility(View.GONE);
            holder.B.im.setVisibility(View.GONE);
            // The selected row gets the accent colour and every other row gets the normal
            // background. A row only changes colour when it is bound again.
            if (reason.getStatus()) {
                holder.B.selected.setBackgroundResource(R.color.colorAccent);
            } else {
                holder.B.selected.setBackgroundResource(R.color.bg_list_normal);
            }
            CustomFont.setFontTextView(holder.B.menuName, typeface, 14.0F);
            holder.B.menuName.setText(reason.reason);

            // When Click
            holder.B.selected.setOnClickListener(view -> {
                // The `position` captured here is the one from bind time. It is only correct
                // because the caller refreshes the whole list after every selection.
                if (listener != null) {
                    listener.onKey(reason.id, position);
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

    /**
     * Holds the inflated data binding, so the row's views are reached through `B` without any
     * `findViewById` calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemListMenuAccountBinding B;

        ViewHolder(ItemListMenuAccountBinding v) {
            super(v.getRoot());
            B = v;
        }
    }

}
