/*
 * Holds whether trip sharing is offered, as a StateFlow that starts Hidden and only ever holds one
 * of the two ShareState objects.
 */
package share

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the main screen offers to share the current trip. */
@HiltViewModel
class ShareViewModel @Inject constructor() : ViewModel() {

    sealed class ShareState {
        object Hidden : ShareState()
        object Visible : ShareState()
    }

    private val mutableShareState = MutableStateFlow<ShareState>(ShareState.Hidden)
    val shareState: StateFlow<ShareState> = mutableShareState.asStateFlow()

    /**
     * Setting the current value again emits nothing new, because StateFlow skips equal values.
     */
    fun setVisible(visible: Boolean) {
        mutableShareState.value = if (visible) ShareState.Visible else ShareState.Hidden
    }
}
