/*
 * Shows a one-column list of nearby places passed in through the intent. When a row is tapped, it
 * reads the device's last known location, asks the ferry API for that place's details and opens
 * DetailActivity with the result. onCreate builds the toolbar, title and adapter, and creates the
 * location client that the click handler later uses. A tap goes through a permission check, the
 * location lookup, and a GET request with a progress dialog, then ends in either a new screen or
 * an error message.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonObject

import evcl.energyabsolute.co.th.evcl.API.HttpManager
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity
import evcl.energyabsolute.co.th.evcl.center.customClass.ViewInterface
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.Http
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.PlaceDetailClass
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.detail.adapter.PlaceNearByAdapter

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_detail_place_near_by_ferry.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailPlaceNearByFerryActivity : AppCompatActivity(), ViewInterface.CellClickListener {

    /**
     * This is set in onCreate and read in onCellClickListener, so it must be set before any row
     * can be clicked.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_place_near_by_ferry)

        val extras = intent.getBundleExtra("data")
        // The launching intent must carry a "data" bundle whose "list" entry holds the places. If
        // the bundle is missing, casting null to the non-null list type throws.
        val places = extras?.getSerializable("list") as ArrayList<ListPlaceClass.Datum>

        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(this@DetailPlaceNearByFerryActivity, R.color.back_ferry))
        toolbar.setNavigationOnClickListener {
            finish()
        }

        CustomFont.setFontTextViewBold(toolbarName, CustomFont.getTypeFace(this@DetailPlaceNearByFerryActivity), 18f)

        titles.text = intent.getStringExtra("name")

        rl.setHasFixedSize(true)
        rl.layoutManager = GridLayoutManager(rl.context, 1)
        // The activity is both the adapter's context and its cell click listener, so row taps
        // arrive in onCellClickListener below.
        rl.adapter = PlaceNearByAdapter(this@DetailPlaceNearByFerryActivity, this@DetailPlaceNearByFerryActivity
                , places)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

    }

    /**
     * data is the tapped place. context comes from the adapter and is used only for the warning
     * and error dialogs, while the new screen is started from this activity.
     */
    override fun onCellClickListener(data: ListPlaceClass.Datum, context: Context) {
        if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without any location permission the click is ignored.
            return
        }
        fusedLocationClient.lastLocation.addOnSuccessListener { location -> // Got last known location. In some rare situations this can be null.
            var params = HttpManager.getParamDefault(this)
            params["from"] = "app"
            // With no known location, the request still goes out, just without current_latitude
            // and current_longitude.
            if (location != null) {
                params["current_latitude"] = location.latitude.toString()
                params["current_longitude"] = location.longitude.toString()
            }

            val api = HttpManager(this)
                .isAuthentication()
                .init(HttpManager.FERRY)
            // The request combines the "place" path, the tapped place's place_id and the shared
            // params, and it is sent asynchronously by enqueue below.
            val response = api.service.Get("place",data.place_id,params)
            val mHttp = Http().onShowDialog(this)
            // The dialog opens before the call and is closed first thing in both onResponse and
            // onFailure.
            mHttp.showDialog()
            response.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    mHttp.closeDialog()
                    // Only HTTP 200 is parsed; any other status code and message go to
                    // HandleResponse.onResponseHttp.
                    when (response.code()) {
                        // If the body cannot be parsed into PlaceDetailClass.res, or starting the
                        // screen throws, the catch shows a warning instead.
                        200 -> try {
                            val res = Gson().fromJson(response.body(), PlaceDetailClass.res::class.java)
                            val i = Intent(this@DetailPlaceNearByFerryActivity,
                                DetailActivity::class.java
                            )
                            // DetailActivity reads the parsed data under the "data" key.
                            i.putExtra("data", res.data as Serializable)
                            startActivity(i)
                        } catch (e: Exception) {
                            HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                            e.printStackTrace()
                        }
                        else -> HandleResponse.onResponseHttp(context, response.code(), response.message())
                    }
                }

                // This runs when the call produces no HTTP response, and it shows the same warning
                // as a parse failure.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mHttp.closeDialog()
                    HandleResponse().onEventWarning(context, "No Content (204), Please try again !")
                    t.printStackTrace()
                }
            })
        }
    }
}
