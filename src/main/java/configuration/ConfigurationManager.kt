package configuration

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the parts that speak navigation instructions that the chosen sound pack (ElbeNia) was set
 * again, e.g. after a pack finished downloading.
 */
object ConfigurationManager {
    private val navigationInstructionsElbeNia = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val navigationInstructionsElbeNiaChanges: SharedFlow<Unit> = navigationInstructionsElbeNia.asSharedFlow()

    @JvmStatic
    fun navigationInstructionsElbeNiaChanged() {
        navigationInstructionsElbeNia.tryEmit(Unit)
    }
}
