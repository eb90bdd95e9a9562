/*
 * Draws the balloon shown over the map after a long press, choosing its content from the map state
 * passed in. For IdleState it renders nothing. For ReadyState it shows the street, an optional
 * city and a navigate button. For UnknownState it shows an unknown-location title with a button.
 * Any other state shows shimmering placeholder bars. Each button's click handler is built by a
 * destination factory from the callback and the current state. The handler is remembered with
 * those inputs as keys, so it is rebuilt only when they change.
 */
package app.destinations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callout.CalloutColors
import nl.talririx.fmcore.models.data.destinations.Destination
import app.callout.TriangleAlignment
import app.callout.TriangleShape
import app.callout.callout
import app.callout.rememberCalloutInfo
import app.core.coroutines.isNotNullOrEmpty
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButton
import app.ui.composables.FilledButtonText
import animation.shimmerBackground
import fuel.ui.ThemeSpacing
import language.stringResourceLocale
import map.MapViewModel
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.titleLineHeight

@Composable
fun LongPressCallOut(modifier: Modifier = Modifier, paddings: PaddingValues = PaddingValues(24.dp), state: MapViewModel.MapState, onNavigatePressedCallback: (Destination) -> Unit) {
    // Idle returns before the theme wrapper and balloon are composed, so nothing at all is emitted
    // for it.
    if (state == MapViewModel.MapState.IdleState) return

    // Every FMXTheme color and dimension lookup below sits inside this wrapper, which is given
    // DarkThemeFlow.darkThemeFlow.
    FMXTheme(DarkThemeFlow.darkThemeFlow) {
        // The balloon's pointer is a full triangle centered on the bottom edge, and the balloon is
        // at least 80 dp wide. The unnamed arguments are positional and take their values from the
        // theme dimensions.
        val calloutInfo = rememberCalloutInfo(
            FMXTheme.dimensions.spacings.medium,
            balloonAlignment = TriangleAlignment.BottomCenter,
            shape = TriangleShape.FullTriangle,
            minimumBalloonWidth = 80.dp,
            FMXTheme.dimensions.d().c(),
            FMXTheme.dimensions.d().h(),
        )
        // Stroke and fill use the same black at alpha 0.95, so the outline and body share one
        // color.
        val calloutColors = CalloutColors(
            strokeWidth = FMXTheme.dimensions.d().f(),
            strokeColor = Color.Black.copy(alpha = 0.95f),
            fillColor = Color.Black.copy(alpha = 0.95f)
        )
        // Modifier order matters here. The outer padding is applied first and the callout is drawn
        // on the area left inside it. The inner paddings (24 dp on every side by default) then
        // keep the content away from the balloon's edge.
        val m = modifier.padding(FMXTheme.dimensions.b().i())
            .callout(callout = calloutInfo, drawableColor = FMXTheme.colors.e().h(), calloutColors = calloutColors)
            .padding(paddings)

        Column(
            modifier = m,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // IdleState has already returned, so this else branch covers every remaining state
            // other than ReadyState and UnknownState.
            when (state) {
                is MapViewModel.MapState.ReadyState -> {
                    // state is smart-cast to ReadyState in this branch, which is what gives access
                    // to streetName and cityName.
                    val streetName = state.streetName
                    val cityName = state.cityName

                    Text(
                        text = streetName,
                        color = FMXTheme.colors.e().b(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = titleLineHeight(),
                    )

                    // The city line is omitted when cityName is null or empty. orEmpty turns the
                    // nullable value into the String that Text requires.
                    if (cityName.isNotNullOrEmpty()) {
                        Text(
                            text = cityName.orEmpty(),
                            color = FMXTheme.colors.e().e(),
                            fontSize = FMXTheme.dimensions.fontSizes.regular,
                            fontWeight = FontWeight.W500,
                            lineHeight = 27.sp,
                        )
                    }

                    // This gap separates the address text from the button.
                    Spacer(
                        modifier = Modifier.height(
                            FMXTheme.dimensions.d().f(),
                        ),
                    )

                    // Keying remember on state and the callback keeps the same handler across
                    // recompositions. A new ReadyState or a new callback produces a fresh factory,
                    // so a press always reports the current location.
                    val onClick = remember(state, onNavigatePressedCallback) { CoordinatesDestinationFactory(onNavigatePressedCallback, state) }

                    FilledButtonText(
                        modifier = Modifier.semantics {
                            contentDescription = ""
                        },
                        text = stringResourceLocale(R.string.route_navigate_to),
                        colors = ButtonRole.ActionButtonColors,
                        elevation = ButtonColors2.ActionButtonElevation,
                        onClick = onClick,
                    )
                }

                is MapViewModel.MapState.UnknownState -> {
                    // The localized label is kept for the click handler. The title below reads the
                    // same resource id through stringResource instead.
                    val destinationName = stringResourceLocale(R.string.location_unknown)

                    Text(
                        text = stringResource(R.string.location_unknown),
                        color = FMXTheme.colors.e().b(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = titleLineHeight(),
                    )

                    Spacer(
                        modifier = Modifier.height(
                            FMXTheme.dimensions.d().f(),
                        ),
                    )

                    // destinationName is also a key, so a change of label yields a new handler
                    // along with a change of state or callback.
                    val onClick = remember(state, destinationName, onNavigatePressedCallback) {
                        NamedDestinationFactory(onNavigatePressedCallback, state, destinationName)
                    }

                    // Unlike the ready branch, this button receives its text as a content slot
                    // (FilledButtonLabel). Its size is derived from the ActionButtonElevation
                    // value.
                    FilledButton(
                        modifier = Modifier.semantics {
                            contentDescription = ""
                        },
                        role = ButtonRole.ActionButtonColors,
                        size = ButtonColors2.ActionButtonElevation.toButtonSize(),
                        onClick = onClick,
                        content = FilledButtonLabel,
                    )
                }

                else -> {
                    // Placeholder bars shown until the address is resolved
                    val tileShape = RoundedCornerShape(26.6.dp)
                    // These two widths, 184 dp and 167 dp, give the stacked placeholder bars
                    // unequal lengths.
                    val phImg1 = 184.dp
                    val phImg2 = 167.dp

                    // The first bar, 184 by 26 dp, occupies the slot the title takes in the other
                    // branches.
                    Box(
                        modifier = Modifier
                            .size(width = phImg1, height = 26.dp)
                            .shimmerBackground(
                                shape = tileShape,
                                color = FMXTheme.colors.d().a(),
                            ),
                    )

                    Spacer(
                        modifier = Modifier.height(
                            FMXTheme.dimensions.d().f(),
                        ),
                    )

                    Box(
                        modifier = Modifier
                            .size(width = phImg2, height = 26.dp)
                            .shimmerBackground(
                                shape = tileShape,
                                color = FMXTheme.colors.d().a(),
                            ),
                    )

                    Spacer(
                        modifier = Modifier.height(
                            FMXTheme.dimensions.d().f(),
                        ),
                    )

                    // The third bar is 68 dp wide and takes its height from the theme dimensions.
                    // It is the last item, in the position the button holds in the other branches.
                    Box(
                        modifier = Modifier
                            .size(
                                width = 68.dp,
                                height = FMXTheme.dimensions.d().e(),
                            )
                            .shimmerBackground(
                                shape = tileShape,
                                color = FMXTheme.colors.d().a(),
                            ),
                    )
                }
            }
        }
    }
}
