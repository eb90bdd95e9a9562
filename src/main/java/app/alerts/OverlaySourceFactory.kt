/*
 * Acts as a no-argument function that works in one of two modes, chosen by the constructor. Built
 * from a map overlay, each call returns a new empty GeoJSON source whose id is the overlay id plus
 * "-symbol-left-source". Built from a view, each call instead shows a dialog for every achievement
 * that is achieved but whose popup has not been shown, and returns Unit.
 */
package app.alerts

import android.view.View
import app.achievements.AchievementNotifier
import app.dialog.AchievementDialog
import nl.talririx.controllers.fragments.achievements.AchievementFragment
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

class OverlaySourceFactory private constructor(
    val overlay: BaseMapOverlay?,
    val context: View?
) : () -> Any {

    constructor(overlay: BaseMapOverlay) : this(overlay = overlay, context = null)

    // The fragment is accepted but not kept
    constructor(context: View, albums: AchievementFragment) : this(overlay = null, context = context)

    override fun invoke(): Any = if (overlay != null) {
        GeoJsonSource(
            "${overlay.getOverlayId()}-symbol-left-source",
            FeatureCollection.fromFeatures(emptyList<Feature>())
        )
    } else {
        // The view constructor always supplies a non-null view whenever overlay is null, so this
        // assertion holds for both public constructors.
        val viewContext = context!!.context
        AchievementNotifier.FACTORY.getInstance(viewContext).achievements.filter {
            it.isAchieved(viewContext) && it.isPopUpShown(viewContext).not()
        }.forEach { achievement ->
            AchievementDialog(viewContext, achievement).show()
        }
    }
}
