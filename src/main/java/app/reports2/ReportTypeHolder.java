/*
 * Holds one shared Lazy whose value comes from a BusSource(1) initializer, run on first access.
 */
package app.reports2;

import androidx.compose.runtime.internal.StabilityInferred;

import lba.bus.BusSource;
import kotlin.LazyKt;
import kotlin.Lazy;

@StabilityInferred(parameters = 0)
public final class ReportTypeHolder {
    public static final Lazy defaults = LazyKt.lazy(new BusSource(1));
}
