package app.compose.defaults

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Up to API 30 a spacer of [height] below [topPadding] is drawn; on newer versions the
 * spacer takes the system bars' top inset, followed by an extra [height] when it is positive.
 */
@Composable
fun statusBarSpacer(
        modifier: Modifier = Modifier,
        color: Color,
        height: Dp = 0.dp,
        topPadding: Dp
) =
        Column(modifier = Modifier.background(color).fillMaxWidth(), Arrangement.Top, Alignment.Start) {
            // Build.VERSION_CODES.R is API 30, so API 30 and below use the fixed topPadding plus
            // height rather than the system bar inset.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Only this path applies topPadding, through the caller's modifier; with the
                    // default 0dp height the spacer is just the padding.
                    Spacer(modifier = modifier.padding(top = topPadding).height(height))
                }
            else {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The caller's modifier goes to the inset box only, and topPadding is ignored
                    // from API 31 up.
                    Box(modifier = modifier.windowInsetsTopHeight(WindowInsets.systemBars))
                }
                // With the default 0dp height no extra row is added, so the spacer is exactly the
                // inset height.
                if (height > 0.dp)
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Spacer(modifier = Modifier.height(height))
                    }
            }
        }

/** statusBarSpacer under the names the signal card passes: background colour and top padding. */
@Composable
fun statusBarSpacer(background: Color, padding: Dp) = statusBarSpacer(color = background, topPadding = padding)
