/*
 * Packs three unrelated deferred actions into one Function0, chosen by kind, with target holding
 * the object each one needs. Kind 0 fetches the ReportsManager instance for a GalsaFenActivity.
 * Kind 1 opens TelveMexActivity and records two analytics events. Any other kind builds a
 * DestinationDaoImpl over a DestinationDatabase_Impl. The target must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;

import app.analytics2.AnalyticsLogger;
import app.dao.DestinationDaoImpl;
import app.report.ReportsManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.controllers.activities.report.GalsaFenActivity;
import nl.talririx.fmcore.data.databases.DestinationDatabase_Impl;
import nl.talririx.pro.presentation.TelveMexActivity;

import kotlin.collections.MapsKt;

public final class CallbackFactory implements Function0 {
    public final int kind;
    public final Object target;

    public CallbackFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                GalsaFenActivity galsaFenActivity = (GalsaFenActivity) obj;
                int defaultState = GalsaFenActivity.DEFAULT_STATE;
                return (ReportsManager) ReportsManager.Companion.getInstance(galsaFenActivity);
            case 1:
                Context context = (Context) obj;
                Intent intent = new Intent(context, TelveMexActivity.class);
                context.startActivity(intent);
                // The click is logged first with no attributes, then the purchase screen opening
                // is logged with source set to smileyDorneDor.
                AnalyticsLogger.logEvent(context, "smileyDorneDorClicked", kotlin.collections.MapsKt.emptyMap());
                Pair pair = new Pair("source", "smileyDorneDor");
                AnalyticsLogger.logEventWithPairs(context, "pro_purchase_opened", pair);
                return Unit.INSTANCE;
            default:
                DestinationDatabase_Impl destinationDatabase_Impl = (DestinationDatabase_Impl) obj;
                int initialFlags = DestinationDatabase_Impl.INITIAL_FLAGS;
                // A new DAO is created on each invocation.
                return new DestinationDaoImpl(destinationDatabase_Impl);
        }
    }
}
