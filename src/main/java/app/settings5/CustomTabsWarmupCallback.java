/*
 * Receives a CustomTabsClient, or null, which goes straight to onSuccess. Otherwise it warms the
 * client up, opens a session whose navigation events reach a TabNavigationListener around
 * onSession, and marks url as a likely launch. The session, which can still be null, then goes to
 * onSuccess.
 */
package app.settings5;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CustomTabsWarmupCallback implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object value) {
        final CustomTabsClient client = (CustomTabsClient) value;
        final Function1<CustomTabsSession, Unit> async = onSuccess;
        if (client == null) {
            async.invoke(null);
            return Unit.INSTANCE;
        }
        client.warmup(0L);
        final CustomTabsSession customTabSession = client.newSession(new TabNavigationListener(onSession));
        if (customTabSession != null) {
            customTabSession.mayLaunchUrl(url, null, null);
        }
        async.invoke(customTabSession);
        return Unit.INSTANCE;
    }

    public final Function1<CustomTabsSession, Unit> onSuccess;
    public final Uri url;
    public final Function1 onSession;

    public CustomTabsWarmupCallback(Function1<CustomTabsSession, Unit> onSuccess, Uri url, Function1 onSession) {
        this.onSuccess = onSuccess;
        this.url = url;
        this.onSession = onSession;
    }
}
