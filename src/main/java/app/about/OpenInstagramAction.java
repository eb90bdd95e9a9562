/*
 * Opens an Instagram profile for a given username. It first tries a view intent on the profile
 * path with the _u prefix and, if starting that throws, calls openUrl with the plain profile path.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenInstagramAction implements Function0 {
    public final Context context;
    public final String username;

    public OpenInstagramAction(Context context, String username) {
        this.context = context;
        this.username = username;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        String username = this.username;
        // Try the Instagram app first, fall back to the web profile
        try {
            ContextCompat.startActivity(context,
                    new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/_u/" + username)), null);
        } catch (Throwable e) {
            AboutHomeScreenKt.openUrl(context, "https://www.instagram.com/" + username);
        }
        return Unit.INSTANCE;
    }
}
