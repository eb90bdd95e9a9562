/*
 * Two screen actions on one stored Context, chosen by type. Type 0 starts TelveMexActivity with an
 * explicit Intent from that context, and any other type finishes the context as a
 * ReportsListActivity.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

import nl.talririx.menu.presentation.reportslist.ReportsListActivity;
import nl.talririx.pro.presentation.TelveMexActivity;

import kotlin.Unit;

public final class ProActivityAction implements Function0<Unit> {
    public final int type;
    public final Context context;

    public ProActivityAction(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int type = this.type;
        Context context = this.context;
        switch (type) {
            case 0:
                context.startActivity(new Intent(context, (Class<?>) TelveMexActivity.class));
                return Unit.INSTANCE;
            default: {
                // The default path works only when the stored context is a ReportsListActivity;
                // any other context throws a ClassCastException here.
                Activity activity = (ReportsListActivity) context;
                int initFlag = ReportsListActivity.DEFAULT_INDEX;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
