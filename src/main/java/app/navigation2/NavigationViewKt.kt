/*
 * Draws the turn-by-turn navigation banner with Jetpack Compose. NavigationView is the entry
 * point. From the main screen params it animates the bottom corner radius of the instruction
 * surface and the top padding of a second row, and it picks whether that row shows lane guidance,
 * a next-direction hint or nothing. NavigationInstruction draws the surface, reports its size
 * through callbacks and hands its content to SharedTransitionLayoutContent. The large, small and
 * destination-reached variants register their icon and text under the same SharedElementKey
 * values, so matching elements animate between them inside a shared transition. Both the large and
 * small variants reuse DistanceTextAndRoadSigns for the distance line.
 */
package app.navigation2

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.navigation2.ActivityEvents
import app.ui.compose3.spacing
import app.ui.compose3.currentTextColor
import app.valsaza.themeLong
import app.ui.dimens.LocalDimensions
import app.ui.gauge.RoadSignStyle
import app.ui.gauge.roadSign
import app.compose.defaults.isPortrait
import app.content.signal.primaryTextSize
import app.content.signal.secondaryTextSize
import app.ratingbuttons.LikeButtonAnimation
import fuel.ui.DimensionModifiers.sizeModifier
import language.stringResourceLocale
import theme2.LocalFmxColors
import theme3.FMXTheme
import app.core.coroutines.isNotNullOrEmpty
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.RoadType
import rge.tech.usuarios.R
import app.ui.compose3.roundedClip

/**
 * The large variant shows a 72dp road icon beside a column holding the distance row and the
 * instruction text. When trailingImage is null the image, and its LeadingIcon shared element, is
 * left out, so the text column starts at the row's leading edge.
 */
