/*
 * Ignores its Context argument and builds a new ToastManager per call.
 */
package app.launcher.factory

import android.content.Context

object ContextConstructorReference : (Context) -> ToastManager {
    override fun invoke(p0: Context) = ToastManager()
}
