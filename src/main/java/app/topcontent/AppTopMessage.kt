/*
 * Composables for messages shown in the app's top area. AppTopMessage is the outer container: it
 * clips, colours and pads whatever content it is given, below a spacer. The wrapper functions pass
 * fixed weights, flags or timers into AppTopTextAndButtonMessage, which stacks an optional
 * spinner, the main text, optional subtext and an optional button in a column. A timed message
 * starts a LaunchedEffect that waits and then calls onDismiss, so any caller that sets a duration
 * must also supply onDismiss. Two separate rows show a device notification and a timed message
 * that switches from a time text to a speed sign.
 */
package app.topcontent

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.compose3.ThemeUtils
import theme3.currentDimensions
import app.ui.gauge.speedSign
import androidx.compose.material3.LocalContentColor as ContentColor
import composables.texts.ScalingText
import kotlin.time.Duration
import kotlinx.coroutines.delay
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
internal fun AppTopMessage(
    modifier: Modifier = Modifier,
    shape: Shape,
    color: Color = FMXTheme.colors.appTop().background(),
    content: @Composable () -> Unit
) {
    // Clipping comes before background so the colour follows the shape's corners. The two padding
    // calls add up to spacing on the left, right and bottom but zero at the top, so the Spacer
    // below provides the whole top gap.
    Column(
        modifier = modifier
            .clip(shape)
            .background(color = color)
            .padding(bottom = ThemeUtils.spacing)
            .padding(horizontal = ThemeUtils.spacing, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The height comes from the current dimension set rather than from padding, so the top gap
        // can be sized apart from the side spacing.
        Spacer(
            Modifier
                .height(currentDimensions().sizes().topSpacer())
                .fillMaxWidth()
        )
        content()
    }
}

/**
 * Passing loading = true and no textSize shows the spinner and sends the text through the
 * ScalingText branch, with the subtext in grey underneath.
 */
@Composable
fun AppTopDataWarningMessage(
    text: String,
    subtext: String
) = AppTopTextAndButtonMessage(text = text, loading = true, subtext = subtext)

/**
 * onClick is passed on as onButtonClick, so a button appears only when both it and buttonText are
 * non-null.
 */
@Composable
fun AppTopStyledTextMessage(
    modifier: Modifier = Modifier,
    text: String,
    textSize: TextUnit,
    fontWeight: FontWeight = FontWeight.SemiBold,
    fontStyle: FontStyle = FontStyle.Normal,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
    maxLines: Int
) {
    AppTopTextAndButtonMessage(
        modifier = modifier,
        text = text,
        textSize = textSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        buttonText = buttonText,
        onButtonClick = onClick,
        maxLines = maxLines
    )
}

@Composable
fun AppTopTextMessage(
    modifier: Modifier = Modifier,
    text: String,
    textSize: TextUnit,
    fontStyle: FontStyle = FontStyle.Normal,
    maxLines: Int = 1
) {
    // The weight is always Bold, and onClick is null with no buttonText, so this variant can never
    // show a button.
    AppTopStyledTextMessage(
        modifier = modifier,
        text = text,
        textSize = textSize,
        fontWeight = FontWeight.Bold,
        fontStyle = fontStyle,
        onClick = null,
        maxLines = maxLines
    )
}

/**
 * totalDuration and onDismiss are both non-nullable here, so the requireNotNull check in the
 * callee always passes for this wrapper.
 */
@Composable
fun AppTopTextWithDismissMessage(
    modifier: Modifier = Modifier,
    text: String,
    textSize: TextUnit,
    totalDuration: Duration,
    fontStyle: FontStyle = FontStyle.Normal,
    onDismiss: () -> Unit,
    maxLines: Int
) = AppTopTextAndButtonMessage(
    modifier = modifier,
    text = text,
    textSize = textSize,
    fontWeight = FontWeight.Bold,
    fontStyle = fontStyle,
    totalDuration = totalDuration,
    onDismiss = onDismiss,
    maxLines = maxLines
)

@Composable
fun AppTopTextAndButtonMessage(
    modifier: Modifier = Modifier,
    text: String,
    textSize: TextUnit? = null,
    fontWeight: FontWeight = FontWeight.SemiBold,
    fontStyle: FontStyle = FontStyle.Normal,
    buttonText: String? = null,
    totalDuration: Duration? = null,
    onButtonClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    maxLines: Int = 1,
    loading: Boolean = false,
    subtext: String? = null
) {

    // Dismisses the message automatically once the given duration has passed
    totalDuration?.let {
        // This throws IllegalArgumentException during composition when a duration is given without
        // a callback. The check runs before any layout is emitted.
        requireNotNull(onDismiss) { "onDismiss can't be null when totalDuration is set" }
        // Keying on Unit starts the timer once, when the message enters composition. A new
        // totalDuration passed on recomposition does not restart it. If the message leaves
        // composition first, the delay is cancelled and onDismiss is never called.
        LaunchedEffect(key1 = Unit) {
            delay(it)
            onDismiss()
        }
    }

    // animateContentSize smooths the height change when children such as the subtext or button
    // appear or disappear between recompositions.
    Column(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            FMXTheme.dimensions.spacing.medium,
            Alignment.Top
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner is drawn above the text because it is the first child of the column.
        if (loading)
            CircularProgressIndicator(
                modifier = Modifier.size(currentDimensions().sizes().progressIndicator()),
                color = Color.White
            )
        // A non-null textSize gives a fixed-size Text in the primary colour that ends in an
        // ellipsis past maxLines. A null textSize falls through to ScalingText, which uses the
        // theme's message size and the surrounding LocalContentColor instead.
        textSize?.let {
            Text(
                text = text,
                color = FMXTheme.colors.textPrimary,
                fontSize = it,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
        } ?: kotlin.run {
            ScalingText(
                text = text,
                fontSize = currentDimensions().fontSizes().message(),
                color = ContentColor.current,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center,
                maxLines = maxLines,
            )
        }
        // The subtext keeps the caller's fontStyle but always uses Medium weight and a single
        // line, whatever fontWeight and maxLines are.
        subtext?.let {
            Text(
                text = subtext,
                color = Color(0xFF_CBCFD2),
                fontSize = currentDimensions().fontSizes().subtext(),
                fontStyle = fontStyle,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        // Both values are needed. A button label without a click handler, or a handler without a
        // label, is silently dropped.
        if (buttonText != null && onButtonClick != null)
            Button(
                onClick = onButtonClick,
                modifier = Modifier,
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.textButtonColors(
                    containerColor = colorResource(id = R.color.fm_white).copy(alpha = 0.3f),
                    contentColor = colorResource(id = R.color.fm_white)
                ),
                contentPadding = PaddingValues(
                    horizontal = currentDimensions().spacing().buttonPadding(),
                    vertical = 0.dp
                )
            ) {
                Text(
                    text = buttonText,
                )
            }
    }
}

/**
 * The dash icon sits at the start of a row with the notification text after it. Both use the
 * primary text colour, and the text is cut off with an ellipsis after maxLines, two by default.
 */
@Composable
fun DeviceNotificationMessage(
    text: String,
    maxLines: Int = 2,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_dash_small_alt),
            contentDescription = "dashIcon",
            tint = FMXTheme.colors.textPrimary
        )

        Text(
            text = text,
            color = FMXTheme.colors.textPrimary,
            fontSize = currentDimensions().fontSizes().notification(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}

@Composable
fun AppTopHopHopGasEropMessage(
    modifier: Modifier = Modifier,
    speed: Int,
    totalDuration: Duration,
    switchToMaxSpeedDuration: Duration,
    onDismiss: () -> Unit,
    style: TopContentStyle = TopContentStyle.LargeTopContentStyle,
    initiallyVisible: Boolean = false
) {
    // Equal durations are allowed. For example, with totalDuration 5s and switchToMaxSpeedDuration
    // 2s, the time text shows for 2s, the speed sign for 3s, and then onDismiss runs. Reversed
    // values throw IllegalArgumentException.
    require(totalDuration >= switchToMaxSpeedDuration) {
        "totalDuration can't be lower then the switchToMaxSpeedDuration"
    }
    // This is remembered so that the switch survives recomposition. When initiallyVisible is true,
    // the speed sign shows from the start and the second effect only sets the flag to true again.
    var visible by remember { mutableStateOf(initiallyVisible) }
    // The two Unit-keyed effects run concurrently and both start at first composition. Both
    // durations are therefore measured from the same moment, not one after the other.
    LaunchedEffect(key1 = Unit) {
        delay(totalDuration)
        onDismiss()
    }
    // Switches from the time text to the speed sign after the given delay
    LaunchedEffect(key1 = Unit) {
        delay(switchToMaxSpeedDuration)
        visible = true
    }
    Row(
        modifier = modifier.animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(
            space = style.padding(),
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The visible branch shows the speed sign and the localised label sized by
        // style.fontSize(). The other branch shows the time text built from a fixed argument and
        // sized by style.lineHeight(). Both texts use the same italic bold styling and horizontal
        // text padding.
        if (visible) {
            speedSign(speed = speed, style = style.style())
            Text(
                text = stringResourceLocale(id = R.string.hop_hop_gas),
                modifier = Modifier.padding(
                    horizontal = FMXTheme.dimensions.spacing().textPadding(),
                    vertical = 0.dp
                ),
                color = FMXTheme.colors.appTop().text(),
                fontSize = style.fontSize(),
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        } else
            Text(
                text = stringResourceLocale(id = R.string.it_is_x_hours, "19:00"),
                modifier = Modifier.padding(
                    horizontal = FMXTheme.dimensions.spacing().textPadding(),
                    vertical = 0.dp
                ),
                color = FMXTheme.colors.appTop().text(),
                fontSize = style.lineHeight(),
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
    }
}
