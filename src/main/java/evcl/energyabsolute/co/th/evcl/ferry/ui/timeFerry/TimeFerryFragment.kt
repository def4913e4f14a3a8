/*
 * The fragment inflates its layout and registers a tab listener. It then calls loadLineTabs, which
 * fetches the lines asynchronously behind a loading dialog. On success the lines go to the
 * callback, which stores them in lines, and then the tabs are rebuilt. Adding the first tab
 * selects it, which fires onTabSelected. That handler uses the tab's position to index lines and
 * binds the timetable list to a FerryTimeTableAdapter for that line.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject

import evcl.energyabsolute.co.th.evcl.API.HttpManager
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http
import evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Adapter.FerryTimeTableAdapter
import evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.Class.LineClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * These are the keys read from the arguments Bundle in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Timetable of the ferry lines: one tab per line, and under it the chosen line's runs per day
 * type, northbound and southbound. Shown as a tab of FerryActivity and inside
 * FerryTimeTableActivity.
 */
class TimeFerryFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * The lines in tab order, so a tab's position finds its line.
     */
    private var lines: ArrayList<LineClass.line> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, param1 and param2 stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_time_ferry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before loading starts, so the automatic selection of the
        // first added tab reaches it.
        view.findViewById<TabLayout>(R.id.tabLine).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // This works only because onLines replaces lines before any tab is added, so
                // positions 0 to size-1 match the list.
                setTimeTable(lines[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Each load replaces lines with a new list rather than adding to the old one.
        loadLineTabs(this, view.findViewById(R.id.tabLine)) { lines = it }
    }

    private fun setTimeTable(line: LineClass.line) {
        // requireView throws IllegalStateException if this runs while the fragment has no view.
        val rv = requireView().findViewById<RecyclerView>(R.id.rvTimeTable)
        rv.layoutManager = LinearLayoutManager(activity)
        // A new adapter replaces the previous line's adapter on every tab selection.
        rv.adapter = FerryTimeTableAdapter(line.time ?: arrayListOf(), rv.context, null)
    }
}

/**
 * Loads the ferry lines (transmit_line) into one tab each, after handing them to onLines so that
 * a tab's position finds its line; adding the first tab selects it. TimeFerryFragment and
 * RouteFragment show the lines this way.
 */
internal fun loadLineTabs(fragment: Fragment, tabs: TabLayout, onLines: (ArrayList<LineClass.line>) -> Unit) {
    // This is null when the fragment is not attached, and it is passed on as is to the request,
    // the dialog and the warnings.
    val context = fragment.context
    val param = HttpManager.getParamDefault(context)
    val call: Call<JsonObject> =
        HttpManager(context).isAuthentication().init(HttpManager.FERRY).service.Get("transmit_line", param)

    val http: Http = Http().onShowDialog(context)
    // The dialog is shown before the call is queued, and both onResponse and onFailure close it
    // first.
    http.showDialog()

    call.enqueue(object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            http.closeDialog()
            // Only status 200 is parsed; every other code, 204 included, goes to onResponseHttp.
            if (response.code() == 200) {
                try {
                    // With a null body Gson returns null, so reading lc.success throws, and the
                    // catch below shows the warning.
                    val lc = Gson().fromJson(response.body(), LineClass::class.java)
                    if (lc.success) {
                        val data = lc.data ?: arrayListOf()
                        // The callback runs before any tab is added, because adding the first tab
                        // selects it at once and onTabSelected reads lines.
                        onLines(data)
                        // Clearing the old tabs first keeps a reload from doubling them; removing
                        // tabs does not fire onTabSelected.
                        tabs.removeAllTabs()
                        // With an empty list no tab is added or selected, so the timetable list
                        // keeps whatever adapter it had before.
                        for (line in data) {
                            tabs.addTab(tabs.newTab().setText(line.name))
                        }
                    } else {
                        // When success is false, the server's message is shown instead of any
                        // tabs.
                        HandleResponse().onEventWarning(context, lc.message)
                    }
                } catch (e: Exception) {
                    // Any parse or callback error shows the same fixed text as a network failure.
                    HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                    e.printStackTrace()
                }
            } else {
                HandleResponse.onResponseHttp(context, response.code(), response.message())
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            http.closeDialog()
            // Network or conversion failures leave the existing tabs and lines untouched.
            HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
            t.printStackTrace()
        }
    })
}
