/*
 * Shows an onboarding flow of two or three full-screen pages that the user swipes horizontally,
 * under a fixed bottom bar with a primary button, an optional secondary button and page-indicator
 * dots. The screen composable owns the pager state and a local flag for a one-off automatic
 * enabling of settings. It passes the current setting values and change callbacks down to the page
 * composables. Apart from the device-type choice on the third page, the pages keep no copies of
 * these values. Each page draws a cropped background image with a gradient text panel lifted by
 * bottomPadding so it clears the bottom bar.
 */
@file:JvmName("DashOnboardingViewPagerScreenKt")

package features.dash.onboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.FMButtonTransparent
import app.ui.buttons.ButtonColors2 as ButtonElevations
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import app.ui.compose3.ThemeUtils
import app.ui.compose3.bodyFontSize
import theme3.FMXTheme
import theme2.ColorsHolder
import app.ui.compose3.titleFontSize
import ui.listitem.CheckableItem as ThemedCheckableItem
import ui.listitem.switchItemWithColors
import nl.talririx.features.talvera.model.TripHistoryDeviceType
import rge.tech.usuarios.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme3.spacedByTheme

/**
 * First page, with a warnings switch and, when showAutoStart is true, an autostart switch, each
 * followed by a description. The switch positions come only from parameters, and toggling only
 * calls the callbacks, so a switch moves only when the caller feeds a new value back in. When
 * automaticWarnings is true, an effect turns settings on without user input and then reports back
 * so it does not repeat.
 */
