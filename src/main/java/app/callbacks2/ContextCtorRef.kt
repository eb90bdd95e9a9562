/*
 * Adapts the CitsServiceImpl constructor into a function taking a Context, with FACTORY as one
 * shared instance.
 */
package app.callbacks2

import android.content.Context

internal class ContextCtorRef : Function1<Context, CitsServiceImpl> {
    override fun invoke(ctx: Context): CitsServiceImpl {
        return CitsServiceImpl(ctx)
    }

    companion object {
        val FACTORY = ContextCtorRef()
    }
}
