package app.flow2

import kotlinx.coroutines.flow.MutableStateFlow

// adds a value to a copy of the flow's set and emits the copy
suspend fun <T> addToFlow(flow: MutableStateFlow<Set<T>>, value: T) {
    // The set is copied rather than changed in place, so collectors always get a new instance,
    // even when nothing changed.
    val set = flow.value.toMutableSet()
    set.add(value)
    flow.emit(set)
}

// removes a value from a copy of the flow's set and emits the copy
suspend fun <T> removeFromFlow(flow: MutableStateFlow<Set<T>>, value: T) {
    val set = flow.value.toMutableSet()
    set.remove(value)
    flow.emit(set)
}
