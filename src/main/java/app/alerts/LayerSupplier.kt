/*
 * Returns one of three unrelated results depending on kind, casting owner to the type that kind
 * expects. Kind 0 builds a translucent green fill layer for the positive-geohash source. Kind 1
 * returns the fragment's activity. Any other kind adjusts a ScrollableDialog's spacing and returns
 * Unit. An owner of the wrong type for its kind fails with a ClassCastException.
 */
package app.alerts

import androidx.constraintlayout.widget.ConstraintLayout
import dialogs.ScrollableDialog
import nl.talririx.controllers.activities.solvotix.SolvotixActivity
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.PropertyFactory
import rge.tech.usuarios.R
import app.flow.contracts.SolvotixFragment
import app.core.coroutines.dpToPixels
import utils.updateVisibility

class LayerSupplier(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val controller = owner as PositiveGeoHashController
                // The layer reads from whatever source is registered in the style under
                // "positive_geohash_source".
                val layer = FillLayer("positive_geohash_layer", "positive_geohash_source")
                // Fill and outline share one color; an opacity of 0.2 lets the map show through
                // the filled cells.
                return layer.withProperties(
                    PropertyFactory.fillColor(controller.context.getColor(R.color.vri_green)),
                    PropertyFactory.fillOutlineColor(controller.context.getColor(R.color.vri_green)),
                    PropertyFactory.fillOpacity(0.2f)
                )
            }
            1 -> {
                // Kind 1 returns null when the hosting activity is not an SolvotixActivity.
                val activity = (owner as SolvotixFragment).activity
                return activity as? SolvotixActivity
            }
            else -> {
                val dialog = owner as ScrollableDialog
                // A spacing in dp, converted to pixels at each use.
                val margin = 16
                // Content taller than its container: add spacing and show the divider
                if (dialog.binding.content.measuredHeight > dialog.binding.scrollContainer.measuredHeight) {
                    val header = dialog.binding.header
                    val headerParams = header.layoutParams as ConstraintLayout.LayoutParams
                    headerParams.topMargin = margin.dpToPixels()
                    header.layoutParams = headerParams
                    dialog.binding.footer.setPadding(0, 0, 0, margin.dpToPixels())
                    dialog.binding.content.setPadding(0, 0, 0, margin.dpToPixels())
                    // The title margin is added only in non-compact dialogs; header, footer,
                    // content and body are adjusted in both modes.
                    if (!dialog.config.compact) {
                        val title = dialog.binding.title
                        val titleParams = title.layoutParams as ConstraintLayout.LayoutParams
                        titleParams.topMargin = margin.dpToPixels()
                        title.layoutParams = titleParams
                    }
                    val body = dialog.binding.body
                    val bodyParams = body.layoutParams as ConstraintLayout.LayoutParams
                    bodyParams.topMargin = margin.dpToPixels()
                    body.layoutParams = bodyParams
                    dialog.binding.divider.updateVisibility(true, false)
                }
                // Unit is returned whether or not the spacing was changed.
                return Unit
            }
        }
    }
}
