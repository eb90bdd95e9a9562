/*
 * Wraps a plain lambda as a LiveData Observer whose equality and hash code follow the wrapped
 * lambda.
 */
package app.syderel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so a different
     * wrapper around the same lambda still matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.functionDelegate
    }

    override val functionDelegate: Function<Unit>
        get() = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
