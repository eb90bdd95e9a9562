package nl.talririx.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.ui3.ToolbarMenuClickListener as ToolbarClickListener
import app.ui3.ToolbarMenuClickListener
import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import pairing.PairingScanClickListener
import rge.tech.usuarios.R

/**
 * Custom toolbar that shows menu items as icons on the left and right side of the title.
 */
open class NightmodeToolbar(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
  private val titleView: NightmodeTextView

  var leftMenu: MenuBuilder? = null
  var rightMenu: MenuBuilder? = null

  val leftItemViews: HashMap<Int, View> = HashMap()
  val rightItemViews: HashMap<Int, View> = HashMap()

  val leftIconsContainer: LinearLayout
  val rightIconsContainer: LinearLayout

  var activity: Activity? = null
  var menuInflater: MenuInflater? = null

  val iconSize: Int

  var tripDetailFragment: TalveRaTripDetailFragment? = null

  init {
    // With this view as root, the layout is attached to the toolbar and the returned view is the
    // toolbar itself.
    val inflatedView = View.inflate(context, R.layout.toolbar_custom, this)
    val rootView = inflatedView.findViewById<NightmodeConstraintLayout>(R.id.customToolbarViewGroup)
    titleView = inflatedView.findViewById(R.id.customToolbarTitle)
    leftIconsContainer = inflatedView.findViewById(R.id.customToolbarIconsLeft)
    rightIconsContainer = inflatedView.findViewById(R.id.customToolbarIconsRight)
    // activity and menuInflater are only set for an Activity context; otherwise inflateMenu does
    // nothing.
    if (context is Activity) {
      activity = context
      menuInflater = activity!!.menuInflater
    }
    // Icons are square, one toolbar height per side.
    iconSize = resources.getDimension(R.dimen.default_toolbar_height).toInt()
  }

  /**
   * Set click listeners on the menu items in the toolbar.
   */
  fun setMenuListeners(isLeft: Boolean) {
    // Only set the listeners when a trip detail fragment is attached.
    if(tripDetailFragment != null) {
      // Only items with a view in that side's map get a listener.
      val menu = if (isLeft) leftMenu else rightMenu
      menu?.apply {
        for (menuItemIndex in 0 until size()) {
          val menuItem = getItem(menuItemIndex)

          val id = if(isLeft) leftItemViews.get(menuItem.itemId) else rightItemViews.get(menuItem.itemId)

          id?.setOnClickListener(ToolbarMenuClickListener(this@NightmodeToolbar, menuItem))
        }
      }
    }
  }

  /**
   * Set up new menu buttons on all states.
   */
  fun inflateMenu(@MenuRes menuRes: Int, isLeft: Boolean) {

    activity?.let { activity ->
      menuInflater?.let { menuInflater ->

        // Choose the left or right layout as target.
        val iconsContainer: LinearLayout = if(isLeft) leftIconsContainer else rightIconsContainer

        // iconsMap is the same map as the side's field. It is cleared below together with the
        // container and old menu, so icons from an earlier inflate do not remain.
        val iconsMap = if(isLeft) leftItemViews else rightItemViews

        // Clear all the icons in container.
        if(isLeft) {
          leftIconsContainer.removeAllViews()
          leftMenu?.clear()
          leftItemViews.clear()
        } else {
          rightIconsContainer.removeAllViews()
          rightMenu?.clear()
          rightItemViews.clear()
        }

        // Inflate the passed menu in the builder and obtain it.
        val menuBuilder = MenuBuilder(context)
        if(isLeft) leftMenu = menuBuilder else rightMenu = menuBuilder
        menuInflater.inflate(menuRes, menuBuilder)

        // Construct the icons.
        for (i in 0 until menuBuilder.size()) {
          // Obtain the menuItem from the menu.
          val menuItem = menuBuilder.getItem(i)

          // Create the icon view.
          val imageView = ImageViewWithHoverModeAlpha(context, null)

          // Apply layout params.
          imageView.setLayoutParams(LinearLayout.LayoutParams(iconSize, iconSize))

          // Set the proper icon from the menuitem.
          imageView.setImageDrawable(menuItem.icon)
          imageView.scaleType = ImageView.ScaleType.CENTER

          // Colors are applied after each assignment; only the second call sees both the dark and
          // the light color.
          imageView.dayTint = ContextCompat.getColor(imageView.context, R.color.nightmodeBlack)
          imageView.applyNightMode(ReportCache.isReported)
          imageView.nightTint = ContextCompat.getColor(imageView.context, R.color.nightmodeWhite)
          imageView.applyNightMode(ReportCache.isReported)

          // The listener type depends on tripDetailFragment at inflate time, so it must be set
          // before inflating.
          if(tripDetailFragment != null) {
            // Set click listener to connect with the menuItem.
            imageView.setOnClickListener(ToolbarClickListener(this, menuItem))
          } else {
            imageView.setOnClickListener(PairingScanClickListener(1, this, menuItem))
          }

          // Add the icon to the list so we can pair the click events later on.
          if(isLeft) {
            // Left icons are added in menu order. Right icons are added later from the HashMap, so
            // their order follows HashMap iteration, not menu order.
            iconsMap.put(menuItem.itemId, imageView)
            // Add the icon to the view.
            iconsContainer.addView(imageView)
          } else {
            // Do not add the icon to the view, but pair the ID.
            iconsMap.put(menuItem.itemId, imageView)
          }
        }

        if (!isLeft) {
          // Add the right side menu items from the map to the container.
            val iter = iconsMap.entries.iterator()
            while (iter.hasNext()) {
              val view = iter.next().value
              iconsContainer.addView(view)
            }
        }

        // Make room for the icons that are in the toolbar in the title view.
        val biggestSide = Math.max(leftItemViews.size, rightItemViews.size)
        // Both sides get the same margin, which keeps the title centred. With 3 left icons and
        // iconSize 48 px, both margins are 144 px.
        val maxSize = iconSize * biggestSide
        // The cast requires the title's parent in toolbar_custom to be a ConstraintLayout.
        val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = maxSize
        layoutParams.rightMargin = maxSize

        titleView.setLayoutParams(layoutParams)
       }
    }
  }
}
