/*
 * Turns a list of places into rows showing an image, name, distance, opening time and description.
 * A tap on a row goes to the CellClickListener given to the constructor. The row's map button
 * opens a Google Maps search for that place's coordinates itself.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route.detail.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.ViewInterface
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass

class PlaceNearByAdapter(context: Context?,clickListener: ViewInterface.CellClickListener,item: ArrayList<ListPlaceClass.Datum>?) :
    RecyclerView.Adapter<PlaceNearByAdapter.ViewHolder>(){

    private val clickListener : ViewInterface.CellClickListener = clickListener
    private var listener: ViewInterface.onItemSelectPosition? = null
    val context = context
    val item = item

    /**
     * The inflater is force-unwrapped, so a null one throws; onCreateViewHolder always passes one
     * built from the parent's context.
     */
    class ViewHolder(inflater: LayoutInflater?, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater!!.inflate(R.layout.item_place, parent, false)) {
        private val v: View? = itemView
        private val img: ImageView? = itemView.findViewById(R.id.imageTitle)
        private val name: TextView? = itemView.findViewById(R.id.name)
        private val dist: TextView? = itemView.findViewById(R.id.distance)
        private val open: TextView? = itemView.findViewById(R.id.openTime)
        private val desc: TextView? = itemView.findViewById(R.id.openDesc)
        private val map: Button? = itemView.findViewById(R.id.mapId)

        /**
         * Views are recycled, so bind runs for each shown position and replaces the click
         * listeners set for any earlier item.
         */
        fun bind(context: Context?,data: ListPlaceClass.Datum, listener: ViewInterface.CellClickListener) {
            v?.setOnClickListener{
                listener.onCellClickListener(data,context)
            }

            // An empty thumbnail_url skips the Picasso load entirely.
            if(data.thumbnail_url.length > 0)
            {
                Picasso.get().load(data.thumbnail_url).into(img)
            }
            name?.text = data.place_name
            dist?.text = data.distance
            open?.text = data.opens
            desc?.text = data.open_text
            map?.setOnClickListener{


                // For latitude 13.7 and longitude 100.5, the URL ends in query=13.7, 100.5.
                val gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query="+data.latitude+", "+data.longitude)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // With a null context, tapping the button does nothing.
                context?.startActivity(mapIntent)
            }

        }

    }

    @NonNull
    override fun onCreateViewHolder(parent: ViewGroup, @NonNull viewType:Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, @NonNull position: Int) {
        // getItemCount returns 0 for a null list, so this runs only when item is set; the
        // force-unwrap then throws only for a null element.
        holder.bind(context,item?.get(position)!!, clickListener)
    }

    override fun getItemCount(): Int {
        return item?.size ?: 0
    }
}
