package app.bottomsheet

import android.app.Application
import androidx.lifecycle.ViewModel
import app.checkout.ReportAction
import app.core.coroutines.getLocalizedContext
import app.settings5.PreferenceKeys
import app.ui.dialogs.ConfirmationDialogViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.models.enums.AppIcon
import pro.ProStatusProvider
import rge.tech.usuarios.R
import javax.inject.Inject

class AppIconViewModel @Inject constructor(
    val application: Application,
    private val proStatusProvider: ProStatusProvider,
) : ViewModel() {

    /**
     * Restores the saved icon name, or FM_SIMPLE_BLUE when none is saved. valueOf throws
     * IllegalArgumentException if the stored name matches no AppIcon constant.
     */
    val selectedIconState = MutableStateFlow(
        AppIcon.valueOf(PreferenceKeys.currentAppIcon.getString(application) ?: AppIcon.FM_SIMPLE_BLUE.name),
    )
    val selectedIconFlow = selectedIconState.asStateFlow()

    val uiState = MutableStateFlow(AppIconUIState())
    val uiStateFlow = uiState.asStateFlow()

    val appIcons = AppIcon.values()

    data class AppIconUIState(
        val state: AppIconState = AppIconState.Open,
    )

    /**
     * Open is the starting state, Closed is set by dismissBottomSheet, and Confirming is set only
     * after the user accepts the dialog.
     */
    sealed class AppIconState {
        object Closed : AppIconState()
        object Open : AppIconState()
        object Confirming : AppIconState()
    }

    init {
        uiState.value = AppIconUIState(state = AppIconState.Open)
    }

    /** The settings row's click: opens the sheet (Confirming) and logs it (ReportAction's kind 1). */
    fun onBtnAppIconClicked() {
        ReportAction(this, 1).invoke()
    }

    fun dismissBottomSheet() {
        uiState.value = AppIconUIState(state = AppIconState.Closed)
    }

    fun selectIcon(
        appIcon: AppIcon,
        confirmationDialogViewModel: ConfirmationDialogViewModel,
    ) {
        // The pro status is only looked up for pro-only icons; every icon ends up at the confirmation dialog.
        if (appIcon.isProOnly &&
            MutableStateFlow(ProState(isPro = proStatusProvider.allows(application))).value.isPro
        ) {
            showIconChangeConfirmation(appIcon, confirmationDialogViewModel)
            return
        }
        showIconChangeConfirmation(appIcon, confirmationDialogViewModel)
    }

    class ProState(val isPro: Boolean)

    fun showIconChangeConfirmation(
        icon: AppIcon,
        confirmationDialogViewModel: ConfirmationDialogViewModel,
    ) {
        /**
         * Nothing changes until the dialog button is clicked. Then AppIconSelectAction stores the
         * icon (current and pending, applied when the app goes to the background) and updates the
         * selection, and the sheet's state is set to Confirming.
         */
        confirmationDialogViewModel.showDialog(
            description = application.getLocalizedContext().getString(R.string.app_icon_changed_text),
            buttonText = application.getLocalizedContext().getString(R.string.action_continue),
            onConfirm = {
                AppIconSelectAction(this, icon, confirmationDialogViewModel).invoke()
                uiState.value = uiState.value.copy(state = AppIconState.Confirming)
            },
        )
    }
}
