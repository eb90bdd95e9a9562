/*
 * Shows a modal bottom sheet that greets the user for a country with a flag and welcome text,
 * lists the road speed limits for the current vehicle type, and offers a close button that counts
 * down over a given duration. BriviNoBottomSheet settles the country, reads the vehicle profile,
 * finds the matching road speeds in the shared state and passes everything to the content inside a
 * sheet wrapper whose children are centered horizontally. The content calls both a portrait and a
 * landscape layout, and only the portrait layout receives onHideCountry and shows the switch that
 * reports a country as hidden. FlagEmojiAndWelcomeText turns the country into one index that both
 * the flag and the welcome text use.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package app.telmetro

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import countdown.CountdownButton as FMXMultiToggleButton
import app.telmetro.FlagEmojiWelcomeText as WelcomeText
import app.analytics.getConfigurationManager
import countdown.CountdownButton
import language.stringResourceLocale
import app.settings4.SharedFlows
import theme3.FMXTheme
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmx.models.data.country.Country
import app.compose.defaults.Landscape
import app.compose.defaults.Portrait
import rge.tech.usuarios.R
import nl.talririx.fmcore.models.data.max_speed.RoadSpeeds
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Entry point for the sheet; the caller owns sheetState and decides what onClose does, while
 * duration (ten seconds by default) goes down to the close button's countdown.
 */
@Composable
fun BriviNoBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onClose: () -> Unit,
    onHideCountry: (Country,Boolean) ->Unit = { _, _ -> },
    country: Country = Country.None,
    duration: Duration = 10.seconds
) {
    // Get the view model when the screen is composed
    val briviNoViewModel: BriviNoViewModel = hiltViewModel()
    // Keyed on country, so a random pick stays the same across recompositions and is redrawn only
    // when the country argument changes; Country.None means one of the eight listed countries is
    // chosen at random.
    val eCountry = remember(country) { if (country == Country.None) {
        val availableCountry = listOf<Country>(
            Country.Netherlands,
            Country.Belgium,
            Country.Germany,
            Country.France,
            Country.Spain,
            Country.Italy,
            Country.Switzerland,
            Country.Austria
        )
        // The list is never empty, so random() always returns a country.
        availableCountry.random()
    } else {
        country
    } }
    // The profile is read on every composition rather than remembered, so the speeds follow the
    // current vehicle type.
    val config = getConfigurationManager().getVehicleProfile()
    var vehicleType = config.vehicleType
    // An electric car looks up the same road speed entry as a car.
    if (vehicleType == VehicleType.ELECTRIC_CAR) {
        vehicleType = VehicleType.CAR
    }
    // get the roadSpeeds of the current vehicle type for rendering the ui
    val roadSpeeds = SharedFlows.sharedStateAlias.value.find {
        // find returns the first entry with that vehicle type; when none matches, roadSpeeds is
        // null and neither layout shows any speed rows.
        it.vehicleType == vehicleType
    }?.roadSpeeds

    // The empty dragHandle lambda means no handle is drawn above the content.
    ModalBottomSheetCenteredHorizontally(
        onDismissRequest = onClose,
        modifier = modifier.navigationBarsPadding(),
        state = sheetState,
        containerColor = FMXTheme.colors.sheet.container.background,
        contentColor = FMXTheme.colors.sheet.content,
        tonalElevation = 0.dp,
        dragHandle = {
        }
    ) {
        // On BottomSheet Content
        BriviNoBottomSheetContent(
            country = eCountry,
            roadSpeeds = roadSpeeds,
            onHideCountry = onHideCountry,
            onClose = onClose,
            duration = duration
        )
    }
}

/**
 * Thin wrapper over ModalBottomSheet that forwards every argument and places the content in a
 * full-width Column centered horizontally, so callers need not center each child.
 */
