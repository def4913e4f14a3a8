/*
 * Opens a filter screen with a toolbar whose back arrow closes the activity, a logo, and a list of
 * three fixed entries shown by FerryFilterListAdapter. Nothing is passed back, so the caller,
 * which starts it with request code FROMMAP, receives RESULT_CANCELED when it closes.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont
import evcl.energyabsolute.co.th.evcl.charger.services.filter.FilterServices
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter.FerryFilterListAdapter

class FilterFerryActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_filter)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)

        // setNavigationIcon runs first so that navigationIcon is the back drawable being tinted.
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.back_ferry))
        toolbar.setNavigationOnClickListener {
            finish()
        }

        CustomFont.setFontTextViewBold(findViewById<TextView>(R.id.toolbarName), CustomFont.getTypeFace(this), 18f)

        val logo = findViewById<ImageView>(R.id.logo)
        logo.setImageResource(R.drawable.msf_logo_blue)
        val layoutParams = logo.layoutParams
        // Layout params take pixels, so the logo is 200 by 85 pixels whatever the screen density.
        layoutParams.height = 85
        layoutParams.width = 200
        logo.layoutParams = layoutParams


        // Entries City, Urban and Metro get ids "0", "1" and "2". The adapter shows only each
        // name, in this order.
        val fakeList = arrayListOf<FilterServices.ClassFilter.detail>()
        val fake = FilterServices.ClassFilter.detail()
        fake.name = "City"
        fake.id = "0"
        fakeList.add(fake)
        val fake2 = FilterServices.ClassFilter.detail()
        fake2.name = "Urban"
        fake2.id = "1"
        fakeList.add(fake2)
        val fake3 = FilterServices.ClassFilter.detail()
        fake3.name = "Metro"
        fake3.id = "2"
        fakeList.add(fake3)


        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = FerryFilterListAdapter(fakeList, recyclerView.context)
        // setHasFixedSize tells RecyclerView that its own size does not change with its contents,
        // so it can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter


    }

}
