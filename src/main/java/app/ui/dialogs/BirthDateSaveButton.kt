/*
 * Renders a Save label, styled like the cancel button, whose tap runs a DateStoreAction built from
 * the view model and the given date.
 */
package app.ui.dialogs

import androidx.compose.foundation.clickable
import theme3.FMXTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose3.ThemeUtils
import app.ui.typography.TextSizes
import language.stringResourceLocale
import rge.tech.usuarios.R
import java.util.Date

/**
 * The action is remembered with both state and date as keys. A new date therefore yields a new
 * action, and a tap stores the date currently passed rather than the first one captured.
 */
@Composable
internal fun BirthDateSaveButton(modifier: Modifier, state: EditBirthDateViewModel, date: Date?) {
    Text(
        text = stringResourceLocale(R.string.action_save),
        modifier = modifier.padding(bottom = ThemeUtils.spacing, end = ThemeUtils.spacing)
            .clickable(onClick = remember(state, date) { DateStoreAction(state, date) }),
        color = FMXTheme.colors.palette.accent.primary,
        fontSize = TextSizes.button,
        fontWeight = FontWeight.W500,
    )
}
