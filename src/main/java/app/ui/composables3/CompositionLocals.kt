package app.ui.composables3

import androidx.compose.runtime.compositionLocalOf
import composables.texts.SurfaceContentType
import app.listeners.FeatureFlags

object CompositionLocals {
    /**
     * The default factories run only when no provider above the reader supplies a value.
     */
    val LocalWidgetContext = compositionLocalOf<SurfaceContentType>(defaultFactory = MissingSubscriptionProvider())
    val LocalFormatter = compositionLocalOf<FeatureFlags>(defaultFactory = MissingFeatureProvider())

    /** The feature flags under the name the landing screen reads them by. */
    val formatter get() = LocalFormatter
}
