/*
 * Click handler that shows a toast with the diagnosis_error string, built from the clicked view's
 * own context, each time the view is tapped.
 */
package app.account

import android.view.View
import app.core.coroutines.getString3
import app.launcher.factory.ToastManager
import rge.tech.usuarios.R

class DiagnosisErrorClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ToastManager.getInstance(view.context).show(
            ToastManager.AlertState(
                getString3(R.string.diagnosis_error, view.context)
            )
        )
    }
}
