/*
 * Declares the plugin contract: an id, setup with a Context, an availability check against the
 * Application, and show2, which takes an Activity and a FragmentManager.
 */
package app.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface Plugin {
    String getId();

    void initialize(Context context);

    boolean isAvailable(Application application);

    void show2(Activity activity, FragmentManager fragmentManager);
}
