package pro

import android.content.Context
import app.guard.ContextGuard

/**
 * The user's Pro status: allows = Pro (either tier), denies = Pro Plus.
 */
interface ProStatusProvider : ContextGuard {
    fun isPro(context: Context): Boolean = allows(context)
}
