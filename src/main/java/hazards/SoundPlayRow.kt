/*
 * Renders one selectable sound entry with an icon, a title and a play button whose ring animates
 * while the entry is selected. Clicks go through ConditionalAction, built from showActions and
 * selectAction. The row is dimmed for unselected entries once actions are shown.
 */
package hazards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose3.ThemeUtils
import theme3.AppTheme
import theme3.FMXTheme

@Composable
fun SoundPlayRow(
    title:String,
    @DrawableRes icon: Int,
    showActions:Boolean,
    isSelected:Boolean,
    selectAction: () -> Unit
)
{
    // Opacity is 0.5 only when showActions is true and the row is not selected; otherwise it is 1.
    // The click handler is remembered on both of its inputs and cast to the function type that
    // clickable expects.
    Box(
        Modifier
            .background(Color(0xFF2B2F32))
            .clickable(onClick = remember(showActions, selectAction) { ConditionalAction(showActions,selectAction) as () -> Unit })
            .alpha(if (showActions && !isSelected) 0.5f else 1f),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier= Modifier.fillMaxWidth().padding(FMXTheme.dimensions.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "image description",
                contentScale = ContentScale.Fit,
                modifier=Modifier
                    .width(30.dp)
                    .height(30.dp)
            )
            // Weight 1 lets the title take all the width left after the 30.dp icon and the play
            // button, which pushes the button to the end of the row.
            Text(title,
                Modifier
                    .weight(1f)
                    .padding(start= ThemeUtils.getSpacing()),
                color = FMXTheme.colors.textSecondary,
                style = AppTheme.typography.bodyLarge
            )
            // Selection alone drives the button's animation, and its size keeps the theme default.
            SoundPlayButton(
                enabled=isSelected
            )

        }



    }
}
