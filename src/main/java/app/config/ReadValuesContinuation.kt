package app.config

internal object ReadValuesContinuation {

    suspend fun run(task: ConfigLaunchTask, config: AppConfig) {
        val prefs = task.costProvider

        val store = task.store

        // The config is applied to the task before any flag is saved.
        task.applyConfig(config)

        // Persist each flag
        store.paymentEnabled.save(config.getPaymentEnabled() ?: false)
        store.timeToGreenEnabled.save(config.getCits().getTimeToGreenEnabled())
        store.partnerContentEnabled.save(config.getPartnerContentEnabled() ?: false)
        store.fuelPricesEnabled.save(config.getFuelPricesEnabled() ?: false)
        store.proV4Enabled.save(config.getProV4Enabled() ?: false)
        store.dotEnabled.save(config.getDotEnabled() ?: false)

        // A null interval is stored as 30. The deprecated version and time-to-green flag are saved
        // as returned, with no fallback.
        prefs.maxSpeedUpdateInterval.save(config.getMaxSpeedsUpdateInterval() ?: 30)
        prefs.deprecatedVersion.save(config.getDeprecatedVersion())
    }
}
