/*
 * Supplies the lambda that builds a MaxSpeedAlertTask for its singleton Creator.
 */
package gartedex

import android.content.Context

object MaxSpeedAlertTaskFactory {
    val FACTORY = { context: Context -> MaxSpeedAlertTask(context) }
}
