/*
 * A base Application class that adds an empty onInjected hook, which subclasses may override.
 */
package nl.talririx;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
    parameters = 0
)
public class AbstractApplication extends Application {
    public void onInjected(boolean value) {
    }
}
