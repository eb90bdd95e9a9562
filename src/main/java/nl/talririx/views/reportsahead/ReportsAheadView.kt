/*
 * Draws report markers on a View only while the reports-ahead feature is on, as DriveFeatures
 * decides. The view checks that state when it is attached and again whenever one of four
 * preference keys changes. When the state flips, it starts or stops the ReportsAheadViewController
 * and asks for a redraw. The controller asks for new frames through postInvalidate, and onDraw
 * passes it the canvas only while the flag is true. The view listens for preference changes only
 * between attach and detach.
 */
package nl.talririx.views.reportsahead

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceManager
import dagger.hilt.android.EntryPointAccessors
import di.components.SingletonComponentProvider
import app.guard.DriveFeatures
import app.reports.ReportsAheadViewController
import rge.tech.usuarios.R
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys

class ReportsAheadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : View(context, attrs, defStyleAttr), SharedPreferences.OnSharedPreferenceChangeListener {

    ////////////////////////////////////////////////////////////////////////////////////////
    ////
    ////    Private Properties
    ////
    ////////////////////////////////////////////////////////////////////////////////////////

    private val reportsAheadSettings: DriveFeatures = EntryPointAccessors.fromApplication(context, SingletonComponentProvider::class.java).provideComponent()
    /**
     * The callback lets the controller request a redraw from any thread, because postInvalidate
     * does not need the UI thread.
     */
    private val reportsAheadDrawer: ReportsAheadViewController = ReportsAheadViewController(context) { postInvalidate() }

    // Cache markerWidth in case of multiple usage; lazy to avoid computation when not needed
    private val markerWidth by lazy { resources.getDimensionPixelSize(R.dimen.routeViewReportsAheadMarkerWidth) }
    /**
     * Both dimensions are read from resources on the first draw and reused for every later frame.
     */
    private val markerOffset by lazy { resources.getDimensionPixelSize(R.dimen.routeViewReportsAheadViewOffset) }

    /**
     * Starts false, so a first attach with the feature on counts as a change and starts the
     * controller.
     */
    var reportsAheadEnabled = false

    init {
        // A View skips onDraw while this flag is set, so without this call the markers would never
        // be painted.
        setWillNotDraw(false)
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    ////
    ////    Public Methods
    ////    - android.view.View Overrides
    ////
    ////////////////////////////////////////////////////////////////////////////////////////

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered here and removed in onDetachedFromWindow, so a detached view receives no
        // preference callbacks.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
        val enabled = reportsAheadSettings.isReportsAheadEnabled(context)

        if (reportsAheadEnabled != enabled) {
            reportsAheadEnabled = enabled
            if (enabled) {
                reportsAheadDrawer.start()
            } else {
                reportsAheadDrawer.stop()
            }
            postInvalidate()
        }

        // Runs even when the flag was already true from an earlier attach, because
        // onDetachedFromWindow stopped the controller.
        if (reportsAheadEnabled) {
            reportsAheadDrawer.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
        // Stops the controller whether or not the feature was enabled.
        reportsAheadDrawer.stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if(reportsAheadEnabled) {
            // Passes the cached offset and marker width with the current height, so a resized view
            // is drawn at its new height on the next frame.
            reportsAheadDrawer.draw(canvas, markerOffset, height, markerWidth, 0)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Any other key is ignored. For these keys the combined setting is asked for again rather
        // than reading the changed value, so a change that leaves the result the same does
        // nothing.
        when (key) {
            PreferenceKeys.proSubscriptionActive.key,
            AppPreferences.reportsAheadToggle.key,
            AppPreferences.reportsAheadMode.key,
            PreferenceKeys.reportsAheadEnabled.key -> {
                val enabled = reportsAheadSettings.isReportsAheadEnabled(context)

                if (reportsAheadEnabled != enabled) {
                    reportsAheadEnabled = enabled
                    if (reportsAheadEnabled) {
                        reportsAheadDrawer.start()
                    } else {
                        reportsAheadDrawer.stop()
                    }
                    postInvalidate()
                }
            }
        }
    }

    private companion object {

        /**
         * Used as defStyleAttr when the two-argument constructor from JvmOverloads is called; 0
         * means no default style attribute.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
