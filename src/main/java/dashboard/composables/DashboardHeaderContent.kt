/*
 * Renders a full-width header row with a title area and a clickable group holding an icon and a
 * count. The title comes from a shared Ref cell and the count from a Compose State, and both are
 * read each time the lambda runs. Tapping anywhere in the group calls onSmileyClick. iconVariant
 * chooses between a bundled vector icon and the country's drawable.
 */
package dashboard.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.c0_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.media3.extractor.mp3.b
import nl.talririx.fmx.models.data.country.Country
import dimens.PlatformInfoBuilder
import kotlin.jvm.internal.Ref
import rge.tech.usuarios.R
import theme.DimensionHalfed
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme

// Header row: scrolling title on the left, clickable icon with the active count on the right.
class DashboardHeaderContent(
    private val onSmileyClick: () -> Unit,
    private val mutableTextN: Ref.ObjectRef<String?>,
    private val iconVariant: Int,
    private val iconSettings: Country,
    private val animatedActiveCountN: State<Int?>,
) : (Composer, Int) -> Unit {

    /**
     * SpaceBetween puts the title box at the start and the clickable group at the end. Padding
     * values come from theme helpers given this same composer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = ThemeUtils.getSpacing(composer, 0),
                vertical = DimensionHalfed.dimensions(composer, 0).spacing().medium(),
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title box is the only weighted child, so it takes all the width the right-hand
            // group leaves free. fill = true makes it occupy that width even when the text is
            // short. Offscreen compositing draws the box into its own layer, so drawWithContent
            // applies to the whole layer.
            Box(
                modifier = Modifier.weight(0.9f, true)
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithContent(c0_2(2)),
            ) {
                // A null element shows as empty text.
                val text = mutableTextN.element ?: ""
                // basicMarquee scrolls a title too long for its single line instead of wrapping
                // it.
                Text(
                    text = text,
                    modifier = Modifier.basicMarquee(),
                    color = DimensionHalfed.colors(composer, 0).text().base().highEmphasis.value,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 28.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // remember keeps one interaction source across recompositions rather than creating a
            // new one each pass.
            val interactionSource = remember { MutableInteractionSource() }
            // indication = null shows no visual feedback on tap. The icon and count together form
            // a single tap target.
            Row(
                modifier = Modifier.padding(start = FMXTheme.dimensions.spacing.medium).clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onSmileyClick() },
                ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only 0 picks the vector icon; any other value, such as 1 or -1, shows
                // iconSettings.iconRes.
                if (iconVariant == 0) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.fmx_ic_users_ahead),
                        contentDescription = "",
                        modifier = Modifier.size(DimensionHalfed.dimensions(composer, 0).iconSize().large()),
                        tint = b.a(composer, 0),
                    )
                } else {
                    Image(
                        painter = painterResource(id = iconSettings.iconRes),
                        contentDescription = "",
                        modifier = Modifier.size(DimensionHalfed.dimensions(composer, 0).iconSize().large()),
                    )
                }
                // Horizontal padding applies to both sides, so the gap is twice the given width.
                Spacer(modifier = Modifier.padding(horizontal = PlatformInfoBuilder.spacerWidth(composer, 0)))
                // A null count shows as empty text; for example, 12 shows as "12".
                val activeCount = animatedActiveCountN.value?.toString() ?: ""
                Text(
                    text = activeCount,
                    color = DimensionHalfed.colors(composer, 0).text().base().highEmphasis.value,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 28.sp,
                )
            }
        }
    }
}
