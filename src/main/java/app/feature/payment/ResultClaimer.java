/*
 * Picks the object to return for a continuation. Any continuation that is not an ed.g_2 gets a new
 * zc.m built with 1. For an ed.g_2, it loops on the state field reached through ed.g_2.h until it
 * either marks an empty slot with ed.h_2.b or atomically takes a zc.m stored there. A taken zc.m
 * is reset and returned, unless its state is a zc.v with non-null d; the remaining paths build a
 * new zc.m with 2.
 */
package app.feature.payment;

import androidx.compose.runtime.k0_2;
import kotlinx.coroutines.internal.Symbol;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Reuses a cancellable continuation claimed from the given continuation when
 * possible, otherwise creates a new one.
 */
public final class ResultClaimer {

    public static final int NO_FLAGS = 0;

    public static final zc.m claimResult(Continuation continuation) {

        if (!(continuation instanceof ed.g_2)) {
            return new zc.m<>(1, continuation);
        }

        ed.g_2 reusable = (ed.g_2) continuation;
        AtomicReferenceFieldUpdater updater = ed.g_2.h;
        zc.m result;
        zc.m claimed;

        claimLoop:
        while (true) {

            Object state = updater.get(reusable);
            result = null;
            Symbol claimedSymbol = ed.h_2.b;

            // An empty slot is marked with a plain set, not a compare-and-set, and nothing is
            // taken, so the method ends by building a new instance.
            if (state == null) {
                updater.set(reusable, claimedSymbol);
                claimed = null;
                break;
            }

            if (state instanceof zc.m) {
                do {
                    // The compare-and-set succeeds only if the slot still holds state. After a
                    // lost race it retries while the slot keeps that value, and once the value
                    // changes the outer loop reads it again.
                    if (updater.compareAndSet(reusable, state, claimedSymbol)) {
                        claimed = (zc.m) state;
                        break claimLoop;
                    }
                } while (updater.get(reusable) == state);
                continue;
            }

            // a claimed marker or a throwable means another claim is in progress: keep waiting
            if (state != claimedSymbol && !(state instanceof Throwable)) {
                // Any state other than null, a zc.m, the marker symbol or a Throwable ends the
                // loop with an IllegalStateException.
                throw new IllegalStateException(k0_2.b(state, "Inconsistent state "));
            }
        }

        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = zc.m.g;
            Object claimedState = stateUpdater.get(claimed);
            // When the taken object's state is a zc.v whose d is non-null, p is called on it and
            // it is not reused, so result stays null and a new instance is built below.
            if (claimedState instanceof zc.v && ((zc.v) claimedState).d != null) {
                claimed.p();
            } else {
                // reset the claimed continuation before it is reused
                zc.m.f.set(claimed, 536870911);
                stateUpdater.set(claimed, zc.b.a);
                result = claimed;
            }
            if (result != null) {
                return result;
            }
        }

        return new zc.m<>(2, continuation);
    }
}
