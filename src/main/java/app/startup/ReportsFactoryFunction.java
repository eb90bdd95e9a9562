/*
 * Picks one of four branches over a single captured object, using the classId chosen at
 * construction. Id 0 returns a new traffic-jam DAO and id 1 a traffic-sign overlay. Id 2 sends the
 * captured callback the autostart item. Any other id runs a captured Function0.
 */
package app.startup;

import app.data.trafficjam.TrafficJamDaoImpl;

import app.map.overlay.TrafficSignMapOverlay;

import app.map.overlay2.MapLibreOverlayManager;

import app.settings.navigation.NavItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase_Impl;

import kotlin.Unit;

public final class ReportsFactoryFunction implements Function0 {
    public final int classId;
    public final Object captured;

    public ReportsFactoryFunction(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // functions2.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new TrafficJamDaoImpl((DbReportsDatabase_Impl) this.captured);
            case 1:
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.captured;
                return new TrafficSignMapOverlay(mapLibreOverlayManager.context);
            case 2:
                ((Function1) this.captured).invoke(NavItem.Autostart.INSTANCE);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.captured;
                // Only this branch accepts a null capture; it then does nothing and still returns
                // Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
