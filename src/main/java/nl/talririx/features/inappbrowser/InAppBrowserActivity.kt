package nl.talririx.features.inappbrowser

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import inappbrowser.ui.InAppBrowserContent
import theme3.FMXTheme

/** Shows the page of the intent's data URI inside the app; without a URI it closes at once. */
class InAppBrowserActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data ?: return finish()
        setContent { FMXTheme { InAppBrowserContent(uri, this)() } }
    }
}
