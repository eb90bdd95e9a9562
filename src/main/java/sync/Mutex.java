package sync;

import kotlin.coroutines.Continuation;
import selects.SelectClause;
import kotlin.Unit;

/**
 * Lock with an owner token. lock() takes a continuation and may complete later.
 */
public interface Mutex {

    boolean isLocked();

    boolean holdsLock(final Object owner);

    boolean tryLock(Object owner);

    Object lock(Object owner, Continuation<? super Unit> $completion);

    void unlock(Object owner);

    SelectClause<Object, Mutex> getOnLock();
}
