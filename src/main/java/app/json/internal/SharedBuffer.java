package app.json.internal;

/**
 * Shared instance of the char array pool.
 */
public final class SharedBuffer extends BufferPool {

    /**
     * The single process-wide pool; every user of shared works on this same instance.
     */
    public static final SharedBuffer shared = new SharedBuffer();
}
