/*
 * Compare-and-sets a waiter field at offset through Unsafe, retrying while it still holds waiter;
 * it returns false only after reading another value.
 */
package app.futures;

import sun.misc.Unsafe;

public final class CompareAndSetWaiterUtil {

	public CompareAndSetWaiterUtil() {
	}

	public static boolean compareAndSetWaiter(Unsafe unsafe, AbstractFuture abstractFuture, long offset, AbstractFuture.Waiter waiter, AbstractFuture.Waiter waiter2) {
		do {
			if (unsafe.compareAndSwapObject(abstractFuture, offset, waiter, waiter2)) {
				return true;
			}
		} while (unsafe.getObject(abstractFuture, offset) == waiter);
		return false;
	}
}
