/*
 * Shows a parking zone's details in a bottom sheet and lets the user start a parking session
 * there. ParkingDetailsBottomSheet puts DetailsContent in a scrolling column. DetailsContent shows
 * the zone item with a maximum-time subtitle, the license plate row and the payment method row. It
 * also shows a start button and, when tariff data is present, the rate table from
 * DetailsTariffsContent. The button can be pressed only when there is a payment method and a plate
 * and no session is running. Pressing it opens SessionStartConfirmationDialog, and only confirming
 * that dialog calls onSessionStart.
 */
package app.parking.ui

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.NavBottomSheet
import app.ui.composables.FilledButton
import app.ui.composables3.DefaultItem as DefaultDetailItem
import app.ui.composables3.DefaultItem
import theme3.spacedByTheme
import app.ui.buttons.ButtonColors2.ActionButtonElevation
import app.ui.buttons.ButtonRole.Start as StartParkingButtonRole
import locale.LocaleResolver
import app.logsetup.LogSetup
import language.stringResourceLocale
import app.logtype.LogType
import app.logging.LogTags as Loggers
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.tariffs.Parking4411LocalizedString
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation
import nl.talririx.parking.domain.model.tariffs.getMaxMinutes
import org.slf4j.Logger
import rge.tech.usuarios.R
import bottomsheet.SheetStateHolder
import theme3.FMXTheme
import ui.dialogs.ConfirmationDialog
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Bottom sheet showing parking zone details.
 */
@Composable
fun ParkingDetailsBottomSheet(
    modifier: Modifier = Modifier,
    state: ParkingDetailsViewModel.ParkingState,
    onZoneCodeClicked: () -> Unit,
    onDismiss: () -> Unit,
    onPaymentMethodClicked: () -> Unit,
    onLicensePlatesClicked: () -> Unit,
    onSessionStart: () -> Unit,
    scaffoldState: SheetStateHolder<SheetDetent>,
    parkingLocation: Parking4411Location,
    parking4411TariffLocation: Parking4411TariffLocation?,
    activeLicensePlate: LicensePlate?,
    hasPaymentMethod: Boolean,
) {
    // The scroll position is remembered, so it survives recomposition of the sheet content.
    val scrollState = rememberScrollState()
    // The sheet's title comes from the locale-aware string lookup, and closing the sheet goes to
    // onDismiss.
    NavBottomSheet(
        modifier = modifier,
        sheetState = scaffoldState,
        onDismiss = onDismiss,
        title = stringResourceLocale(R.string.common_parking_zone),
        hasTitle = true,
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(16.dp)
            ) {
                // The sheet's inputs are passed through: parkingLocation becomes details,
                // parking4411TariffLocation becomes parkingTariffDetails and activeLicensePlate
                // becomes licensePlate.
                DetailsContent(
                    state = state,
                    details = parkingLocation,
                    parkingTariffDetails = parking4411TariffLocation,
                    licensePlate = activeLicensePlate,
                    hasPaymentMethod = hasPaymentMethod,
                    onZoneCodeClicked = { onZoneCodeClicked() },
                    onPaymentMethodClicked = { onPaymentMethodClicked() },
                    onLicensePlatesClicked = onLicensePlatesClicked,
                    onSessionStart = onSessionStart,
                )
            }
        }
    )
}

