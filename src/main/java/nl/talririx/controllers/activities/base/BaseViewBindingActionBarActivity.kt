/*
 * Adds a toolbar to the view-binding activity, sets it up as the support action bar and sends its
 * navigation clicks to the back dispatcher. The navigation icon shows close when the child back
 * stack of the first hosted fragment is empty, and back otherwise. It is set once in onCreate and
 * again on each change to that back stack.
 */
package nl.talririx.controllers.activities.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import nl.talririx.models.enums.Indicator
import nl.talririx.views.CenteredActionToolbar
import rge.tech.usuarios.R

abstract class BaseViewBindingActionBarActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>() {
    /**
     * Read in onCreate after BaseViewBindingActivity has set the binding, so it can come from the
     * binding.
     */
    abstract val actionBarToolbar: CenteredActionToolbar

    /**
     * Update the action bar back button icon to reflect the current mode
     *
     */
    fun updateNavigationIcon(showCloseButton: Boolean) {
        val toolbar: Toolbar = actionBarToolbar
        // Only CLOSE and BACK reach the when below; its other branches are there because the when
        // must be exhaustive.
        val indicator = if (showCloseButton) {
            Indicator.CLOSE
        } else {
            Indicator.BACK
        }
        val drawableResourceId = when (indicator) {
            Indicator.BACK -> R.drawable.ic_arrow_back
            Indicator.CLOSE -> R.drawable.ic_action_close
            Indicator.HOME -> R.drawable.animated_menu_alert
            Indicator.NIGHTMODE_BACK -> R.drawable.ic_arrow_back_black
            Indicator.NIGHTMODE_CLOSE -> R.drawable.ic_close_black
            Indicator.HAMBURGER_EASTER_EGG -> R.drawable.ic_hamburger_emoji
        }
        toolbar.setNavigationIcon(drawableResourceId)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(actionBarToolbar)
        actionBarToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // With no fragment hosted, null == 0 is false, so the icon starts as back rather than
        // close.
        updateNavigationIcon(currentChildFragmentManager?.backStackEntryCount == 0)
        // The listener is added only to the manager found at this moment; a fragment added later
        // is not watched.
        currentChildFragmentManager?.addOnBackStackChangedListener {
            updateNavigationIcon(currentChildFragmentManager?.backStackEntryCount == 0)
        }
    }

    /**
     * Looks up the first fragment's child manager again on each access, and is null when no
     * fragment is attached.
     */
    val currentChildFragmentManager: FragmentManager?
        get() = supportFragmentManager.fragments.firstOrNull()?.childFragmentManager
}
