/*
 * Draws a traffic sign icon and an optional speed limit in a rounded row on the map. The icon is
 * sticky: a null icon keeps the last non-null one on screen, and 0 means none has arrived yet. The
 * black background shows only while a speed limit is present. Without one, the row is transparent
 * and shows just the icon.
 */
package ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MapTrafficSignAlert(@DrawableRes icon: Int?, speedLimit: String?) {
    // Keeps the last non-null icon
    val iconState = remember { mutableIntStateOf(0) }

    if (icon != null) {
        // Written during composition. For example, icons A, then null, then B show A, A, B.
        iconState.intValue = icon
    }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (speedLimit != null) Color.Black else Color.Transparent)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // 0 is the starting value, and Android never uses 0 as a resource id, so nothing is drawn
        // until a real icon arrives.
        if (iconState.intValue != 0) {
            Image(
                painter = painterResource(id = iconState.intValue),
                contentDescription = "trafficSign icon",
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterVertically),
            )
        }
        if (speedLimit != null) {
            // The spacer is inside the same check, so no gap is left when only the icon is shown.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = speedLimit,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
