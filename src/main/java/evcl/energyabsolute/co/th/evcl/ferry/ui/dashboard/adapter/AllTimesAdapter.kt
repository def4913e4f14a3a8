/*
 * Shows one transmit line's full daily departure list, one time string per row. The item count and
 * each bound row both read timeList.time_all, so after replacing timeList or changing its list,
 * the RecyclerView must be notified before it shows the change.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.FerryTimeClass

/**
 * Lists every entry of time_all with no cap and no click handling.
 */
class AllTimesAdapter(
    val context: Context, var timeList: FerryTimeClass.TransmitLine
) : RecyclerView.Adapter<AllTimesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from the RecyclerView and stays below getItemCount, which is the size of
        // this same list.
        val m = timeList.time_all[position]
        holder.bind(context, m)
    }

    override fun getItemCount(): Int {
        return timeList.time_all.size
    }


    /**
     * inflater must be non-null, or the !! throws; the row is inflated without attaching, so the
     * RecyclerView adds it.
     */
    class ViewHolder(inflater: LayoutInflater?, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater!!.inflate(R.layout.item_textview, parent, false)) {
        private var title: TextView? = null

        init {
            // The title view is looked up once per holder and reused on every bind.
            title = itemView.findViewById(R.id.title)
        }

        /**
         * context must be non-null. The bg_bnv_ferry colour is applied on every bind, so recycled
         * views keep the same colour.
         */
        fun bind(context: Context?, time: String) {
            title?.apply {
                text = time
                setTextColor(
                    ContextCompat.getColor(context!!, R.color.bg_bnv_ferry)
                )
            }
        }
    }
}
