package birthday

import app.callbacks3.PreferenceChangeListener
import app.ui.dialogs.EditBirthDateViewModel

/** Closes the birth date dialog once the new date has been saved, or its save has failed. */
class BirthdayUpdateCallback(private val viewModel: EditBirthDateViewModel) : PreferenceChangeListener {
    override fun onPreferenceChanged(p: String, z: Boolean) {
        viewModel.setBirthDate(null)
    }
}
