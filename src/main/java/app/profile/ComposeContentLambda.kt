package app.profile

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import dimens.FontSizes
import kotlin.jvm.functions.Function3
import labels.LabelVariant
import composables.texts.ProLabels.ProLabel
import nl.talririx.fmcore.data.enums.Gender
import language.stringResourceLocale as localizedString
import rge.tech.usuarios.R
import settings.SettingsNavigationViewModel
import theme3.AppTheme
import theme3.valueStyle
import theme3.FMXTheme
import theme3.spacedByTheme

/**
 * Composable content of several screens, selected by [tag]:
 * 0 shows the gender value of the profile, 1 draws a border around a text field
 * when a color is given, any other value shows the trailing value of a settings item.
 */
class ComposeContentLambda(
    private val captured: Any?,
    private val tag: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each tag casts captured and the three arguments to fixed types, so a captured value or
     * argument of the wrong type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
    ): Any? = when (tag) {
        // Tag 0 needs a State of the profile UiState and is invoked with a RowScope, Composer and
        // Int.
        0 -> {
            (genderValueContent(captured as State<ProfileViewModel.UiState>) as Function3<RowScope, Composer, Int, Unit>)
                .invoke(arg0 as RowScope, arg1 as Composer, arg2 as Int)
        }

        // Tag 1 needs a nullable Color and returns a Modifier instead of Unit.
        1 -> {
            (conditionalBorder(captured as Color?) as Function3<Modifier, Composer, Int, Modifier>)
                .invoke(arg0 as Modifier, arg1 as Composer, arg2 as Int)
        }

        else -> {
            (settingsValueContent(captured as SettingsNavigationViewModel.TrailingValue) as Function3<RowScope, Composer, Int, Unit>)
                .invoke(arg0 as RowScope, arg1 as Composer, arg2 as Int)
        }
    }
}

/**
 * Weight 1f lets the value take the row's remaining width, with the text pushed to the end.
 */
private fun genderValueContent(state: State<ProfileViewModel.UiState>): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // A gender value of zero or less means the field was never filled in.
        if (state.value.gender <= 0) {
            // Placeholder text for an unset gender, styled as a placeholder rather than a value.
            Text(
                text = localizedString(R.string.profile_settings_empty_field),
                modifier = Modifier
                    .semantics(properties = remember { EmptyFieldSemantics(0) })
                    .padding(end = FMXTheme.dimensions.spacing.medium)
                    .fillMaxWidth()
                    .alignByBaseline(),
                color = AppTheme.colors.text.placeholder,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.valueStyle,
            )
        } else {
            // Only reached for gender values above zero, so fromValue never sees the unset case.
            Text(
                text = localizedString(Gender.fromValue(state.value.gender).stringRes),
                modifier = Modifier
                    .semantics(properties = remember { GenderSemantics(0) })
                    .padding(end = FMXTheme.dimensions.spacing.medium)
                    .fillMaxWidth()
                    .alignByBaseline(),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.valueStyle,
            )
        }
    }
}

/**
 * A null color returns the receiver unchanged, so no border is drawn.
 */
private fun conditionalBorder(color: Color?): @Composable Modifier.() -> Modifier = {
    color?.let {
        // The border uses the text field corner radius so its outline follows the field's shape.
        border(2.dp, it, RoundedCornerShape(LocalDimensions.current.cornerRadius.textField))
    } ?: this
}

/**
 * fill = false lets the row be narrower than its weight-2 share when the value is short.
 */
private fun settingsValueContent(item: SettingsNavigationViewModel.TrailingValue): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.weight(2f, fill = false),
        horizontalArrangement = spacedByTheme(Arrangement),
    ) {
        // Unavailable items show the Pro label in place of the value text.
        if (item.isAvailable) {
            Text(
                text = item.text,
                modifier = Modifier.weight(1f).alignByBaseline(),
                color = FMXTheme.colors.textSecondary,
                fontSize = FontSizes.valueText(),
                textAlign = TextAlign.End,
                lineHeight = 19.36.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        } else {
            // The Box takes the weight the text would have had, and the label sits at its bottom
            // end.
            Box(modifier = Modifier.weight(1f)) {
                ProLabel(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(horizontal = FMXTheme.dimensions.spacing.medium),
                    LabelVariant.Default(LabelVariant.Default.Size.Small),
                )
            }
        }
    }
}
