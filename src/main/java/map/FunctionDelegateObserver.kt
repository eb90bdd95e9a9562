/*
 * Wraps a one-argument function as an Observer that forwards every value to it. Equality and hash
 * code follow the wrapped function, so two wrappers of the same function count as the same
 * observer.
 */
package map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateObserver(private val function: kotlin.Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) return function == other.functionDelegate
        return false
    }

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
