/*
 * Contract for an owner-aware lock whose lock call suspends through a Continuation and which can
 * also act as a select clause.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause2;
import kotlin.Unit;

public interface Mutex {

    boolean isLocked();

    boolean holdsLock(final Object owner);

    boolean tryLock(Object owner);

    Object lock(Object owner, Continuation<? super Unit> $completion);

    void unlock(Object owner);

    SelectClause2<Object, Mutex> getOnLock();
}
