/*
 * Public deque of char arrays paired with a mutable size counter.
 */
package app.json.internal;

public class BufferPool {
    public final kotlin.collections.ArrayDeque<char[]> pool = new kotlin.collections.ArrayDeque<>();
    public int size;
}
