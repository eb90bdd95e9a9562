/*
 * Shows a details panel for one parking entry taken from intent extras, and hands a navigation
 * destination back to the caller. onCreate reads the extras and gives the close menu its action
 * views. inflateBinding builds the view binding, throwing with the name of the first required view
 * it cannot find. onResume refills the whole panel on every resume: a vehicle-fit warning, free
 * spaces, address, rates, opening-hour rows built by addInfoRow, dimensions and dividers, a
 * fallback Destination, and a monitoring event when a last location is cached. The qualaLin and
 * destination fields are shared across these steps, and the navigate button returns destination
 * under the same "mDestination" key onCreate reads it from.
 */
package nl.talririx.controllers.activities.qualaLin

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.trackEvent
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvent
import com.google.android.material.appbar.AppBarLayout
import android.content.Intent
import app.core.coroutines.launchInScope
import app.databinding.AppBarBinding
import app.databinding.DetailsPanelBinding
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import app.qualalin.listeners.QualaLinHideClickListener
import app.qualalin.listeners.QualaLinSettingsButtonListener
import app.qualalin.listeners.QualaLinSettingsClickListener
import app.config2.LocationCache
import app.menu.qualalin.MenuItemClickListener
import app.menu.qualalin.StabilityMarker
import app.cits4.SendMonitoringCoroutine
import nl.talririx.controllers.activities.base.BaseViewBindingActivity
import nl.talririx.fmcore.models.data.cits.QualaLin
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R
import app.settings5.AppPreferences
import uiutils.Dimens as DimensionUtils

class QualaLinActivity : BaseViewBindingActivity<DetailsPanelBinding>() {

    @JvmField
    val helper = StabilityMarker()

    /**
     * Source of all parking content shown in onResume; when null, onResume shows the warning row,
     * an empty name and address, and the unknown-free-spaces text, and skips every optional row.
     */
    @JvmField
    var qualaLin: QualaLin? = null

    /**
     * Returned to the caller by the navigate button. When no extra supplies it, the first onResume
     * builds one, and later resumes keep it because they only build when it is still null.
     */
    @JvmField
    var destination: Destination? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras may be absent. qualaLin then stays null, and destination is rebuilt in
        // onResume.
        qualaLin = intent.getParcelableExtra<QualaLin>("mQualaLin")
        destination = intent.getParcelableExtra<Destination>("mDestination")

        val view = binding as DetailsPanelBinding
        val appBarBinding = view.includedHeader
        appBarBinding.titleText.text = getString(R.string.common_parking)

        // Inflate the close menu into the toolbar and give every item a custom action view
        val menu = appBarBinding.actionMenu.menu as MenuBuilder
        menuInflater.inflate(R.menu.menu_close, menu)

        // Each item gets its own inflated action view, so a tap on its image reaches
        // MenuItemClickListener together with that specific item.
        for (x in 0 until menu.size()) {
            val i = menu.getItem(x)
            // Inflated with a null parent, so no layout params come from a parent; the next lines
            // set a square size explicitly.
            val actionView = layoutInflater.inflate(R.layout.view_menu_item, null) as RelativeLayout
            val imageView = actionView.findViewById<ImageView>(R.id.imageView)

            // getDimension returns pixels as a float; toInt truncates, so 40.5 px becomes 40.
            val iconSize = resources.getDimension(R.dimen.action_bar_icon_size).toInt()
            actionView.layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)

            imageView.setImageDrawable(i.icon)
            imageView.setOnClickListener(MenuItemClickListener(this@QualaLinActivity, i))
            // Clears any long-click handler, so a long press on the icon does nothing.
            imageView.setOnLongClickListener(null)

