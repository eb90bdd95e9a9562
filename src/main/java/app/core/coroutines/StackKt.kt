package app.core.coroutines

import java.util.Stack

/**
 * Remove all elements from the Stack until the given [element] is removed.
 */
fun <E> Stack<E>.popUntil(element: E) {
    // search is 1-based from the top and -1 when absent. Both absent and on-top stop here.
    val searchIndex: Int = search(element)
    if (searchIndex <= 1) return
    repeat(times = searchIndex) { pop() }
    popUntil(element)
}
