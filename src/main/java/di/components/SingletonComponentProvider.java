package di.components;

import app.guard.DriveFeatures;

public interface SingletonComponentProvider {
    DriveFeatures provideComponent();
}
