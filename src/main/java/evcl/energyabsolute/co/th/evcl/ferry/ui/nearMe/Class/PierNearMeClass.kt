/*
 * One pier as a screen row: its name and direction, with a list of ferries that starts empty.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class

import java.util.ArrayList

class PierNearMeClass (
    var pierName: String,
    val pierDirection: String,
    var listFerryNearMe: ArrayList<ferry> = ArrayList()

) {

    /**
     * One ferry line at that pier: line number, line name, destination, time and fare, all fixed
     * at construction.
     */
    class ferry (
        val line: Int,
        val lineName: String,
        val pierDestination: String,
        val time: String,
        val cost: String
    )
}
