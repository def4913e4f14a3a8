package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class

import java.util.ArrayList

/**
 * Answer of map/pier: where to centre the map and the piers to mark on it.
 */
class Pier {

    var success: Boolean = false
    var message: String? = null
    var data: Data? = null

    class Location {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
    }

    class Item {
        var pier_id: String? = null
        var pier_name: String? = null
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        /**
         * "L" when the pier is on the left bank.
         */
        var riverside: String? = null
    }

    class Data {
        var location: Location? = null
        var pier: ArrayList<Item>? = ArrayList()
    }
}
