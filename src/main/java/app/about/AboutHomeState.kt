package app.about

import kotlinx.coroutines.flow.StateFlow

/** The about home screen's state holder: its [AboutState] and the switches and unlock it offers. */
interface AboutHomeState {
    val stateFlow: StateFlow<AboutState>

    /** Stores the test manager switch. */
    fun setTestManager(enabled: Boolean)

    /** Stores the privacy-data logging switch. */
    fun setGdpr(enabled: Boolean)

    /** Shows the developer options block. */
    fun showDeveloperOptions()
}
