/*
 * A Flow that runs action on each upstream value and then emits it, so action completes before the
 * collector receives that value.
 */
package flow.transform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEachCollector(val upstream: Flow<Any?>, val action: suspend (Any?) -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