/**
 * The opt-in is needed because testTagsAsResourceId, set in the semantics blocks below, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DetailsContent(
    modifier: Modifier = Modifier,
    state: ParkingDetailsViewModel.ParkingState,
    onLicensePlatesClicked: () -> Unit,
    onSessionStart: () -> Unit,
    onZoneCodeClicked: () -> Unit,
    onPaymentMethodClicked: () -> Unit,
    details: Parking4411Location,
    parkingTariffDetails: Parking4411TariffLocation?,
    licensePlate: LicensePlate?,
    hasPaymentMethod: Boolean,
) {
    // Controls whether the start-confirmation dialog is composed. The start button sets it to
    // true, and both dismiss and confirm set it back to false.
    var showSessionEndedDialog by remember { mutableStateOf(false) }
    // Recomputed and logged whenever the payment method, plate or state changes
    val canStartSession by remember(hasPaymentMethod, licensePlate, state) {
        // Runs before the logger is chosen, each time the remembered value is recomputed.
        LogSetup.prepare()
        // The subject is the constant PARKING, so only the parkingLogger branch is ever selected.
        val logger: Logger? = when (LogType.PARKING) {
            LogType.DEFAULT -> Loggers.defaultLogger
            LogType.NAVIGATION -> Loggers.navigationLogger
            LogType.CITS -> Loggers.citsLogger
            LogType.WDW -> Loggers.wdwLogger
            LogType.DATA_USAGE -> Loggers.dataUsageLogger
            LogType.NOTIFICATION -> Loggers.notificationLogger
            LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
            LogType.PARKING -> Loggers.parkingLogger
            LogType.WHATS_NEW -> Loggers.whatsNewLogger
            LogType.MEMORY -> Loggers.memoryLogger
            LogType.AUTOSTART -> Loggers.autostartLogger
            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
        // The plate is logged only as present or absent, never its value.
        logger?.debug("DetailsContent: canStartSession: hasPaymentMethod: $hasPaymentMethod, hasLicensePlate: ${licensePlate != null}, state: $state")
        // Enabled only when all three conditions hold. For example, if a payment method exists but
        // the plate is null, the result is false and the start button is disabled. A RunningState
        // also gives false, even when a plate and a payment method are both present.
        mutableStateOf(hasPaymentMethod && licensePlate != null && state !is ParkingDetailsViewModel.ParkingState.RunningState)
    }

    // The dialog is placed ahead of the column so it overlays the details. On confirm, the flag is
    // cleared before onSessionStart runs, so the dialog closes even if the caller changes the
    // state.
    if(showSessionEndedDialog) {
        SessionStartConfirmationDialog(
            modifier = Modifier.semantics {
                // Exposes the composable's test tags as resource IDs, so UI automation tools
                // outside Compose can find the dialog.
                testTagsAsResourceId = true
            },
            onDismiss = {
                showSessionEndedDialog = false
            },
            onConfirm = {
                showSessionEndedDialog = false
                onSessionStart()
            },
            onZoneCodeClicked = onZoneCodeClicked,
            parkingLocation = details,
            parking4411TariffLocation = parkingTariffDetails,
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = spacedByTheme,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Held in remembered state so it survives recomposition. It is shown as the title of the
        // zone item.
        var selectedZoneCode by remember { mutableStateOf(" - zone code") }

        // The subtitle is computed from the tariff's max minutes, which is null when there are no
        // tariff details.
        ParkingDefaultItem(
            title = selectedZoneCode,
            onClick = onZoneCodeClicked,
            parkingLocation = details,
            maxMinutes = parkingTariffDetails?.getMaxMinutes(),
        )

        // The license plate row and the optional payment method row share one card.
        Column(
            modifier = Modifier.DetailsCard(),
            verticalArrangement = spacedByTheme,
            horizontalAlignment = Alignment.Start
        ) {
            DefaultItem(
                modifier = Modifier
                    .clip(RoundedCornerShape(FMXTheme.dimensions.cardSizes.cornerRadius.defaultCorner)),
                title = stringResource(R.string.license_plate_common),
                titleStyle = FMXTheme.typography.labelMedium,
                leadingContent = ParkingLambdas.headerContent,
                rowContent = when (licensePlate) {
                    // When there is no plate, the row shows empty content, but tapping it still
                    // opens the plate picker.
                    null -> ParkingLambdas.emptyContent
                    else -> ParkingLambdas.parkingLicensePlateLambda(licensePlate)
                },
                onClick = onLicensePlatesClicked,
            )

            // The payment method row appears only while none is set, as a prompt to add one.
            if (!hasPaymentMethod) {
                DefaultItem(
                    title = stringResourceLocale(R.string.common_payment_method),
                    leadingContent = ParkingLambdas.rowContent,
                    rowContent = ParkingLambdas.footerContent,
                    onClick = onPaymentMethodClicked,
                )
            }
        }

        // Pressing the button only opens the confirmation dialog. Starting the session waits for
        // that dialog's confirm.
        FilledButton(
            modifier = Modifier.semantics {
                // Same test-tag exposure as on the dialog above.
                testTagsAsResourceId = true
            },
            role = StartParkingButtonRole,
            size = ActionButtonElevation.toButtonSize(),
            enabled = canStartSession,
            onClick = {
                showSessionEndedDialog = true
            },
            content = ParkingLambdas.parkingLocationContentLambda(state)
        )

        // Rates are drawn only when tariff details exist. The zone item above then has no max-time
        // subtitle either, unless the zone is day-ticket-only.
        if (parkingTariffDetails != null) {
            DetailsTariffsContent(
                tariffs = parkingTariffDetails
            )
        }
    }
}

@Composable
private fun SessionStartConfirmationDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onZoneCodeClicked: () -> Unit,
    parkingLocation: Parking4411Location,
    parking4411TariffLocation: Parking4411TariffLocation?,
) {
    // The haptic setting is turned on for the host view, so the confirm feedback is not blocked by
    // the view's own flag.
    val viewToHaptic = LocalView.current
    viewToHaptic.isHapticFeedbackEnabled = true
    // SideEffect runs after every successful composition of the dialog. The feedback plays when
    // the dialog first appears and again on each recomposition while it is shown.
    SideEffect {
        viewToHaptic.performHapticFeedback(
            HapticFeedbackConstants.CONFIRM
        )
    }

    val warningTitle = stringResource(id = R.string.parking_start_session_outside_zone_warning)
    // dayOfWeek.value runs from 1 for Monday to 7 for Sunday and is passed to getMaxMinutes. The
    // minutes are added to the current time and formatted as HH:mm. For example, 14:20 plus 90
    // minutes gives "15:50". LocalTime wraps past midnight, so 23:30 plus 60 gives "00:30". The
    // result is null if there is no tariff or no max for that day.
    val maxTimeParking =
        LocalDate.now().dayOfWeek.value.let {
            parking4411TariffLocation?.getMaxMinutes(it)?.let { minutes ->
                LocalTime.now().plusMinutes(minutes.toLong()).format(DateTimeFormatter.ofPattern("HH:mm"))
            }
        }

    // dayticket_only decides the title, the description and the primary button text together, so
    // all three describe the same case.
    val titleText = if (parkingLocation.dayticket_only) { stringResourceLocale(R.string.buy_day_ticket_question) } else { stringResourceLocale(R.string.common_klopt_dit) }
    val descriptionText =
        if (parkingLocation.dayticket_only) {
            stringResourceLocale(R.string.note_you_pay_per_day)
        } else {
            // For a zone that is not day-ticket-only and has no max time today, the description is
            // null.
            maxTimeParking?.let {
                stringResourceLocale(R.string.note_you_can_park_till, maxTimeParking)
            }
        }
    val primaryActionText = when (parkingLocation.dayticket_only) {
        true -> stringResource(id = R.string.buy_day_ticket)
        else -> stringResource(id = R.string.confirm_session_start)
    }

    // The outside-zone warning is passed as dialogDescription. The day-ticket or park-until note
    // goes to logoContent under its warningTitle parameter. Close and the secondary back button
    // both dismiss, and only the primary button confirms.
    ConfirmationDialog(
        modifier = modifier,
        dialogTitle = titleText,
        dialogDescription = warningTitle,
        actionContent = ParkingLambdas.logoContent(
            warningTitle = descriptionText,
            onDismiss = onDismiss,
            onZoneCodeClicked = onZoneCodeClicked,
            parkingLocation = parkingLocation,
        ),
        logoRes = R.drawable.ic_warning_question,
        onCloseClicked = { onDismiss() },
        onPrimaryButtonClicked = { onConfirm() },
        primaryButtonText = primaryActionText,
        onSecondaryButtonClicked = { onDismiss() },
        isDismissible = true,
        secondaryButtonText = stringResourceLocale(R.string.action_back)
    )
}

/**
 * A row with a 24 dp warning icon and one line of fixed text, spaced 8 dp apart on the lowest
 * surface color.
 */
