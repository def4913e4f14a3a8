/*
 * Gson target for one pier of a line: SerializedName maps the snake_case JSON keys onto these
 * names, while latitude and longitude map by field name. RouteFragment uses isNearby to decide the
 * arrow and tap, and pierID becomes the pier_id parameter.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route

import com.google.gson.annotations.SerializedName

class StationLine {

    @SerializedName("pier_id")
    var pierID: String? = null

    @SerializedName("pier_name")
    var pierName: String? = null

    @SerializedName("transport")
    var isTransport: Boolean = false

    /**
     * Stays false when the key is absent, which hides the arrow and disables the tap.
     */
    @SerializedName("nearby")
    var isNearby: Boolean = false

    var latitude: String? = null
    var longitude: String? = null
}
