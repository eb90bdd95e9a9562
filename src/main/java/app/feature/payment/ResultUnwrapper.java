package app.feature.payment;

import kotlin.ResultKt;

/**
 * Turns a failure state into a failed Result value; any other value is returned as is.
 */
public final class ResultUnwrapper {

    public static final int NO_FLAGS = 0;
    public static final int NO_LIMIT = 0;

    /**
     * A zc.w becomes a failed Result that carries its field a. Null and all other values pass
     * through unchanged.
     */
    public static final Object unwrapResult(Object value) {
        return value instanceof zc.w ? ResultKt.createFailure(((zc.w) value).a) : value;
    }
}
