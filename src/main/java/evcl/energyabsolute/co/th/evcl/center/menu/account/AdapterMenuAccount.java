/*
 * Renders account menu rows in a RecyclerView, each with an optional icon and a label in the app's
 * custom typeface. It reports the key of a tapped row to the single listener registered through
 * onItemItemClickListener. Account builds the list and reacts to the keys; this class shows the
 * rows in list order without filtering or reordering them.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.ClassAccount;
import evcl.energyabsolute.co.th.evcl.databinding.ItemListMenuAccountBinding;

import java.util.ArrayList;

public class AdapterMenuAccount extends RecyclerView.Adapter<AdapterMenuAccount.ViewHolder> {

    private final ArrayList<ClassAccount.Menu> mList;
    /**
     * Fetched in onCreateViewHolder and shared by all rows at bind time.
     */
    private Typeface typeface;
    /**
     * Null until a listener is registered; taps before then are ignored.
     */
    private onItemItemClickListener listener;
    public interface onItemItemClickListener{
        void onKey(String key);
    }
    /**
     * Replaces any earlier listener, so only one is kept.
     */
    public void onItemItemClickListener(onItemItemClickListener listener){
        this.listener = listener;
    }

    public AdapterMenuAccount(ArrayList<ClassAccount.Menu> mList){
        this.mList = mList;
    }

    @Override
    public AdapterMenuAccount.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemListMenuAccountBinding B = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_menu_account, parent, false);
        typeface = CustomFont.getTypeFace(parent.getContext());
        return new ViewHolder(B);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AdapterMenuAccount.ViewHolder holder, int position) {
        try {

            ClassAccount.Menu item = mList.get(position);

            // An icon id of 0 means no icon, so the image view is removed from the layout instead
            // of left blank.
            if(item.getIcon() != 0){
                holder.B.icon.setImageResource(item.getIcon());
                holder.B.icon.setVisibility(View.VISIBLE);
            }else {
                holder.B.icon.setVisibility(View.GONE);
            }

            // The font is set at size 14 on every bind, because a recycled holder keeps whatever
            // was applied to it before.
            CustomFont.setFontTextView(holder.B.menuName, typeface,14);
            holder.B.menuName.setText(item.getName());

            // The listener is rebound on each bind and captures the item for this position, so a
            // recycled row reports its current key, not the one it first showed.
            holder.B.selected.setOnClickListener((view) ->{
                if(listener != null)listener.onKey(item.getKey());
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemListMenuAccountBinding B;

        ViewHolder(ItemListMenuAccountBinding B) {
            super(B.getRoot());
            this.B  = B;
        }
    }
}
