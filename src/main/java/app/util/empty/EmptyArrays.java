package app.util.empty;

/**
 * Holder for an empty object array.
 *
 */
public final class EmptyArrays {
    
    /**
     * One shared instance; being zero-length, it can be handed out without copying.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    
}
