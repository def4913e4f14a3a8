/*
 * Serves a fixed list of fragments to a ViewPager, and only the current page is resumed. Add pages
 * with addPager before the adapter is attached, as setPager does, because nothing here calls
 * notifyDataSetChanged.
 */
package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe.Adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment

import java.util.ArrayList

class FerrySlidePagerAdapter(
        childFragmentManager: FragmentManager
) : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val listFragment = ArrayList<Fragment>()
    override fun getCount(): Int = listFragment.size

    override fun getItem(position: Int): Fragment = listFragment[position]

    fun addPager(fragment: Fragment) {
        listFragment.add(fragment)
    }

}