@Composable
fun DashOnboardingPage1(
    warningsEnabled: Boolean,
    onWarningsChanged: (Boolean) -> Unit,
    onAutoStartChanged: (Boolean) -> Unit,
    autoStartEnabled: Boolean,
    showAutoStart: Boolean,
    bottomPadding: Dp,
    automaticWarnings: Boolean,
    onWarningsAutomaticallyChanged: () -> Unit,
) {
    // The effect exists only while automaticWarnings is true. The caller sets it to false through
    // onWarningsAutomaticallyChanged, and that removes the effect from composition.
    if (automaticWarnings) {
        // A fresh key on every composition restarts the effect each time
        LaunchedEffect(Any()) {
            // The effect waits 500 ms after entering composition before changing anything. If it
            // is restarted or leaves composition during this wait, its coroutine is cancelled and
            // no callback runs.
            delay(500L)

            // Warnings are switched on only when they are off, so a setting that is already on
            // gets no extra callback. The values tested here are the ones captured by the
            // composition that launched this run.
            if (!warningsEnabled) {
                onWarningsChanged(true)
            }

            // Autostart is switched on only when its switch is shown and it is not already on.
            if (showAutoStart && !autoStartEnabled) {
                onAutoStartChanged(true)
            }
            // The flag is cleared only after both setting callbacks have been made, with a short
            // 50 ms gap in between. Clearing it ends this effect, so it has to be the last step.
            delay(50L)

            // Sets the parent's automaticWarnings to false. The guard above then skips the effect,
            // so no further automatic run happens while the parent keeps that state.
            onWarningsAutomaticallyChanged()
        }
    }

    Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
        Image(
            painter = painterResource(R.drawable.dash_onboarding_background_2),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The gradient goes from transparent to the theme background across the first 400 px of
        // the panel and is clamped, so it is solid below that. Here the padding comes after the
        // background, so the gradient also covers the bottom padding area. On pages 2 and 3 the
        // padding comes first.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent, FMXTheme.colors.base.background.primary,
                        ),
                        startY = 0f,
                        endY = 400f,
                        tileMode = TileMode.Clamp,
                    ),
                )
                .padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.configure_app),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.small)
                    .padding(top = FMXTheme.dimensions.spacing.small, bottom = FMXTheme.dimensions.spacing.medium),
                color = FMXTheme.colors.textPrimary,
                fontSize = titleFontSize(),
                fontWeight = FontWeight.W800,
                textAlign = TextAlign.Center,
                lineHeight = 41.6.sp,
            )
            Text(
                text = stringResource(R.string.configure_app_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.small)
                    .padding(bottom = ThemeUtils.spacing),
                color = FMXTheme.colors.textPrimary,
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 27.sp,
            )

            // The switch shows warningsEnabled directly and sends the new checked value unchanged
            // to onWarningsChanged.
            switchItemWithColors(
                modifier = Modifier.height(60.dp),
                onCheckedChange = { onWarningsChanged(it) },
                text = stringResource(R.string.disable_warnings),
                textColor = FMXTheme.colors.textPrimary,
                checked = warningsEnabled,
                backgroundColor = Color.Transparent,
            )

            Spacer(modifier = Modifier.height(FMXTheme.dimensions.spacing.itemGap))
            // The first description is used only when warnings are off and no automatic change is
            // pending. For example, warningsEnabled=false with automaticWarnings=true still shows
            // the second text. animateContentSize smooths the height change when the text
            // switches.
            Text(
                text = if (!warningsEnabled && !automaticWarnings) {
                    stringResource(R.string.dash_all_warnings_enabled_description)
                } else {
                    stringResource(R.string.dash_all_warnings_disabled_description)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ThemeUtils.spacing)
                    .padding(bottom = ThemeUtils.spacing)
                    .animateContentSize(),
                color = FMXTheme.colors.content.secondary.color,
                fontSize = bodyFontSize(),
                fontWeight = FontWeight.W500,
                lineHeight = FMXTheme.typography.bodyMedium.lineHeight,
            )

            // The autostart switch, its spacer and its description are composed only when
            // showAutoStart is true. They are skipped entirely otherwise.
            if (showAutoStart) {
                switchItemWithColors(
                    modifier = Modifier.height(60.dp),
                    onCheckedChange = { onAutoStartChanged(it) },
                    text = stringResource(R.string.common_autostart),
                    textColor = FMXTheme.colors.textPrimary,
                    checked = !autoStartEnabled,
                    backgroundColor = Color.Transparent,
                )
                Spacer(modifier = Modifier.height(FMXTheme.dimensions.spacing.itemGap))

                // Same rule as the warnings description. For example, autoStartEnabled=false and
                // automaticWarnings=false selects the first text, and any other combination
                // selects the second.
                Text(
                    text = if (!autoStartEnabled && !automaticWarnings) {
                        stringResource(R.string.dash_autostart_enabled_description)
                    } else {
                        stringResource(R.string.dash_autostart_disabled_description)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ThemeUtils.spacing)
                        .padding(bottom = ThemeUtils.spacing)
                        .animateContentSize(),
                    color = FMXTheme.colors.content.secondary.color,
                    fontSize = bodyFontSize(),
                    fontWeight = FontWeight.W500,
                    lineHeight = FMXTheme.typography.bodyMedium.lineHeight,
                )
            }
        }
    }
}

/**
 * Second page, with text only and no callbacks. alternateBackground picks which of two background
 * images to draw; the parent passes parkingEnabled here.
 */
@Composable
fun DashOnboardingPage2(
    alternateBackground: Boolean,
    bottomPadding: Dp,
) {
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
        Image(
            painter = painterResource(
                if (alternateBackground) R.drawable.dash_onboarding_background_3_a else R.drawable.dash_onboarding_background_3_b
            ),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // A black strip of height bottomPadding sits at the bottom, behind the bottom bar. The
        // column below applies its padding before its background, so its gradient stops above this
        // area and the strip fills the gap.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(bottomPadding)
                .background(Color.Black)
        )
        // The column is lifted by bottomPadding, so the gradient covers only the text area.
        // animateContentSize animates any change in the column's measured size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomPadding)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent, FMXTheme.colors.base.background.primary,
                        ),
                        startY = 0f,
                        endY = 400f,
                        tileMode = TileMode.Clamp,
                    ),
                )
                .animateContentSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.parking_with_dash),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.small)
                    .padding(top = FMXTheme.dimensions.spacing.small, bottom = FMXTheme.dimensions.spacing.medium),
                color = FMXTheme.colors.textPrimary,
                fontSize = titleFontSize(),
                fontWeight = FontWeight.W800,
                textAlign = TextAlign.Center,
                lineHeight = 41.6.sp,
            )
            Text(
                text = stringResource(R.string.parking_with_dash_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.small)
                    .padding(bottom = ThemeUtils.spacing),
                color = FMXTheme.colors.textPrimary,
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 27.sp,
            )
        }
    }
}

