/*
 * Reacts to tab changes by showing the activity's image only on tab 0 and setting the tab's second
 * child to bold while the tab is selected. On selection it also hides the keyboard of the view
 * remembered in KeyboardUtils and forgets that view. The image step runs only when the fragment's
 * activity is a TalveRaMainActivity.
 */
package torvivia

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.settings5.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.features.talvera.main.TalveRaMainFragment

class TalveRaTabListener(private val fragment: TalveRaMainFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        (fragment.activity as? TalveRaMainActivity)?.let { activity ->
            // The image is only shown on the first tab
            if (tab?.position == 0) {
                activity.binding.imageLayout.getImageView()?.visibility = View.VISIBLE
            } else {
                activity.binding.imageLayout.getImageView()?.visibility = View.GONE
            }
        }

        if (tab != null) {
            val tabViewGroup = tab.view

            // Child index 1 of the tab view is changed only if it is a TextView; otherwise the
            // cast yields null and nothing happens.
            val tabChild = tabViewGroup.getChildAt(1)
            val boldTextView = tabChild as? TextView
            boldTextView?.typeface = Typeface.DEFAULT_BOLD
        }

        // Hide the keyboard of the remembered view and forget it
        KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
        // Clearing the reference keeps later selections from hiding the keyboard of a view that is
        // gone.
        KeyboardUtils.lastView = null
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val tabViewGroup = tab.view

            val tabChild = tabViewGroup.getChildAt(1)
            val boldTextView = tabChild as? TextView
            boldTextView?.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Reselecting a tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
