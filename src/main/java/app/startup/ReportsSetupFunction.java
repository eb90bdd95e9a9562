/*
 * Chooses among three results by the classId set at construction, applying the choice to one
 * captured object. Id 0 builds a police-hotspot DAO over the reports database. Id 1 builds a
 * geohash test overlay from the overlay manager's context. Every other id sends the captured
 * Function1 the navigation item and returns Unit. A capture of the wrong type throws
 * ClassCastException.
 */
package app.startup;

import app.police.hotspots.PoliceHotspotDao_Impl;

import app.alerts.GeoHashTestOverlay;

import app.map.overlay2.MapLibreOverlayManager;

import app.settings.navigation.NavItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase_Impl;

import kotlin.Unit;

public final class ReportsSetupFunction implements Function0 {
    public final int classId;
    public final Object captured;

    public ReportsSetupFunction(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new PoliceHotspotDao_Impl((DbReportsDatabase_Impl) this.captured);
            case 1:
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.captured;
                return new GeoHashTestOverlay(mapLibreOverlayManager.context);
            default:
                ((Function1) this.captured).invoke(NavItem.Navigation.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
