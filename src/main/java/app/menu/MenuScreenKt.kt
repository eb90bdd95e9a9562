/*
 * Builds the menu screen. MenuScreenEntry wraps the view model, context, coroutine scope and state
 * callback in a MenuActionHandler and passes it to MenuScreen as the action callback. MenuScreen
 * turns the view model's flows and LiveData into Compose state and picks a surface content type
 * from the menu type. It hands all of that to MenuContent inside a CompositionLocalProvider, then
 * draws a close button and a bottom shadow. A saveable flag lets menuScreenEffect open the profile
 * at most once, and a separate flag shows the not-logged-in dialog.
 */
@file:JvmName("MenuScreenKt")

package app.menu

import androidx.compose.foundation.text.input.internal.CloseNotLoggedInDialogLambda
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import language.stringResourceLocale as stringResource
import ui.dialogs.FMDialog
import nl.talririx.fmcore.models.enums.HardwareStatus
import composables.texts.SurfaceContentType
import rge.tech.usuarios.R
import app.menu.compose.MenuCloseIcon
import systembars.rememberSystemBarsController
import app.menu3.BottomShadow
import app.ui.composables3.CompositionLocals
import theme3.FMXTheme

@SuppressLint("StringFormatMatches")
@Composable
fun MenuScreen(
    modifier : Modifier,
    onAction : (MenuAction) -> Unit,
    menuViewModel : MenuViewModel,
    enabled : Boolean
) {
    val userAccountState = menuViewModel.userAccountFlow.collectAsState()
    // Only menuType uses the lifecycle-aware collector, which stops collecting while the lifecycle
    // is below STARTED; the other flows are collected for as long as the screen is composed.
    val menuTypeState = menuViewModel.menuType.collectAsStateWithLifecycle()
    // LiveData observed without an initial value reads null until its first emission; hardware and
    // hardwareStatus get defaults (false, DEFAULT) so they are never null.
    val selectedSetState = menuViewModel.selectedSet.observeAsState()
    val pendingPaymentState = menuViewModel.pendingPayment.observeAsState()
    val licensePlateState = menuViewModel.licensePlate.observeAsState()
    val proStatusState = menuViewModel.proStatus.observeAsState()
    val parkingSessionState = menuViewModel.parkingSession.observeAsState()
    val hardwareState = menuViewModel.hardware.observeAsState(false)
    val hardwareStatusState = menuViewModel.hardwareStatus.observeAsState(HardwareStatus.DEFAULT)
    val norsavexEnabledState = menuViewModel.norsavexEnabled.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val effectState = rememberSaveable { mutableStateOf(false) }

    val systemBarsController = rememberSystemBarsController()
    // This runs on every recomposition; when window is null the contrast call is skipped.
    systemBarsController.setNavigationBarColor(FMXTheme.colors.background.primary.color)
    systemBarsController.window?.setNavigationBarContrastEnforced(true)

    rememberCoroutineScope()
    val context = LocalContext.current
    // Refreshes hardware status on every resume. Remembering the lambda per view model keeps the
    // same callback across recompositions.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = remember(menuViewModel) { { menuViewModel.updateHardwareStatus() } })
    // Keyed on Unit, so this runs once when MenuScreen enters composition, using that
    // composition's enabled and onAction; a later change to enabled does not rerun it.
    LaunchedEffect(Unit) {
        menuScreenEffect(enabled, onAction, effectState)
    }

    // Dialog shown when a hardware feature needs a logged-in user
    val showNotLoggedInDialog = remember { mutableStateOf(false) }
    // The dialog is composed only while the flag is true. Dismissing it sets the flag to false,
    // and the login button forwards OpenOnboarding to onAction.
    if (showNotLoggedInDialog.value) {
        val title = stringResource(R.string.profile_settings_dialog_hardware_not_logged_in_title)
        val description = stringResource(R.string.profile_settings_dialog_hardware_not_logged_in_description)
        val loginText = stringResource(R.string.login)
        val closeText = stringResource(R.string.close)
        FMDialog(
            title = title,
            description = description,
            onDismiss = remember { { showNotLoggedInDialog.value = false } },
            onPrimaryAction = remember(onAction) { { onAction(MenuAction.OpenOnboarding) } },
            primaryButtonText = loginText,
            onSecondaryAction = remember { CloseNotLoggedInDialogLambda(showNotLoggedInDialog, 1) as () -> Unit },
            showSecondaryButton = true,
            secondaryButtonText = closeText
        )
    }

    // The when has no else branch, so it must cover every MenuItemState; a new value needs a
    // mapping here. For example, PRO maps to SecondContentType.
    val surfaceContentType = when (menuTypeState.value) {
        MenuItemState.START -> SurfaceContentType.FourthContentType
        MenuItemState.PRO -> SurfaceContentType.SecondContentType
        MenuItemState.PRO_PLUS -> SurfaceContentType.ThirdContentType
        MenuItemState.DASH -> SurfaceContentType.FirstContentType
    }
    // Descendants read the content type through LocalWidgetContext instead of receiving it as a
    // parameter.
    CompositionLocalProvider(CompositionLocals.LocalWidgetContext provides surfaceContentType) {
        // State holders are passed instead of their values, so the reads happen inside
        // MenuContent. Passing showNotLoggedInDialog as a MutableState lets MenuContent open the
        // dialog above.
        MenuContent(
            menuViewModel,
            onAction,
            userAccountState,
            menuTypeState,
            modifier,
            proStatusState,
            selectedSetState,
            pendingPaymentState,
            licensePlateState,
            context,
            parkingSessionState,
            norsavexEnabledState,
            hardwareStatusState,
            showNotLoggedInDialog,
            hardwareState
        )
    }

    Row {
        // The weighted spacer takes the free width, which pushes the close button to the end of
        // the row; statusBarsPadding keeps the button below the status bar.
        Spacer(Modifier.weight(1.0f))
        val topPadding = FMXTheme.dimensions.spacing.medium
        val iconModifier = Modifier.statusBarsPadding().padding(start = FMXTheme.dimensions.spacing.medium, top = topPadding)
        IconButton(
            onClick = remember(onAction) { { onAction(MenuAction.OnCloseMenu) } },
            modifier = iconModifier,
            content = MenuCloseIcon
        )
    }
    // The full-size Box lets the shadow align to the bottom centre of the available space.
    Box(Modifier.fillMaxSize()) {
        BottomShadow(
            Modifier.align(Alignment.BottomCenter),
            FMXTheme.colors.background.primary.color,
            1.0f,
            FMXTheme.dimensions.shadow.height.value,
            true
        )
    }
}

@Composable
fun MenuScreenEntry(
    modifier : Modifier,
    menuViewModel : MenuViewModel,
    onScreenStateChanged : (Any?) -> Unit,
    enabled : Boolean
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // A new handler is built only when one of the four keys changes. Actions run on this
    // composition's scope, which is cancelled when the entry leaves composition.
    val onAction = remember(menuViewModel, onScreenStateChanged, context, coroutineScope) {
        MenuActionHandler(onScreenStateChanged, menuViewModel, context, coroutineScope)
    }
    MenuScreen(modifier, onAction, menuViewModel, enabled)
}

/** Opens the profile once while [enabled]; [shown] keeps it from opening again. */
internal fun menuScreenEffect(enabled: Boolean, onAction: (MenuAction) -> Unit, shown: MutableState<Boolean>) {
    // For example, with enabled true and shown false, shown becomes true and then OpenProfile is
    // sent; any later call returns without acting. The flag is set before onAction is called, so a
    // nested call cannot open the profile twice.
    if (enabled && !shown.value) {
        shown.value = true
        onAction(MenuAction.OpenProfile)
    }
}
