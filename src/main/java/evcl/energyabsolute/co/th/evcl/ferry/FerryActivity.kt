/*
 * Hosts the ferry screens under a toolbar and a bottom navigation bar, swapping one fragment at a
 * time into the nav_host_fragment container. Each tab tap builds a new fragment and passes it with
 * a fixed tag ("1" to "5") to TransactionFragment. The fragment manager's primary navigation
 * fragment marks the tab on screen: the next switch detaches it and promotes the chosen one.
 * Fragments already added under a tag are reattached, so each tab keeps its fragment instance
 * across switches.
 */
package evcl.energyabsolute.co.th.evcl.ferry

import android.os.Bundle

import androidx.core.content.ContextCompat

import evcl.energyabsolute.co.th.evcl.R
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont
import evcl.energyabsolute.co.th.evcl.ferry.ui.PaymentGatewayFragment
import evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard.DashboardFragment
import evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.NearBoatFragment
import evcl.energyabsolute.co.th.evcl.ferry.ui.route.RouteFragment
import evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry.TimeFerryFragment

import kotlinx.android.synthetic.main.activity_ferry2.*

class FerryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ferry2)
        // The container starts with the Home tab (tag "1"): the fragment the first tab tap detaches.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(supportFragmentManager.findFragmentByTag("1")).commitNow()
        }

        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
        // Tints the back arrow with the ferry back colour; the safe call skips tinting if the icon
        // is missing.
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(this@FerryActivity,R.color.back_ferry))

        toolbar.setNavigationOnClickListener { finish() }
        CustomFont.setFontTextViewBold(
            toolbarName,
            CustomFont.getTypeFace(this),
            18F
        )

        // Returning true keeps the tapped item shown as selected; ids outside the five cases
        // change nothing in the container.
        nav_view.setOnNavigationItemSelectedListener { item ->
            item.isChecked = true
            when (item.itemId) {
                R.id.navigation_home -> {
                    TransactionFragment(DashboardFragment(),"1")
                }
                R.id.navigation_dashboard -> {
                    TransactionFragment(RouteFragment(),"2")
                }
                R.id.navigation_payment -> {
                    TransactionFragment(PaymentGatewayFragment(),"3")
                } R.id.navigation_near_me -> {
                    TransactionFragment(NearBoatFragment(),"4")
                }
                R.id.navigation_time_ferry-> {
                    TransactionFragment(TimeFerryFragment(),"5")
                }
            }
            true
        }
    }

    // Detaches the current fragment and shows the one with the given tag, adding it if not yet present
    private fun TransactionFragment(
        fragment: Fragment,
        tag: String
    ) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out)
            // Detaching leaves the old fragment in the manager under its tag, so it can be
            // attached again later instead of rebuilt.
            supportFragmentManager.primaryNavigationFragment?.let { transaction.detach(it) }
            var currentFragment = supportFragmentManager.findFragmentByTag(tag)

            // Example: Home, then Route, then Home adds Dashboard "1", adds Route "2", then
            // reattaches "1"; the third tap's new DashboardFragment is never used.
            if(currentFragment==null){
                currentFragment = fragment
                transaction.add(nav_host_fragment.id, currentFragment, tag)
            }else{
                transaction.attach(currentFragment)
            }
            // Recording the shown fragment as primary is what lets the next call find and detach
            // it.
            transaction.setPrimaryNavigationFragment(currentFragment)
            transaction.setReorderingAllowed(true)
            // Commits even after the activity state is saved, without throwing; such a change may
            // not be restored.
            transaction.commitAllowingStateLoss()
        }catch (e:Exception){
            // Any failure is printed and swallowed, leaving the current screen as it was.
            e.printStackTrace()
        }

    }
}
