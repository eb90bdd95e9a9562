/*
 * Turns a style name into a MapLibreStyle, then launches a coroutine in the view model's scope
 * whose block is a SetSelectedMapStyleEffect for that style.
 */
package app.bottomsheet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.MapLibreStyle

class MapStyleSelectionEffect(private val viewModel: MapStyleViewModel, private val styleName: String) {
    fun apply() {
        val newStyle = MapLibreStyle.fromName(styleName)
        viewModel.viewModelScope.launch(
            block = SetSelectedMapStyleEffect(viewModel = viewModel, newStyle = newStyle)
        )
    }
}
