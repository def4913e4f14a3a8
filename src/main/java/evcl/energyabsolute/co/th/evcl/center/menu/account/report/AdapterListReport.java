/*
 * Shows report entries in a RecyclerView, where each entry is either a date header row or a
 * station row, chosen by its isHeader flag. getItemViewType maps the flag to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the same
 * list position. The StickyHeaderInterface methods let a sticky header decoration find the header
 * above any position and draw it. Taps on a station card go to the listener given to
 * onItemSelectedPosition, if one is set.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.report;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemHeaderRecyclerBinding;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemReportBinding;

import java.util.List;

public class AdapterListReport
        extends RecyclerView.Adapter<AdapterListReport.ViewHolder>
        implements StickyHeaderInterface {

    /**
     * The click lambdas read this field when a tap happens, so a listener registered after rows
     * are bound still receives their taps.
     */
    public void onItemSelectedPosition(onItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface onItemSelectedListener {
        void onSelected(ReportServices.itemsListReport response);
    }

    /**
     * Kept by reference as given to the constructor; header and station entries share this one
     * list, and every position lookup in the class indexes it directly.
     */
    private final List<ReportServices.itemsListReport> listReports;
    private onItemSelectedListener listener;

    private static final int LAYOUT_HEADER = 1;
    private static final int LAYOUT_DEFAULT = 2;

    public AdapterListReport(List<ReportServices.itemsListReport> listReports) {
        this.listReports = listReports;
    }

    /**
     * Walks backward from itemPosition, counting itemPosition itself, to the nearest header. With
     * entries [header, item, item, header, item], position 2 gives 0 and position 4 gives 3. If no
     * header lies at or above the position, the result stays 0.
     */
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    public int getHeaderLayout(int headerPosition) {
        if (listReports.get(headerPosition).isHeader) {
            return R.layout.layout_item_header_recycler;
        }
        return R.layout.layout_item_report;
    }

    /**
     * Fills a header view made from getHeaderLayout with the header entry's date text, using the
     * same sticky header font as header rows.
     */
    public void bindHeaderData(View header, int headerPosition) {
        TextView dateTime = header.findViewById(R.id.dateTime);
        CustomFont.customStickyHeader(dateTime);
        dateTime.setText(listReports.get(headerPosition).dateTime);
    }

    public boolean isHeader(final int itemPosition) {
        return listReports.get(itemPosition).isHeader;
    }

    /**
     * Holds the child views of one row. Only the fields for its view type are looked up: a header
     * row leaves the station fields null, and a station row leaves headerDateTime null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        TextView stationName;
        TextView address;
        TextView timeStamp;
        CardView selected;
        ColorStateList defaultTimeStampColors;

        TextView headerDateTime;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == LAYOUT_HEADER) {
                headerDateTime = itemView.findViewById(R.id.dateTime);
                CustomFont.customStickyHeader(headerDateTime);
                return;
            }
            picture = itemView.findViewById(R.id.picture);
            stationName = itemView.findViewById(R.id.stationName);
            address = itemView.findViewById(R.id.address);
            timeStamp = itemView.findViewById(R.id.timeStamp);
            selected = itemView.findViewById(R.id.selected);

            CustomFont.customFontHeader(stationName);
            CustomFont.customFont(address);
            CustomFont.customFont(timeStamp);
            // Saves the layout's own text colors so that a recycled row that showed the in-process
            // color can be set back.
            defaultTimeStampColors = timeStamp.getTextColors();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_HEADER) {
            LayoutItemHeaderRecyclerBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_header_recycler,
                    parent,
                    false);
            return new ViewHolder(binding.getRoot(), LAYOUT_HEADER);
        }
        LayoutItemReportBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_item_report,
                parent,
                false);
        return new ViewHolder(binding.getRoot(), LAYOUT_DEFAULT);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            ReportServices.itemsListReport response = listReports.get(position);
            if (response.isHeader) {
                holder.headerDateTime.setText(response.dateTime);
            } else {
                // The image URL is the API base URL and the entry's picture path, joined with a
                // slash.
                Picasso.get()
                        .load(Config.apiURL() + "/" + response.picture)
                        .into(holder.picture);

                holder.stationName.setText(response.stationName);
                holder.address.setText(response.address);
                holder.timeStamp.setText(response.timestamp);

                // The lambda captures this position's entry, so a rebound row reports its new
                // entry.
                holder.selected.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onSelected(response);
                    }
                });

                // For an entry still in process, the timestamp text set just above is replaced by
                // text_process in a fixed color. Otherwise the saved default colors are restored,
                // because a recycled holder may still carry that color.
                if (response.in_process) {
                    holder.timeStamp.setText(response.text_process);
                    holder.timeStamp.setTextColor(Color.parseColor("#00B900"));
                } else {
                    holder.timeStamp.setTextColor(holder.defaultTimeStampColors);
                }
            }
        } catch (Exception e) {
            // A failure while binding is only logged, leaving the row partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listReports.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (listReports.get(position).isHeader) {
            return LAYOUT_HEADER;
        }
        return LAYOUT_DEFAULT;
    }
}
