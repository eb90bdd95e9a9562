/*
 * Builds the body of a bottom sheet as a composable column lambda: a round close button, a
 * greeting that counts the test items, an index selector, a two-button region toggle, the
 * categorised test list and a bottom close button. The class keeps no state of its own; every
 * value it shows comes in through constructor vals. Clicks only report back through
 * onIndexSelected, onRegionSelected and onClose, so the highlighted index and region change only
 * when the caller builds a new instance with updated selectedIndex or isForeign. onClose is
 * reached from three places: the round icon, the category list and the bottom button.
 */
package app.composables4

import app.reports.actions.TestItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import language.stringResourceLocale
import theme3.FMXTheme
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText

import rge.tech.usuarios.R

/**
 * Content of the test meister bottom sheet: header, selector, region buttons, test list and close button.
 */
class NorsavexSheetContent(
    val selectedIndex: Int,
    val onIndexSelected: (Int) -> Unit,
    val onClose: () -> Unit,
    val items: List<TestItem>,
    val isForeign: Boolean,
    val onRegionSelected: (Boolean) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The lambdas below capture these locals instead of reading the properties through the
        // instance.
        val items = items
        val isForeign = isForeign
        val onClose = onClose
        val onRegionSelected = onRegionSelected
        Box {
            // The whole sheet scrolls as one column when it is taller than the space it gets, and
            // rememberScrollState keeps the scroll offset across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header block, inset 20dp at the sides, with 30dp above and 10dp below.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 30.dp,
                            end = 20.dp,
                            bottom = 10.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // clip comes before background and clickable, so both the surface fill and the
                    // touch target follow the 30dp rounded shape of the 35dp square. That makes it
                    // a circle.
                    Box(
                        modifier = Modifier
                            .width(35.0.dp)
                            .height(35.0.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(30.0.dp))
                            .background(
                                color = FMXTheme.colors.background.surface.color,
                            )
                            .clickable { onClose() },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon fills the width of the 35dp circle, and "Sluiten" is the label
                        // accessibility services read for it.
                        Icon(
                            modifier = Modifier
                                .fillMaxWidth(),
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Sluiten",
                            tint = FMXTheme.colors.textPrimary,
                        )
                    }

                    // The 30dp top padding separates the greeting from the close circle.
                    Column(
                        modifier = Modifier
                            .padding(0.0.dp, 30.0.dp, 0.0.dp, 0.0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Fixed Dutch text, unlike the bottom button, which looks its label up
                        // through stringResourceLocale.
                        Text(
                            text = "Hallo Testmeister",
                            style = FMXTheme.typography.labelMedium,
                            color = FMXTheme.colors.textPrimary,
                        )

                        // The sentence is built as one annotated string, so only the count phrase
                        // gets its own span style.
                        Text(
                            text = buildAnnotatedString {
                                append("We hebben ")

                                withStyle(
                                    style = SpanStyle(
                                        color = androidx.media3.extractor.mp3.b.a(),
                                        fontWeight = FontWeight.Bold,
                                    ),
                                ) {
                                    // The count is read from the captured list when this composes.
                                    // With three items the sentence reads "We hebben 3 testjes
                                    // voor je klaar staan!", and an empty list gives "0 testjes".
                                    append("${items.size} testjes")
                                }

                                append(" voor je klaar staan!")
                            },
                            modifier = Modifier
                                .padding(
                                    top = FMXTheme.dimensions.spacing.small,
                                ),
                            style = FMXTheme.typography.titleMedium,
                            color = FMXTheme.colors.text.body.subtle,
                        )
                    }
                }

                // The selector gets the current index and the callback. A tap reports the new
                // index upward, and the selection shown here follows only once the caller passes
                // it back as selectedIndex.
                DemoRouteSpeedView(onIndexSelected, selectedIndex)

                // Padding comes before height, so this draws a 1dp line with 5dp of empty space
                // above and below it. The background is applied after height, so only the 1dp band
                // is coloured.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.0.dp)
                        .height(height = 1.0.dp)
                        .background(
                            color = FMXTheme.colors.border.divider.value,
                        ),
                )

                // Each button has weight 1, so they split the row width equally after the fixed
                // 10dp spacer.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.0.dp, vertical = 10.0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The two buttons take opposite roles from isForeign, so exactly one shows
                    // ButtonRole.Selected at a time. This one passes false to onRegionSelected.
                    FilledButtonText(
                        modifier = Modifier
                            .weight(weight = 1.0f, fill = true)
                            .semantics { },
                        text = "Binnenland",
                        colors = if (!isForeign) ButtonRole.Selected else ButtonRole.ActionButtonColors,
                        elevation = ButtonColors2.ActionButtonElevation,
                        onClick = {
                            onRegionSelected(false)
                        },
                    )

                    // Keeps a fixed 10dp gap between the two weighted buttons.
                    Spacer(
                        modifier = Modifier
                            .width(width = 10.0.dp),
                    )

                    // This button passes true to onRegionSelected and is shown as selected when
                    // isForeign is true.
                    FilledButtonText(
                        modifier = Modifier
                            .weight(weight = 1.0f, fill = true)
                            .semantics {
                                // The same fixed string that ContentDescriptionSetter sets for
                                // variant 0, so either source gives this button an identical label
                                // for lookups by content description.
                                contentDescription = "test_location_foreign_country_button"
                            },
                        text = "Buitenland",
                        colors = if (!isForeign) ButtonRole.ActionButtonColors else ButtonRole.Selected,
                        elevation = ButtonColors2.ActionButtonElevation,
                        onClick = {
                            onRegionSelected(true)
                        },
                    )
                }

                // The test list sits inside 20dp padding on all sides.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 20.0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The full, unfiltered items list goes to the category view, together with
                        // a lambda that forwards to onClose so the list can dismiss the sheet too.
                        TestMeisterCategories(
                            testMeisterItems = items,
                            onClose = { onClose() },
                        )
                    }
                }

                // The 40dp bottom padding leaves room under the last button at the end of the
                // scroll.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.0.dp,
                            top = 20.0.dp,
                            end = 20.0.dp,
                            bottom = 40.0.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // align overrides the column's Start alignment for this button alone and
                    // centres it. Its label comes from the action_close string resource through
                    // stringResourceLocale.
                    FilledButtonText(
                        modifier = Modifier
                            .semantics {
                            }
                            .align(alignment = Alignment.CenterHorizontally),
                        text = stringResourceLocale(id = R.string.action_close),
                        colors = ButtonRole.ActionButtonColors,
                        elevation = ButtonColors2.ActionButtonElevation,
                        onClick = { onClose() },
                    )
                }
            }
        }
    }
}
