/*
 * Shows one incoming ferry as a pager page. newInstance wraps a FerryNearMeClass.pier with
 * Parceler under the key "data", and onViewCreated unwraps it to fill the line name, pier name,
 * time and number views; NearBoatFragment.setPager puts ferry_no into id. Without arguments, the
 * views keep their layout text.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass

import org.parceler.Parcels

class FerrySlidePageFragment : Fragment() {

    companion object {
        fun newInstance(data: FerryNearMeClass.pier): FerrySlidePageFragment {
            val fragment = FerrySlidePageFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", Parcels.wrap(data))
            // Keeping the data in arguments lets the page be rebuilt from its Bundle when the
            // fragment is recreated.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_near_me_boat, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = this.arguments
        if (bundle != null) {
            // The key must match the "data" key written in newInstance.
            val data = Parcels.unwrap<FerryNearMeClass.pier>(bundle.getParcelable("data"))
            requireView().findViewById<TextView>(R.id.lineName).text = data.nameLine
            requireView().findViewById<TextView>(R.id.pier).text = data.namePier
            requireView().findViewById<TextView>(R.id.time).text = data.time
            requireView().findViewById<TextView>(R.id.number).text = data.id
        }

    }

}
