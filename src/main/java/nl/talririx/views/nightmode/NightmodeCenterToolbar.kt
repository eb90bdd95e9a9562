/*
 * Extends CenteredToolbar with paired day and night values, read from XML, for the background,
 * title colour, navigation icon, navigation icon tint and the toolbar's icon tint. updateTheme
 * applies one set of these. It runs once at construction with ReportCache.isReported and again for
 * each NightmodeBus value while the view is attached. The navigation icon is tinted every time it
 * is set, so icons assigned from elsewhere also get the tint for the current flag.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.di2.StyleableIds
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.views.CenteredToolbar
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
open class NightmodeCenterToolbar(context: Context, attributeSet: AttributeSet?) :
    CenteredToolbar(context, attributeSet) {

    private val disposables = SubscriptionManager()

    private var dayIconTint: Int = ContextCompat.getColor(context, R.color.nightmodeBlack)
    private var nightIconTint: Int = ContextCompat.getColor(context, R.color.nightmodeWhite)

    private var dayTitleColor: Int = ContextCompat.getColor(context, R.color.nightmodeBlack)
    private var nightTitleColor: Int = ContextCompat.getColor(context, R.color.nightmodeWhite)

    private var dayTint: Int = ContextCompat.getColor(context, R.color.nightmodeBlack)
    private var nightTint: Int = ContextCompat.getColor(context, R.color.nightmodeWhite)

    /**
     * Both default to 0 when the attributes are absent and are passed straight to
     * setBackgroundColor.
     */
    private var dayBackgroundColor: Int = 0
    private var nightBackgroundColor: Int = 0

    /**
     * Null when no drawable attribute is given, in which case updateTheme clears the navigation
     * icon.
     */
    private var dayNavigationIcon: Drawable? = null
    private var nightNavigationIcon: Drawable? = null

    init {

            if (attributeSet != null) {
                val styledAttributes: TypedArray =
                    context.theme.obtainStyledAttributes(attributeSet, StyleableIds.attrGroup12, 0, 0)
                // Indices 0 to 4 of attrGroup12 hold day values and 5 to 9 the matching night
                // values. Each night index is its day index plus 5; for example, the title colour
                // is at 4 and 9.
                try {
                    // Background color
                    dayBackgroundColor = styledAttributes.getColor(1, 0)
                    nightBackgroundColor = styledAttributes.getColor(6, 0)

                    // Navigation icon tint
                    dayIconTint = styledAttributes.getColor(2, ContextCompat.getColor(context, R.color.nightmodeBlack))
                    nightIconTint = styledAttributes.getColor(7, ContextCompat.getColor(context, R.color.nightmodeWhite))

                    // Title color
                    dayTitleColor = styledAttributes.getColor(4, ContextCompat.getColor(context, R.color.nightmodeBlack))
                    nightTitleColor = styledAttributes.getColor(9, ContextCompat.getColor(context, R.color.nightmodeWhite))

                    // Icon view tint
                    dayTint = styledAttributes.getColor(0, ContextCompat.getColor(context, R.color.nightmodeBlack))
                    nightTint = styledAttributes.getColor(5, ContextCompat.getColor(context, R.color.nightmodeWhite))

                    // Navigation icon
                    dayNavigationIcon = styledAttributes.getDrawable(3)
                    nightNavigationIcon = styledAttributes.getDrawable(8)
                } finally {
                    styledAttributes.recycle()
                }
            }

            // Runs after all fields are read, so the first theme uses the XML values rather than
            // the defaults.
            updateTheme(ReportCache.isReported)
    }

    fun updateTheme(isNightmode: Boolean) {

            setBackgroundColor(if (isNightmode) nightBackgroundColor else dayBackgroundColor)

            // This goes through the overriding setNavigationIcon, which tints by
            // ReportCache.isReported; the filter on the next line then re-tints by the argument.
            // For example, with the flag false and isNightmode true, the icon is first tinted
            // dayIconTint and ends with nightIconTint.
            setNavigationIcon(if (isNightmode) nightNavigationIcon else dayNavigationIcon)

            navigationIcon?.setColorFilter(
                if (isNightmode) nightIconTint else dayIconTint,
                PorterDuff.Mode.SRC_ATOP
            )

            setTitleTextColor(if (isNightmode) nightTitleColor else dayTitleColor)

            // iconColor and iconView come from CenteredToolbar, and both get the same tint.
            iconColor = if (isNightmode) nightTint else dayTint
            iconView?.setColorFilter(if (isNightmode) nightTint else dayTint)

            invalidate()

    }

    /**
     * Final, so subclasses keep the subscribe-on-attach, clear-on-detach pairing. The layout
     * editor preview skips subscribing.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode)
            disposables.add(
                NightmodeBus.getBusNightmodeActive().subscribe { updateTheme(it) }
            )

    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()

    }

    /**
     * Any drawable, including one set by other code, gets the tint for the current
     * ReportCache.isReported flag. A null drawable passes through untinted.
     */
    final override fun setNavigationIcon(drawable: Drawable?) {
        drawable?.setColorFilter(
            if (ReportCache.isReported) nightIconTint else dayIconTint,
            PorterDuff.Mode.SRC_ATOP
        )
        super.setNavigationIcon(drawable)
    }
}
