/*
 * Shows filter entries as a vertical list, one item_filter row per element of data, in list order.
 * RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder to write that
 * element's name into it. The adapter reads data directly, so changes to that list need a notify
 * call before they appear.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.charger.services.filter.FilterServices

import java.util.ArrayList

class FerryFilterListAdapter(
        val data: ArrayList<FilterServices.ClassFilter.detail>,
        context: Context
) : RecyclerView.Adapter<FerryFilterListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_filter, parent, false)) {


        private var icon: ImageView? = null
        private var name: TextView? = null

        /**
         * Views are looked up once per holder rather than on every bind, because RecyclerView
         * reuses holders across positions.
         */
        init {
            icon = itemView.findViewById(R.id.icon)
            name = itemView.findViewById(R.id.name)
        }

        @SuppressLint("CheckResult", "SetTextI18n")
        fun bind(
                data: FilterServices.ClassFilter.detail
        ) {
            name?.text = data.name
        }


    }
}
