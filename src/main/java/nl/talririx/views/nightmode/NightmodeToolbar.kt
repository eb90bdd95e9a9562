/*
 * Toolbar that switches its background, navigation icon, icon tint and title color between a day
 * set and a night set of values. The constructor reads both sets from styleable attributes, keeps
 * nightmodeBlack and nightmodeWhite defaults for the icon and title fallbacks, then applies the
 * mode cached in ReportCache so the first draw already matches. While attached to a window it
 * follows NightmodeBus and reapplies the chosen set on every emitted value, and detaching ends
 * that subscription.
 */
package nl.talririx.views.nightmode

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import app.di2.StyleableIds

class NightmodeToolbar(
  context: Context,
  attrs: AttributeSet?
) : Toolbar(context, attrs) {

  /**
   * Holds the NightmodeBus subscription made on attach; it is cleared on detach, so reattaching
   * does not leave a second live subscription.
   */
  private val subscriptions = SubscriptionManager()

  private var dayIconColor: Int
  private var nightIconColor: Int

  private var dayTitleFallbackColor: Int
  private var nightTitleFallbackColor: Int

  private var dayBackgroundColor: Int = 0
  private var dayTitleColor: Int = 0

  private var nightTitleColor: Int = 0
  private var nightBackgroundColor: Int = 0

  private var dayNavigationIcon: Drawable? = null
  private var nightNavigationIcon: Drawable? = null

  /**
   * The icon and title fallback colors get defaults before any attribute is read, so a toolbar
   * built with null attrs still has a black day value and a white night value.
   */
  init {
    // Set the fallback colors
    dayIconColor = ContextCompat.getColor(context, rge.tech.usuarios.R.color.nightmodeBlack)
    nightIconColor = ContextCompat.getColor(context, rge.tech.usuarios.R.color.nightmodeWhite)

    dayTitleFallbackColor = ContextCompat.getColor(context, rge.tech.usuarios.R.color.nightmodeBlack)
    nightTitleFallbackColor = ContextCompat.getColor(context, rge.tech.usuarios.R.color.nightmodeWhite)

    attrs?.let {
      val typedArray = context.theme.obtainStyledAttributes(
        attrs,
        StyleableIds.nightmodeToolbar,
        0, 0
      )

      try {

        // Colors left unset read as 0; for the title pair applyNightmode treats 0 as unset.
        dayBackgroundColor = typedArray.getColor(0, 0)
        dayTitleColor = typedArray.getColor(4, 0)
        nightTitleColor = typedArray.getColor(9, 0)
        nightBackgroundColor = typedArray.getColor(5, 0)
        dayIconColor = typedArray.getColor(
          1,
          ContextCompat.getColor(context, rge.tech.usuarios.R.color.nightmodeBlack)
        )
        nightIconColor =
          typedArray.getColor(6, ContextCompat.getColor(context, rge.tech.usuarios.R.color.nightmodeWhite))
        dayTitleFallbackColor =
          typedArray.getColor(3, ContextCompat.getColor(context, rge.tech.usuarios.R.color.nightmodeBlack))
        nightTitleFallbackColor =
          typedArray.getColor(8, ContextCompat.getColor(context, rge.tech.usuarios.R.color.nightmodeWhite))

        // Also set the navigation icons here
        dayNavigationIcon = typedArray.getDrawable(2)
        nightNavigationIcon = typedArray.getDrawable(7)

      } finally {
        // Recycled in finally so the TypedArray is released even when a read throws.
        typedArray.recycle()
      }
    }

    applyNightmode(ReportCache.isNightmode)
  }

  /**
   * Picks each value from the night or day set by the flag. The icon is replaced before it is
   * tinted, so the filter applies to the newly chosen drawable; a null icon for that mode removes
   * the icon and skips tinting. Title colors are used only when both are non-zero: with a day
   * title color set but no night one, both modes use the fallback colors instead.
   */
  fun applyNightmode(nightmode: Boolean) {

    /**
     * Background set here
     */

    setBackgroundColor(if (nightmode) nightBackgroundColor else dayBackgroundColor)

    /**
     * Set drawable navigation icon
     */
    navigationIcon = if (nightmode) nightNavigationIcon else dayNavigationIcon

    /**
     * Color the navigation icon
     */
    navigationIcon?.setColorFilter(
      if (nightmode) nightIconColor else dayIconColor,
      PorterDuff.Mode.SRC_ATOP
    )

    /**
     * Set the title color
     */
    if (dayTitleColor != 0 && nightTitleColor != 0)
      setTitleTextColor(if (nightmode) nightTitleColor else dayTitleColor)
    else
      setTitleTextColor(
        if (nightmode) nightTitleFallbackColor else dayTitleFallbackColor
      )

    // Requests a redraw so the new colors show at once.
    invalidate()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Skipped in the layout editor; each emitted Boolean goes straight to applyNightmode.
    if (!isInEditMode)
      NightmodeBus
              .getBusNightmodeActive()
              .subscribe(::applyNightmode)
          .apply(subscriptions::add)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    subscriptions.clear()
  }
}
