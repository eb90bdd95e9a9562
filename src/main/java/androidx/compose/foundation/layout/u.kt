/*
 * Picks one of three behaviours by the integer a and runs it through the two-argument function
 * interface, so one class can serve as several different callbacks. The captured values sit in c
 * and b_4 and are cast back to concrete types on every call. Mode 0 hands an overflow state, a
 * content lambda, the composer and the change flags to ContextualFlowColumnOverflow.e and returns
 * its result. Mode 1 passes a picked alert signal to a three-argument action along with values
 * from a warnings UI state. Any other mode composes a notification-permission card with an enable
 * button and a close link.
 */
package androidx.compose.foundation.layout

import app.settings.alerts.ActionRunner
import app.settings.alerts.WrappedAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.z4_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import app.valsaza.ColorValsaZa
import theme3.AppTheme
import app.ui2.ThemeHelper
import settings.warnings.WarningsSettingsViewModel
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * The value of a must match what c and b_4 hold; a mismatch is not caught at construction and only
 * surfaces as a ClassCastException when invoke runs.
 */
class u(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val b_4: Function<*>,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a mode-1 instance with the UI state in c and the three-argument action in b_4, which
     * is the layout the mode-1 casts expect.
     */
    constructor(body: Function3<Any?, Any?, Any?, Any?>, captured: WarningsSettingsViewModel.BasicWarningUIState) : this(1, captured, body)

    /**
     * p0 and p1 change meaning with the mode: composer and change flags in mode 0, a Boolean and
     * an AlertSignalTypes value in mode 1. The default branch reads neither of them and calls
     * Column and remember, so it must run inside composition.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (a) {
            0 -> {
                val flowLayoutOverflowState = c as FlowLayoutOverflowState
                val content = b_4 as Function3<Any?, Any?, Any?, Any?>
                val composer = p0 as Composer
                val changed = p1 as Int
                return ContextualFlowColumnOverflow.e(flowLayoutOverflowState, content, composer, changed)
            }
            1 -> {
                val action = b_4 as Function3<Any?, Any?, Any?, Any?>
                val ctx = c as WarningsSettingsViewModel.BasicWarningUIState
                val enabled = p0 as Boolean
                val signal = p1 as AlertSignalTypes
                // The action gets the UI state's screenType first, then soundSignalCanBeLoud, then
                // the picked signal, and it must accept its arguments in that order.
                action.invoke(ctx.screenType, ctx.soundSignalCanBeLoud, signal)
                return Unit
            }
            else -> {
                // Both captures are no-argument callbacks. c drives the primary
                // enable-notifications button and b_4 runs when the close label is tapped.
                val onEnable = c as () -> Unit
                val action = b_4 as () -> Unit
                // The first padding comes before roundedClip and background, so that horizontal
                // spacing lies outside the dialog surface. The second padding comes after them and
                // insets the content inside the surface.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = ThemeUtils.spacing).roundedClip().background(AppTheme.colors.surfaceColors.dialogSurface.color)
                        .padding(
                            horizontal = FMXTheme.dimensions.radius.medium,
                            vertical = AppTheme.dimensions.spacing.dialogVertical,
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An 80 dp clipped box with the accent background centres the icon. The icon's
                    // own size comes from the theme and does not depend on the box size.
                    Box(
                        modifier = Modifier.size(80.dp).roundedClip()
                            .background(AppTheme.colors.accentColors.iconBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        val size = AppTheme.dimensions.iconSizes.dialogIcon
                        Icon(
                            imageVector = Icons.Default.Notifications,
                            contentDescription = "",
                            modifier = Modifier.size(size),
                            tint = ThemeHelper.currentTextColor,
                        )
                    }
                    val mod = Modifier.fillMaxWidth().wrapContentSize(
                        alignment = Alignment.Center,
                    )
                    val mod2 = mod.padding(
                        top = ThemeUtils.spacing,
                    )
                    Text(
                        text = stringResourceLocale(resourceId = rge.tech.usuarios.R.string.enable_notifications_desc),
                        modifier = mod2,
                        fontSize = FMXTheme.dimensions.fontSizes.regular,
                        fontWeight = FontWeight.W500,
                        color = ColorValsaZa.themeColorValue,
                        textAlign = TextAlign.Center,
                    )
                    val mod3 = Modifier.padding(
                        top = FMXTheme.dimensions.spacing.small,
                    )
                    // The semantics block built by z4_2(3) is wrapped in remember, so every
                    // recomposition reuses the same instance.
                    val semanticsProperties = remember { z4_2(3) }
                    val mod4 = mod3.semantics(
                        properties = semanticsProperties as SemanticsPropertyReceiver.() -> Unit,
                    ).align(Alignment.CenterHorizontally)
                    FilledButtonText(
                        modifier = mod4,
                        text = stringResourceLocale(resourceId = rge.tech.usuarios.R.string.enable_notifications),
                        roleColors = ButtonRole.Primary,
                        elevation = ButtonColors2.Filled,
                        onClick = remember(onEnable) {
                            // remember is keyed on onEnable, so a new ActionRunner is built only
                            // when that callback changes. Otherwise the button keeps the same
                            // click handler across recompositions.
                            ActionRunner(
                                action = onEnable,
                                runTimes = 0,
                            )
                        } as () -> Unit,
                    )
                    val mod5 = Modifier.padding(
                        top = ThemeUtils.spacing,
                    )
                    // The clip comes before clickable, so the touch feedback takes the circle
                    // shape. Padding applied after clickable stays inside the tappable area, which
                    // makes the hit target larger than the text.
                    val mod6 = mod5.clip(
                        shape = CircleShape,
                    )
                    // This is keyed on action in the same way as the button above, so
                    // WrappedAction is rebuilt only when the b_4 callback changes.
                    val mod7 = mod6.clickable(
                        onClick = remember(action) { WrappedAction(action) } as () -> Unit,
                    )
                    val padVal = FMXTheme.dimensions.spacing.medium
                    val mod8 = mod7.padding(
                        horizontal = AppTheme.dimensions.spacing.buttonHorizontal,
                        vertical = padVal,
                    )
                    Box(
                        modifier = mod8,
                        contentAlignment = Alignment.Center,
                    ) {
                        // The close label uses a fixed 22 sp size with a 33 sp line height, unlike
                        // the description text, which takes its size from FMXTheme.
                        Text(
                            text = stringResourceLocale(resourceId = rge.tech.usuarios.R.string.action_close),
                            modifier = Modifier,
                            color = AppTheme.colors.textColors.action,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 33.sp,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