@Composable
fun NavigationInstructionLarge(
    modifier: Modifier,
    trailingImage: Int?,
    navigationState: ActivityEvents.NavigationState,
    roadTypes: List<RoadType>,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
) =
    with(sharedTransitionScope) {
        Row(
            modifier =
                modifier.fillMaxWidth().roundedClip().semantics {
                },
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (trailingImage != null) {
                Image(
                    modifier =
                        Modifier.size(72.dp)
                            .sharedElement(
                                rememberSharedContentState(key = SharedElementKey.LeadingIcon),
                                animatedVisibilityScope = animatedContentScope,
                            ),
                    painter = painterResource(trailingImage),
                    contentDescription = null,
                )
            }

            // The whole column is the TextContainer shared element. That lets the small variant's
            // column, which lacks the instruction line, morph into this one and back.
            Column(
                modifier =
                    Modifier.sharedElement(
                        rememberSharedContentState(key = SharedElementKey.TextContainer),
                        animatedVisibilityScope = animatedContentScope,
                    ),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // The distance row comes first and the instruction goes under it; the column
                // spaces them by the medium spacing.
                DistanceTextAndRoadSigns(navigationState, roadTypes)
                // With one line and an ellipsis, a long instruction cannot make the banner taller.
                Text(
                    text = navigationState.instruction,
                    color = FMXTheme.colors.text.primary.color,
                    fontSize = primaryTextSize(),
                    fontWeight = FontWeight.W600,
                    lineHeight = secondaryTextSize(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }

/**
 * The compact variant uses a 36dp icon and only the distance row. It uses the same shared keys as
 * the large variant, so the icon scales between 36dp and 72dp during a transition.
 */
@Composable
fun NavigationInstructionSmall(
    modifier: Modifier,
    trailingImage: Int?,
    navigationState: ActivityEvents.NavigationState,
    roadTypes: List<RoadType>,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
) =
    with(sharedTransitionScope) {
        Row(
            modifier =
                modifier.fillMaxWidth().roundedClip().semantics {
                },
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (trailingImage != null) {
                Image(
                    modifier =
                        Modifier.size(36.dp)
                            .sharedElement(
                                rememberSharedContentState(key = SharedElementKey.LeadingIcon),
                                animatedVisibilityScope = animatedContentScope,
                            ),
                    painter = painterResource(trailingImage),
                    contentDescription = null,
                )
            }

            Column(
                modifier =
                    Modifier.sharedElement(
                        rememberSharedContentState(key = SharedElementKey.TextContainer),
                        animatedVisibilityScope = animatedContentScope,
                    ),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                DistanceTextAndRoadSigns(navigationState, roadTypes)
            }
        }
    }

/**
 * Shown on arrival: a round destination icon, the localized label and a like button. It needs no
 * navigation state, but it keeps the LeadingIcon and TextContainer keys so the previous variant's
 * icon and text animate into these.
 */
@Composable
fun NavigationInstructionDestinationReached(
    modifier: Modifier,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
) =
    with(sharedTransitionScope) {
        Row(
            modifier =
                modifier.fillMaxWidth().roundedClip().semantics {
                },
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The clip comes before the background, so the icon background fills a 40dp circle
            // rather than a square.
            Box(
                modifier =
                    Modifier.size(40.dp)
                        .clip(CircleShape)
                        .background(FMXTheme.colors.iconBackground.color.state.value)
                        .sharedElement(
                            rememberSharedContentState(key = SharedElementKey.LeadingIcon),
                            animatedVisibilityScope = animatedContentScope,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_destination_symbol),
                    contentDescription = null,
                    tint = currentTextColor(),
                )
            }

            // weight(1f) gives the label all the width between the icon and the like button, so a
            // long translation ellipsizes instead of pushing the button off the row.
            Text(
                modifier =
                    Modifier.weight(1f).sharedElement(
                        rememberSharedContentState(key = SharedElementKey.TextContainer),
                        animatedVisibilityScope = animatedContentScope,
                    ),
                text = stringResourceLocale(R.string.destination_reached),
                style = FMXTheme.typography.titleLarge,
                color = currentTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // sizeIn caps the like button at 40dp by 40dp.
            LikeButtonAnimation(
                Modifier.sizeIn(maxWidth = 40.dp, maxHeight = 40.dp),
                28.dp,
                FMXTheme.dimensions.icons.small,
            )
        }
    }

/**
 * Wraps the extra guidance row in an enter animation. The slide starts from one full content
 * height above its resting place, using its default spec. The fade waits 500ms and then runs for
 * 200ms, so the row moves into place while still transparent. No exit is given, so the ColumnScope
 * default exit applies when visible turns false.
 */
@Composable
fun ColumnScope.ExtraNavigationInstruction(
    visible: Boolean,
    topPadding: Dp,
    onPositioned: (Offset) -> Unit,
    rawContent: @Composable RowScope.() -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter =
            fadeIn(
                animationSpec = tween(delayMillis = 500, durationMillis = 200),
            ) +
                slideInVertically(
                    initialOffsetY = { -it },
                ),
    ) {
        ExtraInstructionContent(topPadding, onPositioned, rawContent)
    }
}

/**
 * Draws one image per lane in order. Lanes whose direction gives no image are skipped with
 * continue rather than drawing a gap. Inactive lanes are drawn at 60% opacity, so only the lanes
 * to take stand out.
 */
@Composable
fun LaneGuidanceItems(uiState: ActivityEvents.NavigationState) {
    for (item in uiState.laneGuidanceItems) {
        val directionImage = item.directionType.getDirectionImage(0f) ?: continue
        Image(
            painter = painterResource(directionImage),
            contentDescription = null,
            modifier = FMXTheme.dimensions.sizeModifier(Modifier).alpha(if (item.active) 1f else 0.6f),
        )
    }
}

/**
 * The distance text takes weight 1, which pushes any sign to the trailing end of the row. Its
 * overflow is Visible, so a long distance is not ellipsized.
 */
@Composable
fun DistanceTextAndRoadSigns(
    uiState: ActivityEvents.NavigationState,
    roadSignTypes: List<RoadType>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = uiState.distance,
            color = currentTextColor(),
            fontSize = secondaryTextSize(),
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Visible,
        )
        // A null roadTypes on the state always selects the exit-number card, even when exitNumber
        // is empty.
        if (uiState.roadTypes == null) {
            ExitNumberSign(text = uiState.exitNumber, modifier = Modifier)
        } else {
            // The roadSignTypes argument only gates this branch; the signs are built from
            // uiState.roadTypes. An empty argument leaves the trailing side blank.
            roadSignTypes.takeIf { it.isNotEmpty() }?.let { _ ->
                NavigationRoadSign(
                    text = uiState.exitNumber,
                    country = uiState.country,
                    roadTypes = uiState.roadTypes,
                    modifier = null,
                )
            }
        }
    }
}

/**
 * Callers get two callbacks: the size of the instruction surface, and the window position of the
 * extra guidance row, for example to lay other map content around them.
 */
@Composable
fun NavigationView(
    modifier: Modifier,
    onLongPress: () -> Unit,
    onNavigationInstructionsSizeChanged: (IntSize) -> Unit,
    onExtraNavigationContentPositionChanged: (Offset) -> Unit,
    navigationState: ActivityEvents.NavigationState,
    mainActivityUiState: MainViewModel.MainScreenParams,
    signalState: SignalViewModel.SignalModel?,
    rateModel: SignalViewModel.RateModel?,
) {
    val isMinimised = mainActivityUiState is MainViewModel.MainScreenParams.Minimized
    // The target padding for the extra row is largeSpacing when maximized in portrait, topPadding
    // when maximized in landscape or minimized, and defaultPadding for any other screen param.
    // animateDpAsState makes a change of state slide the row rather than jump.
    val topPadding =
        animateDpAsState(
            targetValue =
                when (mainActivityUiState) {
                    is MainViewModel.MainScreenParams.Maximized ->
                        if (isPortrait()) {
                            FMXTheme.dimensions.navigation.largeSpacing
                        } else {
                            FMXTheme.dimensions.navigation.topPadding
                        }

                    is MainViewModel.MainScreenParams.Minimized -> {
                        FMXTheme.dimensions.navigation.topPadding
                    }

                    else -> {
                        FMXTheme.dimensions.navigation.defaultPadding
                    }
                },
            label = "secondary navigation info top padding",
        )
    // Only the bottom corners of the surface use this value. They round to 27dp when minimized and
    // are square otherwise, animating between the two.
    val topCornerRadius =
        animateDpAsState(
            targetValue = if (isMinimised) 27.dp else 0.dp,
        )
    val imageRes = remember(navigationState.roadIcon) { mutableStateOf(navigationState.roadIcon) }
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val configuration = LocalConfiguration.current
        // Extra guidance shows in portrait, or in landscape when no signal or rating is on screen
        val showExtraInfoOrientationState =
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && signalState == null && rateModel == null
        // Lane guidance wins when both flags are set. For example, in portrait with
        // showLaneGuidance true and showNextDirections true the result is LaneGuidance. In
        // landscape with a non-null signalState the result is null and the row hides.
        val extraInfoType: ExtraGuidanceType? =
            when {
                navigationState.showLaneGuidance && (showExtraInfoOrientationState || configuration.orientation == Configuration.ORIENTATION_PORTRAIT) -> ExtraGuidanceType.LaneGuidance
                navigationState.showNextDirections && (showExtraInfoOrientationState || configuration.orientation == Configuration.ORIENTATION_PORTRAIT) -> ExtraGuidanceType.NextDirection
                else -> null
            }

        // A null roadTypes on the state becomes an empty list here, so the instruction content
        // never receives null.
        NavigationInstruction(
            onLongPress = onLongPress,
            onSizeChanged = onNavigationInstructionsSizeChanged,
            cornerRadius = topCornerRadius.value,
            navigationState = navigationState,
            roadIcon = imageRes.value,
            roadTypes = navigationState.roadTypes ?: listOf(),
            mainUiState = mainActivityUiState,
        )

        // The content still composes during the exit animation. extraInfoType is then already
        // null, so the when below draws nothing and only the padded empty row animates out.
        ExtraNavigationInstruction(
            visible =
                extraInfoType != null,
            topPadding = topPadding.value,
            onPositioned = onExtraNavigationContentPositionChanged,
        ) {
            when (extraInfoType) {
                ExtraGuidanceType.LaneGuidance ->
                    LaneGuidanceItems(
                        uiState = navigationState,
                    )

                ExtraGuidanceType.NextDirection ->
                    NextDirections(
                        uiState = navigationState,
                    )

                else -> {}
            }
        }
    }
}

