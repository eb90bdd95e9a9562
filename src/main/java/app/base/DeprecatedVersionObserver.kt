/*
 * Collects the preferences' deprecatedVersion value as a flow and hands each value to
 * DeprecatedVersionCollector. observe suspends until that flow completes or the coroutine is
 * cancelled.
 */
package app.base

import nl.talririx.controllers.activities.base.BaseActivity

internal class DeprecatedVersionObserver(
    private val activity: BaseActivity,
) {
    suspend fun observe() {
        val baseActivity = this.activity

        val observer = DeprecatedVersionCollector(baseActivity)

        baseActivity.corePreferencesRepository
            .deprecatedVersion
            .asFlow()
            .collect(observer)
    }

}
