/*
 * Comparator that casts both arguments to File and orders them by ParseKeyValueCache.a; other
 * types throw ClassCastException.
 */
package com.parse;

import java.io.File;
import java.util.Comparator;

public final class o6_2 implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return ParseKeyValueCache.a((File) object, (File) object2);
    }
}
