/*
 * Runs the view model's parking-zone check, then finishes the activity passed as context.
 */
package app.menu

import android.app.Activity
import android.content.Context

suspend fun activityFinishCoroutine(viewModel : MenuViewModel, context: Context) {
    viewModel.checkParkingZone(context)
    (context as Activity).finish()
}
