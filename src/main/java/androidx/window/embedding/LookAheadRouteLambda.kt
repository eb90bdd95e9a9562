// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.internal.ObjectSerializer
import app.navigation.routes.LookAhead
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens

class LookAheadRouteLambda(@JvmField val a: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> Unit
            // Each call makes a new state starting at false, so callers never share it.
            2 -> mutableStateOf<Boolean>(false)
            // Same serial name the sealed NorsavexNavigationScreens serializer uses for this
            // object; the two must change together.
            3 -> ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateVerifyCode"), NorsavexNavigationScreens.ActivateVerifyCode, arrayOf())
            else -> {
                ObjectSerializer(("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.LookAhead"), LookAhead.INSTANCE, arrayOf())
            }
        }
    }
}
