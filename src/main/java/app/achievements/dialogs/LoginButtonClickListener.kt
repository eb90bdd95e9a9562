package app.achievements.dialogs

import android.content.Context
import android.view.View
import android.content.Intent
import nl.talririx.features.onboarding.composables.OnboardingActivity
import androidx.fragment.app.Fragment
import nl.talririx.controllers.fragments.achievements.AchievementLogInFragment
import rge.tech.usuarios.R
import app.dialog.ConfirmationDialog

class LoginButtonClickListener(
    private val view: View,
    private val fragment: AchievementLogInFragment,
) : View.OnClickListener {

    /**
     * Inside this method, view is the clicked view. this.view is the one stored at construction.
     */
    override fun onClick(view: View) {
        // The stored view supplies the context, so the dialog attaches to it and not to the
        // clicked view.
        val context: Context = this.view.context
        val fragment: Fragment = this.fragment
        val string = fragment.getString(R.string.create_profile)
        val string2 = fragment.getString(R.string.login)
        // Both callbacks receive the clicked view
        val confirmationDialog = ConfirmationDialog(context, null, null, false, string, string2, null, { openOnboarding(it, view, "navigate_to_register") }, { openOnboarding(it, view, "navigate_to_login") })
        // A new dialog is built and shown on every click, so repeated taps can stack dialogs.
        confirmationDialog.show()
    }

    /**
     * Closes the dialog and opens the onboarding at [navigateTo] (its register or login screen),
     * as the purchase flow's login prompt does.
     */
    private fun openOnboarding(dialog: ConfirmationDialog, view: View, navigateTo: String) {
        dialog.cancel()
        view.context.startActivity(Intent(view.context, OnboardingActivity::class.java).putExtra("extra_navigate_to", navigateTo))
    }
}
