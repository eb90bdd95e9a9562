package sync;

import coroutines.Continuation2;
import selects.SelectClause;
import core.Unit;

/**
 * Lock with an owner token. lock() takes a continuation and may complete later.
 */
public interface Mutex {

    boolean isLocked();

    boolean holdsLock(final Object owner);

    boolean tryLock(Object owner);

    Object lock(Object owner, Continuation2<? super Unit> $completion);

    void unlock(Object owner);

    SelectClause<Object, Mutex> getOnLock();
}
