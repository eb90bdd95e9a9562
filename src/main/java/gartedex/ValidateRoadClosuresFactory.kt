/*
 * Supplies the lambda that builds a ValidateRoadClosuresTask from a Context.
 */
package gartedex

import android.content.Context

object ValidateRoadClosuresFactory {
    val FACTORY = { context: Context -> ValidateRoadClosuresTask(context) }
}