/**
 * Third page, with two mutually exclusive checkable items for the trip-history device type. It
 * keeps its own copy of the selection, so the check mark moves at once without waiting for the
 * caller.
 */
@Composable
fun DashOnboardingPage3(
    onTripHistoryDeviceTypeChanged: (TripHistoryDeviceType) -> Unit,
    bottomPadding: Dp,
    currentDeviceType: TripHistoryDeviceType,
) {
    // remember has no key, so the value comes from currentDeviceType only when this page enters
    // composition. Later changes to the parameter do not reset it, but if the page leaves
    // composition it is read again on return.
    var selectedDeviceType by remember { mutableStateOf(currentDeviceType) }

    Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
        Image(
            painter = painterResource(R.drawable.dash_onboarding_background_4),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomPadding)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent, FMXTheme.colors.base.background.primary,
                        ),
                        startY = 0f,
                        endY = 400f,
                        tileMode = TileMode.Clamp,
                    ),
                )
                .animateContentSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.save_trips_with_dash),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ThemeUtils.spacing)
                    .padding(top = FMXTheme.dimensions.spacing.small, bottom = FMXTheme.dimensions.spacing.medium),
                color = FMXTheme.colors.textPrimary,
                fontSize = titleFontSize(),
                fontWeight = FontWeight.W800,
                textAlign = TextAlign.Center,
                lineHeight = 41.6.sp,
            )
            Text(
                text = stringResource(R.string.save_trips_with_dash_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ThemeUtils.spacing)
                    .padding(bottom = ThemeUtils.spacing),
                color = FMXTheme.colors.textPrimary,
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 27.sp,
            )

            // The item is checked when the local selection is Dash. A tap on the already-checked
            // item arrives with value false and is ignored, so one option always stays selected
            // once chosen. A new choice updates local state first and then notifies the caller.
            ThemedCheckableItem(
                text = stringResource(R.string.dash),
                textColor = FMXTheme.colors.textPrimary,
                checked = selectedDeviceType is TripHistoryDeviceType.Dash,
                onCheckedChange = { value ->
                    if (value) {
                        selectedDeviceType = TripHistoryDeviceType.Dash
                        onTripHistoryDeviceTypeChanged(TripHistoryDeviceType.Dash)
                    }
                },
                modifier = Modifier
                    .height(60.dp)
                    .padding(horizontal = FMXTheme.dimensions.spacing.small),
                buttonColors = ColorsHolder.ButtonColors2(
                    checkedBackgroundColor = FMXTheme.colors.textPrimary,
                    checkedTextColor = FMXTheme.colors.permissions.abstracts.low,
                    checkedBorderColor = FMXTheme.colors.permissions.abstracts.low,
                    uncheckedBorderColor = FMXTheme.colors.content.secondary.color,
                    uncheckedTextColor = FMXTheme.colors.textPrimary,
                ),
                backgroundColor = Color.Transparent,
            )

            // Mirrors the Dash item for Phone. A currentDeviceType that is neither type leaves
            // both items unchecked until the user taps one.
            ThemedCheckableItem(
                text = stringResource(R.string.fm_app),
                textColor = FMXTheme.colors.textPrimary,
                checked = selectedDeviceType is TripHistoryDeviceType.Phone,
                onCheckedChange = { value ->
                    if (value) {
                        selectedDeviceType = TripHistoryDeviceType.Phone
                        onTripHistoryDeviceTypeChanged(TripHistoryDeviceType.Phone)
                    }
                },
                modifier = Modifier
                    .height(60.dp)
                    .padding(horizontal = FMXTheme.dimensions.spacing.small),
                buttonColors = ColorsHolder.ButtonColors2(
                    checkedBackgroundColor = FMXTheme.colors.textPrimary,
                    checkedTextColor = FMXTheme.colors.permissions.abstracts.low,
                    checkedBorderColor = FMXTheme.colors.permissions.abstracts.low,
                    uncheckedBorderColor = FMXTheme.colors.content.secondary.color,
                    uncheckedTextColor = FMXTheme.colors.textPrimary,
                ),
                backgroundColor = Color.Transparent,
            )

            // sectionGap sets a larger gap that separates the two choices from the trailing note.
            Spacer(modifier = Modifier.height(FMXTheme.dimensions.spacing.sectionGap))

            Text(
                text = stringResource(R.string.save_trips_with_dash_desc_2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.medium)
                    .padding(bottom = ThemeUtils.spacing),
                color = FMXTheme.colors.content.secondary.color,
                fontSize = bodyFontSize(),
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = FMXTheme.typography.bodyMedium.lineHeight,
            )
        }
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId on the primary button. All setting values are
 * read-only inputs, and changes go out through the callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DashOnboardingViewPagerScreen(
    isDashAvailable: Boolean,
    parkingEnabled: Boolean,
    autoStartEnabled: Boolean,
    showAutoStart: Boolean,
    warningsEnabled: Boolean,
    applyWarningsAutomatically: Boolean,
    currentDeviceType: TripHistoryDeviceType,
    onWarningsChanged: (Boolean) -> Unit,
    onAutoStartChanged: (Boolean) -> Unit,
    onTripHistoryDeviceTypeChanged: (TripHistoryDeviceType) -> Unit,
    onCompleted: () -> Unit,
    onStartParkingFlow: () -> Unit,
) {
    // The lambda gives 3 pages when isDashAvailable is true and 2 otherwise. The device-type page
    // at index 2 can therefore be reached only when Dash is available.
    val pagerState = rememberPagerState(pageCount = { if (isDashAvailable) 3 else 2 })
    val coroutineScope = rememberCoroutineScope()

    // These are read during composition, so the button title, the secondary button and the dot
    // count recompose when the page changes. The click handlers read pagerState again so they use
    // the page at the time of the click.
    val currentPage = pagerState.currentPage
    val pageCount = pagerState.pageCount

    // This is a local copy of applyWarningsAutomatically, set only once. Later changes to the
    // parameter are ignored, and page 1 clears the copy after its automatic run.
    var automaticWarnings by remember { mutableStateOf(applyWarningsAutomatically) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(FMXTheme.colors.permissions.abstracts.low),
        contentAlignment = Alignment.TopStart,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            // Leaves room for the buttons and page indicator below the pager
            val bottomPadding = 62.dp + 80.dp

            // The when has no else branch, so an index above 2 would render nothing. With at most
            // 3 pages that index never occurs.
            when (page) {
                // The reset lambda writes the screen-level flag. Because of that, swiping away
                // from page 1 and back does not trigger the automatic enabling again.
                0 -> DashOnboardingPage1(
                    warningsEnabled = warningsEnabled,
                    onWarningsChanged = onWarningsChanged,
                    onAutoStartChanged = onAutoStartChanged,
                    autoStartEnabled = autoStartEnabled,
                    showAutoStart = showAutoStart,
                    bottomPadding = bottomPadding,
                    automaticWarnings = automaticWarnings,
                    onWarningsAutomaticallyChanged = { automaticWarnings = false },
                )
                // The background reflects whether parking is already enabled.
                1 -> DashOnboardingPage2(
                    alternateBackground = parkingEnabled,
                    bottomPadding = bottomPadding,
                )
                2 -> DashOnboardingPage3(
                    onTripHistoryDeviceTypeChanged = onTripHistoryDeviceTypeChanged,
                    bottomPadding = bottomPadding,
                    currentDeviceType = currentDeviceType,
                )
            }
        }

        // The bottom bar overlays the pager. It has three evenly spaced colour stops and no start
        // or end offsets, so it fades from transparent to the background over the top half of its
        // own height and is solid below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent, FMXTheme.colors.base.background.primary, FMXTheme.colors.base.background.primary,
                        ),
                        tileMode = TileMode.Clamp,
                    )
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = ThemeUtils.spacing)
                    .padding(bottom = FMXTheme.dimensions.spacing.bottomInset),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.buttonGap),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier.animateContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // On page 1 with parking off, the primary button reads as the parking-enable
                    // action; on every other page it reads as continue.
                    val title =
                        if (currentPage == 1 && !parkingEnabled) {
                            stringResource(R.string.parking_enable_action)
                        } else {
                            stringResource(R.string.action_continue)
                        }

                    // The click has three outcomes. Page 1 with parking off calls
                    // onStartParkingFlow and leaves the pager where it is. Any other page before
                    // the last scrolls one page forward. The last page calls onCompleted. For
                    // example, with 2 pages and parking on, page 1 fails 1 < 1 and completes.
                    FilledButtonText(
                        modifier = Modifier
                            .semantics {
                                // This exposes the composable's test tags as resource ids, so UI
                                // automation tools can find the button.
                                testTagsAsResourceId = true
                            }
                            .align(Alignment.CenterHorizontally),
                        text = title,
                        colors = ButtonRole.ActionButtonColors,
                        elevation = ButtonElevations.ActionButtonElevation,
                        onClick = {
                            if (pagerState.currentPage == 1 && !parkingEnabled) {
                                onStartParkingFlow()
                            } else if (pagerState.currentPage < pagerState.pageCount - 1) {
                                // animateScrollToPage suspends, so it runs in the remembered scope
                                // tied to this composable. The spring uses damping 0.75, which is
                                // slightly bouncy, and stiffness 200, which is slower than the
                                // default.
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(
                                        pagerState.currentPage + 1,
                                        animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                                    )
                                }
                            } else {
                                onCompleted()
                            }
                        },
                    )

                    // The secondary button appears only when the primary button would start the
                    // parking flow. It lets the user move on without enabling parking.
                    if (currentPage == 1 && !parkingEnabled) {
                        FMButtonTransparent(
                            modifier = Modifier
                                .height(80.dp)
                                .width(260.dp),
                            onClick = {
                                if (pagerState.currentPage < pagerState.pageCount - 1) {
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(
                                            pagerState.currentPage + 1,
                                            animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                                        )
                                    }
                                } else {
                                    onCompleted()
                                }
                            },
                            content = {
                                Text(
                                    text = stringResource(R.string.action_continue),
                                    color = FMXTheme.colors.textPrimary,
                                )
                            },
                        )
                    }
                }

                // The dot row is fixed at itemGap height. animateContentSize animates its width
                // when the page count changes.
                val animatedSizeModifier = Modifier
                    .height(FMXTheme.dimensions.spacing.itemGap)
                    .animateContentSize()
                Row(
                    modifier = animatedSizeModifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = spacedByTheme(Arrangement)
                ) {
                    // One dot is drawn per page, and only the dot at pagerState.currentPage takes
                    // the accent colour. For example, on page 1 of 3 the middle dot is the accent
                    // one.
                    repeat(pageCount) { index ->
                        val color = if (pagerState.currentPage == index) {
                            FMXTheme.colors.base.accent.primary
                        } else {
                            FMXTheme.colors.content.disabled.value
                        }
                        // clip comes before background, so the fill is drawn as a circle of the
                        // indicatorDot size.
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(color)
                                .size(FMXTheme.dimensions.sizes.indicatorDot)
                                .animateContentSize(),
                        )
                    }
                }
            }
        }
    }
}
