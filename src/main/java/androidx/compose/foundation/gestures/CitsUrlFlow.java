/*
 * A no-argument function that interprets its single captured object according to classId. It
 * returns either a computed value or Unit. Values 0 to 3 each expect one specific captured type;
 * any other value treats captured as a Function1. A mismatch between classId and captured type
 * shows up as a ClassCastException when invoke runs, not at construction.
 */
package androidx.compose.foundation.gestures;

import app.map.overlay2.MapLibreOverlayManager;

import app.reportversion.ReportVersionDao;

import app.report2.ReportViewModel;

import app.settings.navigation.NavItem;

import app.settings4.CountryDetectorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase_Impl;

public final class CitsUrlFlow implements Function0 {
    public final int classId;
    public final Object captured;

    public CitsUrlFlow(Object object, int n) {
        this.classId = n;
        this.captured = object;
    }

    @Override
    public final Object invoke() {
        int n = this.classId;
        Object object = this.captured;
        switch (n) {
            // Default branch: passes the FocusMode navigation item to the captured callback and
            // returns Unit.
            default: {
                ((Function1)object).invoke(NavItem.FocusMode.INSTANCE);
                return Unit.INSTANCE;
            }
            // Clears the report view model's selection by passing null.
            case 3: {
                ((ReportViewModel)object).select(null);
                return Unit.INSTANCE;
            }
            // Obtains the CountryDetectorService instance using the overlay manager's context.
            case 2: {
                MapLibreOverlayManager manager = (MapLibreOverlayManager)object;
                return CountryDetectorService.Companion.getInstance(manager.context);
            }
            // Builds a new ReportVersionDao on the database each time it is called; nothing is
            // cached here.
            case 1: {
                DbReportsDatabase_Impl impl = (DbReportsDatabase_Impl)object;
                int staticValue = DbReportsDatabase_Impl.staticValue;
                return new ReportVersionDao(impl);
            }
            case 0: {
                return ScrollableNode.e((ScrollableNode)object);
            }
        }
    }
}
