/*
 * Builds the license plate selection screen. Plate rows, the add row and the disclaimer scroll
 * inside a block at the top, and an optional Next button sits below it. The screen reads a
 * StateFlow of UI state and redraws when a new state arrives. Each plate row is wrapped in a
 * swipe-to-dismiss box, and its switch feeds onToggleLicensePlate. Deletion goes through the swipe
 * state's confirm callback, and the caller learns whether the list is scrolled through
 * onUserIsScrolling.
 */
@file:JvmName("LicensePlateScreensKt")

package app.checkout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.feature.payment.LicensePlateViewModel
import app.ui.composables.FilledButtonText
import app.ui.compose3.ThemeUtils
import app.ui.dimens.LocalDimensions
import theme3.spacedByTheme
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import content.presentation.readThemeValue
import kotlinx.coroutines.flow.StateFlow
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.ColorResources
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * One plate row with a switch. The switch shows the plate's norsavexEnabled flag, not isSelected,
 * and isLoading is passed through as the row's loading state.
 */
@Composable
fun LicensePlateItem(
    context: Context,
    licensePlate: LicensePlateViewModel.LicensePlateItem,
    isSelected: Boolean,
    onToggleLicensePlate: (LicensePlateViewModel.LicensePlateItem) -> Unit
) {
    // The large spacing step from the current dimension set is used as the row's vertical padding.
    val padding = LocalDimensions.current.spacing().large()
    val saving = licensePlate.norsavexEnabled
    val stringResource = licensePlate.isLoading
    // The handler is remembered with all four inputs as keys, so a new instance is built whenever
    // the plate item, context, callback or isSelected changes. Otherwise the switch would keep
    // calling a handler that holds a stale plate.
    val plateSelectionHandler = remember(context, licensePlate, onToggleLicensePlate, isSelected) {
        PlateSelectionHandler(context, licensePlate, onToggleLicensePlate, isSelected)
    }
    // The handler is cast to a Boolean-taking function so it can serve directly as the switch's
    // change callback.
    ui.listitem.switchItemWithPadding(
        verticalPadding = padding,
        isChecked = saving,
        onCheckedChange = plateSelectionHandler as (Boolean) -> Unit,
        content = { LicensePlateItemContent(licensePlate) },
        isLoading = stringResource,
    )
}

