/*
 * Shows three trip purpose radio buttons and keeps the checked one in step with a stored
 * preference and a shared event flow. On view creation the stored type is read and its button
 * checked, and only then is the change listener attached. Ids arriving on the activity-scoped
 * SharedEventViewModel flow re-check the group through selectTripPurpose. setBinding builds a
 * RadioOptionsBinding by hand, and every other method casts binding back to that type, so the two
 * must stay matched.
 */
package nl.talririx.features.talvera.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.base.fragment.BaseBindingFragment
import app.databinding.RadioOptionsBinding
import app.lifecycle.observer.FlowObserver
import app.settings5.PreferenceKeys
import app.talvera.settings.SharedEventViewModel
import app.talvera.settings.TripPurposeCheckedListener

import com.google.gson.Gson

import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.views.settings.SettingsHeaderLayout
import nl.talririx.views.settings.SettingsNormalLayout

import rge.tech.usuarios.R

class TalveRaTripPurposeFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Activity-scoped, so the event flow is shared with anything else in the same activity that
     * uses this view model.
     */
    val purposeViewModel by activityViewModels<SharedEventViewModel>()
    private val talveRaViewModel by activityViewModels<TalveRaViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title lives on the activity-scoped TalveRaViewModel, so setting it here changes the
        // title shown outside this fragment.
        talveRaViewModel.title.value = view.context.getString(R.string.tripregistration_default_trip_target)

        (binding as RadioOptionsBinding?)?.run {

            // The observer is given the view lifecycle with ON_START and ON_STOP as its bounds. An
            // id that matches none of the three buttons falls through the when and is ignored.
            FlowObserver(viewLifecycleOwner.lifecycle, purposeViewModel.eventFlow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { checkedId ->
                when (checkedId) {
                    firstOption.id -> selectTripPurpose(firstOption.id)
                    secondOption.id -> selectTripPurpose(secondOption.id)
                    thirdOption.id -> selectTripPurpose(thirdOption.id)
                }
            }
        }

        val context = view.context

        (binding as RadioOptionsBinding?)?.run {

            // The stored purpose is kept as JSON, with the JSON of the default as fallback
            val preference = PreferenceKeys.autoTripPurposeType
            // A null result, or any type other than BUSINESS or PRIVATE, ends in the else branch.
            // For example, a stored BUSINESS checks the first option, and anything unrecognised
            // checks the second.
            val type = Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context).getString(preference.key, Gson().toJson(preference.defaultValue)),
                FMTrip.Type::class.java
            ) as FMTrip.Type?

            selectTripPurpose(
                when (type) {
                    FMTrip.Type.BUSINESS -> firstOption
                    FMTrip.Type.PRIVATE -> thirdOption
                    else -> secondOption
                }.id
            )

            // This is attached after the initial check above, so restoring the stored value does
            // not reach this listener.
            group.setOnCheckedChangeListener(TripPurposeCheckedListener(this@TalveRaTripPurposeFragment))
        }
    }

    /**
     * Does nothing while binding is null. A binding of any other type fails on the cast.
     */
    fun selectTripPurpose(checkedId: Int) {
        (binding as RadioOptionsBinding?)?.run {
            group?.check(checkedId)
        }
    }

    /**
     * The header, header2 and autoDetect children are checked for but not kept in the binding. The
     * root must be a NightmodeConstraintLayout, or the cast on return throws.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_purpose, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = R.id.autoDetect
        if (ViewBindings.findChildViewById<SettingsNormalLayout>(view, R.id.autoDetect) != null) {
            missingId = R.id.header
            if (ViewBindings.findChildViewById<SettingsHeaderLayout>(view, R.id.header) != null) {
                missingId = R.id.header2
                if (ViewBindings.findChildViewById<SettingsHeaderLayout>(view, R.id.header2) != null) {
                    missingId = R.id.settingsTripTarget
                    val group = ViewBindings.findChildViewById<RadioGroup>(view, R.id.settingsTripTarget)
                    if (group != null) {
                        missingId = R.id.settingsTripTargetBusiness
                        val firstOption = ViewBindings.findChildViewById<RadioButton>(view, R.id.settingsTripTargetBusiness)
                        if (firstOption != null) {
                            missingId = R.id.settingsTripTargetNone
                            val secondOption = ViewBindings.findChildViewById<RadioButton>(view, R.id.settingsTripTargetNone)
                            if (secondOption != null) {
                                missingId = R.id.settingsTripTargetPrivate
                                val thirdOption = ViewBindings.findChildViewById<RadioButton>(view, R.id.settingsTripTargetPrivate)
                                if (thirdOption != null) {
                                    return RadioOptionsBinding(view as NightmodeConstraintLayout, group, firstOption, secondOption, thirdOption)
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the last id looked up before the chain stopped. For example, if
        // header2 is absent, the exception names header2's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