@Composable
fun ModalBottomSheetCenteredHorizontally(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    state: SheetState,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable() (() -> Unit),
    content: @Composable() (ColumnScope.() -> Unit)
) {
    // Zero content insets mean the sheet adds no system-bar padding itself; BriviNoBottomSheet
    // applies navigationBarsPadding through the modifier instead.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The content lambda runs with this Column as its ColumnScope receiver, so children can
        // use Column-scoped modifiers.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}

/**
 * Passes the same country, speeds, close callback and duration to both layouts; the landscape
 * layout gets no onHideCountry, so hiding a country can only be reported from the portrait layout.
 */
@Composable
fun BriviNoBottomSheetContent(
    modifier: Modifier = Modifier,
    country: Country,
    roadSpeeds: RoadSpeeds?,
    onHideCountry: (Country,Boolean) ->Unit,
    onClose: () -> Unit ,
    duration: Duration
) {
    Portrait {
        BriviNoBottomSheetContentPortrait(modifier,country,roadSpeeds,onHideCountry, onClose, duration)
    }
    Landscape {
        BriviNoBottomSheetContentLandscape(modifier,country,roadSpeeds, onClose,duration)
    }
}

/**
 * Landscape layout: flag and welcome text, then the speed rows in a wrapping row, then the close
 * button, all centered vertically in the available space.
 */
@Composable
fun BriviNoBottomSheetContentLandscape(
    modifier: Modifier,
    country: Country,
    roadSpeeds: RoadSpeeds?,
    onClose: () -> Unit,
    duration: Duration,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(FMXTheme.dimensions.spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(
            FMXTheme.dimensions.spacing.sectionSpacing,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In landscape orientation this draws the flag and text side by side.
        FlagEmojiAndWelcomeText(
            country = country
        )
        // With at most two items per row, the three speed items lay out as urban and non-urban on
        // the first row and motorway alone, centered, on the second.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                FMXTheme.dimensions.spacing.speedItemSpacing,
                Alignment.CenterHorizontally
            ),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.listSpacing),
            maxItemsInEachRow = 2
        ) {
            // When no speeds were found the FlowRow stays empty but still takes part in the Column
            // spacing.
            if (roadSpeeds != null) {
                RoadSpeedItem(iconRes = R.drawable.border_urban, speeds = roadSpeeds.urbanSpeeds)
                RoadSpeedItem(iconRes = R.drawable.border_non_urban, speeds = roadSpeeds.nonUrbanSpeeds)
                // isAdvisory is true only when the country is Germany, and only for the motorway
                // row.
                RoadSpeedItem(
                    iconRes = R.drawable.border_motorway,
                    speeds = roadSpeeds.motorwaySpeeds,
                    isAdvisory = country == Country.Germany
                )
            }
        }
        // The alias refers to CountdownButton; here only onClick is wired to onClose and no
        // countdown-finished callback is passed, unlike the portrait button.
        FMXMultiToggleButton(
            modifier = Modifier.padding(horizontal = 76.dp).padding(bottom = 58.dp),
            duration = duration,
            text = stringResourceLocale(R.string.action_close),
            onClick = onClose
        )
    }
}


/**
 * Portrait layout: a scrollable column with the greeting, the speed rows, the hide switch on a
 * rounded highlighted panel, and a countdown close button.
 */
@Composable
fun BriviNoBottomSheetContentPortrait(
    modifier: Modifier,
    country: Country,
    roadSpeeds: RoadSpeeds?,
    onHideCountry: (Country,Boolean) ->Unit,
    onClose: () -> Unit,
    duration: Duration
){
    // Plain remember, not rememberSaveable, so the switch starts unchecked each time this layout
    // enters composition, including after a configuration change.
    var isChecked by remember {mutableStateOf(false)}
    val scrollState = rememberScrollState()
    // verticalScroll comes before padding, so the padding scrolls with the content rather than
    // staying fixed at the edges.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(scrollState)
            .padding(FMXTheme.dimensions.spacing.sheetPadding, FMXTheme.dimensions.spacing.sheetPadding,
                FMXTheme.dimensions.spacing.sheetPadding,
                FMXTheme.dimensions.spacing.bottomPadding
            ),
        verticalArrangement = Arrangement.spacedBy(
            FMXTheme.dimensions.spacing.contentSpacing,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FlagEmojiAndWelcomeText(
            country = country
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.listSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three rows appear only when speeds exist; the hide switch below is shown either
            // way.
            roadSpeeds?.let {
                RoadSpeedItem(iconRes = R.drawable.border_urban, speeds = it.urbanSpeeds)
                RoadSpeedItem(iconRes = R.drawable.border_non_urban, speeds = it.nonUrbanSpeeds)
                RoadSpeedItem(
                    iconRes = R.drawable.border_motorway,
                    speeds = it.motorwaySpeeds,
                    isAdvisory = country == Country.Germany
                )
            }
            // heightIn keeps the panel at least 60 dp tall even if the switch row is shorter.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .clip(RoundedCornerShape(FMXTheme.dimensions.shapes.medium))
                    .background(FMXTheme.colors.sheet.highlight)
            ){
                // The local flag is updated first so the value passed to onHideCountry is the new
                // switch position together with the shown country.
                HideCountrySwitch(
                    modifier = Modifier.align(Alignment.Center),
                    checked = isChecked,
                    onCheckedChange = {
                        isChecked = it
                        onHideCountry(country,isChecked)
                    }
                )
            }
        }
        // onClose is wired to both the click and the countdown-finished callback, so either path
        // dismisses the sheet the same way.
        CountdownButton(
            style = ButtonStyle.Primary,
            size = ButtonSize.Large,
            duration = duration,
            onClick = onClose,
            onCountdownFinished = onClose,
            content = { _ ->
                Text(text = stringResourceLocale(R.string.action_close))
            }
        )
    }
}


