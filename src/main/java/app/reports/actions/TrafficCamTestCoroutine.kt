/*
 * Asks TestManager to drive a test route between two fixed latitude and longitude pairs, using the
 * application context.
 */
package app.reports.actions

import nl.talririx.fmcore.managers.test.TestManager

class TrafficCamTestCoroutine(
    private val viewModel: TestMeisterViewModel,
) {
    fun run() {
        TestManager.driveTestRoute(
            viewModel.application.applicationContext,
            52.080259155831676,
            4.954195433113612,
            52.08035251682551,
            4.966441733691721
        )
    }
}
