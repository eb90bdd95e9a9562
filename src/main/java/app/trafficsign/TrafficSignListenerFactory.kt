/*
 * Creates a TrafficSignListener for a context and serves as the creator for its singleton holder.
 */
package app.trafficsign

import android.content.Context

object TrafficSignListenerFactory : (Context) -> TrafficSignListener {
    override fun invoke(context: Context) = TrafficSignListener(context)
}
