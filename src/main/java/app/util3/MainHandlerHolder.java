package app.util3;

import androidx.compose.material3.cn_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainHandlerHolder {
    /**
     * Created on first access, then shared by every runOnMainDelayed call.
     */
    public static final Lazy mainHandler = LazyKt.lazy(new cn_2(1));
}
