/*
 * Function object that builds a TripServices for each Context it gets.
 */
package app.trip

import android.content.Context

object ContextFactoryFunction : Function1<Context, TripServices> {
    override operator fun invoke(context: Context) = TripServices(context)
}
