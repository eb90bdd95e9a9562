/*
 * One-argument callback holding two captured values. Kind 0 forwards a composition, a scatter set
 * and the argument to Recomposer.b. Any other kind opens the captured URI in a custom tab using
 * the captured context and the session passed in.
 */
package androidx.compose.runtime;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.collection.MutableScatterSet;

import app.settings5.CustomTabsHelper;

import kotlin.Unit;

public final class p0_2 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public p0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Recomposer.b((ControlledComposition) this.first, (MutableScatterSet) this.second, obj);
            default:
                Context context = (Context) this.first;
                Uri uri = (Uri) this.second;
                // The session is taken from the call argument rather than from construction, so it
                // is only known when the callback runs.
                CustomTabsHelper.openCustomTab(context, (CustomTabsSession) obj, uri);
                return Unit.INSTANCE;
        }
    }
}