/**
 * Lays out the extra guidance row. Because onGloballyPositioned follows the top padding in the
 * modifier chain, the reported window position is the content's top-left below that padding. With
 * 16dp padding it lies 16dp lower than the row's outer edge.
 */
@Composable
private fun ColumnScope.ExtraInstructionContent(
    topPadding: Dp,
    onPositioned: (Offset) -> Unit,
    rawContent: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier =
            Modifier
                .padding(top = topPadding)
                .fillMaxWidth()
                .semantics {
                    contentDescription = "extra navigation instructions"
                }
                .onGloballyPositioned { coordinates ->
                    onPositioned(coordinates.positionInWindow())
                },
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.navigation.largeSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) { rawContent.invoke(this) }
}

/**
 * Emits the "next up" label and, when nextDirectionIcon is set, its icon. Both land in the
 * caller's Row, so they sit side by side; a null icon leaves only the label.
 */
@Composable
fun NextDirections(uiState: ActivityEvents.NavigationState) {
    Text(
        text = stringResourceLocale(R.string.next_up),
        color = currentTextColor(),
        fontSize = themeLong(),
        fontWeight = FontWeight(600),
        textAlign = TextAlign.Center,
    )
    uiState.nextDirectionIcon?.let { ding ->
        Image(
            painter = painterResource(ding),
            contentDescription = null,
            modifier = Modifier.size(FMXTheme.dimensions.icons.medium),
        )
    }
}

