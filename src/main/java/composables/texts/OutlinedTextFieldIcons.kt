/*
 * Picks at most one trailing icon for an outlined text field by testing conditions in priority
 * order. A warning image comes first. Next is a check image when isTextEmpty is true and the
 * password flag is false. Last, when that flag is true, a clickable circular icon either flips
 * passwordVisible (for InputType.PASSWORD) or calls clearText with an empty string. Both state
 * holders belong to the caller, and reading their values here makes the icon recompose when they
 * change; if no condition holds, nothing is drawn.
 */
package composables.texts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import fuel.ui.DimensionModifiers
import rge.tech.usuarios.R
import theme3.AppTheme
import theme3.FMXTheme

/* ----------------------------------------------------------------------------------------
   ICONOS
---------------------------------------------------------------------------------------- */
@Composable
fun OutlinedTextFieldIcons(
    showWarning: Boolean,
    isTextEmpty: Boolean,
    fieldType: InputType,
    clearText: (String) -> Unit,
    isPasswordFieldAndNotEmpty: State<Boolean>,
    passwordVisible: MutableState<Boolean>
) {
    // The when takes the first true branch, so order sets priority: with showWarning true and the
    // password flag true, only the warning is shown.
    when {
        showWarning -> {
            Image(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = null,
                modifier = DimensionModifiers.sizeModifier(FMXTheme.dimensions, Modifier),
                colorFilter = ColorFilter.tint(FMXTheme.colors.j().b().a())
            )
        }

        // Testing the flag here leaves a true flag to the next branch: with isTextEmpty true and
        // the flag true, the clickable icon wins over the check.
        isTextEmpty && !isPasswordFieldAndNotEmpty.value -> {
            Image(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = DimensionModifiers.sizeModifier(FMXTheme.dimensions, Modifier),
                colorFilter = ColorFilter.tint(FMXTheme.colors.a().a().a())
            )
        }

        // Reached only when showWarning is false; if the flag is also false at this point, no icon
        // is emitted at all.
        isPasswordFieldAndNotEmpty.value -> {
            // fieldType alone decides the click action, toggling visibility for PASSWORD and
            // clearing the text for every other type.
            if (fieldType == InputType.PASSWORD) {
                // The drawable mirrors the current state: visibility_off while the text is shown,
                // visibility while it is hidden. The size, clip and clickable order keeps both the
                // touch area and the bounded ripple inside the circle.
                Icon(
                    painter = painterResource(
                        if (passwordVisible.value) R.drawable.ic_visibility_off else R.drawable.ic_visibility
                    ),
                    contentDescription = "Clear",
                    modifier = Modifier
                        .size(AppTheme.dimensions.d().c())
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                radius = AppTheme.dimensions.d().c(),
                                color = Color.LightGray.copy(alpha = 0.8f)
                            )
                        ) {
                            // Writing the MutableState recomposes every reader, which swaps this
                            // drawable on the next frame.
                            passwordVisible.value = !passwordVisible.value
                        },
                    tint = FMXTheme.colors.textPrimary
                )
            } else {
                // Uses the same size, clip and ripple setup as the toggle, so both actions look
                // and respond alike.
                Icon(
                    painter = painterResource(R.drawable.ic_cancel),
                    contentDescription = "Clear",
                    modifier = Modifier
                        .size(AppTheme.dimensions.d().c())
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                radius = AppTheme.dimensions.d().c(),
                                color = Color.LightGray.copy(alpha = 0.8f)
                            )
                        ) {
                            // Passing an empty string hands the caller the cleared value; the
                            // caller applies it to its own text state.
                            clearText("")
                        },
                    tint = FMXTheme.colors.textPrimary
                )
            }
        }
    }
}
