/*
 * Plain holders for a response listing piers: a notice, then each pier with its distance and the
 * lines that stop there, each line with destination, colour, next time and prices.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class

import java.util.ArrayList

class PierList {

    var success: Boolean = false
    var message: String? = null
    var data: Data? = null

    class TransmitLine{
        var transmit_line_name: String? = null
        var destination: String? = null
        var transmit_line_color: String? = null
        var incoming_time: String? = null
        /**
         * Unlike the other text fields, price starts as an empty string and is never null.
         */
        var price: String = ""
        var package_price: String? = null
    }

    class Pier{
        var pier_id: String? = null
        var pier_name: String? = null
        var distance: String? = null
        var transmit_line: ArrayList<TransmitLine> = ArrayList()
    }

    class Data{
        var notice: String=""
        var pier: ArrayList<Pier> = ArrayList()
    }
}
