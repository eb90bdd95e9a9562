package dashboard;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;

import smiley.SmileyViewModel;

import yb.b0_2;

public final class UriConfirmedCallback implements nc.l_2 {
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
        // Permission refused means nothing happens. A null result would throw NullPointerException
        // when unboxed.
        if (!((Boolean) granted).booleanValue()) {
            return b0_2.a;
        }
        // The uri is the one captured at construction, not anything in the callback result.
        DashboardRootKt.launchCropImage(context, uri, launcher, onError);
        return b0_2.a;
    }
}
