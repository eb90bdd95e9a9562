/*
 * Lazily builds one Handler on the main looper the first time mainHandler's value is read.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainHandlerHolder {
    public static final Lazy mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
}
