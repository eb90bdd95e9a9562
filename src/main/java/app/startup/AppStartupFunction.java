/*
 * Packs five small factories and actions into one Function0 and picks the work by the classId
 * given at construction. The captured object must have the type that its branch casts to, or
 * invoke throws ClassCastException. Ids 0 to 2 build and return an object: a DAO, an overlay, or a
 * route data source. Id 3 and every other id perform a side effect and return Unit.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import app.data.avgspeed.AvgSpeedCheckDaoImpl;

import app.map.overlay2.MapLibreOverlayManager;

import app.alerts.ReportTraceOverlay;

import app.notification4.AppNotificationService;

import app.settings.navigation.NavItem;

import data.repositories.RouteSourceProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase_Impl;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Unit;

public final class AppStartupFunction implements Function0 {
    public final int classId;
    public final Object captured;

    public AppStartupFunction(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new AvgSpeedCheckDaoImpl((DbReportsDatabase_Impl) this.captured);
            case 1:
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.captured;
                return new ReportTraceOverlay(mapLibreOverlayManager.context);
            case 2:
                // Reads the Hilt entry point from the application's component and returns its data
                // source.
                return EntryPointAccessors.fromApplication((Application) this.captured, RouteSourceProvider.class).getDataSource();
            case 3:
                ((Function1) this.captured).invoke(NavItem.MapView2.INSTANCE);
                return Unit.INSTANCE;
            // Every id other than 0 to 3, negatives included, lands here and posts a new SpeedTrap
            // report through the notification service with the flag true.
            default:
                AppNotificationService.Companion.getInstance((Context) this.captured).handleReport(new SpeedTrap(), true);
                return Unit.INSTANCE;
        }
    }
}
