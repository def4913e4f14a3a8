/*
 * Groups two single-method click callbacks, one passing a FerryTimeClass.TransmitLine and one a
 * PierClass.pier, to a listener.
 */
package evcl.energyabsolute.co.th.evcl.ferry

import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.FerryTimeClass
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.PierClass

interface InterfaceKotlin {
    interface ClickItemListener {
        fun onClickListener(data: FerryTimeClass.TransmitLine)
    }
    interface ClickItemPierListener {
        fun onClickListener(data: PierClass.pier)
    }

}
