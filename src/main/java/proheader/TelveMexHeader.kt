package proheader

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import billing.dialog.BillingResponseDialog

/**
 * The Pro screen's top row: back (leaves a chosen plan, else the screen) and close. A billing
 * response code other than success is shown as the billing dialog; retrying goes back to the plan
 * choice, dismissing closes the screen.
 */
@Composable
fun TelveMexHeader(
    modifier: Modifier?,
    onClose: () -> Unit,
    onBack: () -> Unit,
    responseCode: Int?,
) {
    Row(modifier = (modifier ?: Modifier).fillMaxWidth().statusBarsPadding()) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
    BillingResponseDialog(Modifier, onClose, onBack, responseCode)
}
