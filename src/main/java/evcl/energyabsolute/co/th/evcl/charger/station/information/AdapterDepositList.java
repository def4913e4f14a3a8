/*
 * Shows one row per deposit entry in a RecyclerView. Each row gets a header made of a localized
 * type label and the charger name, plus a frame holding a newly inflated left/right text pair with
 * the deposit text and amount. The adapter keeps the caller's list as given and reads it on every
 * bind and count.
 */
package evcl.energyabsolute.co.th.evcl.charger.station.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBinding;

import java.util.List;

public class AdapterDepositList extends RecyclerView.Adapter<AdapterDepositList.ViewHolder> {

    /**
     * The list is used directly, so changes the caller makes to it show only after the adapter is
     * notified.
     */
    private final List<ServiceUnit.deposit> depositList;
    private final Context context;

    public AdapterDepositList(Context context, List<ServiceUnit.deposit> data) {
        this.context = context;
        this.depositList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_adapter_deposit, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ServiceUnit.deposit item = depositList.get(position);
        // The header is the type label, a space, then the charger name; for example, a label of
        // Type and a charger named AC give Type AC.
        holder.head.setText(context.getResources().getString(R.string.type) + " " + item.chargerName);

        // A new left/right binding is inflated on every bind, with no parent, and marked as a sub
        // row.
        final ItemTextLeftRightBinding B = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_text_left_right, null, false);
        B.setMessageLeft(item.depositText);
        B.setMessageRight(item.depositAmount);
        B.setIsSub(true);
        // Holders are recycled, so the frame is cleared first. Without this, a reused row would
        // also show the previous entry's deposit line.
        holder.priceLayout.removeAllViews();
        holder.priceLayout.addView(B.getRoot());
    }

    @Override
    public int getItemCount() {
        return depositList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView head;
        FrameLayout priceLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.header);
            priceLayout = itemView.findViewById(R.id.deposit_layout);
        }
    }
}
