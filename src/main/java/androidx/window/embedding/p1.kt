// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.internal.ObjectSerializer
import app.navigation.routes.VibrationRoute

class p1(@JvmField val a: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            // Cases 1 and 2 give the same result, Unit.
            1,
            2,
            -> Unit
            // Each call makes a new state starting at false.
            3 -> mutableStateOf<Boolean>(false)
            else -> {
                // Any a above 3 or below 0 lands here.
                ObjectSerializer(("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsSoundNavigationRoute.Vibration"), VibrationRoute.INSTANCE, arrayOf())
            }
        }
    }
}
