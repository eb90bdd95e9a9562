/*
 * Builds a new TalneLioService for each Context it is invoked with, as a function-typed class.
 */
package app.talnelio

import android.content.Context
import talnelio.TalneLioService

/**
 * Creates a [TalneLioService] for the given context.
 */
class ContextFactory : (Context) -> TalneLioService {
    override fun invoke(p0: Context): TalneLioService = TalneLioService(
        context = p0,
    )

    companion object {
        // Exposes the shared instance to Java callers as a plain static field.
        @JvmField
        val FACTORY: ContextFactory = ContextFactory()
    }
}
