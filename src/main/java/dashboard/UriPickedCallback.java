/*
 * A Function1 callback that receives a Uri or null. For null it returns without acting. For a Uri
 * it calls launchCropImage with the captured context, launcher and onError. It always returns
 * Unit.
 */
package dashboard;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;

import smiley.SmileyViewModel;

import kotlin.Unit;

public final class UriPickedCallback implements kotlin.jvm.functions.Function1 {
    public final ManagedActivityResultLauncher launcher;
    public final SmileyViewModel onError;
    public final Context context;

    public UriPickedCallback(ManagedActivityResultLauncher launcher, SmileyViewModel onError, Context context) {
        this.launcher = launcher;
        this.onError = onError;
        this.context = context;
    }

    @Override
    public final Object invoke(Object result) {
        Uri uri = (Uri) result;
        // A null result returns early, so launchCropImage is only reached with a non-null Uri.
        if (uri == null) {
            return Unit.INSTANCE;
        }
        DashboardRootKtKt.launchCropImage(context, uri, launcher, onError);
        return Unit.INSTANCE;
    }
}
