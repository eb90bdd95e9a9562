/*
 * Lays out a stateless screen for entering an SMS verification code. It shows a title, an optional
 * line naming where the code was sent, the code field, a resend link or countdown, and a Next
 * button pinned at the bottom. Every value arrives as a parameter and every user action leaves
 * through a callback. The caller therefore owns the code, its validity, the loading flag and the
 * timer. onResume is called each time the hosting lifecycle reports ON_RESUME.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.compose.defaults.OnLifecycleEvent
import app.ui.compose3.bodyFontSize as linkFontSize
import app.ui.compose3.titleColor
import app.ui.compose3.titleFontSize
import app.ui.composables.FilledButtonText
import app.ui.compose3.ThemeUtils
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import composables.texts.SmsCodeTextField
import java.time.Duration
import java.util.Locale
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * A non-null duration shows the countdown row, and null shows the plain "no SMS received" link. A
 * null sentTo hides the recipient line. isCodeValid both marks the field and enables the Next
 * button.
 */
@Composable
@Suppress("LongMethod")
fun SMSScreen(
    modifier: Modifier,
    code: String,
    isCodeValid: Boolean,
    isLoading: Boolean,
    duration: Duration?,
    sentTo: String? = null,
    onCodeChanged: (String) -> Unit,
    onNext: () -> Unit,
    onNoSMSReceived: () -> Unit,
    onResume: () -> Unit,
) {
    // Only ON_RESUME is passed on to the caller; every other event falls into the empty branch.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume.invoke()
            else -> {}
        }
    }
    // The outer column fills the screen with side padding. Its children are centered horizontally,
    // and the button is also aligned explicitly.
    Column(
        modifier
            .fillMaxSize()
            .padding(horizontal = ThemeUtils.spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) makes this column take all the free height, which pushes the Next button down
        // to the bottom edge. Without it, the button would sit directly under the content.
        Column(
            modifier =
            Modifier
                .padding(top = FMXTheme.dimensions.spacing.large)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color and size come from theme helpers, while line height, weight 800 and the font
            // are fixed here.
            Text(
                text = stringResourceLocale(R.string.fill_in_the_code),
                color = titleColor(),
                fontSize = titleFontSize(),
                lineHeight = 41.6.sp,
                fontWeight = FontWeight(800),
                fontFamily = FontFamily(Font(R.font.inter)),
                textAlign = TextAlign.Center,
            )

            if (sentTo != null) {
                // The prefix string is appended exactly as it is, so any space before the
                // recipient has to be in the string resource. Only the recipient text is bold.
                Text(
                    buildAnnotatedString {
                        append(stringResourceLocale(R.string.code_has_been_sent_to))

                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            append(sentTo)
                        }
                    },
                    style =
                        FMXTheme.typography.bodyMedium.copy(
                            color = titleColor(),
                            textAlign = TextAlign.Center,
                        ),
                )
            }

            // The SmsOtpCode content type lets autofill offer a code taken from an incoming SMS.
            // Each edit is forwarded unchanged to onCodeChanged.
            SmsCodeTextField(
                Modifier.semantics { contentType = ContentType.SmsOtpCode },
                code,
                isCodeValid,
                { onCodeChanged(it) },
            )

            if (duration != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(FMXTheme.colors.textPrimary),
                    )
                    // Only whole seconds are used; any fraction of a second is dropped. For
                    // example, 125 s formats as 2:05, 59 s as 0:59 and 600 s as 10:00. Locale.ROOT
                    // keeps the digits in the same form whatever the device locale is.
                    val seconds = duration.seconds
                    // The countdown text stays clickable and calls onNoSMSReceived, the same
                    // callback as the plain link. The remembered interaction source with a null
                    // indication means taps show no ripple.
                    Text(
                        modifier =
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onNoSMSReceived,
                        ),
                        text = stringResourceLocale(
                            R.string.new_sms_sent,
                            String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60),
                        ),
                        color = FMXTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = FMXTheme.typography.bodyLarge,
                    )
                }
            } else {
                // This link appears only when no duration is given. It sets size, line height,
                // weight and font directly instead of using a typography style like the countdown
                // text does.
                Text(
                    modifier =
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onNoSMSReceived,
                    ),
                    text = stringResourceLocale(R.string.no_sms_received),
                    color = FMXTheme.colors.textPrimary,
                    fontSize = linkFontSize(),
                    lineHeight = 27.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.inter)),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Next stays disabled until isCodeValid is true. loading is passed separately, so whether
        // a tap is blocked while loading depends on FilledButtonText. The Role.Button semantics
        // expose the control as a button to accessibility services.
        FilledButtonText(
            modifier =
            Modifier
                .padding(bottom = FMXTheme.dimensions.spacing.medium)
                .semantics { role = Role.Button }
                .align(Alignment.CenterHorizontally),
            text = stringResourceLocale(R.string.action_next),
            colors = ButtonRole.ActionButtonColors,
            elevation = ButtonColors2.ActionButtonElevation,
            enabled = isCodeValid,
            loading = isLoading,
            onClick = onNext,
        )
    }
}
