package app.main.ui

import settings.SettingsViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.core.coroutines.navigateSafely
import nl.talririx.features.talvera.main.TalveRaMainFragment
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import nl.talririx.models.enums.TalveRaSettingType
import nl.talririx.fmx.activities.main.MainViewModel

class RouteOrTalveRaHandler(private val receiver: Any, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The first commit's branch; it can't compile: MainViewModel has no route, routeDetails or
                // refreshState (nothing in the tree declares them), and no first-commit caller builds kind 0.
                /*
                val model = receiver as MainViewModel
                val routeEvent = value as RouteEvent
                val liveData = model.route
                when {
                    liveData.value == null && routeEvent.talririxRoute != null -> model.setEvent(MainViewModel.Event.RouteChanged)
                    liveData.value == null || routeEvent.talririxRoute != null -> if (liveData.value != routeEvent.talririxRoute) {
                        model.setEvent(MainViewModel.Event.RouteChanged)
                    }
                    else -> {
                        model.setEvent(MainViewModel.Event.NoRoute)
                        model.routeDetails.postValue(null)
                    }
                }
                liveData.postValue(routeEvent.talririxRoute)
                model.refreshState()
                routeEvent.routeState
                */
            }
            1 -> {
                val adapter = receiver as SettingsViewModel
                val isVisible = value as Boolean
                adapter.setBannerVisible(isVisible)
            }
            else -> {
                val fragment = receiver as TalveRaMainFragment
                when (value as TalveRaSettingType?) {
                    TalveRaSettingType.VEHICLE -> fragment.findNavController().navigateSafely(ActionOnlyNavDirections(rge.tech.usuarios.R.id.action_talveRaMainFragment_to_talveRaVehicleSettingsFragment))
                    TalveRaSettingType.PRIVACY -> fragment.findNavController().navigateSafely(ActionOnlyNavDirections(rge.tech.usuarios.R.id.action_talveRaMainFragment_to_talveRaPrivacySettingsFragment))
                    TalveRaSettingType.NOTIFICATIONS -> fragment.findNavController().navigateSafely(ActionOnlyNavDirections(rge.tech.usuarios.R.id.action_talveRaMainFragment_to_talveRaNotificationSettingsFragment))
                    TalveRaSettingType.DEFAULT_PURPOSE -> fragment.findNavController().navigateSafely(ActionOnlyNavDirections(rge.tech.usuarios.R.id.action_talveRaMainFragment_to_talveRaPurpose))
                    TalveRaSettingType.TROUBLESHOOTING -> {}
                    TalveRaSettingType.NONE -> {}
                    null -> {}
                }
            }
        }
    }
}
