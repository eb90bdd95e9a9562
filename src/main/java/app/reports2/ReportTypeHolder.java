package app.reports2;

import androidx.compose.runtime.internal.StabilityInferred;

import lba.bus.BusSource;
import yb.j;
import yb.q;

@StabilityInferred(parameters = 0)
public final class ReportTypeHolder {
    /**
     * Created once during class initialisation and shared by every reader of this field.
     */
    public static final q defaults = j.b(new BusSource(1));
}
