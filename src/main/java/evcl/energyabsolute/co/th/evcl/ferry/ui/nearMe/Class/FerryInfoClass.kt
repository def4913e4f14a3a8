/*
 * Data classes Parceler can pack into a Parcel through their bean properties, holding a response
 * envelope with a success flag, a message and a data block. The data block lists ferries arriving
 * at piers with their times, and ferries under way with position, speed, heading and route.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class

import java.util.ArrayList

import org.parceler.Parcel

@Parcel(value = Parcel.Serialization.BEAN)class FerryInfoClass {

    var success: Boolean = false
    var message: String? = null
    var data: Data? = null

    @Parcel(value = Parcel.Serialization.BEAN)class FerryIncoming{
        var transmit_line_name: String? = null
        var pier_name: String? = null
        var incoming_time: String? = null
        var ferry_no: String? = null
    }

    /**
     * One moving ferry: latitude and longitude are plain doubles, and both stay 0.0 when nothing
     * sets them.
     */
    @Parcel(value = Parcel.Serialization.BEAN)class FerryRunning{
        var speed: Double = 0.0
        var direction_degree: Int= 0
        var current_route_id: String? = null
        var latitude: Double= 0.0
        var longitude: Double= 0.0
        var icon_ferry: String? = null
        var ferry_id: String? = null
    }

    @Parcel(value = Parcel.Serialization.BEAN)class Data{
        /**
         * Both lists start empty rather than null, so callers can iterate them without a null
         * check.
         */
        var ferry_incoming: ArrayList<FerryIncoming> = ArrayList()
        var ferry_running: ArrayList<FerryRunning> = ArrayList()
    }
}
