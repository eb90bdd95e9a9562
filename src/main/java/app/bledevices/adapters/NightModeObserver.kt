/*
 * Observer that reapplies the scroll view's theme each time a night mode flag arrives.
 */
package app.bledevices.adapters

import nl.talririx.fmcore.views.nightmode.NightmodeNestedScrollView

private class NightModeObserver(
    private val view: NightmodeNestedScrollView
) : (Boolean) -> Unit {
    override fun invoke(isNightMode: Boolean) {
        view.applyTheme(isNightMode)
    }

}
