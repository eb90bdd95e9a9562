package telvemex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import nl.talririx.pro.presentation.ProThankYouActivity
import pro.ProType
import pro.thankyou.ProThankYouScreen

/**
 * Content of ProThankYouActivity: the thank-you screen for the bought PRO type; closing it
 * finishes the activity.
 */
@Composable
internal fun ProThankYouActivityContent(activity: ProThankYouActivity, proType: ProType) {
    AppTheme {
        ProThankYouScreen(Modifier, proType) { activity.finish() }
    }
}
