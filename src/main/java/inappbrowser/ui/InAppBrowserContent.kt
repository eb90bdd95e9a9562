/*
 * Shows a web page full screen on a black background, with a header row holding a close icon and
 * the page's host name above an embedded WebView that loads the given uri. The object is itself
 * the composable content lambda, so its uri and activity are fixed at construction and every
 * recomposition reads the same values. The close icon runs a SwitchedAction built from the
 * activity, and the WebView comes from WebViewFactory.
 */
package inappbrowser.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import bledevices.ui.SwitchedAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import nl.talririx.features.inappbrowser.InAppBrowserActivity
import theme3.AppTheme

internal class InAppBrowserContent(
    val uri: Uri,
    val activity: InAppBrowserActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Status and navigation bar padding come after background and fillMaxSize, so the black
        // fill reaches behind the system bars while the content stays inside them.
        Column(
            modifier = Modifier
                .background(Color.Black)
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The click handler is remembered with the activity as key, so recomposition
                // reuses one SwitchedAction instead of building a new one on each pass.
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "close in-app browser",
                    modifier = Modifier
                        .size(28.dp)
                        .clickable(onClick = remember(activity) { SwitchedAction(activity, 3) }),
                    tint = Color.White
                )

                Text(
                    text = uri.host?.removePrefix("www.") ?: "",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = AppTheme.typography.labelSmall
                )
            }
            // The factory is remembered, so recomposition keeps one WebViewFactory. The update
            // block loads the uri's string form after the view is created and again whenever
            // recomposition reruns it. Only the top corners are rounded.
            AndroidView(
                factory = remember { WebViewFactory() },
                modifier = Modifier
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = AppTheme.dimensions.corners.radius,
                            topEnd = AppTheme.dimensions.corners.radius,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp)
                    ),
                update = { view -> view.loadUrl(uri.toString()) })
        }
    }
}
