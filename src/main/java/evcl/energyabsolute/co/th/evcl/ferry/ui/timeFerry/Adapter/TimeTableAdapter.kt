/*
 * Lists the runs for one direction of a timetable, one row per run. Each row shows its time span
 * and the frequency value. Every bind sets both texts, so recycled rows never keep stale values.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.InterfaceKotlin
import evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Class.LineClass

class TimeTableAdapter(
    val context: Context,
    var timeList: List<LineClass.RouteTime>?,
    var click: InterfaceKotlin.ClickItemListener?
): RecyclerView.Adapter<TimeTableAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    /**
     * Throws when timeList is null; an empty list shows no rows.
     */
    override fun getItemCount() = timeList!!.size;

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val time = timeList!![position]
        holder.bind(context, time)
    }
    class ViewHolder(inflater: LayoutInflater?, parent: ViewGroup) : RecyclerView.ViewHolder(inflater!!.inflate(R.layout.item_textview, parent, false)) {
        private var title: TextView? = null
        private var desc: TextView? = null

        init {
            title = itemView.findViewById(R.id.title)
            desc = itemView.findViewById(R.id.desc)
        }

        fun bind(context: Context?, time: LineClass.RouteTime) {
            // A start_time of "06:00" and an end_time of "07:30" show as "06:00 - 07:30".
            title?.text = time.start_time + " - "+ time.end_time

            // The description is made visible on every bind, whatever the layout's default.
            desc?.visibility = View.VISIBLE
            // The value is shown as it comes, with no unit added.
            desc?.text = time.frequency_minutes

        }
    }
}
