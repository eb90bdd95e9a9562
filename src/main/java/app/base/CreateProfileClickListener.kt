/*
 * Opens a two-choice dialog when the create-profile control is clicked. One choice launches
 * onboarding at its register screen through the activity's signInLauncher. The other runs
 * NavigateToLoginAction. Both close the dialog before acting.
 */
package app.base

import android.app.Dialog
import android.view.View
import android.content.Intent
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.controllers.activities.base.BaseCreateProfileViewBindingActivity
import rge.tech.usuarios.R
import app.dialog.ConfirmationDialog

class CreateProfileClickListener(
    private val activity: BaseCreateProfileViewBindingActivity<*>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = this.activity
        // setupViews runs on each click, before the dialog is built.
        activity.setupViews()
        val title = activity.getString(R.string.profile_create_new)
        val subtitle = activity.getString(R.string.login)

        val confirmationDialog: Dialog = ConfirmationDialog(
            activity,
            title,
            subtitle,
            false, null, null, null, { it.cancel(); activity.signInLauncher.launch(Intent(activity, OnboardingActivity::class.java).putExtra("extra_navigate_to", "navigate_to_register")) },
            { it.cancel(); NavigateToLoginAction(activity).invoke() })
        // The dismiss listener is attached before show(), so it is in place from the moment the
        // dialog appears.
        confirmationDialog.setOnDismissListener(DialogDismissListener(activity))
        confirmationDialog.show()
    }
}
