// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.window.embedding

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.internal.ObjectSerializer
import app.navigation.routes.Mapview
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens

class MapviewRouteLambda(@JvmField val a: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            // Each call makes a new state starting at false, so callers never share it.
            1 -> mutableStateOf<Boolean>(false)
            // Same serial name the sealed NorsavexNavigationScreens serializer uses for this
            // object; the two must change together.
            2 -> ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.AddLicensePlate"), NorsavexNavigationScreens.AddLicensePlate, arrayOf())
            else -> {
                ObjectSerializer(("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Mapview"), Mapview.INSTANCE, arrayOf())
            }
        }
    }
}
