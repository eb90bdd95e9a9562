/*
 * Each branch casts `$this` and the argument to its own types, and every branch returns Unit. Id 0
 * handles an onboarding sound: it marks the sound as played, shows the matching warning animation
 * and asks the device manager to play an alarm cluster. Id 1 forwards a Boolean into a
 * ProducerScope. Id 2 reports a layout's position in the window as an Offset. Any other id goes
 * back from a resumed fragment once a result arrives.
 */
package app.devicesettings

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import app.animation2.AnimationState
import app.animation2.DotOnboardingSound
import app.dot.onboarding.DotOnboardingViewModel
import bluetooth.PlaySoundCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.features.talvera.main.settings.TalveRaLicensePlateSettingsFragment
import nl.talririx.fmcore.models.data.sealed.ResultWrapper

// Several unrelated callbacks share this class; `$id` selects which one runs.
class SwitchLambda(
        private val `$this`: Any,
        private val `$id`: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (`$id`) {
            0 -> {
                val viewModel = `$this` as DotOnboardingViewModel
                val bleDeviceManager = viewModel.bleDeviceManager
                val soundTracker = viewModel.soundTracker
                when (p1 as DotOnboardingSound) {
                    // NONE only resets the animation to its idle state. It plays no sound and
                    // marks nothing as played.
                    DotOnboardingSound.NONE -> viewModel.animationState.value = AnimationState.IDLE_STATE
                    // Each sound maps to one animation and one cluster: SPEED_TRAP uses
                    // WARNING_SPEEDTRAP_LIST and CLUSTER_A, DANGEROUS_SITUATIONS uses
                    // WARNING_INCIDENT and CLUSTER_D, and TRAFFIC_JAM uses WARNING_DELAY and
                    // CLUSTER_F.
                    DotOnboardingSound.SPEED_TRAP -> {
                        soundTracker.markPlayed(DotOnboardingSound.SPEED_TRAP)
                        viewModel.showAnimation(Pair(AnimationState.WARNING_SPEEDTRAP_LIST, true))
                        bleDeviceManager.playSound(AlarmSounds.CLUSTER_A, PlaySoundCallback(viewModel, 0))
                    }
                    DotOnboardingSound.DANGEROUS_SITUATIONS -> {
                        soundTracker.markPlayed(DotOnboardingSound.DANGEROUS_SITUATIONS)
                        viewModel.showAnimation(Pair(AnimationState.WARNING_INCIDENT, true))
                        bleDeviceManager.playSound(AlarmSounds.CLUSTER_D, PlaySoundCallback(viewModel, 0))
                    }
                    DotOnboardingSound.TRAFFIC_JAM -> {
                        soundTracker.markPlayed(DotOnboardingSound.TRAFFIC_JAM)
                        viewModel.showAnimation(Pair(AnimationState.WARNING_DELAY, true))
                        bleDeviceManager.playSound(AlarmSounds.CLUSTER_F, PlaySoundCallback(viewModel, 0))
                    }
                }
            }
            1 -> {
                val scope = `$this` as ProducerScope<Boolean>
                val value = p1 as Boolean
                // send is a suspending call, so it is launched in the producer's own scope, and
                // the callback returns before the value is delivered.
                scope.launch {
                    scope.send(value)
                }
            }
            // positionInWindow gives the layout's top-left corner in window coordinates, and that
            // point is copied into a new Offset before being passed to the callback.
            2 -> (`$this` as (Offset) -> Unit).invoke((p1 as LayoutCoordinates).positionInWindow().let { Offset(it.x, it.y) })
            else -> {
                val fragment = `$this` as TalveRaLicensePlateSettingsFragment
                // A null result does nothing. A non-null result presses back only while the
                // fragment is resumed, so results that arrive while it is paused are dropped.
                val wrapper = p1 as ResultWrapper<Unit>?
                if (fragment.isResumed && wrapper != null) {
                    fragment.activity?.onBackPressed()
                }
            }
        }
        return Unit
    }
}
