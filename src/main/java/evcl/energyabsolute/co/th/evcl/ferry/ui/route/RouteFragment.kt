/*
 * Lists ferry routes: loadLineTabs builds one tab per line and hands back the lines, and selecting
 * a tab fetches that line's piers into rvStation through StationAdapter. A tap on a pier row goes
 * to onStationClick, which tries for the last known location, and getPlace then asks for places
 * near that pier and opens the detail screen with them. The location client lives at file level
 * and is set in onViewCreated, so a pier tap depends on the view having been created first. Each
 * request shows a progress dialog that both Retrofit callbacks close before doing anything else.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import evcl.energyabsolute.co.th.evcl.API.HttpManager
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.detail.DetailPlaceNearByFerryActivity
import evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Class.LineClass
import evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.loadLineTabs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * File-level, so every RouteFragment instance shares one client, and each onViewCreated replaces
 * it; reading it before any onViewCreated throws UninitializedPropertyAccessException.
 */
private lateinit var fusedLocationClient: FusedLocationProviderClient

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Routes of the ferry lines: one tab per line, and under it the line's piers in order. A pier
 * with places nearby opens them in DetailPlaceNearByFerryActivity.
 */
class RouteFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * The lines in tab order, so a tab's position finds its line.
     */
    private var lines: ArrayList<LineClass.line> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_route, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // A tab's position is used as an index into lines, so lines must hold the lines in tab
        // order before a tab is selected; the callback passed to loadLineTabs is what sets it.
        view.findViewById<TabLayout>(R.id.tabRoute).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                getStation(lines[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        loadLineTabs(this, view.findViewById(R.id.tabRoute)) { lines = it }
    }

    /**
     * The piers of one line, as transmit_line/<id> gives them: data is a list of StationLine.
     */
    private fun getStation(line: LineClass.line) {
        // Authenticated GET on the FERRY service with path parts "transmit_line" and the line's
        // id, plus the default parameters.
        val param = HttpManager.getParamDefault(context)
        val call: Call<JsonObject> =
            HttpManager(context).isAuthentication().init(HttpManager.FERRY).service.Get("transmit_line", line.id, param)

        val http: Http = Http().onShowDialog(context)
        http.showDialog()

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                http.closeDialog()
                // Only a 200 is parsed; any other code goes to onResponseHttp with its code and
                // message.
                if (response.code() == 200) {
                    try {
                        // A null body, or a missing "success" or "data", throws here and ends in
                        // the generic warning below.
                        val body = response.body()!!
                        if (body.get("success").asBoolean) {
                            val stations: ArrayList<StationLine> = Gson().fromJson(
                                body.getAsJsonArray("data"),
                                object : TypeToken<ArrayList<StationLine>>() {}.type
                            )
                            // If the view is gone by the time the answer arrives, requireView
                            // throws IllegalStateException, which the catch also turns into the
                            // generic warning.
                            val rv = requireView().findViewById<RecyclerView>(R.id.rvStation)
                            rv.layoutManager = LinearLayoutManager(activity)
                            // Switching tabs reloads the list: the first load adds one divider,
                            // and later loads see a count of 1 and add none, so dividers don't
                            // stack.
                            if (rv.itemDecorationCount == 0) {
                                rv.addItemDecoration(DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL))
                            }
                            // A fresh adapter per load replaces the previous line's rows
                            // completely.
                            rv.adapter = StationAdapter(stations, this@RouteFragment)
                        } else {
                            HandleResponse().onEventWarning(context, body.get("message").asString)
                        }
                    } catch (e: Exception) {
                        HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                        e.printStackTrace()
                    }
                } else {
                    HandleResponse.onResponseHttp(context, response.code(), response.message())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                http.closeDialog()
                HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                t.printStackTrace()
            }
        })
    }

    /**
     * Sends the device position along when a location permission is held, so the places come
     * with their distance.
     */
    internal fun onStationClick(station: StationLine) {
        // Returns at once when the fragment is no longer attached.
        val context = context ?: return
        // Either the fine or the coarse permission is enough to ask for the last location.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // The listener is bound to the activity, so Play services drops it when the activity
            // stops; a failed task, or a null result when no location is known, makes getPlace
            // send no coordinates.
            fusedLocationClient.lastLocation.addOnCompleteListener(requireActivity()) { task ->
                getPlace(station, if (task.isSuccessful) task.result else null)
            }
        } else {
            getPlace(station, null)
        }
    }

    /**
     * The places near one pier, handed to DetailPlaceNearByFerryActivity as a "list" in the
     * "data" bundle, with the pier's name.
     */
    private fun getPlace(station: StationLine, location: Location?) {
        val param = HttpManager.getParamDefault(context)
        param["pier_id"] = station.pierID
        if (location != null) {
            // Coordinates go as decimal strings, e.g. a latitude of 13.75 becomes "13.75".
            param["current_latitude"] = location.latitude.toString()
            param["current_longitude"] = location.longitude.toString()
        }
        val call: Call<JsonObject> =
            HttpManager(context).isAuthentication().init(HttpManager.FERRY).service.Get("place", param)

        val http: Http = Http().onShowDialog(context)
        http.showDialog()

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                http.closeDialog()
                if (response.code() == 200) {
                    try {
                        // The whole body is mapped onto ListPlaceClass.res, whose success, message
                        // and data are used below.
                        val res = Gson().fromJson(response.body(), ListPlaceClass.res::class.java)
                        if (res.success) {
                            val intent = Intent(activity, DetailPlaceNearByFerryActivity::class.java)
                            intent.putExtra("name", station.pierName)
                            // The list travels in a nested Bundle under "data" with key "list", so
                            // putSerializable needs res.data to be Serializable.
                            intent.putExtra("data", Bundle().apply {
                                putSerializable("list", res.data)
                            })
                            startActivity(intent)
                        } else {
                            HandleResponse().onEventWarning(context, res.message)
                        }
                    } catch (e: Exception) {
                        // A parse error and a failure to start the activity both end in the same
                        // generic warning.
                        e.printStackTrace()
                        HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                    }
                } else {
                    HandleResponse.onResponseHttp(context, response.code(), response.message())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                http.closeDialog()
                HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                t.printStackTrace()
            }
        })
    }

    /**
     * One row per pier of the line; only a pier with places nearby shows the arrow and reacts to
     * a tap.
     */
    class StationAdapter(
        val stations: ArrayList<StationLine>,
        val fragment: RouteFragment
    ) : RecyclerView.Adapter<StationAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater, parent)
        }

        /**
         * One row per pier, in the order the server sent them.
         */
        override fun getItemCount(): Int = stations.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The fragment is passed down so a row's tap can call back into onStationClick.
            holder.bind(stations[position], fragment)
        }

        class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_img_text, parent, false)) {

            /**
             * Both lookups are nullable, so a row layout without these ids shows nothing in that
             * slot instead of crashing.
             */
            private val name: TextView? = itemView.findViewById(R.id.text)
            private val nearby: ImageView? = itemView.findViewById(R.id.img)

            fun bind(station: StationLine, fragment: RouteFragment) {
                name?.text = station.pierName
                nearby?.visibility = if (station.isNearby) View.VISIBLE else View.GONE
                // Set on every bind, so a recycled row follows the pier it shows now.
                if (station.isNearby) {
                    itemView.setOnClickListener { fragment.onStationClick(station) }
                } else {
                    itemView.setOnClickListener(null)
                }
            }
        }
    }
}
