/*
 * Selects the start tab from the stored startTab preference: 0 opens the dashboard, 1 the map, and
 * any other value selects nothing.
 */
package nl.talririx.fmx.activities.main

private class MapDashboardCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        val startTabPreference = viewModel.preferences.startTab
        when (startTabPreference.get()) {
            0 -> {
                viewModel.selectTab(MainViewModel.MainTab.DASHBOARD, true)
            }
            1 -> {
                viewModel.selectTab(MainViewModel.MainTab.MAP, true)
            }
        }
    }
}
