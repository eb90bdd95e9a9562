/*
 * Lays out the parking bottom sheet as a padded column with an animated header on top and a body
 * chosen by the active sheet state. The class keeps every callback and shared object as
 * constructor properties, and invoke draws them inside a SharedTransitionScope supplied by the
 * caller. The header and the body both read the same uiState. Only the header animates, and it
 * animates only when the state's class changes. The search text is one MutableState shared by the
 * header and the search body, so a reset in the body also empties the header field.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import app.parking.ui.ParkingBottomSheetViewModel.ActiveState
import theme3.FMXTheme

/**
 * Holds the sheet state, callbacks and focus objects once, so invoke can pass them on to the
 * header and body without taking parameters of its own.
 */
private class ParkingBottomSheetLayout(
    private val uiState: ActiveState,
    private val modifier: Modifier,
    private val onPrimaryAction: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onConfirm: () -> Unit,
    private val isEditable: Boolean,
    private val onSearchChanged: (String) -> Unit,
    private val focusManager: FocusManager,
    private val onSearchSubmit: (String) -> Unit,
    private val onSearchClicked: () -> Unit,
    private val onClose: () -> Unit,
    private val navController: NavHostController,
    private val searchFocusRequester: FocusRequester,
    private val onLicensePlateClick: () -> Unit,
    private val searchText: MutableState<String>,
) {

    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    operator fun invoke(transitionScope: SharedTransitionScope) {
        // The outer column starts from a new Modifier. The modifier given to the class is handed
        // to the body content, not to this column.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = FMXTheme.spacing.l,
                    // Vertical margin of the bottom sheet content
                    vertical = FMXTheme.dimensions.spacing.medium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Keying on the state's class means a transition runs only when the sheet moves to
            // another ActiveState type, such as Main to Search. A new Main with a different
            // licence plate has the same key, so no transition is started.
            AnimatedContent(
                targetState = uiState,
                contentKey = { it::class },
            ) { state ->
                // Header that follows the current sheet state
                BottomSheetHeader(
                    state = state,
                    transitionScope = transitionScope,
                    navController = navController,
                    searchFocusRequester = searchFocusRequester,
                    focusManager = focusManager,
                    searchText = searchText,
                    onSearchChanged = onSearchChanged,
                    onSearchSubmit = onSearchSubmit,
                    onLicensePlateClick = onLicensePlateClick,
                    onClose = onClose,
                )
            }

            // The body is picked from uiState directly, not from the animated state, so it
            // switches at once while the header is still animating.
            when (uiState) {
                is ActiveState.Main -> {
                    // Licence plate and payment fields come from the Main state itself, while
                    // isEditable comes from the class, not from the state.
                    MainContent(
                        modifier = modifier,
                        onPrimaryAction = onPrimaryAction,
                        onDismiss = onDismiss,
                        onSecondaryAction = onSecondaryAction,
                        onEdit = onEdit,
                        onDelete = onDelete,
                        onConfirm = onConfirm,
                        licensePlate = uiState.licensePlate,
                        hasPaymentMethod = uiState.hasPaymentMethod,
                        paymentMethodDisplayName = uiState.paymentMethodDisplayName,
                        paymentMethodExpired = uiState.paymentMethodExpired,
                        isEditable = isEditable,
                    )
                }

                ActiveState.LicensePlateManagement -> TODO()

                ActiveState.PaymentMethod -> TODO()

                is ActiveState.Search -> {
                    // Cancelling first empties the shared text, then reports the empty string to
                    // both the change and submit callbacks, and finally drops focus. Starting a
                    // search moves focus to the header field through the shared FocusRequester
                    // before onSearchClicked runs. isSearching is true for any typed text, so ""
                    // gives false and "a" gives true.
                    SearchContent(
                        modifier = modifier,
                        onCancelSearch = {
                            searchText.value = ""
                            onSearchChanged("")
                            onSearchSubmit("")
                            focusManager.clearFocus()
                        },
                        onSearchClick = {
                            searchFocusRequester.requestFocus()
                            onSearchClicked()
                        },
                        isSearching = searchText.value.isNotEmpty(),
                        state = uiState,
                    )
                }
            }
        }
    }
}
