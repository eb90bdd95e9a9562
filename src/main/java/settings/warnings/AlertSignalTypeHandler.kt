package settings.warnings

import android.content.Context
import androidx.compose.runtime.MutableState
import nl.talririx.fmcore.models.enums.AlertSignalTypes

/**
 * Converts a text value into an [AlertSignalTypes] value, stores it in [selectedType]
 * and passes it to [onChange], if set. Falls back to [AlertSignalTypes.SILENT] when the
 * text is blank.
 */
internal class AlertSignalTypeHandler(
        private val context: Context,
        private val onChange: ((Boolean, AlertSignalTypes) -> Unit)?,
        private val selectedType: MutableState<AlertSignalTypes>
                                    ) : (Boolean, String) -> Unit {
    /**
     * Blank text, including whitespace only, maps to SILENT without calling fromText.
     */
    override fun invoke(enabled: Boolean, text: String) {
        val newSelectedType = if (!text.isBlank())
            AlertSignalTypes.fromText(context, text)
        else AlertSignalTypes.SILENT
        // The state is updated before onChange runs, so the callback sees the new value.
        selectedType.value = newSelectedType
        onChange?.invoke(enabled, newSelectedType)
    }
}
