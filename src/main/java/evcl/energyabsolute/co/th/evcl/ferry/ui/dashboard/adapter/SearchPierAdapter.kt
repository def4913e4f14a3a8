/*
 * Lists piers matching a case-insensitive substring of their name. The Filter computes the matches
 * from piers, and publishResults replaces filteredFerry, which getItem and getView read. The
 * non-null matches are also sent to SearchPierActivity.changeData. An empty or null query keeps
 * every pier.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.SearchPierActivity
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.PierClass

class SearchPierAdapter(
    val c: Context,
    val layouts: Int,
    val piers: ArrayList<PierClass.pier?>?
) : ArrayAdapter<PierClass.pier>(c, layouts, piers!!) {
    /**
     * Starts empty and is replaced only by publishResults, so positions index the last filter
     * result, not piers.
     */
    var filteredFerry: ArrayList<PierClass.pier?> = ArrayList()
    override fun getCount(): Int = 0

    override fun getItem(position: Int): PierClass.pier = filteredFerry[position]!!

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView
        if (v == null) {
            v = LayoutInflater.from(c).inflate(layouts, parent, false)
        }
        with(v!!) {
            findViewById<TextView>(R.id.text).apply {
                text = filteredFerry[position]!!.name
            }
        }
        return v
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                filteredFerry = filterResults.values as ArrayList<PierClass.pier?>
                notifyDataSetChanged()
                // Nulls are dropped here, so the activity's list can be shorter than
                // filteredFerry.
                SearchPierActivity.changeData(ArrayList(filteredFerry.filterNotNull()))
            }

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Both the query and the names are lowercased, so "Pier" matches "central pier". A
                // null query becomes "", which takes the branch that keeps all piers.
                val charString: String = charSequence?.toString()?.lowercase().orEmpty()
                val filterResults = FilterResults()
                if (piers != null) {
                    val tempList: MutableList<PierClass.pier?> = ArrayList()

                    val resultList = if (charString.isNotEmpty()) {
                        piers.filter { pier -> pier?.name?.lowercase()?.contains(charString)!! }
                    } else piers

                    // Copying into a new list keeps filteredFerry from being the same object as
                    // piers when the query is empty.
                    tempList.addAll(resultList)
                    filterResults.values = tempList
                }
                return filterResults
            }
        }
    }
}
