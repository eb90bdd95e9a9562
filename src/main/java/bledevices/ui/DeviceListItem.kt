/*
 * Renders one row of a lazy list of report types. It reads the type at the given index from items
 * and draws it with GalsaFenItem, marked selected when it equals selectedType. A divider follows
 * every entry except the last index of types. The click handler is a ReportTypeClickAction kept in
 * the composer's remembered slot.
 */
package bledevices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes
import theme2.LocalFmxColors

class DeviceListItem(
    private val items: Array<Any?>,
    private val selectedType: DeviceReportTypes,
    private val state: DeviceGalsaFenViewModel.ViewState,
    private val viewModel: DeviceGalsaFenViewModel,
    private val onItemClick: () -> Unit,
    private val types: Array<DeviceReportTypes>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skips the item when neither the scope nor the index changed.
        var dirty = changed
        // Only when the bits in mask 6 of changed are empty does it ask the composer about scope,
        // recording 4 if it changed or 2 if not.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // With changed = 0 and both inputs unchanged, dirty becomes 2 or 16 = 18, and 18 and 0x93
        // is 18, not 146, so the first argument is true. It equals 146 only when bit 0x80 of
        // changed is also set.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // items must hold a DeviceReportTypes at index, or this cast throws.
            val currentType = items[index] as DeviceReportTypes
            composer.startReplaceGroup(-1219969798)
            val colors = composer.consume(LocalFmxColors)
            val backgroundModifier = Modifier.background(colors.background.neutral.primary)
            val isSelected = currentType == selectedType
            val invalid = composer.changed(state) or
                composer.changedInstance(viewModel) or
                composer.changed(currentType.ordinal) or
                composer.changed(onItemClick)
            var onClick = composer.rememberedValue()
            // The handler is rebuilt on the first pass, when the slot is Empty, or when state,
            // viewModel, the type's ordinal or onItemClick changed.
            if (invalid || onClick === Composer.Empty) {
                onClick = ReportTypeClickAction(state, viewModel, currentType, onItemClick)
                composer.updateRememberedValue(onClick)
            }
            GalsaFenItem(backgroundModifier, currentType, isSelected, onClick as ReportTypeClickAction)
            // The divider test uses the size of types, not of items.
            if (index < types.lastIndex) {
                composer.startReplaceGroup(-1219293255)
                val dividerColors = composer.consume(LocalFmxColors)
                Divider(color = dividerColors.background.neutral.primary)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1219200999)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
