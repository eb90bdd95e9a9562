/*
 * Bundles a Context and a Uri into a one-argument callback. Once it is given a CustomTabsSession,
 * it opens that Uri through CustomTabsHelper.openCustomTab with the stored context and the
 * session, then returns Unit.
 */
package app.menu.dash;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsSession;

import app.settings5.CustomTabsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// SAM lambda (kotlin.jvm.functions.Function1<androidx.browser.customtabs.CustomTabsSession, kotlin.Unit>)
public final class CustomTabsOpener implements Function1 {
    public final Context context;
    public final Uri uri;

    public CustomTabsOpener(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = this.uri;
        // An argument of any type other than CustomTabsSession fails this cast with
        // ClassCastException.
        CustomTabsSession customTabsSession = (CustomTabsSession)value;
        CustomTabsHelper.openCustomTab(this.context, customTabsSession, uri);
        return Unit.INSTANCE;
    }
}
