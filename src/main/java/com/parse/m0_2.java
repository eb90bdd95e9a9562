/*
 * Comparator that casts both arguments to Lock and orders them by LockSet.a; any non-Lock argument
 * throws ClassCastException.
 */
package com.parse;

import java.util.Comparator;
import java.util.concurrent.locks.Lock;

public final class m0_2 implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return LockSet.a((Lock) object, (Lock) object2);
    }
}
