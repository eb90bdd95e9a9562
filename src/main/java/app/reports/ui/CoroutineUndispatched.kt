/*
 * Runs a suspending block with a receiver straight away on the caller's thread, without going
 * through a dispatcher, and turns its outcome into a return value or a thrown exception. If the
 * block suspends, COROUTINE_SUSPENDED is passed up. A finished result is handed to uCont.W, and
 * what comes back decides whether to report suspension, rethrow a held exception or return a
 * value.
 */
package app.reports.ui

import ed.v
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import app.core.async.s1_2
import app.core.async.w

const val modeFirst = 0

const val modeSecond = 0

fun <T> runUndispatched(
    uCont: v<T>,
    checkValue: Boolean,
    receiver: v<T>,
    block: suspend v<T>.() -> T,
): Any? {
    val r: Any? =
        try {
            block.startCoroutineUninterceptedOrReturn(
                receiver,
                uCont,
            )
        } catch (e: DispatchException) {
            val c =
                e.a
            uCont.V(
                w(c, false),
            )
            throw c
        } catch (t: Throwable) {
            // Any other exception from the block is wrapped as a value instead of propagating, so
            // it takes the same result path as a normal return.
            w(t, false)
        }

    if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val result: Any? = uCont.W(r)
    if (result === s1_2.b) {
        return COROUTINE_SUSPENDED
    } else {

        uCont.l0()
        if (result is w) {
            if (!checkValue) {
                val first = result.a

                // A timeout raised by this very coroutine yields the block's own outcome
                if (first is TimeoutCancellationException &&
                    first.a === uCont
                ) {

                    if (r is w) {
                        throw r.a
                    }
                    return r
                }
            }

            throw result.a
        } else {
            return s1_2.a(
                result,
            )
        }
    }
}
