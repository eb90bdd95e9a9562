package app.guard

import android.content.Context
import androidx.annotation.CallSuper

fun interface ContextGuard {
    fun onRejected(context: Context)

    @CallSuper
    fun allows(context: Context): Boolean {
        if (!denies(context)) {
            onRejected(context)
            return false
        }
        return true
    }

    @CallSuper
    fun rejects(context: Context): Boolean {
        // This is the negation of allows, so it runs onRejected whenever allows does.
        return !allows(context)
    }

    /** Whether the status is in force (for the Pro status: the user has Pro). */
    fun isActive(context: Context): Boolean = allows(context)

    @CallSuper
    fun denies(context: Context): Boolean {
        return false
    }
}
