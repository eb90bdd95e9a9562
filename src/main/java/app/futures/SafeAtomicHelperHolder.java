/*
 * Base for futures that count down a remaining total: volatile h holds a Set of throwables and
 * volatile i holds the count. One AtomicHelper is chosen when the class loads. Field updaters are
 * used when they can be created; otherwise a synchronized fallback is used and the failure is
 * logged at SEVERE. Either way, decrementAndGetRemainingCount lowers a FutureBase's i by one and
 * returns the new value.
 */
package app.futures;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class SafeAtomicHelperHolder<OutputT> extends AbstractFuture.BaseFuture<OutputT> {
	public static final AtomicHelper helper;
	public static final LogHelper logger;
	// Updated reflectively by name, so these fields keep their short names.
	public volatile Set<Throwable> h;
	public volatile int i;
	
	static  {
		logger = new LogHelper(SafeAtomicHelperHolder.class);
		// The error is held until helper is assigned, so logging happens only after the static
		// state is complete.
		Throwable th = null;
		AtomicHelper atom;
		try  {
			atom = new FieldUpdaterHelper(AtomicReferenceFieldUpdater.newUpdater(SafeAtomicHelperHolder.class, Set.class, "h"), AtomicIntegerFieldUpdater.newUpdater(SafeAtomicHelperHolder.class, "i"));
		}
		catch (Throwable throwable) {
			atom = new SynchronizedHelper();
			th = throwable;
		}
		helper = atom;
		if (th != null) {
			logger.get().log(Level.SEVERE, "SafeAtomicHelper is broken!", th);
		}
	}

	public SafeAtomicHelperHolder() {
	}

	public abstract static class AtomicHelper {
		public abstract int decrementAndGetRemainingCount(FutureBase<?, ?> future);
	}

	public static final class FieldUpdaterHelper extends AtomicHelper {
		public final AtomicIntegerFieldUpdater<? super SafeAtomicHelperHolder<?>> updater;

		public FieldUpdaterHelper(AtomicReferenceFieldUpdater<? super SafeAtomicHelperHolder<?>, ? super Set<Throwable>> atomicreferencefieldupdater, AtomicIntegerFieldUpdater<? super SafeAtomicHelperHolder<?>> atomicintegerfieldupdater) {
			super();
			updater = atomicintegerfieldupdater;
		}

		@Override
		public final int decrementAndGetRemainingCount(FutureBase<?, ?> future) {
			return ((AtomicIntegerFieldUpdater) updater).decrementAndGet(future);
		}
	}

	public static final class SynchronizedHelper extends AtomicHelper {

		public SynchronizedHelper() {
			super();
		}

		@Override
		public final int decrementAndGetRemainingCount(FutureBase<?, ?> future) {
			// Locking on the future itself makes each fallback decrement on that instance atomic:
			// with i at 3, three calls return 2, 1 and 0.
			synchronized (future) {
				return --future.i;
			}
		}
	}
}
