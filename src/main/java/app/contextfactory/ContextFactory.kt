package app.contextfactory

import android.content.Context

object ContextFactory : (Context) -> TalveRaManager {
    /**
     * Every call creates a new TalveRaManager for the given context.
     */
    override fun invoke(context: Context): TalveRaManager = TalveRaManager(context)
}
