package app.achievements.dialogs

import android.content.Context
import android.view.View
import androidx.compose.foundation.text.selection.a2_2
import androidx.compose.foundation.text.selection.b2_2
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
        val confirmationDialog = ConfirmationDialog(context, string, string2, a2_2(view, 3), b2_2(view, 4), 224)
        // A new dialog is built and shown on every click, so repeated taps can stack dialogs.
        confirmationDialog.show()
    }
}
