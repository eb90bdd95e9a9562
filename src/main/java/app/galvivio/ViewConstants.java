package app.galvivio;

public final class ViewConstants {
    /**
     * Zero default; LayoutConstants keeps an identical value that is not linked to this one.
     */
    public static final int DEFAULT_VALUE = 0;
}
