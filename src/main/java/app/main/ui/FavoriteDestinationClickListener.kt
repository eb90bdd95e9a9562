/*
 * Handles a click on a destination's favorite control and picks one of three actions. Home or work
 * destinations open the edit dialog, and favorites open the favorite options. Otherwise, when home
 * or work is still unset, it shows a popup that offers the missing home and work slots plus a
 * favorite entry. In every case the route overview sheet is hidden afterwards.
 */
package app.main.ui

import app.pricing.ViewAction
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.PagerScreenBinding
import app.databinding.RouteOverviewBinding
import databinding.ViewPopupFavoriteDestinationBinding
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import rge.tech.usuarios.R
import app.core.coroutines.ViewUtils
import app.core.coroutines.dpToPixels
import app.core.coroutines.dpToPx
import app.util3.ViewExtensions.getScreenY

class FavoriteDestinationClickListener(
    val destination: Destination?,
    val activity: MainActivity,
    val sheetHolder: RouteOverviewBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The first matching branch wins, so a destination that is both home/work and favorite
        // gets the edit dialog.
        when {
            destination?.isHomeOrWorkDestination == true -> DestinationEditDialog.showDestinationEditDialog(
                activity,
                activity.mainViewModel,
                destination
            )

            destination?.isFavorite == true -> activity.mainViewModel.openFavoriteOptions()
            // This branch is reached for a null destination or a non-favorite, non-home/work one,
            // and only while at least one of home or work is missing.
            activity.mainViewModel.homeDestination == null || activity.mainViewModel.workDestination == null -> {
                val hasHomeDestination = activity.mainViewModel.homeDestination != null
                val hasWorkDestination = activity.mainViewModel.workDestination != null

                // The view is inflated without a parent, so its size comes from the WRAP_CONTENT
                // values given to the PopupWindow below.
                val popupView = LayoutInflater.from(activity).inflate(
                    R.layout.view_popup_favorite_destination,
                    null,
                    false
                )
                // Each required child is looked up by ID; if any is absent this throws with the
                // resource name instead of failing later on a null view.
                val favoriteButton = ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.favoriteButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + popupView.resources.getResourceName(R.id.favoriteButton)
                    )
                val homeButton = ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.homeButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + popupView.resources.getResourceName(R.id.homeButton)
                    )
                val workButton = ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.workButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + popupView.resources.getResourceName(R.id.workButton)
                    )
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                val popupMenu = ViewPopupFavoriteDestinationBinding(
                    popupView as ConstraintLayout,
                    favoriteButton,
                    homeButton,
                    workButton
                )

                // The root starts at zero scale ahead of the ViewUtils.animateIn call at the end
                // of this branch.
                popupMenu.root.scaleX = 0.0f
                popupMenu.root.scaleY = 0.0f

                // The last argument makes the popup window focusable.
                val popupWindow = PopupWindow(
                    popupMenu.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )

                popupWindow.elevation = dpToPx(8)

                // Throws if the listener is invoked with a null view; the clicked view's screen Y
                // anchors the popup vertically.
                val y = getScreenY(v!!)

                // Every destination that is already set hides its row, so the popup moves down by that row's height
                popupWindow.showAtLocation(
                    (activity.binding as PagerScreenBinding).root, Gravity.NO_GRAVITY,
                    (dpToPixels(16)),
                    (y - dpToPixels(68 + 64) + (if (hasHomeDestination) dpToPixels(43) else 0)
                            + (if (hasWorkDestination) dpToPixels(43) else 0))
                )

                // Visibility is applied after the window is shown. The Y offset above already
                // assumes these hidden rows.
                popupMenu.homeButton.visibility =
                    if (!hasHomeDestination) View.VISIBLE else View.GONE
                popupMenu.homeButton.setOnClickListener(
                    HomeDestinationClickListener(
                        activity,
                        popupWindow
                    )
                )
                popupMenu.workButton.visibility =
                    if (!hasWorkDestination) View.VISIBLE else View.GONE
                // Each option button gets a listener that holds the same popupWindow, so the
                // listener can act on that window.
                popupMenu.workButton.setOnClickListener(
                    WorkDestinationClickListener(
                        0,
                        activity,
                        popupWindow
                    )
                )

                popupMenu.favoriteButton.setOnClickListener(
                    DismissPopupClickListener(
                        activity,
                        popupWindow
                    )
                )

                // Runs last, after sizes, visibility and listeners are in place.
                ViewUtils.animateIn(popupMenu.root, ViewAction(popupMenu, 1))
            }

            else -> activity.mainViewModel.openFavoriteOptions()
        }

        // Runs after every branch, including the popup one, so the sheet hides while the popup or
        // dialog appears.
        sheetHolder.sheet.hide()
    }
}
