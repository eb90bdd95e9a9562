/*
 * Builds the parking sheet's content for an ActiveState. An AnimatedContent keyed on the state's
 * class switches the header between MainHeader and SearchHeader. Both headers tag their text field
 * with the same shared-bounds key so the field morphs between them, and both read and write one
 * remembered text state held above the switch. Focus drives the switch: focusing the Main field
 * runs the open-search callback through a focus effect, and the Search field requests focus on
 * entry. The body below branches on the same state without animation: rows in Main, and the
 * progress, error row or found zones in Search.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.parking.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.parking.ui.ParkingBottomSheetViewModel.ActiveState
import app.ui.composables3.defaultItem
import app.util2.LicensePlate
import kotlinx.coroutines.CoroutineScope
import language.stringResourceLocale
import nl.talririx.parking.domain.navigation.ParkingDestinations
import rge.tech.usuarios.R

/**
 * The parking sheet's content: a header that follows the sheet's state (the zone-code field in
 * Main, the search field in Search), then the state's body: the licence plate, payment method,
 * history, invoices, FAQ and account rows in Main, the search's progress or result in Search.
 *
 * [onSearchOpened] and [onSearchClosed] move the sheet and the state together (expanded with the
 * search, partially expanded with the main state), [onSearchZoneCode] looks a zone code up,
 * [onSearchCleared] starts the search over and [onSheetValue] moves the sheet.
 */
@Composable
fun ParkingBottomSheetContent(
    hasAccount: Boolean,
    onLicensePlatesClicked: () -> Unit,
    onParkingHistoryClicked: () -> Unit,
    onPaymentMethodClicked: () -> Unit,
    onInvoicesClicked: () -> Unit,
    onFaqClicked: () -> Unit,
    onUnlinkAccountClicked: () -> Unit,
    onSearchOpened: () -> Unit,
    onSearchClosed: () -> Unit,
    onSearchZoneCode: (String) -> Unit,
    onSearchCleared: () -> Unit,
    onSheetValue: (SheetHeight) -> Unit,
    modifier: Modifier = Modifier,
    viewState: ActiveState,
    navController: NavHostController,
) {
    // The typed zone code outlives the header's switch between Main and Search.
    val textState = remember { mutableStateOf("") }
    // This focus requester is remembered outside AnimatedContent, so the Search field uses one
    // requester each time the search opens.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    Column(modifier = modifier.fillMaxWidth()) {
        // contentKey compares only the state's class, so changes inside Search, for example
        // Loading to Success, keep the same header without animating. Only a switch between Main
        // and Search animates.
        SharedTransitionLayout {
            AnimatedContent(
                targetState = viewState,
                contentKey = { it::class },
                label = "parking sheet header",
            ) { state ->
                val interactionSource = remember { MutableInteractionSource() }
                // The interaction source above is remembered inside the animated content, so each
                // header gets its own instance and its own focus tracking.
                when (state) {
                    is ActiveState.Main -> MainHeader(
                        Modifier,
                        textState.value,
                        interactionSource,
                        { textState.value = "" },
                        onSearchOpened,
                        { textState.value = it },
                        this@AnimatedContent,
                        this@SharedTransitionLayout,
                    )

                    is ActiveState.Search -> SearchHeader(
                        Modifier,
                        textState.value,
                        navController,
                        focusRequester,
                        interactionSource,
                        { textState.value = "" },
                        onSearchClosed,
                        { textState.value = it },
                        remember(onSearchZoneCode, focusManager, onSheetValue) {
                            // The submit action gets the text state so it can read the typed code.
                            // It is rebuilt only when one of the three callbacks changes, while
                            // textState stays the same instance.
                            ParkingSearchSubmitAction(onSearchZoneCode, focusManager, onSheetValue, textState)
                        },
                        { onSheetValue(SheetHeight.Expanded) },
                        this@AnimatedContent,
                        this@SharedTransitionLayout,
                    )

                    // The view model never enters these states (updateActiveState refuses them).
                    ActiveState.LicensePlateManagement, ActiveState.PaymentMethod -> Unit
                }
            }
        }

        // The body follows viewState directly, with no animation, and is drawn below the header.
        when (viewState) {
            is ActiveState.Main -> ParkingMainContent(
                state = viewState,
                hasAccount = hasAccount,
                onLicensePlatesClicked = onLicensePlatesClicked,
                onPaymentMethodClicked = onPaymentMethodClicked,
                onParkingHistoryClicked = onParkingHistoryClicked,
                onInvoicesClicked = onInvoicesClicked,
                onFaqClicked = onFaqClicked,
                onUnlinkAccountClicked = onUnlinkAccountClicked,
            )

            is ActiveState.Search -> ParkingSearchContent(
                state = viewState,
                onSearchCleared = onSearchCleared,
                navController = navController,
            )

            // These states draw no body either, matching the header's empty branch.
            ActiveState.LicensePlateManagement, ActiveState.PaymentMethod -> Unit
        }
    }
}