/**
 * Picks a vertical stack in portrait and a horizontal row otherwise, with the flag always before
 * the text.
 */
@Composable
fun FlagEmojiAndWelcomeText(
    modifier: Modifier = Modifier,
    country: Country
) {
    // The context is handed to WelcomeText.
    val ctx: Context = LocalContext.current
    val orientation = LocalConfiguration.current.orientation
    // Index of the country used for the flag emoji and the welcome text
    val eCountry = when(country) {
        // Listed countries map to indices 0 to 36 in this fixed order, for example Germany to 13
        // and Spain to 32; Country.None and any country not listed fall to 37.
        Country.Netherlands -> 0
        Country.Belgium -> 1
        Country.Andorra -> 2
        Country.Austria -> 3
        Country.BosniaHerzegovina -> 4
        Country.Bulgaria -> 5
        Country.Croatia -> 6
        Country.Cyprus -> 7
        Country.Czech -> 8
        Country.Denmark-> 9
        Country.Estonia-> 10
        Country.Finland -> 11
        Country.France -> 12
        Country.Germany -> 13
        Country.UnitedKingdom -> 14
        Country.Greece -> 15
        Country.Hungary-> 16
        Country.Iceland-> 17
        Country.Ireland -> 18
        Country.Italy -> 19
        Country.Latvia -> 20
        Country.Liechtenstein -> 21
        Country.Lithuania -> 22
        Country.Luxembourg -> 23
        Country.Malta -> 24
        Country.Norway-> 25
        Country.Poland -> 26
        Country.Portugal -> 27
        Country.Romania -> 28
        Country.Serbia -> 29
        Country.Slovenia -> 30
        Country.Slovakia -> 31
        Country.Spain -> 32
        Country.Sweden -> 33
        Country.Switzerland-> 34
        Country.Turkey-> 35
        Country.Ukraine -> 36
        else -> 37
    }
    // Both lambdas capture the same index, so the flag and the text always describe the same
    // country.
    val emoji: @Composable () -> Unit = { FlagEmoji(eCountry) }
    val text: @Composable () -> Unit = { WelcomeText(eCountry, ctx) }


    // Any orientation other than portrait, including an undefined one, takes the row branch.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            emoji()
            text()
        }
    } else {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                FMXTheme.dimensions.spacing.itemSpacing,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            emoji()
            text()
        }
    }
}

/**
 * Labelled switch row; it keeps its own checked state and forwards every change to
 * onCheckedChange.
 */
@Composable
fun HideCountrySwitch(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Seeded from checked only on first composition because remember has no key; later changes to
    // checked from the caller do not reset it.
    var state by remember {  mutableStateOf(checked) }

    // SpaceBetween pushes the label to the start and the switch to the end of the full-width row.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = FMXTheme.dimensions.spacing.sectionSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResourceLocale(R.string.do_not_show_this_country),
            color = FMXTheme.colors.sheet.text.value,
            fontSize = FMXTheme.typography.bodyMedium.fontSize,
            fontWeight = FontWeight.W500,
        )
        // Local state changes before the callback, so the switch shows the new position even if
        // the caller ignores the change.
        Switch(
            checked = state,
            onCheckedChange = {
                state = it
                onCheckedChange(it)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = FMXTheme.colors.controls.switch.checkedThumb.value,
                checkedTrackColor = FMXTheme.colors.controls.switch.checkedTrack.value,
                uncheckedThumbColor = FMXTheme.colors.controls.switch.uncheckedThumb.value,
                uncheckedTrackColor = FMXTheme.colors.controls.switch.uncheckedTrack.value,
                disabledCheckedThumbColor = FMXTheme.colors.controls.switch.disabledCheckedThumb.value,
                disabledCheckedTrackColor = FMXTheme.colors.controls.switch.disabledCheckedTrack.value,
                disabledUncheckedThumbColor = FMXTheme.colors.controls.switch.disabledUncheckedThumb.value,
                disabledUncheckedTrackColor = FMXTheme.colors.controls.switch.disabledUncheckedTrack.value
            )
        )
    }
}
