package app.analytics

import alerts.Providers

/**
 * The route providers the app registers at start-up (TalririxApplication.onCreate).
 */
object SharedStore {
    lateinit var store: Providers

    val mapLibreConfiguration: Providers
        get() = store
}
