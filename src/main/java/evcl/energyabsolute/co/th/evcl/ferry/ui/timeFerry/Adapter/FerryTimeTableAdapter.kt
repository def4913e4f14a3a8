/*
 * Shows one row per day-type timetable entry, each with a title, a northbound heading and run
 * list, and a southbound heading and run list. RecyclerView creates a ViewHolder per visible row
 * and calls bind for each position. bind builds a fresh TimeTableAdapter for each direction from
 * that direction's route_time list and passes the given listener to it. The ferry list must be
 * non-null before the RecyclerView asks for its size.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.InterfaceKotlin
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter.FerryNearMeAdapter
import evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Class.LineClass
import kotlin.random.Random

class FerryTimeTableAdapter(
    val ferry: ArrayList<LineClass.Time>?,
    val context: Context?,
    val click: InterfaceKotlin.ClickItemListener?
) : RecyclerView.Adapter<FerryTimeTableAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter's own context is passed rather than the holder's, so the nested lists get no
        // adapters when this adapter was built with a null context.
        holder.bind(context, ferry!![position], click)
    }

    /**
     * Throws when ferry is null; an empty list shows no rows.
     */
    override fun getItemCount() = ferry!!.size;

    /**
     * The row views are looked up once here, and every bind reuses them.
     */
    class ViewHolder(inflater: LayoutInflater?, parent: ViewGroup) : RecyclerView.ViewHolder(inflater!!.inflate(R.layout.list_item_ferry_time_new, parent, false)) {

        private var ccIn: ImageView? = null
        private var ccOut: ImageView? = null
        private var dummy = arrayListOf("CITY", "URBAN", "METRO")
        private var title: TextView? = itemView.findViewById(R.id.title)
        private var go: TextView? = itemView.findViewById(R.id.go)
        private var back: TextView? = itemView.findViewById(R.id.back)
        private var rl: RecyclerView? = itemView.findViewById(R.id.rv_go)
        private var rlBack: RecyclerView? = itemView.findViewById(R.id.rv_back)

        /**
         * Runs on every rebind of a recycled holder, so both nested lists are rebuilt each time.
         * to_north and to_south must be non-null, or the !! throws during binding.
         */
        fun bind(context: Context?, route: LineClass.Time, click: InterfaceKotlin.ClickItemListener?) {
            // Setting a listener makes the row clickable, so taps on the row itself are taken with
            // no action.
            itemView.setOnClickListener { }
            // nextInt's upper bound is exclusive, so this gives 0, 1 or 2, drawn again on each
            // bind.
            val colorIndex = Random.nextInt(0, 3)
            // No space is added: a day_type of "Weekday" and a pricing_model of "Flat" give
            // "Weekday(Flat)".
            title?.text = route.day_type + "(" + route.pricing_model + ")"

            go?.text = route.to_north!!.route_name
            // A grid with one span lays the runs out in a single column.
            rl?.layoutManager = GridLayoutManager(context, 1)
            rl?.adapter = context?.let { TimeTableAdapter(it, route.to_north!!.route_time, click) }
            setColorWongKom(FerryNearMeAdapter.getColors(colorIndex), context)
            ccIn?.visibility = View.GONE
            ccOut?.visibility = View.GONE

            back?.text = route.to_south!!.route_name
            rlBack?.let {
                it.layoutManager = GridLayoutManager(context, 1)
                // With a null context the adapter is set to null, so the southbound list stays
                // empty.
                it.adapter = context?.let { ctx -> TimeTableAdapter(ctx, route.to_south!!.route_time, click) }
            }
        }

        private fun setColorWongKom(color: Int, context: Context?) {
            ccOut?.background = setRing(color)
            ccIn?.drawable?.setTint(ContextCompat.getColor(context!!, color))
        }

        /**
         * All three gradient colors are 0, which is fully transparent, so only the 6-pixel stroke
         * in the given color is drawn.
         */
        private fun setRing(color: Int): SomeDrawable {
            return SomeDrawable(0, 0, 0, 6, color, 24f)
        }
    }

    /**
     * The fill is a bottom-to-top gradient through the three colors, with a stroke around it.
     */
    class SomeDrawable(
        pStartColor: Int,
        pCenterColor: Int,
        pEndColor: Int,
        pStrokeWidth: Int,
        pStrokeColor: Int,
        cornerRadius: Float
    ) : GradientDrawable(Orientation.BOTTOM_TOP, intArrayOf(pStartColor, pCenterColor, pEndColor)) {
        init {
            setStroke(pStrokeWidth, pStrokeColor)
            // The shape is set after the stroke, so the stroke follows the oval outline.
            shape = OVAL
        }
    }
}