@Composable
private fun AdditionalContentItem(modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .background(FMXTheme.colors.surfaceContainerLowest)
            .padding(
                vertical = FMXTheme.dimensions.sizes.paddingLevel0.medium
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(R.drawable.ic_container_warning),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = "This is additional text",
            modifier = Modifier,
            style = FMXTheme.typography.titleMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500
            ),
            textAlign = TextAlign.Start
        )
    }
}

@Composable
private fun ParkingDefaultItem(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    parkingLocation: Parking4411Location,
    maxMinutes: Int? = null,
    showSubtitle: Boolean = true,
) {
    // The context is used to read the hours and minutes unit labels inserted into the max-time
    // text.
    val context = LocalContext.current
    // The checks run in order: a hidden subtitle gives null, then day-ticket-only takes precedence
    // over any maxMinutes, and a missing maxMinutes gives null.
    val subtitle = if (!showSubtitle) {
        null
    } else if (parkingLocation.dayticket_only) {
        stringResourceLocale(R.string.note_you_pay_per_day_short)
    } else if (maxMinutes != null) {
        // Whole hours when at least one hour, otherwise the remaining minutes
        val hours = maxMinutes / 60
        val minutes = maxMinutes % 60
        // For 150 minutes, hours is 2 and the leftover 30 minutes are dropped, so the text shows 2
        // hours. For 45 minutes, hours is 0, so the 45-minute text is used. For 0 minutes it shows
        // 0 with the short minutes label.
        stringResourceLocale(
            R.string.max_parking_time,
            if (hours > 0) "$hours ${context.getString(R.string.common_hours)}"
            else "$minutes ${context.getString(R.string.common_min_short)}"
        )
    } else {
        null
    }

    // DefaultDetailItem is an import alias for the same DefaultItem used in DetailsContent.
    DefaultDetailItem(
        modifier = modifier
            .clip(RoundedCornerShape(FMXTheme.dimensions.cardSizes.cornerRadius.defaultCorner)),
        desc = subtitle,
        title = title,
        rowContent = ParkingLambdas.parkingZoneLambda(parkingLocation),
        leadingContent = ParkingLambdas.zoneIconContent,
        trailingContent = ParkingLambdas.zoneTrailingContent,
        onClick = onClick,
    )
}

