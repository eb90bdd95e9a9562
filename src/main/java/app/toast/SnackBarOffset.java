package app.toast;

public enum SnackBarOffset {

    /**
     * Shown has a zero offset; Hidden uses -1000.
     */
    Shown(0.0f),
    Hidden(-1000.0f);

    private final float offset;

    SnackBarOffset(float offset) {
        this.offset = offset;
    }

    public final float getOffset() {
        return offset;
    }

    private static final fc.a_2 entries = c30.l_2.a(values());
}
