package app.about

import kotlinx.coroutines.flow.StateFlow

/** The CITS environment screen's state holder: the selected CITS base URL. */
interface AboutScreenState {
    val citsEnvState: StateFlow<CitsEnvState>
}
