package app.checkout

import pro.ProType

/**
 * Mode 0 expects a Boolean and any other mode expects a ProType. A wrong type throws
 * ClassCastException.
 */
class ValueLambda(val mode: Int) : (Any?) -> Any? {
    // Both modes only check the argument's type and do nothing else
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            p1 as Boolean
            Unit
        }

        else -> {
            p1 as ProType
            Unit
        }
    }
}
