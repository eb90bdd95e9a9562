/*
 * Copies feature flags and update settings from an AppConfig into the task's store and
 * costProvider. A nullable flag that is absent is saved as false.
 */
package app.config

internal object ReadValuesContinuation {

    suspend fun run(task: ConfigLaunchTask, config: AppConfig) {
        val prefs = task.costProvider

        val store = task.store

        // Persist each flag
        store.kpnPayEnabled.save(config.getKpnPayEnabled() ?: false)
        // Unlike the flags around it, this value from getCits() has no fallback.
        store.timeToGreenEnabled.save(config.getCits().timeToGreenEnabled)
        store.enzoKnolEnabled.save(config.getPartnerFeatureEnabled() ?: false)
        store.fuelPricesEnabled.save(config.getFuelPricesEnabled() ?: false)
        store.proV4Enabled.save(config.getProV4Enabled() ?: false)
        store.fmDotEnabled.save(config.getFmDotEnabled() ?: false)

        // The interval falls back to 30 when the config has none; deprecatedVersion is saved as
        // returned.
        prefs.maxSpeedUpdateInterval.save(config.getMaxSpeedsUpdateInterval() ?: 30)
        prefs.deprecatedVersion.save(config.getDeprecatedVersion())
    }
}
