/*
 * The Box stacks three layers: the gradient painted by its background, then the optional picture
 * stretched over the whole banner, then the row of icon, texts and price button on top. Modifier
 * order matters here: clip comes before background and clickable, so both the gradient and the
 * touch ripple stay inside the 12dp rounded corners. The picture is drawn over the gradient, so
 * the gradient shows only where there is no picture or where the picture is transparent.
 */
package banner

import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A sound pack's banner: its background picture (or else its colour gradient, first to second), its icon,
 * name and text, and a button with its price. A tap on the banner or the button runs [onClick].
 */
@Composable
fun SoundPackBannerContent(
    modifier: Modifier,
    background: Painter?,
    gradient: Pair<Color, Color>,
    icon: Painter?,
    name: String,
    text: String,
    price: String?,
    @ColorRes buttonColor: Int,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(listOf(gradient.first, gradient.second)))
            .clickable(onClick = onClick),
    ) {
        if (background != null) {
            // matchParentSize takes the Box's size without helping to measure it, so the picture
            // never makes the banner taller than its row; Crop fills that size and cuts off
            // whatever overflows.
            Image(painter = background, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.matchParentSize())
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Without an icon the text column starts right at the 16dp padding; the 12dp spacing
            // is only put between children that are present.
            if (icon != null) {
                Image(painter = icon, contentDescription = null, modifier = Modifier.size(56.dp))
            }
            // weight(1f) gives the texts whatever the icon and the button leave, so a long name
            // wraps instead of pushing the button off the banner.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = name, color = Color.White, fontWeight = FontWeight.Bold)
                Text(text = text, color = Color.White)
            }
            // Without a price there is no button, and a tap anywhere on the banner still runs
            // onClick.
            if (price != null) {
                // The button handles its own taps, so a tap on it runs onClick once, through the
                // button and not also through the banner.
                Button(
                    onClick = onClick,
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(buttonColor), contentColor = Color.White),
                ) {
                    Text(text = price)
                }
            }
        }
    }
}
