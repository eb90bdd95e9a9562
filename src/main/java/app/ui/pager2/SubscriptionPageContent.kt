/*
 * Renders one page of the pricing pager for the plan at pageIndex: a row with the plan badge at
 * the start and the price plus a selection circle at the end, then the plan subtitle. Two
 * remembered states, the price text and a trial-eligibility flag, are handed to launched effects
 * as mutable holders. While the flag is true, a rounded placeholder stands in for the price. The
 * selection circle only mirrors the pager's current page and ignores taps.
 */
package app.ui.pager2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.units.pxToDp
import composables.texts.ProLabels
import composables.texts.TextFont
import language.stringResourceLocale
import modifiers.placeholder
import pro.ProType
import rge.tech.usuarios.R
import selection.CheckboxCircle
import textformat.formatHashtagBold
import app.compose.units.toPx
import theme3.AppTheme
import theme3.AppTypography
import theme3.FMXTheme

/**
 * Content of one subscription plan page in the pricing pager.
 */
public class SubscriptionPageContent(
    val plans: List<ProType>,
    val pageIndex: Int,
    val onSelect: (ProType) -> Unit,
    val context: Context,
    val pagerState: PagerState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Absolute.spacedBy(AppTheme.dimensions.spacing.content),
            horizontalAlignment = Alignment.Start
        ) {
            // Throws if pageIndex falls outside plans; the index is fixed for each instance.
            val plan = plans[pageIndex]

            // Starts empty, so a non-Start plan shows a blank price until a label is written into
            // this holder.
            var priceLabel = remember { mutableStateOf("") }
            // Starts true, so the placeholder shows from the first frame until the flag is
            // cleared.
            var isEligibleForTrial = remember { mutableStateOf(true) }

            // Keyed on the flag's value, so this effect is cancelled and relaunched each time
            // eligibility flips; it receives the holder itself rather than the current value.
            LaunchedEffect(isEligibleForTrial.value) {
                CollectSelectionEffect(isEligibleForTrial = isEligibleForTrial, plan = plan, onSelect = onSelect)
            }

            // Restarts only when the plan changes and is given both holders, so it can write the
            // price and the eligibility back into this page.
            LaunchedEffect(plan) {
                StartPurchaseEffect(
                    plan = plan,
                    context = context,
                    isEligibleForTrial = isEligibleForTrial,
                    priceLabel = priceLabel
                )
            }
            // SpaceBetween pushes the badge to the start and the price group to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ProLabels.ProLabel(
                    font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize),
                    contentType = plan.badge,
                    color = FMXTheme.colors.textPrimary
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Non-null only for a Start plan, where it selects the free label below.
                    var value: ProType? = null
                    // The placeholder is 47 dp wide and as tall as 21 sp converted to pixels and
                    // back to dp, so its height follows the user's font scale.
                    if (isEligibleForTrial.value) {
                        // Rounded block with the height of one text line in place of the price
                        Box(
                            modifier = Modifier
                                .size(47.dp, 21.sp.toPx().pxToDp())
                                .placeholder(RoundedCornerShape(100f), AppTheme.colors.placeholder.background),
                            contentAlignment = Alignment.TopStart
                        ) {}
                    } else {
                        // This check and the next are complementary: a Start plan shows only the
                        // free label, and any other plan shows the per-month text followed by the
                        // price.
                        if (plan is ProType.Start) {
                            value = plan
                        }
                        if (plan !is ProType.Start) {
                            Text(
                                text = stringResourceLocale(R.string.per_month),
                                color = FMXTheme.colors.textPrimary.copy(alpha = .7f),
                                fontWeight = FontWeight.W700,
                                style = AppTheme.typography.bodySmall,
                            )
                        }
                        // For example, a Start plan shows free_of_charge, while any other plan
                        // shows priceLabel, which is empty until a label arrives.
                        Text(
                            text = if (value != null) {
                                stringResource(R.string.free_of_charge)
                            } else priceLabel.value,
                            fontWeight = FontWeight.W800,
                            style = AppTypography.emphasisItalic(AppTheme.typography),
                        )
                    }
                    // Selected when this page is the pager's current page. The remembered no-op
                    // handler means taps change nothing, and it keeps one lambda across
                    // recompositions.
                    CheckboxCircle(
                        modifier = Modifier.size(AppTheme.dimensions.sizes.checkbox),
                        onCheckedChange = remember { { _: Boolean -> } },
                        content = {},
                        selected = pageIndex == pagerState.currentPage,
                        backgroundColor = Color.Transparent,
                        color = FMXTheme.colors.textPrimary
                    )
                }
            }
            // Shown below the row on every page, whatever the trial state.
            Text(
                text = stringResource(plan.subtitleRes).formatHashtagBold(),
                fontWeight = FontWeight.W700,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}
