/*
 * Collects the fragment's map flow into a MapReadyCollector, suspending while the collection runs.
 */
package map

internal class ObserveMapCoroutine(
    private val fragment: MapFragment
) {
    suspend operator fun invoke() {
        fragment.mapLibreMapFlow.collect(MapReadyCollector(fragment))
    }
}
