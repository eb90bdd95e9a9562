/*
 * One-argument callback whose kind decides how first, second and the argument are cast and used.
 * Kind 0 switches the speed camera screen, and kind 1 deletes an account row through the DAO on
 * the given connection. Any other kind opens a URI in a custom tab for a session.
 */
package app.menu.compose;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.sqlite.SQLiteConnection;

import app.settings5.CustomTabsHelper;

import nl.talririx.account.data.db.dao.AccountDao_Impl;
import nl.talririx.account.data.db.model.AccountEntity;
import nl.talririx.models.enums.SignalScreens;

public final class MultiSwitchLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiSwitchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function2 onToggle = (kotlin.jvm.functions.Function2) first;
                kotlin.jvm.functions.Function2 onOtherToggle = (kotlin.jvm.functions.Function2) second;
                // A null argument throws NullPointerException when it is unboxed on the next line,
                // before either handler runs.
                Boolean flag = (Boolean) argument;
                boolean booleanValue = flag;
                SignalScreens screens = SignalScreens.SPEED_CAMS;
                onToggle.invoke(screens, flag);
                // Turning the screen on also sends false to the second handler for the same
                // screen, after the first handler has run. Turning it off calls only the first.
                if (booleanValue) {
                    onOtherToggle.invoke(screens, Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                AccountDao_Impl dao = (AccountDao_Impl) first;
                AccountEntity entity = (AccountEntity) second;
                SQLiteConnection connection = (SQLiteConnection) argument;
                return AccountDao_Impl.deleteAccount(dao, entity, connection);
            default:
                Context context = (Context) first;
                Uri uri = (Uri) second;
                CustomTabsSession session = (CustomTabsSession) argument;
                // The session comes before the URI in this call, unlike the field order.
                CustomTabsHelper.openCustomTab(context, session, uri);
                return kotlin.Unit.INSTANCE;
        }
    }
}
