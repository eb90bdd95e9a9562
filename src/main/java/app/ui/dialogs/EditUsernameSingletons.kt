package app.ui.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import resources.localizedString
import rge.tech.usuarios.R

/** The username field's composable pieces, built once. */
internal object EditUsernameSingletons {
    /** Shown in the empty field. */
    val placeholder: @Composable () -> Unit = {
        Text(text = localizedString(R.string.profile_settings_edit_username))
    }
}
