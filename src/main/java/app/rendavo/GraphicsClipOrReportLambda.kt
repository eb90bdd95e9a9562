/*
 * With mode 0, turns off clipping on the GraphicsLayerScope it receives; every other mode ignores
 * its argument.
 */
package app.rendavo

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsClipOrReportLambda(val mode: Int) : (Any) -> Unit
{
    override fun invoke(p1: Any)
    {
        when (mode) {
            // Mode 0 only works if the argument is a GraphicsLayerScope; otherwise the cast
            // throws.
            0 -> (p1 as GraphicsLayerScope).clip = false
            // Report callback does nothing
            else -> Unit
        }
    }
}
