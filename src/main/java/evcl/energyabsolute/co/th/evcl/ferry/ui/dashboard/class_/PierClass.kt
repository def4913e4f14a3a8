package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_

import java.util.ArrayList

/**
 * Answer of pier and pier/search: the piers to pick from.
 */
class PierClass {

    var success: Boolean = false
    var message: String? = null
    var data: ArrayList<pier>? = ArrayList()

    class pier {
        var id: String? = null
        var name: String? = null
    }
}
