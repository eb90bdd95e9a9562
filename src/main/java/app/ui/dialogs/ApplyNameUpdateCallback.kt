package app.ui.dialogs

import app.callbacks3.PreferenceChangeListener

/** Closes the username dialog once the new name has been saved, or its save has failed. */
internal class ApplyNameUpdateCallback(private val viewModel: EditUsernameDialogViewModel) : PreferenceChangeListener {
    override fun onPreferenceChanged(p: String, z: Boolean) {
        viewModel.onConfirm(false)
    }
}
