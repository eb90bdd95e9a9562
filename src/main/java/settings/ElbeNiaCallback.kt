package settings

import androidx.compose.runtime.MutableState
import app.car.parking.AppFlags
import nl.talririx.models.enums.SoundPacks
import elbenia.ElbeNiaViewModel

/**
 * An operation of 0 expects a ElbeNiaViewModel target and a SoundPacks argument. Any other value
 * expects a MutableState<Boolean>. A mismatch throws ClassCastException.
 */
class ElbeNiaCallback(
    private val target: Any,
    private val operation: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        when (operation) {
            0 -> {
                val elbeNiaViewModel = target as ElbeNiaViewModel
                val onElbeNiaSelected = p1 as SoundPacks

                elbeNiaViewModel.selectElbeNia(onElbeNiaSelected, null)
            }

            else -> {
                val keepDisplayOn = target as MutableState<Boolean>

                // The toggle ignores p1. It flips the state, then copies it to AppFlags so both
                // hold the same value.
                keepDisplayOn.value = !keepDisplayOn.value
                AppFlags.enableMapWithContentTemplates = keepDisplayOn.value
            }
        }
    }
}
