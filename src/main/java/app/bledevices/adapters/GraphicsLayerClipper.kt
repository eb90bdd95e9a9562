/*
 * Graphics layer block that disables clipping, so drawing may exceed bounds.
 */
package app.bledevices.adapters

import androidx.compose.ui.graphics.GraphicsLayerScope

private class GraphicsLayerClipper : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.clip = false
    }

}
