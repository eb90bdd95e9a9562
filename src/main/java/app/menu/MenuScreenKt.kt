@file:JvmName("MenuScreenKt")

package app.menu

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.input.internal.d1_2
import androidx.compose.material.IconButton
import androidx.compose.material.b9_2
import androidx.compose.material.t8_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.retain.h_2
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import language.stringResource
import app.devicesettings.StateUpdater
import app.config2.ProStatusDefaults
import ui.dialogs.FMDialog
import nl.talririx.fmcore.models.enums.HardwareStatus
import composables.texts.SurfaceContentType
import rge.tech.usuarios.R
import app.account2.ActionInvoker
import w1.rememberSystemBarsController
import app.menu3.BottomShadow
import yb.d_2
import app.ui.composables3.CompositionLocals
import theme3.FMXTheme

/**
 * Collects every menu stream once and passes the states down, so MenuContent never subscribes
 * itself.
 */
@SuppressLint("StringFormatMatches")
@Composable
fun MenuScreen(
    modifier : Modifier,
    onAction : (MenuAction) -> Unit,
    menuViewModel : MenuViewModel,
    enabled : Boolean
) {
    val userAccountState = menuViewModel.userAccountFlow.collectAsState()
    // This stops collecting while the lifecycle is below STARTED.
    val menuTypeState = menuViewModel.menuTypeStateAlias.collectAsStateWithLifecycle()
    val selectedSetState = menuViewModel.selectedSetAlias.observeAsState()
    val pendingPaymentState = menuViewModel.pendingPaymentAlias.observeAsState()
    val licensePlateState = menuViewModel.licensePlateAlias.observeAsState()
    // These initial values are used until the LiveData first emits.
    val proStatusState = menuViewModel.proStatusAlias.observeAsState(ProStatusDefaults.DEFAULT)
    val parkingSessionState = menuViewModel.parkingSessionAlias.observeAsState()
    val hardwareState = menuViewModel.hardwareLiveDataAlias.observeAsState(false)
    val hardwareStatusState = menuViewModel.hardwareStatusAlias.observeAsState(HardwareStatus.DEFAULT)
    val norsavexEnabledState = menuViewModel.norsavexEnabledAlias.collectAsState()
    // The state survives recreation. The cast is unchecked, so the saved value must be a Boolean.
    @Suppress("UNCHECKED_CAST")
    val effectState = rememberSaveable(init = remember { h_2(2) }) as MutableState<Boolean>

    val systemBarsController = rememberSystemBarsController()
    // This is reapplied on every recomposition. If window is null, contrast enforcement is
    // skipped.
    systemBarsController.setNavigationBarColor(FMXTheme.colors.background.primary)
    systemBarsController.window?.setNavigationBarContrastEnforced(true)

    rememberCoroutineScope()
    val context = LocalContext.current
    // Runs on every resume. The callback is remembered per view model, so the observer is not
    // rebuilt on recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = remember(menuViewModel) { t8_2(menuViewModel, 2) })
    // Keyed on Unit, so this runs once per composition entry and does not restart when enabled or
    // onAction change.
    LaunchedEffect(Unit) {
        menuScreenEffect(enabled, onAction, effectState)
    }

    // Dialog shown when a hardware feature needs a logged-in user
    val showNotLoggedInDialog = remember { mutableStateOf(false) }
    // Strings are resolved only while the dialog is showing.
    if (showNotLoggedInDialog.value) {
        val title = stringResource(R.string.profile_settings_dialog_hardware_not_logged_in_title)
        val description = stringResource(R.string.profile_settings_dialog_hardware_not_logged_in_description)
        val loginText = stringResource(R.string.login)
        val closeText = stringResource(R.string.close)
        FMDialog(
            title = title,
            description = description,
            onDismiss = remember { StateUpdater(showNotLoggedInDialog, 2) },
            onConfirm = remember(onAction) { b9_2(onAction, 3) },
            confirmText = loginText,
            onCancel = remember { d1_2(showNotLoggedInDialog, 1) },
            showCancel = true,
            cancelText = closeText
        )
    }

    // The when is exhaustive, so a new MenuItemState value will not compile until it is mapped
    // here.
    val surfaceContentType = when (menuTypeState.value) {
        MenuItemState.START -> SurfaceContentType.FourthContentType
        MenuItemState.PRO -> SurfaceContentType.SecondContentType
        MenuItemState.PRO_PLUS -> SurfaceContentType.ThirdContentType
        MenuItemState.DASH -> SurfaceContentType.FirstContentType
    }
    CompositionLocalProvider(CompositionLocals.LocalSurfaceContentType provides surfaceContentType) {
        // MenuContent gets the MutableState flag itself, so a write there shows the dialog above.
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

    // Composed after the content, so it draws on top. The weighted spacer pushes the button to the
    // end.
    Row {
        Spacer(Modifier.weight(1.0f))
        val topPadding = FMXTheme.dimensions.spacing.medium
        val iconModifier = Modifier.statusBarsPadding().padding(start = FMXTheme.dimensions.spacing.medium, top = topPadding)
        IconButton(
            onClick = remember(onAction) { ActionInvoker(onAction, 1) },
            modifier = iconModifier,
            content = MenuComposables.MENU_LAMBDA
        )
    }
    // The box fills the screen so the shadow can align to the bottom edge over the content.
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

@d_2
@Composable
fun MenuScreenEntry(
    modifier : Modifier,
    menuViewModel : MenuViewModel,
    onScreenStateChanged : (Any?) -> Unit,
    enabled : Boolean
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The handler is rebuilt whenever any key changes, so a stale context or scope is never kept.
    val onAction = remember(menuViewModel, onScreenStateChanged, context, coroutineScope) {
        MenuActionHandler(onScreenStateChanged, menuViewModel, context, coroutineScope)
    }
    MenuScreen(modifier, onAction, menuViewModel, enabled)
}
