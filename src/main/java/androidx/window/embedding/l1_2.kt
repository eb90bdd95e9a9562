/*
 * Runs one of four zero-argument actions on the captured b, chosen by a. Each branch casts b to
 * the type it expects, so pairing b with the wrong a throws ClassCastException only when invoke
 * runs.
 */
package androidx.window.embedding

import app.cits3.BaseCitsService
import app.cits2.CitsBaseEventManager
import locale.LocaleProvider

class l1_2(@JvmField val b: Any, @JvmField val a: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (a) {
            0 -> SafeActivityEmbeddingComponentProvider.U(b as SafeActivityEmbeddingComponentProvider)
            1 -> CitsBaseEventManager((b as BaseCitsService).context, (b as BaseCitsService).notificationSettings)
            2 -> {
                val thisRef = b as LocaleProvider
                // Case changes use the provider's locale rather than the device default.
                androidx.compose.foundation.text.input.internal.o0_2.c(thisRef.locale().language.lowercase(thisRef.locale()), ("-"), thisRef.locale().country.uppercase(thisRef.locale()))
            }
            else -> {
                (b as Function0<*>).invoke()
                Unit
            }
        }
    }
}
