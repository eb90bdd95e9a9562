/*
 * Copies a collection's elements into an Object array, either a new one or one the caller
 * supplies. Both methods walk the iterator instead of trusting size. They grow the array when more
 * elements arrive than size promised and trim it when fewer do.
 */
package kotlin.jvm.internal

/** @suppress */
public object k {
    @JvmField
    public val a: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    public fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return a
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return a
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // grow by about 1.5x, capped just below Int.MAX_VALUE
                var newSize = (i * 3 + 1).ushr(1)
                // If i*3+1 overflows, newSize is not above i, so the cap is used instead.
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // When there are fewer elements than size, the result is cut to the i slots that
                // were filled.
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    public fun b(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (a.size > 0) a[0] = null
            return a
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (a.size > 0) a[0] = null
            return a
        }
        @Suppress("UNCHECKED_CAST")
        var r = if (size <= a.size) a else java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            r[i++] = iterator.next()
            if (i >= r.size) {
                if (!iterator.hasNext()) return r
                // grow by about 1.5x, capped just below Int.MAX_VALUE
                var newSize = (i * 3 + 1).ushr(1)
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                r = r.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // When the given array was reused and has room left, the slot after the last
                // element is set to null.
                if (r === a) {
                    a[i] = null
                    return a
                }
                return r.copyOf(i)
            }
        }
    }
}
