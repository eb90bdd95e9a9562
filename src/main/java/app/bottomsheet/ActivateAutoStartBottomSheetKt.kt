/*
 * Shows a modal bottom sheet asking the user to turn on auto start, laid over the caller's
 * content. The view model's uiState action decides, on each recomposition, whether an effect opens
 * or closes the sheet. A move of the sheet to Hidden is reported back to the view model through
 * notifySheetDismissed. The sheet body draws an image, a title, a description with one bold run
 * and two buttons that pass their clicks to the caller's givePermission and maybeLater callbacks.
 */
@file:JvmName("ActivateAutoStartBottomSheetKt")

package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import rge.tech.usuarios.R
import theme2.LocalAppColors
import theme3.AppTheme
import app.ui.compose3.ThemeUtils
import app.valsaza.ColorValsaZa
import app.valsaza.ThemeLongValsaZa
import app.ui.compose3.spacing
import language.stringResourceLocale
import app.ui.composables.FilledButtonText
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonColors2
import app.ui.accessibility.Accessibility
import app.ui.accessibility.accessibilityM
import theme3.FMXTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ActivateAutoStartBottomSheet(
    modifier: Modifier,
    activateAutoStartBottomSheetViewModel: ActivateAutoStartBottomSheetViewModel,
    givePermission: () -> Unit,
    maybeLater: () -> Unit,
    content: @Composable () -> Unit
) {
    // Passed, together with the sheet state, to the show and hide effects below.
    val scope = rememberCoroutineScope()
    val state by activateAutoStartBottomSheetViewModel.uiState.collectAsState()
    // Starts hidden and skips the half-expanded position, so the sheet is either Hidden or
    // Expanded. Every requested change is accepted by returning true, and a change to Hidden first
    // tells the view model that the sheet was dismissed.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            if (newValue == ModalBottomSheetValue.Hidden) {
                activateAutoStartBottomSheetViewModel.notifySheetDismissed()
            }
            true
        },
        skipHalfExpanded = true
    )

    // Each effect is keyed on Unit, so it runs once while its branch stays in composition. A
    // switch from SHOW to HIDE leaves one branch and enters the other, which starts that branch's
    // effect. Any other action starts no effect and leaves the sheet where it is.
    when (state.action) {
        AutoStartController.ActivateAutoStartAction.SHOW -> {
            LaunchedEffect(Unit) {
                ActivateAutoStartSheetEffect(scope, sheetState)
            }
        }

        AutoStartController.ActivateAutoStartAction.HIDE -> {
            LaunchedEffect(Unit) {
                DismissAutoStartSheetEffect(scope, sheetState)
            }
        }

        else -> {}
    }

    val colors = LocalAppColors.current

    // Dragging the sheet is disabled. The sheet background and content colors are transparent so
    // that the rounded, elevated surface drawn by the content shows through. The scrim is the
    // theme overlay color at 60 percent alpha.
    ModalBottomSheetLayout(
        sheetContent = {
            ActivateAutoStartBottomSheetContent(
                modifier = Modifier,
                givePermission = givePermission,
                maybeLater = maybeLater
            )
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetElevation = ModalBottomSheetDefaults.Elevation,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = colors.overlay().color().copy(alpha = 0.6f),
        content = content
    )
}


/**
 * Lays out the sheet body as a centered column with rounded top corners on the elevated surface
 * color. The two callbacks are wired straight to the two buttons.
 */
@Composable
internal fun ActivateAutoStartBottomSheetContent(modifier: Modifier, givePermission: () -> Unit, maybeLater: () -> Unit) {
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = FMXTheme.dimensions.radius.medium,
                    topEnd = FMXTheme.dimensions.radius.medium
                )
            )
            .background(AppTheme.colors.surface().elevated().color())
            .padding(
                horizontal = spacing(),
                vertical = AppTheme.dimensions.sheet().verticalPadding()
            )
            .padding(bottom = FMXTheme.dimensions.spacing.small),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.sheet().itemSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no content description, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(R.drawable.onboarding_location),
            contentDescription = null,
            modifier = Modifier
                .width(143.dp)
                .padding(top = FMXTheme.dimensions.radius.medium)
        )
        Text(
            text = stringResource(R.string.turn_on_auto_start),
            fontSize = ThemeUtils.titleFontSize(),
            fontWeight = FontWeight(700),
            color = ColorValsaZa.getThemeColorValue(),
            textAlign = TextAlign.Center
        )
        // The part between the two '*' markers is shown in bold.
        val startTrackingDesc =
            stringResource(R.string.choose_location_permission).split("*")
        // Needs at least two '*' markers in the string. For "Allow *Always* here", split gives
        // ["Allow ", "Always", " here"], and the middle piece is bold. With fewer markers, reading
        // index 1 or 2 throws, and any text after a third marker is not shown.
        val contentAnnotatedString =
            buildAnnotatedString {
                append(startTrackingDesc[0])
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(startTrackingDesc[1]) }
                append(startTrackingDesc[2])
            }
        Text(
            text = contentAnnotatedString,
            fontSize = ThemeLongValsaZa.bodyFontSize(),
            lineHeight = 26.sp,
            fontWeight = FontWeight(500),
            color = ColorValsaZa.getThemeColorValue(),
            textAlign = TextAlign.Center
        )
        // Primary action with the action colors and elevation; its click calls givePermission. The
        // semantics block labels it as a button through accessibilityM.
        FilledButtonText(
            modifier = Modifier
                .semantics {
                    accessibilityM(
                        description = Accessibility.BUTTON
                    )
                }
                .align(Alignment.CenterHorizontally),
            title = stringResourceLocale(R.string.give_permission),
            role = ButtonRole.ActionButtonColors,
            elevation = ButtonColors2.ActionButtonElevation,
            onClick = givePermission
        )

        // Secondary action styled with the Selected role but the same elevation and button
        // semantics; its click calls maybeLater.
        FilledButtonText(
            modifier = Modifier
                .semantics {
                    accessibilityM(
                        description = Accessibility.BUTTON
                    )
                }
                .align(Alignment.CenterHorizontally),
            title = stringResourceLocale(R.string.maybe_later),
            role = ButtonRole.Selected,
            elevation = ButtonColors2.ActionButtonElevation,
            onClick = maybeLater
        )
    }
}