@Composable
fun SelectLicensePlate4411Screen(
    modifier: Modifier = Modifier,
    isOnboarding: Boolean = true,
    onUserIsScrolling: (Boolean) -> Unit,
    uiState: StateFlow<LicensePlateViewModel.LicensePlateUiState>,
    onAddLicensePlate: () -> Unit,
    isDeletable: Boolean = true,
    onToggleLicensePlate: (LicensePlateViewModel.LicensePlateItem) -> Unit,
    onDeleteLicensePlate: (LicensePlateViewModel.LicensePlateItem) -> Unit,
    onNext: () -> Unit = {}
) {
    // Scroll state is kept across recompositions and shared with the inner scrolling column.
    val scrollState = rememberScrollState()
    // This runs on every recomposition, not in an effect, and reads the scroll offset during
    // composition. As a result the screen recomposes as scrolling moves, and the caller is told
    // true once the content leaves the top (offset 12 gives true, offset 0 gives false).
    onUserIsScrolling(scrollState.value > 0)
    // collectAsState subscribes to the flow, and each new state triggers a recomposition that uses
    // the latest plate list.
    val state = uiState.collectAsState()
    val uiState2 = state.value
    val context = LocalContext.current
    // Background is applied before the horizontal padding, so the color fills the whole screen
    // width, including the padded edges.
    val modifier2 = modifier
        .fillMaxSize()
        .background(readThemeValue())
        .padding(horizontal = ThemeUtils.getSpacing())
    val modifier3 = Modifier
    // SpaceBetween keeps the content block at the top and pushes the Next button, when shown, to
    // the bottom.
    Column(
        modifier = modifier2,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val modifier4 = modifier3
        // A weight of 1 with fill false lets this block grow only up to the space left after the
        // button without forcing it to fill. A long plate list therefore scrolls instead of
        // pushing the button off screen.
        Column(
            modifier = modifier4.weight(1.0f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val scrollState2 = scrollState
            Column(
                modifier = Modifier.verticalScroll(scrollState2),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Two or more plates select the plural title. Zero or one plate selects the
                // singular title, so an empty list still reads as singular.
                val licensePlateTitle =
                    if (uiState2.licensePlates.size >= 2) {
                        stringResourceLocale(R.string.norsavex_license_plate_title_multiple)
                    } else {
                        stringResourceLocale(R.string.norsavex_license_plate_title_one)
                    }
                Text(
                    text = licensePlateTitle,
                    color = FMXTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = FMXTheme.typography.headlineMedium.copy(fontWeight = FontWeight.W800)
                )
                // This uses the same count rule as the title: the plural subtitle appears from two
                // plates up.
                val licensePlateSubtitle =
                    if (uiState2.licensePlates.size >= 2) {
                        stringResourceLocale(R.string.norsavex_license_plate_subtitle_multiple)
                    } else {
                        stringResourceLocale(R.string.norsavex_license_plate_subtitle_one)
                    }
                Text(
                    text = licensePlateSubtitle,
                    modifier = Modifier.padding(
                        top = FMXTheme.dimensions.spacing.medium,
                        bottom = ThemeUtils.getSpacing()
                    ),
                    color = FMXTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = FMXTheme.typography.bodyLarge.copy(fontWeight = FontWeight.W500)
                )
                // The plate rows and the add row share one clipped container with themed spacing
                // between them.
                Column(
                    modifier = Modifier.roundedClip(),
                    verticalArrangement = spacedByTheme(Arrangement),
                    horizontalAlignment = Alignment.Start
                ) {
                    for (licensePlate in uiState2.licensePlates) {
                        // The remember key is the plate item together with the delete callback, so
                        // each plate keeps its own confirm handler across recompositions.
                        val remember = remember(licensePlate, onDeleteLicensePlate) {
                            SwipeAndActionLambda(0, onDeleteLicensePlate, licensePlate)
                        }
                        // The handler's Boolean result decides whether a swipe settles into a new
                        // state. The threshold is half the row width, so on a 400 px row the swipe
                        // must pass 200 px to count.
                        val swipeDeleteContent = rememberSwipeToDismissBoxState(
                            confirmValueChange = remember as (SwipeToDismissBoxValue) -> Boolean,
                            positionalThreshold = { totalDistance -> totalDistance * 0.5f }
                        )
                        // The delete background shows behind the row while it is dragged. The row
                        // gets the theme background so it hides that content until the user
                        // swipes.
                        androidx.compose.material3.SwipeToDismissBox(
                            state = swipeDeleteContent,
                            backgroundContent = { SwipeDeleteContent(swipeDeleteContent) },
                            modifier = Modifier.background(ColorResources.LocalFmxColors.current.colors().background),
                            content = {
                                LicensePlateItem(
                                    context = context,
                                    licensePlate = licensePlate,
                                    isSelected = isDeletable,
                                    onToggleLicensePlate = onToggleLicensePlate
                                )
                            }
                        )
                    }
                    // The add row is always shown after the plates, even when the list is empty.
                    app.ui.composables3.defaultItem(
                        onClick = onAddLicensePlate,
                        horizontalPadding = FMXTheme.dimensions.spacing().small(),
                        content = { Text(text = stringResourceLocale(R.string.add_license_plate), color = FMXTheme.colors.textPrimary) },
                        showTrailingIcon = true
                    )
                }
                // Onboarding and regular use show different disclaimer texts below the list.
                val licensePlateDisclaimer =
                    if (isOnboarding) {
                        stringResourceLocale(R.string.norsavex_license_plate_disclaimer_onboarding)
                    } else {
                        stringResourceLocale(R.string.norsavex_license_plate_disclaimer_default)
                    }
                Text(
                    text = licensePlateDisclaimer,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = ThemeUtils.getSpacing()),
                    color = FMXTheme.colors.textPrimary,
                    style = FMXTheme.typography.bodySmall.copy(fontWeight = FontWeight.W400)
                )
            }
        }
        val onClick = onNext
        // The Next button is shown only during onboarding. Outside onboarding, onNext is never
        // called, which is why it defaults to a no-op.
        if (isOnboarding) {
            FilledButtonText(
                text = stringResourceLocale(R.string.action_next),
                modifier = Modifier
                    .padding(
                        bottom = FMXTheme.dimensions.spacing.large
                    )
                    .semantics(
                        mergeDescendants = false,
                        properties = { role = Role.Button }
                    ),
                colors = ButtonRole.ActionButtonColors,
                elevation = ButtonColors2.ActionButtonElevation,
                onClick = onClick
            )
        }
    }
}
