/*
 * Supplies initial values by selector: Unit for 0, a serializer for the WrongWayDriver route
 * object for 1, otherwise a state holding an empty string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking.ui

import androidx.compose.runtime.mutableStateOf
import app.navigation.routes.WrongWayDriver
import kotlinx.serialization.internal.ObjectSerializer

class StateOrRouteFactory(private val value: Int) : Function0<Any> {
    override fun invoke(): Any {
        val value = this.value
        return when (value) {
            0 -> Unit

            // The file-level suppression lets this code build the library's internal
            // ObjectSerializer directly.
            1 -> ObjectSerializer(
                "nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.WrongWayDriver",
                WrongWayDriver.INSTANCE,
                emptyArray<Annotation>()
            )

            else -> mutableStateOf("")
        }
    }
}
