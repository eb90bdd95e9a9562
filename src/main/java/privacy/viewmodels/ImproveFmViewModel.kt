package privacy.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The "help improve" consent dialog's steps: the first screen, then the extra information the user
 * agrees to share.
 */
class ImproveFmViewModel : ViewModel() {

    enum class Step {
        DEFAULT,
        EXTRA_INFORMATION,
    }

    private val currentStep = MutableStateFlow(Step.DEFAULT)

    /** The step the dialog shows. */
    val stepFlow: StateFlow<Step> get() = currentStep

    /** The current step. */
    val step: Step get() = currentStep.value

    /** The current step, as [ScreenStateSender] hands it on. */
    val state: Step get() = currentStep.value

    /** Receives the step snapshots [ScreenStateSender] sends. */
    val stateChannel = Channel<Step>(Channel.CONFLATED)

    fun setStep(step: Step) {
        currentStep.value = step
    }
}
