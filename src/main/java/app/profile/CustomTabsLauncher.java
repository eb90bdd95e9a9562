/*
 * One Function1 serving two callbacks, chosen by type. Type 0 opens the stored Uri in a Custom
 * Tab, using the stored Context and the CustomTabsSession passed as the argument. Any other type
 * stores the held customer notifications through the held CustomerNotificationsDao_Impl, on the
 * SQLiteConnection passed as the argument. first and second are cast according to type, so they
 * must be given in the order that type expects.
 */
package app.profile;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.sqlite.SQLiteConnection;

import app.settings5.CustomTabsHelper;

import kotlin.jvm.functions.Function1;

import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao_Impl;
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications;

import kotlin.Unit;

public final class CustomTabsLauncher implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;

    public CustomTabsLauncher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // functions2.Function1
    public final Object invoke(Object argument) {
        switch (this.type) {
            case 0:
                Context context = (Context) this.first;
                Uri uri = (Uri) this.second;
                CustomTabsHelper.INSTANCE.openCustomTab(context, (CustomTabsSession) argument, uri);
                return Unit.INSTANCE;
            default:
                return CustomerNotificationsDao_Impl.storeNotifications((CustomerNotificationsDao_Impl) this.first, (Parking4411CustomerNotifications) this.second, (SQLiteConnection) argument);
        }
    }
}
