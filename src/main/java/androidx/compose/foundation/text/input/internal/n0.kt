package androidx.compose.foundation.text.input.internal

import android.view.inputmethod.SelectRangeGesture
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer

/**
 * Has two roles. As a Firebase ComponentFactory, it hands the container to TransportRegistrar.b.
 * Its companion holds static helpers for Compose state creation and for a gesture type check.
 */
class n0 : ComponentFactory {
    companion object {
        @JvmStatic
        fun b(
            value: Boolean,
            policy: SnapshotMutationPolicy<Boolean>?,
            mask: Int,
            marker: Any?,
            parent: Composer
        ): MutableState<Boolean> {
            // Bit 1 of the mask selects the default policy, as with mutableStateOf's default argument
            val state = mutableStateOf(value, if ((mask and 2) != 0) structuralEqualityPolicy() else policy!!)
            // Stores the new state in the composer's remembered slot so later compositions can
            // reuse it. The same state is then returned.
            parent.updateRememberedValue(state)
            return state
        }

        @JvmStatic
        fun c(value: Any?): Boolean {
            // Returns false for null and for any object that is not a SelectRangeGesture.
            return value is SelectRangeGesture
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return TransportRegistrar.b(container)
    }
}
