/*
 * Lets the user pick a departure and a destination pier, then fetches and lists the ferry lines
 * that run between them. Tapping either pier label opens SearchPierActivity for a result, and
 * onActivityResult stores the chosen name and id, copies the name into a second label, and calls
 * getData. The swap button exchanges both labels and both ids, then fetches again. getData only
 * sends a request once both ids are non-empty. The fragment is passed to each FerryTimeAdapter as
 * its ClickItemListener, and onClickListener opens a dialog listing all times for the chosen line.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import evcl.energyabsolute.co.th.evcl.API.HttpManager
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment
import evcl.energyabsolute.co.th.evcl.center.library.TextScrolling
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http
import evcl.energyabsolute.co.th.evcl.ferry.InterfaceKotlin
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter.FerryTimeAdapter
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.adapter.AllTimesAdapter
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.class_.FerryTimeClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [DashboardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DashboardFragment : Fragment(), InterfaceKotlin.ClickItemListener {

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Pier ids that getData sends as pier_id_from and pier_id_destination. Both start empty, so no
     * request is made until each side has been chosen.
     */
    private var idStart: String = ""
    private var idEnd: String = ""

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
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dashboard2, container, false)
        // The old start text and id are held in locals before tvStart is overwritten; otherwise
        // both sides would end up showing the end pier. After the swap, the start and end labels
        // are refreshed from tvStart and tvEnd so the header in showDialog follows the new order,
        // and then the list reloads. If only one side was picked, the empty id moves across and
        // getData skips the request.
        view.findViewById<ImageButton>(R.id.imageButton).setOnClickListener {
            val text = requireView().findViewById<TextScrolling>(R.id.tvStart).text
            val idTemp = idStart
            requireView().findViewById<TextScrolling>(R.id.tvStart).text =
                requireView().findViewById<TextScrolling>(R.id.tvEnd).text
            requireView().findViewById<TextScrolling>(R.id.tvEnd).text = text
            idStart = idEnd
            idEnd = idTemp
            requireView().findViewById<TextScrolling>(R.id.start).text =
                requireView().findViewById<TextScrolling>(R.id.tvStart).text
            requireView().findViewById<TextScrolling>(R.id.end).text =
                requireView().findViewById<TextScrolling>(R.id.tvEnd).text
            getData()
        }
        return view
    }

    /**
     * Each pier label starts the search with its own request code, which onActivityResult uses to
     * decide which side to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListen(requireView().findViewById(R.id.tvStart), FROMSTART)
        setOnClickListen(requireView().findViewById(R.id.tvEnd), FROMEND)
    }

    /**
     * Any result code other than RESULT_OK, such as a cancelled search, leaves both piers
     * unchanged. On success, the returned Intent is expected to carry "name" and "id" extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FROMSTART) {
                requireView().findViewById<TextScrolling>(R.id.tvStart).text = data!!.getStringExtra("name")
                requireView().findViewById<TextScrolling>(R.id.start).text = requireView().findViewById<TextScrolling>(R.id.tvStart).text
                idStart = data.getStringExtra("id")!!
                getData()
            } else if (requestCode == FROMEND) {
                requireView().findViewById<TextScrolling>(R.id.tvEnd).text = data!!.getStringExtra("name")
                requireView().findViewById<TextScrolling>(R.id.end).text = requireView().findViewById<TextScrolling>(R.id.tvEnd).text
                idEnd = data.getStringExtra("id")!!
                getData()
            }
        }
    }

    /**
     * Builds the default parameters from HttpManager and adds both pier ids. It then sends an
     * authenticated GET to the ferry service's "pier"/"from_to_destination" endpoint. A progress
     * dialog stays open until onResponse or onFailure closes it.
     */
    private fun getData() {
        if (idStart.isNotEmpty() && idEnd.isNotEmpty()) {
            val param = HttpManager.getParamDefault(context)
            param["pier_id_from"] = idStart
            param["pier_id_destination"] = idEnd
            val service =
                HttpManager(context).isAuthentication().init(HttpManager.FERRY).service
            val call: Call<JsonObject> = service.Get("pier", "from_to_destination", param)

            val http: Http = Http().onShowDialog(context)
            http.showDialog()

            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    http.closeDialog()
                    // Only HTTP 200 bodies are parsed. Any other code is passed with its message
                    // to HandleResponse.onResponseHttp.
                    if (response.code() == 200) {
                        try {
                            // A parse failure, or any exception thrown while filling the views,
                            // falls into the catch below and shows the same warning as a network
                            // failure.
                            val ftc = Gson().fromJson(response.body(), FerryTimeClass::class.java)
                            // When success is true, the notice text is shown. The RecyclerView
                            // then gets a new layout manager and a FerryTimeAdapter over
                            // transmit_line, with this fragment as its listener. Otherwise the
                            // server's message is shown as a warning.
                            if (ftc.success) {
                                requireView().findViewById<TextView>(R.id.alert).text =
                                    ftc.data.notice
                                requireView().findViewById<RecyclerView>(R.id.rl_boat)
                                    .setHasFixedSize(true)
                                requireView().findViewById<RecyclerView>(R.id.rl_boat).layoutManager =
                                    LinearLayoutManager(activity)
                                requireView().findViewById<RecyclerView>(R.id.rl_boat).adapter =
                                    FerryTimeAdapter(ftc.data.transmit_line, requireView().findViewById<RecyclerView>(R.id.rl_boat).context, this@DashboardFragment)

                            } else {
                                HandleResponse().onEventWarning(context, ftc.message)
                            }
                        } catch (e: Exception) {
                            HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                            e.printStackTrace()
                        }
                    } else {
                        HandleResponse.onResponseHttp(context, response.code(), response.message())
                    }
                }

                // Network or conversion errors close the progress dialog and show the generic
                // warning.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    http.closeDialog()
                    HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                    t.printStackTrace()
                }
            })
        }
    }

    /**
     * The pier search receives empty strings for both the latitude and the longitude extras.
     */
    fun setOnClickListen(tv: TextScrolling, requestCode: Int) {
        tv.setOnClickListener {
            val intent = Intent(activity, SearchPierActivity::class.java)
            intent.putExtra("current_latitude", "")
            intent.putExtra("current_longitude", "")
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Callback from InterfaceKotlin.ClickItemListener, which opens the times dialog for the
     * selected line.
     */
    override fun onClickListener(time: FerryTimeClass.TransmitLine) {
        showDialog(time)
    }

    /**
     * Builds a cancellable dialog with no title and a transparent window background, showing the
     * route header and an AllTimesAdapter over the selected line. Every call on the dialog is
     * null-safe, so nothing is shown when the fragment has no context.
     */
    fun showDialog(data: FerryTimeClass.TransmitLine) {
        val dialog = context?.let {
            Dialog(it)
        }

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        dialog?.setContentView(LayoutInflater.from(context).inflate(R.layout.custom_dialog_time_ferry, null))
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The title is a fixed string rather than a string resource.
        dialog?.findViewById<TextView>(R.id.titleDialog)?.text = "รอบเรือทั้งหมด"
        // Padded with spaces so the header reads, for example, start "A" and end "B" as "A <to>
        // B".
        val to = " ${getString(R.string.to)} "

        // Reads the start and end labels, which are kept in sync with tvStart and tvEnd by the
        // swap handler and onActivityResult.
        dialog?.findViewById<TextView>(R.id.pierTopier)?.text =
            requireView().findViewById<TextScrolling>(R.id.start).text.toString() + to +
                    requireView().findViewById<TextScrolling>(R.id.end).text.toString()

        dialog?.findViewById<RecyclerView>(R.id.rv)?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = AllTimesAdapter(it.context, data)
        }

        dialog?.show();
    }

    companion object {
        /**
         * Request codes that tell onActivityResult whether a search result belongs to the start
         * side or the end side.
         */
        private const val FROMSTART: Int = 0
        private const val FROMEND: Int = 1

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DashboardFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DashboardFragment().apply {
                // Both strings are stored in the fragment arguments, which survive recreation and
                // are read back in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
