package composables.texts

import androidx.compose.runtime.Immutable

/**
 * Four stateless content types (the subscription badge kinds the menu and profile tell apart); each
 * is one shared object with no state.
 */
@Immutable
sealed class SurfaceContentType {
    object FirstContentType : SurfaceContentType() {
        /** The shared instance, as the decompiled callers name it. */
        val instance: FirstContentType get() = this
    }
    object SecondContentType : SurfaceContentType() {
        /** The shared instance, as the decompiled callers name it. */
        val instance: SecondContentType get() = this
    }
    object ThirdContentType : SurfaceContentType() {
        /** The shared instance, as the decompiled callers name it. */
        val instance: ThirdContentType get() = this
    }
    object FourthContentType : SurfaceContentType() {
        /** The shared instance, as the decompiled callers name it. */
        val instance: FourthContentType get() = this
    }
}
