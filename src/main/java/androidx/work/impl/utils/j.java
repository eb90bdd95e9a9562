/*
 * With a equal to 0, passes the nc.l_2 in b and the WorkDatabase in c to StatusRunnable.e and
 * returns its result. Any other a builds a settings Intent from the Activity in c and launches it
 * through the launcher in b. The method takes no argument, so it reads everything from b and c.
 */
package androidx.work.impl.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.work.impl.WorkDatabase;

import functions2.a_2;

import yb.b0_2;

// Runs one of several merged callbacks, selected by a.
public final class j
implements a_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public j(int n, Object object, Object object2) {
        this.a = n;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                // Opens this app's details page in the system settings.
                ManagedActivityResultLauncher managedActivityResultLauncher = (ManagedActivityResultLauncher)this.b;
                Activity activity = (Activity)this.c;
                // The Uri is the package: scheme followed by the Activity's own package name,
                // which points the settings screen at this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse((String)("package:" + activity.getPackageName())));
                managedActivityResultLauncher.launch((Object)intent);
                return b0_2.a;
            }
            case 0: 
        }
        return StatusRunnable.e((nc.l_2)this.b, (WorkDatabase)this.c);
    }
}
