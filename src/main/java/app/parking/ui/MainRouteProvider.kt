/*
 * Returns a value chosen by kind: Unit for 0, a fresh mutableStateOf(true) for 1, and otherwise an
 * ObjectSerializer for MainNavigationRoute.ContentRoute, which the file-level suppression lets it
 * construct.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking.ui

import androidx.compose.runtime.mutableStateOf
import app.navigation.routes.MainNavigationRoute
import kotlinx.serialization.internal.ObjectSerializer

class MainRouteProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { Unit }
            1 -> { mutableStateOf(true) }
            else -> { ObjectSerializer("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.Content", MainNavigationRoute.ContentRoute, arrayOf<Annotation>()) }
        }
    }
}
