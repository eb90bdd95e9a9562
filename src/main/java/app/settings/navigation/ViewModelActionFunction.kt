package app.settings.navigation

import androidx.lifecycle.viewModelScope
import composables.settings.sound.SoundViewModel
import kotlinx.coroutines.launch

class ViewModelActionFunction(private val receiver: SoundViewModel) :
    (String) -> Unit {
    constructor(arity: Int, receiver: SoundViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    /**
     * Returns at once. The vibration update runs inside viewModelScope and is cancelled if the view model is
     * cleared first.
     */
    override fun invoke(finalKey: String) {
        receiver.viewModelScope.launch { composables.settings.sound.VibrationChangedUpdate(receiver, finalKey)() }
    }
}
