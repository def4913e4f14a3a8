package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_

import java.util.ArrayList

/**
 * Answer of pier/from_to_destination: the lines that run between the two piers, with their times.
 */
class FerryTimeClass {

    var success: Boolean = false
    var message: String? = null
    var data: Data = Data()

    class TransmitLine {
        var transmit_line_name: String? = null
        var transmit_line_color: String? = null
        /**
         * The next departures; time_all holds every departure of the day.
         */
        var time: ArrayList<String> = ArrayList()
        var time_all: ArrayList<String> = ArrayList()
    }

    class Data {
        var notice: String? = null
        var transmit_line: ArrayList<TransmitLine> = ArrayList()
    }
}
