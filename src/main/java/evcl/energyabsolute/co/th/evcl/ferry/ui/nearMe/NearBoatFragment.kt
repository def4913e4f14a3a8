/*
 * Drives a map screen of nearby piers and moving ferries. Once the map is ready, it checks
 * location permission, reads the device's last location, and from that loads pier markers and the
 * bottom sheet of nearby piers. Once the map has loaded, it polls ferry positions every 5 s; each
 * poll adds, moves or removes ferry markers in mapMarkerFerry and refills a pager of incoming
 * ferries, which a 10 s countdown hides unless new data restarts it. Marker moves run as
 * ObjectAnimators kept in mapAnimator, one per marker. Picking a destination in SearchPierActivity
 * replaces the bottom-sheet list.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.maps.android.ui.IconGenerator

import evcl.energyabsolute.co.th.evcl.API.HttpManager
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment
import evcl.energyabsolute.co.th.evcl.center.config.Config
import evcl.energyabsolute.co.th.evcl.center.library.LatLngInterpolator
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.SearchPierActivity
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter.FerrySlidePageFragment
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter.FerrySlidePagerAdapter
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter.PierNearMeAdapter
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryInfoClass
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.FerryNearMeClass
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.Pier
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Class.PierList

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask

import me.relex.circleindicator.CircleIndicator


import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Their values match the literal keys that newInstance writes and onCreate reads.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NearBoatFragment : Fragment() , OnMapReadyCallback , GoogleMap.OnMapLoadedCallback{

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var  fusedLocationProviderClient : FusedLocationProviderClient
    private var param1: String? = null
    private var param2: String? = null
    /**
     * lat and lng hold the last position getreallocation read. They start at 0.0 and keep their
     * previous values when a read fails.
     */
    private var lng : Double = 0.0
    private var lat : Double = 0.0
    /**
     * Set from the fused provider's last location. The my-location button and getNextToDestination
     * need it non-null.
     */
    private var lastKnownLocation: Location? = null
    /**
     * Only getLocationPermission and onRequestPermissionsResult set this to true;
     * updateLocationUI, getDeviceLocation and getLocation act on it.
     */
    private var locationPermissionGranted = false
    private var map: GoogleMap? = null
    /**
     * Each getFerryInfo call replaces this with a new Timer, because a cancelled Timer cannot be
     * scheduled again.
     */
    private var timerProcessUnit : Timer = Timer()
    /**
     * Counts down 10 s, with a single tick interval of 10 s, then hides the pager. setPager
     * cancels and restarts it, so with polls every 5 s the pager stays up while incoming ferries
     * keep arriving and disappears 10 s after the last setPager call.
     */
    var timer: CountDownTimer? = object : CountDownTimer(10000, 10000) {
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
            gonePager()
        }
    }
    /**
     * Pier markers keyed by pier_id; a key seen again moves its marker instead of adding a second
     * one.
     */
    private val mapMarker: MutableMap<String, Marker?> = mutableMapOf()
    /**
     * Ferry markers keyed by ferry_id, pruned against each poll by removeMarker.
     */
    internal var mapMarkerFerry: MutableMap<String, Marker?> = mutableMapOf()
    /**
     * Holds at most one movement animator per marker; a new move cancels the marker's running
     * animator.
     */
    private val mapAnimator: MutableMap<Marker?, Animator?> = mutableMapOf()

    companion object {
        // Request codes: FROMMAP for the filter screen and SEARCH for the pier search.
        // onActivityResult tells them apart.
        private const val FROMMAP : Int = 0
        private const val SEARCH : Int = 1
        // Shares the value 1 with SEARCH, but permission results and activity results arrive
        // through different callbacks.
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
        // Passed to CameraUpdateFactory as a float zoom level.
        private const val DEFAULT_ZOOM = 14
        // Fallback position that getLocation uses when the fused location task fails.
        val defaultLocation = LatLng(13.726662, 100.511902)

        // Stores both strings in the arguments Bundle so they survive fragment recreation;
        // onCreate reads them back.
        @JvmStatic
        fun newInstance(param1: String, param2: String) : NearBoatFragment{
            return NearBoatFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // This runs before onViewCreated assigns fusedLocationProviderClient.
        // locationPermissionGranted is still false here, so getLocation returns without touching
        // it.
        getLocation()
    }

    override fun onDestroyView() {
        // The pager's countdown reads the view when it ends.
        timer?.cancel()
        // Stops ferry polling, then unregisters the listener that getreallocation registers, so
        // neither keeps running after the view is gone.
        timerProcessUnit.cancel()
        (context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(locationListener)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_near_boat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fused client must be set before onMapReady runs, because getDeviceLocation reads it;
        // getMapAsync on the next line triggers that callback. The !! throws when no activity is
        // attached.
        fusedLocationProviderClient = activity?.let { LocationServices.getFusedLocationProviderClient(it) }!!
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
        bottomSheetBehavior = BottomSheetBehavior.from<LinearLayout>(requireView().findViewById(R.id.bottomSheet))
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                print(newState)
                // Only the expanded and collapsed states change the UI, turning the arrow down or
                // up; the other states are only logged.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        Log.e("", "STATE_HIDDEN")
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        Log.e("", "STATE_EXPANDED")
                        requireView().findViewById<ImageView>(R.id.icArrow).setImageResource(R.drawable.ic_arrow_down)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        Log.e("", "STATE_COLLAPSED")
                        requireView().findViewById<ImageView>(R.id.icArrow).setImageResource(R.drawable.ic_arrow_up)
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        Log.e("", "STATE_DRAGGING")
                    }
                    BottomSheetBehavior.STATE_SETTLING -> {
                        Log.e("", "STATE_SETTLING")
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        Log.e("", "STATE_HALF_EXPANDED")
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // The pager starts hidden and appears only once setPager has data.
        gonePager()
        requireView().findViewById<FloatingActionButton>(R.id.myLocation).setOnClickListener {
            // Does nothing until a fused location has been read; otherwise it centres the camera
            // on it at DEFAULT_ZOOM without animation.
            this.lastKnownLocation?.let {
                this.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), DEFAULT_ZOOM.toFloat()))
            }
        }
        requireView().findViewById<FloatingActionButton>(R.id.filter).setOnClickListener{
            startActivityForResult(Intent(activity, FilterFerryActivity::class.java), FROMMAP)
        }
    }

    //=== Set Boat position to Pager
    internal fun setPager(ferryIncoming : ArrayList<FerryInfoClass.FerryIncoming>) {
        // Cancelled first so that a countdown started by an earlier call cannot hide the pager
        // while it is being rebuilt.
        timer?.cancel()
        val fnmc = FerryNearMeClass()
        for(i in ferryIncoming) {
            val pier = FerryNearMeClass.pier()
            pier.id = i.ferry_no
            pier.nameLine = i.transmit_line_name
            pier.namePier = i.pier_name
            pier.time = i.incoming_time
            pier.line = 1
            // fnmc.data must be non-null from construction. The ?. here would skip items without
            // notice, and the !! below would throw.
            fnmc.data?.add(pier)
        }

        // Each call builds a new adapter that replaces all pages, so the pager shows exactly the
        // latest ferry_incoming list, in response order.
        val adapter = FerrySlidePagerAdapter(childFragmentManager)
        for(i in fnmc.data!!) {
            adapter.addPager(FerrySlidePageFragment.newInstance(i))
        }

        requireView().findViewById<ViewPager>(R.id.pager_boat_near_me).adapter = adapter
        // The indicator is rebound to the pager after the adapter changes, so its dots match the
        // new page count.
        requireView().findViewById<CircleIndicator>(R.id.indicatorBanner).setViewPager(requireView().findViewById(R.id.pager_boat_near_me))
        showPager()
        // Restarts the 10 s countdown from zero.
        timer?.start()
    }

    //==== Get Boat Position
    private fun getFerryInfo() {
        // Cancelling and replacing the Timer keeps a single polling loop, even if onMapLoaded runs
        // more than once.
        timerProcessUnit.cancel()
        timerProcessUnit = Timer()
        // Runs every 5000 ms from delay 0 on the Timer's own thread. The body hops to the UI
        // thread because it touches markers and views. With no activity attached a tick is
        // skipped; the timer stops when the view is destroyed.
        timerProcessUnit.scheduleAtFixedRate(object : TimerTask(){
            override fun run() {
                if (activity != null) {
                    activity?.runOnUiThread {
                        // An exception while building or sending the request is printed here and
                        // that tick is lost; the next tick retries 5 s later.
                        try{
                            //=== Change Position
                            val p = this@NearBoatFragment.context?.let { getreallocation(it) }
                            val param = HttpManager.getParamDefault(this@NearBoatFragment.context)
                            param["current_latitude"] = p?.latitude.toString()
                            param["current_longitude"] = p?.longitude.toString()
                            //=== Change Position
                            HttpManager(this@NearBoatFragment.context).isAuthentication().init(HttpManager.FERRY).service.Get("map","ferry_info",param).enqueue(object : Callback<JsonObject>{
                                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                                    if(response.code()==200) {
                                        try{
                                            // A null ferry_running or ferry_incoming hits !! and
                                            // throws. The catch below prints it, and any steps
                                            // already done for this response stay applied.
                                            val ferryInfo = Gson().fromJson(response.body(), FerryInfoClass::class.java)
                                            if(ferryInfo.success) {
                                                val runningFerryIds = ArrayList<String>()
                                                val FerryLocation = ferryInfo.data?.ferry_running
                                                if(FerryLocation!!.size>0){
                                                    for(location in FerryLocation) {
                                                         // A new id gets a marker with the default ferry
                                                         // icon; a known id animates from its current spot at
                                                         // the reported speed.
                                                         addMarkerFerry(location.ferry_id!!, LatLng(location.latitude, location.longitude), location.speed)
                                                        mapMarkerFerry[location.ferry_id]?.let {
                                                            // Requests the server icon for every running ferry
                                                            // on every poll. context!! throws if the fragment
                                                            // was detached between the tick and the response.
                                                            loadIcon(it,this@NearBoatFragment.context!!,
                                                                Config.apiURL(HttpManager.FERRY)+location.icon_ferry,
                                                                mapMarkerFerry[location.ferry_id])
                                                        }
                                                        // An anchor of 0.5, 0.6 puts the marker's point at
                                                        // the icon's horizontal centre, 60% of the way down;
                                                        // rotation then takes direction_degree.
                                                        mapMarkerFerry[location.ferry_id]?.setAnchor(0.5f,0.6f)
                                                        mapMarkerFerry[location.ferry_id]?.rotation = location.direction_degree.toFloat()
                                                        // Entries whose id is absent from this response
                                                        // are dropped below.
                                                        runningFerryIds.add(location.ferry_id!!)
                                                    }
                                                }
                                                // An empty list removes every ferry entry.
                                                removeMarker(mapMarkerFerry,runningFerryIds)
                                                val FerryDetail = ferryInfo.data?.ferry_incoming
                                                // An empty list skips setPager, leaving the
                                                // countdown to hide the current pages.
                                                if(FerryDetail!!.size>0){
                                                    setPager(FerryDetail)
                                                }
                                            }
                                        }catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }else{
                                        HandleResponse.onResponseHttp(this@NearBoatFragment.context,response.code(),response.message())
                                    }
                                }

                                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                    // Every network failure shows the same warning, then the stack
                                    // trace is printed.
                                    HandleResponse().onEventWarning(this@NearBoatFragment.context,"No Content (204), Please try again !")
                                    t.printStackTrace()
                                }
                            })
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }, 0, 5000)
    }

    //=== Boat Icon
    fun loadIcon(targetMarker : Marker,context: Context,url : String?,marker: Marker?) {
        // Caching is off in memory and on disk, so each call fetches url again. Both listener
        // methods return true, which tells Glide the result was handled and keeps it from the
        // target; instead, the icon is set here on the UI thread, scaled to 110 by 110. When no
        // activity is attached, the update is dropped. A failed load sets the bundled ferry
        // drawable.
        Glide.with(context)
            .asBitmap()
            .apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true))
            .load(url)
            .error(R.drawable.ferry_nourth_city)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    activity?.runOnUiThread {
                        targetMarker.setIcon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.drawable.ferry_nourth_city,110,110)))
                    }
                    return true
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    activity?.runOnUiThread {
                        targetMarker.setIcon(BitmapDescriptorFactory.fromBitmap( if (resource!=null) resizeMapIcons(resource,110,110) else null))
                    }
                    return true
                }
            }).submit()
    }


    /**
     * Fades the pager and the indicator to alpha 0, then sets each to GONE. The end listeners use
     * requireView, which throws once the view is gone, and the empty catch blocks absorb that.
     */
    private fun gonePager(){
        requireView().findViewById<ViewPager>(R.id.pager_boat_near_me).animate().alpha(0.0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                try{
                    requireView().findViewById<ViewPager>(R.id.pager_boat_near_me).visibility = View.GONE
                }catch (e: Exception) {}
            }
        })
        requireView().findViewById<CircleIndicator>(R.id.indicatorBanner).animate().alpha(0.0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                try{
                    requireView().findViewById<CircleIndicator>(R.id.indicatorBanner).visibility = View.GONE
                }catch (e: Exception) {}
            }
        })
    }
    /**
     * The views are made VISIBLE before fading in, because GONE views would not show.
     * setListener(null) is needed because animate() returns the same ViewPropertyAnimator each
     * time; without it, the GONE listener left by gonePager would fire at the end of this fade-in
     * and hide the views again.
     */
    private fun showPager(){
        requireView().findViewById<ViewPager>(R.id.pager_boat_near_me).visibility = View.VISIBLE
        requireView().findViewById<CircleIndicator>(R.id.indicatorBanner).visibility = View.VISIBLE
        requireView().findViewById<ViewPager>(R.id.pager_boat_near_me).animate().alpha(1.0f).setListener(null)
        requireView().findViewById<CircleIndicator>(R.id.indicatorBanner).animate().alpha(1.0f).setListener(null)
    }

    //====Filter
    fun showDialog() {
        // Shows custom_dialog_filter_ferry without a title, closable with back or by touching
        // outside. Nothing happens when no context is attached.
        val dialog  = this@NearBoatFragment.context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        dialog?.setContentView(LayoutInflater.from(this@NearBoatFragment.context).inflate(R.layout.custom_dialog_filter_ferry,null))
        dialog?.show()
    }

    private fun setupBottomSheet(latlng : LatLng) {
        // The search button captures latlng from this call; later calls replace the listener with
        // their own position.
        requireView().findViewById<Button>(R.id.selPier).setOnClickListener{
            val pierN  = Intent(activity,SearchPierActivity::class.java)
            pierN.putExtra("current_latitude",latlng.latitude.toString())
            pierN.putExtra("current_longitude",latlng.longitude.toString())
            startActivityForResult(pierN, SEARCH)
        }
        val param = HttpManager.getParamDefault(context)
        param["current_latitude"] = latlng.latitude.toString()
        param["current_longitude"] = latlng.longitude.toString()
        HttpManager(context).isAuthentication().init(HttpManager.FERRY).service.Get("map", "nearby",param).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if(response.code()==200) {
                    // requireView throws if the view was destroyed before the reply arrives; the
                    // catch prints it and the screen is left alone.
                    try{
                        val p = Gson().fromJson(response.body(), PierList::class.java)
                        if(p.success) {
                            // On success, the description hides and the list container shows, and
                            // the notice banner appears only for a non-empty notice. p.data!!
                            // below then requires data to be present.
                            requireView().findViewById<TextView>(R.id.desc).visibility = View.GONE
                            requireView().findViewById<FrameLayout>(R.id.gll).visibility = View.VISIBLE
                            // INVISIBLE keeps the spinner's space in the layout, unlike GONE.
                            requireView().findViewById<ProgressBar>(R.id.progressNearby).visibility = View.INVISIBLE
                            if(p.data?.notice.isNullOrEmpty()){
                                requireView().findViewById<TextView>(R.id.alert).visibility = View.GONE
                            }else{
                                requireView().findViewById<TextView>(R.id.alert).visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.alert).text = p.data!!.notice

                            val rv = requireView().findViewById<RecyclerView>(R.id.listNearby)
                            rv.setHasFixedSize(true)
                            rv.layoutManager = LinearLayoutManager(activity)
                            rv.adapter = p.data?.let { PierNearMeAdapter(it.pier) }
                        }else{
                            // When success is false, the server's message shows in place of the
                            // list.
                            requireView().findViewById<TextView>(R.id.desc).visibility = View.VISIBLE
                            requireView().findViewById<FrameLayout>(R.id.gll).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.desc).text = p.message
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else{
                    HandleResponse.onResponseHttp(this@NearBoatFragment.context,response.code(),response.message())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                HandleResponse().onEventWarning(this@NearBoatFragment.context,"No Content (204), Please try again !")
                t.printStackTrace()
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes are ignored, and a FROMMAP result does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FROMMAP -> {}
                SEARCH -> {
                    getNextToDestination(data)
                }
            }
        }
    }

    private fun getNextToDestination(data : Intent?){
        // Sends nothing until a fused location is known. The request uses that location, not
        // getreallocation.
        if(lastKnownLocation!=null){
            val param = HttpManager.getParamDefault(context)
            param["current_latitude"] = lastKnownLocation?.latitude.toString()
            param["current_longitude"] = lastKnownLocation?.longitude.toString()
            // data must be non-null here; the pier id comes from its "id" extra.
            param["pier_id"] = data!!.getStringExtra("id")
            HttpManager(context).isAuthentication().init(HttpManager.FERRY).service.Get("pier", "next_to_destination",param).enqueue(object : Callback<JsonObject>{
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if(response.code()==200) {
                        try{
                            val p = Gson().fromJson(response.body(), PierList::class.java)
                            if(p.success) {
                                // Unlike setupBottomSheet, this leaves the spinner and the notice
                                // banner as they were.
                                requireView().findViewById<TextView>(R.id.desc).visibility = View.GONE
                                requireView().findViewById<FrameLayout>(R.id.gll).visibility = View.VISIBLE
                                val rv = requireView().findViewById<RecyclerView>(R.id.listNearby)
                                rv.setHasFixedSize(true)

                                rv.layoutManager = LinearLayoutManager(activity)
                                // The nearby list is replaced by the piers in the
                                // next-to-destination reply, shown with the same adapter type.
                                rv.adapter = p.data?.let { PierNearMeAdapter(it.pier) }
                            }else{
                                requireView().findViewById<TextView>(R.id.desc).visibility = View.VISIBLE
                                requireView().findViewById<FrameLayout>(R.id.gll).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.desc).text = p.message
                            }
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else{
                        HandleResponse.onResponseHttp(this@NearBoatFragment.context,response.code(),response.message())
                    }
                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    HandleResponse().onEventWarning(this@NearBoatFragment.context,"No Content (204), Please try again !")
                    t.printStackTrace()
                }
            })
        }
    }

    /**
     * Order matters, because getLocationPermission sets the flag that updateLocationUI and
     * getDeviceLocation read. If permission is not yet granted, getDeviceLocation returns at once,
     * and onRequestPermissionsResult calls both again after a grant.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.map = googleMap
        this.map?.setOnMapLoadedCallback(this)
        // Turns off the map's own my-location button; the layout's myLocation button moves the
        // camera instead.
        this.map?.uiSettings?.isMyLocationButtonEnabled = false
        getLocationPermission()
        updateLocationUI()
        getDeviceLocation()
    }

    override fun onMapLoaded() {
        // Polling begins here rather than in onMapReady, so the first poll runs after the map has
        // finished loading.
        getFerryInfo()
    }

    //==== get Pier
    private fun getPier(latlngs : LatLng) {
        // Loads pier markers around latlngs. On success, the camera jumps to the server's location
        // at DEFAULT_ZOOM, and each pier gets a marker through addMarker, so a pier already shown
        // slides to its new spot instead of appearing twice. A null location, pier list or pier_id
        // hits !!, and the catch prints it.
        val param = HttpManager.getParamDefault(context)
        param["current_latitude"] = latlngs.latitude.toString()
        param["current_longitude"] = latlngs.longitude.toString()
        HttpManager(context).isAuthentication().init(HttpManager.FERRY).service.Get("map", "pier",param).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if(response.code()==200) {
                    try{
                        val p = Gson().fromJson(response.body(), Pier::class.java)
                        if(p.success) {
                            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(p.data?.location!!.latitude,p.data?.location!!.longitude), DEFAULT_ZOOM.toFloat()))
                            val pr : List<Pier.Item> = p.data?.pier!!
                            for(i in pr) {
                                val marker = addMarker(i.pier_id!!,LatLng(i.latitude,i.longitude))
                                // A riverside value of "L" shows the label on the left of the
                                // icon; any other value, including null, shows it on the right.
                                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIconWithLabel(context,i.pier_name, i.riverside=="L")))
                                marker?.setAnchor(0.5f,0.5f)
                            }
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else{
                    HandleResponse.onResponseHttp(this@NearBoatFragment.context,response.code(),response.message())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                HandleResponse().onEventWarning(this@NearBoatFragment.context,"No Content (204), Please try again !")
                t.printStackTrace()
            }
        })
    }
    private fun getPier() {
        // Uses getreallocation's reading rather than lastKnownLocation, and does nothing without a
        // context.
        val p = context?.let { getreallocation(it) }
        if(p!=null) {
            getPier(p)
        }
    }

    //==== Pier Marker
    fun getMarkerIconWithLabel(mContext: Context?, label: String?, riverside: Boolean): Bitmap? {
        // Builds the pier icon from lay_marker, writing the label into both text views and then
        // hiding one. INVISIBLE rather than GONE keeps the hidden label's space, so the bitmap has
        // the same size whichever side shows. setBackground(null) drops IconGenerator's default
        // bubble, leaving only the layout.
        val iconFactory = IconGenerator(mContext)
        val markerView: View = LayoutInflater.from(mContext).inflate(R.layout.lay_marker, null)
        val tvLabelL: TextView = markerView.findViewById(R.id.tv_label_l)
        val tvLabelR: TextView = markerView.findViewById(R.id.tv_label_r)
        tvLabelL.text = label
        tvLabelR.text = label
        if(riverside) {
            tvLabelR.visibility = View.INVISIBLE
        }else{
            tvLabelL.visibility = View.INVISIBLE
        }
        iconFactory.setContentView(markerView)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon(label)
    }

    private fun addMarker(s : String,latlng : LatLng): Marker? {
        // The first time s is seen, a marker is added. Later calls animate the existing marker at
        // the default speed 0.0, which getDuration turns into a 1 ms move, an almost instant jump.
        if (mapMarker[s] == null) {
            mapMarker[s] = addMarker(latlng)
        } else {
            animateMarkerToICS(mapMarker[s], latlng, LatLngInterpolator.Spherical())
        }
        return mapMarker[s]
    }

    internal fun addMarkerFerry(s: String, latlng : LatLng,speed : Double): Marker? {
        // A new ferry starts with the bundled ferry drawable at 110 by 110 until loadIcon replaces
        // it. A known ferry moves at speed km/h; for example, 500 m at 36 km/h takes 500 / 9.99997
        // × 1000 ≈ 50000 ms.
        if (mapMarkerFerry[s] == null) {
            mapMarkerFerry[s] = addMarker(latlng)
            mapMarkerFerry[s]?.setIcon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(R.drawable.ferry_nourth_city,110,110)))
        } else {
            animateMarkerToICS(mapMarkerFerry[s], latlng, LatLngInterpolator.Spherical(),speed)
        }
        return mapMarkerFerry[s]
    }

    private fun addMarker(latlng: LatLng) : Marker? {
        // Returns null while the map is not ready. Callers then store null, so the next call for
        // the same key tries to add the marker again.
        return map?.addMarker(MarkerOptions().position(latlng))
    }

    /**
     * Drops every entry whose key is not in list, removes its marker from the map, cancels and
     * drops any animator keyed by that marker, and returns the same map it changed. Keys are
     * collected first, because removing while iterating keys would throw
     * ConcurrentModificationException.
     */
    internal fun  removeMarker(mapMarker: MutableMap<String, Marker?>,list : ArrayList<String>): MutableMap<String, Marker?> {
        val staleIds =  ArrayList<String>()
        val staleMarkers =  ArrayList<Marker?>()
        for (i in mapMarker.keys) {
            if(list.contains(i)){
            }else{
                staleIds.add(i)
                staleMarkers.add(mapMarker[i])
            }
        }
        for (m in staleMarkers) {
            mapAnimator[m]?.cancel()
            m?.remove()
        }
        mapAnimator.keys.removeAll(staleMarkers)
        mapMarker.keys.removeAll(staleIds)
        return mapMarker
    }

    private fun removeMarker(s: String) {
        // Removes one pier marker. Its animator is cancelled and stripped of listeners before the
        // marker leaves the map, and each step is skipped when the key or the animator is absent.
        if(mapAnimator[mapMarker[s]]!=null)
            mapAnimator[mapMarker[s]]!!.cancel()
        if(mapAnimator[mapMarker[s]]!=null)
            mapAnimator[mapMarker[s]]!!.removeAllListeners()
        mapAnimator.remove(mapMarker[s])
        if(mapMarker[s]!=null)
            mapMarker[s]!!.remove()
        mapMarker.remove(s)
    }

    /**
     * Every callback is empty. getreallocation registers this listener but reads positions through
     * getLastKnownLocation, and onDestroyView unregisters it.
     */
    var locationListener: LocationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {}
    }

    fun getreallocation( context: Context): LatLng? {
        // Reads the network provider first, then GPS, so when both are enabled the GPS position
        // wins. A provider with no cached location makes its !! throw; the catch prints it and lat
        // and lng keep their earlier values, so if nothing has ever been read the result is
        // LatLng(0.0, 0.0). The method returns null only when the network provider is enabled and
        // neither location permission is granted.
        try {
            val lm: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (isNetworkEnabled) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return null
                }
                // Asks for network updates at least 5000 ms and 10 m apart, delivered to
                // locationListener.
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10f, locationListener)
                val location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)!!
                lat = location.latitude
                lng = location.longitude
            }

            if (isGPSEnabled) {
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10f, locationListener)
                val location: Location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
                lat = location.latitude
                lng = location.longitude
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return LatLng(lat, lng)
    }

    private fun getLocationPermission() {
        // Checks only ACCESS_FINE_LOCATION. When it is missing and an activity is attached, it
        // asks for it, and the answer arrives in onRequestPermissionsResult. The flag is never
        // cleared here.
        val context = this.context
        if (context != null && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
        } else {
            activity?.let {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of the first permission has an effect. A denial, or an empty result such as
        // after a cancelled dialog, leaves the flag false and nothing reloads.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
            updateLocationUI()
            getDeviceLocation()
        }
    }

    private fun updateLocationUI() {
        if (map == null) {
            return
        }
        // Setting isMyLocationEnabled without permission throws SecurityException, which is caught
        // below. When permission is missing, this also clears lastKnownLocation and asks for
        // permission again.
        try {
            if (locationPermissionGranted) {
                map?.isMyLocationEnabled = true
            } else {
                map?.isMyLocationEnabled = false
                map?.uiSettings?.isMyLocationButtonEnabled = false
                lastKnownLocation = null
                getLocationPermission()
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }

    fun animateMarkerToICS(marker: Marker?, finalPosition: LatLng?, latLngInterpolator: LatLngInterpolator, speed : Double = 0.0) {
        // Moves marker to finalPosition along latLngInterpolator's path. Property.of binds to
        // Marker's getPosition and setPosition by name, and the evaluator hands each animation
        // fraction to the interpolator. Both marker and finalPosition must be non-null, because
        // getDistanceInMeters dereferences them with !!.
        val typeEvaluator: TypeEvaluator<LatLng> = TypeEvaluator<LatLng> { fraction, startValue, endValue -> latLngInterpolator.interpolate(fraction, startValue, endValue) }
        val property: Property<Marker, LatLng> = Property.of(
            Marker::class.java,
            LatLng::class.java, "position"
        )
        // A running animator is stopped before the new one starts; otherwise both would set the
        // position on each frame.
        if (mapAnimator[marker] != null && mapAnimator[marker]!!.isRunning()) {
            mapAnimator[marker]!!.cancel()
            mapAnimator[marker]!!.removeAllListeners()
        }
        val animator: ObjectAnimator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }
            override fun onAnimationEnd(p0: Animator) {
            }
            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        mapAnimator[marker] = animator
        // The marker turns toward the destination, measured from its current position, before the
        // move starts.
        marker?.let { rotateMarker(it, getBearing(it.position, finalPosition).toFloat()) }
        val distance = getDistanceInMeters(marker?.position,finalPosition)
        // getDuration already returns whole milliseconds, so rounding at scale 0 leaves the value
        // unchanged. For example, 100 m at 18 km/h gives 100 / 4.99999 × 1000 ≈ 20000 ms, and
        // speed 0 gives 1 ms.
        animator.setDuration(BigDecimal(getDuration(distance,speed)).setScale(0, RoundingMode.HALF_EVEN).toLong())
        animator.start()
    }

    fun rotateMarker(marker: Marker, toRotation: Float, isRotating: Boolean = false) {
        // Passing isRotating as true skips the turn.
        var rotating = isRotating
        if (!rotating) {
            rotating = true
            val startTime = SystemClock.uptimeMillis()
            val startRotation = marker.rotation
            val diff = toRotation - startRotation
            // From 350° to 10°, diff is -340 and the angle of 340 becomes the shorter 20; the sign
            // rule gives +1, so the marker turns +20° through 360 to 10.
            val angle = Math.abs(diff) % 360
            // Turn by the shorter way round, signed by the turning direction
            val rotation = (if (angle > 180) 360 - angle else angle) *
                (if ((diff >= 0 && diff <= 180) || (diff <= -180 && diff >= -360)) 1 else -1)
            // The turn spans 200 ms of uptime, and t is the elapsed share of that; 50 ms in, the
            // marker is a quarter of the way round.
            val duration: Long = 200
            val interpolator = LinearInterpolator()
            val handler = Handler(Looper.getMainLooper())
            handler.post(object : Runnable {
                override fun run() {
                    val elapsed = SystemClock.uptimeMillis() - startTime
                    val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                    marker.rotation = (startRotation + rotation * t) % 360
                    if (t < 1.0) {
                        // Post again 1ms later.
                        handler.postDelayed(this, 1)
                    } else {
                        rotating = false
                    }
                }
            })
        }
    }

    // Initial bearing in degrees (0-360) from begin to end
    private fun getBearing(begin: LatLng, end: LatLng?): Double {
        // Degrees become radians through 3.14159 / 180. From (0, 0) to (0, 1), deltaLng is
        // positive and x is 0, so atan2 gives 90, due east; adding 360 and taking % 360 turns
        // negative results such as -90 into 270. end must be non-null.
        val startLat = begin.latitude * 3.14159 / 180
        val startLng = begin.longitude * 3.14159 / 180
        val endLat = end!!.latitude * 3.14159 / 180
        val deltaLng = end.longitude * 3.14159 / 180 - startLng
        val y = Math.sin(deltaLng) * Math.cos(endLat)
        val x = Math.cos(startLat) * Math.sin(endLat) - Math.sin(startLat) * Math.cos(endLat) * Math.cos(deltaLng)
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360
    }

    private fun KMH2MetresPerSec(kmh : Double): Double{
        // km/h to m/s (1000 / 3600)
        return  kmh * 0.277777
    }

    fun resizeMapIcons(iconName: Int, width: Int, height: Int): Bitmap? {
        // Fragment.getResources needs an attached context and throws otherwise.
        return resizeMapIcons(BitmapFactory.decodeResource(resources, iconName), width, height)
    }

    fun resizeMapIcons(iconName: Bitmap, width: Int, height: Int): Bitmap? {
        // With filter set to false, the bitmap is scaled without bilinear smoothing.
        return Bitmap.createScaledBitmap(iconName, width, height, false)
    }

    private fun getDuration(meters:Float,speed: Double = 0.0 ): Long{
        // Gives travel time in ms at speed km/h; zero distance or zero speed gives 1 ms, which
        // makes the move a near jump.
        return  if (meters.toDouble()!=0.0 && speed!=0.0) (meters / KMH2MetresPerSec(speed) * 1000).toLong() else 1
    }

    private fun getDistanceInMeters(position: LatLng?,finalPosition: LatLng?): Float{
        // Straight-line distance in metres through Location.distanceTo; both positions must be
        // non-null.
        val locationA = Location("")
        locationA.latitude = position!!.latitude
        locationA.longitude = position.longitude
        val locationB = Location("")
        locationB.latitude = finalPosition!!.latitude
        locationB.longitude = finalPosition.longitude
        return  locationA.distanceTo(locationB)
    }

    private fun getDeviceLocation() {
        try {
            // Does nothing without the permission flag. The completion listener is tied to the
            // activity. Only a successful task with a non-null location goes on to load the pier
            // markers and the nearby list, and both use getreallocation's reading rather than this
            // location.
            if (locationPermissionGranted) {
                val locationResult = fusedLocationProviderClient.lastLocation
                activity?.let {
                    locationResult.addOnCompleteListener(activity!!, OnCompleteListener<Location> { task ->
                        if (task.isSuccessful) {
                            lastKnownLocation = task.result
                            if (lastKnownLocation != null) {
                                getPier()
                                context?.let {
                                    getreallocation(it)?.let {
                                        setupBottomSheet(it)
                                    }
                                }
                            }
                        }
                    })
                }

            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }

    private fun getLocation() {
        try {
            // Reads the same location as getDeviceLocation, but a failed task falls back to
            // defaultLocation; a successful task with no location leaves lastKnownLocation null.
            if (locationPermissionGranted) {
                val locationResult = fusedLocationProviderClient.lastLocation
                activity?.let {
                    locationResult.addOnCompleteListener(activity!!, OnCompleteListener<Location> { task ->
                        if (task.isSuccessful) {
                            lastKnownLocation = task.result
                        } else {
                            lastKnownLocation = Location("gps")
                            lastKnownLocation!!.latitude = defaultLocation.latitude
                            lastKnownLocation!!.longitude = defaultLocation.longitude
                        }
                    })
                }
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }
}
