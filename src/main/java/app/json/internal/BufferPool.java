package app.json.internal;

/**
 * Neither field is updated in this class.
 */
public class BufferPool {
    public final zb.k<char[]> pool = new zb.k<>();
    public int size;
}