@Composable
fun DetailsTariffsContent(
    modifier: Modifier = Modifier,
    tariffs: Parking4411TariffLocation
) {
    // Emits the header, rate card, disclaimer and spacer directly into the caller's layout, which
    // is the spaced Column in DetailsContent.
    val context = LocalContext.current
    // The language is resolved once, and every localized tariff string below uses it.
    val currentLanguage = LocaleResolver.resolveLocale(context)
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResourceLocale(R.string.common_rates),
        color = FMXTheme.colors.textPrimary,
        style = FMXTheme.typography.titleSmall.copy(fontWeight = FontWeight.W700),
        textAlign = TextAlign.Start
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .tariffsCardShape()
            .background(color = FMXTheme.colors.surfaceContainerLowest)
            .tariffsCardPadding(),
        verticalArrangement = spacedByTheme,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first timesOfDay entry of each rate is shown. A rate with an empty timesOfDay
        // list is skipped entirely, because getOrNull returns null.
        tariffs.tariffRates.forEach { rate ->
            val time = rate.timesOfDay.getOrNull(0)
            if (time != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = spacedByTheme,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The day text takes the width left over after the time and ends with an
                        // ellipsis if it is too long, while the time stays right-aligned on one
                        // line.
                        Text(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .weight(1f),
                            text = Parking4411LocalizedString.getStringForLanguage(
                                rate.daysOfWeek, currentLanguage
                            ),
                            style = FMXTheme.typography.bodyMedium.copy(fontWeight = FontWeight.W500),
                            overflow = TextOverflow.Ellipsis
                        )
                        Text(
                            text = time.timeOfDay,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            style = FMXTheme.typography.bodyMedium.copy(fontWeight = FontWeight.W500),
                            )
                    }
                    Text(
                        text = Parking4411LocalizedString.getStringForLanguage(
                            time.rates,
                            currentLanguage
                        ),
                        textAlign = TextAlign.Start,
                        style = FMXTheme.typography.bodyMedium.copy(
                            color = FMXTheme.colors.textPrimary,
                            fontWeight = FontWeight.W500
                        ),
                    )
                    // The free duration is shown only when it is present and its localized text is
                    // not empty. A string that localizes to empty adds no blank line.
                    time.freeDuration?.let {
                        Parking4411LocalizedString.getStringForLanguage(it, currentLanguage)
                    }?.takeIf { it.isNotEmpty() }?.let {
                        Text(
                            text = it,
                            textAlign = TextAlign.Start,
                            style = FMXTheme.typography.bodyMedium.copy(
                                color = FMXTheme.colors.textPrimary,
                                fontWeight = FontWeight.W500
                            ),
                        )
                    }
                    // The maximum duration follows the same rule: it is skipped when absent or
                    // when it localizes to empty text.
                    time.maxDuration?.let {
                        Parking4411LocalizedString.getStringForLanguage(it, currentLanguage)
                    }?.takeIf { it.isNotEmpty() }?.let {
                        Text(
                            text = it,
                            textAlign = TextAlign.Start,
                            style = FMXTheme.typography.bodyMedium.copy(
                                color = FMXTheme.colors.textPrimary,
                                fontWeight = FontWeight.W500
                            ),
                        )
                    }
                }
            }
        }

        // The divider appears only if the title or the description localizes to non-empty text.
        // For example, an empty title with a non-empty description gives the divider plus the
        // description line only.
        tariffs.tariffDescriptions?.let { th ->
            val keepDescription =
                th.title?.let { Parking4411LocalizedString.getStringForLanguage(it, currentLanguage) }
                    ?.isNotEmpty() == true ||
                        th.description?.let { Parking4411LocalizedString.getStringForLanguage(it, currentLanguage) }
                            ?.isNotEmpty() == true
            if (keepDescription) {
                HorizontalDivider(
                    thickness = Dp(1f), color = FMXTheme.colors.outline.primary.stateColor
                )
                // Each part is checked again on its own, so an empty title is not drawn when only
                // the description has text.
                when (th.title?.let { Parking4411LocalizedString.getStringForLanguage(it, currentLanguage) }
                    ?.isNotEmpty() == true) {
                    true -> {
                        // The empty-string fallback only satisfies the nullable type, because this
                        // branch is entered only for non-empty text.
                        Text(
                            modifier = Modifier,
                            text = th.title?.let {
                                Parking4411LocalizedString.getStringForLanguage(
                                    it,
                                    currentLanguage
                                )
                            } ?: "",
                            textAlign = TextAlign.Start,
                            style = FMXTheme.typography.bodyMedium.copy(
                                color = FMXTheme.colors.textPrimary,
                                fontWeight = FontWeight.W500
                            ),
                        )
                    }

                    false -> {}
                }

                // The description gets the same per-part check as the title.
                when (th.description?.let { Parking4411LocalizedString.getStringForLanguage(it, currentLanguage) }
                    ?.isNotEmpty() == true) {
                    true -> {
                        Text(
                            modifier = Modifier,
                            text = th.description?.let {
                                Parking4411LocalizedString.getStringForLanguage(
                                    it,
                                    currentLanguage
                                )
                            } ?: "",
                            textAlign = TextAlign.Start,
                            style = FMXTheme.typography.bodyMedium.copy(
                                color = FMXTheme.colors.textPrimary,
                                fontWeight = FontWeight.W500
                            ),
                        )
                    }

                    false -> {}
                }
            }
        }
    }
    // The disclaimer is shown below the card whether or not any rates or descriptions were drawn.
    Text(
        modifier = Modifier,
        text = stringResourceLocale(R.string.parking_4411_parking_cost_disclaimer),
        textAlign = TextAlign.Start,
        style = FMXTheme.typography.bodySmall.copy(color = FMXTheme.colors.textPrimary, fontWeight = FontWeight.W400),
    )
    // Adds space after the disclaimer at the bottom of the scrolling content.
    Spacer(modifier = Modifier.height(FMXTheme.dimensions.sizes.paddingLevel2.medium))
}
