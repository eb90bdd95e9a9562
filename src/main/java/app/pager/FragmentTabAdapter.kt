/*
 * Pager adapter over a fixed list of fragments supplied by the caller. The page count is the list
 * size, and each position returns the fragment stored at that index.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter(
    manager: FragmentManager,
    fragments: List<Fragment>
) : FragmentPagerAdapter(manager) {
    private val fragments: List<Fragment> = fragments

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
