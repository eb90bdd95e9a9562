/*
 * A suspend callback that shows the pro-expired dialog when it receives true and ignores null or
 * false. It fills the ProExpiredDialog binding with the title and description resources, creates
 * an ActionDialog around it, and then clears the view-model flag.
 */
package app.main.ui

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.text.SpannableString
import androidx.annotation.StringRes
import app.databinding.GradientButtonBinding
import dialogs.ActionDialog
import dialogs.DialogPosition
import app.ui.popups.BecomeProClickListener
import app.ui.popups.ProExpiredDialog
import nl.talririx.fmx.activities.main.MainActivity

internal class ProExpiredDialogCoroutine(
    private val activity: MainActivity,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) : suspend (Boolean?) -> Unit {
    override suspend fun invoke(value: Boolean?) {
        // A null value counts as false, so nothing is shown.
        val show = value as? Boolean ?: false
        if (show) {
            val title = activity.getString(titleRes)
            val description = SpannableString.valueOf(activity.getString(descriptionRes))
            // The close callbacks capture dialog before it is assigned at the ActionDialog line.
            // This works because clicks can only arrive after show().
            lateinit var dialog: Dialog
            val proExpiredDialog = ProExpiredDialog(activity).apply {
                onClose = { dialog.cancel() }
                this.activity = this@ProExpiredDialogCoroutine.activity
            }
            // The screen is locked to portrait before the dialog is displayed.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (proExpiredDialog.binding as GradientButtonBinding).apply {
                titleText.text = title
                bodyText.text = description
                gradientButton.setOnClickListener(BecomeProClickListener(proExpiredDialog, activity))
                outlineButton.setOnClickListener {
                    dialog.cancel()
                }
                proExpiredDialog.addView(root)
            }
            // The dialog is centred.
            dialog = ActionDialog(activity, proExpiredDialog, DialogPosition.CENTER)
            // DismissListener receives the activity and runs on every dismissal, whether it comes
            // from cancel() or elsewhere.
            dialog.setOnDismissListener(DismissListener(activity))
            dialog.show()
            // The flag is reset only after show(), and only on the true path.
            activity.vm.showProExpiredDialog.value = false
        }
    }
}
