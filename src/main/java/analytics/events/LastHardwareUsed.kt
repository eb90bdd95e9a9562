package analytics.events

/** The "last_hardware_used" event: which kind of FM device was connected last (its "device" parameter). */
fun lastHardwareUsed(block: AnalyticsEvent.Builder<SettingsEvent>.() -> Unit): SettingsEvent =
    AnalyticsEvent.Builder { SettingsEvent("last_hardware_used", it) }.apply(block).build()