/**
 * Pairs each road type with one comma-separated label from text, by index. For example, "A1, E35"
 * with three road types draws "A1" and "E35" signs, and the third type is skipped because
 * getOrNull returns null. An empty text draws no signs.
 */
@Composable
fun NavigationRoadSign(
    modifier: Modifier? = null,
    text: String,
    roadTypes: List<RoadType>,
    country: Country,
) {
    val dimensions = LocalDimensions.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensions.navigation.largeSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Each RoadType gets its sign colors for this country and theme assigned on the object
        // itself, so the caller's list items are changed before they are drawn.
        roadTypes.forEachIndexed { index, roadType ->
            roadType.roadSignColors =
                RoadType.RoadTypeUtils.getSignColors(
                    roadType,
                    country,
                    FMXTheme.colors,
                )
            // The split is repeated for every index; trim removes the space after each comma.
            val signTitle = text.split(",").getOrNull(index)?.trim()
            if (text.isNotNullOrEmpty() && signTitle != null) {
                roadSign(
                    roadSignTitle = signTitle,
                    backgroundColor = roadType.roadSignColors.backgroundColor,
                    textColor = roadType.roadSignColors.textColor,
                    modifier = modifier ?: Modifier,
                    style =
                        RoadSignStyle.Medium(
                            textPaddingValues = PaddingValues(horizontal = FMXTheme.dimensions.spacing.medium, vertical = 2.5.dp),
                            roundedCornerShape = RoundedCornerShape(FMXTheme.dimensions.cards.roadSignCornerRadius),
                        ),
                )
            }
        }
    }
}

/**
 * Draws the exit number in a flat card, whose background is the surface border color at 26% alpha.
 * The text itself comes from ExitNumberSignText.
 */
@Composable
fun ExitNumberSign(
    modifier: Modifier? = null,
    text: String,
) {
    val colors = LocalFmxColors.current
    val dimensions = LocalDimensions.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Card(
            shape = RoundedCornerShape(dimensions.cards.cornerRadius),
            backgroundColor = colors.surfaces.border.copy(alpha = 0.26f),
            elevation = 0.dp,
            content = { ExitNumberSignText(text = text) },
        )
    }
}

/**
 * The instruction surface responds only to long presses. A plain tap runs an empty handler, and
 * with a null indication no ripple is drawn. The elevation and bottom-only rounding separate it
 * from the map below.
 */
@Composable
fun NavigationInstruction(
    onLongPress: () -> Unit,
    onSizeChanged: (IntSize) -> Unit,
    cornerRadius: Dp,
    navigationState: ActivityEvents.NavigationState,
    roadIcon: Int?,
    roadTypes: List<RoadType>,
    mainUiState: MainViewModel.MainScreenParams,
) {
    Surface(
        modifier =
            Modifier
                .fillMaxWidth()
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = onLongPress,
                    onClick = {},
                )
                .onSizeChanged {
                    onSizeChanged(it)
                }
                .onGloballyPositioned {
                    // onGloballyPositioned also fires when the surface moves without resizing, so
                    // onSizeChanged can receive the same size repeatedly; the handler must cope
                    // with repeats.
                    onSizeChanged(it.size)
                }
                .semantics(mergeDescendants = false) {
                    this.contentDescription = "navigation instruction"
                },
        shape =
            RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = cornerRadius,
                bottomStart = cornerRadius,
            ),
        color = FMXTheme.colors.surfaces.surface,
        elevation = 12.dp,
        content = {
            SharedTransitionLayoutContent(
                uiState = navigationState,
                trailingImage = roadIcon,
                roadTypes = roadTypes,
                mainUiState = mainUiState,
            )
        },
    )
}
