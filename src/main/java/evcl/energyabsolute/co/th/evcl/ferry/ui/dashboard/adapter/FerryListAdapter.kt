/*
 * Shows each pier as one row holding its name and passes the tapped pier to a click listener.
 * onCreateViewHolder inflates a row, onBindViewHolder binds piers[position] to it, and
 * getItemCount follows the list's current size.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

import evcl.energyabsolute.co.th.evcl.ferry.InterfaceKotlin
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.PierClass.pier

/**
 * piers is kept as passed. SearchPierActivity passes its shared list, so later edits there show
 * after a notify.
 */
class FerryListAdapter(val piers: List<pier>, val context: Context?,  val click: InterfaceKotlin.ClickItemPierListener) : RecyclerView.Adapter<FerryListAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(inflater, parent)
    }

    /**
     * Reads the size on every call, so after a notify the count matches whatever the shared list
     * now holds.
     */
    override fun getItemCount(): Int = piers.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(piers[position], click)
    }

    class MyViewHolder(inflater: LayoutInflater?, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater!!.inflate(evcl.energyabsolute.co.th.evcl.R.layout.list_item_img_text, parent, false)) {

        /**
         * Nullable because findViewById returns null when the row layout has no view with this id;
         * the bind then leaves the text untouched.
         */
        private val title: TextView? = itemView.findViewById(R.id.text)
        fun bind(
            ferry: pier?
            , click: InterfaceKotlin.ClickItemPierListener
        ) {
            title?.text = ferry?.name
            // The listener is set again on every bind, so a recycled row reports the pier it shows
            // now rather than the one it was first built for.
            itemView.setOnClickListener {
                click.onClickListener(ferry!!)
            }
        }
    }
}
