/*
 * Wraps a whole list of TransmitLine entries in at most one row: a title above a nested
 * RecyclerView. The nested list shows the entries through FerryTimeRouteAdapter and passes the
 * click listener down to it.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.InterfaceKotlin
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.FerryTimeClass.TransmitLine

class FerryTimeAdapter(var list: ArrayList<TransmitLine>?, context : Context, var click: InterfaceKotlin.ClickItemListener) : RecyclerView.Adapter<FerryTimeAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The whole list is passed regardless of position, because this adapter never has more
        // than one row.
        holder.bind(list,click)
    }

    /**
     * An empty list gives no row, and any non-empty list gives exactly one, since the nested list
     * shows the entries. list must not be null when this is called.
     */
    override fun getItemCount(): Int = if (list!!.size <= 0) 0 else 1

    class MyViewHolder(inflater: LayoutInflater?, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater!!.inflate(R.layout.list_item_ferry_time_title, parent, false)) {

        private val title: TextView? = itemView.findViewById(R.id.title)
        private val rl : RecyclerView? = itemView.findViewById(R.id.recycleView)
        fun bind(
            ferry: ArrayList<TransmitLine>?,
            click: InterfaceKotlin.ClickItemListener
        ) {
            // The title is fixed text and does not depend on the list contents.
            title?.text = "ไอคอนสยาม ไป โรงพยาบาลยันฮี"
            rl?.apply {
                layoutManager = LinearLayoutManager(context)
                // Checking the count keeps a recycled row from gaining an extra divider on each
                // bind.
                if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
                // A new inner adapter is built on every bind, so the nested list always shows the
                // list passed in.
                adapter = FerryTimeRouteAdapter(ferry,context,click)
            }
        }
    }
}