            i.actionView = actionView
        }
    }

    /**
     * Looks up every required child in a fixed order. Before each lookup, id is set to that view's
     * ID, so when a lookup returns null, return@lookup leaves the block and the throw at the end
     * names exactly the view that was missing.
     */
    override fun inflateBinding(): DetailsPanelBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_cits_parking, null, false)
        var id = R.id.btnNavigate
        run lookup@{
            val btnNavigate = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@lookup
            id = R.id.btnVehicleSettings
            val btnVehicleSettings = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@lookup
            id = R.id.leftRightSpacingView
            val leftRightSpacingView = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.toolbarInclude
            val toolbarInclude = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            // The included toolbar root is cast directly; a root of another type fails here with a
            // ClassCastException rather than the missing-view message.
            val appBarLayout = toolbarInclude as AppBarLayout

            // A view missing inside the included toolbar is reported with the toolbar's resources
            var includeId = R.id.toolbar
            // Yields null as soon as one toolbar child is absent; the elvis operator then throws
            // with includeId, which still holds the ID of that child.
            val appBarBinding = run include@{
                if (ViewBindings.findChildViewById<Toolbar>(toolbarInclude, includeId) == null) return@include null
                includeId = R.id.toolbarActionLeft
                val toolbarActionLeft =
                    ViewBindings.findChildViewById<ActionMenuView>(toolbarInclude, includeId) ?: return@include null
                includeId = R.id.toolbarTitle
                val toolbarTitle =
                    ViewBindings.findChildViewById<TextView>(toolbarInclude, includeId) ?: return@include null
                AppBarBinding(appBarLayout, toolbarActionLeft, toolbarTitle)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + toolbarInclude.resources.getResourceName(includeId)
            )

            id = R.id.txtAddress
            val txtAddress = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@lookup
            id = R.id.txtErrorDialogClose
            val txtErrorDialogClose = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.txtErrorDialogEdit
            val txtErrorDialogEdit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.txtFreeParkingSpaces
            val txtFreeParkingSpaces = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@lookup
            id = R.id.txtOther1Left
            val txtOther1Left = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@lookup
            id = R.id.txtOther1Right
            val txtOther1Right = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@lookup
            id = R.id.txtOther2Left
            val txtOther2Left = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@lookup
            id = R.id.txtOther2Right
            val txtOther2Right = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@lookup
            id = R.id.txtParkingSubtitle
            val txtParkingSubtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.txtParkingTitle
            val txtParkingTitle = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@lookup
            id = R.id.txtRates
            val txtRates = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@lookup
            id = R.id.viewErrorDialog
            val viewErrorDialog = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.viewOpeningHours
            val viewOpeningHours = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.viewOpeningHoursContent
            val viewOpeningHoursContent = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.viewOpeningHoursShadow
            val viewOpeningHoursShadow = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.viewOther
            val viewOther = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.viewRates
            val viewRates = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.viewRatesShadow
            val viewRatesShadow = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup

            // Reached only when every lookup succeeded; the layout root itself must be a
            // NightmodeLinearLayout for this cast to pass.
            return DetailsPanelBinding(
                view as NightmodeLinearLayout,
                btnNavigate, btnVehicleSettings, leftRightSpacingView, appBarBinding, txtAddress,
                txtErrorDialogClose, txtErrorDialogEdit, txtFreeParkingSpaces, txtOther1Left, txtOther1Right,
                txtOther2Left, txtOther2Right, txtParkingSubtitle, txtParkingTitle, txtRates,
                viewErrorDialog, viewOpeningHours, viewOpeningHoursContent, viewOpeningHoursShadow,
                viewOther, viewRates, viewRatesShadow
            )
        }
        // Only reached through return@lookup, with id holding the ID of the first view that was
        // not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The close item finishes the activity, yet super is still called for every item, including
     * close, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.close) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        val view = binding as DetailsPanelBinding

        // A missing parking entry always counts as not satisfied; otherwise the flag starts true
        // and any failed check below clears it.
        var vehicleSatisfied = qualaLin != null
        if (qualaLin != null) {

            // Vehicle limits come from stored preferences with a default of 0, and a stored 0
            // never exceeds any parking limit.
            val maxHeight = AppPreferences.getIntPref(this, AppPreferences.MAX_HEIGHT_CM, 0)
            val maxWidth = AppPreferences.getIntPref(this, AppPreferences.MAX_WIDTH_CM, 0)
            val maxWeight = AppPreferences.getIntPref(this, AppPreferences.MAX_WEIGHT_KG, 0)

            qualaLin?.let {
                // A parking limit of 0 or less is treated as no limit and skipped. Example: limit
                // 210 cm, vehicle 220 cm, so 220 > 210 and the flag clears; a vehicle of exactly
                // 210 cm passes.
                if (it.maxHeightCm > 0 && maxHeight!! > it.maxHeightCm) {
                    vehicleSatisfied = false
                }
                if (it.maxWidthCm > 0 && maxWidth!! > it.maxWidthCm) {
                    vehicleSatisfied = false
                }
                if (it.maxWeightKg > 0 && maxWeight!! > it.maxWeightKg) {
                    vehicleSatisfied = false
                }

                // capacity is also used below as the free-space count, so 0 free spaces counts as
                // unsatisfied and shows the warning.
                if (it.capacity == 0) {
                    vehicleSatisfied = false
                }
            }
        }

        // Warn when the vehicle does not fit or the parking is full
        view.rowOne.visibility = if (vehicleSatisfied) View.GONE else View.VISIBLE

        val valueSix = view.valueSix
        valueSix.text = qualaLin?.name ?: ""

        val subtitleText = view.labelThree
        subtitleText.text = getString(R.string.common_off_street_parking)

        // -1 stands for no parking entry; a capacity that is itself -1 takes the same unknown-text
        // branch.
        val freeSpaces: Int = qualaLin?.capacity ?: -1
        val extraInfoText = view.valueOne

        if (freeSpaces != -1) {
            if (freeSpaces != 0) {
                extraInfoText.setOverrideTextColor(null)
                // The count is turned into a string before formatting, so a capacity of 12 fills
                // the placeholder with "12". The override color is reset first, in case an earlier
                // resume set the warning color.
                extraInfoText.text = String.format(getString(R.string.parking_x_free_spaces), freeSpaces.toString() + "")
            } else {
                extraInfoText.setOverrideTextColor(ContextCompat.getColor(this, R.color.warning_color))
                extraInfoText.text = getString(R.string.parking_no_free_spaces)
            }
        } else {
            extraInfoText.setOverrideTextColor(null)
            extraInfoText.text = getString(R.string.parking_unknown_free_spaces)
        }

        val addressValue = view.titleText
        val address = qualaLin?.address ?: ""
        // Text is still assigned when blank; only the visibility depends on it.
        addressValue.visibility = if (address.isNullOrBlank()) View.GONE else View.VISIBLE
        addressValue.text = qualaLin?.address ?: ""

        val ratesRow = view.rowFive
        val ratesValue = view.valueSeven
        val maxDimensionsRow = view.rowFour
        val maxHeightValue = view.valueThree
        val totalCapacityValue = view.valueFive
        val openingHoursRow = view.rowTwo
        // Removes the rows that addInfoRow added on the previous resume; without this, each resume
        // would append a duplicate set of opening-hour rows.
        view.rowThree.removeAllViews()

        // Rows, values and dividers are only ever made visible in this block, never hidden again
        // here, so a row shown on an earlier resume stays shown.
        qualaLin?.let {
            val pricingDescription = it.getPricingDescription(this)
            if (!pricingDescription.isNullOrBlank()) {
                ratesRow.visibility = View.VISIBLE
                ratesValue.text = pricingDescription
            }

            val openingHours = it.getLocalizedOpeningHours(this)
            if (openingHours.isNotEmpty()) {
                openingHoursRow.visibility = View.VISIBLE

                // One row per opening-hours entry in the map's iteration order, followed by a
                // final exit row: common_247 when exit is possible, otherwise common_unknown shown
                // grayed.
                for ((key, value) in openingHours) {
                    addInfoRow(key, value, false)
                }

                addInfoRow(getString(R.string.common_uitrijden),
                    if (it.isExitPossible) getString(R.string.common_247) else getString(R.string.common_unknown),
                    !it.isExitPossible)

            } else {
                // Without opening hours, the section still appears when exit is possible: entry
                // shows common_unknown grayed and exit shows common_247.
                if (it.isExitPossible) {
                    openingHoursRow.visibility = View.VISIBLE

                    addInfoRow(getString(R.string.common_inrijden), getString(R.string.common_unknown), true)
                    addInfoRow(getString(R.string.common_uitrijden), getString(R.string.common_247), false)
                }
            }

            // The dimensions row appears when either value is known, and whichever value is
            // missing shows common_unknown in the grayed color. Example: maxHeightM above 0 with
            // totalCapacity 0 shows the height plus the short meter unit, and unknown for
            // capacity.
            if (it.maxHeightM > 0 || it.totalCapacity > 0) {
                maxDimensionsRow.visibility = View.VISIBLE

                val maxHeightLabel = view.valueTwo
                maxHeightLabel.text = getString(R.string.parking_max_height)

                if (it.maxHeightM > 0) {
                    maxHeightValue.text = it.maxHeightM.toString() + getString(R.string.metrics_meter_short)
                } else {
                    maxHeightValue.setOverrideTextColor(ContextCompat.getColor(this, R.color.primaryTextColorGrayed))
                    maxHeightValue.text = getString(R.string.common_unknown)
                }

                val totalCapacityLabel = view.valueFour
                totalCapacityLabel.text = getString(R.string.common_parkings)

                if (it.totalCapacity > 0) {
                    totalCapacityValue.text = it.totalCapacity.toString() + ""
                } else {
                    totalCapacityValue.setOverrideTextColor(ContextCompat.getColor(this, R.color.primaryTextColorGrayed))
                    totalCapacityValue.text = getString(R.string.common_unknown)
                }
            }

            // Divider visibility is read from the row states set above, so these checks must stay
            // after the rows are filled. dividerThree needs opening hours or dimensions,
            // dividerTwo only dimensions, and dividerOne any of rates, opening hours or
            // dimensions.
            if (openingHoursRow.visibility == View.VISIBLE || maxDimensionsRow.visibility == View.VISIBLE) {
                view.dividerThree.visibility = View.VISIBLE
            }

            if (maxDimensionsRow.visibility == View.VISIBLE) {
                view.dividerTwo.visibility = View.VISIBLE
            }

            if (ratesRow.visibility == View.VISIBLE || openingHoursRow.visibility == View.VISIBLE || maxDimensionsRow.visibility == View.VISIBLE) {
                view.dividerOne.visibility = View.VISIBLE
            }
        }

        // Fallback destination built from the parking entry: its location only when one exists,
        // its name or an empty string, and destinationGroupEnum 0. The local val shadows the
        // field, so it is stored through this.destination.
        if (destination == null) {
            val destination = Destination()
            qualaLin?.location?.let { destination.setLocation(it) }

            val locationName = qualaLin?.name

            destination.locationName = if (locationName == null) "" else locationName

            destination.destinationGroupEnum = 0
            this.destination = destination
        }

        val useCase = UseCase.PARKING_DETAILS

        // Monitoring runs only when a last location is cached; without one, nothing is tracked or
        // sent on this resume.
        val location = LocationCache.lastLocation
        location?.let {
            // The parking id keeps the event identity stable across resumes; without a parking
            // entry, every resume gets a fresh random UUID.
            val alertUuid = qualaLin?.id ?: UUID.randomUUID().toString()

            // The event carries the parking location when known, otherwise the user's location,
            // while the alert below always carries the user's location and the parking's short
            // description.
            val alertLocation = qualaLin?.location ?: location
            val alertTime = System.currentTimeMillis()
            val footprintLocation = location
            val footprintTime = System.currentTimeMillis()
            val alert = MonitoringAlert(userLocation = footprintLocation, timestamp = footprintTime, description = qualaLin?.getShortDescription(this))
            val event = MonitoringEvent(alertUuid, alertLocation, alertTime)
            trackEvent(this, "gmp_ttme_status", mapOf("status" to "function called"))

            val sendMonitoringCoroutine = SendMonitoringCoroutine(this, useCase, event, alert)
            // Sent on Dispatchers.Default, so the monitoring call stays off the main thread. A new
            // send is launched on every resume that has a cached location.
            launchInScope(Dispatchers.Default, sendMonitoringCoroutine)
        }

        // Click listeners are reassigned on each resume; each one replaces the previous instance
        // rather than adding a second one.
        val moreOptions = view.labelTwo
        moreOptions.setOnClickListener(QualaLinSettingsClickListener(this))

        val hideInfoButton = view.labelOne
        hideInfoButton.setOnClickListener(QualaLinHideClickListener(view))

        val actionButton = view.secondButton
        actionButton.setOnClickListener(QualaLinSettingsButtonListener(this))

        val navigateButton = view.firstButton
        // destination is read when the click happens, so it returns the fallback built above when
        // no extra was passed. RESULT_OK is set before finish so the caller receives it.
        navigateButton.setOnClickListener { setResult(RESULT_OK, Intent().putExtra("mDestination", destination)); finish() }
    }

    /**
     * Appends one key/value line to rowThree. The caller is responsible for clearing rowThree
     * first, as onResume does, because rows are only ever added here.
     */
    fun addInfoRow(key: String, value: String, grayed: Boolean) {

        val view = binding as DetailsPanelBinding

        val layout = LinearLayout(this)

        val ll = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // 6 dp converted to pixels separates each appended row from the one above it.
        ll.topMargin = DimensionUtils.dpToPx(6)
        layout.layoutParams = ll
        layout.orientation = LinearLayout.HORIZONTAL

        val keyTextView = NightmodeTextView(this, null)
        // Zero width with weight 1 makes the key take all the space left after the value's
        // wrap-content width, pushing the value to the right edge.
        val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.weight = 1f
        keyTextView.layoutParams = lp
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        keyTextView.setDayTextColor(R.color.primaryColorInverse)
        keyTextView.setNightTextColor(R.color.nightmodeWhite)
        keyTextView.text = key

        val valueTextView = NightmodeTextView(this, null)
        valueTextView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Padding of 16 dp on the left only keeps a long key from touching the value.
        valueTextView.setPadding(DimensionUtils.dpToPx(16), 0, 0, 0)
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        valueTextView.setTypeface(null, Typeface.BOLD)

        valueTextView.setDayTextColor(R.color.primaryColorInverse)
        valueTextView.setNightTextColor(R.color.nightmodeWhite)

        // Grayed values, such as unknown entry or exit times, override both the day and the night
        // colors set just above.
        if (grayed) {
            valueTextView.setOverrideTextColor(ContextCompat.getColor(this, R.color.primaryTextColorGrayed))
        }

        valueTextView.text = value

        layout.addView(keyTextView)
        layout.addView(valueTextView)

        view.rowThree.addView(layout)
    }
}
