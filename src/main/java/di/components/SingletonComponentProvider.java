package di.components;

import app.guard.DriveFeatures;

public interface SingletonComponentProvider {
    DriveFeatures provideComponent();

    /** The warning settings, as the WDW service reads them. */
    default DriveFeatures wdwSettings() {
        return provideComponent();
    }
}
