/*
 * Shows one row per transit line, with the line name tinted in the line's color, a header only
 * above the first row and a nested three-column grid of that line's times. Each row builds a fresh
 * TimeAdapter for its grid and passes it the same click listener, so a tap on the row or on any
 * time cell reports the whole route. SomeDrawable is a ring-shaped GradientDrawable that only the
 * view holder's private helpers create.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.InterfaceKotlin
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.FerryTimeClass

/**
 * ferry is read with !! in both getItemCount and onBindViewHolder, so the adapter must not be
 * attached to a RecyclerView while the list is null.
 */
class FerryTimeRouteAdapter(
    val ferry: ArrayList<FerryTimeClass.TransmitLine>?,
    val context: Context?,
    val click: InterfaceKotlin.ClickItemListener
) : RecyclerView.Adapter<FerryTimeRouteAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val m = ferry!![position]
        holder.bind(context, m,click)

        // Holders are recycled, so the header visibility is set both ways on every bind. A holder
        // first bound at row 0 and reused at row 5 gets its header hidden again.
        holder.itemView.findViewById<LinearLayout>(R.id.gHead).visibility =
            if (position != 0) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = ferry!!.size


    class ViewHolder(inflater: LayoutInflater?, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater!!.inflate(R.layout.list_item_ferry_time, parent, false)) {

        private val dummy = arrayListOf("CITY", "METRO", "URBAN")
        private var title: TextView? = null
        private var rl: RecyclerView? = null
        private var ccOut: ImageView? = null
        private var ccIn: ImageView? = null

        init {
            title = itemView.findViewById(R.id.nameLine)
            rl = itemView.findViewById(R.id.ll_time)
            ccOut = itemView.findViewById(R.id.cc_front)
            ccIn = itemView.findViewById(R.id.cc_back)
        }

        fun bind(context: Context?, route: FerryTimeClass.TransmitLine,click: InterfaceKotlin.ClickItemListener) {
            itemView.setOnClickListener {
                click.onClickListener(route)
            }
            title?.text = route.transmit_line_name
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            // Without a context the tint is cleared rather than left over from a recycled row.
            title?.backgroundTintList = if (context != null) {
                ColorStateList.valueOf(
                    Color.parseColor(route.transmit_line_color)
                )
            } else null

            // A new layout manager and TimeAdapter are made on every bind. Because click is passed
            // in, TimeAdapter shows at most three times per row.
            rl?.layoutManager =
                GridLayoutManager(context, 3)
            rl?.adapter = if (context != null) {
                TimeAdapter(context, route,click)
            } else null

            ccOut!!.visibility = View.INVISIBLE
        }

        private fun setColorWongKom(color: Int, context: Context?) {
            ccOut?.background = setRing(color)
            ccIn?.drawable?.setTint(
                ContextCompat.getColor(context!!, color)
            )
        }

        /**
         * The fill colors are all 0, which is fully transparent ARGB, so only a 6-pixel stroke in
         * the given color is drawn.
         */
        private fun setRing(color: Int): SomeDrawable {
            return SomeDrawable(0, 0, 0, 6, color, 24F)
        }
    }

    /**
     * Builds a bottom-to-top three-color gradient, then turns it into an oval with a stroke.
     */
    class SomeDrawable(
        pStartColor: Int,
        pCenterColor: Int,
        pEndColor: Int,
        pStrokeWidth: Int,
        pStrokeColor: Int,
        cornerRadius: Float
    ) :
        GradientDrawable(
            Orientation.BOTTOM_TOP, intArrayOf(pStartColor, pCenterColor, pEndColor)
        ) {
        init {
            setStroke(pStrokeWidth, pStrokeColor)
            shape = OVAL
        }
    }
}
