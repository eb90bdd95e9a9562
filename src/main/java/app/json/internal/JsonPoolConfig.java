/*
 * Reads the pool size once, when the class loads, from a system property. It falls back to 2097152
 * when the property is absent, is not an integer, or reading it throws.
 */
package app.json.internal;

public final class JsonPoolConfig {

    public static final int poolSize;

    static {
        Object objSize;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                objSize = kotlin.text.StringsKt.toIntOrNull(property);
            } else {
                objSize = null;
            }
        } catch (Throwable th) {
            objSize = kotlin.ResultKt.createFailure(th);
        }
        // A captured failure is treated the same as a missing value.
        Integer size = (Integer) (objSize instanceof kotlin.Result.Failure ? null : objSize);
        poolSize = size != null ? size : 2097152;
    }

}
