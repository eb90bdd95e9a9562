/*
 * Any tap on its view closes the trip time dialog through onDismiss.
 */
package talvera

import android.view.View

internal class CancelClickListener(val dialog: TripTimeDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.onDismiss()
    }
}
