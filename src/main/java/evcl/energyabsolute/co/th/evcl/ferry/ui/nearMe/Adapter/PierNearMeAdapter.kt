/*
 * Lists nearby piers, one layout_bottom_sheet_ferry card per element of piers, each showing the
 * pier name, its distance text and a nested list of transmit lines. NearBoatFragment builds one of
 * these from each successful nearby or next-to-destination response. bind hands the pier's
 * transmit_line list to a fresh FerryNearMeAdapter inside the card.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.PierList

import java.util.ArrayList

/**
 * One card per pier, each holding a nested list of its transmit lines. piers and every element
 * in it must be non-null.
 */
class PierNearMeAdapter(
        val piers: ArrayList<PierList.Pier>?
) : RecyclerView.Adapter<PierNearMeAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = piers!!.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = piers?.get(position)
        holder.bind(item!!)
    }

    class ViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_bottom_sheet_ferry, parent, false)) {

        private val name = itemView.findViewById<TextView?>(R.id.name)
        private val distance = itemView.findViewById<TextView?>(R.id.distance)
        private val rv = itemView.findViewById<RecyclerView?>(R.id.recyclerViewNear)


        @SuppressLint("CheckResult", "SetTextI18n")
        fun bind(
                data: PierList.Pier
        ) {
            name!!.text = data.pier_name
            distance!!.text = data.distance

            if (rv != null) {
                // A new adapter and layout manager are set on every bind, so a recycled card shows
                // only the lines of the pier now bound. If the card layout lacks recyclerViewNear,
                // the nested list is skipped.
                val adapter = FerryNearMeAdapter(data.transmit_line)
                rv.setHasFixedSize(true)
                rv.layoutManager = LinearLayoutManager(rv.context)
                // A recycled card keeps its earlier divider, so this check stops dividers from
                // piling up on each rebind.
                if (rv.itemDecorationCount == 0) {
                    rv.addItemDecoration(DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL))
                }
                rv.adapter = adapter
            }
        }


    }
}
