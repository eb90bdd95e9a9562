package app.deeplink

import androidx.navigation.NavDeepLinkDslBuilder

// Deep link builder configuration that adds nothing.
object DeepLinkBuilderAction : (NavDeepLinkDslBuilder) -> Unit {
    /**
     * Intentionally empty, so the builder keeps whatever defaults it already has.
     */
    override fun invoke(builder: NavDeepLinkDslBuilder) {
    }
}
