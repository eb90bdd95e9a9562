/*
 * Builds a new WdwService for each Context it is invoked with.
 */
package app.factory

import android.content.Context

object ContextFactory : (Context) -> WdwService {
    override fun invoke(p1: Context) = WdwService(p1)
}
