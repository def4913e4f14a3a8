/*
 * Shows one card per ferry line, with a button labelled with the line name. Each card holds a
 * nested list built by FerryTimeTableAdapter from that line's time entries. Tapping the button
 * shows or hides the nested list, and the card animates the change.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Adapter

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.media.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Class.LineClass

class LineFerryAdapter(val context: Context, val data: ArrayList<LineClass.line>) : RecyclerView.Adapter<LineFerryAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(inflater, parent)
    }

    override fun getItemCount() = data.size;

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val routeList: LineClass.line = data[position]
        holder.bind(routeList)
    }


    class MyViewHolder(inflater: LayoutInflater?, parent: ViewGroup) : RecyclerView.ViewHolder(inflater!!.inflate(evcl.energyabsolute.co.th.evcl.R.layout.list_item_button_ll, parent, false)) {

        private var title: Button? = null
        private var rv: RecyclerView? = null
        private var cardView: CardView? = null
        init {
            rv = itemView.findViewById(evcl.energyabsolute.co.th.evcl.R.id.rvB)
            // This id comes from the androidx.media R class imported above, while the other two
            // ids come from the app's R.
            title = itemView.findViewById(R.id.text)
            cardView = itemView.findViewById(evcl.energyabsolute.co.th.evcl.R.id.cardView)
        }

        /**
         * Visibility is not set here, so a recycled holder keeps the open or closed state its list
         * was last left in.
         */
        fun bind(line: LineClass.line) {
            title?.text = line.name
            rv?.layoutManager = LinearLayoutManager(itemView.context)
            // A null time list becomes an empty one, and no click listener is passed on.
            rv?.adapter = FerryTimeTableAdapter(line.time ?: arrayListOf(), itemView.context, null)

            // Toggles the time list open and closed with an animated transition
            title?.setOnClickListener {
                // Any state other than GONE, including INVISIBLE, counts as open and is hidden.
                if (rv?.visibility == View.GONE){
                    // The transition has to begin before the visibility changes so that the card
                    // animates the layout change.
                    TransitionManager.beginDelayedTransition(cardView, AutoTransition())
                    rv?.visibility = View.VISIBLE
                }else{
                    TransitionManager.beginDelayedTransition(cardView, AutoTransition())
                    rv?.visibility = View.GONE
                }

            }
        }
    }
}
