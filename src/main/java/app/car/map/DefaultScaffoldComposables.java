/*
 * One process-wide LRU cache capped at five entries.
 */
package app.car.map;

import android.util.LruCache;

public final class DefaultScaffoldComposables {
    public static final LruCache cache = new LruCache(5) {
        @Override // android.util.LruCache
        public final int sizeOf(Object key, Object value) {
            // Every entry weighs 1, so the cap of 5 counts entries: putting a sixth evicts the
            // least recently used one.
            return 1;
        }

        @Override // android.util.LruCache
        public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        }

        @Override // android.util.LruCache
        public final Object create(Object key) {
            // Returning null means a get() miss stores nothing and returns null.
            return null;
        }
    };
}