/**
 * The Main header: the zone-code field as a button. Focusing it ([onSecondaryClick]) opens the
 * search, where the field is typed in; [onPrimaryClick] clears the kept text and [content] sets it.
 */
@Composable
fun MainHeader(
    modifier: Modifier,
    label: String,
    interactionSource: MutableInteractionSource,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    content: (String) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    sharedTransitionScope: SharedTransitionScope,
) {
    // MainHeader's own requester, attached to its field and passed to the focus effect; it is
    // separate from the Search field's requester.
    val focusRequester = remember { FocusRequester() }
    // The effect is keyed on the focus flag, so it restarts each time the field gains or loses
    // focus.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Focus opens the search and is handed on to the search field.
    LaunchedEffect(isFocused.value, FocusRequestEffect(onSecondaryClick, focusRequester, isFocused, null) as suspend CoroutineScope.() -> Unit)
    // SEARCH_FIELD_KEY is also used by SearchHeader's field, which lets the bounds of the two
    // fields animate into each other. The clear icon appears only when text is present.
    with(sharedTransitionScope) {
        OutlinedTextField(
            value = label,
            onValueChange = content,
            modifier = modifier
                .sharedBounds(rememberSharedContentState(SEARCH_FIELD_KEY), animatedVisibilityScope)
                .fillMaxWidth()
                .focusRequester(focusRequester),
            placeholder = { Column { ZoneCodeTextFieldPlaceholder(this) } },
            leadingIcon = { Icon(painterResource(R.drawable.ic_search), contentDescription = null) },
            trailingIcon = if (label.isEmpty()) null else {
                { Icon(painterResource(R.drawable.ic_close_search), contentDescription = null, modifier = Modifier.clickable(onClick = onPrimaryClick)) }
            },
            singleLine = true,
            interactionSource = interactionSource,
        )
    }
}

/**
 * The Search header: back ([onConfirm] closes the search), the zone-code field, focused on entry,
 * with [onSelect] for its text, [onCancel] for the keyboard's search key and [onDismiss] to clear
 * it; focusing the field again runs [onRetry] (the sheet expands).
 */
@Composable
fun SearchHeader(
    modifier: Modifier,
    label: String,
    navController: NavHostController,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onSelect: (String) -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    sharedTransitionScope: SharedTransitionScope,
) {
    // The focus effect is keyed on the focus flag, so it runs again on each change of focus while
    // the search is shown.
    val isFocused = interactionSource.collectIsFocusedAsState()
    LaunchedEffect(isFocused.value, SearchHeaderEffect(onRetry, isFocused, null) as suspend CoroutineScope.() -> Unit)
    // The field takes focus once, when the search opens.
    LaunchedEffect(true) { focusRequester.requestFocus() }
    // The padding comes before clickable, so the back icon's 8dp gap sits outside its tappable
    // area.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp).clickable(onClick = onConfirm),
        )
        // The field takes the rest of the row through weight(1f), and the keyboard's Search key
        // runs the handed-in submit callback.
        with(sharedTransitionScope) {
            OutlinedTextField(
                value = label,
                onValueChange = onSelect,
                modifier = Modifier
                    .sharedBounds(rememberSharedContentState(SEARCH_FIELD_KEY), animatedVisibilityScope)
                    .weight(1f)
                    .focusRequester(focusRequester),
                placeholder = { Column { ZoneCodeTextFieldPlaceholder(this) } },
                trailingIcon = if (label.isEmpty()) null else {
                    { Icon(painterResource(R.drawable.ic_close_search), contentDescription = null, modifier = Modifier.clickable(onClick = onDismiss)) }
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onCancel() }),
                interactionSource = interactionSource,
            )
        }
    }
}

