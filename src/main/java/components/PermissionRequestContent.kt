/*
 * Lays out a permission prompt in one centred column: a card previewing the notification, a bold
 * heading, the explanation, and two full-width buttons. It keeps no state; requested and both
 * callbacks come from the caller.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import theme3.FMXTheme

/**
 * Asks for a permission: a sample of what it brings (a notification with [sampleTitle] and
 * [sampleText]), the [title] and [description], then [confirmLabel] ([onConfirm]) and
 * [laterLabel] ([onLater]). While [requested] the question is open and the confirm button waits.
 */
@Composable
fun PermissionRequestContent(
    sampleTitle: String,
    sampleText: String,
    title: String,
    description: String,
    confirmLabel: String,
    laterLabel: String,
    requested: Boolean,
    onConfirm: () -> Unit,
    onLater: () -> Unit,
) {
    // navigationBarsPadding, applied after the 24 dp padding, keeps the buttons clear of the
    // system navigation bar. spacedBy puts a 16 dp gap between each of the five children.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp).navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping before background cuts the card colour to the 12 dp rounded corners. The
        // padding comes last, so it insets the text within the coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(FMXTheme.colors.content.card.background)
                .padding(12.dp),
        ) {
            Text(text = sampleTitle, color = FMXTheme.colors.content.card.primaryText, fontWeight = FontWeight.Bold)
            Text(text = sampleText, color = FMXTheme.colors.content.card.primaryText)
        }
        Text(
            text = title,
            color = FMXTheme.colors.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(text = description, color = FMXTheme.colors.textPrimary, textAlign = TextAlign.Center)
        // requested is passed as loading, so this button shows its waiting state while the
        // question is open.
        FilledButtonText(
            modifier = Modifier.fillMaxWidth(),
            text = confirmLabel,
            role = ButtonRole.Primary,
            loading = requested,
            onClick = onConfirm,
        )
        // No loading argument is passed, so this button takes FilledButtonText's default and does
        // not follow requested.
        FilledButtonText(
            modifier = Modifier.fillMaxWidth(),
            text = laterLabel,
            role = ButtonRole.Tertiary,
            onClick = onLater,
        )
    }
}
