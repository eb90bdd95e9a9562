/*
 * Settings object with fixed defaults: a limit of 3, a 500 ms duration and a progress flow that
 * starts at 1.0, which holders of the object can update.
 */
package dorneDor;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class SheetAnimationConfig {

    public final int maxLines;
    public final long timeoutMillis;
    public final MutableStateFlow<Float> progress;

    public SheetAnimationConfig() {
        this.maxLines = 3;
        Duration.Companion durationCompanion = Duration.Companion;
        // toDuration returns Kotlin's encoded Duration long, not a plain millisecond count, so
        // this field has to be read back as a Duration.
        this.timeoutMillis = DurationKt.toDuration(500, DurationUnit.MILLISECONDS);
        this.progress = StateFlowKt.MutableStateFlow(1.0F);
    }
}