/**
 * This key only needs to match between the two headers' fields.
 */
private const val SEARCH_FIELD_KEY = "parking search field"

/** The Main state's rows. */
@Composable
private fun ParkingMainContent(
    state: ActiveState.Main,
    hasAccount: Boolean,
    onLicensePlatesClicked: () -> Unit,
    onPaymentMethodClicked: () -> Unit,
    onParkingHistoryClicked: () -> Unit,
    onInvoicesClicked: () -> Unit,
    onFaqClicked: () -> Unit,
    onUnlinkAccountClicked: () -> Unit,
) {
    // The rows are drawn in a fixed order, and only the unlink row depends on a condition.
    Column(verticalArrangement = Arrangement.Top) {
        val licensePlate = state.licensePlate
        // The row shows the plate when one is set, and otherwise the generic label, plus trailing
        // content only in that case.
        defaultItem(
            onClick = onLicensePlatesClicked,
            leading = { CarIconItemLambda()(this) },
            content = {
                if (licensePlate != null) {
                    LicensePlate(licensePlateString = licensePlate.licensePlate)
                } else {
                    Text(stringResourceLocale(R.string.common_license_plates))
                }
            },
            trailingContent = if (licensePlate == null) {
                { TextItemContent() }
            } else null,
        )
        // The payment row's trailing item depends on whether a method exists and whether it has
        // expired.
        defaultItem(
            onClick = onPaymentMethodClicked,
            leading = { CreditCardIconItemLambda()(this) },
            content = { PaymentMethodItemLambda(state.hasPaymentMethod, state.paymentMethodDisplayName)(this, currentComposer, 0) },
            trailingContent = { WarningOrAddItemLambda(state.hasPaymentMethod, state.paymentMethodExpired)(this) },
        )
        defaultItem(
            onClick = onParkingHistoryClicked,
            leading = { CalendarIconItem()(this, currentComposer, 0) },
            content = { Text(stringResourceLocale(R.string.parking_history_common)) },
        )
        // The invoices and FAQ rows take an open-in-new icon as their trailing icon.
        defaultItem(
            onClick = onInvoicesClicked,
            leading = { Image(painterResource(R.drawable.ic_invoice), contentDescription = null) },
            content = { Text(stringResourceLocale(R.string.invoices)) },
            trailingIcon = { OpenInNewIconItem(this) },
        )
        defaultItem(
            onClick = onFaqClicked,
            leading = { QuestionIconItem(this) },
            content = { Text(stringResourceLocale(R.string.parking_faq_link)) },
            trailingIcon = { OpenInNewIconItem(this) },
        )
        // The unlink row appears only when an account exists, and it has no trailing icon.
        if (hasAccount) {
            defaultItem(
                onClick = onUnlinkAccountClicked,
                leading = { CrossIconRowContent()(this) },
                content = { Text(stringResourceLocale(R.string.unlink_account)) },
                showTrailingIcon = false,
            )
        }
    }
}

/** The Search state's body: progress, the zones found (each opens its details), or none found. */
@Composable
private fun ParkingSearchContent(
    state: ActiveState.Search,
    onSearchCleared: () -> Unit,
    navController: NavHostController,
) {
    // None draws nothing, Loading shows a 32dp spinner, and Error shows a row whose tap calls
    // onSearchCleared to start the search over.
    when (val search = state.searchState) {
        ActiveState.Search.SearchState.None -> Unit
        ActiveState.Search.SearchState.Loading -> CircularProgressIndicator(
            modifier = Modifier.padding(16.dp).size(32.dp),
        )
        ActiveState.Search.SearchState.Error -> defaultItem(
            onClick = onSearchCleared,
            content = { Text(stringResourceLocale(R.string.common_no_results)) },
            trailingContent = { Text(stringResourceLocale(R.string.common_try_again)) },
            showTrailingIcon = false,
        )
        is ActiveState.Search.SearchState.Success -> Column {
            // Each zone's row navigates to its Details by databaseId. An empty result list draws
            // an empty Column.
            search.locations.forEach { location ->
                defaultItem(
                    onClick = { navController.navigate(ParkingDestinations.Details(location.databaseId)) },
                    leading = { Image(painterResource(R.drawable.ic_zone_street), contentDescription = null) },
                    content = { ParkingDefaultItemContent(location) },
                )
            }
        }
    }
}
