/*
 * Converts the picker's selected string to a Gender using the view model's application. It then
 * stores that gender's ordinal on the current account user and dismisses from the change listener
 * passed to setGender. With no user it logs an error and dismisses at once.
 */
package app.bottomsheet

import app.account2.AccountManager
import app.log2.AppLog
import app.main.ui.logError
import app.ui2.PickerState
import nl.talririx.fmcore.data.enums.Gender
import app.callbacks3.PreferenceChangeListener

/**
 * Saves the picked gender on the logged-in user; without a logged-in user it logs this and dismisses.
 */
internal class SetGenderAction

(
	private val viewModel: GenderPickerViewModel,
	private val genderState: PickerState
) : () -> Unit {

	override fun invoke() {
		val genderString = genderState.selected.value
		val selectedGender = Gender.fromString(viewModel.application, genderString)
		val instance = AccountManager.getInstance(viewModel.application)
		val user = instance.user
		if (user != null) {
			user.setGender(selectedGender.ordinal, PreferenceChangeListener { _, _ -> viewModel.dismiss() })
			return
		}
		AppLog.instance.logError("[GenderPBSVM] User is not logged in")
		viewModel.dismiss()
	}

}
