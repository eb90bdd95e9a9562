package app.ui3

import android.view.MenuItem
import android.view.View
import nl.talririx.views.NightmodeToolbar

/**
 * Forwards a click on a toolbar icon to the trip detail screen the toolbar belongs to, as a
 * selection of the icon's menu item.
 */
class ToolbarMenuClickListener(
    private val toolbar: NightmodeToolbar,
    private val menuItem: MenuItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        toolbar.tripDetailFragment?.onOptionsItemSelected(menuItem)
    }
}
