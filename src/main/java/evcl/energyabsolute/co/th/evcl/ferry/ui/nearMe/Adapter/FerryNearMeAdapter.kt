/*
 * Lists the transmit lines calling at one pier, one layout_bottom_sheet_ferry_line row per element
 * of lines. PierNearMeAdapter creates one of these each time it binds a pier card. Each bind
 * writes the line name, destination, incoming time and prices into the row, and tints the line
 * label with the line's own color string. getColors maps a line index to a color resource.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.PierList

import java.util.ArrayList

/**
 * One row per transmit line. lines must be non-null by the time the list is laid out, because
 * getItemCount dereferences it.
 */
class FerryNearMeAdapter(
        val lines: ArrayList<PierList.TransmitLine>?
) : RecyclerView.Adapter<FerryNearMeAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent, parent.context)
    }

    override fun getItemCount(): Int = lines!!.size

    /**
     * bind dereferences data?.price with !!, so every element and its price must be non-null.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = lines?.get(position)
        holder.bind(item)
    }

    companion object {
        /**
         * Indexes 0, 1 and 2 map to their own color resources; any other value, such as 5 or -1,
         * falls back to R.color.urban.
         */
        fun getColors(line: Int): Int {
            return when (line) {
                0 -> R.color.urban
                1 -> R.color.city
                2 -> R.color.metro
                else -> R.color.urban // default color
            }
        }
    }

    class ViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            val context: Context
    ) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_bottom_sheet_ferry_line, parent, false)) {

        /**
         * Each view is found once per holder. The nullable types let a missing id yield null,
         * which bind then dereferences with !!.
         */
        private val line = itemView.findViewById<TextView?>(R.id.nameLine)
        private val pier = itemView.findViewById<TextView?>(R.id.pier)
        private val time = itemView.findViewById<TextView?>(R.id.time)
        private val cost = itemView.findViewById<TextView?>(R.id.cost)
        private val icon = itemView.findViewById<ImageView?>(R.id.icon)
        private val packagePrice = itemView.findViewById<TextView?>(R.id.package_price)


        @SuppressLint("CheckResult", "SetTextI18n")
        fun bind(
                data: PierList.TransmitLine?
        ) {

            line!!.text = data?.transmit_line_name
            pier!!.text = data?.destination
            time!!.text = data?.incoming_time

            // transmit_line_color must be a string Color.parseColor accepts, such as #RRGGBB, or
            // parsing throws and the row is not bound. The icon is tinted and then hidden, so its
            // tint shows only if something later makes it visible.
            icon!!.imageTintList = ColorStateList.valueOf(Color.parseColor(data?.transmit_line_color))
            line.backgroundTintList = ColorStateList.valueOf(Color.parseColor(data?.transmit_line_color))
            icon.visibility = View.GONE

            packagePrice!!.text = data?.package_price

            val item = data?.price
            // A recycled holder may keep GONE from an earlier row, so the non-empty branch sets
            // VISIBLE again.
            if (item!!.isEmpty()) {
                cost!!.visibility = View.GONE
            } else {
                cost!!.text = item
                cost.visibility = View.VISIBLE
            }
        }


    }
}
