/*
 * Lets code that takes a (Context) -> AppEnvironment factory build an AppEnvironment.
 */
package alerts

import android.content.Context

/** Constructor reference for [AppEnvironment]. */
object ContextConstructorAdapter : (Context) -> AppEnvironment {
    override fun invoke(ctx: Context): AppEnvironment = AppEnvironment(ctx)
}
