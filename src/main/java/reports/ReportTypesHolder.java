/*
 * Builds its value lazily, once on first access, from ReportTypesSupplier index 0.
 */
package reports;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ReportTypesHolder {

    public static final Lazy reportTypes =
            LazyKt.lazy(new ReportTypesSupplier(0));
}
