/*
 * Creates a new RdwService for a context, serving as the holder's instance block.
 */
package app.rdw

import android.content.Context

object RdwServiceFactory : (Context) -> RdwService {
  override fun invoke(context: Context) = RdwService(context)
}
