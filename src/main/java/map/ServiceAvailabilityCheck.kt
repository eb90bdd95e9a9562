/*
 * Gets the CitsServiceImpl instance for the view's context, then returns false.
 */
package map

import android.view.View
import app.callbacks2.CitsServiceImpl

private suspend fun ServiceAvailabilityCheck(view: View): Boolean {
    CitsServiceImpl.getInstance(view.context)
    return false
}
