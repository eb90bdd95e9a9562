/*
 * A Function1 callback that receives a Boolean. For true it calls
 * DashboardRootKtKt.launchCropImage with the captured context, uri, launcher and onError; for
 * false it does nothing. It returns Unit in both cases.
 */
package dashboard;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;

import smiley.SmileyViewModel;

import kotlin.Unit;

public final class UriConfirmedCallback implements kotlin.jvm.functions.Function1 {
    public final Uri uri;
    public final ManagedActivityResultLauncher launcher;
    public final SmileyViewModel onError;
    public final Context context;

    public UriConfirmedCallback(Context context, Uri uri, ManagedActivityResultLauncher launcher, SmileyViewModel onError) {
        this.uri = uri;
        this.launcher = launcher;
        this.onError = onError;
        this.context = context;
    }

    @Override
    public final Object invoke(Object granted) {
        // A null argument fails on unboxing with NullPointerException, and a non-Boolean argument
        // fails with ClassCastException.
        if (!((Boolean) granted).booleanValue()) {
            return Unit.INSTANCE;
        }
        DashboardRootKtKt.launchCropImage(context, uri, launcher, onError);
        return Unit.INSTANCE;
    }
}
