/*
 * Hosts the ferry timetable screen. Its content comes from the activity_ferry_time_table layout.
 * The toolbar gets a back icon that closes the activity, and the toolbar title is drawn in a bold
 * custom font.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont

class FerryTimeTableActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ferry_time_table)
        // The layout must contain a view with the toolbar id, or each of these lookups throws.
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_toolbar_back);
        // The tint is applied after setNavigationIcon, because navigationIcon is only set from
        // that point.
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(ContextCompat.getColor(this, R.color.back_ferry));

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The toolbar title is set to 18f in the typeface that CustomFont returns for this
        // activity.
        CustomFont.setFontTextViewBold(findViewById<TextView>(R.id.toolbarName), CustomFont.getTypeFace(this), 18f)
    }
}
