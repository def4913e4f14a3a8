/*
 * Shows one charging session's summary as a list of rows in a RecyclerView, one item_summary row
 * per ClassCharging.Detail. Each row's main text gets the detail's value and its sub text gets the
 * description, both in the app's custom typeface. An icon is picked from the detail's key. The
 * holder keeps no view references, so every bind looks its views up again with findViewById.
 */
package evcl.energyabsolute.co.th.evcl.charger.charging.step.summary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;

import java.util.List;

public class RecyclerAdapterOfSummary extends RecyclerView.Adapter {


    /**
     * Kept as the caller's list without a copy; getItemCount and binding read it directly, so a
     * caller that changes the list must notify the adapter itself.
     */
    private final List<ClassCharging.Detail> data;
    private final Context mContext;


    public RecyclerAdapterOfSummary(Context mContext, List<ClassCharging.Detail> data) {
        this.mContext = mContext;
        this.data = data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_summary, parent, false);
            // The holder ignores the list it is given; the adapter reads positions from its own
            // field.
            return new HolderOfExtra(view, data);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This cast holds because onCreateViewHolder only ever returns HolderOfExtra.
        HolderOfExtra holderOfExtra = (HolderOfExtra) holder;
        ClassCharging.Detail object = data.get(position);
        setupUserDetail(holderOfExtra, object, position);

    }

    private void setupUserDetail(HolderOfExtra holder, ClassCharging.Detail object, int position) {

        setText(holder, R.id.main, object.value);
        setText(holder, R.id.sub, object.description);

        // This icon stays for any key no case matches, for example "TAX". The key must be
        // non-null, because a switch on a null String throws NullPointerException.
        int resourceID = R.drawable.ic_check_black_24dp;

        switch (object.key) {
            case "CHECK_IN":
                resourceID = R.drawable.ic_check_in;
                break;
            case "CHECK_OUT":
                resourceID = R.drawable.ic_check_out;
                break;
            case "TIME_TO_USE":
            case "OVERTIME":
                resourceID = R.drawable.ic_clock;
                break;
            case "DATE":
                resourceID = R.drawable.ic_schedule;
                break;
            case "SERVICE_RATE":
                resourceID = R.drawable.ic_booking;
                break;
            case "ENERGY":
                resourceID = R.drawable.ic_battery;
                break;
            case "OUTSTANDING":
            case "PROMOTION":
            case "PRE_AUTHORIZED":
            case "SERVICE_FEES":
            case "EXTRA_SERVICE_FEE":
                resourceID = R.drawable.ic_baht;
                break;

        }


        // The icon is applied as the view's background, not as an image source.
        holder.itemView.findViewById(R.id.iv).setBackgroundResource(resourceID);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setText(HolderOfExtra holder, int id, String text) {
        try {

            // With no context, the row keeps the text and font from its layout.
            if (mContext != null) {

                TextView textView = holder.itemView.findViewById(id);

                Typeface face = CustomFont.getTypeFace(mContext);
                textView.setTypeface(face);

                textView.setText(text);

                // Only the main line gets the color override; the sub line keeps its layout color.
                if (id == R.id.main) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.RGB000));
                }

            }


        } catch (ClassCastException e) {
            // This is reached when the id does not resolve to a TextView; the row is then left
            // only partly set.
            e.printStackTrace();
        }

    }

    private class HolderOfExtra extends RecyclerView.ViewHolder {

        public HolderOfExtra(View itemView, List<ClassCharging.Detail> data) {
            super(itemView);

        }
    }

}
