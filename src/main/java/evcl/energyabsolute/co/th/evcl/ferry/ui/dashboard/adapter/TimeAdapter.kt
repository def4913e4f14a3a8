/*
 * Shows the time strings of one transit line, one text cell per time. A tap on any cell passes the
 * whole line, not the single time, to the optional listener. The number of cells shown depends on
 * whether a listener is present.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.InterfaceKotlin
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.FerryTimeClass

class TimeAdapter(
    val context: Context, var timeList: FerryTimeClass.TransmitLine,
    val click: InterfaceKotlin.ClickItemListener?
) : RecyclerView.Adapter<TimeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the line's time list directly. When the count is capped, only the first
        // three times are ever bound.
        val m = timeList.time[position]
        holder.bind(context, m)
        holder.itemView.setOnClickListener {
            click?.onClickListener(timeList)
        }
    }

    // With a click listener, at most three times are shown
    override fun getItemCount(): Int {
        // For example, five times with a listener give 3 cells, while the same five with a null
        // listener give 5.
        return if (timeList.time.size <= 3 || click == null) {
            timeList.time.size
        } else 3
    }


    class ViewHolder(inflater: LayoutInflater?, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater!!.inflate(R.layout.item_textview, parent, false)) {
        private var title: TextView? = null

        init {
            title = itemView.findViewById(R.id.title)
        }

        fun bind(context: Context?, time: String) {
            title?.text = time
        }
    }
}
