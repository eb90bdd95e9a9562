package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.reports2.ReportViewPagerPageFragment

class FragmentPageAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    /**
     * Each fragment gets an empty title so titles stays index-aligned with fragments.
     */
    fun addFragment(fragment: ReportViewPagerPageFragment) {
        fragments.add(fragment)
        titles.add("")
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns a new page for the position, as the adapter asks again for a page it removed.
     */
    override fun createFragment(position: Int): Fragment = ReportViewPagerPageFragment(position)
}
