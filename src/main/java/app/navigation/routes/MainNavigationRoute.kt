package app.navigation.routes

import androidx.navigation3.runtime.NavKey
import kotlin.reflect.KClass
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.talririx.pro.presentation.TelveMexActivity

/**
 * Routes of the main navigation backstack.
 *
 * Every route carries a fixed serial name that does not depend on its Kotlin class name,
 * so saved navigation state keeps decoding when classes are moved or renamed.
 */
interface MainNavigationRoute : NavKey {

    /**
     * Keep each serial name unchanged; editing one stops saved backstacks holding that route from
     * decoding.
     */
    @Serializable
    @SerialName("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.Content")
    data object Content : MainNavigationRoute

    @Serializable
    @SerialName("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.Menu")
    data object Menu : MainNavigationRoute

    @Serializable
    @SerialName("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.Settings")
    data object Settings : MainNavigationRoute

    /**
     * Two TelveMex routes are equal when their extras match, whatever activityClass holds; null
     * extras and an empty map count as different. Encoding needs a contextual KClass serializer
     * registered for activityClass.
     */
    @Serializable
    @SerialName("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.TelveMex")
    data class TelveMex(
        val intentExtras: Map<String, String>? = null,
    ) : MainNavigationRoute {
        // Serialized, but not part of equals, hashCode or toString
        @Serializable(with = ContextualKClassSerializer::class)
        val activityClass: KClass<*> = TelveMexActivity::class
    }
}
