package app.core.coroutines

import java.util.Stack

/**
 * Remove all elements from the Stack until the given [element] is removed.
 */
fun <E> Stack<E>.popUntil(element: E) {
    // search is 1-based from the top and -1 when absent. Absent stops here; on-top is popped, then stops.
    val searchIndex: Int = search(element)
    if (searchIndex <= 1) {
        if (searchIndex == 1) pop()
        return
    }
    repeat(times = searchIndex - 1) { pop() }
    popUntil(element)
}
