/*
 * Shows one place's details from the PlaceDetailClass.Data passed as serializable extra "data".
 * Pictures go into a ViewPager with an indicator, and the text fields come from the data's fields.
 * A map button opens a search at the place's coordinates, and the toolbar's back icon finishes the
 * activity. PagerImages builds one image page per string, resolving relative paths against
 * Config.apiURL() and loading them with Picasso.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.route.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.squareup.picasso.Picasso

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.config.Config
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.PlaceDetailClass

import kotlinx.android.synthetic.main.activity_detail.*

class DetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        // Back icon tinted with the ferry back colour; tapping it finishes the activity.
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.back_ferry))
        toolbar.setNavigationOnClickListener {
            finish()
        }
        CustomFont.setFontTextViewBold(toolbarName, CustomFont.getTypeFace(this), 18F)

        // The cast throws when the "data" extra is missing or of another type.
        onSetData(intent.getSerializableExtra("data") as PlaceDetailClass.Data)
    }

    private fun onSetData(data: PlaceDetailClass.Data) {
        // With a null picture list the pager gets no adapter and shows no pages.
        pager.adapter = data.pictures?.let { PagerImages(
            this,
            it
        ) }
        indicator.setViewPager(pager)

        // The placeholder is hidden whenever the list is non-null, even when it is empty, which
        // leaves an empty pager and no placeholder.
        if(data.pictures!=null){
            val dummy: ImageView = findViewById(R.id.dummy)
            dummy.visibility = View.GONE
        }

        titles.text = data.place_name
        distance.text = data.distance
        desc.text = data.place_information
        // Opening hours and their text, joined by a single space.
        timeService.text = data.open + " " + data.open_text
        map.setOnClickListener {
            // The query is "latitude, longitude"; ACTION_VIEW hands the link to whatever app the
            // system resolves for it.
            val gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=${data.latitude}, ${data.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        }

    }

    // Pages are built on demand from a list of image paths or links, one page per entry.
    class PagerImages(context: Context, private val mLists: List<String>) : PagerAdapter() {
        private val mInflater: LayoutInflater

        override fun getCount(): Int {
            return mLists.size
        }

        init {
            mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = mInflater.inflate(R.layout.media_image, container, false)
            val image = view.findViewById<ImageView>(R.id.image)
            try {
                // Replaced params make the image fill its parent and FIT_XY stretches it; any
                // exception here is only printed and the page is still added.
                image.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_XY
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // An entry beginning with "http" is used as it is, and any other entry is appended to
            // Config.apiURL(), e.g. "img/a.jpg" becomes Config.apiURL() + "img/a.jpg".
            val img = if(mLists[position].startsWith("http")) mLists[position] else Config.apiURL()+mLists[position]
            // An empty entry skips loading, leaving that page blank.
            if (mLists[position].isNotEmpty()) {
                Picasso.get()
                    .load(img)
                    .into(image)
            }

            // The inflated page itself is returned as the page key, which isViewFromObject and
            // destroyItem rely on.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast expects the media_image root to be a ConstraintLayout, since the key is
            // that root view.
            container.removeView(`object` as ConstraintLayout)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity check works because instantiateItem returns the page view itself as the
            // key.
            return view === `object`
        }
    }

}
