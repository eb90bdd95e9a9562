package app.pricing2

import pro.ProType

class StateConsumer : (ProType) -> Unit {
    override fun invoke(currentProState: ProType) {
        // Intentionally ignores state changes.
    }
}
