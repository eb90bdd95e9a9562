/*
 * Shows the visible profiles from the vehicle profile store as a checkable list, and hands the
 * profiles on through the account's user when the view is detached. The constructor builds one
 * list item per visible profile and marks the current one as checked. It then gives the items to a
 * RecyclerView whose layout manager depends on whether the device is a tablet. Each item's click
 * callback makes its profile current in the store. All list setup happens once in init, so later
 * changes to the store are not reflected until the view is rebuilt.
 */
package nl.talririx.views.settings

import app.account2.AccountManager
import ui.list.adapters.ListItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.coroutines.getTruckSpeedDescription
import app.core.coroutines.getVehicleEmoji
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.managers.AnimationLinearLayoutManager
import nl.talririx.models.listitems.vehicleprofile.VehicleProfileListItem
import app.di2.StyleableIds
import rge.tech.usuarios.R
import app.progress.ContextUtils
import app.vehicle.VehicleProfileStore

class VehicleProfileMultiCheckLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Set once in init from getInstance; every item's click callback calls setCurrentProfile on
     * this instance.
     */
    val profileManager: VehicleProfileStore

    init {
        val listAdapter = ListItemAdapter()
        listAdapter.enableDecoration()
        val items = mutableListOf<VehicleProfileListItem>()

        profileManager = VehicleProfileStore.getInstance(context)
        val view = LayoutInflater.from(context).inflate(R.layout.view_vehicleprofile_list, this, false)
        addView(view)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.vehicleProfileRecylerView)
                ?: throw NullPointerException("Missing required view with ID: "
                        + view.resources.getResourceName(R.id.vehicleProfileRecylerView))

        val attributes = context.obtainStyledAttributes(
                attrs, StyleableIds.vehicleProfileMultiCheckLayout, 0, 0)

        try {
            attributes.getBoolean(0, true)
        } finally {
            attributes.recycle()
        }

        items.clear()
        // Profiles with visible false get no item, so the list can be shorter than the store's
        // profile list.
        for (p in profileManager.vehicleProfiles) {
            if (p.visible) {
                // Only truck profiles and electric cars are expandable, but a speed description is
                // computed for every profile. Checked compares vehicle types rather than profile
                // identity, so any visible profile sharing the current profile's type also shows
                // as checked.
                items.add(VehicleProfileListItem(
                        vehicleProfile = p,
                        profileIcon = p.getVehicleEmoji(),
                        expandable = p is TruckVehicleProfile || p.vehicleType == VehicleType.ELECTRIC_CAR,
                        expandableText = p.getTruckSpeedDescription(context),
                        checked = p.vehicleType == profileManager.currentProfile.vehicleType,
                        clicked = { profileManager.setCurrentProfile(p) }
                ))
            }
            listAdapter.setListItems(items)
            // Tablets get the animating vertical manager with decorations left on. Phones get a
            // horizontal manager with decorations turned off.
            if (ContextUtils.isTablet(context)) {
                recyclerView.run {
                    layoutManager = AnimationLinearLayoutManager(context)
                    adapter = listAdapter
                    overScrollMode = View.OVER_SCROLL_NEVER
                }
            } else {
                recyclerView.run {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // RecyclerView has no gravity property, so this resolves to the enclosing
                    // LinearLayout's gravity and centres this view's content.
                    gravity = Gravity.CENTER
                    listAdapter.isDecorationEnabled = false
                    adapter = listAdapter
                    overScrollMode = View.OVER_SCROLL_NEVER
                }

            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing is saved when user is null. Otherwise the user's vehicle profiles are saved on
        // every detach, whether or not the profile changed.
        AccountManager.getInstance(context).user?.setVehicleProfiles(context)
    }
}
