/*
 * Sets hasSignal to true when the current signal's report id differs from expectedId and that
 * signal is large. A null signal compares as different but then fails the null check. The flag is
 * never cleared here, and expectedId is never updated.
 */
package app.main.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import nl.talririx.content.presentation.top_content.signal.SignalViewModel

fun SignalTitleSync(signalState: State<SignalViewModel.SignalModel?>, expectedId: MutableState<String>, hasSignal: MutableState<Boolean>) {
        val signal = signalState.value
        if (signal?.originalReport?.id != expectedId.value){
            val latestSignal = signalState.value
            if (latestSignal != null && latestSignal.isLarge){
                hasSignal.value = true
            }
        }
    }
