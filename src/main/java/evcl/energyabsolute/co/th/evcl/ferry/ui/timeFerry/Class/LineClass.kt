/*
 * Holds a parcelable timetable tree: a success flag and message wrap a list of lines, each line
 * holds Time entries per day type, and each Time splits into northbound and southbound routes that
 * list RouteTime windows.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Class

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
class LineClass(var success : Boolean = false,
                var message : String = "",
                var data : ArrayList<line>? = arrayListOf()) {

    @Parcel(Parcel.Serialization.BEAN)
    class line(var id : String, val name : String) {

        var transmit_line_color : String? = null
        var transmit_line_name : String? = null
        var time : ArrayList<Time>? = arrayListOf()
    }

    @Parcel(Parcel.Serialization.BEAN)
    class ToSouth {

        var route_name : String? = null
        var route_time: List<RouteTime>? =null
    }


    @Parcel(Parcel.Serialization.BEAN)

    class ToNorth {
        var route_name:String?=null
        var route_time:List<RouteTime>?= null
    }

    @Parcel(Parcel.Serialization.BEAN)

    class Time {
        var day_type : String?= null
        var pricing_model : String?= null
        var to_north: ToNorth?=null
        var to_south:ToSouth?=null
    }

    @Parcel(Parcel.Serialization.BEAN)
    class RouteTime {
        /**
         * These times and the frequency are strings, so callers must parse them before doing
         * arithmetic.
         */
        var end_time : String? = null
        var frequency_minutes : String? = null
        var start_time : String? = null
    }
}
