package reports;

import yb.j;
import yb.q;

public final class ReportTypesHolder {

    /**
     * Supplier index 0 yields the "RequestSent" EventBus, not the report-type list.
     */
    public static final q reportTypes =
            j.b(new ReportTypesSupplier(0));
}
