/*
 * Compare-and-sets a listener field at offset through Unsafe, retrying while it still holds
 * expected; it returns false only after reading another value.
 */
package app.futures;

import sun.misc.Unsafe;

public final class CompareAndSetFieldUtil {
	public CompareAndSetFieldUtil() {
	}

	public static boolean compareAndSetListener(Unsafe unsafe, AbstractFuture abstractFuture, long offset, AbstractFuture.Listener expected, AbstractFuture.Listener update) {
		do {
			if (unsafe.compareAndSwapObject(abstractFuture, offset, expected, update)) {
				return true;
			}
		} while (unsafe.getObject(abstractFuture, offset) == expected);
		return false;
	}
}
