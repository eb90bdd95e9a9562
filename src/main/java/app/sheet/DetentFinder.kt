package app.sheet

import kotlinx.coroutines.CoroutineScope

/** Restores a [SheetState] from a saved map by matching its "detent" entry. */
internal class DetentFinder(
    private val detents: List<PointerSignal>,
    private val state: ResizableState,
    private val scope: CoroutineScope,
) : (Map<*, *>) -> SheetState {
    /**
     * first() throws NoSuchElementException when no detent id matches the saved "detent" value.
     */
    override fun invoke(map: Map<*, *>) = SheetState(detents.first { it.id == map["detent"] }, state, scope)
}
