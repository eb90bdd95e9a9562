package app.main.ui

import nl.talririx.fmx.activities.main.MainActivity

/** What runs when a slide of the main sheet's header has ended. */
interface LayoutHelper : () -> Unit

/**
 * Ends the slide from the search field back to the placeholder: the search bar is closed, with its
 * field and the placeholder back at their places.
 */
class MainActivityRunnableAction(private val activity: MainActivity) : LayoutHelper {
    override fun invoke() {
        activity.closeSearchBar()
    }
}
