/*
 * Shows a list of left/right text pairs as rows inflated from item_of_extra. onCreateViewHolder
 * inflates a row. onBindViewHolder takes the pair at that position and writes its left and right
 * strings into two TextViews that share the custom typeface. The holder keeps no view references,
 * so the TextViews are looked up again on every bind.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.step.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;

import java.util.List;

public class RecyclerAdapterOfExtra extends RecyclerView.Adapter {
    /**
     * Held by reference: getItemCount and binding read this list directly, so if the caller
     * changes it, RecyclerView must be notified before the rows match.
     */
    private final List<ClassPreBooking.textLeftRight> data;
    private final Context mContext;

    public RecyclerAdapterOfExtra(Context context, List<ClassPreBooking.textLeftRight> data) {
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        try {
            // attachToRoot is false because RecyclerView attaches the row itself; any exception is
            // printed and then rethrown, so a failed inflate still fails the adapter.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_of_extra, parent, false);
            return new HolderOfExtra(view, data);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HolderOfExtra.
        HolderOfExtra holderOfExtra = (HolderOfExtra) holder;
        ClassPreBooking.textLeftRight temp = data.get(position);
        setupUserDetail(holderOfExtra, temp, position);
    }

    private void setupUserDetail(HolderOfExtra holderOfExtra, ClassPreBooking.textLeftRight item, int position) {
        setText(holderOfExtra, R.id.left, item.left);
        setText(holderOfExtra, R.id.right, item.right);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    private void setText(HolderOfExtra holder, int idText, String text) {
        try {
            // With a null context nothing is written and the row keeps its inflated text; if the
            // found view is not a TextView, the ClassCastException is printed and that field is
            // skipped.
            if(mContext != null) {
                TextView textView = holder.itemView.findViewById(idText);
                textView.setTypeface(CustomFont.getTypeFace(mContext));
                textView.setText(text);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private class HolderOfExtra extends RecyclerView.ViewHolder {
        /**
         * The list argument is not stored; the holder only passes the row view to the superclass.
         */
        public HolderOfExtra(@NonNull View itemView, List<ClassPreBooking.textLeftRight> data) {
            super(itemView);
        }
    }

}
